// Stand-in for AndEngine's Background: the colour behind a scene. No renderer, so nothing keeps it.
package org.andengine.entity.scene.background;

public class Background {
	public Background(float pRed, float pGreen, float pBlue) {
	}
}
