// Stand-in for the ad SDK's InterstitialAd: loads and shows nothing; records loads and shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private boolean mLoaded;
	private int mLoadCount;
	private int mShowCount;

	public InterstitialAd(final Context pContext)
	{
	}

	public void loadAd()
	{
		mLoaded = true;
		mLoadCount++;
	}

	public boolean isLoaded() { return mLoaded; }

	/** Shows only a loaded ad, which is then used up. */
	public void show()
	{
		if (!mLoaded)
			return;
		mShowCount++;
		mLoaded = false;
	}

	public int getLoadCount() { return mLoadCount; }
	public int getShowCount() { return mShowCount; }
}
