/*
 * Adds pull-to-refresh and load-more to a ListView by tracking raw touch Y in dispatchTouchEvent.
 * A downward drag at the top grows the header content by the dragged pixels, while an upward drag
 * at the last row only counts distance. On release, a pull past PULL_DISTANCE calls onRefresh, or
 * else a push past it calls onLoadMore if the footer is attached, and then the header collapses.
 * The owner resets the hints with stopRefresh and stopLoadMore once loading ends.
 */
package myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrono.YunGJSH.R;

/**
 * 类名: XListView<br/>
 * 类描述：下拉刷新、上拉或点击底部加载更多的列表；表头占第 0 行
 */
public class XListView extends ListView {
	// 拉动超过此距离（像素）松手后触发
	private static final int PULL_DISTANCE = 100;
	private IXListViewListener listener;
	private View header, headerContent, footer;
	private TextView headerHint, headerTime, footerHint;
	/**
	 * pull is the header height grown during this gesture and push is the upward distance at the
	 * bottom; both reset on down and on release.
	 */
	private float lastY;
	private float pull, push;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		addHeaderView(header, null, false);
		footer = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	// 底部“查看更多”行，点击后经 OnItemClickListener 加载下一页
	public void setPullLoadEnable(boolean enable) {
		if (enable) {
			addFooterView(footer);
		} else {
			removeFooterView(footer);
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText(getContext().getString(R.string.xlistview_header_last_time) + time);
	}

	public void stopRefresh() {
		headerHint.setText(R.string.xlistview_header_hint_normal);
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	private void setHeaderHeight(int height) {
		headerContent.getLayoutParams().height = height;
		headerContent.requestLayout();
	}

	// 表头高度为 0 时，第一行商品在顶端也算到顶
	private boolean atTop() {
		return getFirstVisiblePosition() <= 1 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pull = 0;
			push = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Once pulling has started, upward moves shrink the header but never below 0: moves of
			// +150 then -80 leave a 70 px header.
			if (atTop() && (pull > 0 || dy > 0)) {
				pull = Math.max(0, pull + dy);
				setHeaderHeight((int) pull);
				headerHint.setText(pull > PULL_DISTANCE ? R.string.xlistview_header_hint_ready
						: R.string.xlistview_header_hint_normal);
			} else if (getLastVisiblePosition() == getCount() - 1 && dy < 0) {
				// push only grows, so moving back down within the same gesture still triggers load
				// more.
				push -= dy;
				footerHint.setText(push > PULL_DISTANCE ? R.string.xlistview_footer_hint_ready
						: R.string.xlistview_footer_hint_normal);
			}
			break;
		default:
			// Up, cancel and any other action end the gesture, and a refresh takes priority over
			// load more.
			if (listener != null && pull > PULL_DISTANCE) {
				headerHint.setText(R.string.xlistview_header_hint_loading);
				listener.onRefresh();
			} else if (listener != null && push > PULL_DISTANCE && getFooterViewsCount() > 0) {
				listener.onLoadMore();
			}
			if (pull > 0) {
				setHeaderHeight(0);
			}
			pull = 0;
			push = 0;
			break;
		}
		// The event always goes on to ListView, so normal scrolling and clicks keep working
		// alongside the tracking.
		return super.dispatchTouchEvent(ev);
	}
}
