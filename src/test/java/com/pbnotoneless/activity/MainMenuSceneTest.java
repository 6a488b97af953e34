/*
 * Tests the main menu buttons by tapping fixed camera points and checking the scene, the sound
 * switches, the share intent and the ad board. The music, click sound and interstitial ad are read
 * through GameTestBase, so playing and showing are checked as flags and counters, not as real
 * audio or ads.
 */
package com.pbnotoneless.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrotor.base.GameData;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;

import org.andengine.entity.Entity;
import org.junit.Test;

public class MainMenuSceneTest extends GameTestBase {
	@Test
	public void frameShowsSavedBest() {
		startToMenu();
		GameData.getInstance().setBestFen(12);
		GameData.getInstance().setBestMiao(5);
		// Destroying and starting again builds a new activity, so the best time must outlast that
		// restart to show up in the new menu.
		controller.pause().stop().destroy();
		startToMenu();
		assertEquals("12:5", findText(scene(), "12:").getText().toString());
	}

	@Test
	public void soundButtonMutesAndIsSavedForNextStart() {
		startToMenu();
		tap(723, 415);
		assertEquals(1, ((MainMenuScene) scene()).soundMenu.getCurrentTileIndex());
		assertFalse(music().isPlaying());
		int clicks = sound("mClick").getPlayCount();
		// playClick is called directly, and because sound is switched off the click count must not
		// change.
		com.talrotor.manager.SFXManager.playClick(1, 1);
		assertEquals(clicks, sound("mClick").getPlayCount());
		controller.pause().stop().destroy();

		startToMenu();
		assertEquals(1, ((MainMenuScene) scene()).soundMenu.getCurrentTileIndex());
		assertFalse(music().isPlaying());
		tap(723, 415);
		assertEquals(0, ((MainMenuScene) scene()).soundMenu.getCurrentTileIndex());
		assertTrue(music().isPlaying());
		assertTrue(GameData.getInstance().getmSoundSwitch() && GameData.getInstance().getmMusicSwitch());
	}

	@Test
	public void shareButtonSendsBestTime() {
		startToMenu();
		tap(333, 365);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Game SHARE", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("My best time is 999:99 ") && text.endsWith("id=com.pbnotoneless"));
	}

	@Test
	public void exitButtonFirstShowsAdBoard() {
		startToMenu();
		Entity board = (Entity) activity.getEngine().getCamera().getHUD().getChildByIndex(0);
		// The HUD's first child starts at y = -64 and must reach 64 one second after the exit tap,
		// with exactly one more ad shown.
		assertEquals(-64, board.getY(), 0);
		int shown = adsShown();
		tap(723, 320);
		idle(1);
		assertEquals(64, board.getY(), 0.01);
		assertEquals(shown + 1, adsShown());
		assertTrue(GameData.getInstance().isfulladshowed);
	}

	@Test
	public void playButtonStartsChapterOneLevelOne() {
		startToMenu();
		// Chapter 3 is set first, so a chapter of 1 afterwards shows that the play button resets
		// it.
		GameData.getInstance().SelectedChapter = 3;
		tap(120, 365);
		assertTrue(scene() instanceof GameScene);
		assertEquals(1, ((GameScene) scene()).mChapter);
		assertEquals(1, ((GameScene) scene()).mLevel);
	}
}
