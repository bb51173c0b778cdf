/*
 * Runs every test twice through the parameterized runner, once per screen class that screens()
 * lists, each paired with three row indexes into the service orders list opened from Launch.
 * openOrder opens a row on the expected screen and waits until its order number is shown. order()
 * then uses that number to find the matching row in the server's serviceOrders data, so the tests
 * compare what the screen shows, and what its buttons change, with the server's own copy. The
 * tests cover the loaded fields and the dial intent, a double accept, a reject with typed text and
 * a preset reason, and an order with no create_time.
 */
package com.alrono.YunGJSH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alrono.YunGJSH.activity.HouseKeepingService;
import com.alrono.YunGJSH.activity.Houses;
import com.alrono.YunGJSH.activity.Launch;
import com.alrono.YunGJSH.tool.Tools;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 3: the same jobs on each screen, reached from Launch's service orders entry. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ServiceOrderTest extends AppTest {
	/**
	 * The activity class each row is expected to open; open and start are given it for each order.
	 */
	private final Class<? extends Activity> screen;
	// rows of the service orders list: three new orders of this kind
	private final int first, second, third;

	public ServiceOrderTest(Class<? extends Activity> screen, int first, int second, int third) {
		this.screen = screen;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@ParameterizedRobolectricTestRunner.Parameters
	public static List<Object[]> screens() {
		// Each array is one run of the constructor, as screen, first, second and third, so Houses
		// uses rows 0, 1 and 5 and HouseKeepingService uses rows 3, 4 and 6.
		return Arrays.asList(new Object[] {Houses.class, 0, 1, 5}, new Object[] {HouseKeepingService.class, 3, 4, 6});
	}

	private Activity openOrder(Launch launch, int row) {
		Activity activity = open(launch, 2, row, screen);
		// The details load after the screen opens, and order() reads this field, so it must not be
		// called before the number appears.
		waitFor(() -> ((TextView) activity.findViewById(R.id.tv_ordernum)).length() > 0);
		return activity;
	}

	private JSONObject order(Activity activity) {
		String id = ((TextView) activity.findViewById(R.id.tv_ordernum)).getText().toString();
		// findFirst().get() throws NoSuchElementException when no server row has the shown number,
		// so a wrong or empty number fails the test here.
		return server.data().getJSONArray("serviceOrders").stream().map(o -> (JSONObject) o)
				.filter(o -> o.getString("order_id").equals(id)).findFirst().get();
	}

	@Test
	public void loadsAcceptsAndCalls() {
		Launch launch = launch();
		Activity activity = openOrder(launch, first);
		JSONObject order = order(activity);
		// The server's address holds name and phone joined by a comma, so "A,123" must show "A" in
		// tv_name and "123" in tv_phone.
		String[] address = order.getString("address").split(",");
		assertEquals(address[0], ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
		assertEquals(address[1], ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
		assertEquals(order.getString("merchant_address"), ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
		assertEquals(Tools.getStrData(order.getString("create_time"), "yyyy-MM-dd HH:mm"),
				((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
		// The pattern check guards against both sides being equal but empty or unformatted.
		assertTrue(((TextView) activity.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

		activity.findViewById(R.id.iv_callup).performClick();
		// The dial intent starts only after the confirm dialog's sure button is pressed.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + address[1], dial.getData().toString());

		// a second screen on the same order: its accept comes after the first one's
		Activity again = openOrder(launch, first);
		activity.findViewById(R.id.btn_submit).performClick();
		waitFor(activity::isFinishing);
		assertEquals(20, shadowOf(activity).getResultCode());
		assertEquals("已接受该订单！", ShadowToast.getTextOfLatestToast());
		// order was fetched before the accept and is read again here, so this checks the state the
		// server now holds for that row.
		assertEquals(1, order.getIntValue("state"));

		// The order is already handled, so this accept gets the error toast, the screen stays open
		// and the state is not changed to anything else.
		again.findViewById(R.id.btn_submit).performClick();
		waitFor(() -> "数据返回错误！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());
		assertEquals(1, order.getIntValue("state"));

		// handled orders open with the bar hidden
		Activity handled = openOrder(launch, first);
		assertEquals(View.GONE, handled.findViewById(R.id.ll_operate).getVisibility());
	}

	@Test
	public void rejectsWithTypedTextAndReason() {
		Activity activity = openOrder(launch(), second);
		activity.findViewById(R.id.btn_reject).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		Button submit = (Button) dialog.findViewById(R.id.button_submit);
		EditText text = (EditText) dialog.findViewById(R.id.editText_message);
		assertFalse(submit.isEnabled());
		text.setText("x");
		assertTrue(submit.isEnabled());
		text.setText("");
		assertFalse(submit.isEnabled());
		text.setText("明天");
		// Choosing the second preset reason marks it and unmarks the first.
		dialog.findViewById(R.id.linearlayout2).performClick();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.imageView2).getVisibility());
		assertEquals(View.INVISIBLE, dialog.findViewById(R.id.imageView1).getVisibility());
		// a refused reject, then the same reason again
		JSONObject order = order(activity);
		// Setting the row's state to 1 makes it look handled, so the submit below is refused with
		// the error toast.
		order.put("state", 1);
		submit.performClick();
		waitFor(() -> "数据返回错误！".equals(ShadowToast.getTextOfLatestToast()));
		order.put("state", 0);
		// The same submit button is pressed again, so the retry keeps the typed text and the
		// chosen reason from the refused try.
		activity.findViewById(R.id.btn_reject).performClick();
		submit.performClick();
		waitFor(activity::isFinishing);
		assertEquals(20, shadowOf(activity).getResultCode());
		assertEquals(2, order.getIntValue("state"));
		// The stored reason is the typed text directly followed by the preset label, with no
		// separator between them.
		assertEquals("明天" + ((TextView) dialog.findViewById(R.id.textView2)).getText(), order.getString("reason"));
	}

	@Test
	public void clearedTextLeavesThePresetReasonAlone() {
		Activity activity = openOrder(launch(), third);
		activity.findViewById(R.id.btn_reject).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editText_message)).setText("明天");
		((EditText) dialog.findViewById(R.id.editText_message)).setText("");
		dialog.findViewById(R.id.linearlayout1).performClick();
		dialog.findViewById(R.id.button_submit).performClick();
		waitFor(activity::isFinishing);
		// After typing and clearing, the reason is the first preset label alone, with nothing in
		// front of it.
		assertEquals(((TextView) dialog.findViewById(R.id.textView1)).getText(), order(activity).getString("reason"));
	}

	@Test
	public void orderWithNoTimeOpensEmpty() {
		// The intent is taken without starting the screen, so create_time can be removed from the
		// server row before the screen asks for it.
		Intent intent = pick(launch(), 2, third);
		server.data().getJSONArray("serviceOrders").getJSONObject(third).remove("create_time");
		Activity activity = start(intent, screen);
		// Waits for the latest dialog to close, which marks the end of the screen's load.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		// With no create_time the details are not shown, yet the screen neither fills the number
		// nor finishes.
		assertEquals("", ((TextView) activity.findViewById(R.id.tv_ordernum)).getText().toString());
		assertFalse(activity.isFinishing());
	}
}
