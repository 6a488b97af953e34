// Stand-in for AndEngine's EaseSineOut: fast start, slow end.
package org.andengine.util.modifier.ease;

public class EaseSineOut implements IEaseFunction {
	private static final EaseSineOut INSTANCE = new EaseSineOut();

	public static EaseSineOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		return (float) Math.sin(pSecondsElapsed / pDuration * Math.PI * 0.5);
	}
}
