// Stand-in for AndEngine's FixedStepPhysicsWorld: steps the Box2D World in whole fixed steps.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	/** At most this many steps per update; a longer backlog is dropped so a stall cannot snowball. */
	public static final int STEPS_PER_UPDATE_MAX = 5;

	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mTimeStep = 1.0f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mWorld == null)
			return;
		mSecondsElapsedAccumulator += pSecondsElapsed;
		int steps = 0;
		while (mSecondsElapsedAccumulator >= mTimeStep && steps < STEPS_PER_UPDATE_MAX) {
			mWorld.step(mTimeStep, mVelocityIterations, mPositionIterations);
			mSecondsElapsedAccumulator -= mTimeStep;
			steps++;
		}
		if (steps == STEPS_PER_UPDATE_MAX)
			mSecondsElapsedAccumulator = 0;
		updatePhysicsConnectors(pSecondsElapsed);
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsedAccumulator = 0;
	}
}
