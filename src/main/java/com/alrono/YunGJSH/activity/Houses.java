/*
 * Loads an order's details, shows them, and lets the user accept the order, reject it with a
 * reason, or call the number found in its address. onCreate takes the order id from the intent,
 * builds the detail URL and the reject dialog, then calls netWorkVisit with tag 0. The same method
 * sends the reject (tag 1) and accept (tag 2) requests through the shared Volley queue. A
 * successful tag 0 reply passes through jsonContent to assignment, which fills the views and
 * creates the call dialog. message holds the chosen preset reason and msg the typed text, and
 * onClick combines them when the reject is submitted.
 */
package com.alrono.YunGJSH.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alrono.YunGJSH.R;
import com.alrono.YunGJSH.bean.YwId;
import com.alrono.YunGJSH.helper.ActivityManage;
import com.alrono.YunGJSH.helper.SingleRequestQueue;
import com.alrono.YunGJSH.mydialog.CustomProgressDialog;
import com.alrono.YunGJSH.tool.MyLog;
import com.alrono.YunGJSH.tool.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Houses extends Activity implements View.OnClickListener {
	private LinearLayout ll_back;
	private TextView tv_name, tv_phone, tv_address, tv_ordernum, tv_time;
	private ImageView iv_callup;
	private Button btn_reject, btn_submit,button;
	private String url;
	private Tools tools;
	private RequestQueue queue;
	private CustomProgressDialog proDialog;
	private LinearLayout ll_operate;
	private EditText editText_message;
	private LinearLayout linearLayout1, linearLayout2, linearLayout3;
	private ImageView imageView1, imageView2, imageView3;
	private TextView textView1, textView2, textView3;
	private Dialog dialog,rejDialog;
	private View view; // 布局 dialog 的
	/**
	 * Read once at construction; createRejectDialog takes the screen height and width from it to
	 * size the reject dialog.
	 */
	private YwId ywId = YwId.getYwId();
	private List<ImageView> imageViews;// 底部 图标集合
	private String id; // 获取的订单编号
	/**
	 * Label of the last preset reason clicked in the reject dialog. It stays empty until a row is
	 * clicked, so a reject with only typed text sends only that text.
	 */
	private String message = "";
	/**
	 * Typed reject text, or a single space marking that nothing is typed. The watcher in
	 * initRejectDialog sets it and the submit case in onClick reads it.
	 */
	private String msg = " ";
	private int width, height;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_houses);
		ActivityManage.getInstance().addActivity(this);
		initComent();
		// Has to follow initComent, which sets url; tag 0 fetches the order details.
		netWorkVisit(0, url);
	}

	public void initComent() {
		proDialog=CustomProgressDialog.createDialog(this);
		queue = SingleRequestQueue.getRequestQueue(this); // 获取请求队

		tools = Tools.getInstance(this);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_ordernum = (TextView) findViewById(R.id.tv_ordernum);
		tv_time = (TextView) findViewById(R.id.tv_time);
		btn_reject = (Button) findViewById(R.id.btn_reject);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		iv_callup = (ImageView) findViewById(R.id.iv_callup);
		ll_operate = (LinearLayout) findViewById(R.id.ll_operate);

		ll_back.setOnClickListener(this);
		btn_reject.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		iv_callup.setOnClickListener(this);

		Intent intent = getIntent();
		// getExtras is used without a null check, so the order_id extra is required.
		id = intent.getExtras().getString("order_id");
		url = tools.getUrl(id);
		
		// Created once and shown again on each reject click, so the chosen reason and typed text
		// remain between openings.
		rejDialog=createRejectDialog();

		// getInt returns 0 when operate is missing, so only a value of 1 hides the operate layout.
		if (intent.getExtras().getInt("operate") == 1) {
			ll_operate.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始 控件 拒绝dialog
	 */
	public void initRejectDialog() {
		imageViews = new ArrayList<ImageView>();
		linearLayout1 = (LinearLayout) view.findViewById(R.id.linearlayout1);
		linearLayout2 = (LinearLayout) view.findViewById(R.id.linearlayout2);
		linearLayout3 = (LinearLayout) view.findViewById(R.id.linearlayout3);

		imageView1 = (ImageView) view.findViewById(R.id.imageView1);
		imageView2 = (ImageView) view.findViewById(R.id.imageView2);
		imageView3 = (ImageView) view.findViewById(R.id.imageView3);

		textView1 = (TextView) view.findViewById(R.id.textView1);
		textView2 = (TextView) view.findViewById(R.id.textView2);
		textView3 = (TextView) view.findViewById(R.id.textView3);

		editText_message = (EditText) view.findViewById(R.id.editText_message);

		// button and view come from createRejectDialog, which has to run first or these calls fail
		// on null.
		button.setOnClickListener(this);
		linearLayout1.setOnClickListener(this);
		linearLayout2.setOnClickListener(this);
		linearLayout3.setOnClickListener(this);

		// The add order sets indexes 0 to 2, which match the positions the three rows pass to
		// chageIconState.
		imageViews.add(imageView1);
		imageViews.add(imageView2);
		imageViews.add(imageView3);

		editText_message.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An emptied field disables submit and restores the single-space marker, even if a
				// preset reason is already chosen. Clicking a row enables submit again.
				if (s.length() > 0) {
					button.setEnabled(true);
					msg = s + "";
				} else {
					button.setEnabled(false);
					msg = " ";
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.btn_submit:
			// Tag 2 sends the accept request, and success closes the screen.
			netWorkVisit(2, tools.acceptOrderUrl(id, "qqq")); //2 表示 提交
			break;
		case R.id.iv_callup:
			// dialog is only built by assignment after a successful detail load, so until then
			// this tap has no effect.
			if (dialog != null)
				dialog.show();
			break;
		case R.id.btn_reject:
			rejDialog.show();
			break;
		case R.id.button_submit:
			rejDialog.dismiss();
			// With no typed text only the preset reason is sent. Otherwise the typed text comes
			// first and the reason is appended with no separator, e.g. "late" + "busy" gives
			// "latebusy". msg keeps only the typed text, so a second submit sends the same reason.
			String reason;
			if(msg.equals(" ")|msg.equals("null")|msg==null){
				reason=message;
			}else{
				reason=msg+message;
			}
			netWorkVisit(1, tools.refuseOrderUrl(id, reason));   // 1 表示 拒绝
			break;
		case R.id.linearlayout1:
			// Choosing a row saves its label as the reason, marks its icon and enables submit even
			// when nothing is typed.
			message=textView1.getText().toString();
			chageIconState(0);
			button.setEnabled(true);
			break;
		case R.id.linearlayout2:
			message=textView2.getText().toString();
			chageIconState(1);
			button.setEnabled(true);
			break;
		case R.id.linearlayout3:
			message=textView3.getText().toString();
			chageIconState(2);
			button.setEnabled(true);
			break;
		}
	}

	/**
	 * 联网 操作
	 * 
	 * @param tag
	 *            进行 接受 订单 和 提交 订单的判断标识
	 * @param url
	 *            String类型路径
	 */
	public void netWorkVisit(final int tag, String url) {
		// The progress dialog is closed on each path: success, error result, unparsable JSON and
		// network failure.
		proDialog.show();
		StringRequest stringRequest = new StringRequest(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						MyLog.logMesg("response:" + response);
						JSONObject jsonObject, info;
						try {
							jsonObject = new JSONObject(response);
							info = jsonObject.getJSONObject("info");
							// 0 is success; any other result is passed to judeLogin with the
							// fallback message.
							int result = info.getInt("result");
							if (result == 0) {
								proDialog.dismiss();
								if (tag == 0) {
									Map<String, String> map = jsonContent(jsonObject
											.getString("data")); // 获取数据，显示到界面上
									if (map != null) {
										assignment(map);
									}
								} else if (tag == 1) {
									Toast.makeText(Houses.this, "已拒绝该订单！",
											Toast.LENGTH_SHORT).show();
									// Reject and accept both set result code 20 and then close the
									// screen.
									setResult(20);
									finish();
								} else {
									Toast.makeText(Houses.this, "已接受该订单！",
											Toast.LENGTH_SHORT).show();
									setResult(20);
									finish();
								}
							} else {
								tools.judeLogin(Houses.this, result, "数据返回错误！");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						proDialog.dismiss();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						proDialog.dismiss();
						tools.toast("服务端无响应，请稍后重试！");
					}
				});
		// The activity is the tag, so cancelAll in onDestroy can drop this request.
		stringRequest.setTag(this);
		queue.add(stringRequest);
	}

	public Map<String, String> jsonContent(String json) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			map.put("order_id", jsonObject.getString("order_id"));
			map.put("merchant_address",
					jsonObject.getString("merchant_address"));
			map.put("create_time",
					Tools.getStrData(jsonObject.getString("create_time"),
							"yyyy-MM-dd HH:mm"));
			// The address is split on commas: "A,123" gives name A and phone 123. Without a comma,
			// index 1 throws and the catch leaves a map with a name but no phone.
			String[] strarr = jsonObject.getString("address").split(",");
			try {
				map.put("name", strarr[0]);
				map.put("phone", strarr[1]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A missing top-level field makes the method return null, which netWorkVisit tests
			// before assignment.
			map = null;
		}
		return map;
	}

	public void assignment(Map<String, String> map) {
		tv_name.setText(map.get("name"));
		tv_phone.setText(map.get("phone"));
		tv_address.setText(map.get("merchant_address"));
		tv_ordernum.setText(map.get("order_id"));
		tv_time.setText(map.get("create_time"));
		// The phone is read back from the view, so this has to come after the setText calls.
		dialog = Tools.callDialog(Houses.this, tv_phone.getText().toString());
	}
	/**
	 * 拒绝理由 dialog
	 */
	public Dialog createRejectDialog(){
		height=ywId.getHeight();
		width=ywId.getWidth();
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示标题栏

		LayoutInflater inflater = LayoutInflater.from(this);
		view= inflater.inflate(R.layout.layout_mydialog, null);
		button=(Button) view.findViewById(R.id.button_submit);
		button.setEnabled(false);
		dialog.setContentView(view);
		
		// Only a screen of exactly 800 high by 480 wide uses 0.65 as the first factor; any other
		// size uses 0.6.
		if(height==800&width==480){
			Tools.myAlertDialogSize(dialog, 0.65, 0.95);
		}else{
			Tools.myAlertDialogSize(dialog, 0.6, 0.95);
		}
		// Called last because it relies on the view and button assigned above.
		initRejectDialog();
		return dialog;
	}
	
	/**	修改icon*/
	public void chageIconState(int position){
		// All icons are hidden first and only the one at position is shown, so one reason at most
		// is marked. position must lie in 0 to 2.
		for(int i=0;i< imageViews.size();i++){
			imageViews.get(i).setVisibility(View.INVISIBLE);
		}
		imageViews.get(position).setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops requests still pending under this activity's tag, so their callbacks never reach a
		// destroyed screen.
		queue.cancelAll(this);
		// Matches the addActivity call in onCreate.
		ActivityManage.getInstance().removeActivity(this);
	}
}
