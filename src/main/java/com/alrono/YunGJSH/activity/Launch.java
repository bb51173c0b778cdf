/*
 * Starts the app: records the screen size and cache path, makes sure a server entry is stored,
 * then signs and sends a session request. Its reply saves the token, merchant id, service types
 * and order-state texts. Tapping one of three list rows sends a typed request through request;
 * showList shows the reply as a dialog, and picking a row there opens a detail screen through
 * open. The type number chosen in onItemClick decides both the dialog title and how each reply is
 * read.
 */
package com.alrono.YunGJSH.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.alrono.YunGJSH.R;
import com.alrono.YunGJSH.Urlset.Urlset;
import com.alrono.YunGJSH.activity.caigou.DistributionClassify;
import com.alrono.YunGJSH.activity.caigou.ServeEvaluation;
import com.alrono.YunGJSH.adapter.IndentListAdapter;
import com.alrono.YunGJSH.bean.MyOrderFormItemBean;
import com.alrono.YunGJSH.bean.YwId;
import com.alrono.YunGJSH.helper.ActivityManage;
import com.alrono.YunGJSH.helper.NewsImageCache;
import com.alrono.YunGJSH.helper.SingleRequestQueue;
import com.alrono.YunGJSH.tool.MyLog;
import com.alrono.YunGJSH.tool.Tools;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页：打开商户会话，列出采购、采购订单与服务订单入口
 */
public class Launch extends Activity implements AdapterView.OnItemClickListener {
	// 未保存服务器地址时，指向本机
	private static final String DEFAULT_ENTRY = "http://localhost:8090";
	private Tools tools;
	private RequestQueue queue;
	private ImageLoader loader;
	private SharedPreferences sp;
	private TextView tvTitle;
	/**
	 * Titles from launch_list_entries; showList uses entries[type - 1], so the array's order must
	 * match the positions handled in onItemClick.
	 */
	private String[] entries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch);
		ActivityManage.getInstance().addActivity(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		YwId.getYwId().setWidth(dm.widthPixels);
		YwId.getYwId().setHeight(dm.heightPixels);
		Urlset.cacheFile = getCacheDir().getAbsolutePath();
		sp = getSharedPreferences(Tools.SP_NAME, MODE_PRIVATE);
		// Only an empty or absent value is replaced, so a saved server entry is kept across
		// launches.
		if ("".equals(sp.getString("loc_entry", ""))) {
			sp.edit().putString("loc_entry", DEFAULT_ENTRY).commit();
		}
		tools = Tools.getInstance(this);
		queue = SingleRequestQueue.getRequestQueue(this);
		// One image loader over the shared queue and memory cache, later handed to
		// IndentListAdapter for purchase orders.
		loader = new ImageLoader(queue, NewsImageCache.getInstance(this));
		tvTitle = (TextView) findViewById(R.id.tv_title);
		entries = getResources().getStringArray(R.array.launch_list_entries);
		ListView lvEntries = (ListView) findViewById(R.id.list_view);
		lvEntries.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
		lvEntries.setOnItemClickListener(this);
		// Type 0: the reply goes to openSession, which sets the title and stores what the later
		// lists read.
		request(0, tools.signUrl("/merchant/session"));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The token string is built at tap time; the distributor list at position 0 is requested
		// without it.
		String token = "token=" + tools.getSpContent("token");
		// Position n sends type n + 1: 0 gives distributors (1), 1 gives purchase orders (2), 2
		// gives service orders (3); any other position sends nothing.
		switch (position) {
		case 0:
			request(1, tools.signUrl("/distribute/list"));
			break;
		case 1:
			request(2, tools.signUrl("/merchant/morderlist", token));
			break;
		case 2:
			request(3, tools.signUrl("/merchant/orderlist", token));
			break;
		}
	}

	/**
	 * type 0 opens the session, 1 lists distributors, 2 purchase orders, 3 service orders.
	 */
	private void request(final int type, String url) {
		MyLog.logMesg("url:" + url);
		queue.add(new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					int result = jsonObject.getJSONObject("info").getInt("result");
					// Any nonzero result goes to judeLogin with the error text, and the data part
					// is not read.
					if (result != 0) {
						tools.judeLogin(Launch.this, result, "数据返回错误！");
					} else if (type == 0) {
						openSession(jsonObject.getJSONObject("data"));
					} else {
						showList(type, jsonObject.getString("data"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network failure only shows a toast; nothing is retried.
				tools.toast("服务端无响应，请稍后重试！");
			}
		}));
	}

	// 保存会话、服务类型（"名称,id,图标"）与订单状态文字
	private void openSession(JSONObject data) throws JSONException {
		// Token and mid go to the Tools.SP_NAME preferences opened in onCreate.
		sp.edit().putString("token", data.getString("token")).putString("mid", data.getString("mid")).commit();
		Urlset.mername = data.getString("mername");
		tvTitle.setText(Urlset.mername);
		SharedPreferences.Editor dEditor = getSharedPreferences("dService", MODE_PRIVATE).edit();
		JSONArray services = data.getJSONArray("services");
		for (int i = 0; i < services.length(); i++) {
			JSONObject s = services.getJSONObject(i);
			// Entries are keyed by service id: id "3", name "Clean" and icon "c.png" are stored
			// under "3" as "Clean,3,c.png". Keys missing from this reply stay, since the editor is
			// never cleared.
			dEditor.putString(s.getString("id"), s.getString("name") + "," + s.getString("id") + "," + s.getString("icon"));
		}
		dEditor.commit();
		SharedPreferences.Editor stateEditor = getSharedPreferences("orderState", MODE_PRIVATE).edit();
		JSONObject states = data.getJSONObject("states");
		Iterator<String> keys = states.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// Every key of states is copied as text; showList hands this store and dService to
			// IndentListAdapter.
			stateEditor.putString(key, states.getString(key));
		}
		stateEditor.commit();
	}

	private void showList(final int type, String data) throws JSONException {
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(entries[type - 1]);
		if (type == 2) {
			// Purchase orders are bound to beans by fastjson; a pick opens ServeEvaluation with
			// that order's id and did.
			final List<MyOrderFormItemBean> orders = com.alibaba.fastjson.JSONArray.parseArray(data, MyOrderFormItemBean.class);
			builder.setAdapter(new IndentListAdapter(orders, this, loader, getSharedPreferences("orderState", MODE_PRIVATE),
					getSharedPreferences("dService", MODE_PRIVATE), tools), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Launch.this, ServeEvaluation.class);
					intent.putExtra("id", orders.get(which).getId());
					intent.putExtra("did", orders.get(which).getDid());
					startActivity(intent);
				}
			});
		} else {
			// Kept final so the click handler can pass the picked row's object to open.
			final JSONArray rows = new JSONArray(data);
			String[] names = new String[rows.length()];
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				// Distributor rows show the name. Service-order rows show the order id and the
				// address up to its first comma, so order_id "A12", address "Main St,Room 3" and
				// state 1 give "A12  Main St（已处理）".
				names[i] = type == 1 ? row.getString("name") : row.getString("order_id") + "  "
						+ row.getString("address").split(",")[0] + (row.getInt("state") != 0 ? "（已处理）" : "");
			}
			builder.setItems(names, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						open(type, rows.getJSONObject(which));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}
		builder.show();
	}

	private void open(int type, JSONObject row) throws JSONException {
		Intent intent;
		if (type == 1) {
			// Extras are copied straight from the row; a missing key throws JSONException, which
			// the click handler prints.
			intent = new Intent(this, DistributionClassify.class);
			intent.putExtra("did", row.getString("did"));
			intent.putExtra("service", row.getString("service"));
			intent.putExtra("name", row.getString("name"));
			intent.putExtra("otime", row.getString("otime"));
			intent.putExtra("ctime", row.getString("ctime"));
		} else {
			// Only kind "housekeeping" opens HouseKeepingService; any other kind opens Houses.
			intent = new Intent(this, "housekeeping".equals(row.getString("kind")) ? HouseKeepingService.class : Houses.class);
			intent.putExtra("order_id", row.getString("order_id"));
			// 已处理的订单只能查看
			intent.putExtra("operate", row.getInt("state") != 0 ? 1 : 0);
		}
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate so ActivityManage drops this screen once it is
		// destroyed.
		ActivityManage.getInstance().removeActivity(this);
	}
}
