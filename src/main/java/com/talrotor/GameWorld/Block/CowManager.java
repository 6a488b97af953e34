/*
 * Builds a stack of rows of tap blocks and slides every row 122 units lower in y on each MoveCow
 * call. It keeps curRow as the row whose blocks may be tapped. The couldMove flag is false while a
 * slide animation runs and true once it ends, and the row tap handler checks it together with
 * curRow.
 */
package com.talrotor.GameWorld.Block;

import com.talrotor.base.Registry;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseSineOut;

public class CowManager 
{
	private float worldCenterX;
	private float worldCenterY;
	private float worldHight;
	public ArrayList<RowManager> mRows;
	private boolean couldMove;
	public int curRow;
	
	public CowManager(float centerX,float centerY,float worldhight)
	{
		worldCenterX=centerX;
		worldCenterY=centerY;
		worldHight=worldhight;
		mRows=new ArrayList<RowManager>();
		couldMove=true;
		// Row 0's blocks get touch number 0, which never equals curRow, so the bottom row can't be
		// tapped.
		curRow=1;
		createRows(50);
	}
	
	public void createRows(int length)
	{
		// Example: centerY 400 and height 800 put row 0 at y 77 and row 1 at 199.
		float beginY=worldCenterY-worldHight*0.5f+77;
		for(int i=0;i<length;++i)
		{
			RowManager tmpRow =new RowManager(worldCenterX, beginY);
			tmpRow.initBlocks(i);
			Registry.sGameScene.firstlayer.attachChild(tmpRow);
			mRows.add(tmpRow);
			beginY+=122;
			if(i==0)
			{
				for(BlockBase tmpBlock : tmpRow.mBlocks)
				{
					tmpBlock.setCurrentTileIndex(0);
					tmpBlock.setColor(Color.YELLOW);
				}
			}		
		}				
	}
	
	public void MoveCow()
	{
		// From the start value 1, at most 30 slides happen; once curRow reaches 31, calls do
		// nothing.
		if(curRow<=30)
		{
			for(RowManager tRow : mRows )
			{
				tRow.registerEntityModifier(new MoveModifier(0.18f,tRow.getX(),tRow.getY(),tRow.getX(),tRow.getY()-122,
						new IEntityModifier.IEntityModifierListener()
				{

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) 
					{
						setCouldMove(false);
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) 
					{
						setCouldMove(true);
					}			
				},EaseSineOut.getInstance()));
			}
			// curRow advances at once, before the slide ends.
			curRow++;
		}
	}

	public boolean isCouldMove() {
		return couldMove;
	}

	public void setCouldMove(boolean couldMove) {
		this.couldMove = couldMove;
	}
	


}
