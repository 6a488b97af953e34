package com.pbnotoneless.activity;

import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/**
 * Fills the whole surface with the camera at one scale and crops what overflows, evenly on both
 * sides. getLeft/Right/Bottom/Top give the visible part in camera coordinates; before the surface
 * is measured the whole camera counts as visible.
 */
public class CropResolutionPolicy implements IResolutionPolicy {
	private final float mCameraWidth;
	private final float mCameraHeight;
	private float mLeft, mRight, mBottom, mTop;

	public CropResolutionPolicy(float pCameraWidth, float pCameraHeight) {
		mCameraWidth = pCameraWidth;
		mCameraHeight = pCameraHeight;
		onMeasure((int) pCameraWidth, (int) pCameraHeight);
	}

	@Override
	public void onMeasure(int pSurfaceWidth, int pSurfaceHeight) {
		float scale = Math.max(pSurfaceWidth / mCameraWidth, pSurfaceHeight / mCameraHeight);
		float visibleWidth = pSurfaceWidth / scale;
		float visibleHeight = pSurfaceHeight / scale;
		mLeft = (mCameraWidth - visibleWidth) * 0.5f;
		mRight = mLeft + visibleWidth;
		mBottom = (mCameraHeight - visibleHeight) * 0.5f;
		mTop = mBottom + visibleHeight;
	}

	@Override
	public float getLeft() { return mLeft; }

	@Override
	public float getRight() { return mRight; }

	@Override
	public float getBottom() { return mBottom; }

	@Override
	public float getTop() { return mTop; }
}
