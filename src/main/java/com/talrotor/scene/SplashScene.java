package com.talrotor.scene;

import com.talrotor.base.BaseScene;
import com.talrotor.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows splash_region in the middle of the screen until the main menu replaces it.
 */
public class SplashScene extends BaseScene {
	@Override
	public void createScene() {
		attachChild(new Sprite(400, 240, resourcesManager.splash_region, vbom));
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		detachChildren();
		dispose();
	}
}
