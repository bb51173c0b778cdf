/*
 * Screen for browsing one distributor's goods. It shows a paged grid of service ids, a list of
 * goods types for the chosen service, and a paged goods list whose items feed a cart that leads to
 * an order screen. Choosing a service calls submit, and its response fills the type list and then
 * requests goods for the first type through getGoodsList. Both requests share one success
 * listener, told apart by its type argument. The cart lives in two SharedPreferences files plus
 * the count and price text views handed to the goods adapter, and it is emptied on start, on a
 * confirmed service switch and on destroy.
 */
package com.alrono.YunGJSH.activity.caigou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.alrono.YunGJSH.R;
import com.alrono.YunGJSH.Urlset.Urlset;
import com.alrono.YunGJSH.adapter.BuyFoodTypeAdapter;
import com.alrono.YunGJSH.adapter.GoodsItemAdapter3;
import com.alrono.YunGJSH.adapter.HomePageIndustryAdapter;
import com.alrono.YunGJSH.bean.GoodsItemBean;
import com.alrono.YunGJSH.bean.GoodsType;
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

import myview.WrapContentHeightViewPager;
import myview.XListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for item clicks, button clicks, pager page changes and the goods list's
 * pull-to-refresh and load-more callbacks.
 */
public class DistributionClassify extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener,
		ViewPager.OnPageChangeListener, XListView.IXListViewListener {
	private SharedPreferences spGoodsList;
	private SharedPreferences.Editor editGoodsList;
	private WrapContentHeightViewPager vpType;
	/**
	 * One adapter per pager page, indexed by page number, so the grid slot s on page p maps to
	 * splits[p*4+s].
	 */
	private List<BuyFoodTypeAdapter> typeAdaterList;
	private RequestQueue queue;
	private CustomProgressDialog dialog;
	private Tools tools;
	private LinearLayout llBack, llPoints;
	private TextView tvGoodsType, tvTotleNumber, tvTotlePrice, tvSubmit,
			tv_shopinfo;
	private XListView lvGoods;
	private ListView lvOrderType;
	private MyAdapter adapter;
	private List<GoodsItemBean> mList;
	private SharedPreferences spTotlePrice, dSp;
	private SharedPreferences.Editor editTotlePrice;
	/**
	 * curSid is the service id and curTypeId the type id used by every goods request; each is set
	 * when a service or type is chosen.
	 */
	private String service, did, name, curTypeId = "", typename,otime,ctime;
	private boolean open;
	private List<GoodsType> goodsTypes;
	private AlertDialog restDialog;
	private AlertDialog.Builder builder;
	private AlertDialog warnDialog;
	/**
	 * Service ids taken from the comma-separated service extra, in display order.
	 */
	private String[] splits;
	/**
	 * curI is the visible pager page and preI the page left last. curPosition is the grid slot
	 * last tapped, kept so the warning dialog's confirm can apply that choice later.
	 */
	private int curI = 0, preI = 0, curPosition = 0;
	private ImageLoader imageLoader;
	/**
	 * isRefresh makes the next goods response replace mList instead of appending to it;
	 * isFirstLoad makes that response build a new goods adapter.
	 */
	private boolean isRefresh = false, isFirstLoad = true;
	/**
	 * curPage is the 1-based page sent as page, and nums is the page size sent as nums.
	 */
	private int curPage = 1, nums = 10;
	private GoodsItemAdapter3 goodsAdapter;
	/**
	 * Overwritten with splits[0] in setType before any request is sent.
	 */
	private String curSid = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManage.getInstance().addActivity(this);
		setContentView(R.layout.activity_distribution_classify);
		initComent();
	}

	/**
	 * Wires the views, resets cart storage, reads the launch extras and builds the service pager,
	 * whose setup sends the first request; the service extra must be non-null because it is split
	 * without a check.
	 */
	public void initComent() {
		queue = SingleRequestQueue.getRequestQueue(this);
		imageLoader = new ImageLoader(queue, NewsImageCache.getInstance(this));
		dialog = CustomProgressDialog.createDialog(this);
		tools = Tools.getInstance(this);
		llBack = (LinearLayout) findViewById(R.id.ll_back);
		llBack.setOnClickListener(this);
		vpType = (WrapContentHeightViewPager) findViewById(R.id.vp_type);
		vpType.setOnPageChangeListener(this);
		dSp = getSharedPreferences("dService", MODE_PRIVATE);
		tv_shopinfo = (TextView) findViewById(R.id.tv_shopinfo);
		tv_shopinfo.setOnClickListener(this);
		tvGoodsType = (TextView) findViewById(R.id.tv_goodstype);
		lvGoods = (XListView) findViewById(R.id.lv_goods);
		lvGoods.setPullLoadEnable(true);
		lvGoods.setXListViewListener(this);
		lvGoods.setOnItemClickListener(this);
		tvTotleNumber = (TextView) findViewById(R.id.tv_totlenum);
		tvTotlePrice = (TextView) findViewById(R.id.tv_totleprice);
		tvSubmit = (TextView) findViewById(R.id.tv_submit);
		tvSubmit.setOnClickListener(this);
		lvOrderType = (ListView) findViewById(R.id.lv_ordertype);
		lvOrderType.setOnItemClickListener(this);
		mList = new ArrayList<GoodsItemBean>();
		llPoints = (LinearLayout) findViewById(R.id.ll_points);
		// onPageSelected reads Urlset.curI to find the dot to unhighlight, so both indexes must
		// start at page 0 to match the first dot.
		Urlset.preI = 0;
		Urlset.curI = 0;
		// 商品列表
		spGoodsList = getSharedPreferences("goodslist",
				Context.MODE_PRIVATE);
		// commit writes synchronously, so the cart is empty before any goods adapter reads it.
		editGoodsList = spGoodsList.edit();
		editGoodsList.clear();
		editGoodsList.commit();
		// 商品总价
		spTotlePrice = getSharedPreferences("totleprice", Context.MODE_PRIVATE);
		editTotlePrice = spTotlePrice.edit();
		editTotlePrice.putFloat("totleprice", 0);
		editTotlePrice.commit();
		// warnDialog must exist before any grid click handler can show it.
		setBuilder();
		Intent intent = getIntent();
		did = intent.getStringExtra("did");
		service = intent.getStringExtra("service");
		name = intent.getStringExtra("name");
		otime = intent.getStringExtra("otime");
		ctime = intent.getStringExtra("ctime");
		// When the shop is outside its hours, a notice is shown and the submit button is disabled
		// for this visit, though browsing still works.
		open = Tools.analyBusinessTime(otime, ctime);
		if (!open) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("商家休息中，暂时不接受订单。");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (restDialog != null) {
						restDialog.dismiss();
					}
				}
			});
			restDialog = builder.create();
			restDialog.show();
			tvSubmit.setEnabled(false);
			tvSubmit.setBackgroundResource(R.drawable.icon_nobtn);
		}
		typeAdaterList = new ArrayList<BuyFoodTypeAdapter>();
		splits = service.split(",");
		int pageNum;
		// This takes the ceiling of length/4: 9 ids give 9/4 = 2 with remainder 1, so 3 pages,
		// while 8 ids give exactly 2.
		if (splits.length % 4 == 0) {
			pageNum = splits.length / 4;
		} else {
			pageNum = (splits.length / 4) + 1;
		}
		addPoints(pageNum);
		setType(pageNum, splits);
	}

	// 服务类型分页，每页4个
	private void setType(final int pageNum, final String[] splits) {
		MyLog.logMesg("service = " + service + " , length = " + splits.length);
		List<View> list = new ArrayList<View>();
		for (int i = 0; i < pageNum; i++) {
			MyLog.logMesg("pageNum = " + (pageNum - 1));
			View industryView = LayoutInflater.from(this).inflate(
					R.layout.item_homepage_industry, null);
			GridView gvIndustry = (GridView) industryView
					.findViewById(R.id.gv_industry);
			List<String> serviList = new ArrayList<String>();
			int last;
			// Only the last page may hold fewer than four: with 9 ids, pages 0 and 1 take 0–3 and
			// 4–7, and page 2 takes j from 8 to 8.
			if (i == pageNum - 1) {
				last = splits.length;
			} else {
				last = (i + 1) * 4;
			}
			for (int j = i * 4; j < last; j++) {
				serviList.add(splits[j]);
			}
			BuyFoodTypeAdapter adapterNew = new BuyFoodTypeAdapter(i,
					DistributionClassify.this, YwId.getYwId().getWidth(),
					serviList, imageLoader, dSp, tools);
			typeAdaterList.add(adapterNew);
			gvIndustry.setAdapter(adapterNew);
			gvIndustry.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Stored before any dialog is shown so that the warning's confirm button can
					// reuse the tapped slot.
					curPosition = position;
					// A nonzero count means the cart holds goods, and switching service would drop
					// them, so the user must confirm first.
					if (!tvTotleNumber.getText().toString().equals("0")) {
						warnDialog.show();
					} else {
						// The old highlight is cleared on every page, since the page that holds
						// it need not be the one last left.
						for (BuyFoodTypeAdapter typeAdapter : typeAdaterList) {
							typeAdapter.setSelectItem(-1);
							typeAdapter.notifyDataSetChanged();
							typeAdapter.notifyDataSetInvalidated();
						}
						// The tapped slot is read against curI, the visible pager page: page 1,
						// slot 2 gives splits[6].
						String serviceId = splits[curI * 4 + curPosition];
						curSid = serviceId;
						BuyFoodTypeAdapter buyFoodTypeAdapter = typeAdaterList
								.get(curI);
						buyFoodTypeAdapter.setSelectItem(curPosition);
						buyFoodTypeAdapter.notifyDataSetInvalidated();
						MyLog.logMesg("位置 = " + (curI * 4 + curPosition)
								+ " , id = " + serviceId);
						// Both flags plus page 1 make the coming goods response replace the list
						// and install a fresh adapter.
						isFirstLoad = true;
						isRefresh = true;
						curPage = 1;
						submit(serviceId);
					}
				}
			});
			list.add(industryView);
		}
		vpType.setAdapter(new HomePageIndustryAdapter(list));
		// curSid must be set before submit, because the types response passes it on to
		// getGoodsList.
		String serviceId = splits[0];
		curSid = serviceId;
		submit(serviceId);
	}

	/**
	 * Requests the goods types of one service; the response, handled as type 0, fills the type
	 * list.
	 */
	private void submit(String serviceId) {
		List<String> sigList = new ArrayList<String>();
		List<String> urlList = new ArrayList<String>();
		// Timestamp in whole seconds, used in both the signature and the query so they agree.
		String timeStamp = System.currentTimeMillis() / 1000 + "";
		String channel = "YOUR_CHANNEL_ID";
		sigList.add("channel=" + channel);
		sigList.add("app_ver=" + Urlset.appVer);
		sigList.add("timestamp=" + timeStamp);
		sigList.add("did=" + did);
		sigList.add("service_id=" + serviceId);
		// The signature input covers the channel and the same parameters sent in the query, in the
		// same order, with the salt appended before hashing; the channel itself goes into the base
		// URL instead.
		String sign = tools.packageStringToUrl(sigList);
		String salt = "YOUR_SIGN_SALT";
		sign += salt;
		sign = sign.trim();
		String sig = CipherUtil.generatePassword(sign);
		urlList.add("&app_ver=" + Urlset.appVer);
		urlList.add("&timestamp=" + timeStamp);
		// The hash is lowercased before it is sent.
		urlList.add("&sig=" + sig.toLowerCase());
		urlList.add("&did=" + did);
		urlList.add("&service_id=" + serviceId);
		// The host comes from the stored loc_entry value.
		String requestUrl = tools.getSpContent("loc_entry") + "/distribute/type"
				+ "?channel=" + channel;
		String url = tools.packageStringToUrl(urlList);
		requestUrl += url;
		requestUrl = requestUrl.trim();
		dialog.show();
		MyLog.logMesg("商品分类Url = " + requestUrl);
		StringRequest request = new StringRequest(requestUrl,
				createMyReqSuccessListener(0, ""), createMyReqErrorListener());
		// Tagging each request with this activity lets onDestroy cancel all pending ones at once.
		request.setTag(this);
		queue.add(request);
	}

	/**
	 * Uses the same signing scheme as submit and adds type, page and page size; the response is
	 * handled as type 1, and typeId is passed on to the goods adapter.
	 */
	private void getGoodsList(String typeId, String serviceId) {
		List<String> sigList = new ArrayList<String>();
		List<String> urlList = new ArrayList<String>();
		String timeStamp = System.currentTimeMillis() / 1000 + "";
		String channel = "YOUR_CHANNEL_ID";
		sigList.add("channel=" + channel);
		sigList.add("app_ver=" + Urlset.appVer);
		sigList.add("timestamp=" + timeStamp);
		sigList.add("did=" + did);
		sigList.add("service_id=" + serviceId);
		sigList.add("type_id=" + typeId);
		// curPage is read at call time, so onLoadMore must increment it before calling.
		sigList.add("page=" + curPage);
		sigList.add("nums=" + nums);
		String sign = tools.packageStringToUrl(sigList);
		String salt = "YOUR_SIGN_SALT";
		sign += salt;
		sign = sign.trim();
		String sig = CipherUtil.generatePassword(sign);
		urlList.add("&app_ver=" + Urlset.appVer);
		urlList.add("&timestamp=" + timeStamp);
		urlList.add("&sig=" + sig.toLowerCase());
		urlList.add("&did=" + did);
		urlList.add("&service_id=" + serviceId);
		urlList.add("&type_id=" + typeId);
		urlList.add("&page=" + curPage);
		urlList.add("&nums=" + nums);
		String requestUrl = tools.getSpContent("loc_entry") + "/distribute/goodslist"
				+ "?channel=" + channel;
		String url = tools.packageStringToUrl(urlList);
		requestUrl += url;
		requestUrl = requestUrl.trim();
		dialog.show();
		MyLog.logMesg("商品列表Url = " + requestUrl);
		StringRequest request = new StringRequest(requestUrl,
				createMyReqSuccessListener(1, typeId), createMyReqErrorListener());
		request.setTag(this);
		queue.add(request);
	}

	/**
	 * type 0 handles a types response and type 1 a goods response; typeId matters only for type 1.
	 */
	private Response.Listener<String> createMyReqSuccessListener(final int type,
			final String typeId) {
		return new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				try {
					// The info field is itself a JSON string and is parsed again to reach the
					// result code, where 0 means success.
					JSONObject jsonObject = new JSONObject(response);
					String info = jsonObject.getString("info");
					JSONObject infoObject = new JSONObject(info);
					int result = infoObject.getInt("result");
					if (result == 0) {
						if (type == 0) {
							MyLog.logMesg("商品分类response = " + response);
							if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
								String data = jsonObject.getString("data");
								goodsTypes = JSONArray.parseArray(data,
										GoodsType.class);
								adapter = new MyAdapter(
										DistributionClassify.this, goodsTypes);
								lvOrderType.setAdapter(adapter);
								// The first type is chosen automatically, and a new MyAdapter
								// starts with selectItem 0, so its row is highlighted to match.
								curTypeId = goodsTypes.get(0).getId();
								typename = goodsTypes.get(0).getName();
								tvGoodsType.setText(typename);
								getGoodsList(curTypeId, curSid);
							} else {
								// No type data, or an empty list, clears both the type list and any
								// goods already shown, so goods of the previous service do not remain.
								tvGoodsType.setText("");
								lvOrderType.setAdapter(null);
								if (null != goodsAdapter) {
									mList.clear();
									goodsAdapter.notifyDataSetChanged();
								}
							}
						} else if (1 == type) {
							MyLog.logMesg("商品列表response = " + response);
							if (jsonObject.has("data")) {
								String data = jsonObject.getString("data");
								List<GoodsItemBean> pageGoods = JSONArray
										.parseArray(data, GoodsItemBean.class);
								// On refresh the old pages are dropped; otherwise the page is
								// appended, so two pages of 10 items make mList 20 long.
								if (isRefresh) {
									mList.clear();
									isRefresh = false;
								}
								mList.addAll(pageGoods);
								// A new adapter is built after a type or service change because it
								// receives the current typeId; later pages only notify the
								// existing one.
								if (isFirstLoad) {
									goodsAdapter = new GoodsItemAdapter3(
											DistributionClassify.this, mList,
											imageLoader, editGoodsList,
											editTotlePrice, typeId,
											spGoodsList, spTotlePrice,
											tvTotlePrice, tvTotleNumber,
											"h", tools);
									lvGoods.setAdapter(goodsAdapter);
									isFirstLoad = false;
								} else {
									goodsAdapter.notifyDataSetChanged();
								}
							} else {
								// With no data, only a first load clears the list; a load-more
								// page with no data leaves the shown goods as they are.
								if (isFirstLoad) {
									lvGoods.setAdapter(null);
								}
							}
						}
					} else {
						// Nonzero result codes go to tools.judeLogin along with a fallback
						// message.
						dialog.dismiss();
						tools.judeLogin(DistributionClassify.this, result, "数据返回错误！");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				dialog.dismiss();
			}
		};
	}

	private Response.ErrorListener createMyReqErrorListener() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// A network or server failure closes the progress dialog and shows a retry toast.
				dialog.dismiss();
				tools.toast("服务端无响应，请稍后重试！");
			}
		};
	}

	/**
	 * Lists the goods types in the side column and marks the row at selectItem with the bar image
	 * and a white background; rows are recycled through ViewHolder.
	 */
	class MyAdapter extends BaseAdapter {
		private int selectItem = 0;
		private List<GoodsType> mList;
		private Context mContext;

		public MyAdapter(Context context, List<GoodsType> list2) {
			mContext = context;
			mList = list2;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_orderdish_new, null);
				holder.tvName = (TextView) convertView
						.findViewById(R.id.tv_type);
				holder.ivGreenBar = (ImageView) convertView
						.findViewById(R.id.iv_green_bar);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String name = mList.get(position).getName();
			holder.tvName.setText(name);

			// Both branches set visibility and background, because a recycled row keeps whatever
			// its previous position set.
			if (position == selectItem) {
				holder.ivGreenBar.setVisibility(View.VISIBLE);
				holder.tvName.setBackgroundColor(getResources().getColor(
						R.color.white));
			} else {
				holder.ivGreenBar.setVisibility(View.GONE);
				holder.tvName.setBackgroundColor(Color.TRANSPARENT);
			}
			return convertView;
		}

		/**
		 * Callers must invalidate the list afterwards for the highlight to move.
		 */
		public void setSelectItem(int selectItem) {
			this.selectItem = selectItem;
		}

		class ViewHolder {
			TextView tvName;
			ImageView ivGreenBar;
		}
	}

	/**
	 * Serves both the type list and the goods list, told apart by the parent's view id.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.lv_ordertype:
			// Picking a type restarts paging at 1 and, through the flags, replaces the goods list
			// with a fresh adapter.
			curPage = 1;
			adapter.setSelectItem(position);
			adapter.notifyDataSetInvalidated();
			isFirstLoad = true;
			isRefresh = true;
			curTypeId = goodsTypes.get(position).getId();
			typename = goodsTypes.get(position).getName();
			tvGoodsType.setText(typename);
			getGoodsList(curTypeId, curSid);
			break;
		case R.id.lv_goods:
			// Positions in the goods list run one ahead of mList indexes, so position p shows
			// mList[p-1]; a position past the list size triggers onLoadMore.
			if (position <= mList.size()) {
				Intent intent = new Intent(DistributionClassify.this, ActivityCommodityInfo.class);
				Bundle bundle = new Bundle();
				bundle.putString("id", mList.get(position - 1).getId());
				bundle.putString("serId", curSid);
				// Only the item's first image is passed on.
				bundle.putString("image", mList.get(position - 1).getImage()[0]);
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
			} else {
				onLoadMore();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.tv_shopinfo:
			Intent intent = new Intent(DistributionClassify.this, ShopInfo.class);
			intent.putExtra("did", did);
			startActivity(intent);
			break;
		case R.id.tv_submit:
			String totleNumber = tvTotleNumber.getText().toString();
			// The count text is parsed as an integer, so it must always hold digits.
			int count = Integer.parseInt(totleNumber);
			MyLog.logMesg("preseriNT:" + count + ",totleprece:"
					+ spTotlePrice.getFloat("totleprice", 0));
			// Ordering needs at least one item and a stored total of 1 or more; for example, 2
			// items totalling 0.80 fail.
			if (count > 0
					&& spTotlePrice.getFloat("totleprice", 0) >= 1) {
				Intent intent2 = new Intent(DistributionClassify.this, SubmitOrder.class);
				intent2.putExtra("number", tvTotleNumber.getText().toString());
				intent2.putExtra("serId", curSid);
				intent2.putExtra("name", name);
				intent2.putExtra("did", did);
				startActivity(intent2);
			} else {
				tools.toast("商品总价必须大于1元！");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * The old dot is found through Urlset.curI, so that index must be read before it is
	 * overwritten below.
	 */
	@Override
	public void onPageSelected(int position) {
		llPoints.getChildAt(Urlset.curI).setBackgroundResource(
				R.drawable.icon_vegetables_unselect);
		llPoints.getChildAt(position).setBackgroundResource(
				R.drawable.icon_vegetables_select);
		// preI records the page being left before curI moves.
		Urlset.preI = Urlset.curI;
		preI = Urlset.curI;
		Urlset.curI = position;
		curI = position;
	}

	/**
	 * Ends the list's refresh and load-more indicators; callers run it right after queuing a
	 * request, not when the response arrives.
	 */
	private void onLoad() {
		lvGoods.stopRefresh();
		lvGoods.stopLoadMore();
		lvGoods.setRefreshTime("刚刚");
	}

	/**
	 * Reloads page 1 of the current type, replacing the shown list.
	 */
	@Override
	public void onRefresh() {
		isRefresh = true;
		curPage = 1;
		getGoodsList(curTypeId, curSid);
		onLoad();
	}

	@Override
	public void onLoadMore() {
		curPage++;
		getGoodsList(curTypeId, curSid);
		onLoad();
	}

	/**
	 * warnDialog's confirm empties the cart and then switches to the service at curI and
	 * curPosition, repeating the steps of a direct grid tap; cancel keeps the cart and the
	 * previous selection.
	 */
	private void setBuilder() {
		builder = new AlertDialog.Builder(this);
		builder.setTitle("注意");
		builder.setMessage("建议您先提交订单后再切换，否则数据将会清空！");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				clearCache();
				// The cart text views are reset here because clearCache touches only the stored
				// values.
				tvTotleNumber.setText("0");
				tvTotlePrice.setText("￥0.00");
				MyLog.logMesg("preI = " + Urlset.preI + " , curI = " + curI);
				for (BuyFoodTypeAdapter typeAdapter : typeAdaterList) {
					typeAdapter.setSelectItem(-1);
					typeAdapter.notifyDataSetChanged();
					typeAdapter.notifyDataSetInvalidated();
				}
				String id = splits[curI * 4 + curPosition];
				curSid = id;
				BuyFoodTypeAdapter buyFoodTypeAdapter = typeAdaterList
						.get(curI);
				buyFoodTypeAdapter.setSelectItem(curPosition);
				buyFoodTypeAdapter.notifyDataSetInvalidated();
				MyLog.logMesg("位置 = " + (curI * 4 + curPosition) + " , id = "
						+ id);
				isFirstLoad = true;
				isRefresh = true;
				curPage = 1;
				submit(id);
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (warnDialog.isShowing()) {
					warnDialog.dismiss();
				}
			}
		});
		warnDialog = builder.create();
	}

	/**
	 * Empties both cart files and writes them synchronously.
	 */
	private void clearCache() {
		editGoodsList.clear();
		editGoodsList.commit();
		editTotlePrice.putFloat("totleprice", 0);
		editTotlePrice.commit();
	}

	/**
	 * Adds one indicator dot per page, 60 by 10 pixels with a 20-pixel left gap; each dot's id is
	 * its page index, and dot 0 starts selected to match the pager's first page.
	 */
	private void addPoints(int pageNum) {
		for (int j = 0; j < pageNum; j++) {
			MyLog.logMesg("第" + j + "个点");
			View view = new View(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					60, 10);
			params.leftMargin = 20;
			view.setLayoutParams(params);
			view.setBackgroundResource(R.drawable.icon_vegetables_unselect);
			view.setId(j);
			view.setEnabled(false);
			llPoints.addView(view);
			llPoints.getChildAt(0).setBackgroundResource(
					R.drawable.icon_vegetables_select);
		}
	}

	@Override
	protected void onDestroy() {
		// The stored cart is cleared on leaving, and requests tagged with this activity are
		// cancelled so no callback touches its views afterwards.
		super.onDestroy();
		clearCache();
		queue.cancelAll(this);
		ActivityManage.getInstance().removeActivity(this);
	}
}
