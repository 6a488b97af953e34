/*
 * An enemy ship built from a looping plane animation, an explosion sprite and a hidden 70 by 66
 * rectangle that bullets test hits against. folow flies it along a path and flags it dead after it
 * leaves, while setDamaged kills it early and plays the explosion. Init must be called on each
 * reuse to clear the flag and show the plane again.
 */
package com.talrotor.GameWorld.plane;

import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.modifier.IModifier;

public class EnemySprite extends Entity
{
	private boolean isDead;
	private AnimatedSprite EnemyIcon;
	private AnimatedSprite bombEffect;
	private Rectangle collidesArea;
	
	public EnemySprite(float x ,float y) 
	{
		super(x,y,0,0);
		EnemyIcon=new AnimatedSprite(0,0, ResourcesManager.getInstance().EnemyPlaneTiled, ResourcesManager.getInstance().vbom);
		EnemyIcon.animate(120, true);
		attachChild(EnemyIcon);
		
		bombEffect=new AnimatedSprite(0, 0,ResourcesManager.getInstance().BombEffectPlaneTiled, ResourcesManager.getInstance().vbom);
		attachChild(bombEffect);
		bombEffect.setVisible(false);
		
		collidesArea=new Rectangle(0,0, 70, 66, ResourcesManager.getInstance().vbom);
		collidesArea.setColor(0.8f,0.1f,0.1f,0.5f);
		attachChild(collidesArea);
		collidesArea.setVisible(false);
		
		setScale(0.55f);
		isDead=false;
	}
	
	public void Init()
	{
		isDead=false;
		bombEffect.setScale(1.5f);
		collidesArea.setVisible(false);
		bombEffect.setVisible(false);
		EnemyIcon.setVisible(true);
		EnemyIcon.animate(120, true);
	}
	
	/**
	 * The sequence runs the path, waits 1 s, then jumps almost instantly to (10000,-10000); the
	 * dead flag is set only after that jump, so the ship already meets EnemyManager's y < -5
	 * cleanup test.
	 */
	public void folow(PathModifier.Path path,float duration)
    {		    
        registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener()
        {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) 
			{ }

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) 
			{
				setDead(true);
			}
        },
        new PathModifier(duration, path), new DelayModifier(1f),new MoveModifier(0.01f, 10000, -10000, 10000, -10000)));               
    }

	public boolean isDead() 
	{
		return isDead;
	}
	
	public void setDamaged()
	{
		SFXManager.getInstance().playsBang(1.0f, 1.0f);
		// Flagging dead first makes bullets skip this ship from now on, so one hit counts one
		// kill.
		this.setDead(true);
		// Clearing modifiers halts the flight path, so the explosion plays where the ship was hit.
		this.clearEntityModifiers();
		EnemyIcon.setVisible(false);
		bombEffect.setVisible(true);
		// Plays once at 60 ms a frame, then parks the entity at y -10000 so cleanup can recycle
		// it.
		bombEffect.animate(60,false,new AnimatedSprite.IAnimationListener()
		{
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) 
					{ 
					}
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) 
					{
					}
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) 
					{
					}
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) 
			{
				setPosition(1000,-10000);
			}
		});
		
	}

	public void setDead(boolean isDead) 
	{
		this.isDead = isDead;
	}

	public Rectangle getCollidesArea()
	{
		return collidesArea;
	}
	
	
}
