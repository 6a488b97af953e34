// Stand-in for AndEngine's IEntity: the members that modifiers, connectors and listeners use.
package org.andengine.entity;

import org.andengine.util.adt.color.Color;

public interface IEntity {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	float getRotation();

	float getScaleX();

	float getScaleY();

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setColor(Color pColor);

	Color getColor();
}
