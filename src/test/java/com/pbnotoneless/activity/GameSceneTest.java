/*
 * Robolectric tests of a game round. Each one starts on the menu, taps the play spot to get a
 * GameScene, then drives taps, drags and engine time through the GameTestBase helpers. The checks
 * read the state that GameScene leaves in Registry: the black/white tile half (whiteBlackWorld),
 * the plane half (PlaneWorld) and the Box2D world. They cover the clock, best times, the pause
 * board, restart, exit and physics contacts. The helpers find blocks by row and type, tap an
 * entity's centre and collect children by class.
 */
package com.pbnotoneless.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.Array;
import com.talrotor.GameWorld.Block.BlockBase;
import com.talrotor.GameWorld.Block.CowManager;
import com.talrotor.GameWorld.plane.EnemySprite;
import com.talrotor.GameWorld.plane.PlaneBullet;
import com.talrotor.GameWorld.plane.PlaneSprite;
import com.talrotor.base.GameData;
import com.talrotor.base.Registry;
import com.talrotor.manager.SceneManager;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.util.adt.color.Color;
import org.junit.Test;

public class GameSceneTest extends GameTestBase {
	private GameScene startGame() {
		startToMenu();
		// (120, 365) in scene coordinates is where the test expects the menu's play button; if the
		// tap misses, the cast below fails.
		tap(120, 365);
		return (GameScene) scene();
	}

	private Entity board(GameScene pGame) {
		// The pause or result board is taken to be the HUD's last child.
		return pGame.hud.getChildByIndex(pGame.hud.getChildCount() - 1);
	}

	/**
	 * Type 1 is used as the black block and 0 as the white one; a row without the asked type fails
	 * straight away.
	 */
	private BlockBase block(int pRow, int pType) {
		for (BlockBase block : Registry.whiteBlackWorld.cowManager.mRows.get(pRow).mBlocks) {
			if (block.getmBlockType() == pType) return block;
		}
		throw new AssertionError();
	}

	private void tap(Entity pEntity) {
		// Converts the local centre to scene coordinates, so the tap lands mid-block wherever its
		// row has scrolled.
		float[] centre = pEntity.convertLocalToSceneCoordinates(pEntity.getWidth() * 0.5f, pEntity.getHeight() * 0.5f);
		tap(centre[0], centre[1]);
	}

	/**
	 * Looks only at direct children; isInstance also counts subclasses.
	 */
	private static <T> ArrayList<T> children(Entity pParent, Class<T> pType) {
		ArrayList<T> found = new ArrayList<T>();
		for (int i = 0; i < pParent.getChildCount(); i++) {
			if (pType.isInstance(pParent.getChildByIndex(i))) found.add(pType.cast(pParent.getChildByIndex(i)));
		}
		return found;
	}

	@Test
	public void blackTapsCountScrollAndCompleteTheBlockHalf() {
		GameScene game = startGame();
		CowManager cows = Registry.whiteBlackWorld.cowManager;
		int clacks = sound("sBlackClick").getPlayCount();
		// Each loop assumes curRow equals n. After a black tap and 0.25 s, the tapped row has
		// moved down one step of 122 units.
		for (int n = 1; n <= 25; n++) {
			float rowY = cows.mRows.get(cows.curRow).getY();
			tap(block(cows.curRow, 1));
			idle(0.25f);
			assertEquals(rowY - 122, cows.mRows.get(n).getY(), 0.01);
		}
		assertEquals("Touched: 25", Registry.whiteBlackWorld.Completed.getText().toString());
		assertEquals(Color.GREEN, Registry.whiteBlackWorld.Completed.getColor());
		assertEquals(clacks + 25, sound("sBlackClick").getPlayCount());
		assertTrue(game.leftOver);
	}

	@Test
	public void onlyTheCurrentRowAnswersAndNotWhileScrolling() {
		startGame();
		CowManager cows = Registry.whiteBlackWorld.cowManager;
		tap(block(2, 1));
		tap(block(0, 1));
		assertEquals(0, Registry.whiteBlackWorld.touchint);
		tap(block(1, 1));
		idle(0.05f);
		tap(block(2, 1));
		assertEquals(1, Registry.whiteBlackWorld.touchint);
		idle(0.3f);
		tap(block(2, 1));
		assertEquals(2, Registry.whiteBlackWorld.touchint);
		assertEquals(3, cows.curRow);
	}

	/** The board shows, updates are frozen and a second later the clock still reads the same. */
	private float assertBoardUpAndClockStopped(GameScene pGame) {
		// isIgnoreUpdate is the entity flag that skips the scene's onUpdate, which is why the
		// clock holds still across the idle.
		assertTrue(board(pGame).isVisible() && pGame.isIgnoreUpdate());
		float seconds = pGame.timeFen + pGame.time;
		idle(1);
		assertEquals(seconds, pGame.timeFen + pGame.time, 0);
		return seconds;
	}

	@Test
	public void whiteTapFlashesRedThenEndsTheRound() {
		GameScene game = startGame();
		BlockBase white = block(1, 0);
		int overs = sound("sOver").getPlayCount();
		// The first white tap ends play: the black tap after it isn't counted (touchint stays 0),
		// and sOver plays only once for both white taps.
		tap(white);
		tap(block(1, 1));
		tap(white);
		idle(0.15f);
		assertEquals(1, white.getColor().getRed(), 0);
		assertTrue(white.getColor().getGreen() < 1);
		// 0.15 s in, the white block is red but the board is still hidden; it only comes up later,
		// on back.
		assertFalse(board(game).isVisible());
		assertEquals(0, Registry.whiteBlackWorld.touchint);
		assertEquals(overs + 1, sound("sOver").getPlayCount());
		idle(0.5f);
		back();
		assertBoardUpAndClockStopped(game);
	}

	@Test
	public void planeFollowsTheDragInsideItsBounds() {
		GameScene game = startGame();
		PlaneSprite plane = children(game.lastlayer, PlaneSprite.class).get(0);
		assertEquals(200, plane.getX(), 0);
		assertEquals(90, plane.getY(), 0);
		// The plane moves by the drag's change: (200,90) plus (50,20) gives (250,110), then minus
		// 60 in y gives (250,50).
		touch(MotionEvent.ACTION_DOWN, 200, 240);
		touch(MotionEvent.ACTION_MOVE, 250, 260);
		touch(MotionEvent.ACTION_MOVE, 250, 200);
		assertEquals(250, plane.getX(), 0.01);
		assertEquals(50, plane.getY(), 0.01);
		// In y, 50 is a floor: a further 20 down leaves it at 50.
		touch(MotionEvent.ACTION_MOVE, 250, 180);
		assertEquals(50, plane.getY(), 0.01);
		// In x, 250 is a ceiling: 130 to the right leaves it at 250.
		touch(MotionEvent.ACTION_MOVE, 380, 180);
		assertEquals(250, plane.getX(), 0.01);
		// The change is taken from the last touch, not from the clamped spot: 250 - 80 = 170 and
		// 50 + 10 = 60.
		touch(MotionEvent.ACTION_MOVE, 300, 190);
		assertEquals(170, plane.getX(), 0.01);
		assertEquals(60, plane.getY(), 0.01);
	}

	@Test
	public void planeFiresEnemiesSpawnAndBulletsHitOnlyLiveEnemies() {
		GameScene game = startGame();
		PlaneSprite plane = children(game.lastlayer, PlaneSprite.class).get(0);
		// Right of every enemy path, so only the enemy put there can be hit.
		plane.setPosition(350, 90);
		int launches = sound("sPlaneLanuch").getPlayCount();
		// One second of play gives exactly one launch and one live bullet.
		idle(1.0f);
		assertEquals(launches + 1, sound("sPlaneLanuch").getPlayCount());
		assertEquals(1, children(game.firstlayer, PlaneBullet.class).size());
		EnemySprite enemy = children(game.firstlayer, EnemySprite.class).get(0);
		// Clearing its modifiers stops the enemy's path, so it stays where it is put, 120 units in
		// line above the plane.
		enemy.clearEntityModifiers();
		enemy.setPosition(plane.getX(), plane.getY() + 120);
		enemy.setDead(true);
		idle(1.5f);
		// A dead enemy in the bullet's path is passed over, so no kill is counted.
		assertEquals(0, Registry.PlaneWorld.killint);
		enemy.setDead(false);
		enemy.setPosition(plane.getX(), plane.getY() + 120);
		idle(1.2f);
		assertTrue(enemy.isDead());
		assertEquals("Killed: 1", Registry.PlaneWorld.killedText.getText().toString());
		assertTrue(children(game.firstlayer, EnemySprite.class).size() >= 3);
	}

	@Test
	public void deadBulletsAndEnemiesGoBackToTheirPools() {
		GameScene game = startGame();
		idle(1.5f);
		EnemySprite first = children(game.firstlayer, EnemySprite.class).get(0);
		first.clearEntityModifiers();
		first.setDamaged();
		idle(5);
		// Five seconds after setDamaged, the enemy is still alive and visible.
		assertFalse(first.isDead());
		assertTrue(first.isVisible());
		int launches = sound("sPlaneLanuch").getPlayCount();
		// At least 16 launches over 15 s while child counts stay at or below 8 bullets and 13
		// enemies, so spent ones are reused rather than added.
		idle(15);
		assertTrue(sound("sPlaneLanuch").getPlayCount() - launches >= 16);
		assertTrue(children(game.firstlayer, PlaneBullet.class).size() <= 8);
		assertTrue(children(game.firstlayer, EnemySprite.class).size() <= 13);
	}

	@Test
	public void sixteenKillsCompleteThePlaneHalf() {
		GameScene game = startGame();
		// Seventeen calls still read 16, so the count stops at 16.
		for (int i = 0; i < 17; i++) {
			Registry.PlaneWorld.updateKilled();
		}
		assertEquals("Killed: 16", Registry.PlaneWorld.killedText.getText().toString());
		assertEquals(Color.GREEN, Registry.PlaneWorld.killedText.getColor());
		assertTrue(game.rightOver);
	}

	/**
	 * Sets the clock directly to pSeconds plus pFraction, marks both halves done and gives the
	 * scene one short frame to finish the round.
	 */
	private GameScene finishRound(GameScene pGame, int pSeconds, float pFraction) {
		pGame.timeFen = pSeconds;
		pGame.time = pFraction;
		pGame.leftOver = true;
		pGame.rightOver = true;
		idle(0.05f);
		return pGame;
	}

	@Test
	public void clockRunsAndABetterTimeBecomesTheBest() {
		GameScene game = startGame();
		idle(1.5f);
		// After 1.5 s the whole-second text shows 1, and timeText shows hundredths as (int)(time *
		// 100).
		assertEquals("1", game.timeFenText.getText().toString());
		assertEquals(String.valueOf((int) (game.time * 100)), game.timeText.getText().toString());
		finishRound(game, 7, 0.5f);
		back();
		assertTrue(board(game).isVisible());
		// 7 s plus 0.5 is shown as 7:50.
		assertTrue(findText(board(game), "7:50") != null);
		assertEquals(7, GameData.getInstance().getBest_Fen());
		assertEquals(50, GameData.getInstance().getBest_Miao());
		idle(1);
		// The clock stays at 7.5 after the finish, even with a second of idle.
		assertEquals(7.5f, game.timeFen + game.time, 0);

		SceneManager.getInstance().loadToothScene(activity.getEngine());
		finishRound((GameScene) scene(), 7, 0.4f);
		// 7:40 beats 7:50, so only the hundredths change.
		assertEquals(40, GameData.getInstance().getBest_Miao());
		SceneManager.getInstance().loadToothScene(activity.getEngine());
		finishRound((GameScene) scene(), 7, 0.45f);
		SceneManager.getInstance().loadToothScene(activity.getEngine());
		finishRound((GameScene) scene(), 8, 0.1f);
		// Neither 7:45 nor 8:10 beats 7:40. 8:10 has fewer hundredths, so the whole time is
		// compared, not the hundredths alone.
		assertEquals(7, GameData.getInstance().getBest_Fen());
		assertEquals(40, GameData.getInstance().getBest_Miao());
	}

	@Test
	public void backPausesAndResumes() {
		GameScene game = startGame();
		idle(0.5f);
		back();
		float seconds = assertBoardUpAndClockStopped(game);
		// A second back hides the board, and the clock runs again from where it stopped.
		back();
		assertFalse(board(game).isVisible());
		idle(0.5f);
		assertTrue(game.timeFen + game.time > seconds);
	}

	@Test
	public void restartButtonStartsAFreshRound() {
		GameScene game = startGame();
		tap(block(1, 1));
		idle(1.5f);
		back();
		// (475, 175) is where the test expects the board's restart button.
		tap(475, 175);
		GameScene fresh = (GameScene) scene();
		assertNotSame(game, fresh);
		// Registry now points to the new scene, which starts at zero time and zero touches, with
		// row 1 current.
		assertSame(fresh, Registry.sGameScene);
		assertEquals(0, fresh.timeFen + fresh.time, 0);
		assertEquals(0, Registry.whiteBlackWorld.touchint);
		assertEquals(1, Registry.whiteBlackWorld.cowManager.curRow);
	}

	@Test
	public void exitButtonReturnsToTheMenuAndDisposesThePhysics() {
		GameScene game = startGame();
		int shown = adsShown();
		back();
		// (325, 175) is where the test expects the board's exit button.
		tap(325, 175);
		assertTrue(scene() instanceof MainMenuScene);
		assertEquals(shown + 1, adsShown());
		assertNull(game.mPhysicsWorld);
		// Registry still holds the wrapper, but its Box2D world is gone.
		assertNull(Registry.sPhysicsWorld.getWorld());
	}

	@Test
	public void boundsLiveInABox2DWorldThatStepsWithContacts() {
		startGame();
		Array<Body> bodies = new Array<Body>();
		Registry.sPhysicsWorld.getWorld().getBodies(bodies);
		// A fresh round has eight static bodies, none of them moving.
		assertEquals(8, bodies.size);
		for (Body body : bodies) {
			assertEquals(BodyDef.BodyType.StaticBody, body.getType());
		}
		int clicks = sound("mClick").getPlayCount();
		body(BodyDef.BodyType.StaticBody, 5, "water");
		Body panel = body(BodyDef.BodyType.DynamicBody, 8, "endPanel");
		idle(1);
		// The 1x1 panel starts at y = 8 above the water box at y = 5 and falls. The two meet once
		// the panel's centre reaches y = 6, and that one contact plays mClick exactly once.
		assertTrue(panel.getPosition().y < 7);
		assertEquals(clicks + 1, sound("mClick").getPlayCount());
	}

	/**
	 * Builds a 1x1 box of density 1 at x = 20, tagged through a map under the key "type". The
	 * shape can be disposed once createFixture has copied it.
	 */
	private Body body(BodyDef.BodyType pType, float pY, String pKind) {
		BodyDef def = new BodyDef();
		def.type = pType;
		def.position.set(20, pY);
		Body body = Registry.sPhysicsWorld.createBody(def);
		PolygonShape box = new PolygonShape();
		box.setAsBox(0.5f, 0.5f);
		body.createFixture(box, 1);
		box.dispose();
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("type", pKind);
		body.setUserData(data);
		return body;
	}
}
