/*
 * Shows order rows with the distributor name, creation time, status, amount, service type label
 * and an optional activity image. Status "2" shows fixed text, status "5" shows an icon instead of
 * text, and any other code is looked up in spPreferences as a label. The service type label is
 * field 0 of the dSp entry for the order's service id. The activity image fades in when it is
 * present.
 */
package com.alrono.YunGJSH.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.alrono.YunGJSH.R;
import com.alrono.YunGJSH.bean.MyOrderFormItemBean;
import com.alrono.YunGJSH.tool.Tools;

import java.util.List;

/**
 * 类名: IndentListAdapter<br/>
 * 类描述：订单列表适配器
 */
public class IndentListAdapter extends BaseAdapter {
	private Context context;
	private List<MyOrderFormItemBean> list;
	private SharedPreferences spPreferences;
	private ImageLoader loader;
	private Tools tools;
	private SharedPreferences dSp;

	public IndentListAdapter(List<MyOrderFormItemBean> list, Context context, ImageLoader loader, SharedPreferences spPreferences, SharedPreferences dSp, Tools tools) {
		super();
		this.list = list;
		this.context = context;
		this.loader = loader;
		this.spPreferences = spPreferences;
		this.dSp = dSp;
		this.tools = tools;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_indentlist, null);
			mHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			mHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			mHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
			mHolder.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
			mHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			mHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
			mHolder.ivActivity = (NetworkImageView) convertView.findViewById(R.id.iv_activity);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		MyOrderFormItemBean itemBean = list.get(position);
		String image = itemBean.getDistribute_image();
		// The icon and text are cleared before the branch so a recycled row does not keep the
		// previous order's status.
		mHolder.iv_state.setVisibility(View.GONE);
		mHolder.tv_state.setText("");
		if ("2".equals(itemBean.getState())) {
			mHolder.tv_state.setText("待付款");
		} else if ("5".equals(itemBean.getState())) {
			mHolder.iv_state.setVisibility(View.VISIBLE);
		} else {
			// An unknown state code has no key and shows an empty label.
			mHolder.tv_state.setText(spPreferences.getString(itemBean.getState(), ""));
		}
		mHolder.tv_date.setText(Tools.getStrData(itemBean.getCreate_time(), "yyyy-MM-dd HH:mm"));
		mHolder.tv_name.setText(itemBean.getDistribute_name());
		// reply_time为"0"时显示订单金额，否则显示最终金额
		if ("0".equals(itemBean.getReply_time())) {
			// Money must be numeric text, or Float.valueOf throws NumberFormatException.
			mHolder.tv_money.setText("￥" + tools.formatNumber00(Float.valueOf(itemBean.getMoney()), ""));
		} else {
			// Used whenever reply_time is not exactly "0", including null.
			mHolder.tv_money.setText("￥" + tools.formatNumber00(Float.valueOf(itemBean.getFinal_money()), ""));
		}
		// A missing service id gives "".split(","), which is one empty string, so the label shows
		// "()".
		String[] type = dSp.getString(itemBean.getService_id(), "").split(",");
		mHolder.tv_type.setText("(" + type[0] + ")");// 服务类型
		// A recycled row drops the previous order's image first.
		mHolder.ivActivity.setImageUrl(null, loader);
		// 判定订单活动是否是空或者null或者""，如果不是则显示图片
		if ((image != null) & (!"".equals(image)) & (!"null".equals(image))) {
			image = image.split(",")[0];
			image = tools.getImageUrl("", image, "1");
			if (!"".equals(image)) {
				mHolder.ivActivity.setImageUrl(image, loader);
				// Fades from transparent to opaque over 700 ms, and runs again each time the row
				// is bound.
				Animation anim = new AlphaAnimation(0.0f, 1.0f);
				anim.setDuration(700);
				mHolder.ivActivity.startAnimation(anim);
			}
		}
		return convertView;
	}

	class ViewHolder {
		private TextView tv_name, tv_date, tv_state, tv_money, tv_type;
		private ImageView iv_state;
		private NetworkImageView ivActivity;
	}
}
