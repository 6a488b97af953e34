// Stand-in for AndEngine's AssetBitmapTextureAtlasSource: reads an asset image's real size, keeps no pixels.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final String mAssetPath;
	private final int mWidth;
	private final int mHeight;
	private int mTextureX;
	private int mTextureY;

	public AssetBitmapTextureAtlasSource(final String pAssetPath, final int pWidth, final int pHeight) {
		mAssetPath = pAssetPath;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/** A missing or unreadable asset throws IllegalArgumentException naming the path. */
	public static AssetBitmapTextureAtlasSource create(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// An unreadable asset throws here, unlike AndEngine, which only logs the failure and
			// goes on with the source's size unset.
			throw new IllegalArgumentException("Failed to load asset: " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0)
			throw new IllegalArgumentException("Not a readable image: " + pAssetPath);
		return new AssetBitmapTextureAtlasSource(pAssetPath, options.outWidth, options.outHeight);
	}

	public String getAssetPath() { return mAssetPath; }
	@Override public int getTextureX() { return mTextureX; }
	@Override public int getTextureY() { return mTextureY; }
	@Override public void setTexturePosition(final int pTextureX, final int pTextureY) { mTextureX = pTextureX; mTextureY = pTextureY; }
	@Override public int getTextureWidth() { return mWidth; }
	@Override public int getTextureHeight() { return mHeight; }
}
