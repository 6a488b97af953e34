package com.pbnotoneless.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;
import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android would and drives it by time, touches and keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	/** Starts the game and waits until the main menu shows. */
	protected void startToMenu() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// The singletons outlive a test; a new start begins with a fresh, unshown full ad.
		GameData.getInstance().isfulladshowed = false;
		SFXManager.getInstance().mMusicMuted = !GameData.getInstance().getmMusicSwitch();
		SFXManager.getInstance().mSoundsMuted = !GameData.getInstance().getmSoundSwitch();
		idle(2.5f);
	}

	protected void idle(float pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	protected BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** A touch at a point in camera coordinates (y up), given to the game's view. */
	protected void touch(int pAction, float pX, float pY) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pX, view.getHeight() - pY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float pX, float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The first Text under pEntity whose text starts with pPrefix, or null. */
	protected static Text findText(Entity pEntity, String pPrefix) {
		if (pEntity instanceof Text && ((Text) pEntity).getText().toString().startsWith(pPrefix)) return (Text) pEntity;
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			Text text = findText(pEntity.getChildByIndex(i), pPrefix);
			if (text != null) return text;
		}
		return null;
	}

	protected static Music music() {
		return (Music) field(SFXManager.class, null, "mMusic");
	}

	protected static Sound sound(String pName) {
		return (Sound) field(SFXManager.class, null, pName);
	}

	protected int adsShown() {
		return ((InterstitialAd) field(GameActivity.class, activity, "mInterstitialAd")).getShowCount();
	}

	private static Object field(Class<?> pClass, Object pOwner, String pName) {
		try {
			Field field = pClass.getDeclaredField(pName);
			field.setAccessible(true);
			return field.get(pOwner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
