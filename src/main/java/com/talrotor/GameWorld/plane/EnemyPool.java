/*
 * Reuses enemy ships through GenericPool. A ship is built and attached to the scene's first layer
 * only when the pool is empty. Recycling keeps it attached but hides it, parks it at (0,700) and
 * stops its updates.
 */
package com.talrotor.GameWorld.plane;

import com.talrotor.base.Registry;

import org.andengine.util.adt.pool.GenericPool;

public class EnemyPool extends GenericPool<EnemySprite> 
{
	 @Override
    public synchronized EnemySprite obtainPoolItem()
    {
		EnemySprite mEnemy = super.obtainPoolItem();
    	mEnemy.reset();
        return mEnemy;
    }
    
    @Override
    public synchronized void recyclePoolItem(EnemySprite mEnemy) 
    {
        mEnemy.setVisible(false);
        mEnemy.setPosition(0,700);
        mEnemy.setIgnoreUpdate(true);
        super.recyclePoolItem(mEnemy);
    }

    @Override
    protected EnemySprite onAllocatePoolItem() 
    {
    	EnemySprite mEnemy = new EnemySprite(0,480);
    	Registry.sGameScene.firstlayer.attachChild(mEnemy);
    	mEnemy.setZIndex(1);
    	mEnemy.setVisible(true);  
        return mEnemy;
    }
    
    public EnemySprite ObtainSprite(float px,float py)
    {
    	EnemySprite mEnemy = this.obtainPoolItem();
       	// Turning updates back on lets its path modifier and animation run again.
       	mEnemy.setIgnoreUpdate(false);
       	mEnemy.setVisible(true);
       	mEnemy.setPosition(px, py);
       	mEnemy.setScale(0.55f);
    	return mEnemy;
    }
}
