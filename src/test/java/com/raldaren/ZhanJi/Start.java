package com.raldaren.ZhanJi;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: launches ZhanJi, clicks the buttons named in -Dbuttons (R.id names, in
 * order, comma-separated), lets a started game run -Dseconds on the stand-in surface, and writes
 * the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void run() throws Exception {
		ZhanJi zhanji = Play.launch();
		// With no property, the split gives one empty name, which is skipped.
		for (String button : System.getProperty("buttons", "").split(",")) {
			if (button.isEmpty()) continue;
			Play.click(zhanji, button);
			if (Play.content(zhanji) instanceof GameView) {
				// Only a game view gets a surface; its loop draws during the sleep.
				HostSurface.create((SurfaceView) Play.content(zhanji));
				Thread.sleep(1000L * Integer.parseInt(System.getProperty("seconds", "3")));
				// Runs the posted main-thread work, such as a game-over dialog, before the
				// screenshot.
				Play.idle();
			}
		}
		// The target folder must exist, or FileOutputStream throws.
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			Play.screen(zhanji).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
	}
}
