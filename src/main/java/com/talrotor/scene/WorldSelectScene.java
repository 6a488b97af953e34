/*
 * Shows the world selection screen: a background, a grid of tiles that WorldSelector builds from
 * the current level, and a HUD with a title and a back button. Both the back key and the back
 * button hide the HUD and return to the menu through SceneManager. The scene-wide area listener
 * handles nothing itself, and every scene touch that reaches this scene's listener is consumed.
 */
package com.talrotor.scene;

import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.levelselect.WorldSelector;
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

public class WorldSelectScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {
	/**
	 * These fields are static, so all instances share them; each run of createScene replaces both.
	 */
	private static WorldSelector worldSelector;
	private static ArrayList<Sprite> mLevelLists;
	private HUD mHud;

	@Override
	public void createScene() {
		camera.setCenter(400, 240);

		createBackground();
		createHud();
		initPart();
		// initPart has just created the list, so this clear runs on an empty list.
		mLevelLists.clear();
		
		worldSelector = new WorldSelector(GameData.getInstance()
				.getCurrentLevel(), ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, this, ResourcesManager.getInstance().engine);
		worldSelector.createTiles(
				ResourcesManager.getInstance().mWorldboxRegion,
				ResourcesManager.getInstance().mLevelSelectLockRegion,
				ResourcesManager.getInstance().mLevelSelectStarGlowRegion,
				ResourcesManager.getInstance().mLevelSelectStarDarkRegion,
				ResourcesManager.getInstance().font);
		worldSelector.show();
		// Front-to-back traversal offers a touch to the topmost touch area first.
		setOnAreaTouchTraversalFrontToBack();
		
		this.setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);
		// With binding on action down, the move and up events go to the area that received the
		// down.
		this.setTouchAreaBindingOnActionDownEnabled(true);
	}

	@Override
	public void onBackKeyPressed() {
		// The HUD is set on the camera rather than the scene, so it is hidden before the menu
		// loads.
		CleanList();
		mHud.setVisible(false);
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
		
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returning true consumes every scene touch that reaches this listener.
		return true;
	}
	
	private void initPart() {
		mLevelLists = new ArrayList<Sprite>();
	}
	
	private void CleanList() {
		mLevelLists.clear();
	}
	
	private void createHud() {
		mHud = new HUD();
		Text title = new Text(400, 450, resourcesManager.font, "World Select", vbom);
		title.setColor(1, 0.69f, 0.078f, 1);
		title.setHorizontalAlign(HorizontalAlign.CENTER);
		mHud.attachChild(title);
		
		Sprite backbutton = new Sprite(0,0 , ResourcesManager.getInstance().mLevelSelectBackButtonRegion, vbom ){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					mHud.setVisible(false);
					SceneManager.getInstance().loadMenuScene(engine);
				}
				return true;
			}
		};
		// Centre anchoring puts the button in the top-left corner: x is half its width, and y is
		// the camera height minus half its height.
		backbutton.setPosition(backbutton.getWidth()*0.5f, ResourcesManager.CAMERA_HEIGHT - backbutton.getHeight()*0.5f);
		this.registerTouchArea(backbutton);
		// The button is drawn by the HUD but registered as a touch area of this scene, so its
		// handler only runs while this scene is active.
		mHud.attachChild(backbutton);
		camera.setHUD(mHud);
	}
	
	private void createBackground()
    {
        attachChild(new Sprite(400, 240, resourcesManager.mLevelSelectBackgroundRegion, vbom));
        
    }

}
