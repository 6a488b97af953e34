/*
 * The player's plane: after Init it fires a bullet every launch interval and every 2 s returns
 * spent bullets to a pool. Fire takes a bullet at the plane's position, hands it the enemy
 * manager's live list for hit tests, tweens it 450 units higher in y over 2.3 s and plays a launch
 * sound.
 */
package com.talrotor.GameWorld.plane;

import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;

import java.util.ArrayList;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.modifier.ease.EaseSineOut;

public class PlaneSprite extends AnimatedSprite
{
	private EnemyManager thisEnemyManager;
	private float mLanuchTime;
	private float mLanuchPadding;
	private PlaneBulletPool planeBulletPool;
	private ArrayList<PlaneBullet> mPlaneBullets;
	private float mCleanPadding;
	private boolean isBegin;
	
	public PlaneSprite(float x, float y,EnemyManager pEManager)
	{
		super(x, y, ResourcesManager.getInstance().PaperFightPlaneTiled, ResourcesManager.getInstance().vbom);
		this.thisEnemyManager=pEManager;
		this.animate(100, true);
		this.setScale(0.65f);
		planeBulletPool=new PlaneBulletPool();
		
		mPlaneBullets=new ArrayList<PlaneBullet>();
		isBegin=false;
		
	}
	
	public void Init(float pLTime )
	{
		mLanuchTime=pLTime;
		isBegin=true;
		
	}


	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
        super.onManagedUpdate(pSecondsElapsed);
        if(isBegin==true)
        {
        	mLanuchPadding+=pSecondsElapsed;
        	// Example: with pLTime 0.5, a bullet fires on the first frame where the summed time
        	// reaches 0.5; the counter restarts at 0, dropping any excess.
        	if(mLanuchPadding>=mLanuchTime )
        	{
        		Fire(this.getX(),this.getY());
            	mLanuchPadding=0;
        	}
        	mCleanPadding+=pSecondsElapsed;
        	if(mCleanPadding>=2)
        	{
        		ResourcesManager.getInstance().engine.runOnUpdateThread(new Runnable() 
        		{
        			@Override
        			public void run() 
        			{
        				for(int i=0;i<mPlaneBullets.size();i++)
        				{
        					PlaneBullet tmp=mPlaneBullets.get(i);
        					// Dead bullets are parked at y 10000, so every dead one passes; the
        					// index steps back after each removal so none is skipped.
        					if(tmp.isDead() && tmp.getY()>=470)
        					{
        						tmp.clearEntityModifiers();
        						mPlaneBullets.remove(i);
        						i--;
        						planeBulletPool.recyclePoolItem(tmp);	
        					}						
        				}				
        			}      			
        		});
        		mCleanPadding=0;
        	}
        }        
	}

    public void Fire(float x,float y)
    {   	
        PlaneBullet bullet =planeBulletPool.ObtainSprite(x,y);
        bullet.Init(thisEnemyManager.getmEnemys());
        mPlaneBullets.add(bullet);
        // If the bullet passes y 475 before the tween ends, setDead clears this modifier.
        bullet.registerEntityModifier(new MoveModifier(2.3f,
        		                     bullet.getX(), bullet.getY(),
        		                     bullet.getX(),
        		                     bullet.getY()+450, EaseSineOut.getInstance()));        		
        SFXManager.getInstance().PlayPlaneLanuch(1.0f, 1.0f);        
    }
	
}
