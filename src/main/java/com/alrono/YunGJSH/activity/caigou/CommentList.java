/*
 * Lists a distributor's reviews page by page: onCreate sends the first request, and each scroll
 * that reaches the last row asks for the next one. Pages are appended to one list shared with
 * CommentListAdapter. The loading flag keeps one request in flight at a time, and hasMore stops
 * paging once a short or empty page arrives.
 */
package com.alrono.YunGJSH.activity.caigou;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.alrono.YunGJSH.R;
import com.alrono.YunGJSH.adapter.CommentListAdapter;
import com.alrono.YunGJSH.bean.Comment;
import com.alrono.YunGJSH.helper.ActivityManage;
import com.alrono.YunGJSH.helper.NewsImageCache;
import com.alrono.YunGJSH.helper.SingleRequestQueue;
import com.alrono.YunGJSH.tool.Tools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//全部点评，滑到底部时加载下一页
public class CommentList extends Activity implements View.OnClickListener, AbsListView.OnScrollListener {
	/**
	 * Page size, sent as nums and used to judge whether another page may exist.
	 */
	private static final int NUMS = 5;
	private List<Comment> list = new ArrayList<Comment>();
	private CommentListAdapter adapter;
	private RequestQueue queue;
	private Tools tools;
	private String did;
	/**
	 * The page to request next, counted from 1; it advances only after a page is appended.
	 */
	private int curPage = 1;
	private boolean loading, hasMore = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_list);
		ActivityManage.getInstance().addActivity(this);
		queue = SingleRequestQueue.getRequestQueue(this);
		tools = Tools.getInstance(this);
		did = getIntent().getStringExtra("did");
		findViewById(R.id.ll_backpage).setOnClickListener(this);
		ListView lvComment = (ListView) findViewById(R.id.lv_comment);
		adapter = new CommentListAdapter(list, this, new ImageLoader(queue, NewsImageCache.getInstance(this)), tools);
		lvComment.setAdapter(adapter);
		lvComment.setOnScrollListener(this);
		load();
	}

	private void load() {
		// Set before sending so that scroll events during the request don't send the same page
		// again.
		loading = true;
		queue.add(new StringRequest(tools.signUrl("/distribute/evaluatelist", "did=" + did, "page=" + curPage,
				"nums=" + NUMS), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					int result = jsonObject.getJSONObject("info").getInt("result");
					// 没有 data 表示已无更多点评
					if (result == 0 && jsonObject.has("data")) {
						List<Comment> page = com.alibaba.fastjson.JSONArray.parseArray(jsonObject.getString("data"), Comment.class);
						list.addAll(page);
						adapter.notifyDataSetChanged();
						curPage++;
						// A full page means there may be more: 5 rows keeps paging, while 3 rows
						// stops it.
						hasMore = page.size() == NUMS;
					} else {
						// A nonzero result or a reply without data ends paging for this screen.
						hasMore = false;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Cleared after the catch so a malformed reply doesn't block later loads.
				loading = false;
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network error leaves hasMore and curPage unchanged, so the next scroll to the
				// end asks for the same page again.
				loading = false;
			}
		}));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Loads when the last row is visible: with 5 rows, first 2 and 3 visible, 2 + 3 >= 5. The
		// totalItemCount > 0 check leaves the first load to onCreate.
		if (!loading && hasMore && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			load();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance().removeActivity(this);
	}
}
