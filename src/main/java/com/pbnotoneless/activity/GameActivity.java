/*
 * Startup runs in AndEngine's fixed order: onCreateEngineOptions builds the camera and crop
 * policy, onCreateResources fills ResourcesManager, onCreateScene shows the splash, and
 * onPopulateScene starts a frame timer that swaps in the menu. The ResourcesManager step has to
 * come before any scene is built, because every BaseScene copies its engine, activity, vbom and
 * camera from there. Ad calls are posted to the UI thread from whichever thread asks. Pause and
 * resume hand the music to SFXManager.
 */
package com.pbnotoneless.activity;

import android.view.KeyEvent;

import com.google.android.gms.ads.InterstitialAd;
import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's start: an 800x480 camera cropped to the screen, the splash scene first and the main
 * menu after SPLASH_SECONDS. The back key goes to the current scene.
 */
public class GameActivity extends BaseGameActivity {
	public static final boolean DEBUG = false;
	private static final float SPLASH_SECONDS = 2f;
	/**
	 * Public so its visible bounds can be read from outside; before any surface is measured they
	 * equal the camera, 0 to 800 by 0 to 480.
	 */
	public CropResolutionPolicy cropResolutionPolicy;
	private ShakeCamera camera;
	private InterstitialAd mInterstitialAd;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		cropResolutionPolicy = new CropResolutionPolicy(ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		// The first argument turns on full screen; the crop policy decides how the 800x480 camera
		// maps onto the real surface.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, cropResolutionPolicy, camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Must run before onCreateScene, since the SplashScene constructor reads its references
		// from ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, camera, this, getVertexBufferObjectManager());
		mInterstitialAd = new InterstitialAd(this);
		loadInterstitialAds();
		// Calling the callback lets AndEngine move on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// Runs once per engine frame and adds up the frame times; with 0.5 s frames, mSeconds
		// reaches 2.0 on the fourth frame and the menu is built.
		mEngine.registerUpdateHandler(new IUpdateHandler() {
			private float mSeconds;

			@Override
			public void onUpdate(float pSecondsElapsed) {
				mSeconds += pSecondsElapsed;
				if (mSeconds >= SPLASH_SECONDS) {
					// Unregistering first keeps createMenuScene from running again on later
					// frames.
					mEngine.unregisterUpdateHandler(this);
					SceneManager.getInstance().createMenuScene();
				}
			}

			@Override
			public void reset() {
			}
		});
		// Returns at once, so the splash stays on screen while the timer counts.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			// Returning true keeps the back key from the default handling in super.
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SFXManager.pauseMusic();
	}

	/** Also the first start: resumeMusic leaves muted music alone. */
	@Override
	protected void onResume() {
		super.onResume();
		SFXManager.resumeMusic();
	}

	public void savePreferences() {
		GameData.getInstance().save();
	}

	public void loadInterstitialAds() {
		// The ad object is driven only on the UI thread; the engine's handlers call this from
		// elsewhere.
		runOnUiThread(() -> {
			if (!mInterstitialAd.isLoaded()) mInterstitialAd.loadAd();
		});
	}

	/** Shows the full-screen ad if one is loaded, then loads the next. */
	public void showInterstitialAds() {
		runOnUiThread(() -> {
			if (mInterstitialAd.isLoaded()) mInterstitialAd.show();
			// Starts loading the next ad whether or not one was just shown.
			mInterstitialAd.loadAd();
		});
	}
}
