/*
 * Checks Launch against StubServer. Opening it gets a session token and the merchant name, stores
 * the distributor services in the dService preferences, and renders to a PNG file. Picking rows
 * from Launch's three entries starts the expected screens with their extras. A stale token sent
 * from Houses leads to the token-invalid path: the open screens close, a new Launch gets a fresh
 * token, and the service order keeps state 0.
 */
package com.alrono.YunGJSH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.alrono.YunGJSH.activity.HouseKeepingService;
import com.alrono.YunGJSH.activity.Houses;
import com.alrono.YunGJSH.activity.Launch;
import com.alrono.YunGJSH.activity.caigou.DistributionClassify;
import com.alrono.YunGJSH.activity.caigou.ServeEvaluation;
import com.alrono.YunGJSH.Urlset.Urlset;
import com.alrono.YunGJSH.tool.Tools;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends AppTest {

	// The start: a session from the server, then a picture of the screen to the file -Dshot names.
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void opensSessionAndDrawsTheScreen() throws Exception {
		Launch launch = launch();
		assertEquals("云家小馆", Urlset.mername);
		assertEquals("云家小馆", ((TextView) launch.findViewById(R.id.tv_title)).getText().toString());
		// Services are stored one per key in the dService preferences as comma-joined text.
		assertEquals("蔬菜,1,svc1", launch.getSharedPreferences("dService", 0).getString("1", ""));
		View root = launch.getWindow().getDecorView();
		// The bitmap takes the size of the laid-out decor view; NATIVE graphics mode makes the
		// drawing produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(System.getProperty("shot", "target/launch.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void entriesOpenTheirScreensWithTheirExtras() {
		Launch launch = launch();
		// Entry 0, row 1 is a distributor whose otime of 0000 and ctime of 2400 make
		// analyBusinessTime report it open all day.
		Intent shop = pick(launch, 0, 1);
		assertEquals(DistributionClassify.class.getName(), shop.getComponent().getClassName());
		assertEquals("2", shop.getStringExtra("did"));
		assertEquals("2,3", shop.getStringExtra("service"));
		assertEquals("绿源批发", shop.getStringExtra("name"));
		assertEquals("0000", shop.getStringExtra("otime"));
		assertEquals("2400", shop.getStringExtra("ctime"));
		Intent rating = pick(launch, 1, 2);
		assertEquals(ServeEvaluation.class.getName(), rating.getComponent().getClassName());
		assertEquals("503", rating.getStringExtra("id"));
		assertEquals("1", rating.getStringExtra("did"));
		Intent handled = pick(launch, 2, 2);
		assertEquals(Houses.class.getName(), handled.getComponent().getClassName());
		assertEquals("1003", handled.getStringExtra("order_id"));
		// operate is an int extra, and each default is the opposite of the expected value, so a
		// missing extra fails the check.
		assertEquals(1, handled.getIntExtra("operate", 0));
		Intent housekeeping = pick(launch, 2, 3);
		assertEquals(HouseKeepingService.class.getName(), housekeeping.getComponent().getClassName());
		assertEquals("2001", housekeeping.getStringExtra("order_id"));
		assertEquals(0, housekeeping.getIntExtra("operate", 1));
	}

	@Test
	public void refusedTokenClosesTheScreensAndOpensANewSession() {
		Launch launch = launch();
		Houses houses = open(launch, 2, 0, Houses.class);
		// Overwriting the token makes the next request from Houses carry a token the server
		// rejects.
		launch.getSharedPreferences(Tools.SP_NAME, 0).edit().putString("token", "stale").commit();
		houses.findViewById(R.id.btn_submit).performClick();
		waitFor(houses::isFinishing);
		assertTrue(launch.isFinishing());
		assertEquals("数据返回错误！", ShadowToast.getTextOfLatestToast());
		// The new Launch is started from Houses, the screen that got the answer, so its intent is
		// read there.
		Intent again = shadowOf(houses).getNextStartedActivity();
		assertEquals(Launch.class.getName(), again.getComponent().getClassName());
		Robolectric.buildActivity(Launch.class, again).setup();
		// The new Launch replaces the stale token once its session request returns.
		waitFor(() -> !tools.getSpContent("token").equals("stale"));
		// The rejected submit changed nothing: the first service order still has state 0.
		assertEquals(0, server.data().getJSONArray("serviceOrders").getJSONObject(0).getIntValue("state"));
	}
}
