// Stand-in for AndEngine's Scene: the root entity that offers touches to its touch areas, then to
// its scene touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private boolean mFrontToBack, mBindingOnActionDown;
	private ITouchArea mBoundArea;

	public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }

	public void clearTouchAreas() { mTouchAreas.clear(); }

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

	public void setOnAreaTouchListener(IOnAreaTouchListener pListener) { mOnAreaTouchListener = pListener; }

	public void setOnAreaTouchTraversalFrontToBack() { mFrontToBack = true; }

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) { mBindingOnActionDown = pEnabled; }

	/** Only a renderer would draw it. */
	public void setBackground(Background pBackground) { }

	/**
	 * An area bound on action down keeps the later events. Otherwise the areas that contain the
	 * point are tried in registration order (last first when front to back): the area itself, then
	 * the area listener; the scene listener gets what none of them took.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mBoundArea != null && !pSceneTouchEvent.isActionDown()) {
			ITouchArea area = mBoundArea;
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) mBoundArea = null;
			if (onAreaTouchEvent(pSceneTouchEvent, area)) return true;
		} else {
			int count = mTouchAreas.size();
			for (int n = 0; n < count && n < mTouchAreas.size(); n++) {
				ITouchArea area = mTouchAreas.get(mFrontToBack ? mTouchAreas.size() - 1 - n : n);
				if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouchEvent(pSceneTouchEvent, area)) {
					if (mBindingOnActionDown && pSceneTouchEvent.isActionDown()) mBoundArea = area;
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, ITouchArea pArea) {
		float[] local = pArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])
				|| (mOnAreaTouchListener != null && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pArea, local[0], local[1]));
	}
}
