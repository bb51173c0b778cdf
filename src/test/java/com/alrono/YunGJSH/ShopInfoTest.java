/*
 * Tests the shop info screen and its full comment list under Robolectric, with native graphics so
 * that a drawn avatar's pixels can be read. shopInfo() reaches the screen the way a user does: it
 * opens the procurement screen, clicks the shop link and starts the intent that click produced. It
 * returns only once both the comment list and the shop name are filled. resId turns a view into
 * the drawable resource it shows, for checking dots, arrows, stars and avatars. banners()
 * snapshots live threads so the last test can see a banner thread start with one screen and end
 * when that screen is destroyed.
 */
package com.alrono.YunGJSH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alrono.YunGJSH.activity.caigou.CommentList;
import com.alrono.YunGJSH.activity.caigou.DistributionClassify;
import com.alrono.YunGJSH.activity.caigou.ShopInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 7 and 8, reached from the procurement screen's shop link. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopInfoTest extends AppTest {

	private ShopInfo shopInfo() {
		DistributionClassify shop = open(launch(), 0, 0, DistributionClassify.class);
		shop.findViewById(R.id.tv_shopinfo).performClick();
		ShopInfo info = start(shadowOf(shop).getNextStartedActivity(), ShopInfo.class);
		// Waits on both the adapter and the name, so no assertion runs while half of the screen's
		// data is still missing.
		waitFor(() -> ((ListView) info.findViewById(R.id.lv_comment)).getAdapter() != null && text(info, R.id.tv_shopname).length() > 0);
		return info;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int resId(View view) {
		// An ImageView is judged by its drawable and any other view by its background, as the dots
		// are plain views and the arrows, stars and avatars are images.
		return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsTheShopTurnsTheBannerTogglesTheIntroAndCalls() {
		ShopInfo info = shopInfo();
		assertEquals("鲜丰配送", text(info, R.id.tv_shopname));
		assertEquals("营业时间：00:00-24:00", text(info, R.id.tv_time));
		assertEquals("城东路 8 号", text(info, R.id.tv_address));
		// The header shows 7 comments while the embedded list below holds only 2 rows; all 7
		// appear only in CommentList.
		assertEquals("网友点评(7)", text(info, R.id.tv_commnum));
		ListView comments = (ListView) info.findViewById(R.id.lv_comment);
		assertEquals(2, comments.getAdapter().getCount());
		// inside the scroll view the list is as tall as all its rows
		waitFor(() -> comments.getChildCount() == 2);

		LinearLayout dots = (LinearLayout) info.findViewById(R.id.ll_dots);
		assertEquals(3, dots.getChildCount());
		assertEquals(R.drawable.dot_focus, resId(dots.getChildAt(0)));
		// The pager turns on its own, and once it reaches item 1 the focus dot moves from the
		// first dot to the second.
		waitFor(() -> ((ViewPager) info.findViewById(R.id.vp_adver)).getCurrentItem() == 1);
		assertEquals(R.drawable.dot_unfocus, resId(dots.getChildAt(0)));
		assertEquals(R.drawable.dot_focus, resId(dots.getChildAt(1)));

		TextView intro = (TextView) info.findViewById(R.id.tv_intro);
		assertEquals(View.VISIBLE, info.findViewById(R.id.ll_info).getVisibility());
		assertEquals(2, intro.getMaxLines());
		// Each click on ll_info toggles the intro between 2 and 10 lines, and the arrow turns up
		// when open and back down when closed.
		info.findViewById(R.id.ll_info).performClick();
		assertEquals(10, intro.getMaxLines());
		assertEquals(R.drawable.all_arrow_up, resId(info.findViewById(R.id.iv_info)));
		info.findViewById(R.id.ll_info).performClick();
		assertEquals(2, intro.getMaxLines());
		assertEquals(R.drawable.all_arrow_bottom, resId(info.findViewById(R.id.iv_info)));

		info.findViewById(R.id.ll_call).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
		// The call goes to the shop's number, and only after the confirm dialog's sure button is
		// pressed.
		assertEquals("tel:02088880001", shadowOf(info).getNextStartedActivity().getData().toString());
	}

	@Test
	public void allCommentsPageByPageWithStarsPhotosAndAvatars() throws Exception {
		ShopInfo info = shopInfo();
		info.findViewById(R.id.llComments).performClick();
		CommentList comments = start(shadowOf(info).getNextStartedActivity(), CommentList.class);
		ListView list = (ListView) comments.findViewById(R.id.lv_comment);
		// The first load brings 5 rows; selecting the last one, index 4, makes the list fetch the
		// next page, giving 7 in all.
		waitFor(() -> list.getAdapter().getCount() == 5);
		list.setSelection(4);
		waitFor(() -> list.getAdapter().getCount() == 7);

		View withPhotos = list.getAdapter().getView(0, null, list);
		assertEquals("老王面馆", ((TextView) withPhotos.findViewById(R.id.tv_name)).getText());
		LinearLayout photos = (LinearLayout) withPhotos.findViewById(R.id.ll_photos);
		assertEquals(View.VISIBLE, photos.getVisibility());
		LinearLayout stars = (LinearLayout) withPhotos.findViewById(R.id.ll_stars);
		// Row 0's fifth star is star1 while row 1's fifth is star and its fourth is star1, so the
		// two rows differ at the last star.
		assertEquals(R.drawable.star1, resId(stars.getChildAt(4)));

		View without = list.getAdapter().getView(1, null, list);
		assertEquals(View.GONE, without.findViewById(R.id.ll_photos).getVisibility());
		stars = (LinearLayout) without.findViewById(R.id.ll_stars);
		assertEquals(R.drawable.star1, resId(stars.getChildAt(3)));
		assertEquals(R.drawable.star, resId(stars.getChildAt(4)));
		View avatar = without.findViewById(R.id.iv_icon);
		assertEquals(R.drawable.icon_default_bg1, resId(avatar));
		// the first row again, for a comment with one photo
		list.getAdapter().getView(3, withPhotos, list);
		assertNull(imageUrl(photos.getChildAt(1)));
		// avatar is still row 1's icon; it is laid out at 40x40 and drawn so that its shape can be
		// read from pixels.
		avatar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
		avatar.layout(0, 0, 40, 40);
		Bitmap round = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		avatar.draw(new Canvas(round));
		// (1,1) lies about 26.9 px from the centre (20,20), past the radius of 20, so a
		// transparent corner and an opaque centre show the image is cut to a circle.
		assertEquals(0, Color.alpha(round.getPixel(1, 1)));
		assertEquals(255, Color.alpha(round.getPixel(20, 20)));
		// Row 6 is the last of the 7 and came only with the second page.
		assertEquals("湘菜坊", ((TextView) list.getAdapter().getView(6, null, list).findViewById(R.id.tv_name)).getText());
	}

	// the threads that turn banners
	private static Set<Thread> banners() {
		Set<Thread> threads = new HashSet<>();
		Thread.getAllStackTraces().forEach((thread, stack) -> {
			// Any thread whose stack has a frame in a nested or anonymous class of ShopInfo
			// counts, which is how the banner thread is told apart.
			if (Arrays.stream(stack).anyMatch(e -> e.getClassName().startsWith(ShopInfo.class.getName() + "$"))) {
				threads.add(thread);
			}
		});
		return threads;
	}

	@Test
	public void leavingCancelsTheRequestsAndStopsTheBanner() {
		// Starts ShopInfo directly with a did extra, bypassing the launch path that shopInfo()
		// takes.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopInfo.class).putExtra("did", "1");
		ShopInfo left;
		// Holding the server's monitor keeps its answers waiting, since the server handles each
		// request under that same monitor, until this screen is destroyed.
		synchronized (server) { // the server answers once the screen is left
			left = Robolectric.buildActivity(ShopInfo.class, intent).setup().destroy().get();
		}
		// Taken after the first screen is gone, so any banner thread that appears later belongs to
		// the second screen.
		Set<Thread> before = banners();
		ActivityController<ShopInfo> open = Robolectric.buildActivity(ShopInfo.class, intent).setup();
		waitFor(() -> ((ListView) open.get().findViewById(R.id.lv_comment)).getAdapter() != null && banners().size() > before.size());
		// The first screen got its answers only after it was destroyed, so it shows no name and no
		// comment adapter.
		assertEquals("", text(left, R.id.tv_shopname));
		assertNull(((ListView) left.findViewById(R.id.lv_comment)).getAdapter());
		open.destroy();
		// Passes once no banner thread is left that was not there before the second screen opened.
		waitFor(() -> before.containsAll(banners()));
	}
}
