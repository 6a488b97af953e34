// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after the other, handing
// the time one leaves over to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private final IEntityModifier[] mModifiers;
	private int mCurrent;
	private boolean mStarted;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pEntityModifiers) {
		mListener = pListener;
		// An empty list is accepted and leaves the sequence finished from the start, unlike
		// AndEngine, which rejects a sequence with no modifiers.
		mModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (isFinished()) return 0;
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) mListener.onModifierStarted(this, pItem);
		}
		float used = 0;
		while (!isFinished() && (used < pSecondsElapsed || used == 0)) {
			used += mModifiers[mCurrent].onUpdate(pSecondsElapsed - used, pItem);
			if (!mModifiers[mCurrent].isFinished()) break;
			if (++mCurrent == mModifiers.length && mListener != null) mListener.onModifierFinished(this, pItem);
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mCurrent == mModifiers.length;
	}

	@Override
	public void reset() {
		mCurrent = 0;
		mStarted = false;
		for (IEntityModifier modifier : mModifiers) modifier.reset();
	}
}
