package com.alrono.YunGJSH.Urlset;

/**
 * 类名: Urlset<br/>
 * 类描述：全局设置
 */
public class Urlset {
	public static String appVer = "1.0";
	// 缓存目录，由 Launch 创建
	public static String cacheFile = "";
	// 商户名称，会话打开后写入
	public static String mername = "";
	// 采购服务分页：上一页与当前页
	public static int preI = 0;
	public static int curI = 0;
}
