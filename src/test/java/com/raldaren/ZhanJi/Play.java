package com.raldaren.ZhanJi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** Runs ZhanJi under Robolectric as a player would, for the tests and the start. */
final class Play {
	private Play() {
	}

	/** Starts the manifest's launcher activity the way the launcher does. */
	static ZhanJi launch() throws ClassNotFoundException {
		// Robolectric plays no media: every file is taken as one minute long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Context app = RuntimeEnvironment.getApplication();
		// The phone has an accelerometer.
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// Null if the manifest has no launcher activity; the next line then throws
		// NullPointerException.
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> activity =
				Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
		return (ZhanJi) Robolectric.buildActivity(activity, start).setup().get();
	}

	/** The preferences that ZhanJi's GameIni keeps its level and scores in. */
	static SharedPreferences saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("ZhanJi", Context.MODE_PRIVATE);
	}

	static View view(Activity activity, String idName) {
		return activity.findViewById(
				activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
	}

	static void click(Activity activity, String idName) {
		view(activity, idName).performClick();
		// Idles so the work the click posted has run before the caller looks at the screen.
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts a game from the menu's button; its loop waits for the surface. */
	static GameView game(ZhanJi zhanji, String button) {
		click(zhanji, button);
		// The click must have put a GameView in as the content's first child; otherwise this
		// throws ClassCastException.
		return (GameView) content(zhanji);
	}

	/** A finger lifted at (x, y). */
	static void tap(ZhanJi zhanji, int x, int y) {
		zhanji.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int waited = 0; !done.getAsBoolean(); waited += 10) {
			// Gives up after about 20 seconds, polling every 10 ms while another thread does the
			// work.
			if (waited > 20000) throw new AssertionError("timed out");
			Thread.sleep(10);
		}
	}

	/** Stops the real loop after its frame, as GameOver does. */
	static void stop(GameView gv) throws InterruptedException {
		gv.gvt.Stop();
		// Join waits until the loop thread has ended, so nothing draws into the frame once this
		// returns.
		gv.gvt.join();
	}

	/** An enemy bullet standing at (x, y). */
	static ZiDan enemyBullet(GameView gv, int x, int y) {
		ZiDan zd = new ZiDan();
		zd.X = zd.LastX = x;
		zd.Y = zd.LastY = y;
		zd.IsEnabled = true;
		// Always takes the last slot, replacing any bullet there; equal Last and current positions
		// mean it has not moved.
		gv.Enemy._ZiDan[EnemyControl.ENEMY_ZD_LENGTH - 1] = zd;
		return zd;
	}

	/** An enemy standing at (x, y) with one life, worth 100. */
	static EnemyDoc enemy(GameView gv, int x, int y) {
		EnemyDoc doc = new EnemyDoc(gv);
		doc.Pos.set(x, y);
		doc.LastPos.set(x, y);
		doc.Enable = true;
		doc.Fen = 100;
		gv.Enemy.AddDoc(doc);
		return doc;
	}

	/** One of the fighter's bullets at (x, y), flying up. */
	static ZiDan myBullet(GameView gv, int slot, int x, int y) {
		ZiDan zd = new ZiDan();
		zd.X = x;
		zd.Y = y;
		zd.OffsetY = -10;
		zd.IsMy = zd.IsEnabled = true;
		// The caller picks the slot; whatever was there is replaced.
		gv.ZiDan_MY[slot] = zd;
		return zd;
	}

	private static Canvas frame;

	/** Draws n frames as GameViewThread does, until the loop is stopped. */
	static void frames(GameView gv, int n) {
		// One 320x470 canvas serves every call; nothing reads what is drawn on it.
		if (frame == null) frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		// Stops early once the loop's flag drops, so a game over cuts the count short.
		for (int i = 0; i < n && gv.gvt.flag; i++) {
			gv.doDraw(frame);
			// Until HostSurface.create is called the real loop only waits, so these frames alone
			// move the game on.
			gv.TimeCount++;
		}
	}

	static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** What the screen shows: the window, a surface's last frame, and a dialog on top. */
	static Bitmap screen(Activity activity) {
		View root = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(shot);
		root.draw(canvas);
		if (content(activity) instanceof SurfaceView) {
			HostSurface.Holder holder = HostSurface.of((SurfaceView) content(activity));
			// Copied under the holder's lock, the same object the tests lock before reading a live
			// frame.
			synchronized (holder) {
				canvas.drawBitmap(holder.frame, 0, 0, null);
			}
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			View box = dialog.getWindow().getDecorView();
			// Centres the dialog's box on the shot.
			canvas.translate((shot.getWidth() - box.getWidth()) / 2f, (shot.getHeight() - box.getHeight()) / 2f);
			box.draw(canvas);
		}
		return shot;
	}
}
