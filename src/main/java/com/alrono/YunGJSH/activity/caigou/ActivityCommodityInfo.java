/*
 * Shows one goods item. The picture loads at once from the image extra, while a signed goodsdetail
 * request built from the id and serId extras fills the name, price and description. A progress
 * dialog covers the request and is closed on every outcome.
 */
package com.alrono.YunGJSH.activity.caigou;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.alrono.YunGJSH.R;
import com.alrono.YunGJSH.helper.ActivityManage;
import com.alrono.YunGJSH.helper.NewsImageCache;
import com.alrono.YunGJSH.helper.SingleRequestQueue;
import com.alrono.YunGJSH.mydialog.CustomProgressDialog;
import com.alrono.YunGJSH.tool.Tools;

import org.json.JSONException;
import org.json.JSONObject;

//商品详情
public class ActivityCommodityInfo extends Activity implements View.OnClickListener {
	private TextView tvGoodsName, tvPrice, tvContent;
	private CustomProgressDialog dialog;
	private RequestQueue queue;
	private Tools tools;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity_info);
		ActivityManage.getInstance().addActivity(this);
		dialog = CustomProgressDialog.createDialog(this);
		queue = SingleRequestQueue.getRequestQueue(this);
		tools = Tools.getInstance(this);
		findViewById(R.id.ll_back).setOnClickListener(this);
		tvGoodsName = (TextView) findViewById(R.id.tv_goodsname);
		tvPrice = (TextView) findViewById(R.id.tv_price);
		tvContent = (TextView) findViewById(R.id.tv_content);
		// The launching intent must carry extras; image, id and serId are all read from them.
		Bundle bundle = getIntent().getExtras();
		NetworkImageView ivGoods = (NetworkImageView) findViewById(R.id.iv_goods);
		// The picture request runs apart from the detail request, so the picture can appear
		// before, or without, the text.
		ivGoods.setImageUrl(tools.getImageUrl("", bundle.getString("image"), "2"),
				new ImageLoader(queue, NewsImageCache.getInstance(this)));
		dialog.show();
		queue.add(new StringRequest(tools.signUrl("/distribute/goodsdetail", "id=" + bundle.getString("id"),
				"service_id=" + bundle.getString("serId")), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					int result = jsonObject.getJSONObject("info").getInt("result");
					if (result == 0) {
						JSONObject data = jsonObject.getJSONObject("data");
						tvGoodsName.setText(data.getString("name"));
						// The price line joins price and unit: price "12.5" and sku "kg" give
						// "￥12.5/kg".
						tvPrice.setText("￥" + data.getString("price") + "/" + data.getString("sku"));
						tvContent.setText(data.getString("intro"));
					} else {
						// With a nonzero result the text fields keep their layout text.
						tools.judeLogin(ActivityCommodityInfo.this, result, "数据返回错误！");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Placed after the catch so the dialog closes on success, on error results and on
				// a malformed reply.
				dialog.dismiss();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network failure only closes the dialog; no message is shown.
				dialog.dismiss();
			}
		}));
	}

	@Override
	public void onClick(View v) {
		// Only ll_back is registered, so any click here closes the screen.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance().removeActivity(this);
	}
}
