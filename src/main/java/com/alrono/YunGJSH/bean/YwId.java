/*
 * Eager singleton for the whole process; Launch.onCreate writes the display size in pixels, so any
 * read before that returns 0.
 */
package com.alrono.YunGJSH.bean;

/**
 * 类名: YwId<br/>
 * 类描述：屏幕宽高，Launch 启动时写入
 */
public class YwId {
	private static YwId ywId = new YwId();
	private int width;
	private int height;

	public static YwId getYwId() {
		return ywId;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
