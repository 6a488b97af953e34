// Stand-in for AndEngine's Line: kept as an entity spanning its two points. Nothing is drawn.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {
	public Line(float pX1, float pY1, float pX2, float pY2, float pLineWidth, VertexBufferObjectManager pVertexBufferObjectManager) {
		super((pX1 + pX2) * 0.5f, (pY1 + pY2) * 0.5f, Math.abs(pX2 - pX1), Math.abs(pY2 - pY1));
	}
}
