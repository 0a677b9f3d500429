package com.raldaren.ZhanJi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSoundPool;

/** Jobs 2, 8, 9, 10, 13 and 14: the game loop, steering, pause, combat, sound and the two views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

	@Test
	public void startRunsTheLoopThatDrawsTheGame() throws Exception {
		ZhanJi zhanji = Play.launch();
		GameView gv = Play.game(zhanji, "btnStart");
		assertTrue(gv.sound.player.isPlaying());

		// surfaceCreated starts the real loop thread, which draws into this Bitmap.
		Bitmap frame = HostSurface.create(gv).frame;
		Play.waitFor(() -> gv.TimeCount > 60);
		// Stopping and joining the thread first means no frame is being drawn while the pixels are
		// read.
		Play.stop(gv);

		assertEquals(0xFFA0A0A0, frame.getPixel(35, 35)); // pause icon
		assertEquals(0xFF00C0FF, frame.getPixel(gv._mf.GetX(), gv._mf.GetY() + 10)); // fighter
		assertTrue(count(frame, 0, 320, Color.WHITE) > 0); // stars
		assertTrue(count(frame, 40, 52, 0xFFEFE0E0) > 0); // score and "Level 1"
		int shown = 0;
		for (EnemyDoc doc : gv.Enemy.Docs) {
			if (doc != null && doc.Enable) {
				// An enemy may be enabled only once the enemy clock has reached its start time.
				assertTrue(doc.StartTime <= gv.Enemy._TimeCount);
				// Each shown enemy has the enemy colour 8 pixels above its position.
				assertEquals(0xFFF03030, frame.getPixel(doc.Pos.x, doc.Pos.y - 8));
				shown++;
			}
		}
		assertTrue(shown > 0);
		int bullets = 0;
		for (ZiDan zd : gv.ZiDan_MY) {
			if (zd != null && zd.IsEnabled) bullets++;
		}
		assertTrue(bullets > 0);
	}

	/**
	 * Counts the pixels of one exact colour across the full width, from row top up to but not
	 * including row bottom.
	 */
	private static int count(Bitmap frame, int top, int bottom, int colour) {
		int n = 0;
		for (int y = top; y < bottom; y++) {
			for (int x = 0; x < frame.getWidth(); x++) {
				if (frame.getPixel(x, y) == colour) n++;
			}
		}
		return n;
	}

	@Test
	public void theFighterFiresEveryTenFramesInTheSpreadOfItsPower() throws Exception {
		GameView gv = Play.game(Play.launch(), "btnStart");
		gv._mf.Power = 4;
		// Draws the frames for TimeCount 0 and 1; the second frame fires four bullets with offsets
		// 0, -0.75, 0.75 and -1.5.
		Play.frames(gv, 2); // the frame of TimeCount 1 fires
		assertArrayEquals(new float[] {0, -0.75f, 0.75f, -1.5f}, offsets(gv), 0);
		// The frames for TimeCount 2 to 10 fire nothing, so the count stays at 4.
		Play.frames(gv, 9);
		assertEquals(4, offsets(gv).length);
		gv._mf.Power = 3;
		// TimeCount 11 fires again, now three bullets with offsets 0, -1 and 1, which go into the
		// next slots.
		Play.frames(gv, 1);
		assertArrayEquals(new float[] {0, -0.75f, 0.75f, -1.5f, 0, -1, 1}, offsets(gv), 0);
	}

	/**
	 * Collects OffsetX from slot 0 up to the first empty slot, which relies on bullets filling the
	 * slots in order.
	 */
	private static float[] offsets(GameView gv) {
		float[] offsets = new float[gv.ZiDan_MY.length];
		int n = 0;
		while (gv.ZiDan_MY[n] != null) offsets[n] = gv.ZiDan_MY[n++].OffsetX;
		return java.util.Arrays.copyOf(offsets, n);
	}

	@Test
	public void aFingerLiftOrATiltSetsTheTargetThatTheFighterMovesTo() throws Exception {
		ZhanJi zhanji = Play.launch();
		GameView gv = Play.game(zhanji, "btnStart");
		MyFighter mf = gv._mf;
		assertEquals(new Point(160, 335), new Point(mf.GetX(), mf.GetY()));

		// A finger going down leaves the target unchanged; only the lift sets it.
		zhanji.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
		assertEquals(new Point(160, 335), mf.NextPos);
		Play.tap(zhanji, 100, 300);
		Play.frames(gv, 1);
		// Moving toward the target at (100, 300), the first frame moves the fighter 10 on each
		// axis.
		assertEquals(new Point(150, 325), new Point(mf.GetX(), mf.GetY()));
		Play.frames(gv, 10);
		// Ten frames later the fighter is at (110, 305), still short of the target.
		assertEquals(new Point(110, 305), new Point(mf.GetX(), mf.GetY()));

		SensorManager sensors = (SensorManager) zhanji.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {2, -30, 9.8f}).setTimestamp(1).build());
		// A tilt with values 2 and -30 sets the target to (70, 302).
		assertEquals(new Point(70, 302), mf.NextPos);
		Play.frames(gv, 1);
		// One frame moves x from 110 to 100, toward the target at 70.
		assertEquals(100, mf.GetX());
	}

	@Test
	public void aTapOnThePauseSquareStopsGameTimeAndASecondResumesIt() throws Exception {
		ZhanJi zhanji = Play.launch();
		GameView gv = Play.game(zhanji, "btnStart");
		Bitmap frame = HostSurface.create(gv).frame;
		Play.waitFor(() -> gv.TimeCount > 5);

		// A tap on the square at the top left toggles pause, and the music stops with it.
		Play.tap(zhanji, 30, 30);
		assertFalse(gv.sound.player.isPlaying());
		// The first sleep lets a frame that is already being drawn finish; during the next 500 ms
		// neither clock may move.
		Thread.sleep(300);
		int time = gv.TimeCount;
		int enemyTime = gv.Enemy._TimeCount;
		Thread.sleep(500); // ten frames of the loop
		assertEquals(time, gv.TimeCount);
		assertEquals(enemyTime, gv.Enemy._TimeCount);
		// Holding the holder's lock keeps the loop from drawing while the pixel is read.
		synchronized (gv.gvt.surfaceHolder) {
			assertEquals(Color.WHITE, frame.getPixel(20, 35)); // resume icon
		}
		GameViewThread ended = gv.gvt; // the app goes to the background and back
		// Destroying the surface ends this loop thread; creating the surface again starts a new
		// thread.
		gv.surfaceDestroyed(HostSurface.of(gv));
		ended.join();
		HostSurface.create(gv);
		Thread.sleep(300);
		assertEquals(time, gv.TimeCount); // the new loop goes on paused, from the same frame

		Play.tap(zhanji, 30, 30);
		assertTrue(gv.sound.player.isPlaying());
		// After the resume the clock must move again, and the pause icon is drawn once more.
		Play.waitFor(() -> gv.TimeCount > time + 5);
		Play.stop(gv);
		assertEquals(0xFFA0A0A0, frame.getPixel(35, 35));
	}

	@Test
	public void aBulletTakesALifeAndAKillScoresItsPointsAndDropsItsPowerUp() throws Exception {
		GameView gv = Play.game(Play.launch(), "btnStart");
		// Play.enemy makes the enemy worth 100; here it also gets two lives and a power-up to
		// drop.
		EnemyDoc doc = Play.enemy(gv, 160, 200);
		doc.Life = 2;
		doc.Power = true;

		// The bullet starts 15 pixels below the enemy, hits it within one frame and is used up; a
		// hit that does not kill scores nothing.
		ZiDan zd = Play.myBullet(gv, 90, 160, 215);
		Play.frames(gv, 1);
		assertEquals(1, doc.Life);
		assertFalse(zd.IsEnabled);
		assertEquals(0, gv._mf.Fen);
		Play.myBullet(gv, 90, 160, 215);
		Play.frames(gv, 1);
		assertTrue(doc.IsBlast);
		assertEquals(100, gv._mf.Fen);
		assertTrue(gv.powerup.ShowPower);
		assertEquals(new Point(160, 205), gv.powerup.PowerPos); // dropped where the enemy was, falling
		Play.frames(gv, 6); // the explosion plays out
		assertFalse(doc.Enable);
	}

	@Test
	public void aVolleyOnAnExplodingEnemyScoresItOnce() throws Exception {
		GameView gv = Play.game(Play.launch(), "btnStart");
		Play.enemy(gv, 160, 200);
		for (int slot = 90; slot < 93; slot++) Play.myBullet(gv, slot, 160, 215);
		Play.frames(gv, 1);
		// Three bullets hit in the same frame, yet the enemy's 100 is added once, not 300.
		assertEquals(100, gv._mf.Fen);
	}

	@Test
	public void enemyBulletsAndRamsDestroyTheFighterUnlessItIsInvulnerable() throws Exception {
		GameView gv = Play.game(Play.launch(), "btnStart");
		MyFighter mf = gv._mf;
		assertTrue(mf.IsWuDi); // every fighter starts invulnerable
		ZiDan zd = Play.enemyBullet(gv, mf.GetX(), mf.GetY());
		EnemyDoc ram = Play.enemy(gv, mf.GetX(), mf.GetY());
		Play.frames(gv, 1);
		// The bullet is used up even though the fighter takes no harm, and the ramming enemy does
		// not explode.
		assertFalse(zd.IsEnabled);
		assertFalse(mf.IsBlast);
		assertFalse(ram.IsBlast);

		mf.IsWuDi = false;
		Play.enemyBullet(gv, mf.GetX(), mf.GetY());
		Play.frames(gv, 1);
		assertTrue(mf.IsBlast);

		// With the explosion cleared, the enemy still sitting on the fighter rams it: both
		// explode, and the ram's 100 is scored.
		mf.IsBlast = false;
		Play.frames(gv, 1);
		assertTrue(mf.IsBlast);
		assertTrue(ram.IsBlast);
		assertEquals(100, mf.Fen);
	}

	@Test
	public void aLifeIsLostWhenTheExplosionEndsWithOnePowerLevel() throws Exception {
		GameView gv = Play.game(Play.launch(), "btnStart");
		MyFighter mf = gv._mf;
		mf.Power = 3;
		mf.IsBlast = true;
		mf.SetX(10); // frozen while exploding
		// After 45 frames the explosion is still running: no life has been lost yet, and x reads
		// 160 despite SetX(10).
		Play.frames(gv, 45);
		assertEquals(5, mf.Life);
		assertEquals(160, mf.GetX());
		// The 46th frame ends the explosion: the fighter loses one life and one power level, and
		// the new fighter starts invulnerable.
		Play.frames(gv, 1);
		assertFalse(mf.IsBlast);
		assertEquals(4, mf.Life);
		assertEquals(2, mf.Power);
		assertTrue(mf.IsWuDi);
	}

	@Test
	public void aPowerUpRaisesThePowerOrGivesAThousandAtSeven() throws Exception {
		GameView gv = Play.game(Play.launch(), "btnStart");
		MyFighter mf = gv._mf;
		// A pick-up at power 6 raises the power to 7 and removes the power-up.
		mf.Power = 6;
		gv.powerup.ShowPower = true;
		gv.powerup.PowerPos.set(mf.GetX(), mf.GetY());
		Play.frames(gv, 1);
		assertEquals(7, mf.Power);
		assertFalse(gv.powerup.ShowPower);

		gv.powerup.ShowPower = true;
		gv.powerup.PowerPos.set(mf.GetX(), mf.GetY());
		// At power 7 a second pick-up leaves the power at 7 and scores 1000 instead.
		Play.frames(gv, 3);
		assertEquals(7, mf.Power);
		assertEquals(1000, mf.Fen);
	}

	@Test
	public void musicPlaysWithTheGameAndTheEffectsOnlyWhileItIsStopped() throws Exception {
		ZhanJi zhanji = Play.launch();
		GameView gv = Play.game(zhanji, "btnStart");
		ShadowSoundPool pool = shadowOf(gv.sound.soundpool);
		assertTrue(gv.sound.player.isPlaying());
		// While the music plays, a frame that fires plays no shot effect.
		Play.frames(gv, 2);
		assertFalse(pool.wasResourcePlayed(R.raw.zd));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)); // the music plays to its end
		assertFalse(gv.sound.player.isPlaying());
		// Play.launch made the music one minute long, so it has now ended, and the shot effect
		// plays.
		Play.frames(gv, 10);
		assertTrue(pool.wasResourcePlayed(R.raw.zd));
		Play.tap(zhanji, 30, 30);
		Play.tap(zhanji, 30, 30);
		assertFalse(gv.sound.player.isPlaying()); // ended music stays off after a resume
		gv._mf.IsWuDi = false;
		Play.enemyBullet(gv, gv._mf.GetX(), gv._mf.GetY());
		// A hit on the fighter and an exploding boss in the same frame must play both explosion
		// effects.
		gv.Enemy.boss.Enable = gv.Enemy.boss.IsBlast = true;
		assertFalse(pool.wasResourcePlayed(R.raw.baozha1) || pool.wasResourcePlayed(R.raw.baozha2));
		Play.frames(gv, 1);
		assertTrue(pool.wasResourcePlayed(R.raw.baozha1));
		assertTrue(pool.wasResourcePlayed(R.raw.baozha2));
	}

	@Test
	public void scoreViewAndGameSurfaceViewDrawTheirFrameWhenTheSurfaceIsCreated() throws Exception {
		ZhanJi zhanji = Play.launch();
		// ScoreView draws its background once on surfaceCreated, so there is no loop to wait for.
		Bitmap score = HostSurface.create(new ScoreView(zhanji)).frame;
		assertEquals(0xFF182850, score.getPixel(160, 235)); // R.drawable.bg

		GameSurfaceView surface = new GameSurfaceView(zhanji);
		Bitmap test = HostSurface.create(surface).frame;
		// GameSurfaceView draws on its own thread, so the test polls until the blue pixel appears.
		Play.waitFor(() -> test.getPixel(147, 100) == Color.BLUE);
		assertEquals(Color.BLACK, test.getPixel(5, 5));
		surface.surfaceDestroyed(HostSurface.of(surface));
		// Erased so that the wait below passes only on a frame drawn after the new surfaceCreated.
		test.eraseColor(Color.TRANSPARENT);
		HostSurface.create(surface);
		Play.waitFor(() -> test.getPixel(147, 100) == Color.BLUE); // drawn again on a new surface
	}
}
