/*
 * A single shared instance caches settings and best times in fields and mirrors them to a private
 * preferences file. init has to come before save or any setter, since they all use mPreferences.
 * Music and sound default to on, the current level to 1, and the best time to 999:99, kept as
 * whole seconds (fen) and hundredths (miao). Setters store each value with apply, while save
 * writes all of them with commit.
 */
package com.talrotor.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved settings and records, kept in SharedPreferences. init reads them; each setter writes its
 * value at once. The public fields live only as long as the process.
 */
public class GameData {
	/**
	 * Built when the class loads, so getInstance never returns null.
	 */
	private static final GameData INSTANCE = new GameData();
	private static final String PREFERENCES = "GameData";
	private static final String MUSIC_SWITCH = "MusicSwitch";
	private static final String SOUND_SWITCH = "SoundSwitch";
	private static final String BEST_FEN = "BestFen";
	private static final String BEST_MIAO = "BestMiao";
	private static final String CURRENT_LEVEL = "CurrentLevel";
	/** Any finished round beats the default best of 999:99. */
	private static final int DEFAULT_BEST_FEN = 999;
	private static final int DEFAULT_BEST_MIAO = 99;

	public int SelectedChapter = 1;
	public int SelectedLevel = 1;
	public boolean canshowsharebutton = true;
	public boolean isfulladshowed = false;
	private SharedPreferences mPreferences;
	private boolean mMusicSwitch;
	private boolean mSoundSwitch;
	private int mBestFen;
	private int mBestMiao;
	private int mCurrentLevel;

	public static GameData getInstance() {
		return INSTANCE;
	}

	public void init(Context pContext) {
		// MODE_PRIVATE keeps the file readable only by this app.
		mPreferences = pContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		mMusicSwitch = mPreferences.getBoolean(MUSIC_SWITCH, true);
		mSoundSwitch = mPreferences.getBoolean(SOUND_SWITCH, true);
		mBestFen = mPreferences.getInt(BEST_FEN, DEFAULT_BEST_FEN);
		mBestMiao = mPreferences.getInt(BEST_MIAO, DEFAULT_BEST_MIAO);
		mCurrentLevel = mPreferences.getInt(CURRENT_LEVEL, 1);
	}

	/** Writes every saved value and waits until they are stored. */
	public void save() {
		// One edit holding all five keys, taken from the in-memory copies.
		mPreferences.edit().putBoolean(MUSIC_SWITCH, mMusicSwitch).putBoolean(SOUND_SWITCH, mSoundSwitch).putInt(BEST_FEN, mBestFen)
				.putInt(BEST_MIAO, mBestMiao).putInt(CURRENT_LEVEL, mCurrentLevel).commit();
	}

	public boolean getmMusicSwitch() {
		return mMusicSwitch;
	}

	public void setmMusicSwitch(boolean pMusicSwitch) {
		mMusicSwitch = pMusicSwitch;
		// apply changes the stored value at once and writes it to disk in the background.
		mPreferences.edit().putBoolean(MUSIC_SWITCH, pMusicSwitch).apply();
	}

	public boolean getmSoundSwitch() {
		return mSoundSwitch;
	}

	public void setmSoundSwitch(boolean pSoundSwitch) {
		mSoundSwitch = pSoundSwitch;
		mPreferences.edit().putBoolean(SOUND_SWITCH, pSoundSwitch).apply();
	}

	public int getBest_Fen() {
		return mBestFen;
	}

	/**
	 * A best time is stored as two separate keys: a 7:50 round needs setBestFen(7) and
	 * setBestMiao(50).
	 */
	public void setBestFen(int pBestFen) {
		mBestFen = pBestFen;
		mPreferences.edit().putInt(BEST_FEN, pBestFen).apply();
	}

	public int getBest_Miao() {
		return mBestMiao;
	}

	public void setBestMiao(int pBestMiao) {
		mBestMiao = pBestMiao;
		mPreferences.edit().putInt(BEST_MIAO, pBestMiao).apply();
	}

	public int getCurrentLevel() {
		return mCurrentLevel;
	}
}
