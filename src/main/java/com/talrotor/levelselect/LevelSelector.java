package com.talrotor.levelselect;

import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A grid of numbered level tiles for one chapter. A level past the current level is locked: it
 * shows the lock and does not answer. A level's star glows once it is passed.
 */
public class LevelSelector {
	public static final int LEVELS_PER_WORLD = 12;
	protected final int mCurrentLevel;
	protected final int mChapter;
	protected final Engine mEngine;
	protected int mTileCount = LEVELS_PER_WORLD;
	private final float mWidth;
	private final float mHeight;
	private final Scene mScene;
	private final ArrayList<Sprite> mTiles = new ArrayList<Sprite>();
	private final ArrayList<Sprite> mOpenTiles = new ArrayList<Sprite>();

	public LevelSelector(int pCurrentLevel, int pChapter, float pWidth, float pHeight, Scene pScene, Engine pEngine) {
		mCurrentLevel = pCurrentLevel;
		mChapter = pChapter;
		mWidth = pWidth;
		mHeight = pHeight;
		mScene = pScene;
		mEngine = pEngine;
	}

	/** The first and the last level, counted over all chapters, behind tile pNumber. */
	protected int getFirstLevel(int pNumber) {
		return (mChapter - 1) * LEVELS_PER_WORLD + pNumber;
	}

	protected int getLastLevel(int pNumber) {
		return getFirstLevel(pNumber);
	}

	protected void onTileSelected(int pNumber) {
		SceneManager.getInstance().LoadLevel(pNumber);
	}

	/** Four tiles a row, the rows centred on the screen from the top down. */
	public void createTiles(ITextureRegion pBox, ITextureRegion pLock, ITextureRegion pStarGlow, ITextureRegion pStarDark, Font pFont) {
		int rows = (mTileCount + 3) / 4;
		for (int i = 0; i < mTileCount; i++) {
			final int number = i + 1;
			float x = mWidth * 0.5f + (i % 4 - 1.5f) * pBox.getWidth() * 1.4f;
			float y = mHeight * 0.5f + ((rows - 1) * 0.5f - i / 4) * pBox.getHeight() * 1.2f;
			Sprite tile = new Sprite(x, y, pBox, ResourcesManager.getInstance().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp()) {
						onTileSelected(number);
					}
					return true;
				}
			};
			tile.attachChild(new Text(pBox.getWidth() * 0.5f, pBox.getHeight() * 0.5f, pFont, String.valueOf(number), ResourcesManager.getInstance().vbom));
			tile.attachChild(new Sprite(pBox.getWidth() * 0.5f, 0, getLastLevel(number) < mCurrentLevel ? pStarGlow : pStarDark, ResourcesManager.getInstance().vbom));
			if (getFirstLevel(number) > mCurrentLevel) {
				tile.attachChild(new Sprite(pBox.getWidth() * 0.5f, pBox.getHeight() * 0.5f, pLock, ResourcesManager.getInstance().vbom));
			} else {
				mOpenTiles.add(tile);
			}
			mTiles.add(tile);
		}
	}

	/** Attaches the tiles; only the open ones take touches. */
	public void show() {
		for (Sprite tile : mTiles) {
			mScene.attachChild(tile);
		}
		for (Sprite tile : mOpenTiles) {
			mScene.registerTouchArea(tile);
		}
	}
}
