/*
 * Spawns enemy ships from a pool on a timer and returns finished ones to the pool about once a
 * second. Init must run before Update, since it sets the spawn interval and builds four flight
 * paths relative to the start point given to the constructor. The live list returned by getmEnemys
 * is the one bullets scan for hits.
 */
package com.talrotor.GameWorld.plane;

import com.talrotor.manager.ResourcesManager;

import java.util.ArrayList;

import org.andengine.entity.modifier.PathModifier;
import org.andengine.util.math.MathUtils;

public class EnemyManager
{
	private PathModifier.Path[] paths;
	private float beginX;
	private float beginY;
	private EnemyPool enemyPool;
	private ArrayList<EnemySprite> mEnemys;
	private float mCreateTime;
	private float mCreatePadding;
	private float cleanTime;
	public EnemyManager(float bx,float by)
	{
		paths=new PathModifier.Path[4];
		enemyPool=new EnemyPool();
		mEnemys=new ArrayList<EnemySprite>();
		beginX=bx;
		beginY=by;
	}
	
	public void Init(float pTime)
	{
		mCreateTime=pTime;	
		// With pTime 1.0, starting at 0.9 makes the first ship spawn once just over 0.1 s has
		// passed.
		mCreatePadding=0.9f;
		// Each path has eight points and ends at beginY-80, lower than all its other points.
		paths[0] = new PathModifier.Path(8).to(beginX+50,beginY+500).to(beginX+50, beginY+300).
			       to(beginX+50, beginY+400).to(beginX+300, beginY+420).to(beginX+300, beginY+350).
				   to(beginX+280, beginY+100).to(beginX+150, beginY+200).to(beginX+250, beginY-80);		
		paths[1] = new PathModifier.Path(8).to(beginX+70,beginY+450).to(beginX+70, beginY+500).
			      to(beginX+200, beginY+510).to(beginX+70, beginY+280).to(beginX+290, beginY+340).
				   to(beginX+300, beginY+420).to(beginX+200, beginY+180).to(beginX+300, beginY-80);
		paths[2] = new PathModifier.Path(8).to(beginX+280,beginY+400).to(beginX+280, beginY+500).
			       to(beginX+300, beginY+550).to(beginX+100, beginY+400).to(beginX+300, beginY+300).
				   to(beginX+180, beginY+360).to(beginX+120, beginY+120).to(beginX+100, beginY-80);
		paths[3]=  new PathModifier.Path(8).to(beginX+300,beginY+450).to(beginX+300, beginY+550).
				   to(beginX+100, beginY+550).to(beginX+20, beginY+400).to(beginX+200, beginY+300).
				   to(beginX+100, beginY+300).to(beginX+200, beginY+150).to(beginX+40, beginY-80);		
	}
	
	public void Update(float pSeconds)
	{
		mCreatePadding+=pSeconds;
		if(mCreatePadding > mCreateTime)
		{
			// random(0, 3) is inclusive, so all four paths can be chosen; each flight takes 8 s.
			createEnemyShip(paths[MathUtils.random(0, 3)], 8.0f);
			mCreatePadding=0f;
		}
		cleanTime+=pSeconds;
		if(cleanTime>=1)
		{
			CleanEnemys();
			cleanTime=0;
		}
	}
	
	public void createEnemyShip(PathModifier.Path path,float pathDuration) 
	{
			    EnemySprite mEnemy =enemyPool.ObtainSprite(1000,1000);
		    	mEnemy.Init();
		        mEnemy.folow(path, pathDuration);
		        mEnemys.add(mEnemy);					
	}
	public void CleanEnemys()
	{
		ResourcesManager.getInstance().engine.runOnUpdateThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				// Runs on the update thread; the index steps back after each removal so the next
				// ship isn't skipped.
				for(int i=0;i<mEnemys.size();i++)
				{
					EnemySprite tmp=mEnemys.get(i);
					// Finished and exploded ships both end up flagged dead at y -10000, so both
					// pass this test.
					if(tmp.getY()<-5 && tmp.isDead()== true)
					{
						mEnemys.remove(tmp);
						i--;
						enemyPool.recyclePoolItem(tmp);
					}
				}
			}
			
		});
	
	}
	
	public ArrayList<EnemySprite> getmEnemys()
	{
		return mEnemys;
	}
}
