/*
 * Runs the fighter selection screen. Four fighter portraits sit in a carousel that the player
 * turns with the arrows or by dragging, while the chosen fighter's weapon fires as a demo behind
 * it. The screen also has an unlock button for locked fighters and back and start buttons. reset()
 * loads images and puts the game's player, pzm and ym into demo state. After that, upData() moves
 * a mode machine each frame (fade in, settle, idle, dragging, sliding), and render() draws the
 * layers for the current mode. Touch input acts only in the idle and dragging modes, and every
 * purchase ends with Data.save().
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zennoza.core.AdunionIns;
import com.zennoza.unions.JoyBannerAdPosition;
import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;

public class SeletPlayer {
	/**
	 * Indexed by playerIndex-1, so fighter 0 has no entry and can always be chosen.
	 */
	public static boolean[] have={true, true, true}; // 是否拥有
	/**
	 * Coin cost per fighter, indexed like have; a purchase subtracts it from Game.jbNum.
	 */
	public static int[] jq={5000, 15000, 30000}; // 解锁价钱
	MC mainCanvas;

	int mode; // 0淡入 1过渡 2静止 3拖动中 4切换动画中
	int timer; // 计时器
	/**
	 * alpha moves between 50 and 255 by 10 each frame in every mode and makes the portrait frame
	 * pulse.
	 */
	int alpha, alphaStep; // 透明度
	/**
	 * 0 means back and 1 means start; reset sets -1 so that neither button looks pressed.
	 */
	int choice; // 当前选择

	Image topImage; // 标题图片
	Image background; // 背景图片
	Image frameImage; // 头像框图片
	Image priceImage; // 解锁价钱图片
	Image arrowImage; // 箭头图片
	Image[] textImages=new Image[4]; // 文字图片
	Image lockImage; // 锁图片

	/**
	 * Two portraits per fighter, at id*2 and id*2+1, which renderFei crossfades.
	 */
	Image[] flyerImages=new Image[8]; // 战机头像图片
	Image[] playerImages=new Image[6]; // 玩家图片
	Image[] djImages=new Image[12]; // 对应当前战机的道具图

	int playerIndex; // 玩家索引
	float touchStartX, touchNowX; // 触摸开始和现在的X轴
	/**
	 * Counts up to 5 while a locked fighter is centred, fading in the price, the lock and the
	 * cost.
	 */
	int lockTimer; // 锁图显示计时

	/**
	 * offsetX holds the horizontal drag or slide distance, taken from touch X; reaching ±130
	 * completes one switch.
	 */
	float offsetX, velocityX; // 滑动偏移和速度
	/**
	 * hlIndex cycles 0..2 every 70 frames; hlAngle gains 5 degrees per frame so the prop image
	 * orbits.
	 */
	int hlIndex, hlAngle, hlTimer; // 道具索引 道具角度 道具计时
	
	/* 构造 */
	public SeletPlayer(MC _mc){
		mainCanvas=_mc;
	}

	/* 加载图片 和一些初始 */
	public void init(){
		// 显示图片
		topImage=ImageUtil.loadImage("sp/sp_im.png");
		background=ImageUtil.loadImage("game/bg01_1.jpg");

		// 头像框 价钱 箭头
		frameImage=ImageUtil.loadImage("sp/sp_kuang.png");
		priceImage=ImageUtil.loadImage("sp/sp_jsjg.png");
		arrowImage=ImageUtil.loadImage("sp/sp_jiantou.png");
		lockImage=ImageUtil.loadImage("ui/suo.png");

		// 按钮文字 及按下时的文字
		textImages[0]=ImageUtil.loadImage("sp/sp_zi11.png");
		textImages[1]=ImageUtil.loadImage("sp/sp_zi21.png");
		textImages[2]=ImageUtil.loadImage("sp/sp_zi12.png");
		textImages[3]=ImageUtil.loadImage("sp/sp_zi22.png");

		// 玩家图片
		playerImages[0]=ImageUtil.loadImage("player/player1_3.png");
		playerImages[1]=ImageUtil.loadImage("player/player2_3.png");
		playerImages[2]=ImageUtil.loadImage("player/player3_3.png");
		playerImages[3]=ImageUtil.loadImage("player/player4_3.png");
		playerImages[4]=ImageUtil.loadImage("player/player3_.png");

		// 各战机头像图 和 道具图片
		for(int i=0;i<4;i++){
			flyerImages[i*2]=ImageUtil.loadImage("sp/sp_p"+(i+1)+"1.png");
			flyerImages[i*2+1]=ImageUtil.loadImage("sp/sp_p"+(i+1)+"2.png");
			djImages[i*3+0]=ImageUtil.loadImage("player/dj"+(i+1)+"1.png");
			djImages[i*3+1]=ImageUtil.loadImage("player/dj"+(i+1)+"2.png");
			djImages[i*3+2]=ImageUtil.loadImage("player/dj"+(i+1)+"3.png");
		}
	}

	/* 卸载图片 */
	public void free(){
		// 卸载图片
		ImageUtil.deleteImage(topImage);
		ImageUtil.deleteImage(background);
		topImage=null;  background=null;

		ImageUtil.deleteImage(frameImage);
		frameImage=null;
		ImageUtil.deleteImage(priceImage);
		priceImage=null;
		ImageUtil.deleteImage(arrowImage);
		arrowImage=null;
		ImageUtil.deleteImage(lockImage);
		lockImage=null;

		for(int i=0;i<textImages.length;i++){
			ImageUtil.deleteImage(textImages[i]);
			textImages[i]=null;
		}

		for(int i=0;i<flyerImages.length;i++){
			ImageUtil.deleteImage(flyerImages[i]);
			flyerImages[i]=null;
		}

		for(int i=0;i<playerImages.length;i++){
			ImageUtil.deleteImage(playerImages[i]);
			playerImages[i]=null;
		}

		for(int i=0;i<djImages.length;i++){
			ImageUtil.deleteImage(djImages[i]);
			djImages[i]=null;
		}
	}

	/* 重置 */
	public void reset(){
		// Reloads every image, so the screen can be reset even after free().
		init();
		// 初始值
		mode=0; timer=0;  choice=-1;

		// 设置主角 和 一些资源
		mainCanvas.game.player.reset();
		// The demo starts on fighter 1, which matches playerIndex 0 below.
		Player.id=1;
		Player.x=240;
		Player.y=380;
		Player.hl=2;
		mainCanvas.game.player.shieldTime=100;
		playerIndex=0; // 索引值 从0开始
		offsetX=0;  alpha=255; alphaStep=10;
		lockTimer=0;
		mainCanvas.game.pzm.reset();
		mainCanvas.game.ym.reset();
		// 重置道具动画
		resetHL();

		mainCanvas.canvasIndex=15;

		//广告联盟
		AdunionIns.GetInstance(MID.mid).ShowBannerAd(JoyBannerAdPosition.POS_LEFT_TOP);
	}

	public void resetHL(){
		hlIndex=0;
		hlTimer=0;
		hlAngle=0;
	}


	/* 绘制 */
	public void render(Canvas g, Paint paint){
		// Reloads images lazily if free() ran while this screen is still being drawn.
		if(topImage==null){
			init();
		}

		switch(mode){
		case 0:
			mainCanvas.menu.renderBG();
			Tools.drawBitmap(Menu.gg, 0, 0, 0xffffffff);
			mainCanvas.menu.renderBGG();
			// In mode 0, timer goes 0..10, which takes this overlay from alpha 5 to 255; in mode
			// 1, timer falls back again.
			WGL.getSingle().drawRect(30, 105, 420, 365, 0xffffff00|(timer*25+5));
			renderJM(timer*25+5);
			break;
		case 1:
		case 10:
			Tools.drawBitmap(background, 0, 0, 0xffffffff);
			mainCanvas.game.player.render();
			mainCanvas.menu.renderBG(30, 105, 450, 470);
			Tools.drawBitmap(Menu.gg, 0, 0, 0xffffffff);
			mainCanvas.menu.renderBGG();
			WGL.getSingle().drawRect(30, 105, 420, 365, 0xffffff00|(timer*25+5));
			renderJM(255);
			break;
		case 2:
		case 3:
		case 4:
			Tools.drawBitmap(background, 0, 0, 0xffffffff);
			// Demo layers are drawn only when the carousel is at rest, so drags and slides hide
			// them.
			if(offsetX==0){
				mainCanvas.game.ym.render(g,paint);
				mainCanvas.game.pzm.render();
				mainCanvas.game.player.render();
				// The prop circles (333,333) at radius 20; hlAngle is in degrees and is converted
				// with 3.1415.
				Tools.drawBitmap(djImages[Player.id*3-3+hlIndex],(float)(333+20*Math.sin(hlAngle*3.1415/180)),(float)(333+20*Math.cos(hlAngle*3.1415/180)),0xffffffff);
			}
			mainCanvas.menu.renderBG(30, 105, 450, 470);
			Tools.drawBitmap(Menu.gg, 0, 0, 0xffffffff);
			mainCanvas.menu.renderBGG();
			renderJM(255);
			break;
		}
	}

	public void renderJM(int alpha2){
		int color=0xffffff00|alpha2;

		Tools.drawBitmap(topImage, 25, 98, color);
		Tools.drawBitmap(frameImage, 194, 502, 0xffffff00|(alpha*alpha2/255));

		if(offsetX==0){
			// At rest the previous fighter is on the left and the next on the right, both at step
			// 10. The current fighter is drawn last at step 0, in the centre and on top.
			renderFei((playerIndex+3)%4, 120, 550, 10, alpha2);
			renderFei((playerIndex+1)%4, 380, 550, 10, alpha2);
			renderFei(playerIndex, 250, 550, 0, alpha2);
		} else if(offsetX>0){
			// step maps the slide 0..130 to 0..10; offsetX 65 gives step 5, halfway through the
			// shrink and crossfade.
			float step=offsetX/13;
			renderFei((playerIndex+2)%4, 100+2*step, 550, 10, (int)(alpha2*step/10));
			renderFei((playerIndex+1)%4, 380+2*step, 550, 10, (int)(alpha2*(10-step)/10));
			// At offsetX 130 this icon reaches x 250 with step 0, the centre slot it takes once
			// playerIndex becomes (playerIndex+3)%4.
			renderFei((playerIndex+3)%4, 120+offsetX, 550, 10-step, alpha2);
			renderFei(playerIndex, 250+offsetX, 550, step, alpha2);
		} else if(offsetX<0){
			// Mirrors the positive case: the next fighter slides from x 380 to 250 and becomes the
			// centre when playerIndex becomes (playerIndex+1)%4.
			float step=-offsetX/13;
			renderFei((playerIndex+2)%4, 400-2*step, 550, 10, (int)(alpha2*step/10));
			renderFei((playerIndex+3)%4, 120-2*step, 550, 10, (int)(alpha2*(10-step)/10));
			renderFei((playerIndex+1)%4, 380+offsetX, 550, 10-step, alpha2);
			renderFei(playerIndex, 250+offsetX, 550, step, alpha2);
		}

		if(lockTimer>0){
			Tools.drawBitmap(priceImage, 152, 645, 0xffffff00|(lockTimer*alpha2/5));
			Tools.drawBitmap(lockImage, 264, 567, 0xffffff00|(lockTimer*alpha2/5));
			// lockTimer only rises while playerIndex>0 and is cleared on every drag or switch, so
			// playerIndex-1 is in range here.
			Tools.paintNum1(mainCanvas.qh.numberFont, 317, 660, jq[playerIndex-1], 0, 0xffffff00|(lockTimer*alpha2/5));
		}

		Tools.drawBitmap(arrowImage, 40, 527, color);
		Tools.paintMImage(arrowImage, 416, 527, color);

		Tools.drawBitmap(textImages[0], 80, 717, color);
		if(timer>0&&choice==0){
			// During a press, timer runs from 4 down to 1, so the alpha is (4*60+15)=255 falling
			// to 75, scaled by alpha2/255.
			color=0xffffff00|((timer*60+15)*alpha2/255);
			Tools.drawBitmap(mainCanvas.menu.btn22, 42, 697, color);
			Tools.paintMImage(mainCanvas.menu.btn22, 120, 697, 78, color);
			Tools.drawBitmap(textImages[2], 59, 681, color);
			color=0xffffff00|alpha2;
		} else {
			Tools.drawBitmap(mainCanvas.menu.btn21, 42, 697, color);
			Tools.paintMImage(mainCanvas.menu.btn21, 120, 697, 78, color);
		}
		// The start button appears only for fighter 0 or for owned fighters, which matches
		// touchDown.
		if(playerIndex<=0||have[playerIndex-1]){
			Tools.drawBitmap(textImages[1], 320, 717, color);
			if(timer>0&&choice==1){
				color=0xffffff00|((timer*60+15)*alpha2/255);
				Tools.drawBitmap(mainCanvas.menu.btn22, 282, 697, color);
				Tools.paintMImage(mainCanvas.menu.btn22, 360, 697, 78, color);
				Tools.drawBitmap(textImages[3], 299, 681, color);
				color=0xffffff00|alpha2;
			} else {
				Tools.drawBitmap(mainCanvas.menu.btn21, 282, 697, color);
				Tools.paintMImage(mainCanvas.menu.btn21, 360, 697, 78, color);
			}
		}
	}

	/* 渲染战机头像 */
	public void renderFei(int id, float x, float y, float step, int alpha2){
		// At step 0 the portrait is the full 143x106; at step 10 it is 80%, or 114.4x84.8, centred
		// on x,y.
		float w=143*(50-step)/50;
		float h=106*(50-step)/50;
		// Step 10 shows only the first portrait and step 0 only the second; values in between
		// blend the two.
		Tools.paintSizeBitmap(flyerImages[id*2], x-w/2, y-h/2, w, h, 0xffffff00|(int)(alpha2*step/10));
		Tools.paintSizeBitmap(flyerImages[id*2+1], x-w/2, y-h/2, w, h, 0xffffff00|(int)(alpha2*(10-step)/10));
	}


	/* 更新 */
	public void upData(){
		mainCanvas.menu.upDataBG();

		alpha+=alphaStep;
		if(alpha>=255){
			alpha=255;
			alphaStep=-Math.abs(alphaStep);
		} else if(alpha<=50){
			alpha=50;
			alphaStep=Math.abs(alphaStep);
		}

		switch(mode){
		case 0:
			// The fade-in lasts 5 frames: timer goes 2, 4 and so on up to 10.
			timer+=2;
			if(timer>=10){
				timer=10; mode=1;
			}
			break;
		case 1:
			timer-=2;
			if(timer<=0){
				timer=0; mode=2;
			}
			break;
		case 2:
			// Checked on every idle frame, so ts.reset(10,15) runs again each frame while this
			// holds.
			if(!Data.isBuy&&SeletLevel.jd[1]>0){
				mainCanvas.ts.reset(10,15);
			}
			upDataZD();
			// A button press sets timer to 4; at 0, back resets the menu and start resets sl.
			if(timer>0){
				timer--;
				if(timer<=0){
					switch(choice){
					case 0:
						mainCanvas.menu.reset();
						break;
					case 1:
						mainCanvas.sl.reset();
						break;
					}
				}
			}
			if(playerIndex>0&&!have[playerIndex-1]){
				if(lockTimer<5){
					lockTimer++;
				}
			}

			break;
		case 3:
			upDataZD();
			// Recomputed each frame from the latest x that touchMove stored.
			offsetX=touchNowX-touchStartX;
			lockTimer=0;
			// Beyond 25 pixels the slide animation takes over, and touchUp then does nothing. For
			// example, offsetX 26 reaches 130 after 8 frames of +13.
			if(offsetX>25){
				velocityX=13; mode=4;
			} else if(offsetX<-25){
				velocityX=-13; mode=4;
			}
			break;
		case 4:
			offsetX+=velocityX;
			if(velocityX>0){
				// A slide to the right brings in the previous fighter, so playerIndex 0 becomes 3.
				if(offsetX>=130){
					lockTimer=0;
					playerIndex=(playerIndex+3)%4;
					offsetX=0; timer=0; mode=2;
					// Player.id counts from 1 and picks the demo fighter and its props, so the
					// demo managers and the prop cycle restart.
					Player.id=playerIndex+1;
					mainCanvas.game.pzm.reset();
					mainCanvas.game.ym.reset();
					// 重置道具动画
					resetHL();
				}
			} else if(velocityX<0){
				if(offsetX<=-130){
					lockTimer=0;
					playerIndex=(playerIndex+1)%4;
					offsetX=0; timer=0; mode=2;
					Player.id=playerIndex+1;
					mainCanvas.game.pzm.reset();
					mainCanvas.game.ym.reset();
					// 重置道具动画
					resetHL();
				}
			}
			break;
		}
	}

	public void upDataZD(){
		// Fires the demo weapon from the fixed player position. It passes hlIndex, the same index
		// that picks the prop image.
		mainCanvas.game.player.weapon.fire(mainCanvas.game.pzm, Player.x, Player.y, Player.id, hlIndex,2);
		mainCanvas.game.pzm.updata(null);
		mainCanvas.game.ym.updata();

		hlTimer++;
		hlAngle+=5;
		if(hlTimer>=70){
			hlIndex++;
			hlTimer=0;
			if(hlIndex>2){
				hlIndex=0;
			}
		}
	}


	/* 触摸事件 */
	/* 按下 */
	public void touchDown(float x, float y){
		switch(mode){
		case 2:
			// timer==0 blocks input while a button press is still counting down.
			if(timer==0){
				if(y>690&&x<200){ // 返回
					choice=0; timer=4; MC.gameSound(1);
				} else if(y>690&&x>280){
					// A tap on start does nothing for a locked fighter.
					if(playerIndex<1){
						Player.id=1; choice=1; timer=4; MC.gameSound(1);
					} else if(have[playerIndex-1]){
						Player.id=playerIndex+1; choice=1; timer=4; MC.gameSound(1);
					}
				} else if(x>140&&x<340&&y>640&&y<690){
					if(playerIndex>0&&!have[playerIndex-1]){
						// With enough coins, the price is deducted, the fighter is marked owned
						// and the game saves; otherwise ts.reset(0,15) is called. The click sounds
						// in both cases.
						if(Game.jbNum>=jq[playerIndex-1]){
							Game.jbNum-=jq[playerIndex-1];
							have[playerIndex-1]=true;
							lockTimer=0;
							Data.save();
						} else {
							mainCanvas.ts.reset(0,15);
						}
						MC.gameSound(1);
					}
				} else if(x>20&&y>500&&x<80&&y<580){ // 左部
					velocityX=13; mode=4; MC.gameSound(1);
				} else if(x>400&&y>500&&x<460&&y<580){ // 右部
					velocityX=-13; mode=4; MC.gameSound(1);
				} else if(x>30&&y>490&&x<450&&y<640){
					// Both values start equal, so the first frame in mode 3 computes offsetX 0.
					touchNowX=x; touchStartX=x; mode=3;
				}
			}
			break;
		}
	}
	/* 弹起 */
	public void touchUp(float x, float y){
		switch(mode){
		case 3:
			// Released before the 25-pixel threshold, so the carousel snaps back to rest.
			offsetX=0; mode=2; timer=0;
			break;
		}
	}
	/* 移动 */
	public void touchMove(float x, float y){
		switch(mode){
		case 3:
			touchNowX=x;
			break;
		}
	}
}
