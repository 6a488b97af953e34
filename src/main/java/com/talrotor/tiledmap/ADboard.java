package com.talrotor.tiledmap;

import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseSineOut;

/**
 * The ad board in the menu's HUD. It waits below the bottom edge; show() slides it up into view and
 * shows the full-screen ad.
 */
public class ADboard extends Rectangle {
	public ADboard(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}

	/** Touches on the board stay with it and never reach the menu beneath. */
	public void init(HUD pHud) {
		pHud.registerTouchArea(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return true;
	}

	public void show() {
		registerEntityModifier(new MoveModifier(0.5f, getX(), getY(), getX(), getHeight() * 0.5f, EaseSineOut.getInstance()));
		ResourcesManager.getInstance().activity.showInterstitialAds();
		GameData.getInstance().isfulladshowed = true;
	}
}
