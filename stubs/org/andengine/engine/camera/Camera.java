// Stand-in for AndEngine's Camera: the part of the scene in view, its HUD, and an entity to chase.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class Camera {
	private final float mWidth, mHeight;
	private float mXMin, mYMin;
	private HUD mHUD;
	private Entity mChaseEntity;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getXMin() { return mXMin; }

	public float getYMin() { return mYMin; }

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public float getCenterX() { return mXMin + mWidth * 0.5f; }

	public float getCenterY() { return mYMin + mHeight * 0.5f; }

	public void setCenter(float pCenterX, float pCenterY) {
		mXMin = pCenterX - mWidth * 0.5f;
		mYMin = pCenterY - mHeight * 0.5f;
	}

	public HUD getHUD() { return mHUD; }

	public boolean hasHUD() { return mHUD != null; }

	/**
	 * Unlike AndEngine, the HUD is not handed this camera.
	 */
	public void setHUD(HUD pHUD) { mHUD = pHUD; }

	public void setChaseEntity(Entity pChaseEntity) { mChaseEntity = pChaseEntity; }

	/** Follows the chase entity, then updates the HUD. */
	public void onUpdate(float pSecondsElapsed) {
		// AndEngine updates the HUD first and the chase entity after; this stub does the reverse.
		if (mChaseEntity != null) {
			float[] center = mChaseEntity.convertLocalToSceneCoordinates(mChaseEntity.getWidth() * 0.5f, mChaseEntity.getHeight() * 0.5f);
			setCenter(center[0], center[1]);
		}
		if (mHUD != null) mHUD.onUpdate(pSecondsElapsed);
	}
}
