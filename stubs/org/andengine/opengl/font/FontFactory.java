// Stand-in for AndEngine's FontFactory: fonts from an asset's Typeface.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** A missing asset throws IllegalArgumentException naming the path. */
	public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			pAssetManager.open(path).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed to load font asset: " + path, e);
		}
		// This gives a plain Font that only measures text, unlike AndEngine, which returns a
		// StrokeFont that renders its glyphs.
		return new Font(pFontManager, pTexture, Typeface.createFromAsset(pAssetManager, path), pSize, pAntiAlias, pColor, pStrokeWidth, pStrokeColor);
	}
}
