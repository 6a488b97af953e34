// Stand-in for AndEngine's BuildableBitmapTextureAtlas: no GPU; collects sources and has a builder place them.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class BuildableBitmapTextureAtlas implements ITexture {
	private final BitmapTextureAtlas mAtlas;
	private final List<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mAtlas = new BitmapTextureAtlas(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource) {
		mSources.add(pSource);
	}

	public int getWidth() { return mAtlas.getWidth(); }
	public int getHeight() { return mAtlas.getHeight(); }

	public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		// The sources stay listed after building, unlike AndEngine, which clears them, so building
		// again hands the same sources to the builder once more.
		pBuilder.build(mAtlas, mSources);
		return this;
	}

	@Override public void load() { mAtlas.load(); }
	@Override public void unload() { mAtlas.unload(); }
	@Override public boolean isLoadedToHardware() { return mAtlas.isLoadedToHardware(); }
}
