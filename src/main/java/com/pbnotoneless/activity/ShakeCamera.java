package com.pbnotoneless.activity;

import org.andengine.engine.camera.Camera;

/**
 * The game's camera. Only Camera's own members are used.
 */
public class ShakeCamera extends Camera {
	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
