/*
 * Keeps a background colour and an ordered list of entities, each with its own horizontal and
 * vertical parallax factor, repeat flags and a cull flag. Entities are only added, never taken
 * out.
 */
package com.talrotor.scene;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;

/**
 * A background colour with entities drawn behind the scene, each moving by its own parallax factor.
 */
public class ParallaxBackground2d extends Background {
	/**
	 * Kept in attach order; attaching the same entity twice adds it twice.
	 */
	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();

	public ParallaxBackground2d(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public static class ParallaxBackground2dEntity {
		public final float mParallaxFactorX;
		public final float mParallaxFactorY;
		public final IEntity mEntity;
		public final boolean mRepeatX;
		public final boolean mRepeatY;
		public final boolean mShouldCull;

		/**
		 * Every setting is final, so an entity's parallax and repeat behaviour cannot change after
		 * it is built.
		 */
		public ParallaxBackground2dEntity(float pParallaxFactorX, float pParallaxFactorY, IEntity pEntity, boolean pRepeatX, boolean pRepeatY, boolean pShouldCull) {
			mParallaxFactorX = pParallaxFactorX;
			mParallaxFactorY = pParallaxFactorY;
			mEntity = pEntity;
			mRepeatX = pRepeatX;
			mRepeatY = pRepeatY;
			mShouldCull = pShouldCull;
		}
	}
}
