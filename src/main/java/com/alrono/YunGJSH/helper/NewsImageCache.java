/*
 * A single, lazily created memory cache of bitmaps keyed by URL, given to the Volley ImageLoaders;
 * the context argument is not used.
 */
package com.alrono.YunGJSH.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 类名: NewsImageCache<br/>
 * 类描述：图片内存缓存，网络图片与评价照片共用
 */
public class NewsImageCache implements ImageLoader.ImageCache {
	private static NewsImageCache instance;
	private LruCache<String, Bitmap> cache;

	private NewsImageCache() {
		// The budget is an eighth of the heap limit in bytes, matching sizeOf's byte counts: a 256
		// MB limit gives 32 MB, and the least recently used bitmaps are evicted first.
		cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
	}

	public static synchronized NewsImageCache getInstance(Context context) {
		if (instance == null) {
			instance = new NewsImageCache();
		}
		return instance;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
