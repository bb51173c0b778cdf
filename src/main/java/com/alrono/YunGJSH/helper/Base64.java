/*
 * Forwards to android.util.Base64; the string form encodes the text's bytes in the named charset
 * without line breaks and throws for an unknown charset.
 */
package com.alrono.YunGJSH.helper;

import java.io.UnsupportedEncodingException;

/**
 * 类名: Base64<br/>
 * 类描述：交给 android.util.Base64
 */
public class Base64 {
	public static byte[] encode(byte[] input, int flags) {
		return android.util.Base64.encode(input, flags);
	}

	public static String encode(String text, String charset) throws UnsupportedEncodingException {
		return android.util.Base64.encodeToString(text.getBytes(charset), android.util.Base64.NO_WRAP);
	}
}
