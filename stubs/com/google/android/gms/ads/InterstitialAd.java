// Stand-in for the ad SDK's InterstitialAd: loads and shows nothing; records its shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean mLoaded;
	private int mShowCount;

	public InterstitialAd(final Context pContext) {
	}

	public void loadAd() {
		mLoaded = true;
	}

	public boolean isLoaded() { return mLoaded; }

	/** Shows only a loaded ad, which is then used up. */
	public void show() {
		if (!mLoaded)
			return;
		mShowCount++;
		mLoaded = false;
	}

	public int getShowCount() { return mShowCount; }
}
