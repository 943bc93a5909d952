/*
 * Runs the game's screen state machine: the byte canvasIndex picks one active screen, and paint,
 * update, onTouchEvent and keyDown each switch on it to forward work to that screen's object. The
 * constructor builds every screen and loads the logo images. While the logo screen (index 0) is
 * shown, update counts introTimer down and initialises the screens, audio, saved data and menu
 * music at fixed ticks. update also drives two pulsing alpha values and the horizontal screen
 * shake written to WGL.x. The static audio fields filled by initMic are shared with MID, which
 * pauses and restarts the players.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.inputmethod.InputMethodManager;

import com.zennoza.core.AdunionIns;
import com.zennoza.promote.prize.JoyPrizeCallback;
import com.g9e.openGL.GameSystem;
import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;

import java.util.Random;

public class MC {
	
	/**
	 * Logical screen size that all drawing and hit tests use; onTouchEvent rescales raw device
	 * coordinates into it.
	 */
	public static final int SW = 480;
	public static final int SH = 800;
	public static final int WITE_TIME=55;
	static Context context;
	public static MC mc;
	
	Bitmap buf;
	Canvas bufg;
	int fps;
	InputMethodManager input;
	Resources res;
	SurfaceHolder sh;
	
	SeletLevel sl;
	
	Menu menu;
	SeletPlayer sp;
	
	QH qh;
	
	Game game;
	GameMenu gm;
	Seting seting;
	Over over;
	PH ph;
	ZB zb;
	Shop shop;
	TS ts;
	About about;
	public JX jx;
	Image logo;
	Image logozi;
	Image exitImage;
	public static Random ran=new Random();
	public static boolean isSound=true;
	public static MediaPlayer menump;
	public static MediaPlayer gamemp;
	public static MediaPlayer bossmp;
	public static MediaPlayer winmp;
	public static MediaPlayer lostmp;
	public static AudioManager mgr;
	public static SoundPool spool;
	public static int[] soundID=new int[13];
	public static int SID=0;
	int introTimer;
	
	/**
	 * Selects the active screen; every switch below uses the same values, e.g. 0 logo, 9 exit
	 * prompt, 10 menu, 20 game.
	 */
	public byte canvasIndex = 0;
	Image[] badgeImages = new Image[2];
	int badgeTimer = 0;
	int badgeAlpha;
	int badgeAlphaStep;
	int shakeTimer = 0;
	/**
	 * Shake control: while isZD is true the shake runs continuously, otherwise a positive zdTime
	 * gives that many ticks of smaller shake.
	 */
	public static boolean isZD=false;
	public static int zdTime=0;
	public static final int UPDATA_NUM=18;
	
	public static Paint red;
	public static Paint black;
	
	/**
	 * Pulsing alpha for the logo text; update bounces it between 100 and 255 in steps of av.
	 */
	public static int alp=255;
	public static int av=15;
	
	public MC(){
		ran=new Random();
		GameSystem.setFps(20);
		
		GameSystem.setShowFps(true);
		GameSystem.setBackColor(255);
		menu = new Menu(this);
		sp = new SeletPlayer(this);
		
		sl = new SeletLevel(this);
		qh = new QH(this);
		game = new Game(this);
		gm = new GameMenu(this);
		seting = new Seting(this);
		over = new Over(this);
		ph = new PH(this);
		zb = new ZB(this);
		shop = new Shop(this);
		ts = new TS(this);
		about = new About(this);
		jx = new JX(this);
		logo = ImageUtil.loadImage("logo.jpg");
		logozi = ImageUtil.loadImage("logo2.png");
		exitImage = ImageUtil.loadImage("ui/exit.png");
		
		badgeAlpha = 255;
		badgeAlphaStep = 20;
		
		canvasIndex = 0;
		// Equals 20, so after n updates introTimer is 20-n: screens load on update 12 (timer 8),
		// audio on 15, data on 17, music on 18, ads on 19, and input is unlocked from update 20.
		introTimer = MC.UPDATA_NUM+2;
		
		}
	
	public void paint() {
		paint(null, canvasIndex);
	}

	/**
	 * paint is always null here, and g is null when reached through paint(); indexes 0, 5, 9, 10
	 * and 11 draw through WGL or no-argument render calls instead.
	 */
	public void paint(Canvas g, int canvasIndex) {
		Paint paint= null;
		switch (canvasIndex) {
		case 0:
			WGL.getSingle().drawRect(0, 0, SW, SH, 0xffffffff);
			Tools.drawBitmap(logo, 0, 0, 0xffffffff);
			if(introTimer<=0){
				// alp is ORed into the lowest byte of the colour argument, the same byte
				// badgeAlpha drives in renderLB.
				Tools.drawBitmap(logozi, 95, 640,alp|0xffffff00);
			}
			break;
		case 5:
			jx.render();
			break;
		case 9:
			menu.render();
			WGL.getSingle().drawRect(0, 0, SW, SH, 150);
			Tools.drawBitmap(exitImage, 80, 200, 0xffffffff);
			break;
		case 10:
			menu.render();
			break;
		case 11:
			ts.render();
			break;

		case 12:
			about.render(g, paint);
			break;
		case 13:
			shop.render(g, paint);
			break;
		case 14:
			seting.render(g, paint);
			break;
		case 15:
			sp.render(g, paint);
			break;
			
		case 16:
			sl.render(g, paint);
			break;
		case 17:
			qh.render(g, paint);
			break;
			
		case 20:
			game.render(g, paint);
			break;
		case 25:
			gm.render(g, paint);
			break;
		case 30:
			over.render(g, paint);
			break;
		case 31:
			zb.render(g, paint);
			break;
		case 35:
			ph.render(g, paint);
			break;

		}
	}

	
	/**
	 * Draws the two badge layers at 126x108 scaled by s, the second fading with badgeAlpha.
	 * badgeImages are only loaded at intro tick 8, so callers must wait until then. A negative
	 * badgeTimer skips drawing and counts up one per call until it reaches 0.
	 */
	public void renderLB(float x,float y,float s) {
		if (badgeTimer >=0) {
			Tools.paintScaleBitmap(badgeImages[0], x, y, 126, 108, s, s, 0xffffff96);
			Tools.paintScaleBitmap(badgeImages[1], x, y, 126, 108, s, s, badgeAlpha|0xffffff00);
		}else{
			badgeTimer++;
		}
			
	}

	public void update() {
		if(MID.isRun){
		
			// Example: alp 250 plus 15 gives 265, clamped to 255, and av flips to -15; it then
			// falls to 100 and flips back.
			alp+=av;
			if(alp>255){
				alp=255;
				av=-Math.abs(av);
			}else if(alp<100){
				alp=100;
				av=Math.abs(av);
			}
			// Same bounce over 0..255 in steps of 20: from 15 the next step gives -5, clamped to
			// 0, and the step turns positive.
			badgeAlpha += badgeAlphaStep;
			if (badgeAlpha > 255) {
				badgeAlpha = 255;
				badgeAlphaStep = -Math.abs(badgeAlphaStep);
			} else if (badgeAlpha < 0) {
				badgeAlpha = 0;
				badgeAlphaStep = Math.abs(badgeAlphaStep);
			}
			switch (canvasIndex) {
			case 0:
				// The timer is decremented before the checks, so each branch fires exactly once.
				// Music start at 2 depends on initMic having created menump at 5.
				if(introTimer>0){
					introTimer--;
							if(introTimer==5){
								initMic();
							}else if(introTimer==8){
								menu.init(res);
								game.initPart();
								sp.init();
								sl.init(res);
								qh.init(res);
								gm.init();
								seting.init(res);
								over.init(res);
								ph.init(res);
								zb.init(res);
								shop.init();
								about.init();
								jx.init();
								badgeImages[0] = ImageUtil.loadImage("ui/lb1.png");
								badgeImages[1] = ImageUtil.loadImage("ui/lb2.png");
							}else if(introTimer==3){
								Data.load();
							}else if(introTimer==2){
								if(isSound){
									menump.start();
								}
								// SID records the current track; MID.onResume restarts game music
								// for 2 and boss music for 3.
								SID=1;
							}else if(introTimer==1){
								AdunionIns.GetInstance(MID.mid).ShowAds("gamestart");
							}
				}
					break;			
			case 5:
				jx.upData();
				break;
			case 10:
				menu.upData();
				break;
			case 11:
				ts.upData();
				break;

			case 12:
				about.upData();
				break;
			case 13:
				shop.upData();
				break;
			case 14:
				seting.upData();
				break;
			case 15:
				sp.upData();
				break;
				
			case 16:
				sl.upData();
				break;
			case 17:
				qh.upData();
				break;
				
			case 20:
				// A paused game keeps being drawn but its state is frozen.
				if (!game.pause) {
					game.upData();
				}
				break;
			case 25:
				gm.upData();
				break;
			case 30:
				over.upData();
				break;
			case 31:
				zb.upData();
				break;
			case 35:
				ph.upData();
				break;

			}
			// While isZD is set, shakeTimer cycles 0..3, giving offsets 5, 5, -5, -5 before
			// wrapping.
			if(MC.isZD){
				switch (shakeTimer) {
				case 0:
					WGL.x=5;
					break;
				case 1:
					WGL.x=5;
					break;
				case 2:
					WGL.x=-5;
					break;
				case 3:
					WGL.x=-5;
					break;
				default:
					break;
				}
				shakeTimer++;
				if (shakeTimer > 3) {
					shakeTimer = 0;
				}	
			}else{
				if (zdTime>0) {
					zdTime--;
					// Example: zdTime 3 yields -2, 2, -2 on the next three ticks, then 0 once it
					// is exhausted.
					switch (zdTime%2) {
					case 0:
						WGL.x=-2;
						break;
					case 1:
						WGL.x=2;
						break;
					default:
						break;
					}
					
				}else{
					WGL.x=0;
				}
			}
		}

	}

	/**
	 * Data.lb is first advanced past players already in SeletPlayer.have, stopping at 3, then
	 * shown through ts.reset(20+lb), incremented and wrapped above 3 back to 0. Example: lb 0 with
	 * player 0 owned and player 1 not gives reset(21) and stores 2. If players 0 to 2 are all
	 * owned, it gives reset(23) and stores 0. Without Data.isBuy only reset(30) is shown.
	 */
	public void lb() {
		if(Data.isBuy){
			if(Data.lb<3){ // skip to the next player not yet owned
				do{
					if(!SeletPlayer.have[Data.lb]){break;}
					Data.lb++;
				}while(Data.lb<3);
				
			}
			ts.reset(20+Data.lb, canvasIndex);
			Data.lb++;
			if(Data.lb > 3) {Data.lb = 0;}
			Data.save();		
		}else{
			ts.reset(30, canvasIndex);
		}
	}
	
	public boolean onTouchEvent(MotionEvent ev){
		float x=ev.getX();
		float y=ev.getY();
		// Example: on a 720-pixel-wide device a touch at x=360 becomes 480*360/720 = 240.
		if(SW!=MID.SW||SH!=MID.SH){
			x=SW*x/MID.SW;
			y=SH*y/MID.SH;
		}
		if(ev.getAction()==MotionEvent.ACTION_DOWN){
			switch(canvasIndex){
			case 0:
				if(introTimer<=0){
					// Once the intro is done, a tap on the logo shows the prize offer and opens
					// the menu; coins granted through the callback are added to Game.jbNum and
					// saved at once.
					AdunionIns.GetInstance(MID.mid).ShowPrize(4, new JoyPrizeCallback(){

						@Override
						public void addCoin(int num) {
							Game.jbNum+=num;
							Data.save();					
						}
						
					}, true);
					menu.reset();
				}
				break;
			case 5:
				jx.touchDown(x, y);
				break;
			case 9:
				// Exit prompt: only taps with y between 200 and 600 count; the left half closes
				// the activity and the right half returns to the menu.
				if(y>200&&y<600){
					if(x<240){
						MID.mid.finish();
					}else{
						canvasIndex = 10;			
					}
				}
				break;
			case 10:
				menu.touchDown(x, y);
				break;
			case 11:
				ts.touchDown(x, y);
				break;

			case 12:
				about.touchDown(x, y);
				break;
			case 13:
				shop.touchDown(x, y);
				break;
			case 14:
				seting.touchDown(x, y);
				break;
			case 15:
				sp.touchDown(x, y);
				break;
				
			case 16:
				sl.touchDown(x, y);
				break;
			case 17:
				qh.touchDown(x, y);
				break;
				
			case 20:
				game.touchDown(x, y);
				break;
			case 25:
				gm.touchDown(x, y);
				break;
			case 30:
				over.touchDown(x, y);
				break;
			case 31:
				zb.touchDown(x, y);
				break;
			case 35:
				ph.touchDown(x, y);
				break;

			}
		}else if(ev.getAction()==MotionEvent.ACTION_UP){
			switch(canvasIndex){
			case 13:
				shop.touchUp(x, y);
				break;
			case 15:
				sp.touchUp(x, y);
				break;
			case 16:
				sl.touchUp(x, y);
				break;	
			case 20:
				game.touchUp(x, y);
				break;

			}
		}
		else if(ev.getAction()==MotionEvent.ACTION_MOVE){
			switch(canvasIndex){
			case 13:
				shop.touchMove(x, y);
				break;
			case 15:
				sp.touchMove(x, y);
				break;
			case 16:
				sl.touchMove(x, y);
				break;	
			case 20:
				game.touchMove(x, y);
				break;
			}
		}
		return true;
	}
	
	/**
	 * Back is turned into a synthetic touchDown at the point each screen treats as its back
	 * control, e.g. (100,750) on most screens or (470,100) in the game. It returns true for back,
	 * including screens with no case, so the activity consumes it; other keys return false.
	 */
	public boolean keyDown(int k){
		boolean back=false;
		if(k==KeyEvent.KEYCODE_BACK){
			back=true;
			switch(canvasIndex){
			case 0:
				if(introTimer<=0){
					menu.reset();
				}
				break;
			case 9:
				MID.mid.finish();
				break;
			case 10:
				menu.touchDown(100, 750);
				break;

			case 12:
				about.touchDown(100, 750);
				break;
			case 13:
				shop.touchDown(100, 750);
				break;
			case 14:
				seting.touchDown(100, 750);
				break;
			case 15:
				sp.touchDown(100, 750);
				break;
				
			case 16:
				sl.touchDown(100, 750);
				break;
			case 17:
				qh.touchDown(100, 750);
				break;
				
			case 20:
				game.touchDown(470, 100);
				break;
			case 25:
				gm.touchDown(240, 417);
				break;
			case 30:
				over.touchDown(400, 200);
				break;
			case 31:
				zb.touchDown(100, 750);
				break;
			case 35:
				ph.touchDown(100, 750);
				break;
			}
		}
		return back;
	}
	
	/**
	 * The menu, game and boss tracks loop, while the win and lose tracks play once. soundID's
	 * order is the index scheme that gameSound maps onto.
	 */
	public void initMic() {
		mgr=(AudioManager)MID.mid.getSystemService(Context.AUDIO_SERVICE);
		menump = MediaPlayer.create(MID.mid, R.raw.menu_mp);
		menump.setLooping(true);
		gamemp = MediaPlayer.create(MID.mid, R.raw.game_mp);
		gamemp.setLooping(true);
		bossmp = MediaPlayer.create(MID.mid, R.raw.boss_mp);
		bossmp.setLooping(true);
		winmp = MediaPlayer.create(MID.mid, R.raw.mp_win);
		winmp.setLooping(false);
		lostmp = MediaPlayer.create(MID.mid, R.raw.mp_lost);
		lostmp.setLooping(false);
		spool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
		soundID[0]=spool.load(MID.mid,R.raw.s_b1, 1);
		soundID[1]=spool.load(MID.mid,R.raw.s_b2, 1);
		soundID[2]=spool.load(MID.mid,R.raw.s_an, 1);
		soundID[3]=spool.load(MID.mid,R.raw.s_dj, 1);
		soundID[4]=spool.load(MID.mid,R.raw.s_jb, 1);
		soundID[5]=spool.load(MID.mid,R.raw.s_s, 1);
		soundID[6]=spool.load(MID.mid,R.raw.s_bs, 1);
		soundID[7]=spool.load(MID.mid,R.raw.s_xing, 1);
		soundID[8]=spool.load(MID.mid,R.raw.s_zd1, 2);
		soundID[9]=spool.load(MID.mid,R.raw.s_zd2, 2);
		soundID[10]=spool.load(MID.mid,R.raw.s_jg, 3);
		soundID[11]=spool.load(MID.mid,R.raw.s_huo, 3);
		soundID[12]=spool.load(MID.mid,R.raw.s_boss, 1);
	}
	public static void playSound(int index){
		// Out-of-range indexes are ignored; volume follows the music stream's current level on
		// both channels.
		if (isSound && index >= 0 && index < soundID.length) {
			float v=mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			spool.play(soundID[index], v, v, 1, 0, 1.0f);
		}
	}
	/**
	 * Maps a game event type to a soundID index. Type 0 picks one of the first two sounds at
	 * random, and types 8, 9 and 10 play only with probability 0.5, 0.4 and 0.2. Unknown types
	 * stay silent.
	 */
	public static void gameSound(int type){
		if(isSound){
			switch(type){
			case 0:
				if(ran.nextFloat()<0.5){
					playSound(0);
				}else{
					playSound(1);
				}
				break;
			case 1:
				playSound(2);
				break;
			case 2:
				playSound(3);
			break;	
			case 3:
				playSound(4);
				break;
			case 4:
				playSound(5);
				break;
			case 5:
				playSound(6);
				break;
			case 6:
				playSound(7);
				break;
			case 7:
				playSound(8);
				break;
				
			case 8:
				if(ran.nextFloat()<0.5){
					playSound(9);
				}
				break;
			case 9:
				if(ran.nextFloat()<0.4){
					playSound(10);
				}
				break;
				
			case 10:
				if(ran.nextFloat()<0.2){
					playSound(11);
				}
				break;
			
			case 11:
				playSound(12);
				break;
			}
			
		}
	}
}
