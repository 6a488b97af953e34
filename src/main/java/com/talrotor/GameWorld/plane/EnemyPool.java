package com.talrotor.GameWorld.plane;

import com.talrotor.base.Registry;

import org.andengine.util.adt.pool.GenericPool;

/**
 * Recycled enemies are hidden, parked and excluded from updates. Each one is attached to
 * firstlayer only when first allocated.
 */
public class EnemyPool extends GenericPool<EnemySprite> 
{
	 @Override
    public synchronized EnemySprite obtainPoolItem()
    {
		EnemySprite mBullet = super.obtainPoolItem();
    	// reset() returns a reused entity to default state before ObtainSprite configures it.
    	mBullet.reset();
        return mBullet;
    }
    
    @Override
    public synchronized void recyclePoolItem(EnemySprite mBullet) 
    {
        mBullet.setVisible(false);
        mBullet.setPosition(0,700);
        mBullet.setIgnoreUpdate(true);
        super.recyclePoolItem(mBullet);
    }

    @Override
    protected EnemySprite onAllocatePoolItem() 
    {
    	EnemySprite mBullet = new EnemySprite(0,480);
    	// Attached once here. Recycling never detaches, it only hides the sprite and stops
    	// updates.
    	Registry.sGameScene.firstlayer.attachChild(mBullet);
    	mBullet.setZIndex(1);
    	mBullet.setVisible(true);  
        return mBullet;
    }
    
    public EnemySprite ObtainSprite(float px,float py)
    {
    	EnemySprite mBullet = this.obtainPoolItem();
       	mBullet.setIgnoreUpdate(false);
       	mBullet.setVisible(true);
       	mBullet.setPosition(px, py);
       	// reset() returns scale to 1, so 0.55 has to be applied again.
       	mBullet.setScale(0.55f);
    	return mBullet;
    }
}
