// Stand-in for AndEngine's PhysicsWorld: a libGDX Box2D World stepped by the frame's time, then its connectors.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	static {
		Box2D.init();
	}

	protected World mWorld;
	protected final int mVelocityIterations;
	protected final int mPositionIterations;
	private final List<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		mWorld = new World(pGravity, pAllowSleep);
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	/** Does nothing once disposed. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mWorld == null)
			return;
		mWorld.step(pSecondsElapsed, mVelocityIterations, mPositionIterations);
		updatePhysicsConnectors(pSecondsElapsed);
	}

	protected void updatePhysicsConnectors(final float pSecondsElapsed) {
		for (int i = 0; i < mPhysicsConnectors.size(); i++)
			mPhysicsConnectors.get(i).onUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		for (int i = 0; i < mPhysicsConnectors.size(); i++)
			mPhysicsConnectors.get(i).reset();
	}

	public World getWorld() { return mWorld; }
	public void setContactListener(final ContactListener pListener) { mWorld.setContactListener(pListener); }
	public void registerPhysicsConnector(final PhysicsConnector pConnector) { mPhysicsConnectors.add(pConnector); }
	public void clearPhysicsConnectors() { mPhysicsConnectors.clear(); }
	public Body createBody(final BodyDef pDef) { return mWorld.createBody(pDef); }

	/** Frees the native world; this object must not be used for bodies afterwards. */
	public void dispose() {
		if (mWorld != null)
			mWorld.dispose();
		mWorld = null;
	}
}
