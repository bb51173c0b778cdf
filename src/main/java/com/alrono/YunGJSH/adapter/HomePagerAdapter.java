/*
 * Pager adapter over a fixed list of ready views: each page is the view at its position, added to
 * the container when shown and removed when dropped. The view itself serves as the page key, so
 * isViewFromObject is a reference check.
 */
package com.alrono.YunGJSH.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 类名: HomePagerAdapter<br/>
 * 类描述：以现成 View 为页的翻页适配器
 */
public class HomePagerAdapter extends PagerAdapter {
	private List<? extends View> views;

	public HomePagerAdapter(List<? extends View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
