/*
 * Shows the cart stored in preferences with its total, loads the merchant's addresses, and sends
 * the order with the chosen address. The cart goods are turned into an id:count string once, in
 * onCreate, and the selected index follows the tapped address row. Every request goes through
 * request, whose type picks how the reply is handled: loading addresses, saving an edit and then
 * reloading, or clearing the cart and closing the purchase screens after an order is accepted.
 * Address edits reach editAddress through a Handler message sent by the address adapter.
 */
package com.alrono.YunGJSH.activity.caigou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alrono.YunGJSH.R;
import com.alrono.YunGJSH.adapter.AddressManageAdapter;
import com.alrono.YunGJSH.bean.AddressListItemInfo;
import com.alrono.YunGJSH.helper.ActivityManage;
import com.alrono.YunGJSH.helper.SingleRequestQueue;
import com.alrono.YunGJSH.mydialog.CustomProgressDialog;
import com.alrono.YunGJSH.tool.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//提交采购订单：购物车商品、收货地址
public class SubmitOrder extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private SharedPreferences spGoodsList, spTotlePrice;
	private List<AddressListItemInfo> addresses = new ArrayList<AddressListItemInfo>();
	private AddressManageAdapter addressAdapter;
	/**
	 * Index into addresses; it is 0 by default, so the first loaded address is used until another
	 * row is tapped.
	 */
	private int selected = 0;
	/**
	 * goods holds "id:count" pairs joined by commas; it is built once in onCreate and sent
	 * unchanged on submit.
	 */
	private String did, serId, goods = "";
	private CustomProgressDialog dialog;
	private RequestQueue queue;
	private Tools tools;
	// 地址行的编辑区发来 what = 2，arg1 为行号
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2) {
				editAddress(addresses.get(msg.arg1));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_order);
		ActivityManage.getInstance().addActivity(this);
		dialog = CustomProgressDialog.createDialog(this);
		queue = SingleRequestQueue.getRequestQueue(this);
		tools = Tools.getInstance(this);
		did = getIntent().getStringExtra("did");
		serId = getIntent().getStringExtra("serId");
		findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.tv_submit).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_shopname)).setText(getIntent().getStringExtra("name"));
		((TextView) findViewById(R.id.tv_totlenum)).setText(getIntent().getStringExtra("number"));
		spGoodsList = getSharedPreferences("goodslist", MODE_PRIVATE);
		spTotlePrice = getSharedPreferences("totleprice", MODE_PRIVATE);
		((TextView) findViewById(R.id.tv_totleprice)).setText("￥"
				+ tools.formatNumber00(spTotlePrice.getFloat("totleprice", 0), ""));
		// 购物车记录为 "数量,类型id,名称,单价,图片,规格"；提交时商品写作 "id:数量"，逗号分隔
		List<String> rows = new ArrayList<String>();
		// Rows and goods follow the iteration order of the map that getAll returns.
		for (Map.Entry<String, ?> entry : spGoodsList.getAll().entrySet()) {
			// Key "17" with value "2,5,Rice,3.5,r.png,bag" shows "Rice  x2    ￥3.5/bag" and adds
			// "17:2"; a second item "20" with count 1 makes goods "17:2,20:1". Each value needs at
			// least six comma fields.
			String[] split = entry.getValue().toString().split(",");
			rows.add(split[2] + "  x" + split[0] + "    ￥" + split[3] + "/" + split[5]);
			goods += ("".equals(goods) ? "" : ",") + entry.getKey() + ":" + split[0];
		}
		((ListView) findViewById(R.id.lv_goods)).setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, rows));
		ListView lvAddress = (ListView) findViewById(R.id.lv_address);
		// The adapter gets the handler so that its rows can post the edit message.
		addressAdapter = new AddressManageAdapter(this, addresses, handler);
		lvAddress.setAdapter(addressAdapter);
		lvAddress.setOnItemClickListener(this);
		// Type 0 fills addresses; until that reply arrives, submit is refused by the empty check.
		request(0, tools.signUrl("/merchant/addresslist", "token=" + tools.getSpContent("token")));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selected = position;
		// The adapter marks the row; selected is the index that submit sends.
		addressAdapter.selectPosition(position);
		addressAdapter.notifyDataSetChanged();
	}

	private void editAddress(final AddressListItemInfo info) {
		View view = LayoutInflater.from(this).inflate(R.layout.activity_edit_address, null);
		final EditText etName = (EditText) view.findViewById(R.id.et_address_name);
		final EditText etPhone = (EditText) view.findViewById(R.id.et_address_phone);
		final EditText etAddress = (EditText) view.findViewById(R.id.et_address_address);
		etName.setText(info.getName());
		etPhone.setText(info.getPhone());
		etAddress.setText(info.getAddress());
		// Cancel closes without a request; save sends the field text as typed, together with the
		// address id.
		new AlertDialog.Builder(this).setTitle("编辑地址").setView(view)
				.setPositiveButton("保存", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						request(1, tools.signUrl("/merchant/addressedit", "token=" + tools.getSpContent("token"),
								"id=" + info.getId(), "name=" + etName.getText(), "phone=" + etPhone.getText(),
								"address=" + etAddress.getText()));
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.tv_submit:
			// With no addresses loaded there is no id to send, so submit stops with a toast.
			if (addresses.isEmpty()) {
				tools.toast("请选择收货地址！");
				break;
			}
			request(2, tools.signUrl("/merchant/morderadd", "token=" + tools.getSpContent("token"), "did=" + did,
					"service_id=" + serId, "goods=" + goods, "address_id=" + addresses.get(selected).getId()));
			break;
		}
	}

	/**
	 * type 0 loads the addresses, 1 saves an edited address, 2 submits the order.
	 */
	private void request(final int type, String url) {
		// Shown for every type and dismissed in both listeners, including just before a type 1
		// reload starts its own request.
		dialog.show();
		queue.add(new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				dialog.dismiss();
				try {
					JSONObject jsonObject = new JSONObject(response);
					int result = jsonObject.getJSONObject("info").getInt("result");
					if (result != 0) {
						tools.judeLogin(SubmitOrder.this, result, "数据返回错误！");
					} else if (type == 0) {
						// The list is replaced rather than appended, so a reload after an edit
						// shows each address once.
						addresses.clear();
						addresses.addAll(com.alibaba.fastjson.JSONArray.parseArray(jsonObject.getString("data"),
								AddressListItemInfo.class));
						addressAdapter.notifyDataSetChanged();
					} else if (type == 1) {
						tools.toast("地址已保存");
						// Reloads so the edited values appear; selected keeps its index.
						request(0, tools.signUrl("/merchant/addresslist", "token=" + tools.getSpContent("token")));
					} else {
						// The cart goods and total are reset only after the server accepts the
						// order.
						spGoodsList.edit().clear().commit();
						spTotlePrice.edit().putFloat("totleprice", 0).commit();
						tools.toast("订单提交成功！");
						// Closes every open DistributionClassify screen along with this one.
						ActivityManage.getInstance().finishActivity(DistributionClassify.class);
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dialog.dismiss();
				tools.toast("服务端无响应，请稍后重试！");
			}
		}));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance().removeActivity(this);
	}
}
