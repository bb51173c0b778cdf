/*
 * Draws a Volley network image clipped to a circle centred in the view, with its diameter set by
 * the shorter side; a 200×100 view shows a circle of radius 50 at (100, 50).
 */
package myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * 类名: CircleImageView<br/>
 * 类描述：圆形的网络图片
 */
public class CircleImageView extends NetworkImageView {
	private Path path = new Path();

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 直接设置的图片作为默认图，没有图片地址时不被清掉
	@Override
	public void setImageResource(int resId) {
		setDefaultImageResId(resId);
		super.setImageResource(resId);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The path is rebuilt on every draw so the circle follows the view's current size.
		path.reset();
		path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.clipPath(path);
		super.onDraw(canvas);
	}
}
