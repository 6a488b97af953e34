// Stand-in for AndEngine's Sound: no audio device; counts plays and keeps rate and volume.
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;
	private float mRate = 1;
	private float mVolume = 1;

	public void play() { mPlayCount++; }
	public int getPlayCount() { return mPlayCount; }
	public void setRate(final float pRate) { mRate = pRate; }
	public void setVolume(final float pVolume) { mVolume = pVolume; }
	public float getVolume() { return mVolume; }
}
