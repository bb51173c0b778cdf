/*
 * Shows goods rows with add and reduce controls that keep a cart in SharedPreferences. Each goods
 * id maps to an entry "num,typeId,name,price,imageKey,sku", and the running total is kept as the
 * float "totleprice". Each tap also updates two outside TextViews showing the total price and the
 * total count. The totals build up only if totlePriceEditor writes to spTotlePrice and editor
 * writes to spGoodsList, because the code reads from one of each pair and saves through the other.
 */
package com.alrono.YunGJSH.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.alrono.YunGJSH.R;
import com.alrono.YunGJSH.bean.GoodsItemBean;
import com.alrono.YunGJSH.tool.MyLog;
import com.alrono.YunGJSH.tool.Tools;

import java.util.List;

/**
 * 类名: GoodsItemAdapter3<br/>
 * 类描述：商品列表适配器
 */
public class GoodsItemAdapter3 extends BaseAdapter {

	private Context mContext;
	private List<GoodsItemBean> mList;
	private ImageLoader loader;
	private String typeId;
	private SharedPreferences.Editor editor;
	private TextView tvTotlePrice, tvTotleNum;
	private SharedPreferences spGoodsList, spTotlePrice;
	private SharedPreferences.Editor totlePriceEditor;
	private String process;
	private Tools tools;

	public GoodsItemAdapter3(Context mContext, List<GoodsItemBean> mList, ImageLoader loader, SharedPreferences.Editor editor,
			SharedPreferences.Editor totlePriceEditor, String typeId, SharedPreferences spEditor, SharedPreferences spTotlePrice,
			TextView tvTotlePrice, TextView tvTotleNum, String process, Tools tools) {
		this.mContext = mContext;
		this.mList = mList;
		this.loader = loader;
		this.editor = editor;
		this.totlePriceEditor = totlePriceEditor;
		this.typeId = typeId;
		this.tvTotlePrice = tvTotlePrice;
		this.spGoodsList = spEditor;
		this.spTotlePrice = spTotlePrice;
		this.tvTotleNum = tvTotleNum;
		this.process = process;
		this.tools = tools;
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods3, null);
			holder.ivGoods = (NetworkImageView) convertView.findViewById(R.id.iv_goods);
			holder.tvGoodsName = (TextView) convertView.findViewById(R.id.tv_goodsname);
			holder.tvGoodsNum = (TextView) convertView.findViewById(R.id.tv_goodsnum);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
			holder.llAdd = (LinearLayout) convertView.findViewById(R.id.ll_add);
			holder.llReduce = (LinearLayout) convertView.findViewById(R.id.ll_reduce);
			holder.llNum = (LinearLayout) convertView.findViewById(R.id.ll_goodsnum);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ViewHolder finalHolder = holder;
		GoodsItemBean gIBean = mList.get(position);
		final String id = gIBean.getId();
		// Reset to "0" before the cache lookup so a recycled row does not show the previous goods'
		// count.
		holder.tvGoodsNum.setText("0");
		String cache = spGoodsList.getString(id, "");
		if (cache != null && !"".equals(cache)) {
			// Field 0 is the count and field 1 the type id. A goods saved under another type shows
			// 0 here.
			String[] split = cache.split(",");
			if (split[1].equals(typeId)) {
				holder.tvGoodsNum.setText(split[0]);
			}
		}
		final String name = gIBean.getName();
		holder.tvGoodsName.setText(name);
		final String price = gIBean.getPrice();
		final String sku = gIBean.getSku();
		holder.tvPrice.setText("￥" + price + "/" + sku);
		// Takes the first image key, so getImage() must return a non-empty array.
		final String imageKey = gIBean.getImage()[0];
		if (imageKey != null && !"".equals(imageKey)) {
			String imageUrl = tools.getImageUrl("", imageKey, "2");
			holder.ivGoods.setImageUrl(imageUrl, loader);
		}
		holder.llAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The row's count is read back from its TextView, so the displayed text is what
				// each tap builds on.
				String strNum = finalHolder.tvGoodsNum.getText().toString();
				int num = Integer.parseInt(strNum);
				num++;
				String strTotleNum = tvTotleNum.getText().toString();
				// tvTotleNum must hold integer text, or parseInt throws.
				tvTotleNum.setText((Integer.parseInt(strTotleNum) + 1) + "");
				finalHolder.tvGoodsNum.setText(num + "");
				// Example: a stored total of 12.5 plus price "3.5" gives 16.0, which is saved back
				// and shown formatted.
				float totalPrice = spTotlePrice.getFloat("totleprice", 0);
				totalPrice += Float.parseFloat(price);
				tvTotlePrice.setText("￥" + tools.formatNumber00(null, totalPrice + ""));
				totlePriceEditor.putFloat("totleprice", totalPrice);
				totlePriceEditor.commit();
				MyLog.logMesg("id::::" + id);
				// The whole entry is rewritten on each tap with the new count; commit writes
				// synchronously.
				editor.putString(id, num + "," + typeId + "," + name + "," + price + "," + imageKey + "," + sku);
				editor.commit();
			}
		});
		holder.llReduce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String strNum = finalHolder.tvGoodsNum.getText().toString();
				int num = Integer.parseInt(strNum);
				// Reduce at 0 does nothing, so neither this row's count nor the totals change.
				if (num > 0) {
					num--;
					finalHolder.tvGoodsNum.setText(num + "");
					float totalPrice = spTotlePrice.getFloat("totleprice", 0);
					totalPrice -= Float.parseFloat(price);
					tvTotlePrice.setText("￥" + tools.formatNumber00(null, totalPrice + ""));
					String strTotleNum = tvTotleNum.getText().toString();
					tvTotleNum.setText((Integer.parseInt(strTotleNum) - 1) + "");
					totlePriceEditor.putFloat("totleprice", totalPrice);
					totlePriceEditor.commit();
					if (num != 0) {
						editor.putString(id, num + "," + typeId + "," + name + "," + price + "," + imageKey + "," + sku);
						editor.commit();
					} else {
						// The entry is removed at zero, so a later bind finds no cache and shows
						// 0.
						editor.remove(id);
						editor.commit();
					}
				}
			}
		});
		// An empty listener, so taps on the count area do nothing.
		holder.llNum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return convertView;
	}

	class ViewHolder {
		NetworkImageView ivGoods;
		TextView tvGoodsName;
		private TextView tvGoodsNum;
		TextView tvPrice;
		LinearLayout llAdd;
		LinearLayout llReduce;
		LinearLayout llNum;
	}
}
