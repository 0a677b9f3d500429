/*
 * Drives the launched ZhanJi activity through its menu screens under Robolectric. Each test first
 * writes preferences with Play.saved, then calls Play.launch, so GameIni starts from those values.
 * Buttons are found by their id names and pressed with Play.click, which also runs the main
 * looper's queued work. Play.game returns the GameView that a menu button puts in the content
 * view. The checks read what the activity and its views expose: GameIni fields, window flags,
 * sensor listeners, button text and visibility, and the new game's mission.
 */
package com.raldaren.ZhanJi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.admob.android.ads.AdView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 1 and 3 to 7: the launch and the menu's screens, through ZhanJi's own handlers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	@Test
	public void launchShowsTheMenuFullScreenInPortrait() throws Exception {
		// Written before launch, so the activity reads level 4 and the first score of 900 as it
		// starts.
		Play.saved().edit().putInt("Level", 4).putInt("F0", 900).commit();
		ZhanJi zhanji = Play.launch();

		assertEquals(4, zhanji.ini.Level);
		assertEquals(900, zhanji.ini.Fen[0]);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, zhanji.getRequestedOrientation());
		assertTrue((zhanji.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Play.launch adds an accelerometer, and the activity has one listener on it.
		SensorManager sensors = (SensorManager) zhanji.getSystemService(Context.SENSOR_SERVICE);
		assertEquals(1, shadowOf(sensors).getListeners().size());
		Robolectric.buildActivity(ZhanJi.class).setup().destroy(); // a destroyed one lets go of its listener
		// The count is checked again after a second activity is built and destroyed, so that
		// activity must not leave a listener behind.
		assertEquals(1, shadowOf(sensors).getListeners().size());
		assertTrue(Play.view(zhanji, "admob") instanceof AdView);
		String[] ids = {"btnStart", "btnContinue", "btnScore", "btnZuoBi", "btnExit"};
		String[] words = {"Start", "Continue", "Score", "Cheat", "Exit"};
		for (int i = 0; i < ids.length; i++) {
			Button button = (Button) Play.view(zhanji, ids[i]);
			assertEquals(words[i], button.getText().toString());
			assertTrue(button.isShown());
			// The activity itself is each button's click listener, so its own handler receives
			// every menu click.
			assertSame(zhanji, shadowOf(button).getOnClickListener());
		}
	}

	@Test
	public void stageSelectShowsTheStagesReachedAndBackReturnsToTheMenu() throws Exception {
		Play.saved().edit().putInt("Level", 3).commit();
		ZhanJi zhanji = Play.launch();

		Play.click(zhanji, "btnContinue");
		// With Level 3 saved, stages 1 to 3 are visible and 4 to 6 are invisible; the stage number
		// goes into the failure message.
		for (int stage = 1; stage <= 6; stage++) {
			assertEquals("stage " + stage, stage <= 3 ? View.VISIBLE : View.INVISIBLE,
					Play.view(zhanji, "btnContinue" + stage).getVisibility());
		}
		Play.click(zhanji, "btnBack1");
		// A game on mission 1 from btnStart shows that the menu is back and works after Back.
		assertEquals(1, Play.game(zhanji, "btnStart").Enemy.Mission);
	}

	@Test
	public void aStageButtonStartsThatMission() throws Exception {
		Play.saved().edit().putInt("Level", 6).commit();
		ZhanJi zhanji = Play.launch();

		Play.click(zhanji, "btnContinue");
		GameView gv = Play.game(zhanji, "btnContinue4");
		assertSame(gv, zhanji.current);
		// btnContinue4 can be reached because Level 6 was saved, and it starts mission 4.
		assertEquals(4, gv.Enemy.Mission);
		// The music can report playing because Play.launch gives every media file a length of one
		// minute.
		assertTrue(gv.sound.player.isPlaying());
	}

	@Test
	public void scoreTableShowsTheSavedScoresAndBackReturnsToTheMenu() throws Exception {
		Play.saved().edit().putInt("F0", 5000).putInt("F1", 3000).putInt("F2", 1200).commit();
		ZhanJi zhanji = Play.launch();

		Play.click(zhanji, "btnScore");
		// The three saved scores fill the first places, and the seven unset places show dashes.
		String[] shown = {"5000", "3000", "1200", "----", "----", "----", "----", "----", "----", "----"};
		for (int place = 1; place <= 10; place++) {
			assertEquals(shown[place - 1], ((TextView) Play.view(zhanji, "txtScore" + place)).getText().toString());
		}
		Play.click(zhanji, "btnBack");
		assertEquals(1, Play.game(zhanji, "btnStart").Enemy.Mission);
	}

	@Test
	public void cheatStartsMissionOneWithPowerFiveAndTheFighterIsNeverHit() throws Exception {
		ZhanJi zhanji = Play.launch();
		GameView gv = Play.game(zhanji, "btnZuoBi");

		assertTrue(gv.isZhuoBi);
		assertEquals(1, gv.Enemy.Mission);
		assertEquals(5, gv._mf.Power);
		Play.frames(gv, 101); // past the invulnerable time that every fighter starts with
		Play.enemyBullet(gv, gv._mf.GetX(), gv._mf.GetY());
		Play.enemy(gv, gv._mf.GetX(), gv._mf.GetY());
		Play.frames(gv, 1);
		// An enemy bullet and an enemy both sit on the fighter, yet in cheat mode it does not
		// explode.
		assertEquals(false, gv._mf.IsBlast);
	}

	@Test
	public void exitEndsTheProcess() throws Exception {
		ZhanJi zhanji = Play.launch();
		int[] status = {-1};
		SecurityManager before = System.getSecurityManager();
		// System.exit asks the security manager first, so this manager catches the exit without
		// ending the test JVM.
		System.setSecurityManager(new SecurityManager() {
			// Every other permission check is allowed, including the later call that puts back the
			// previous manager.
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try {
			Play.view(zhanji, "btnExit").performClick();
			// Reached only if the click returns without calling System.exit.
			fail("the process goes on");
		} catch (SecurityException exit) {
			assertEquals(0, status[0]);
		} finally {
			// Put back even when an assertion fails, so later tests run under the previous
			// manager.
			System.setSecurityManager(before);
		}
	}
}
