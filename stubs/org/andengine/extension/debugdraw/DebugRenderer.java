// Stand-in for AndEngine's debug-draw DebugRenderer: no renderer, so it draws nothing; keeps the world.
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DebugRenderer extends Entity
{
	private final PhysicsWorld mPhysicsWorld;

	public DebugRenderer(final PhysicsWorld pPhysicsWorld, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		mPhysicsWorld = pPhysicsWorld;
	}

	public PhysicsWorld getPhysicsWorld() { return mPhysicsWorld; }
}
