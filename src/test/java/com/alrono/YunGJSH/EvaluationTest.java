/*
 * Tests Launch's purchase-orders entry and the ServeEvaluation rating screen against StubServer.
 * The order-list test reads rows from the dialog's adapter, including a reused row view. The
 * rating test fills photo slots through the choice dialog, a picker result and a crop result
 * answered with a generated bitmap. It then submits and checks the stored comment, and that each
 * uploaded image can be fetched back as JPEG. The last test checks that empty text, zero stars or
 * no network send nothing.
 */
package com.alrono.YunGJSH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alrono.YunGJSH.activity.Launch;
import com.alrono.YunGJSH.activity.caigou.ServeEvaluation;
import com.alrono.YunGJSH.Urlset.Urlset;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9 and 10: the purchase orders list and rating an order with photos. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EvaluationTest extends AppTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void purchaseOrdersShowTheirStatesAndMoney() throws Exception {
		// Entry 1 opens a dialog that lists the purchase orders; its rows come over the network,
		// so the test waits for the dialog.
		Launch launch = launch();
		tap((ListView) launch.findViewById(R.id.list_view), 1);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// The server starts with four purchase orders; ProcurementTest sees a fifth after it
		// submits one.
		assertEquals(4, list.getAdapter().getCount());
		View done = list.getAdapter().getView(0, null, list);
		assertEquals("鲜丰配送", text(done, R.id.tv_name));
		assertEquals("(蔬菜)", text(done, R.id.tv_type));
		assertEquals("已完成", text(done, R.id.tv_state));
		assertEquals("￥35.50", text(done, R.id.tv_money));
		assertEquals("待付款", text(list.getAdapter().getView(1, null, list), R.id.tv_state));
		View replied = list.getAdapter().getView(2, null, list);
		assertEquals("配送中", text(replied, R.id.tv_state));
		assertEquals("￥58.50", text(replied, R.id.tv_money));
		// the first row again, for an order with no image
		View paid = list.getAdapter().getView(3, done, list);
		// Reusing row 0's view checks that the state text is cleared and the image address reset
		// to null rather than kept from the earlier order.
		assertEquals("", text(paid, R.id.tv_state));
		assertEquals(View.VISIBLE, paid.findViewById(R.id.iv_state).getVisibility());
		assertNull(imageUrl(paid.findViewById(R.id.iv_activity)));
	}

	// taps a photo slot, picks camera (0) or gallery (1), and answers the picker and the crop
	private void addPhoto(ServeEvaluation rating, int slot, int source) throws Exception {
		// A click on a photo slot shows the source choice dialog, and tapping a row there starts
		// the picker for a result.
		rating.findViewById(slot).performClick();
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		tap(choice.getListView(), source);
		Intent picker = shadowOf(rating).getNextStartedActivityForResult().intent;
		if (source == 0) {
			// The camera answer carries no data, so the test first writes a file at the evapic
			// path under Urlset.cacheFile.
			try (FileOutputStream out = new FileOutputStream(new File(Urlset.cacheFile + "/evapic/evapic"))) {
				out.write(1);
			}
			shadowOf(rating).receiveResult(picker, Activity.RESULT_OK, null);
		} else {
			// The gallery answer carries the chosen image's address as the intent data.
			shadowOf(rating).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/photo.jpg")));
		}
		Intent crop = shadowOf(rating).getNextStartedActivityForResult().intent;
		// Either source leads to the crop action, and its "data" extra returns a solid 150×150
		// bitmap as the cropped photo.
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		photo.eraseColor(0xff2ead5b);
		shadowOf(rating).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
	}

	@Test
	public void ratingWithTwoPhotosReachesTheServer() throws Exception {
		// Entry 1, row 0 is order 501, as the stored comment's order_id confirms.
		ServeEvaluation rating = open(launch(), 1, 0, ServeEvaluation.class);
		addPhoto(rating, R.id.iv1, 1);
		assertEquals(View.VISIBLE, rating.findViewById(R.id.iv2).getVisibility());
		addPhoto(rating, R.id.iv2, 0);
		assertEquals(View.VISIBLE, rating.findViewById(R.id.iv3).getVisibility());
		// the camera for the third slot is cancelled, then the first photo is replaced
		rating.findViewById(R.id.iv3).performClick();
		tap(ShadowAlertDialog.getLatestAlertDialog().getListView(), 0);
		// The cancelled camera leaves the third slot empty, and replacing the first photo does not
		// add one, so two images reach the server.
		shadowOf(rating).receiveResult(shadowOf(rating).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		addPhoto(rating, R.id.iv1, 1);
		((RatingBar) rating.findViewById(R.id.rb_eva_taste)).setRating(4);
		// The score label follows the rating bar as a whole number.
		assertEquals("4", ((TextView) rating.findViewById(R.id.tv_taste_score)).getText().toString());
		((EditText) rating.findViewById(R.id.et_content)).setText("送货及时");
		rating.findViewById(R.id.btn_submit).performClick();
		// The screen finishes once the server has accepted the comment.
		waitFor(rating::isFinishing);

		JSONObject comment = server.data().getJSONArray("comments").getJSONObject(0);
		assertEquals("501", comment.getString("order_id"));
		assertEquals("4", comment.getString("star"));
		assertEquals("送货及时", comment.getString("content"));
		// The nickname is the merchant name the session set, the same value LaunchTest reads from
		// Urlset.mername.
		assertEquals("云家小馆", comment.getString("nickname"));
		JSONArray images = comment.getJSONArray("image");
		assertEquals(2, images.size());
		for (Object key : images) {
			// Each stored key is fetched back through getImageUrl; JPEG data begins with the bytes
			// FF D8, so the cropped bitmap was uploaded as JPEG.
			try (InputStream in = new URL(tools.getImageUrl("", (String) key, "1")).openStream()) {
				byte[] jpeg = in.readAllBytes();
				assertTrue(jpeg[0] == (byte) 0xff && jpeg[1] == (byte) 0xd8);
			}
		}
	}

	@Test
	public void emptyTextNoStarsOrNoNetworkSendNothing() {
		ServeEvaluation rating = open(launch(), 1, 0, ServeEvaluation.class);
		// One blank submit raises both the empty-text and the zero-score messages, so exactly two
		// toasts appear.
		rating.findViewById(R.id.btn_submit).performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.showedToast("您输入的内容为空，请重新输入！"));
		assertTrue(ShadowToast.showedToast("评价的分数不能为0！"));

		((RatingBar) rating.findViewById(R.id.rb_eva_taste)).setRating(3);
		((EditText) rating.findViewById(R.id.et_content)).setText("好");
		// With no active network the screen refuses to send and shows the offline toast.
		shadowOf((ConnectivityManager) rating.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		rating.findViewById(R.id.btn_submit).performClick();
		assertEquals("网络未连接，请检查网络", ShadowToast.getTextOfLatestToast());
		// The server still holds its starting eight comments, so nothing was posted, and the
		// screen stays open.
		assertEquals(8, server.data().getJSONArray("comments").size());
		assertTrue(!rating.isFinishing());
	}
}
