/*
 * Robolectric tests that start GameActivity through its full lifecycle and advance engine time
 * with the GameTestBase helpers. They check the crop bounds, the splash-to-menu switch and the
 * texture unload, the back key on the menu, and music across pause and resume.
 */
package com.pbnotoneless.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.scene.SplashScene;

import org.junit.Test;

public class GameActivityTest extends GameTestBase {
	@Test
	public void startShowsSplashThenMenuWithMusic() {
		controller = org.robolectric.Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		assertTrue(scene() instanceof SplashScene);
		assertTrue(activity.getEngine().getCamera() instanceof ShakeCamera);
		// With no surface measured yet, scale = max(800/800, 480/480) = 1, so the visible area is
		// 0..800 by 0..480.
		assertEquals(800, activity.cropResolutionPolicy.getRight(), 0);
		assertEquals(480, activity.cropResolutionPolicy.getTop(), 0);
		// 2.5 s is past SPLASH_SECONDS (2), so the timer has already built the menu.
		idle(2.5f);
		MainMenuScene menu = (MainMenuScene) scene();
		assertTrue(activity.getEngine().getScene() == menu);
		assertTrue(menu.playbutton.getParent() == menu && menu.exitbutton.getParent() == menu && menu.soundMenu.getParent() == menu);
		assertTrue(ResourcesManager.getInstance().splash_region == null);
	}

	@Test
	public void backKeyReachesSceneAndPauseResumeMusic() {
		startToMenu();
		assertTrue(music().isPlaying());
		back();
		// Back on the menu is expected to set the same flag that ADboard.show sets.
		assertTrue(GameData.getInstance().isfulladshowed);
		controller.pause();
		assertFalse(music().isPlaying());
		controller.resume();
		assertTrue(music().isPlaying());
	}
}
