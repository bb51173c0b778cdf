package com.alrono.YunGJSH.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.alrono.YunGJSH.R;
import com.alrono.YunGJSH.Urlset.Urlset;
import com.alrono.YunGJSH.tool.DensityUtil;
import com.alrono.YunGJSH.tool.Tools;

import java.util.List;

/**
 * 类名: BuyFoodTypeAdapter<br/>
 * 类描述：购买界面类型列表
 */
public class BuyFoodTypeAdapter extends BaseAdapter {

	private Context context;
	private List<String> serviList;
	private int num;
	/**
	 * Defaults to 0 so the first tile starts highlighted; setSelectItem(-1) clears every
	 * highlight.
	 */
	private int selectItem = 0;
	private int width;
	private ImageLoader loader;
	private SharedPreferences dSp;
	private Tools tools;

	public BuyFoodTypeAdapter(int num, Context context, int width, List<String> serviList, ImageLoader loader, SharedPreferences spPreferences, Tools tools) {
		this.context = context;
		this.num = num;
		this.width = width;
		this.serviList = serviList;
		this.loader = loader;
		this.dSp = spPreferences;
		this.tools = tools;
	}

	@Override
	public int getCount() {
		return serviList.size();
	}

	@Override
	public Object getItem(int position) {
		return serviList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_buyfood_type, null);
			vh.tvName = (TextView) convertView.findViewById(R.id.tv_type);
			vh.llBg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
			vh.iv = (NetworkImageView) convertView.findViewById(R.id.iv_title);
			vh.ivGreen = (ImageView) convertView.findViewById(R.id.iv_greenarraw);
			// Example: width 1080px at density 3 gives 40dp = 120px, so (1080 - 120) / 4 = 240px
			// per tile. The width is set only at inflation, and recycled tiles keep it.
			int dip2px = DensityUtil.dip2px(context, 40);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vh.llBg.getLayoutParams();
			lp.width = (width - dip2px) / 4;
			vh.llBg.setLayoutParams(lp);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		String ser = serviList.get(position);
		// The entry stored under the service id is comma-separated: field 0 is the label and field
		// 2 the icon key. An empty entry, or an empty icon key, leaves the cell blank.
		String str = this.dSp.getString(ser, "");
		// Cleared before the lookup so a recycled tile does not keep the previous service's label
		// or icon.
		vh.tvName.setText("");
		vh.iv.setImageUrl(null, this.loader);
		if (!"".equals(str)) {
			// Reading split[2] needs at least three comma-separated fields in a non-empty entry.
			String[] split = str.split(",");
			vh.tvName.setText(split[0]);
			// 规格图标
			String icon = split[2];
			icon = tools.getImageUrl("", icon, "1");
			if (!"".equals(icon)) {
				vh.iv.setImageUrl(icon, this.loader);
			}
		}
		// Both conditions must hold; a matching position under a different curI renders
		// unselected.
		if (position == selectItem && this.num == Urlset.curI) {
			vh.llBg.setBackgroundResource(R.drawable.buyfood_conor_select);
			vh.ivGreen.setVisibility(View.VISIBLE);
		} else if (selectItem == -1) {
			vh.llBg.setBackgroundResource(R.drawable.buyfood_conor_unselect);
			vh.ivGreen.setVisibility(View.INVISIBLE);
		} else {
			vh.llBg.setBackgroundResource(R.drawable.buyfood_conor_unselect);
			vh.ivGreen.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * Does not redraw; the list has to rebind its rows before the new highlight appears.
	 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	class ViewHolder {
		TextView tvName;
		LinearLayout llBg;
		ImageView ivGreen;
		NetworkImageView iv;
	}
}
