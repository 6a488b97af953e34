/*
 * Runs one timed round in which two GameWorld instances share the screen side by side, both
 * stepped as update handlers of this scene alongside a fixed-step Box2D world. createScene() must
 * run first. It reads the saved best time and builds the layers, the physics world, the HUD timer
 * and the hidden result board. It then publishes the scene, the physics world and both worlds
 * through Registry. Each frame an anonymous handler advances the timer; once the public leftOver
 * and rightOver flags are both true, roundWon() scores the run, while roundOver() shows the
 * game-over board instead.
 */
package com.talrotor.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talrotor.GameWorld.GameWorld;
import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.base.Registry;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;

import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class GameScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener{
	private int bestMiao ;
	private int bestFen;
	private Sprite bestScoreIcon;
	private Text bestTimeText;
	private Sprite yourScoreIcon;
	private Text yourTimeText;
	private Sprite gameOverIcon;
	/**
	 * Collision category bits: walls are 1 and objects 2, so MASK is 3 and a fixture using it
	 * collides with both kinds.
	 */
	private static final short WALL = 1 ;
	private static final short OBJECT  = 2 ;
	private static final short MASK = WALL | OBJECT;
	/**
	 * time holds the fraction of the current second (0 up to below 1) and timeFen the whole
	 * seconds counted; together they form the shown "seconds:hundredths" score.
	 */
	public float time = 0f ;
	public float timeFen = 0f;
	public boolean leftOver ;
	public boolean rightOver ;
	public int mAttempts ;
	public int mLevel ;
	public int mChapter ;
	private float camcenterX ;
	private float camcenterY ;
	/**
	 * Shared static fixture with density 10, no bounce and friction 2, not a sensor, in the WALL
	 * category, colliding with anything in MASK and using group 0.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10,0, 2,false, WALL, MASK, (short)0);
	private ParallaxBackground2d mBackground;
	public HUD hud ;
	public Sprite timeBoard ;
	public Text timeText ;
	public Text timeFenText ;
	public Text timeResult ;
	public Text timeResultFen ;
	public FixedStepPhysicsWorld mPhysicsWorld;
	private Random mRandom;
	private ContactListener mContactListener;
	private long mTime;
	private GameWorld WorldLeft ;
	private GameWorld WorldRight ;
	/**
	 * Boxed flags set in init(): ismenushowed tracks whether the board is up and isover whether
	 * the round has ended, and both are unboxed in the back-key and frame handling.
	 */
	private Boolean ismenushowed ;
	private Boolean isover ;
	private Sprite exittMenu ;
	private Sprite restartMenu ;
	private Sprite boardMenu ;
	public Entity lastlayer;
	public Entity firstlayer;
	public Entity zeroLayer;
	
	@Override
	public void disposeScene() {
		// The null check and the reset to null make a second call skip the physics teardown; the
		// world is unregistered from both the engine and this scene before its connectors are
		// cleared and it is disposed.
		if (mPhysicsWorld != null) {
			resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
			unregisterUpdateHandler(mPhysicsWorld);
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
		}
		detachChildren();
		clearEntityModifiers();
		clearUpdateHandlers();
		clearTouchAreas();
		dispose();
		System.gc();

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	/**
	 * The back key toggles the pause board and leaves the game-over or win board up. ismenushowed
	 * is a Boolean that init() sets to false, so unboxing it here needs createScene() to have run
	 * first.
	 */
	@Override
	public void onBackKeyPressed() {
		if (ismenushowed){
			if (!isover){hideMenu();}}
		else { showMenuOut();}
	}
	/**
	 * Leaves the round for the menu: preferences are saved, the HUD is moved off screen and the
	 * camera goes back to the center recorded in createScene() before the scene switch.
	 */
	private void exitGameScene() {
		ResourcesManager.getInstance().activity.savePreferences();
		hud.setPosition(-1000f, -1000f);
		resourcesManager.camera.setChaseEntity(null);
		resourcesManager.camera.setCenter(camcenterX, camcenterY);
		// Clearing every engine update handler stops anything still ticking from the round before
		// the menu scene is created.
		resourcesManager.engine.clearUpdateHandlers();
		SceneManager.getInstance().createMenuFromToothScene(engine);
	}
	/**
	 * Builds the timer board in the HUD so it stays fixed on screen while the camera moves; the
	 * hundredths text is a child of the whole-seconds text, placed 20 units past that text's
	 * width.
	 */
	private void createHUD() {
		hud = new HUD();
		timeBoard = new Sprite(400f,100f,resourcesManager.timeBoardRegion,vbom) ;
		hud.attachChild(timeBoard);
		timeFenText = new Text (timeBoard.getWidth()*0.45f,timeBoard.getHeight()*0.37f,resourcesManager.font2,"0",30,vbom);
		timeFenText.setScale(0.8f);
		timeFenText.setHorizontalAlign(HorizontalAlign.CENTER);
		timeBoard.attachChild(timeFenText);
		timeText = new Text (timeFenText.getWidth()+20f,timeFenText.getHeight()*0.3f,resourcesManager.font2,"0",30,vbom);
		timeText.setScale(0.6f);
		timeText.setColor(Color.WHITE);
		timeText.setHorizontalAlign(HorizontalAlign.CENTER);
		// The negative z-index plus sortChildren() orders the hundredths text before any other
		// children of its parent.
		timeText.setZIndex(-1);
		timeFenText.attachChild(timeText);
		timeFenText.sortChildren();
		ResourcesManager.getInstance().camera.setHUD(hud);
	}
	
	/**
	 * Adds the frame's elapsed seconds; on reaching one second the fraction restarts at 0 and the
	 * seconds count rises. Example: time 0.98 plus 0.03 gives 1.01, so time becomes 0, timeFen
	 * goes from 4 to 5 and the hundredths text shows 0.
	 */
	public void updateTime(float pseconds){
		time = time + pseconds;
		if (time>=1){time = 0;
			timeFen += 1 ;
			timeFenText.setText(String.valueOf((int)timeFen));
			
		}
		// Shows the fraction as whole hundredths, so time 0.457 is shown as 45.
		timeText.setText(String.valueOf((int)(time*100)));
	}
	
	/**
	 * Builds the pause and result board once, hidden off screen at 1000,1000 until one of the show
	 * methods moves it to 400,288.
	 */
	private void initBoard(){
		boardMenu = new Sprite(0f, 0f,ResourcesManager.getInstance().mBoardMenu, vbom);
		boardMenu.setPosition(1000f, 1000f);
		boardMenu.setVisible(false);
		boardMenu.setCullingEnabled(true);
		hud.attachChild(boardMenu);

		// Exit button: it grows on press, and on release it hides the board, leaves the scene and
		// asks the activity for an interstitial ad.
		exittMenu = new Sprite(0f, 0f,ResourcesManager.getInstance().mExitMenu, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()){
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					hideMenu();
					exitGameScene();
					ResourcesManager.getInstance().activity.showInterstitialAds();
									}
				
				return true;
			}};
		exittMenu.setPosition(180f, 37f);
		exittMenu.setCullingEnabled(true);
		registerTouchArea(exittMenu);
		boardMenu.attachChild(exittMenu);
		
		restartMenu = new Sprite(0f, 0f,ResourcesManager.getInstance().mRestartMenu, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()){
					this.setScale(1.1f);
					
				}
				
				if (pSceneTouchEvent.isActionUp()) {this.setScale(1f);
					resetGame();
					// nextInt(5) returns 0 to 4, so the ad is requested on about one restart in
					// five.
					if (mRandom.nextInt(5) == 1)
					{ResourcesManager.getInstance().activity.showInterstitialAds();}
				}
				return true;
			}};
		restartMenu.setPosition(330f, 37f);
		restartMenu.setCullingEnabled(true);
		registerTouchArea(restartMenu);
		boardMenu.attachChild(restartMenu);
		
		// The result line splits whole seconds and hundredths into two texts; the hundredths sit 6
		// units past the width of the seconds text, which holds at most 10 characters.
		timeResultFen = new Text(boardMenu.getWidth()*0.4f,boardMenu.getHeight()*0.5f,resourcesManager.font2, String.valueOf(timeFen) +"  : " , 10, vbom);
		timeResultFen.setHorizontalAlign(HorizontalAlign.LEFT);
		boardMenu.attachChild(timeResultFen);
		timeResult = new Text (timeResultFen.getWidth()+6f,timeResultFen.getHeight()*0.5f,resourcesManager.font2,String.valueOf(time),20,vbom);
		timeResultFen.attachChild(timeResult);
		bestScoreIcon = new Sprite(boardMenu.getWidth()*0.5f,148f,resourcesManager.bestScoreMenuRegion, vbom);
		boardMenu.attachChild(bestScoreIcon);
		
		bestTimeText = new Text (bestScoreIcon.getWidth()*0.65f,bestScoreIcon.getHeight()*0.47f,resourcesManager.font,String.valueOf(bestFen)+":"+String.valueOf(bestMiao),40,vbom);
		bestTimeText.setColor(Color.WHITE);
		bestTimeText.setHorizontalAlign(HorizontalAlign.CENTER);
		bestScoreIcon.attachChild(bestTimeText);
		
		
		gameOverIcon = new Sprite(boardMenu.getWidth()*0.5f,224f,resourcesManager.gameOverRegion, vbom);
		boardMenu.attachChild(gameOverIcon);
		yourScoreIcon = new Sprite(boardMenu.getWidth()*0.5f,238f,resourcesManager.yourScoreMenuRegion, vbom);
		boardMenu.attachChild(yourScoreIcon);
		yourTimeText = new Text (yourScoreIcon.getWidth()*0.5f,yourScoreIcon.getHeight()*0.28f,resourcesManager.font,"17:86",40,vbom);
		yourTimeText.setColor(Color.WHITE);
		yourTimeText.setHorizontalAlign(HorizontalAlign.CENTER);
		yourScoreIcon.attachChild(yourTimeText);
		
		// A very high z-index plus the HUD sort draws the board above the timer board.
		boardMenu.setZIndex(9999);
		hud.sortChildren();
	
	
	}
	
	/**
	 * Resets per-round state; the best time comes from GameData, and chapter and level are copied
	 * from the selection GameData holds.
	 */
	private void init(){
		bestFen = GameData.getInstance().getBest_Fen();
		bestMiao = GameData.getInstance().getBest_Miao();
		resourcesManager.activity.loadInterstitialAds();
		mAttempts = 0;
		rightOver = false;
		leftOver = false;
		ismenushowed = false ;
		isover = false ;
		mChapter =  GameData.getInstance().SelectedChapter;
		mLevel = GameData.getInstance().SelectedLevel;
		mRandom = new Random();
	}
	
	

	@Override
	public void createScene() {
		init();
		// The camera center is stored so exitGameScene() can restore it.
		camcenterX = resourcesManager.camera.getCenterX();
		camcenterY = resourcesManager.camera.getCenterY();
		
		zeroLayer = new Entity();
		attachChild(zeroLayer);
		
		firstlayer = new Entity();
		attachChild(firstlayer);
		
		lastlayer = new Entity();
		attachChild(lastlayer);
		
		createBackground();
		// 60 fixed steps a second with downward gravity; bodies are not allowed to sleep, and each
		// step uses 8 velocity and 3 position iterations.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -39.22660f), false, 8, 3);
		// Registry is filled before the GameWorld objects are built, so the scene and physics
		// world are already reachable through it while they are constructed.
		Registry.sGameScene = this;
		Registry.sPhysicsWorld = mPhysicsWorld;
		createHUD();
		initBoard();
		// offset is twice the gap between the camera height and the crop policy's top.
		float offset = (ResourcesManager.CAMERA_HEIGHT-resourcesManager.activity.cropResolutionPolicy.getTop())*2 ;
		// The left world receives a quarter of the crop width, half the crop height plus offset,
		// half the crop width and the full crop height; the right world differs only in taking
		// three quarters for the first value. With left 0 and right 800, the first values are 200
		// and 600 and the third is 400.
		WorldLeft = new GameWorld((resourcesManager.activity.cropResolutionPolicy.getRight()-resourcesManager.activity.cropResolutionPolicy.getLeft())*0.25f,(resourcesManager.activity.cropResolutionPolicy.getTop()-resourcesManager.activity.cropResolutionPolicy.getBottom())*0.5f+offset ,(resourcesManager.activity.cropResolutionPolicy.getRight()-resourcesManager.activity.cropResolutionPolicy.getLeft())*0.5f,resourcesManager.activity.cropResolutionPolicy.getTop()-resourcesManager.activity.cropResolutionPolicy.getBottom());
		WorldLeft.InitPaperWorld(16);
		registerUpdateHandler(WorldLeft);
		Registry.PlaneWorld = WorldLeft;
		
		
		WorldRight = new GameWorld((resourcesManager.activity.cropResolutionPolicy.getRight()-resourcesManager.activity.cropResolutionPolicy.getLeft())*0.75f,(resourcesManager.activity.cropResolutionPolicy.getTop()-resourcesManager.activity.cropResolutionPolicy.getBottom())*0.5f+offset ,(resourcesManager.activity.cropResolutionPolicy.getRight()-resourcesManager.activity.cropResolutionPolicy.getLeft())*0.5f,resourcesManager.activity.cropResolutionPolicy.getTop()-resourcesManager.activity.cropResolutionPolicy.getBottom());
		WorldRight.InitWhiteBlockWorld(25);
		registerUpdateHandler(WorldRight);
		Registry.whiteBlackWorld = WorldRight ;
	
		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);

		registerUpdateHandler(mPhysicsWorld);
		if (resourcesManager.activity.DEBUG) {
			DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld, vbom);
			attachChild(debugdraw);

		}

		mContactListener = new WorldContact(resourcesManager.activity,this);
		mPhysicsWorld.setContactListener(mContactListener);
		mTime = System.currentTimeMillis();
		hud.sortChildren();
		// Checked every frame; roundWon() guards itself with isover, so later calls after the
		// first do nothing.
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (leftOver && rightOver){
					
					
					
					roundWon();
				}	
					
				// Once the round is over the timer freezes, so the shown time and the stored time
				// stay equal.
				if (!isover){updateTime(pSecondsElapsed);}

			}
		});
		
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return false;
	}
	private void createBackground() {
		mBackground = new ParallaxBackground2d(0f, 0f, 0f);
		
		mBackground.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0f, 0f,new Sprite(400f,240f,resourcesManager.mGameBackgroundRegion, vbom),false,false,true));
		
		setBackground(mBackground);
	}
	/**
	 * Scores a finished round once. The run time is written to the board, and the best is replaced
	 * when fewer whole seconds were used, or the same seconds with fewer hundredths. Example:
	 * against a best of 12:40, a run of 12:35 replaces it and 13:05 does not.
	 */
	public void roundWon(){
		
		if (!isover){
			isover = true ;
			
			
			yourTimeText.setText(String.valueOf((int)timeFen)+":"+String.valueOf((int)(time*100)));
			
			// A new best goes both to the board text and to GameData.
			if ( timeFen < bestFen ){
				bestFen = (int) timeFen ;
				bestMiao = (int) (time*100) ;
				bestTimeText.setText(String.valueOf(bestFen)+":"+String.valueOf(bestMiao));
				GameData.getInstance().setBestFen(bestFen);
				GameData.getInstance().setBestMiao(bestMiao);
				}
			else {
				if (timeFen == bestFen && (int) (time*100) <bestMiao ){
					bestFen = (int) timeFen ;
					bestMiao = (int) (time*100) ;
					bestTimeText.setText(String.valueOf(bestFen)+":"+String.valueOf(bestMiao));
					GameData.getInstance().setBestFen(bestFen);
					GameData.getInstance().setBestMiao(bestMiao);	
					
					}
				
				}
			
			// Unlike showMenu(), this does not pause scene updates; the timer still stops because
			// isover is now true.
			showMenuWithstar();
			////游戏胜利
			mAttempts = 1 ;
						
					
		}
			}
	/**
	 * Ends a failed round once, showing the game-over board and pausing updates.
	 */
	public void roundOver(){
		if (!isover){
			isover = true ;
			
			showMenu();
			
		}

	}
	
	/**
	 * Restarts by saving preferences, dropping all engine update handlers and asking SceneManager
	 * for loadToothScene.
	 */
	public void resetGame(){
		resourcesManager.activity.savePreferences();
		resourcesManager.engine.clearUpdateHandlers();
		SceneManager.getInstance().loadToothScene(engine);
	}
	/**
	 * Result layout: shows the score icon and the run time and hides the game-over icon; the
	 * visibility check keeps a second call from rewriting the texts.
	 */
	private void showMenuWithstar(){
		if (!boardMenu.isVisible()){
			
		ismenushowed = true ;
		yourScoreIcon.setVisible(true);
		gameOverIcon.setVisible(false);
		timeResultFen.setVisible(true);
		timeResult.setVisible(true);
		timeResult.setText(String.valueOf((int)(time*100)));
		timeResultFen.setText(String.valueOf((int)timeFen) +" : ");
		boardMenu.setPosition(400f, 288f);
		boardMenu.setVisible(true);
		}
	}
	private void showMenu(){
		ismenushowed = true ;
		// setIgnoreUpdate(true) stops this scene's update handlers, so the physics world, both
		// worlds and the timer freeze while the board is up.
		setIgnoreUpdate(true);
		yourScoreIcon.setVisible(false);
		gameOverIcon.setVisible(true);
		timeResultFen.setVisible(false);
		timeResult.setVisible(false);
	
		boardMenu.setPosition(400f, 288f);
		boardMenu.setVisible(true);
	}
	/**
	 * Pause layout: only the board and its exit and restart buttons show, with every score and
	 * game-over item hidden.
	 */
	private void showMenuOut(){
		ismenushowed = true ;
		setIgnoreUpdate(true);
		yourScoreIcon.setVisible(false);
		gameOverIcon.setVisible(false);
		timeResultFen.setVisible(false);
		timeResult.setVisible(false);
		boardMenu.setPosition(400f, 288f);
		boardMenu.setVisible(true);
	}
	/**
	 * Resumes updates and moves the board back off screen; the back key and the exit button use
	 * it.
	 */
	private void hideMenu(){
		ismenushowed = false ;
		setIgnoreUpdate(false);
		boardMenu.setPosition(1000f, 1000f);
		boardMenu.setVisible(false);
	}
}
