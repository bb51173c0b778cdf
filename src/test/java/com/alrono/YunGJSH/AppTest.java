package com.alrono.YunGJSH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.android.volley.toolbox.NetworkImageView;

import com.alrono.YunGJSH.activity.Launch;
import com.alrono.YunGJSH.tool.Tools;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

/** Starts the stand-in server on a free port for each test and points "loc_entry" at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected StubServer server;
	protected Tools tools;

	@Before
	public void startServer() throws Exception {
		server = new StubServer(0);
		RuntimeEnvironment.getApplication().getSharedPreferences(Tools.SP_NAME, 0).edit()
				.putString("loc_entry", "http://localhost:" + server.port()).commit();
		tools = Tools.getInstance(RuntimeEnvironment.getApplication());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper, where Volley's answers arrive, until cond holds. */
	public static void waitFor(BooleanSupplier cond) {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (cond.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected Launch launch() {
		RuntimeEnvironment.getApplication().getSharedPreferences(Tools.SP_NAME, 0).edit().remove("token").commit();
		Launch launch = Robolectric.buildActivity(Launch.class).setup().get();
		waitFor(() -> !tools.getSpContent("token").isEmpty());
		return launch;
	}

	/** Taps a list row as a person would. */
	public static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Taps Launch's entry, then a row of the list it shows; returns what that row starts. */
	protected Intent pick(Launch launch, int entry, int row) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		tap((ListView) launch.findViewById(R.id.list_view), entry);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		tap(ShadowAlertDialog.getLatestAlertDialog().getListView(), row);
		return shadowOf(launch).getNextStartedActivity();
	}

	protected <T extends Activity> T open(Launch launch, int entry, int row, Class<T> cls) {
		return start(pick(launch, entry, row), cls);
	}

	/** Starts the screen the intent names, which must be cls. */
	protected static <T extends Activity> T start(Intent intent, Class<T> cls) {
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The address a network image view shows, or null: Volley's view has no getter for it. */
	protected static Object imageUrl(View view) throws ReflectiveOperationException {
		Field url = NetworkImageView.class.getDeclaredField("mUrl");
		url.setAccessible(true);
		return url.get(view);
	}
}
