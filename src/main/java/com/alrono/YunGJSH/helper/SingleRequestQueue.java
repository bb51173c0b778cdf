/*
 * Hands out one Volley queue per application context, creating it on first use.
 */
package com.alrono.YunGJSH.helper;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 类名: SingleRequestQueue<br/>
 * 类描述：全应用共用一个请求队列
 */
public class SingleRequestQueue {
	private static RequestQueue queue;
	private static Context appContext;

	public static synchronized RequestQueue getRequestQueue(Context context) {
		// Compared by application context, so every screen in one process shares the queue; a
		// different application context builds a new one.
		if (queue == null || appContext != context.getApplicationContext()) {
			appContext = context.getApplicationContext();
			queue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return queue;
	}
}
