/*
 * Walks the procurement path from Launch's entry 0: a distributor's goods and cart, service and
 * goods pages, pull to refresh, request cancelling on leaving, the closed-shop notice, a goods
 * detail, and order submission with an address edit. The helpers open a shop from a chosen
 * distributor row and wait for its goods adapter. goodsCount reads the wrapped adapter so that
 * XListView's header and footer are not counted. Goods rows start at position 1 because the header
 * holds 0. The cart is checked both on screen and in the goodslist and totleprice preferences.
 */
package com.alrono.YunGJSH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.toolbox.NetworkImageView;
import com.alrono.YunGJSH.activity.Launch;
import com.alrono.YunGJSH.activity.caigou.ActivityCommodityInfo;
import com.alrono.YunGJSH.activity.caigou.DistributionClassify;
import com.alrono.YunGJSH.activity.caigou.SubmitOrder;
import com.alrono.YunGJSH.bean.MyOrderFormItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4, 5, 6 and 11, reached from Launch's procurement entry. */
public class ProcurementTest extends AppTest {
	/**
	 * Kept from shop() so the submit test can come back to Launch's purchase orders list.
	 */
	private Launch launch;

	private DistributionClassify shop(int row) {
		launch = launch();
		DistributionClassify shop = open(launch, 0, row, DistributionClassify.class);
		// Waits until the first goods answer has set an adapter.
		waitFor(() -> goods(shop).getAdapter() != null);
		return shop;
	}

	private static ListView goods(DistributionClassify shop) {
		return (ListView) shop.findViewById(R.id.lv_goods);
	}

	private static int goodsCount(DistributionClassify shop) {
		// Once a header or footer exists, ListView wraps the data adapter, and the outer count
		// would include them.
		return ((HeaderViewListAdapter) goods(shop).getAdapter()).getWrappedAdapter().getCount();
	}

	// taps the footer under the first page of ten goods, which loads the second page of two
	private static void loadMore(DistributionClassify shop) {
		// Position 11 is the footer: the header is 0 and the ten goods are 1 to 10.
		goods(shop).performItemClick(null, 11, 11);
		waitFor(() -> goodsCount(shop) == 12);
	}

	// the first page of services
	private static GridView services(DistributionClassify shop) {
		return (GridView) ((android.view.ViewGroup) shop.findViewById(R.id.vp_type)).getChildAt(0);
	}

	// the goods row at this position, header row 0 aside
	private static View row(DistributionClassify shop, int position) {
		return goods(shop).getAdapter().getView(position, null, goods(shop));
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void cartCountsTotalsRefusesUnderOneYuanAndWarnsBeforeSwitching() {
		DistributionClassify shop = shop(0);
		View lettuce = row(shop, 2);
		// Lettuce alone comes to under one yuan, so submit is refused and nothing starts; it is
		// removed again before the next checks.
		lettuce.findViewById(R.id.ll_add).performClick();
		shop.findViewById(R.id.tv_submit).performClick();
		assertEquals("商品总价必须大于1元！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(shop).getNextStartedActivity());
		lettuce.findViewById(R.id.ll_reduce).performClick();

		View spinach = row(shop, 1);
		spinach.findViewById(R.id.ll_add).performClick();
		spinach.findViewById(R.id.ll_add).performClick();
		// Two spinach at 3.5 give 7.00, and removing one leaves 3.50.
		assertEquals("2", text(shop, R.id.tv_totlenum));
		assertEquals("￥7.00", text(shop, R.id.tv_totleprice));
		spinach.findViewById(R.id.ll_reduce).performClick();
		assertEquals("1", text(shop, R.id.tv_totlenum));
		assertEquals("1", ((TextView) spinach.findViewById(R.id.tv_goodsnum)).getText().toString());
		assertEquals("￥3.50", text(shop, R.id.tv_totleprice));
		// goodslist keeps one entry per goods id; lettuce, 102, left no entry once its count went
		// back to zero.
		assertEquals("1,11,菠菜,3.5,g101,斤", shop.getSharedPreferences("goodslist", 0).getString("101", ""));
		assertFalse(shop.getSharedPreferences("goodslist", 0).contains("102"));
		assertEquals(3.5f, shop.getSharedPreferences("totleprice", 0).getFloat("totleprice", 0), 0.001);

		// the second service, 水果, of the first page, after a load more
		loadMore(shop);
		GridView services = services(shop);
		assertEquals("水果", ((TextView) services.getAdapter().getView(1, null, services).findViewById(R.id.tv_type)).getText());
		services.performItemClick(null, 1, 1);
		// Switching service with goods in the cart asks first; confirming empties the cart and
		// goodslist before the new service's goods load.
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(warning.isShowing());
		warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "0".equals(text(shop, R.id.tv_totlenum)));
		assertTrue(shop.getSharedPreferences("goodslist", 0).getAll().isEmpty());
		waitFor(() -> "时令水果".equals(text(shop, R.id.tv_goodstype)) && goodsCount(shop) == 1);
		assertEquals("苹果", ((TextView) row(shop, 1).findViewById(R.id.tv_goodsname)).getText());
	}

	@Test
	public void secondServicePageWithItsDotAndServices() {
		DistributionClassify shop = shop(0);
		LinearLayout dots = (LinearLayout) shop.findViewById(R.id.ll_points);
		// There is one dot per service page, and the current page's dot uses the select drawable.
		assertEquals(2, dots.getChildCount());
		ViewPager pages = (ViewPager) shop.findViewById(R.id.vp_type);
		pages.setCurrentItem(1);
		assertEquals(R.drawable.icon_vegetables_select, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.icon_vegetables_unselect, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		GridView second = (GridView) pages.getChildAt(1);
		assertEquals("5", second.getAdapter().getItem(0));
		second.performItemClick(null, 0, 0);
		waitFor(() -> "鱼虾".equals(text(shop, R.id.tv_goodstype)) && goodsCount(shop) == 1);
		assertEquals("草鱼", ((TextView) row(shop, 1).findViewById(R.id.tv_goodsname)).getText());
	}

	@Test
	public void goodsPageByPageLoadMoreAndPullToRefresh() {
		DistributionClassify shop = shop(0);
		assertEquals(10, goodsCount(shop));
		loadMore(shop);
		long t = SystemClock.uptimeMillis();
		// A raw-Y drag from 50 to 300 at the top grows the header by 250 px, past the 100 px
		// PULL_DISTANCE, so the release calls onRefresh.
		goods(shop).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		goods(shop).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 300, 0));
		goods(shop).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 300, 0));
		// The refresh replaces the twelve loaded goods with the first page of ten.
		waitFor(() -> goodsCount(shop) == 10);
		loadMore(shop);
		services(shop).performItemClick(null, 1, 1);
		waitFor(() -> "时令水果".equals(text(shop, R.id.tv_goodstype)) && goodsCount(shop) == 1);
		// 肉类 has no goods types here
		services(shop).performItemClick(null, 2, 2);
		// An answer with no goods types clears the type label and the list.
		waitFor(() -> "".equals(text(shop, R.id.tv_goodstype)) && goodsCount(shop) == 0);
	}

	@Test
	public void leavingCancelsTheRequestsAndAFailedOneIsShown() {
		Intent intent = pick(launch(), 0, 0);
		DistributionClassify left;
		synchronized (server) { // the server answers once the screen is left
			left = Robolectric.buildActivity(DistributionClassify.class, intent).setup().destroy().get();
		}
		DistributionClassify shop = start(intent, DistributionClassify.class);
		waitFor(() -> goods(shop).getAdapter() != null);
		// The answer for the destroyed screen was dropped, so its list never got an adapter.
		assertNull(goods(left).getAdapter());

		// With the server gone, choosing another order type fails; the dialog shown while loading
		// must be closed again along with the no-response toast.
		server.stop();
		((ListView) shop.findViewById(R.id.lv_ordertype)).performItemClick(null, 1, 1);
		waitFor(() -> "服务端无响应，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void closedShopShowsTheNoticeAndDisablesSubmit() {
		// Distributor row 2 is closed, so a notice dialog shows and submit is disabled.
		DistributionClassify shop = shop(2);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(shop.findViewById(R.id.tv_submit).isEnabled());
	}

	@Test
	public void firstGoodsListIsOfTheDistributorsFirstService() {
		DistributionClassify shop = shop(1);
		// The list follows the first entry of the distributor's service extra, which is "2,3" in
		// LaunchTest, so service 2 is shown rather than service 1.
		assertEquals(2, goodsCount(shop));
		assertEquals("车厘子", ((TextView) row(shop, 1).findViewById(R.id.tv_goodsname)).getText());
	}

	@Test
	public void goodsRowOpensItsDetail() {
		DistributionClassify shop = shop(0);
		// Row 3's own view is passed with the click, and the detail intent carries its id, 103.
		goods(shop).performItemClick(row(shop, 3), 3, 3);
		Intent intent = shadowOf(shop).getNextStartedActivity();
		assertEquals("103", intent.getStringExtra("id"));
		ActivityCommodityInfo info = start(intent, ActivityCommodityInfo.class);
		waitFor(() -> text(info, R.id.tv_goodsname).equals("油麦菜"));
		assertEquals("￥3/斤", text(info, R.id.tv_price));
		assertEquals("清香", text(info, R.id.tv_content));
		// The goods image loads through Volley, so a drawable appears only after the server
		// answers.
		waitFor(() -> ((NetworkImageView) info.findViewById(R.id.iv_goods)).getDrawable() != null);
	}

	@Test
	public void submitsWithTheSecondAddressAndEditsAnAddress() {
		DistributionClassify shop = shop(0);
		View spinach = row(shop, 1);
		spinach.findViewById(R.id.ll_add).performClick();
		spinach.findViewById(R.id.ll_add).performClick();
		shop.findViewById(R.id.tv_submit).performClick();
		SubmitOrder submit = start(shadowOf(shop).getNextStartedActivity(), SubmitOrder.class);
		assertEquals("2", text(submit, R.id.tv_totlenum));
		assertEquals("￥7.00", text(submit, R.id.tv_totleprice));
		ListView cart = (ListView) submit.findViewById(R.id.lv_goods);
		assertEquals("菠菜  x2    ￥3.5/斤", cart.getAdapter().getItem(0));
		ListView addresses = (ListView) submit.findViewById(R.id.lv_address);
		// Addresses load after the screen opens, and the server holds two.
		waitFor(() -> addresses.getAdapter().getCount() == 2);

		// Editing address 0 opens a dialog; confirming posts the new name, and both the reloaded
		// list and the server data show it.
		addresses.getAdapter().getView(0, null, addresses).findViewById(R.id.ll_editaddress).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) edit.findViewById(R.id.et_address_name)).setText("新店长");
		edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "地址已保存".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> ((TextView) addresses.getAdapter().getView(0, null, addresses).findViewById(R.id.tv_username))
				.getText().toString().equals("新店长"));
		assertEquals("新店长", server.data().getJSONArray("addresses").getJSONObject(0).getString("name"));

		// Tapping row 1 picks the second address, so the order carries address_id 2.
		tap(addresses, 1);
		submit.findViewById(R.id.tv_submit).performClick();
		waitFor(submit::isFinishing);
		// Submitting closes both SubmitOrder and the shop and empties the goodslist cart.
		assertTrue(shop.isFinishing());
		JSONArray orders = server.data().getJSONArray("purchaseOrders");
		JSONObject order = orders.getJSONObject(orders.size() - 1);
		assertEquals("2", order.getString("address_id"));
		// goods is id:count, so two spinach give "101:2", and money is the total 7.0 as text.
		assertEquals("101:2", order.getString("goods"));
		assertEquals("7.0", order.getString("money"));
		assertTrue(shop.getSharedPreferences("goodslist", 0).getAll().isEmpty());
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// The new order is last in Launch's purchase orders, which now number five where
		// EvaluationTest starts with four.
		tap((ListView) launch.findViewById(R.id.list_view), 1);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals(5, list.getAdapter().getCount());
		assertEquals(order.getString("id"), ((MyOrderFormItemBean) list.getAdapter().getItem(4)).getId());
	}
}
