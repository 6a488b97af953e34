// Stand-in for AndEngine's VertexBufferObjectManager: no GPU, so there are no buffers to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
