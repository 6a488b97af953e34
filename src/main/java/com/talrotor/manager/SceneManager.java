package com.talrotor.manager;

import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.LevelSelectScene;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.scene.SplashScene;
import com.talrotor.scene.WorldSelectScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Switches between the scenes. Each switch disposes the scene it leaves and loads or unloads the
 * textures in ResourcesManager that the two scenes need.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH,
		SCENE_MENU,
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	private void setScene(BaseScene pScene) {
		ResourcesManager.getInstance().engine.setScene(pScene);
		currentScene = pScene;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		currentScene = new SplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
	}

	/** From the splash scene to the first main menu. */
	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		BaseScene splashScene = currentScene;
		setScene(new MainMenuScene());
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
	}

	/** From the main menu or level select to a new round of pLevel. */
	public void LoadLevel(int pLevel) {
		GameData.getInstance().SelectedLevel = pLevel;
		currentScene.disposeScene();
		ResourcesManager.getInstance().unloadMenuTextures();
		ResourcesManager.getInstance().unloadLevelSelectTextures();
		ResourcesManager.getInstance().loadToothResources();
		setScene(new GameScene());
	}

	/** A new round in place of the current one; the game textures stay loaded. */
	public void loadToothScene(final Engine pEngine) {
		currentScene.disposeScene();
		setScene(new GameScene());
	}

	public void createMenuFromToothScene(final Engine pEngine) {
		currentScene.disposeScene();
		ResourcesManager.getInstance().unloadToothTextures();
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(new MainMenuScene());
	}

	/** From world select back to the main menu. */
	public void loadMenuScene(final Engine pEngine) {
		currentScene.disposeScene();
		ResourcesManager.getInstance().unloadLevelSelectTextures();
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(new MainMenuScene());
	}

	/** From the main menu, or back from level select. */
	public void loadWorldScene(final Engine pEngine) {
		currentScene.disposeScene();
		ResourcesManager.getInstance().unloadMenuTextures();
		ResourcesManager.getInstance().loadLevelSelectResources();
		setScene(new WorldSelectScene());
	}

	public void loadLevelScene(final Engine pEngine) {
		currentScene.disposeScene();
		setScene(new LevelSelectScene());
	}
}
