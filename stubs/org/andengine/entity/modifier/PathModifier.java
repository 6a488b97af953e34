// Stand-in for AndEngine's PathModifier: moves an entity along a path of points at an even speed,
// by distance along the path.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class PathModifier extends DurationEntityModifier {
	private final Path mPath;

	public PathModifier(float pDuration, Path pPath) {
		super(pDuration, null, null);
		mPath = pPath;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		float distance = mPath.getLength() * pPercentage;
		for (int i = 1; i < mPath.mCount; i++) {
			float segment = mPath.getSegmentLength(i);
			if (distance <= segment || i == mPath.mCount - 1) {
				float t = segment == 0 ? 1 : Math.min(1, distance / segment);
				pItem.setPosition(mPath.mX[i - 1] + (mPath.mX[i] - mPath.mX[i - 1]) * t, mPath.mY[i - 1] + (mPath.mY[i] - mPath.mY[i - 1]) * t);
				return;
			}
			distance -= segment;
		}
		// This stub sets a one-point path to its point and leaves a zero-point path alone, while
		// AndEngine's PathModifier refuses any path of fewer than two points.
		if (mPath.mCount == 1) pItem.setPosition(mPath.mX[0], mPath.mY[0]);
	}

	public static class Path {
		private final float[] mX, mY;
		private int mCount;

		public Path(int pLength) {
			mX = new float[pLength];
			mY = new float[pLength];
		}

		public Path to(float pX, float pY) {
			mX[mCount] = pX;
			mY[mCount] = pY;
			mCount++;
			return this;
		}

		private float getSegmentLength(int pIndex) {
			return (float) Math.hypot(mX[pIndex] - mX[pIndex - 1], mY[pIndex] - mY[pIndex - 1]);
		}

		public float getLength() {
			float length = 0;
			for (int i = 1; i < mCount; i++) length += getSegmentLength(i);
			return length;
		}
	}
}
