/*
 * Tests world and level selection by loading the world-select scene right after the main menu,
 * then tapping camera points and checking which scene SceneManager reports. Each test gets a new
 * activity through openWorldSelect, but GameData comes from getInstance, so SelectedChapter
 * carries from one scene to the next.
 */
package com.pbnotoneless.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.LevelSelectScene;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.scene.WorldSelectScene;

import org.andengine.engine.camera.hud.HUD;
import org.junit.Test;

public class LevelSelectTest extends GameTestBase {
	private void openWorldSelect() {
		startToMenu();
		SceneManager.getInstance().loadWorldScene(activity.getEngine());
	}

	@Test
	public void worldSelectShowsWorldTilesAndOpensLevelSelect() {
		openWorldSelect();
		assertTrue(scene() instanceof WorldSelectScene);
		assertNotNull(ResourcesManager.getInstance().mWorldboxRegion);
		assertNotNull(findText(scene(), "4"));
		// SelectedChapter is set to 2 first, so the later check for 1 shows that the tap itself
		// wrote the chapter.
		GameData.getInstance().SelectedChapter = 2;
		tap(190, 240);
		assertTrue(scene() instanceof LevelSelectScene);
		assertEquals(1, GameData.getInstance().SelectedChapter);
		assertNotNull(findText(scene(), "12"));
	}

	@Test
	public void lockedWorldAndLevelDoNotAnswer() {
		openWorldSelect();
		// This tap must leave the world-select scene in place, and the tap at (330, 360) must do
		// the same on the level grid.
		tap(330, 240);
		assertTrue(scene() instanceof WorldSelectScene);
		tap(190, 240);
		tap(330, 360);
		assertTrue(scene() instanceof LevelSelectScene);
	}

	@Test
	public void openLevelStartsTheGame() {
		openWorldSelect();
		tap(190, 240);
		tap(190, 360);
		assertTrue(scene() instanceof GameScene);
		assertEquals(1, ((GameScene) scene()).mLevel);
	}

	@Test
	public void backGoesFromLevelSelectToWorldSelectToMenu() {
		openWorldSelect();
		tap(190, 240);
		// The HUD is taken before back(), because afterwards the camera may hold another HUD; the
		// check is that the level-select HUD got hidden.
		HUD levelHud = activity.getEngine().getCamera().getHUD();
		back();
		assertTrue(scene() instanceof WorldSelectScene);
		assertFalse(levelHud.isVisible());
		tap(190, 240);
		tap(50, 450);
		assertTrue(scene() instanceof WorldSelectScene);
		tap(50, 450);
		assertTrue(scene() instanceof MainMenuScene);
	}
}
