/*
 * One row of four tap blocks, one of them picked at random as type 1, all tagged with the row
 * number passed to initBlocks. A block reacts only on release, only while couldMove is true and
 * only if its number equals curRow. A type 1 tap counts and scrolls the rows, and any other tap
 * leads to the end of the round.
 */
package com.talrotor.GameWorld.Block;

import com.talrotor.base.Registry;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseSineOut;

public class RowManager extends Entity 
{
	
	public ArrayList<BlockBase> mBlocks;

	public RowManager(float x, float y) 
	{
		super(x, y);
		mBlocks=new ArrayList<BlockBase>();
	}
	
	public void initBlocks(int pCow)
	{
		// Blocks sit at x -135, -46, 43 and 132 relative to the row, 89 apart.
		float beginX=-135;
		// Index of the single type 1 block, 0 to 3 inclusive.
		int blackBlock=MathUtils.random(0, 3);
		for(int i=0;i<4;++i)
		{
			BlockBase tmpBlock=new BlockBase(beginX, 0,ResourcesManager.getInstance().WhiteEntityRegion)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
				{
					if(pSceneTouchEvent.isActionUp())
					{
						if(Registry.whiteBlackWorld.cowManager.isCouldMove() && 
								( getTouchNo() == Registry.whiteBlackWorld.cowManager.curRow ) )
						{
							// A black tap counts, scrolls and clicks. A white tap blocks further taps,
							// flashes red for 0.3 s, waits 0.2 s, then ends the round.
							if(getmBlockType() == 1)
							{
								Registry.whiteBlackWorld.updateTouch();
								// updateTouch runs before MoveCow raises curRow.
								Registry.whiteBlackWorld.cowManager.MoveCow();
								SFXManager.getInstance().playBlackClick(1f, 1.0f);
							}
							else
							{	
								Registry.whiteBlackWorld.cowManager.setCouldMove(false);
								SFXManager.getInstance().playWhiteClick(1f, 1.0f);
								this.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener()
								{
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) 
									{									
									}
									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) 
									{
										Registry.sGameScene.roundOver();
									}
								},
								new ColorModifier(0.3f, Color.WHITE, Color.RED, EaseSineOut.getInstance()),
								new DelayModifier(0.2f)));													
							}
						}
			    	}
					// Returns true for every event, ignored or not, marking the touch as handled
					// by this block.
					return true;
				}			
			};
			
			if(i==blackBlock)
			   tmpBlock.Init(1, pCow);
			else
			   tmpBlock.Init(0, pCow);
			// Registering each block as a scene touch area is what routes taps to its
			// onAreaTouched.
			Registry.sGameScene.registerTouchArea(tmpBlock);
			mBlocks.add(tmpBlock);
			this.attachChild(tmpBlock);
			beginX+=89;
		
		}
	}

}
