// Stand-in for AndEngine's LoopEntityModifier: repeats a modifier a number of times, -1 forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;
	private boolean mStarted;

	/**
	 * pLoopListener is ignored; AndEngine's LoopEntityModifier tells that listener when each loop
	 * starts and when it finishes.
	 */
	public LoopEntityModifier(IEntityModifierListener pListener, int pLoopCount, ILoopEntityModifierListener pLoopListener, IEntityModifier pEntityModifier) {
		mListener = pListener;
		mLoopCount = pLoopCount;
		mModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (isFinished()) return 0;
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) mListener.onModifierStarted(this, pItem);
		}
		float used = mModifier.onUpdate(pSecondsElapsed, pItem);
		if (mModifier.isFinished()) {
			mLoop++;
			if (isFinished()) {
				if (mListener != null) mListener.onModifierFinished(this, pItem);
			} else {
				mModifier.reset();
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mLoopCount != -1 && mLoop >= mLoopCount;
	}

	@Override
	public void reset() {
		mLoop = 0;
		mStarted = false;
		mModifier.reset();
	}

	public interface ILoopEntityModifierListener {
	}
}
