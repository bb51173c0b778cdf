package com.alrono.YunGJSH;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.alrono.YunGJSH.activity.Launch;
import com.alrono.YunGJSH.Urlset.Urlset;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class LaunchTest extends AppTest {

	// The start: a session from the server, then a picture of the screen to the file -Dshot names.
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void opensSessionAndDrawsTheScreen() throws Exception {
		Launch launch = launch();
		assertEquals("云家小馆", Urlset.mername);
		assertEquals("云家小馆", ((TextView) launch.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("蔬菜,1,svc1", launch.getSharedPreferences("dService", 0).getString("1", ""));
		View root = launch.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(System.getProperty("shot", "target/launch.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
