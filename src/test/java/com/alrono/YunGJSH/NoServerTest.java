/*
 * Stops the server and waits for Launch's no-response toast. It then opens each screen directly
 * with the extras its caller would send, and checks that each one builds its layout and stays open
 * after its requests fail.
 */
package com.alrono.YunGJSH;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.alrono.YunGJSH.activity.HouseKeepingService;
import com.alrono.YunGJSH.activity.Houses;
import com.alrono.YunGJSH.activity.Launch;
import com.alrono.YunGJSH.activity.caigou.DistributionClassify;
import com.alrono.YunGJSH.activity.caigou.ServeEvaluation;
import com.alrono.YunGJSH.activity.caigou.ShopInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** With no server, each screen opens with its layout from its caller's extras, and stays open. */
public class NoServerTest extends AppTest {

	private void opens(Class<? extends Activity> cls, int view, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		// extras must hold name and value pairs; an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		// waitFor needs a condition, so a 300 ms deadline lets the main looper run each screen's
		// failed requests before the checks.
		long until = System.currentTimeMillis() + 300;
		waitFor(() -> System.currentTimeMillis() > until);
		assertNotNull(activity.findViewById(view));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void screensOpenAndStayOpen() {
		server.stop();
		Robolectric.buildActivity(Launch.class).setup();
		// This toast shows that Launch's request failed instead of hanging.
		waitFor(() -> "服务端无响应，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
		opens(Houses.class, R.id.ll_operate, "order_id", "1001");
		opens(HouseKeepingService.class, R.id.ll_operate, "order_id", "2001");
		opens(DistributionClassify.class, R.id.lv_goods, "did", "1", "service", "1,2,3,4,5,6", "name", "鲜丰配送",
				"otime", "0000", "ctime", "2400");
		opens(ShopInfo.class, R.id.vp_adver, "did", "1");
		opens(ServeEvaluation.class, R.id.rb_eva_taste, "id", "501", "did", "1");
	}
}
