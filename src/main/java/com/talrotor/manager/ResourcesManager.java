/*
 * Holds, in one shared instance, the engine objects and every texture region and font the screens
 * draw with, and loads and unloads them screen by screen. prepareManager must fill engine,
 * activity, camera, context and vbom first, because each loader reaches the texture and font
 * managers through the activity. A loader points the static region factory at one asset folder,
 * creates regions in atlases, builds each buildable atlas with a BlackPawn packer and loads it to
 * the GPU; build errors are only logged. Other code reads the public region and font fields
 * between the matching load and unload calls.
 */
package com.talrotor.manager;

import android.content.Context;

import com.pbnotoneless.activity.GameActivity;
import com.pbnotoneless.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager
{	
	/**
	 * Created eagerly when the class is first initialized, so getInstance never returns null, but
	 * the engine references inside stay null until prepareManager fills them.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	public float cameraScaleFactorX = 1.0f;
	public float cameraScaleFactorY = 1.0f;
	/**
	 * Fixed camera size of 800 by 480; the public scale factors above default to 1.0 and are not
	 * changed in this class.
	 */
	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;
   	public Context context;
	public Engine engine;
	public GameActivity activity;
	public ShakeCamera camera;
	public VertexBufferObjectManager vbom;
	private BitmapTextureAtlas splashTextureAtlas;
	public Font font;
	public Font font2;
	public ITextureRegion  splash_region;
	public ITextureRegion  menu_background_region;
	
	public ITextureRegion  mPlayButtonRegion;
	public ITextureRegion  mBoardMenu;
	public ITextureRegion  mExitMenu;
	public ITextureRegion  mRestartMenu;
	public ITextureRegion  mNextMenu;
	public ITextureRegion  bestScoreMenuRegion;
	public ITextureRegion  yourScoreMenuRegion;
	public ITextureRegion  timeBoardRegion;
	public ITextureRegion  mLevelboxRegion;
	public ITextureRegion  mWorldboxRegion;
	public ITextureRegion  mLevelSelectBackButtonRegion;
	public ITextureRegion  mLevelSelectLockRegion;
	public ITextureRegion  mLevelSelectStarGlowRegion;
	public ITextureRegion  mLevelSelectStarDarkRegion;
	public ITextureRegion  mLevelSelectBackgroundRegion;
	public ITextureRegion  mGameBackgroundRegion;
	public ITextureRegion  mShareButtonRegion;
	public ITextureRegion  mExitButtonRegion;
	public ITextureRegion  BoundTextureRegion;
	public ITextureRegion  LRBoundTextureRegion;
	public ITextureRegion  BestFrameRegion;
	public ITextureRegion  ShakeBKRegion;
	public ITiledTextureRegion WhiteEntityRegion;
	public ITextureRegion  PaperFightBackRegion;
	public ITiledTextureRegion EnemyPlaneTiled;
	public ITiledTextureRegion BombEffectPlaneTiled;
	public ITiledTextureRegion PaperFightPlaneTiled;
	public ITiledTextureRegion PaperFightBulletTiled;
	
	public ITextureRegion  gameOverRegion;
	
	public ITiledTextureRegion soundMenuRegion;

	/**
	 * Buildable atlases place their regions only when build is called, so regions created from
	 * them have no position in the texture until then.
	 */
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas menuOtherAtlas;
	private BuildableBitmapTextureAtlas levelSelectTextureAtlas;
	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
	public BuildableBitmapTextureAtlas GameMenuTextureAtals;
	public BuildableBitmapTextureAtlas EnemyTextureAtlas;
	public BuildableBitmapTextureAtlas GuyTextureAtals;
	public BuildableBitmapTextureAtlas whiteBlockAtals;

	//// Splash
	public void loadSplashScreen()
	{
		// The factory's asset base path is static and shared, so each loader sets its own folder
		// before creating regions; here splash.png resolves to gfx/splash.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A plain atlas, not a buildable one, so the region is placed by hand at (0,0) and
		// splash.png must fit inside 256 by 256 pixels.
		splashTextureAtlas = new BitmapTextureAtlas(getInstance().activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, getInstance().activity, "splash.png", 0, 0);
		// Uploads the texture; the splash region can be drawn only after this.
		splashTextureAtlas.load();
	}

	public void unloadSplashScreen()
	{
		// Requires loadSplashScreen to have run, otherwise splashTextureAtlas is null; clearing
		// the region stops later code from drawing from the unloaded texture.
		splashTextureAtlas.unload();
		splash_region = null;
	}

	/// Menu
	public void loadMenuResources()
	{
		// loadMenuFonts sets the FontFactory path, which is separate from the texture factory
		// path, so these three steps do not change each other's asset folders.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	private void loadMenuGraphics()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

		// The menu background gets its own 1024 by 512 atlas; the buttons and logo share the
		// larger one below.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(),1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, getInstance().activity,"menu_background.png");
		
		menuOtherAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ShakeBKRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, getInstance().activity,"logo.png");
		mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, getInstance().activity, "play.png");	
		// Cut into 2 columns by 1 row, so the image width is split evenly between two frames; a
		// 200-pixel-wide image gives two 100-pixel tiles.
		soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, getInstance().activity, "menu_sound.png",2,1);
		mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, getInstance().activity, "exit.png");	
		mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, getInstance().activity, "share.png");	
		BestFrameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, getInstance().activity, "menu_best.png");
		try 
		{
			// The BlackPawn arguments are border spacing, spacing between sources and padding
			// around each source: 0, 0 and 1 give a one-pixel pad so bilinear filtering does not
			// sample a neighbouring image. Build throws if the images do not fit the atlas size.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			// Each load follows its build inside the same try, so if the first build fails neither
			// atlas is loaded and the exception is only logged.
			this.menuTextureAtlas.load();
			
			this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.menuOtherAtlas.load();			
			
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) 
		{
			Debug.e(e);
		}
	}

	private void loadMenuAudio()
	{
		
	}

	private void loadMenuFonts()
	{	
		FontFactory.setAssetBasePath("font/");
		
		// White text with a black stroke
		final ITexture mainFontTexture = new BitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Stroke font at size 36 with antialiasing; the colours are packed ARGB ints, where -1 is
		// 0xFFFFFFFF and -16777216 is 0xFF000000, and the 2 is the stroke width.
		font = FontFactory.createStrokeFromAsset(getInstance().activity.getFontManager(),mainFontTexture, getInstance().activity.getAssets(), "font.ttf", 36,true, -1, 2, -16777216);
		// Each font owns its own 1024 by 1024 texture, and load uploads it through the font
		// manager.
		font.load();
		
		// Yellow text with a black stroke
		final ITexture mainFont2Texture = new BitmapTextureAtlas(getInstance().activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// -256 is 0xFFFFFF00 in the same ARGB packing, and the size is 32, four points smaller
		// than font.
		font2 = FontFactory.createStrokeFromAsset(getInstance().activity.getFontManager(),mainFont2Texture, getInstance().activity.getAssets(), "font.ttf", 32, true, -256, 2, -16777216);
		font2.load();
	}

	/////GAME	
	public void loadToothResources()
	{
		loadNewGameGraphics();
		loadGameFonts();
	}
	
	private void loadNewGameGraphics()
	{
		// Every path below, including the paperfight and whiteblcok subfolders, resolves under
		// gfx/main/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
		
		GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(),1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, getInstance().activity,"back.png");
		
		
		EnemyTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BoundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, getInstance().activity,"bound.png");
		LRBoundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, getInstance().activity,"rightleft.png");
		
		PaperFightBackRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, getInstance().activity,"paperfight/back.png");
		// 4 columns by 1 row gives four frames; explosion2.png below is cut 4 by 2 into eight
		// frames.
		EnemyPlaneTiled = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, getInstance().activity,"paperfight/enemy2.png",4,1);
		BombEffectPlaneTiled = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, getInstance().activity,"paperfight/explosion2.png",4,2);
		PaperFightPlaneTiled = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, getInstance().activity,"paperfight/ship2.png",4,1);
		PaperFightBulletTiled = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, getInstance().activity,"paperfight/meci.png",2,1);
		
		GameMenuTextureAtals = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, getInstance().activity,"menuboard.png");
		mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, getInstance().activity,"menu_exit.png");
		mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, getInstance().activity,"menu_reset.png");
		mNextMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, getInstance().activity,"menu_next.png");
		
		
		whiteBlockAtals = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		WhiteEntityRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(whiteBlockAtals, getInstance().activity,"whiteblcok/entity.png",2,1);
		timeBoardRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(whiteBlockAtals, getInstance().activity,"timeboard.png");
		gameOverRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(whiteBlockAtals, getInstance().activity,"gameover.png");
		bestScoreMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(whiteBlockAtals, getInstance().activity,"best.png");
		yourScoreMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(whiteBlockAtals, getInstance().activity,"yourscore.png");
		
		GuyTextureAtals = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		try 
		{
			// The background atlas holds a single image, so it is built with no padding; the other
			// atlases get one pixel.
			this.GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
			this.EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GameMenuTextureAtals.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GuyTextureAtals.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			
			// All four builds come before any load, so if one build throws, the catch skips every
			// step after it, including the whiteBlockAtals build and load below; a failure on
			// EnemyTextureAtlas leaves GameBackgroundTextureAtlas built but never loaded.
			this.GameBackgroundTextureAtlas.load();
			this.EnemyTextureAtlas.load();
			this.GameMenuTextureAtals.load();
			this.GuyTextureAtals.load();
			
			this.whiteBlockAtals.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.whiteBlockAtals.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) 
		{
			Debug.e(e);
		}
	}		
	
	private void loadGameFonts()
	{
	}

	/// Level select
	/**
	 * Built on the first call; later calls only load the atlas again.
	 */
	public void loadLevelSelectResources()
	{
		// Once set, the field stays non-null even if build fails below, so a later call goes
		// straight to load without trying the build again.
		if (levelSelectTextureAtlas == null)
		{
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/levelselect/");
			levelSelectTextureAtlas = new BuildableBitmapTextureAtlas(getInstance().activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mLevelSelectBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTextureAtlas, getInstance().activity,"background.png");
			mWorldboxRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTextureAtlas, getInstance().activity,"worldbox.png");
			mLevelboxRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTextureAtlas, getInstance().activity,"levelbox.png");
			mLevelSelectBackButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTextureAtlas, getInstance().activity,"back.png");
			mLevelSelectLockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTextureAtlas, getInstance().activity,"lock.png");
			mLevelSelectStarGlowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTextureAtlas, getInstance().activity,"star_glow.png");
			mLevelSelectStarDarkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTextureAtlas, getInstance().activity,"star_dark.png");
			try 
			{
				this.levelSelectTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) 
			{
				Debug.e(e);
			}
		}
		// Runs on every call, after a fresh build or on the existing atlas; unloading keeps the
		// atlas object and its regions, so this load restores them.
		levelSelectTextureAtlas.load();
	}

	public void unloadLevelSelectTextures()
	{
		// Does nothing when loadLevelSelectResources has never run; the atlas and its regions are
		// kept for the next load.
		if (levelSelectTextureAtlas != null)
			levelSelectTextureAtlas.unload();
	}

    /**
     * Stores the engine, activity, camera, context and vertex buffer object manager
     * in the shared instance so the loading methods can use them.
     */
    public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context context, VertexBufferObjectManager vbom)
    {
        // Must run before any load method and before SFXManager is first used, since both read
        // these fields through the shared instance.
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
        getInstance().context = context;
    }

    public static ResourcesManager getInstance()
    {
        return INSTANCE;
    }
    
	public void unloadToothTextures()
	{
		GameBackgroundTextureAtlas.unload();
		EnemyTextureAtlas.unload();
		GameMenuTextureAtals.unload();
		GuyTextureAtals.unload();
		// Only asks the JVM to collect garbage; Java does not promise that a collection happens.
		System.gc();
	}

	public void unloadMenuTextures()
	{
		// Unloads only the background atlas built in loadMenuGraphics; menuOtherAtlas and the
		// fonts stay loaded.
		menuTextureAtlas.unload();
	}
	
	public void loadMenuTextures()
	{
		// Uploads the atlas already built by loadMenuGraphics again without rebuilding it; before
		// that method has run the field is null.
		menuTextureAtlas.load();
	}
}
