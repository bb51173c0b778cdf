/*
 * Shows one shop's details, its image carousel and a short preview of user comments, using the
 * shop id passed in the launching Intent under "did". onCreate fires two signed Volley GET
 * requests: one for the shop detail and one for the first comments. Both share one progress dialog
 * and one response path, and netWorkVisit's type argument picks the parser. The detail reply fills
 * the text views and builds the carousel pages and their dot indicators. A background thread then
 * posts a tick every 3 seconds to the handler, which advances the pager on the main thread.
 */
package com.alrono.YunGJSH.activity.caigou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.alrono.YunGJSH.R;
import com.alrono.YunGJSH.Urlset.Urlset;
import com.alrono.YunGJSH.adapter.CommentListAdapter;
import com.alrono.YunGJSH.adapter.HomePagerAdapter;
import com.alrono.YunGJSH.bean.Comment;
import com.alrono.YunGJSH.bean.ShopInfoBean;
import com.alrono.YunGJSH.bean.YwId;
import com.alrono.YunGJSH.helper.ActivityManage;
import com.alrono.YunGJSH.helper.CipherUtil;
import com.alrono.YunGJSH.helper.NewsImageCache;
import com.alrono.YunGJSH.helper.SingleRequestQueue;
import com.alrono.YunGJSH.mydialog.CustomProgressDialog;
import com.alrono.YunGJSH.tool.MyLog;
import com.alrono.YunGJSH.tool.Tools;

import java.util.ArrayList;
import java.util.List;

import myview.MyListView;

import org.json.JSONException;
import org.json.JSONObject;

//店铺信息
public class ShopInfo extends Activity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {
	// 接口渠道号与签名密钥
	private static final String CHANNEL = "YOUR_CHANNEL_ID";
	private static final String SIGN_KEY = "YOUR_SIGN_KEY";
	private LinearLayout ll_backpage, ll_call, ll_info;
	private Dialog callDialog;
	private TextView tv_shopname, tv_time, tv_address, tv_phone, tv_intro, tv_commnum;
	private ImageView iv_info;
	private ViewPager vp_adver;
	private LinearLayout llPoints, llComments;
	private List<NetworkImageView> ivList;
	private List<Comment> list;
	/**
	 * Next page the auto-scroll handler will show; it starts at 1 because page 0 is already
	 * visible when the pager gets its adapter.
	 */
	private int curPage = 1;
	/**
	 * Index of the dot that is currently highlighted, so onPageSelected can reset it before it
	 * highlights the new one.
	 */
	private int prePosition = 0;
	/**
	 * Passed to expandIntro on each click, so successive clicks alternate between expanding and
	 * collapsing the intro.
	 */
	private boolean introCollapsed = true;
	/**
	 * Replaced in initComent by the "did" extra, before either request URL is built.
	 */
	private String did = "1";
	private CustomProgressDialog proDialog;
	private RequestQueue queue;
	private ImageLoader loader;
	private Tools tools;
	private MyListView lv_comment;
	private CommentListAdapter commenAdapter;
	private HomePagerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_info);
		ActivityManage.getInstance().addActivity(this);
		initComent();
		// Both URLs are built here, after initComent has set did and tools; calling them earlier
		// would sign the default id or hit a null tools.
		netWorkVisit(getUrl(), 0);
		netWorkVisit(getEvaData(), 1);
	}

	// 初始化控件
	private void initComent() {
		proDialog = CustomProgressDialog.createDialog(this);
		queue = SingleRequestQueue.getRequestQueue(this);
		loader = new ImageLoader(queue, NewsImageCache.getInstance(this));
		tools = Tools.getInstance(this);
		ll_backpage = (LinearLayout) findViewById(R.id.ll_backpage);
		ll_backpage.setOnClickListener(this);
		tv_shopname = (TextView) findViewById(R.id.tv_shopname);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_intro = (TextView) findViewById(R.id.tv_intro);
		ll_call = (LinearLayout) findViewById(R.id.ll_call);
		ll_call.setOnClickListener(this);
		lv_comment = (MyListView) findViewById(R.id.lv_comment);
		llComments = (LinearLayout) findViewById(R.id.llComments);
		tv_commnum = (TextView) findViewById(R.id.tv_commnum);
		llComments.setOnClickListener(this);
		vp_adver = (ViewPager) findViewById(R.id.vp_adver);
		llPoints = (LinearLayout) findViewById(R.id.ll_dots);
		vp_adver.setOnPageChangeListener(this);
		ivList = new ArrayList<NetworkImageView>();
		ll_info = (LinearLayout) findViewById(R.id.ll_info);
		iv_info = (ImageView) findViewById(R.id.iv_info);
		ll_info.setOnClickListener(this);
		YwId ywId = YwId.getYwId();
		int width = ywId.getWidth();
		// Width is 0 until it is known; in that case the layout's own pager height is kept.
		// Otherwise the pager gets a 2:1 aspect, for example width 1080 gives height 540.
		if (width != 0) {
			int vpHeight = width / 2;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vp_adver
					.getLayoutParams();
			params.height = vpHeight;
			vp_adver.setLayoutParams(params);
		}
		Intent intent = getIntent();
		did = intent.getExtras().getString("did");
	}

	// 生成店铺信息请求地址
	public String getUrl() {
		// Seconds since the epoch, used both inside the signature and as a query parameter, so the
		// two always match.
		long timestamp = System.currentTimeMillis() / 1000;
		StringBuilder sb = new StringBuilder();
		sb.append("app_ver=" + Urlset.appVer);
		sb.append("channel=" + CHANNEL);
		sb.append("did=" + did);
		sb.append("timestamp=" + timestamp);
		sb.append(SIGN_KEY);
		// The signed string joins name=value pairs with no separators, in the order app_ver,
		// channel, did, timestamp, and then appends SIGN_KEY.
		String sig = sb.toString().trim();
		sig = CipherUtil.generatePassword(sig);
		// The query carries the same values as the signature in a different order, plus the
		// lower-cased sig; the host prefix comes from the stored "loc_entry" setting.
		String url = tools.getSpContent("loc_entry") + "/distribute/detail" + "?"
				+ "channel=" + CHANNEL + "&" + "app_ver=" + Urlset.appVer
				+ "&" + "sig=" + sig.toLowerCase() + "&" + "timestamp="
				+ timestamp + "&" + "did=" + did;
		return url;
	}

	// 生成用户点评列表请求地址
	private String getEvaData() {
		// Requests page 1 with nums 2, so only the first two comments are fetched for this
		// preview; llComments opens the full list.
		List<String> sigList = new ArrayList<String>();
		List<String> urlList = new ArrayList<String>();
		String time = System.currentTimeMillis() / 1000 + "";
		sigList.add("channel=" + CHANNEL);
		sigList.add("did=" + did);
		sigList.add("page=" + 1);
		sigList.add("nums=" + 2);
		sigList.add("app_ver=" + Urlset.appVer);
		sigList.add("timestamp=" + time);
		String tempStr = tools.packageStringToUrl(sigList) + SIGN_KEY;
		String sig = CipherUtil.generatePassword(tempStr.trim());
		// Each URL part already begins with "&" because channel is written directly after "?"
		// below.
		urlList.add("&did=" + did);
		urlList.add("&page=" + 1);
		urlList.add("&nums=" + 2);
		urlList.add("&app_ver=" + Urlset.appVer);
		urlList.add("&timestamp=" + time);
		urlList.add("&sig=" + sig.toLowerCase());
		String url = tools.getSpContent("loc_entry") + "/distribute/evaluatelist"
				+ "?channel=" + CHANNEL;
		url += tools.packageStringToUrl(urlList);
		url = url.trim();
		return url;
	}

	// 网络请求
	public void netWorkVisit(String url, final int type) {
		MyLog.logMesg("url:" + url);
		// The request is tagged with this activity so that onDestroy can cancel anything still
		// pending.
		proDialog.show();
		StringRequest request = new StringRequest(url,
				new Response.Listener<String>() {
					// 请求成功,进行解析
					@Override
					public void onResponse(String response) {
						MyLog.logMesg("resopnse:" + response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							JSONObject jsonObj = jsonObject
									.getJSONObject("info");
							// Only result 0 is handled. Any other value, or a JSON error, leaves
							// the views unchanged but still dismisses the dialog.
							int result = jsonObj.getInt("result");
							if (result == 0) {
								// Type 0 is the shop detail object; any other type is treated as a
								// comment array and replaces the list adapter.
								if (type == 0) {
									ShopInfoBean shopInfoBean = com.alibaba.fastjson.JSONObject
											.parseObject(
													jsonObject
															.getString("data"),
													ShopInfoBean.class);
									setData(shopInfoBean);
								} else {
									list = com.alibaba.fastjson.JSONArray
											.parseArray(
													jsonObject
															.getString("data"),
													Comment.class);
									commenAdapter = new CommentListAdapter(
											list, ShopInfo.this, loader, tools);
									lv_comment.setAdapter(commenAdapter);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						proDialog.dismiss();
					}
				}, new Response.ErrorListener() {
					// 请求失败
					@Override
					public void onErrorResponse(VolleyError error) {
						proDialog.dismiss();
						tools.toast("服务端无响应，请稍后重试！");
					}
				});
		request.setTag(this);
		queue.add(request);
	}

	// 填充数据,设置列表的适配器
	public void setData(ShopInfoBean shopInfoBean) {
		tv_shopname.setText(shopInfoBean.getName());
		tv_time.setText("营业时间："
				+ analyTime(shopInfoBean.getOpen_time() + "-"
						+ shopInfoBean.getClose_time()));
		tv_address.setText(shopInfoBean.getAddress());
		tv_phone.setText(shopInfoBean.getTel());
		tv_intro.setText(shopInfoBean.getIntro());
		// When the intro needs more than two lines, the expand toggle is shown and the text starts
		// collapsed to two lines.
		if (tv_intro.getLineCount() > 2) {
			ll_info.setVisibility(View.VISIBLE);
			tv_intro.setMaxLines(2);
		}
		// The call dialog exists only after the detail arrives, which is why onClick checks it for
		// null.
		callDialog = Tools.callDialog(this, shopInfoBean.getTel());
		tv_commnum.setText("网友点评(" + shopInfoBean.getNumber() + ")");
		// The image field is a comma-separated list; each entry becomes one carousel page loaded
		// through the shared ImageLoader.
		String[] images = shopInfoBean.getImage().split(",");
		for (int i = 0; i < images.length; i++) {
			String temp = images[i];
			String url = tools.getImageUrl("", temp, "1");
			MyLog.logMesg("url:" + url);
			NetworkImageView iv = new NetworkImageView(this);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setImageUrl(url, loader);
			ivList.add(iv);
		}
		// Dots are added after ivList is filled, so there is one dot per page for onPageSelected
		// to index.
		addPoints();
		adapter = new HomePagerAdapter(ivList);
		vp_adver.setAdapter(adapter);
		autoScroll();
	}

	// 根据图片集合个数来添加相应数量的点
	private void addPoints() {
		for (int j = 0; j < ivList.size(); j++) {
			View view = new View(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
			params.leftMargin = 20;
			view.setLayoutParams(params);
			view.setBackgroundResource(R.drawable.dot_unfocus);
			view.setId(j);
			view.setEnabled(false);
			llPoints.addView(view);
			// Highlights the first dot to match the initial page 0; this repeats on each iteration
			// with the same result.
			View d = llPoints.getChildAt(0);
			d.setBackgroundResource(R.drawable.dot_focus);
		}
	}

	// 开启一个线程实现自动滑动
	private void autoScroll() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The loop ends once the screen is destroyed. It posts a tick every 3 seconds to
				// the handler, which changes the page on the main thread.
				while (!isDestroyed()) {
					try {
						Thread.sleep(3000);
						handler.sendEmptyMessage(0);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * Runs on the main thread because it is created in the activity, so the thread's ticks can
	 * touch views. With 3 images, curPage goes 1, 2, then wraps to 0, so the pages shown are 1, 2,
	 * 0, 1 and so on.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				vp_adver.setCurrentItem(curPage);
				curPage++;
				// Wrapping happens after increment, so curPage stays within 0..size-1 once more
				// than one image exists.
				if (curPage == ivList.size()) {
					curPage = 0;
				}
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_backpage:
			finish();
			break;
		case R.id.ll_call:
			if (callDialog != null) {
				callDialog.show();
			}
			break;
		case R.id.ll_info:
			// The flag is true while collapsed, so a click on a collapsed intro expands it.
			expandIntro(introCollapsed);
			break;
		case R.id.llComments:
			// Opens the full comment list for the same shop id.
			Intent intent = new Intent(this, CommentList.class);
			intent.putExtra("did", did);
			startActivity(intent);
			break;
		}
	}

	public void expandIntro(boolean expand) {
		// When expand is true the intro expands to 10 lines without an ellipsis. Otherwise it
		// collapses to two lines ending in an ellipsis. Each call flips introCollapsed for the next
		// click.
		if (expand) {
			iv_info.setImageResource(R.drawable.all_arrow_up);
			tv_intro.setMaxLines(10);
			tv_intro.setEllipsize(null);
			this.introCollapsed = false;
		} else {
			iv_info.setImageResource(R.drawable.all_arrow_bottom);
			tv_intro.setMaxLines(2);
			tv_intro.setEllipsize(TextUtils.TruncateAt.END);
			this.introCollapsed = true;
		}
	}

	// 解析营业时间
	private String analyTime(String string) {
		String returnTime="";
		// Expects open and close times joined as 4 digits, a dash and 4 digits. For "0800-2200"
		// the parts are "08", "00-22" and "00", giving "08:00-22:00". Any other length gives an
		// empty string.
		if (9 == string.length()) {
			StringBuffer sb = new StringBuffer();
			String time1 = string.substring(0, 2);
			sb.append(time1).append(":");
			String time2 = string.substring(2, 7);
			sb.append(time2).append(":");
			String time3 = string.substring(7, 9);
			sb.append(time3);
			returnTime = sb.toString();
		}
		return returnTime;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Moves the highlight from the previous dot to the selected one, whether the page changed
		// by swipe or by auto-scroll.
		View preD = llPoints.getChildAt(prePosition);
		preD.setBackgroundResource(R.drawable.dot_unfocus);
		View currentD = llPoints.getChildAt(position);
		currentD.setBackgroundResource(R.drawable.dot_focus);
		prePosition = position;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops queued requests tagged in netWorkVisit, so their callbacks do not reach the
		// finished activity's views.
		queue.cancelAll(this);
		ActivityManage.getInstance().removeActivity(this);
	}
}
