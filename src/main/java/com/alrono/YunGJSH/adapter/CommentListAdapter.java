/*
 * Binds comments to rows: nickname, formatted time, text, a star rating, photos and an avatar. The
 * stars are reset to five empty images and then the first N are filled. Photos go into
 * NetworkImageViews that already exist as children of ll_photos, one per image index, because the
 * adapter adds no views of its own. Every field a recycled row could carry over (stars, photos,
 * avatar) is reset before it is filled.
 */
package com.alrono.YunGJSH.adapter;

import android.content.Context;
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
import com.alrono.YunGJSH.bean.Comment;
import com.alrono.YunGJSH.tool.MyLog;
import com.alrono.YunGJSH.tool.Tools;

import java.util.List;

import myview.CircleImageView;

/**
 * 类名: CommentListAdapter<br/>
 * 类描述：评论列表适配器
 */
public class CommentListAdapter extends BaseAdapter {

	private List<Comment> list;
	private Context context;
	private ImageLoader imageLoader;
	private Tools tools;

	public CommentListAdapter(List<Comment> list, Context context, ImageLoader imageLoader, Tools tools) {
		super();
		this.list = list;
		this.context = context;
		this.imageLoader = imageLoader;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_convenient_info, null);
			mHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			mHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			mHolder.tv_contents = (TextView) convertView.findViewById(R.id.tv_contents);
			mHolder.iv_icon = (CircleImageView) convertView.findViewById(R.id.iv_icon);
			mHolder.ll_photos = (LinearLayout) convertView.findViewById(R.id.ll_photos);
			mHolder.ll_stars = (LinearLayout) convertView.findViewById(R.id.ll_stars);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		Comment comment = list.get(position);
		starInit(mHolder.ll_stars);
		// The rating text is parsed as a double and truncated, so "3.5" fills 3 stars. Non-numeric
		// text throws NumberFormatException, and the value must not exceed the number of star
		// children.
		int numstar = (int) Double.parseDouble(comment.getStar());
		if (numstar != 0) {
			starNumbers(numstar, mHolder.ll_stars);
		}
		mHolder.tv_name.setText(comment.getNickname());
		mHolder.tv_time.setText(Tools.getStrData(comment.getTime(), "yyyy-MM-dd HH:mm"));
		mHolder.tv_contents.setText(comment.getContent());
		// Hidden by default and shown only when the first image entry is non-empty.
		mHolder.ll_photos.setVisibility(View.GONE);
		// 评论图片
		String[] imageurl = comment.getImage();
		MyLog.logMesg("length:" + imageurl.length);
		// A recycled row drops the previous comment's photos first.
		for (int i = 0; i < mHolder.ll_photos.getChildCount(); i++) {
			((NetworkImageView) mHolder.ll_photos.getChildAt(i)).setImageUrl(null, imageLoader);
		}
		// Only the first entry decides; if it is empty, later entries are not shown. The array
		// needs at least one element.
		if (!"".equals(imageurl[0])) {
			mHolder.ll_photos.setVisibility(View.VISIBLE);
			// Image i goes into child i, so the count of non-empty URLs at any index must stay
			// below the number of children in ll_photos.
			for (int i = 0; i < imageurl.length; i++) {
				if (imageurl[i] != null && !"".equals(imageurl[i])) {
					String imageUrl = tools.getImageUrl("", imageurl[i], "1");
					NetworkImageView niv = (NetworkImageView) mHolder.ll_photos.getChildAt(i);
					niv.setImageUrl(imageUrl, imageLoader);
				}
			}
		}
		// The default avatar is set first so a row without a logo does not keep the previous
		// comment's avatar.
		mHolder.iv_icon.setImageResource(R.drawable.icon_default_bg1);
		String logo = comment.getLogo();
		if (logo != null && !"".equals(logo)) {
			logo = tools.getImageUrl("", logo, "1");
			mHolder.iv_icon.setImageUrl(logo, imageLoader);
		}
		return convertView;
	}

	// 星星的数量
	public void starNumbers(int i, LinearLayout ll_star) {
		// Fills the first i children, so i must not exceed the child count of ll_star.
		for (int j = 0; j < i; j++) {
			((ImageView) ll_star.getChildAt(j)).setImageResource(R.drawable.star1);
		}
	}

	// 星星的初始化
	public void starInit(LinearLayout ll_star) {
		// Assumes ll_star has at least five ImageView children.
		for (int j = 0; j < 5; j++) {
			((ImageView) ll_star.getChildAt(j)).setImageResource(R.drawable.star);
		}
	}

	class ViewHolder {
		private CircleImageView iv_icon;
		private TextView tv_name, tv_time, tv_contents;
		private LinearLayout ll_photos, ll_stars;
	}
}
