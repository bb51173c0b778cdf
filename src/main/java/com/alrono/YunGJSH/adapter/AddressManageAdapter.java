/*
 * Binds a list of address items to rows, marking one row as selected and reporting taps on a row's
 * edit area to the supplied Handler. The selected row is tracked only by the index field, which
 * selectPosition sets. The adapter never refreshes itself, so a new selection shows only once the
 * list redraws its rows. Each edit tap sends a message with what set to 2 and arg1 set to the row
 * position, and the Handler's owner decides what to do with it.
 */
package com.alrono.YunGJSH.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrono.YunGJSH.R;
import com.alrono.YunGJSH.bean.AddressListItemInfo;

import java.util.List;

/**
 * 类名: AddressManageAdapter<br/>
 * 类描述：地址管理列表适配器
 */
public class AddressManageAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Shared by every getView call and overwritten on each one, so after a bind it refers to the
	 * most recently bound row.
	 */
	private ViewHolder holder;
	private List<AddressListItemInfo> infos;
	private Handler mHandler;
	/**
	 * Starts at 0, so the first row shows as selected until selectPosition is called; a value
	 * outside 0..count-1 leaves every row unselected.
	 */
	private int index = 0;

	public AddressManageAdapter(Context context, List<AddressListItemInfo> data, Handler handler) {
		super();
		mContext = context;
		mHandler = handler;
		infos = data;
	}

	// 设置选中位置
	public void selectPosition(int position) {
		index = position;
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the AddressListItemInfo at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bj_addressmanage, null, false);
			holder.receiveName = (TextView) convertView.findViewById(R.id.tv_username);
			holder.address = (TextView) convertView.findViewById(R.id.tv_useraddress);
			holder.phone = (TextView) convertView.findViewById(R.id.tv_userphone);
			holder.llAddAddress = (LinearLayout) convertView.findViewById(R.id.ll_editaddress);
			holder.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (index == position) {
			holder.iv_state.setImageResource(R.drawable.address_select1);
		} else {
			holder.iv_state.setImageResource(R.drawable.address_select2);
		}
		holder.receiveName.setText(infos.get(position).getName());
		holder.address.setText(infos.get(position).getAddress());
		holder.phone.setText(infos.get(position).getPhone());
		// A new listener is attached on every bind so the captured position follows the row after
		// recycling.
		holder.llAddAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = mHandler.obtainMessage();
				msg.what = 2;
				msg.arg1 = position;
				mHandler.sendMessage(msg);
			}
		});
		return convertView;
	}

	class ViewHolder {
		private TextView receiveName, address, phone;
		private LinearLayout llAddAddress;
		private ImageView iv_state;
	}
}
