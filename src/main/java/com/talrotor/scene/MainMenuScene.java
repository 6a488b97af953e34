/*
 * Builds the main menu: a background, a sound toggle, an optional share button, a pulsing logo,
 * play and exit buttons, a frame showing the best time, and a board placed in a HUD on the camera.
 * createScene first initialises GameData, because the music switch, share flag and best time are
 * all read from it. Each sprite handles its own touches by overriding onAreaTouched. The exit
 * button and the back key follow one rule: they end the process once isfulladshowed is set, and
 * otherwise show the board.
 */
package com.talrotor.scene;

import android.content.Intent;

import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;
import com.talrotor.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener {
	public Sprite playbutton, exitbutton; 
	public Sprite sharebutton;
	public Sprite logo; 
	public AnimatedSprite soundMenu;
	private HUD hud;//顶部横幅Ad
	private ADboard mADboard;
	
	@Override
	public void createScene() {
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		createBackground();
		
		// Tile 0 means sound on and tile 1 means muted. Each release flips the tile and mutes or
		// unmutes sound and music together, pausing music before muting and playing it after
		// unmuting.
		soundMenu = new AnimatedSprite(0, 0, ResourcesManager.getInstance().soundMenuRegion, vbom)  {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					if (this.getCurrentTileIndex() == 0) {
						this.setCurrentTileIndex(1);
						SFXManager.pauseMusic();
						SFXManager.setSoundMuted(true);
						SFXManager.setMusicMuted(true);
					} else {
						this.setCurrentTileIndex(0);
						SFXManager.setSoundMuted(false);
						SFXManager.setMusicMuted(false);
						SFXManager.playMusic();
					}		
				}
				return true;
			}
		};
		soundMenu.setPosition(723, 415);
		this.registerTouchArea(soundMenu);
		this.attachChild(soundMenu);
		// The first tile follows the stored music switch. When the switch is off, music is paused
		// here, but the mute flags are left as they are.
		if (!GameData.getInstance().getmMusicSwitch()) {
			soundMenu.setCurrentTileIndex(1);
			SFXManager.pauseMusic();
		} else {
			soundMenu.setCurrentTileIndex(0);
		}
		
		// The share button is created only when GameData allows it, so sharebutton stays null
		// otherwise.
		if (GameData.getInstance().canshowsharebutton) {
		sharebutton = new Sprite (333, 365, ResourcesManager.getInstance().mShareButtonRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A press scales the button to 110 percent and the release restores it before
				// acting; play and exit give the same feedback.
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "SHARE FUNNY GAME");
					// The two best values are joined by a colon without padding, so 2 and 7 give
					// 2:7. A store link built from this app's package name follows them.
					sendIntent.putExtra(Intent.EXTRA_TEXT, "My best time is " + String.valueOf(GameData.getInstance().getBest_Fen()) + ":" 
					+ String.valueOf(GameData.getInstance().getBest_Miao()) + " #Plane! Block! Not one less!# \n" + "Coming to challenge me!\n" 
							+ "https://play.google.com/store/apps/details?id="+resourcesManager.activity.getApplicationContext().getPackageName());
					sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					resourcesManager.activity.startActivity(Intent.createChooser(sendIntent, resourcesManager.activity.getTitle()+" SHARE"));
				}
				return true;
			}
		};
		this.registerTouchArea(sharebutton);
		this.attachChild(sharebutton);
		}
		logo = new Sprite(400, 180, ResourcesManager.getInstance().ShakeBKRegion, vbom);
		// A loop count of -1 repeats without end: the scale goes from 1 to 1.05 over 1.5 seconds
		// and back over 1.5 seconds, a 3-second pulse.
		logo.registerEntityModifier(new LoopEntityModifier(null, -1 ,null, new SequenceEntityModifier(new ScaleModifier(1.5f, 1f, 1.05f), new ScaleModifier(1.5f,1.05f,1f))));
		
		logo.setZIndex(9);
		this.attachChild(logo);
        // sortChildren orders only the children attached so far, so the logo is drawn above the
        // background, sound toggle and share button. Sprites attached after this call are still
        // appended after it.
        this.sortChildren();
		
		playbutton = new Sprite (120, 365, ResourcesManager.getInstance().mPlayButtonRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					GameData.getInstance().SelectedChapter = 1;
					SceneManager.getInstance().LoadLevel(1);
				}
				return true;
			}
		};
		this.registerTouchArea(playbutton);
		this.attachChild(playbutton);
		
		exitbutton = new Sprite (723, 320, ResourcesManager.getInstance().mExitButtonRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					// mADboard is assigned later in createScene by createHUD; this handler reads
					// it only on a release.
					if (GameData.getInstance().isfulladshowed) {
						System.exit(0);
					} else {
						mADboard.show();
					}
				}
				return true;
			}
		};
		this.registerTouchArea(exitbutton);
		this.attachChild(exitbutton);
		this.createHUD();
		
		Sprite BestFrame = new Sprite(550, 365, resourcesManager.BestFrameRegion, vbom);
		this.attachChild(BestFrame);
		
		int bestFen = GameData.getInstance().getBest_Fen();
		int bestMiao = GameData.getInstance().getBest_Miao();
		// The text sits in the frame's local coordinates, at half its width and 40 percent of its
		// height, and holds up to 20 characters; values 1 and 5 show as 1:5.
		Text bestText = new Text(BestFrame.getWidth() * 0.5f, BestFrame.getHeight() * 0.4f, resourcesManager.font, String.valueOf(bestFen) + ":" +String.valueOf(bestMiao), 20, vbom);
		bestText.setHorizontalAlign(HorizontalAlign.CENTER);
		BestFrame.attachChild(bestText);
		
	}
	private void createHUD() { 
		hud = new HUD();
		// The board spans the camera width and is 128 high. With centre anchoring, as the
		// background at 400, 240 shows, a y of -64 puts its top edge at 0, just below the view.
		mADboard =new  ADboard(0, 0, ResourcesManager.CAMERA_WIDTH, 128, vbom);
		mADboard.setPosition(400, -mADboard.getHeight()*0.5f);
		mADboard.init(hud);
		hud.attachChild(mADboard);
		ResourcesManager.getInstance().camera.setHUD(hud);
	}
	@Override
	public void onBackKeyPressed() {
		if (GameData.getInstance().isfulladshowed) {
			System.exit(0);
		}
		else	
			mADboard.show();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		// Children, modifiers, update handlers and touch areas are released before the scene is
		// disposed, and then a collection is requested.
		this.detachChildren();
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
		this.clearTouchAreas();
		this.dispose();
		System.gc();
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		return false;
	}
	
	private void createBackground() {
		attachChild(new Sprite(400, 240, resourcesManager.menu_background_region, vbom));
	}
	
}
