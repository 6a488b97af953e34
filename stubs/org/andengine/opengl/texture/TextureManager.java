// Stand-in for AndEngine's TextureManager: no GPU; atlases keep their own load state.
package org.andengine.opengl.texture;

public class TextureManager {
}
