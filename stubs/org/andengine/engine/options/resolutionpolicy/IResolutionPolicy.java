// Stand-in for AndEngine's IResolutionPolicy: given the surface's size, it tells which part of the
// camera (in camera coordinates) the surface shows.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
	void onMeasure(int pSurfaceWidth, int pSurfaceHeight);

	float getLeft();

	float getRight();

	float getBottom();

	float getTop();
}
