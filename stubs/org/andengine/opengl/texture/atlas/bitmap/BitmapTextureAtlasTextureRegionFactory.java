// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized from the asset's real image.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** Places the image at x,y; an image reaching past the atlas's edge throws IllegalArgumentException. */
	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext, sAssetBasePath + pAssetPath);
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + source.getTextureWidth() > pAtlas.getWidth() || pTextureY + source.getTextureHeight() > pAtlas.getHeight())
			throw new IllegalArgumentException(source.getAssetPath() + " (" + source.getTextureWidth() + "x" + source.getTextureHeight() + " at "
					+ pTextureX + "," + pTextureY + ") does not fit the " + pAtlas.getWidth() + "x" + pAtlas.getHeight() + " atlas");
		source.setTexturePosition(pTextureX, pTextureY);
		// The region is built from the image's size alone and does not point into the atlas,
		// unlike AndEngine, whose region keeps its atlas and place.
		return new TextureRegion(source.getTextureWidth(), source.getTextureHeight());
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		final AssetBitmapTextureAtlasSource source = add(pAtlas, pContext, pAssetPath);
		// The region is not tied to the source, so the builder's later placement never reaches it,
		// unlike AndEngine, where building moves the region into place.
		return new TextureRegion(source.getTextureWidth(), source.getTextureHeight());
	}

	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final AssetBitmapTextureAtlasSource source = add(pAtlas, pContext, pAssetPath);
		return new TiledTextureRegion((float) source.getTextureWidth() / pTileColumns, (float) source.getTextureHeight() / pTileRows, pTileColumns * pTileRows);
	}

	private static AssetBitmapTextureAtlasSource add(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext, sAssetBasePath + pAssetPath);
		pAtlas.addTextureAtlasSource(source);
		return source;
	}
}
