// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: binary-tree packing of the sources into the atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	/**
	 * Border spacing: free pixels along the atlas's edges. Source spacing: free pixels between
	 * neighbouring sources. Source padding: pixels around each source that belong to it.
	 */
	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		mBorderSpacing = pTextureAtlasBorderSpacing;
		mSourceSpacing = pTextureAtlasSourceSpacing;
		mSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		final List<S> sorted = new ArrayList<S>(pSources);
		// Biggest first: the tree then splits around the large images.
		Collections.sort(sorted, new Comparator<S>() {
			@Override
			public int compare(final S a, final S b) {
				final int d = Math.max(b.getTextureWidth(), b.getTextureHeight()) - Math.max(a.getTextureWidth(), a.getTextureHeight());
				return d != 0 ? d : b.getTextureWidth() * b.getTextureHeight() - a.getTextureWidth() * a.getTextureHeight();
			}
		});
		// Each cell holds a padded source plus the spacing after it; the root gets one spacing
		// extra so the last cell on an edge needs none.
		final Node root = new Node(mBorderSpacing, mBorderSpacing,
				pTextureAtlas.getWidth() - 2 * mBorderSpacing + mSourceSpacing,
				pTextureAtlas.getHeight() - 2 * mBorderSpacing + mSourceSpacing);
		for (final S source : sorted) {
			final Node node = root.insert(source.getTextureWidth() + 2 * mSourcePadding + mSourceSpacing,
					source.getTextureHeight() + 2 * mSourcePadding + mSourceSpacing);
			if (node == null)
				throw new TextureAtlasBuilderException("Could not place a " + source.getTextureWidth() + "x" + source.getTextureHeight()
						+ " source in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
			source.setTexturePosition(node.mX + mSourcePadding, node.mY + mSourcePadding);
		}
	}

	private static class Node {
		final int mX, mY, mWidth, mHeight;
		Node mChildA, mChildB;
		boolean mUsed;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			mX = pX;
			mY = pY;
			mWidth = pWidth;
			mHeight = pHeight;
		}

		/** Returns the cell taken for a w x h rectangle, or null when it fits nowhere below this node. */
		Node insert(final int w, final int h) {
			if (mChildA != null) {
				final Node node = mChildA.insert(w, h);
				return node != null ? node : mChildB.insert(w, h);
			}
			if (mUsed || w > mWidth || h > mHeight)
				return null;
			if (w == mWidth && h == mHeight) {
				mUsed = true;
				return this;
			}
			// Split along the side with more room left, then place in the first half.
			if (mWidth - w > mHeight - h) {
				mChildA = new Node(mX, mY, w, mHeight);
				mChildB = new Node(mX + w, mY, mWidth - w, mHeight);
			} else {
				mChildA = new Node(mX, mY, mWidth, h);
				mChildB = new Node(mX, mY + h, mWidth, mHeight - h);
			}
			return mChildA.insert(w, h);
		}
	}
}
