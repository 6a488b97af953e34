// Stand-in for AndEngine's Color: red, green, blue and alpha from 0 to 1.
package org.andengine.util.adt.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);
	public static final Color GREEN = new Color(0, 1, 0);
	public static final Color YELLOW = new Color(1, 1, 0);

	/**
	 * These fields are final, unlike AndEngine's mutable Color, so the shared constants cannot be
	 * changed. The three-argument constructor sets alpha to 1, so new Color(1, 1, 1) equals WHITE.
	 */
	private final float mRed, mGreen, mBlue, mAlpha;

	public Color(float pRed, float pGreen, float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public float getRed() { return mRed; }

	public float getGreen() { return mGreen; }

	public float getBlue() { return mBlue; }

	public float getAlpha() { return mAlpha; }

	@Override
	public boolean equals(Object pOther) {
		if (!(pOther instanceof Color)) return false;
		Color c = (Color) pOther;
		return c.mRed == mRed && c.mGreen == mGreen && c.mBlue == mBlue && c.mAlpha == mAlpha;
	}

	@Override
	public int hashCode() {
		return Float.hashCode(mRed) * 31 + Float.hashCode(mGreen) * 17 + Float.hashCode(mBlue) * 7 + Float.hashCode(mAlpha);
	}

	@Override
	public String toString() {
		return "[" + mRed + ", " + mGreen + ", " + mBlue + ", " + mAlpha + "]";
	}
}
