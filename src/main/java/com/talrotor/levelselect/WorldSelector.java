package com.talrotor.levelselect;

import com.talrotor.base.GameData;
import com.talrotor.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

/**
 * The world tiles: world n holds LEVELS_PER_WORLD levels. A world opens with its first level, and
 * its star glows once all its levels are passed. An open world opens level select for it.
 */
public class WorldSelector extends LevelSelector {
	public static final int WORLDS = 4;

	public WorldSelector(int pCurrentLevel, float pWidth, float pHeight, Scene pScene, Engine pEngine) {
		super(pCurrentLevel, 1, pWidth, pHeight, pScene, pEngine);
		mTileCount = WORLDS;
	}

	@Override
	protected int getFirstLevel(int pNumber) {
		return (pNumber - 1) * LEVELS_PER_WORLD + 1;
	}

	@Override
	protected int getLastLevel(int pNumber) {
		return pNumber * LEVELS_PER_WORLD;
	}

	@Override
	protected void onTileSelected(int pNumber) {
		GameData.getInstance().SelectedChapter = pNumber;
		SceneManager.getInstance().loadLevelScene(mEngine);
	}
}
