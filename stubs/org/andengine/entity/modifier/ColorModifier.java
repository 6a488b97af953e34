// Stand-in for AndEngine's ColorModifier: blends an entity's colour from one to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ColorModifier extends DurationEntityModifier {
	private final Color mFrom, mTo;

	public ColorModifier(float pDuration, Color pFromColor, Color pToColor, IEaseFunction pEaseFunction) {
		super(pDuration, null, pEaseFunction);
		mFrom = pFromColor;
		mTo = pToColor;
	}

	@Override
	protected void onSetValue(IEntity pItem, float p) {
		pItem.setColor(new Color(mFrom.getRed() + (mTo.getRed() - mFrom.getRed()) * p, mFrom.getGreen() + (mTo.getGreen() - mFrom.getGreen()) * p,
				mFrom.getBlue() + (mTo.getBlue() - mFrom.getBlue()) * p, pItem.getColor().getAlpha()));
	}
}
