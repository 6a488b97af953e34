// Stand-in for AndEngine's Engine: a frame loop on the main Looper that runs queued runnables, the
// update handlers, the scene and the camera's HUD, and hands touches to the HUD, then the scene.
// No renderer: nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	/**
	 * A fixed 16 ms tick posted on the main Looper, so Robolectric's idleFor drives the frames;
	 * AndEngine's Engine runs its own update thread and times each frame by the clock.
	 */
	private static final long FRAME_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			if (mRunning) mHandler.postDelayed(this, FRAME_MILLISECONDS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() { return mEngineOptions.getCamera(); }

	public Scene getScene() { return mScene; }

	public void setScene(Scene pScene) { mScene = pScene; }

	public MusicManager getMusicManager() { return mMusicManager; }

	public SoundManager getSoundManager() { return mSoundManager; }

	public TextureManager getTextureManager() { return mTextureManager; }

	public FontManager getFontManager() { return mFontManager; }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	public void start() {
		if (mRunning) return;
		mRunning = true;
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, FRAME_MILLISECONDS);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

	/** Runs pRunnable at the start of the next frame. */
	public void runOnUpdateThread(Runnable pRunnable) { mUpdateThreadRunnables.add(pRunnable); }

	public void onUpdate(float pSecondsElapsed) {
		ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) runnable.run();
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) handler.onUpdate(pSecondsElapsed);
		if (mScene != null) mScene.onUpdate(pSecondsElapsed);
		getCamera().onUpdate(pSecondsElapsed);
	}

	/** The surface point goes through the resolution policy into camera coordinates (y up). */
	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		IResolutionPolicy policy = mEngineOptions.getResolutionPolicy();
		float x = policy.getLeft() + pEvent.getX() / pView.getWidth() * (policy.getRight() - policy.getLeft());
		float y = policy.getTop() - pEvent.getY() / pView.getHeight() * (policy.getTop() - policy.getBottom());
		int action = pEvent.getActionMasked();
		Camera camera = getCamera();
		// The touch is handled at once, on the calling thread, and even while the engine is
		// stopped; AndEngine's Engine passes touches to its update thread, and only while running.
		if (camera.hasHUD() && camera.getHUD().onSceneTouchEvent(new TouchEvent(x, y, action))) return true;
		return mScene != null && mScene.onSceneTouchEvent(new TouchEvent(camera.getXMin() + x, camera.getYMin() + y, action));
	}
}
