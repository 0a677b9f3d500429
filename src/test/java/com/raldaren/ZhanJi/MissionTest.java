/*
 * Plays whole games under Robolectric and checks the two ways a game ends: all six missions
 * cleared, or the fighter's last life lost. Play.frames draws frames by hand on the test thread
 * and stops once gv.gvt.flag clears. Play.idle then runs the main-looper work that shows the
 * dialog and brings back the menu. Results are read back through a fresh GameIni. The last tests
 * load mission tables or call the boss directly to check single cases.
 */
package com.raldaren.ZhanJi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 11 and 12: the missions, the mission end and game over, and the menu after a game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MissionTest {

	@Test
	public void theSixMissionsPlayThroughAndTheirEndIsSaved() throws Exception {
		Play.saved().edit().putInt("F0", 100).commit();
		ZhanJi zhanji = Play.launch();
		GameView gv = Play.game(zhanji, "btnZuoBi"); // never hit, five bullets a volley
		Rect screen = gv._rect;
		// Boss types run from 0 to 5 for missions 1 to 6; the boss's starting life is kept so the
		// test can prove it was positive.
		for (int mission = 1; mission <= 6; mission++) {
			Boss boss = gv.Enemy.boss;
			assertEquals(mission - 1, boss.Type);
			int life = boss.Life;
			boolean enemyShown = false, bossIn = false, bossBlast = false;
			// Draws frames until the mission number moves on, or until the loop stops after the
			// sixth mission.
			while (gv.Enemy.Mission == mission && gv.gvt.flag) {
				Play.frames(gv, 1);
				for (EnemyDoc doc : gv.Enemy.Docs) {
					// An enemy counts only while it is enabled and its position lies inside _rect.
					enemyShown |= doc != null && doc.Enable && screen.contains(doc.Pos.x, doc.Pos.y);
				}
				bossIn |= boss.Enable && screen.contains(boss.Pos.x, boss.Pos.y);
				// Counts only an explosion that happens after the boss's life has run out.
				bossBlast |= boss.IsBlast && boss.Life <= 0;
			}
			assertTrue("enemies of mission " + mission, enemyShown);
			assertTrue("boss of mission " + mission, bossIn && bossBlast && life > 0);
		}
		// After the sixth boss the loop has stopped instead of going on to a seventh mission.
		assertFalse(gv.gvt.flag);
		int fen = gv._mf.Fen;
		Play.idle();

		assertEquals("All missions cleared", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(Play.view(zhanji, "btnStart").isShown());
		GameIni saved = new GameIni(zhanji);
		saved.Read();
		assertEquals(6, saved.Level);
		assertEquals(fen, saved.Fen[0]);
		// The old best score of 100 moves down to second place, behind this game's score.
		assertEquals(100, saved.Fen[1]);
	}

	/** Loses the fighter's last life and lets the menu come back. */
	private static GameView gameOver(ZhanJi zhanji, int fen) throws Exception {
		GameView gv = Play.game(zhanji, "btnStart");
		gv._mf.Fen = fen;
		gv._mf.Life = 1;
		gv._mf.IsBlast = true;
		Play.frames(gv, 100);
		assertFalse(gv.gvt.flag);
		Play.idle();
		return gv;
	}

	@Test
	public void losingTheLastLifeSavesTheLevelAndTheScoreInTheSortedTopTen() throws Exception {
		// Saves a full table of ten scores: 1000, 900 and so on down to 100.
		for (int place = 0; place < 10; place++) Play.saved().edit().putInt("F" + place, 1000 - 100 * place).commit();
		ZhanJi zhanji = Play.launch();
		// A score of 550 goes between 600 and 500, which pushes 100 out of the ten places.
		gameOver(zhanji, 550);

		assertEquals("Game over", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(Play.view(zhanji, "btnStart").isShown());
		GameIni saved = new GameIni(zhanji);
		saved.Read();
		// No mission was cleared, so the saved level is 1.
		assertEquals(1, saved.Level);
		assertArrayEquals(new int[] {1000, 900, 800, 700, 600, 550, 500, 400, 300, 200},
				Arrays.copyOf(saved.Fen, 10));
	}

	@Test
	public void theMenuAfterAGameClosesTheGameAndWorks() throws Exception {
		ZhanJi zhanji = Play.launch();
		GameView over = gameOver(zhanji, 0);
		// After game over the activity has dropped both of its references to the game, and closing
		// the GameView has set its _mf to null.
		assertNull(zhanji.current);
		assertNull(zhanji._gameview);
		assertNull(over._mf); // closed
		Play.tap(zhanji, 100, 100); // reaches no game

		// A new game can still be started from the menu after that.
		assertTrue(Play.game(zhanji, "btnZuoBi").isZhuoBi);
	}

	@Test
	public void theBossRingOfEightShootsInTheDirectionsOfItsCases() throws Exception {
		Boss boss = Play.game(Play.launch(), "btnStart").Enemy.boss;
		boss.Enable = true;
		boss.Type = 5;
		// For times 31 to 39, except 35, SendType equals time modulo 30, so the values run from 1
		// to 9.
		for (int time = 31; time < 40; time++) {
			if (time != 35) assertEquals(time % 30, boss.GetZd(time).SendType);
		}
		boss.Type = 4; // falls into the ring between its own shots
		// A type 4 boss at time 34 gets SendType 4, the same value as the ring's case for that
		// time.
		assertEquals(4, boss.GetZd(34).SendType);
	}

	@Test
	public void missionThreesFileAfterTheGapFliesInFromTheRight() throws Exception {
		GameView gv = Play.game(Play.launch(), "btnStart");
		gv.Enemy.LoadMission(3);
		int copies = 0;
		for (EnemyDoc doc : gv.Enemy.Docs) {
			// The window starts at 2150 + 11 * 20 = 2370 and ends before 2600; nine copies fall
			// inside it.
			if (doc != null && doc.StartTime >= 2150 + 11 * 20 && doc.StartTime < 2600) {
				assertEquals(gv._rect.right - 20, doc.Pos.x);
				assertEquals(-3, doc.OffSetX);
				copies++;
			}
		}
		assertEquals(9, copies);
	}

	@Test
	public void missionSixsFileAfterTheGapStartsOnTheScreen() throws Exception {
		GameView gv = Play.game(Play.launch(), "btnStart");
		gv.Enemy.LoadMission(6);
		int copies = 0;
		for (EnemyDoc doc : gv.Enemy.Docs) {
			// Counts only type 9 enemies with start times from 820 up to 1000; with a right edge
			// of 320, the expected x would be 256.
			if (doc != null && doc.Type == 9 && doc.StartTime >= 600 + 11 * 20 && doc.StartTime < 1000) {
				assertEquals(gv._rect.right - gv._rect.right / 5, doc.Pos.x);
				copies++;
			}
		}
		assertEquals(9, copies);
	}
}
