// Stand-in for AndEngine's BaseGameActivity: creates the engine, a plain surface view that feeds
// touches to it, runs the resource, scene and populate steps, and runs the engine while resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = onCreateEngineOptions();
		mEngine = onCreateEngine(engineOptions);
		// A plain View replaces AndEngine's OpenGL render surface, so it only forwards its size to
		// the resolution policy and its touches to the engine.
		View surface = new View(this) {
			@Override
			protected void onSizeChanged(int pWidth, int pHeight, int pOldWidth, int pOldHeight) {
				engineOptions.getResolutionPolicy().onMeasure(pWidth, pHeight);
			}
		};
		surface.setOnTouchListener(mEngine);
		setContentView(surface);
		// Unlike AndEngine, which waits for its GL surface, these steps run straight away inside
		// onCreate, and the finished populate step triggers nothing further.
		onCreateResources(() -> onCreateScene(pScene -> {
			mEngine.setScene(pScene);
			onPopulateScene(pScene, () -> { });
		}));
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public Engine getEngine() { return mEngine; }

	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }

	public FontManager getFontManager() { return mEngine.getFontManager(); }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
}
