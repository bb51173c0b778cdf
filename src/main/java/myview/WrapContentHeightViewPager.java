/*
 * Each page that is currently attached is measured with unbounded height at the pager's width
 * spec, and the pager then takes exactly the largest result; pages the adapter has not attached
 * are not counted.
 */
package myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 类名: WrapContentHeightViewPager<br/>
 * 类描述：高度取最高一页的 ViewPager
 */
public class WrapContentHeightViewPager extends ViewPager {

	public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 先按原尺寸测量，使各页加入，再取最高一页
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height = Math.max(height, child.getMeasuredHeight());
		}
		// With no pages the height stays 0 and the pager collapses.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
