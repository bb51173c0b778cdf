/*
 * Keeps one Tools per application context and reads the "config" preferences, which hold the
 * server base address (loc_entry) and the session token. signUrl builds the signed GET addresses
 * that the order helpers return. It sorts the fixed channel, app version and seconds timestamp
 * together with the caller's pairs, joins them, appends the key and sends the result of
 * CipherUtil.generatePassword as sig. judeLogin reacts to the server's token-invalid code. The
 * other members are separate helpers for toasts, connectivity, Volley timeouts, number and date
 * formatting, and dialogs.
 */
package com.alrono.YunGJSH.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.alrono.YunGJSH.R;
import com.alrono.YunGJSH.Urlset.Urlset;
import com.alrono.YunGJSH.activity.Launch;
import com.alrono.YunGJSH.helper.ActivityManage;
import com.alrono.YunGJSH.helper.CipherUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 类名: Tools<br/>
 * 类描述：请求签名、设置读取与常用界面工具
 */
public class Tools {
	public static final String CHANNEL = "YOUR_CHANNEL_ID";
	public static final String SIGN_KEY = "YOUR_SIGN_KEY";
	// 设置文件：loc_entry、token、mid
	public static final String SP_NAME = "config";
	// 服务器以此结果码表示会话令牌已失效
	public static final int TOKEN_INVALID = 1002;
	/**
	 * Cached instance, replaced in getInstance whenever the application context differs.
	 */
	private static Tools tools;
	private Context context;
	private SharedPreferences sp;

	private Tools(Context context) {
		this.context = context;
		sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Stores the application context rather than the caller's own. A different application
	 * context, such as the one each Robolectric test brings, rebuilds the instance so its
	 * preferences come from the current app.
	 */
	public static synchronized Tools getInstance(Context context) {
		if (tools == null || tools.context != context.getApplicationContext()) {
			tools = new Tools(context.getApplicationContext());
		}
		return tools;
	}

	public String getSpContent(String key) {
		// A missing key reads as an empty string; AppTest waits on a non-empty token.
		return sp.getString(key, "");
	}

	/**
	 * Sorts the pairs and joins them with no separator: the signed string, and the query tail
	 * when each pair starts with "&".
	 */
	public String packageStringToUrl(List<String> list) {
		// Sorts the caller's list in place in natural String order, so the caller sees it
		// reordered; for example, app_ver, channel, order_id, timestamp and token pairs come out
		// in that order.
		Collections.sort(list);
		StringBuilder sb = new StringBuilder();
		for (String s : list) {
			sb.append(s);
		}
		return sb.toString();
	}

	/**
	 * Signed GET address: channel, app_ver, timestamp and the given "k=v" pairs are signed as
	 * typed, then travel URL-encoded beside the lower-case sig.
	 */
	public String signUrl(String path, String... pairs) {
		// Seconds since the epoch; the same text is both signed and sent.
		String timestamp = System.currentTimeMillis() / 1000 + "";
		List<String> sigList = new ArrayList<String>();
		sigList.add("channel=" + CHANNEL);
		sigList.add("app_ver=" + Urlset.appVer);
		sigList.add("timestamp=" + timestamp);
		// loc_entry is read on each call, so a changed base address takes effect at once.
		StringBuilder url = new StringBuilder(getSpContent("loc_entry") + path + "?channel=" + CHANNEL
				+ "&app_ver=" + Urlset.appVer + "&timestamp=" + timestamp);
		for (String pair : pairs) {
			sigList.add(pair);
			// The name ends at the first '=', so "reason=a=b" is sent as reason=a%3Db; a pair with
			// no '=' gives eq of -1, and its whole text is encoded.
			int eq = pair.indexOf('=');
			url.append("&").append(pair.substring(0, eq + 1)).append(Uri.encode(pair.substring(eq + 1)));
		}
		// trim strips spaces only at the very start of the sorted text and after the key, not
		// between the pairs.
		String sig = CipherUtil.generatePassword((packageStringToUrl(sigList) + SIGN_KEY).trim());
		return url.append("&sig=").append(sig.toLowerCase()).toString();
	}

	// 订单详情
	public String getUrl(String id) {
		return signUrl("/merchant/orderdetail", "token=" + getSpContent("token"), "order_id=" + id);
	}

	// 拒绝订单，msg 为拒绝理由
	public String refuseOrderUrl(String id, String msg) {
		// An empty msg still sends and signs reason= with no value.
		return signUrl("/merchant/orderrefuse", "token=" + getSpContent("token"), "order_id=" + id,
				"reason=" + msg);
	}

	// 接受订单；接受不带理由，msg 不发送
	public String acceptOrderUrl(String id, String msg) {
		return signUrl("/merchant/orderaccept", "token=" + getSpContent("token"), "order_id=" + id);
	}

	// 图片地址；key 为空时返回空串，调用方据此跳过加载
	public String getImageUrl(String prefix, String key, String type) {
		if (key == null || "".equals(key)) {
			return "";
		}
		// Not signed: only type and key are sent, and only the key is URL-encoded.
		return getSpContent("loc_entry") + "/image?type=" + type + "&key=" + Uri.encode(key);
	}

	/**
	 * Shows msg; where the server says the token is no longer valid, closes the open screens and
	 * opens Launch, which starts a new session.
	 */
	public void judeLogin(Activity activity, int result, String msg) {
		// The message is shown for every result code, not only for the expired token.
		toast(msg);
		if (result == TOKEN_INVALID) {
			ActivityManage.getInstance().finishAll();
			activity.startActivity(new Intent(activity, Launch.class));
		}
	}

	public void toast(String msg) {
		// The application context lets a toast be raised from any screen or callback.
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public boolean checkNetwork() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline; EvaluationTest sets it to null to
		// block a submit.
		return info != null && info.isConnected();
	}

	public static RetryPolicy setTimeout(int timeoutMs) {
		// With zero retries a request is sent once and fails after timeoutMs, so the backoff
		// multiplier has no effect.
		return new DefaultRetryPolicy(timeoutMs, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
	}

	// 保留两位小数；f 为空时取 s
	public String formatNumber00(Float f, String s) {
		// For example, 35.5 gives "35.50". With f null, a non-numeric s throws
		// NumberFormatException and a null s throws NullPointerException.
		return new DecimalFormat("0.00").format(f != null ? f : Float.parseFloat(s));
	}

	// 秒级时间戳转为 pattern 格式
	public static String getStrData(String time, String pattern) {
		// time is in seconds, so it is multiplied by 1000; the result uses the default time zone,
		// and non-numeric text throws NumberFormatException.
		return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(time) * 1000));
	}

	// 拨号对话框
	public static Dialog callDialog(final Context context, final String phone) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.call_up);
		((TextView) dialog.findViewById(R.id.tv_phone)).setText(phone);
		dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// ACTION_DIAL opens the dialler with the number filled in and places no call, so
				// no call permission is needed.
				context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
			}
		});
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	// 对话框占屏幕高、宽的比例
	public static void myAlertDialogSize(Dialog dialog, double heightRatio, double widthRatio) {
		DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Sizes are in pixels of the whole display and truncated: a ratio of 0.5 of a 1920-pixel
		// height gives 960.
		lp.height = (int) (dm.heightPixels * heightRatio);
		lp.width = (int) (dm.widthPixels * widthRatio);
		dialog.getWindow().setAttributes(lp);
	}

	// 营业时间 "HHmm"：开门时刻起、关门时刻前为营业中
	public static boolean analyBusinessTime(String otime, String ctime) {
		int now = Integer.parseInt(new SimpleDateFormat("HHmm").format(new Date()));
		// At 09:30, now is 930, so otime "0800" and ctime "2200" give open. A ctime of "2400"
		// covers up to 23:59, and an otime later than ctime never matches, because both bounds
		// must hold.
		return Integer.parseInt(otime) <= now && now < Integer.parseInt(ctime);
	}
}
