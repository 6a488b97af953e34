/*
 * Loads the looping background music and five sound effects from sfx/ into static fields, and
 * plays them according to two mute flags kept in step with GameData switches. The single instance
 * is built during class initialization, so the constructor runs on first use and depends on
 * ResourcesManager having been prepared. Setters and toggles change a flag, apply it to the music
 * or sound volumes, and store the opposite value as the saved switch; every sound play method goes
 * through playSound, which checks the sound flag.
 */
package com.talrotor.manager;

import com.talrotor.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager
{
	// ===========================================================
	// Fields
	// ===========================================================

	private static final SFXManager INSTANCE = new SFXManager();

	/**
	 * Both flags start true, but the constructor replaces them from GameData, so these defaults
	 * hold only while construction runs.
	 */
	public boolean mSoundsMuted = true;
	public boolean mMusicMuted = true;

	//some sounds
	private static Music mMusic;
	/**
	 * These static sounds are assigned by the instance constructor, so they stay null until
	 * INSTANCE is created when the class is first initialized.
	 */
	private static Sound  mClick;
	private static Sound  sBang;
	private static Sound  sBlackClick;	
	private static Sound  sOver;
	private static Sound  sPlaneLanuch;

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public static SFXManager getInstance()
	{
		return INSTANCE;
	}
	
	// ===========================================================
	// Constructors
	// ===========================================================

	public SFXManager()
	{
		// Runs during class initialization through INSTANCE, so ResourcesManager.prepareManager
		// must already have set engine, activity and context, or the calls below throw.
		MusicFactory.setAssetBasePath("sfx/");		
		try
		{
			mMusic = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(), ResourcesManager.getInstance().activity,    "music.mp3");
			// If loading fails the exception is only logged and mMusic stays null, so every later
			// music call would throw a NullPointerException.
			mMusic.setLooping(true);
		}
		catch (final IOException e)
		{
			Debug.e(e);
		}
		
		SoundManager soundManager = ResourcesManager.getInstance().engine.getSoundManager();
		SoundFactory.setAssetBasePath("sfx/");
		// One try covers all five sounds: if bang.ogg fails to load, sBang and the three sounds
		// after it stay null while mClick is already loaded.
		try
		{
			mClick = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "click.ogg");
			sBang = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "bang.ogg");
			sBlackClick = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "whiteclack.ogg");
			sOver = SoundFactory.createSoundFromAsset(soundManager,ResourcesManager.getInstance().activity, "over.ogg");
			sPlaneLanuch = SoundFactory.createSoundFromAsset(soundManager,ResourcesManager.getInstance().activity, "lanuch.ogg");
		}
		catch (final IOException e)
		{
			Debug.e(e);
		}
		// GameData is initialized with the context before its switches are read.
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		// A switch that is on means not muted, so each flag is the negation of its saved switch;
		// the constructor only sets the flags and neither plays music nor changes sound volumes.
		if(GameData.getInstance().getmMusicSwitch()){
			mMusicMuted = false;
		}else
			mMusicMuted = true;
		if(GameData.getInstance().getmSoundSwitch()){
			mSoundsMuted = false;
		}else
			mSoundsMuted = true;
	}

	// ===========================================================
	// Setters
	// ===========================================================

	private static void setVolumeForAllSounds(float pVolume){
		mClick.setVolume(pVolume);
		sBang.setVolume(pVolume);
	}

	public static boolean isSoundMuted() {
		return getInstance().mSoundsMuted;
	}

	public static void setSoundMuted(boolean pMuted) {
		getInstance().mSoundsMuted = pMuted;
		// Muted gives volume 0.0 and unmuted 1.0; the saved switch is the opposite of the muted
		// flag, so the next construction reads the same state back.
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0.0f : 1.0f);
		GameData.getInstance().setmSoundSwitch(!pMuted);
	}

	public static boolean toggleSoundMuted() {
		// Flips, applies and saves the flag, then returns the new muted state: starting unmuted,
		// the volumes go to 0.0, the switch is saved as off and true is returned.
		getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0.0f : 1.0f);
		GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
		return getInstance().mSoundsMuted;
	}

	public static boolean isMusicMuted() {
		return getInstance().mMusicMuted;
	}

	public static void setMusicMuted(boolean pMuted) {
		getInstance().mMusicMuted = pMuted;
		// Muting pauses the music rather than stopping it.
		if (getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(!pMuted);
	}

	public static boolean toggleMusicMuted() {
		getInstance().mMusicMuted = !getInstance().mMusicMuted;
		if (getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(!getInstance().mMusicMuted);
		return getInstance().mMusicMuted;
	}

	public static void playMusic() {
		mMusic.play();
	}

	public static void pauseMusic() {
		mMusic.pause();
	}

	public static void resumeMusic() {
		// Unlike playMusic, this checks the mute flag first, so muted music stays silent.
		if (!isMusicMuted())
			mMusic.resume();
	}

	// ===========================================================
	// GETTERS FOR SOUNDS
	// ===========================================================

	public static float getMusicVolume() {
		return mMusic.getVolume();
	}

	public static void setMusicVolume(float pVolume) {
		mMusic.setVolume(pVolume);

	}

	public static void playClick(final float pRate, final float pVolume) {
		playSound(mClick,  pRate, pVolume);
	}

	public static void playsBang(final float pRate, final float pVolume) {
		playSound(sBang,  pRate, pVolume);
	}
	
	public static void playBlackClick(final float pRate, final float pVolume) {
		playSound(sBlackClick, pRate, pVolume);
	}

	public static void playWhiteClick(final float pRate, final float pVolume) {
		// Plays the over.ogg sound held in sOver.
		playSound(sOver, pRate, pVolume);
	}
	
	public static void PlayPlaneLanuch(final float pRate, final float pVolume) {
		playSound(sPlaneLanuch, pRate, pVolume);
	}

	private static void playSound(final Sound pSound, final float pRate,final float pVolume) {
		// When muted nothing changes; otherwise rate and volume are written onto the shared Sound
		// before play, so they stay set for its next play and replace any volume set by
		// setVolumeForAllSounds.
		if (!isSoundMuted()) {
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}
}
