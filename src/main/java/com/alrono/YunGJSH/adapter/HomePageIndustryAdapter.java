/*
 * Adds nothing to HomePagerAdapter; it only narrows the constructor to a List of View.
 */
package com.alrono.YunGJSH.adapter;

import android.view.View;

import java.util.List;

/**
 * 类名: HomePageIndustryAdapter<br/>
 * 类描述：采购服务类型分页，每页一个 GridView
 */
public class HomePageIndustryAdapter extends HomePagerAdapter {

	public HomePageIndustryAdapter(List<View> views) {
		super(views);
	}
}
