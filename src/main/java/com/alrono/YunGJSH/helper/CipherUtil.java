/*
 * Returns the MD5 of the text's UTF-8 bytes as 32 lowercase hex digits; any failure is rethrown as
 * an unchecked exception.
 */
package com.alrono.YunGJSH.helper;

import java.security.MessageDigest;

/**
 * 类名: CipherUtil<br/>
 * 类描述：MD5 摘要，用于请求签名
 */
public class CipherUtil {
	public static String generatePassword(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// The & 0xff stops negative bytes from being sign-extended, so -1 prints as "ff".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
