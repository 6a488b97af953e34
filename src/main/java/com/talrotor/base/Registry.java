package com.talrotor.base;

import com.talrotor.GameWorld.GameWorld;
import com.talrotor.scene.GameScene;

import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;

/**
 * The running round's parts, set by GameScene.createScene for the worlds, blocks and planes.
 */
public class Registry {
	public static GameScene sGameScene;
	public static FixedStepPhysicsWorld sPhysicsWorld;
	public static GameWorld PlaneWorld;
	public static GameWorld whiteBlackWorld;
	public static boolean GUI_DEBUG = false;
}
