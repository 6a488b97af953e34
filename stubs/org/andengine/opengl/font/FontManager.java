// Stand-in for AndEngine's FontManager: no GPU; fonts keep their own state.
package org.andengine.opengl.font;

public class FontManager {
}
