/*
 * Shows the level-select screen: a background sprite, a HUD with a title and back button, and a
 * grid of tiles built by LevelSelector from the saved current level and the selected chapter.
 * Touches are offered front to back to the registered areas. Both the back key and the back button
 * hide the HUD and load the world scene.
 */
package com.talrotor.scene;

import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.levelselect.LevelSelector;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class LevelSelectScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {
	/**
	 * Static fields, so every instance shares them; createScene() replaces both each time it runs.
	 */
	private static ArrayList<Sprite> mLevelLists;
	private static LevelSelector levelSelector;

	private HUD mHud;

	@Override
	public void createScene() {
		camera.setCenter(400f, 240f);
		createBackground();
		createHud();
		initPart();
		// initPart() has just made a new list, so this clear acts on an empty list.
		mLevelLists.clear();
		levelSelector = new LevelSelector(GameData.getInstance().getCurrentLevel(), GameData.getInstance().SelectedChapter, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, this, ResourcesManager.getInstance().engine);
		levelSelector.createTiles(ResourcesManager.getInstance().mLevelboxRegion, ResourcesManager.getInstance().mLevelSelectLockRegion, ResourcesManager.getInstance().mLevelSelectStarGlowRegion, ResourcesManager.getInstance().mLevelSelectStarDarkRegion, ResourcesManager.getInstance().font);
		levelSelector.show();
		// Front-to-back traversal lets the topmost tile take a touch first, and binding on action
		// down keeps a gesture's move and up events with the area that got the down.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);
		setTouchAreaBindingOnActionDownEnabled(true);
		
	}

	@Override
	public void disposeScene() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void onBackKeyPressed() {
		CleanList();
		// The HUD is set on the camera rather than attached to this scene, so it is hidden before
		// leaving.
		mHud.setVisible(false);
		SceneManager.getInstance().loadWorldScene(engine);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returning true marks every scene touch as handled.
		return true;
	}
	private void initPart(){
		mLevelLists = new ArrayList<Sprite>();
	}
	private void CleanList(){
		mLevelLists.clear();
	}
	private void createHud() {
		mHud = new HUD();
		Text levelName = new Text(400f, 450f, resourcesManager.font,
				"Level Select", vbom);
		levelName.setColor(1f, 0.69f, 0.078f, 1f);
		levelName.setHorizontalAlign(HorizontalAlign.CENTER);
		mHud.attachChild(levelName);
		Sprite backbutton = new Sprite(0f, 0f,
				ResourcesManager.getInstance().mLevelSelectBackButtonRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setScale(1.1f);
				}

				if (pSceneTouchEvent.isActionUp()) {

					setScale(1f);
					mHud.setVisible(false);
					SceneManager.getInstance().loadWorldScene(engine);
				}
				return true;
			}
		};
		// Places the button in the top-left corner by its center: an 80 by 60 button lands at x 40
		// and y CAMERA_HEIGHT minus 30.
		backbutton.setPosition(backbutton.getWidth() * 0.5f, ResourcesManager.CAMERA_HEIGHT
				- backbutton.getHeight() * 0.5f);
		registerTouchArea(backbutton);
		mHud.attachChild(backbutton);
		camera.setHUD(mHud);
	}

	private void createBackground() {
		Sprite backgroundSprite = new Sprite(400f, 240f,
				resourcesManager.mLevelSelectBackgroundRegion, vbom);
		this.attachChild(backgroundSprite);

	}

}
