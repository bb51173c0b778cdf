/*
 * Writes debug messages to logcat under one fixed tag, YunGJSH.
 */
package com.alrono.YunGJSH.tool;

import android.util.Log;

public class MyLog {
	public static void logMesg(String msg) {
		Log.d("YunGJSH", msg);
	}
}
