// Stand-in for AndEngine's AnimatedSprite: a sprite over one tile of a tiled region that can step
// through the tiles over time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning, mLoop;
	private long mFrameDuration;
	private float mFrameTime;
	private IAnimationListener mListener;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= mTileCount) throw new IllegalArgumentException("Tile index out of range: " + pTileIndex);
		mCurrentTileIndex = pTileIndex;
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		animate(pFrameDurationEach, pLoop, null);
	}

	/** Starts at the first tile; a non-looping animation stops on the last one. */
	public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pAnimationListener) {
		mFrameDuration = pFrameDurationEach;
		mLoop = pLoop;
		mListener = pAnimationListener;
		mFrameTime = 0;
		mCurrentTileIndex = 0;
		mAnimationRunning = true;
		if (mListener != null) mListener.onAnimationStarted(this, pLoop ? -1 : 0);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mAnimationRunning) {
			mFrameTime += pSecondsElapsed * 1000;
			while (mAnimationRunning && mFrameTime >= mFrameDuration) {
				mFrameTime -= mFrameDuration;
				int old = mCurrentTileIndex;
				if (mCurrentTileIndex + 1 < mTileCount) {
					mCurrentTileIndex++;
				} else if (mLoop) {
					// Wrapping back to the first tile never calls onAnimationLoopFinished in this
					// stub, unlike AndEngine, which reports each completed loop to the listener.
					mCurrentTileIndex = 0;
				} else {
					mAnimationRunning = false;
					if (mListener != null) mListener.onAnimationFinished(this);
					break;
				}
				if (mListener != null) mListener.onAnimationFrameChanged(this, old, mCurrentTileIndex);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
