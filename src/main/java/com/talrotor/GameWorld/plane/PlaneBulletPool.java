/*
 * Pools player bullets the way EnemyPool pools ships. Each bullet is built and attached to the
 * first layer once, then hidden, parked at (0,700) and frozen on recycle. ObtainSprite revives,
 * places and scales it.
 */
package com.talrotor.GameWorld.plane;

import com.talrotor.base.Registry;

import org.andengine.util.adt.pool.GenericPool;

public class PlaneBulletPool extends GenericPool<PlaneBullet> 
{
    @Override
    public synchronized PlaneBullet obtainPoolItem()
    {
		PlaneBullet mBullet = super.obtainPoolItem();
    	mBullet.reset();
        return mBullet;
    }
    
    @Override
    public synchronized void recyclePoolItem(PlaneBullet mBullet) 
    {
        mBullet.setVisible(false);
        mBullet.setPosition(0,700);
        mBullet.setIgnoreUpdate(true);
        super.recyclePoolItem(mBullet);
    }

    @Override
    protected PlaneBullet onAllocatePoolItem() 
    {
    	PlaneBullet mBullet = new PlaneBullet(0,480);
    	Registry.sGameScene.firstlayer.attachChild(mBullet);
    	mBullet.setZIndex(1);
    	mBullet.setVisible(true);
    	  
        return mBullet;
    }
    
    public PlaneBullet ObtainSprite(float px,float py)
    {
    	PlaneBullet mBullet = this.obtainPoolItem();
       	// Updates resume so the bullet's hit test and tween run again.
       	mBullet.setIgnoreUpdate(false);
       	mBullet.setVisible(true);
       	mBullet.setPosition(px, py);
       	// This 0.36 replaces the 0.4 set in the PlaneBullet constructor.
       	mBullet.setScale(0.36f);
    	return mBullet;
    }

}
