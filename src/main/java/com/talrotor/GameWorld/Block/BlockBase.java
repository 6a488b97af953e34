/*
 * An animated tile sprite holding two ints: a block type, which also picks the frame shown, and a
 * row number that a tap must match.
 */
package com.talrotor.GameWorld.Block;

import com.talrotor.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class BlockBase extends AnimatedSprite 
{
	public int mBlockType;
	public int touchNo;
	public BlockBase(float x, float y,ITiledTextureRegion pTiled) 
	{
		super(x, y, pTiled, ResourcesManager.getInstance().vbom);
	}
	
	/**
	 * Type 0 and type 1 show the first and second frames of the tiled region.
	 */
	public void Init(int blockType,int pTouchNo)
	{
		this.mBlockType=blockType;
		this.touchNo=pTouchNo;
		this.setCurrentTileIndex(blockType);
	}

	public int getTouchNo() 
	{
		return touchNo;
	}

	public void setTouchNo(int touchNo) 
	{
		this.touchNo = touchNo;
	}

	public int getmBlockType() 
	{
		return mBlockType;
	}

	public void setmBlockType(int mBlockType) 
	{
		this.mBlockType = mBlockType;
	}
	

}
