/*
 * A player bullet that tests its hit box against every live enemy each frame, using the list given
 * to Init. A hit damages that enemy, kills the bullet and reports a kill, and a bullet whose y
 * passes 475 also dies. Dying stops its motion and parks it at (1000,10000), where PlaneSprite's
 * cleanup finds it.
 */
package com.talrotor.GameWorld.plane;

import com.talrotor.base.Registry;
import com.talrotor.manager.ResourcesManager;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;

public class PlaneBullet extends AnimatedSprite
{

	private boolean isDead;
	private Rectangle collidesArea;
	private ArrayList<EnemySprite> mGetEnemys;
	public 	PlaneBullet(float x, float y)
	{
		super(x, y, ResourcesManager.getInstance().PaperFightBulletTiled, ResourcesManager.getInstance().vbom);
		// The hit box is centered on the bullet and is 12 by 15 units smaller than the texture.
		collidesArea=new Rectangle(this.getWidth()*0.5f,this.getHeight()*0.5f,this.getWidth()-12 ,this.getHeight()-15, ResourcesManager.getInstance().vbom);
		collidesArea.setColor(0.1f,0.7f,0.3f,0.5f);
		attachChild(collidesArea);
		collidesArea.setVisible(false);
		this.animate(100, true);
		this.setScale(0.4f);		
	}
	

	public void Init(ArrayList<EnemySprite> pEnems)
	{
		isDead=false;
		mGetEnemys=pEnems;
		collidesArea.setVisible(false);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
        super.onManagedUpdate(pSecondsElapsed);
        if(mGetEnemys !=null)
        {
        	for(int i=0 ; i < mGetEnemys.size() ;++i)
        	{
        		if( !mGetEnemys.get(i).isDead())
        		{
        			if(this.collidesArea.collidesWith(mGetEnemys.get(i).getCollidesArea()))
        			{
        				mGetEnemys.get(i).setDamaged();
        				setDead(true);
        				Registry.PlaneWorld.updateKilled();
        			}
        		}
        	}
        }
		// The alive check stops setDead from repositioning the bullet again every frame once it is
		// parked at y 10000.
		if(!isDead && this.getY()>475)
		{
			setDead(true);			
		}
	}


	public boolean isDead() 
	{
		return isDead;
	}


	public void setDead(boolean isDead) 
	{
		this.isDead = isDead;
		if(isDead==true)
		{
			this.clearEntityModifiers();
			this.setPosition(1000,10000);
		}
	}
	
}
