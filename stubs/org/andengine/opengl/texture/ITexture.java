// Stand-in for AndEngine's ITexture: no GPU; a texture only knows whether it is loaded.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
	void unload();
	boolean isLoadedToHardware();
}
