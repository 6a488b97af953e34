// Stand-in for AndEngine's TiledTextureRegion: no GPU; keeps one tile's size and the tile count.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(final float pTileWidth, final float pTileHeight, final int pTileCount) {
		super(pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	@Override public int getTileCount() { return mTileCount; }
}
