/*
 * Builds a rectangular play area around a centre point and sets up one of two game modes inside
 * it. The four-argument constructor stores the bounds, which every Init method reads, so it must
 * run first. InitPaperWorld adds walls, a scrolling background, an enemy manager, a draggable
 * plane and kill counters. InitWhiteBlockWorld adds walls, a CowManager and touch counters. Once
 * the paper world exists, onUpdate passes each frame to the enemy manager. updateKilled and
 * updateTouch count progress and raise the scene's rightOver and leftOver flags when the goals are
 * reached.
 */
package com.talrotor.GameWorld;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.talrotor.GameWorld.Block.CowManager;
import com.talrotor.GameWorld.plane.EnemyManager;
import com.talrotor.GameWorld.plane.PlaneSprite;
import com.talrotor.base.Registry;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;
import com.pbnotoneless.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class GameWorld implements IUpdateHandler {

	protected ResourcesManager resourceManager = ResourcesManager.getInstance();
	protected Engine engine = resourceManager.engine;
	protected VertexBufferObjectManager vbom = resourceManager.vbom;
	protected ShakeCamera camera = resourceManager.camera;
	
	/**
	 * The stored values are the centre and the full size, so each edge lies half a size from the
	 * centre: centre 240 and width 480 put the left edge at 0 and the right at 480.
	 */
	private float worldCenterX;
	private float worldCenterY;
	private float worldWight;
	private float worldHight;
		
	/**
	 * Leaves every bound at zero, so any Init method called afterwards would place its content
	 * around the origin.
	 */
	public GameWorld() {
	}
	
	
	public GameWorld(float x, float y, float width, float hight) {
		worldCenterX = x;
		worldCenterY = y;
		worldWight = width;
		worldHight = hight;
		// The debug outline draws four 2-pixel lines along the edges, and it requires
		// Registry.sGameScene to be set before construction.
		if(Registry.GUI_DEBUG == true) {
			Line Top = new Line(worldCenterX - worldWight * 0.5f, 
													worldCenterY + worldHight * 0.5f,
													worldCenterX + worldWight * 0.5f, 
													worldCenterY + worldHight * 0.5f, 
													2, ResourcesManager.getInstance().vbom);
			Registry.sGameScene.lastlayer.attachChild(Top);		
			Line Down = new Line(worldCenterX - worldWight * 0.5f, 
													worldCenterY - worldHight * 0.5f,
													worldCenterX + worldWight * 0.5f, 
													worldCenterY - worldHight * 0.5f, 
													2, ResourcesManager.getInstance().vbom);
			Registry.sGameScene.lastlayer.attachChild(Down);
			Line Left = new Line(worldCenterX - worldWight * 0.5f, 
							worldCenterY + worldHight * 0.5f,
							worldCenterX - worldWight * 0.5f, 
							worldCenterY - worldHight * 0.5f, 
							2, ResourcesManager.getInstance().vbom);
			Registry.sGameScene.lastlayer.attachChild(Left);
			Line Right = new Line(worldCenterX + worldWight * 0.5f, 
					worldCenterY + worldHight * 0.5f,
					worldCenterX + worldWight * 0.5f, 
					worldCenterY - worldHight * 0.5f, 
					2, ResourcesManager.getInstance().vbom);
			Registry.sGameScene.lastlayer.attachChild(Right);
		}		
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		// The enemy manager is only created by InitPaperWorld, so a white-block world gets no
		// per-frame work here.
		if(Plane_EnemyManager != null) {
			Plane_EnemyManager.Update(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
	}
	
	public Text Completed;
	public CowManager cowManager;
	public Text killedText;
	private EnemyManager Plane_EnemyManager;
	public int killint, touchint;
	public int killtarget, touchtarget;
	
	/**
	 * Sets the kill counter to zero and stores the goal before any kill can be counted.
	 */
	public void InitPaperWorld(int ptaregt) {
		InitGround();
		killint = 0;
		killtarget = ptaregt;
		InitPaperFightBackground(2);	
		// The enemy manager is anchored at the bottom-left corner of the world.
		Plane_EnemyManager = new EnemyManager(worldCenterX - worldWight * 0.5f, 
					worldCenterY - worldHight * 0.5f);
		Plane_EnemyManager.Init(1);
		// The plane starts horizontally centred, 90 units above the bottom edge.
		PlaneSprite plane = new PlaneSprite(worldCenterX,
					worldCenterY - worldHight * 0.5f + 90, Plane_EnemyManager);
		plane.Init(0.88f);
		Registry.sGameScene.lastlayer.attachChild(plane);
		InitPlaneTouchBoard(plane);
		Text targetText = new Text(worldCenterX - 90, worldCenterY + worldHight * 0.5f - 45, 
				resourceManager.font2, "Goal: " + String.valueOf(ptaregt), vbom);
		targetText.setColor(Color.RED);
		Registry.sGameScene.hud.attachChild(targetText);
		
		// The Text is created with room for 20 characters; "Killed: " uses 8 of them, leaving 12
		// for the number.
		killedText = new Text(worldCenterX + 77, 
				worldCenterY + worldHight * 0.5f - 45, 
				resourceManager.font2, "Killed: " + String.valueOf(killint), 20, vbom);
		killedText.setHorizontalAlign(HorizontalAlign.CENTER);
		killedText.setColor(Color.RED);
		Registry.sGameScene.hud.attachChild(killedText);
	}
	
	public void InitWhiteBlockWorld(int ptarget) {
		InitGround();
		cowManager = new CowManager(worldCenterX, worldCenterY, worldHight);
		touchint = 0;
		touchtarget = ptarget;
			
		Text targetText = new Text(worldCenterX - 90, worldCenterY + worldHight * 0.5f - 45, 
				resourceManager.font2, "Goal: " + String.valueOf(ptarget), vbom);
		targetText.setColor(Color.RED);
		Registry.sGameScene.hud.attachChild(targetText);
		
		// This counter's Text has room for 40 characters.
		Completed = new Text(worldCenterX + 77, 
				worldCenterY + worldHight * 0.5f - 45, 
				resourceManager.font2, "Touched: " + String.valueOf(touchint), 40, vbom);
		Completed.setHorizontalAlign(HorizontalAlign.CENTER);
		Completed.setColor(Color.RED);
		Registry.sGameScene.hud.attachChild(Completed);
	}
	
	/**
	 * killedText is assigned only in InitPaperWorld, so that method must run before this one.
	 * Kills are clamped at the goal: with killtarget 10, the tenth call shows 10 in green and sets
	 * rightOver, and an eleventh call still shows 10.
	 */
	public void updateKilled() {
		killint += 1;
		if(killint >= killtarget) {
			killint = killtarget;
			killedText.setColor(Color.GREEN);
			if(Registry.sGameScene.rightOver == false) {
				Registry.sGameScene.rightOver = true;
			}
		}
		killedText.setText("Killed: " + String.valueOf(killint));
	}
	
	/**
	 * Works the same way as updateKilled for the white-block mode, but it requires
	 * InitWhiteBlockWorld to have set Completed, and it raises leftOver.
	 */
	public void updateTouch() {
		touchint += 1;
		
		if(touchint >= touchtarget) {
			touchint = touchtarget;
			Completed.setColor(Color.GREEN);
			if(Registry.sGameScene.leftOver == false) {
				Registry.sGameScene.leftOver = true;
			}
		}
		Completed.setText("Touched: " + String.valueOf(touchint));
	}
	
	/**
	 * Each wall sprite is first centred on its edge and then moved inward by half its size, so its
	 * outer side lies on the edge. For example, a top sprite 20 high at edge y=800 ends up centred
	 * at 790.
	 */
	public void InitGround() {
		// Top Ground
		Sprite boundTop = new Sprite(worldCenterX, worldCenterY + worldHight * 0.5f, ResourcesManager.getInstance().BoundTextureRegion, 
				ResourcesManager.getInstance().vbom);
		Registry.sGameScene.lastlayer.attachChild(boundTop);
		// Down Ground
		Sprite boundDown = new Sprite(worldCenterX, worldCenterY - worldHight * 0.5f, ResourcesManager.getInstance().BoundTextureRegion, 
				ResourcesManager.getInstance().vbom);
		Registry.sGameScene.lastlayer.attachChild(boundDown);
		// Left Ground
		Sprite boundLeft = new Sprite(worldCenterX - worldWight * 0.5f, worldCenterY, ResourcesManager.getInstance().LRBoundTextureRegion, 
				ResourcesManager.getInstance().vbom);
		Registry.sGameScene.lastlayer.attachChild(boundLeft);
		// Right Ground
		Sprite boundRight = new Sprite(worldCenterX + worldWight * 0.5f, worldCenterY, ResourcesManager.getInstance().LRBoundTextureRegion, 
				ResourcesManager.getInstance().vbom);
		Registry.sGameScene.lastlayer.attachChild(boundRight);
		
		boundTop.setPosition(boundTop.getX(), boundTop.getY() - boundTop.getHeight() * 0.5f);
		boundDown.setPosition(boundDown.getX(), boundDown.getY() + boundDown.getHeight() * 0.5f);
		boundLeft.setPosition(boundLeft.getX() + boundLeft.getWidth() * 0.5f, boundLeft.getY());
		boundRight.setPosition(boundRight.getX() - boundRight.getWidth() * 0.5f, boundRight.getY());
		
		// The bodies are created only after the sprites are moved, because createBoxBody takes the
		// sprite's current position and size. The connectors make each sprite follow its static
		// body's position and rotation.
		Body Topbody = PhysicsFactory.createBoxBody(Registry.sPhysicsWorld, boundTop, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		Registry.sPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(boundTop, Topbody, true, true));
		Body Downbody = PhysicsFactory.createBoxBody(Registry.sPhysicsWorld, boundDown, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		Registry.sPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(boundDown, Downbody, true, true));
		Body Leftbody = PhysicsFactory.createBoxBody(Registry.sPhysicsWorld, boundLeft, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		Registry.sPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(boundLeft, Leftbody, true, true));
		Body Rightbody = PhysicsFactory.createBoxBody(Registry.sPhysicsWorld, boundRight, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		Registry.sPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(boundRight, Rightbody, true, true));
	}
	
	/**
	 * Two copies of the background sit 648 units apart (+325 and +973 above the bottom edge). Each
	 * copy moves down by mSpeed on every frame rather than per second. When a copy reaches 323
	 * below the bottom edge, it jumps back to +973, which is 648 above the other copy, so the
	 * scrolling never shows a gap.
	 */
	public void InitPaperFightBackground(final float mSpeed) {
		Sprite paperBack1 = new Sprite(worldCenterX, worldCenterY - worldHight * 0.5f + 325, resourceManager.PaperFightBackRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				setPosition(getX(), getY() - mSpeed);
				if(getY() <= worldCenterY - worldHight * 0.5f - 323) {
					setPosition(worldCenterX, 
							worldCenterY - worldHight * 0.5f + 973);
				}
			}
		};
		Registry.sGameScene.zeroLayer.attachChild(paperBack1);
		
		Sprite paperBack2 = new Sprite(worldCenterX, 
				worldCenterY - worldHight * 0.5f + 973, resourceManager.PaperFightBackRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				setPosition(getX(), getY() - mSpeed);
				if(getY() <= worldCenterY - worldHight * 0.5f - 323) {
					setPosition(worldCenterX, 
							worldCenterY - worldHight * 0.5f + 973);
				}
			}
		};
		Registry.sGameScene.zeroLayer.attachChild(paperBack2);
	}
	
	/**
	 * The plane moves by how far the finger has moved since the last event, not to the finger's
	 * position.
	 */
	public void InitPlaneTouchBoard(final PlaneSprite plane) {
		Rectangle touchBoard = new Rectangle(worldCenterX, worldCenterY, 
				worldWight - 20, worldHight, ResourcesManager.getInstance().vbom) {
			float endx, endy;
			float touchBeginX, touchBeginY;
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					touchBeginX = pSceneTouchEvent.getX();
					touchBeginY = pSceneTouchEvent.getY();
				} else if(pSceneTouchEvent.isActionMove()) {
					float paddingX = pSceneTouchEvent.getX() - touchBeginX;
					float paddingY = pSceneTouchEvent.getY() - touchBeginY;
					endx = plane.getX() + paddingX;
					endy = plane.getY() + paddingY;
					// The plane's new centre must stay 33 units inside the side edges and 40 units
					// inside the top and bottom edges. If a step would cross that line, the whole
					// step is dropped rather than clamped.
					if(endx > worldCenterX - worldWight * 0.5f + 33 &&
							endx < worldCenterX + worldWight * 0.5f - 33 &&
							endy > worldCenterY - worldHight * 0.5f + 40 &&
							endy < worldCenterY + worldHight * 0.5f - 40) {
						plane.setPosition(plane.getX() + paddingX, plane.getY() + paddingY);	
					}
					// The start point is updated even when a move was rejected, so a rejected step
					// is thrown away and is not added to the next one.
					touchBeginX = pSceneTouchEvent.getX();
					touchBeginY = pSceneTouchEvent.getY();
				}
				// Returns true for every touch event, so the board always consumes it.
				return true;
			}
		};
		// The alpha of 0.15 only matters if the board is made visible again, because it is hidden
		// straight after being attached.
		touchBoard.setAlpha(0.15f);
		Registry.sGameScene.zeroLayer.attachChild(touchBoard);
		touchBoard.setVisible(false);
		// The board is only registered as a touch area after its handler is fully set up.
		Registry.sGameScene.registerTouchArea(touchBoard);
	}
	
	public float getWorldCenterX() {
		return worldCenterX;
	}

	public float getWorldCenterY() {
		return worldCenterY;
	}

	/**
	 * Returns the full width given to the constructor, not half of it.
	 */
	public float getWorldWight() {
		return worldWight;
	}

	public float getWorldHight() {
		return worldHight;
	}
	
	
	
	
	
}
