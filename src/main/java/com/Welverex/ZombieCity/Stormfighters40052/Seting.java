/*
 * Runs the settings screen over the menu background: a toggle kept in static isYou, a music on/off
 * switch, a help page and a back button. upData steps a mode machine through fade in, idle, help
 * fade-in, help shown, help fade-out and fade-out, and render draws the layers for the current
 * mode. After a back press the screen fades out and then resets the screen named in reset(_to): 10
 * for the menu, 25 for gm.reset2(). helpImage is loaded when help opens and deleted when it
 * closes.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

public class Seting {
	/**
	 * Static, so it keeps its value after leaving the screen; it only moves title3Image and
	 * button1Image between two positions.
	 */
	public static boolean isYou=false;
	MC mainCanvas;
	int mode; // 页面
	int timer; // 计时器
	int choice; // 当前选择

	/**
	 * 10 returns to the menu and 25 calls gm.reset2(); any other value resets nothing.
	 */
	int target; // 返回页面

	int alpha, alphaStep; // 透明度 和 透明度变化幅度
	Image title1Image, title2Image, title3Image, button1Image, button2Image;
	Image[] textImages=new Image[4]; // 文字图片 返回 帮助 及按下状态
	Image helpImage; // 帮助图片

	/* 构造 */
	public Seting(MC _mc){
		mainCanvas=_mc;
	}

	/* 加载图片 和一些初始 */
	public void init(Resources res){
		title1Image=ImageUtil.loadImage("ui/set_im1.png");
		title2Image=ImageUtil.loadImage("ui/set_im2.png");
		title3Image=ImageUtil.loadImage("ui/set_im3.png");

		button1Image=ImageUtil.loadImage("ui/set_an1.png");
		button2Image=ImageUtil.loadImage("ui/set_an2.png");

		textImages[0]=ImageUtil.loadImage("sp/sp_zi11.png");
		textImages[1]=ImageUtil.loadImage("ui/zi31.png");
		textImages[2]=ImageUtil.loadImage("sp/sp_zi12.png");
		textImages[3]=ImageUtil.loadImage("ui/zi32.png");
	}

	/* 卸载图片 */
	public void free(){
		ImageUtil.deleteImage(title1Image);
		title1Image=null;
		ImageUtil.deleteImage(title2Image);
		title2Image=null;
		ImageUtil.deleteImage(title3Image);
		title3Image=null;
		ImageUtil.deleteImage(button1Image);
		button1Image=null;
		ImageUtil.deleteImage(button2Image);
		button2Image=null;
		for(int i=0;i<textImages.length;i++){
			ImageUtil.deleteImage(textImages[i]);
			textImages[i]=null;
		}
	}

	/* 重置 */
	public void reset(int _to){
		target=_to;
		mode=0; timer=0; choice=0; alpha=255; alphaStep=10;

		mainCanvas.canvasIndex=14;
	}

	/* 绘制 */
	public void render(Canvas g, Paint paint){
		mainCanvas.menu.renderBG();
		mainCanvas.menu.renderBGG();
		switch(mode){
		case 0:
		case 10:
			// In mode 0, timer counts up to 9, giving alpha 5 to 230; in mode 10 it counts down
			// from 10 by 2.
			renderJM(timer*25+5);
			Tools.drawBitmap(Menu.gg, 0, 0, 0xffffffff);
			break;
		case 1:
			renderJM(255);
			Tools.drawBitmap(Menu.gg, 0, 0, 0xffffffff);
			break;
		case 2:
		case 4:
			renderJM(255);
			Tools.drawBitmap(Menu.gg, 0, 0, 0xffffffff);
			// Help fades in over timer 0..4 in mode 2 (alpha 5 to 205) and fades out from 5 in
			// mode 4.
			Tools.drawBitmap(helpImage, 0, 0, 0xffffff00|(timer*50+5));
			break;
		case 3:
			Tools.drawBitmap(helpImage, 0, 0, 0xffffffff);
			break;
		}
	}
	public void renderJM(int alpha2){
		int color=0xffffff00|alpha2;

		Tools.drawBitmap(title1Image, 88, 140, color);
		Tools.drawBitmap(title2Image, 83, 430, color);
		if(isYou){
			Tools.drawBitmap(title3Image, 289, 150, color);
			Tools.drawBitmap(button1Image, 240, 362, color);
		} else {
			Tools.drawBitmap(title3Image, 135, 150, color);
			Tools.drawBitmap(button1Image, 179, 362, color);
		}
		// 绘制音乐开关按钮
		if(MC.isSound){
			Tools.drawBitmap(button2Image,182,487,color);
		}else{ // 绘制关的
			Tools.drawBitmap(button2Image,301,487,color);
		}
		Tools.drawBitmap(textImages[0], 80, 717, color);
		// The mode==1 check keeps the pressed look out of the fade modes.
		if(timer>0&&choice==0&&mode==1){
			color=0xffffff00|((timer*60+15)*alpha2/255);
			Tools.drawBitmap(mainCanvas.menu.btn22, 42, 697, color);
			Tools.paintMImage(mainCanvas.menu.btn22, 120, 697, 78, color);
			Tools.drawBitmap(textImages[2], 59, 681, color);
			color=0xffffff00|alpha2;
		} else {
			Tools.drawBitmap(mainCanvas.menu.btn21, 42, 697, color);
			Tools.paintMImage(mainCanvas.menu.btn21, 120, 697, 78, color);
		}
		Tools.drawBitmap(textImages[1], 180, 581, color);
		if(timer>0&&choice==1&&mode==1){
			color=0xffffff00|((timer*60+15)*alpha2/255);
			Tools.paintMImage(mainCanvas.menu.btn12, 240, 558, 149, color);
			Tools.drawBitmap(textImages[3], 146, 546, color);
			Tools.drawBitmap(mainCanvas.menu.btn12, 96, 558, color);
			color=0xffffff00|alpha2;
		} else {
			Tools.drawBitmap(mainCanvas.menu.btn11, 96, 563, color);
			Tools.paintMImage(mainCanvas.menu.btn11, 240, 563, 144, color);
		}
		// The sliders pulse with alpha, which moves between 50 and 255, scaled by alpha2.
		color=0xffffff00|(alpha*alpha2/255);
		Tools.drawBitmap(mainCanvas.menu.slider, 114, 650, color);
		Tools.paintMImage(mainCanvas.menu.slider, 240, 650, 126, color);

		Tools.paintM2Image(mainCanvas.menu.slider, 114, 98, 28, color);
		Tools.paintRotateImage(mainCanvas.menu.slider, 240, 98, 180, 126, 28, color);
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
			timer++;
			if(timer>=10){
				// timer goes back to 0 on entering mode 1 so that touches are accepted at once.
				timer=0; mode=1;
			}
			break;
		case 1:
			if(timer>0){
				timer--;
				if(timer<=0){
					switch(choice){
					case 0: // 返回
						mode=10; timer=10;
						break;
					case 1: // 帮助
						// helpImage exists only from here until the mode 4 fade ends.
						helpImage=ImageUtil.loadImage("ui/help.jpg");
						mode=2; timer=0;
						break;
					}
				}
			}
			break;
		case 2:
			timer++;
			if(timer>=5){
				timer=0; mode=3;
			}
			break;
		case 4:
			timer--;
			if(timer<=0){
				ImageUtil.deleteImage(helpImage);
				helpImage=null;
				timer=0; mode=1;
			}
			break;
		case 10:
			timer-=2;
			if(timer<=0){
				switch(choice){
				case 0:
					// Called each frame once timer is 0 or less; the reset leaves this screen.
					if(target==10){
						mainCanvas.menu.reset();
					} else if(target==25){
						mainCanvas.gm.reset2();
					}
					break;
				}
			}
			break;
		}
	}

	/* 触摸事件 */
	/* 按下 */
	public void touchDown(float x, float y){
		switch(mode){
		case 1:
			if(timer==0){
				// The help row spans the full width and is tested before the back button.
				if(y>550&&y<640){ // 帮助
					choice=1; timer=4; MC.gameSound(1);
				} else if(y>700&&x<240){ // 返回
					choice=0; timer=4; MC.gameSound(1);
				}else if(x > 150 && y > 350&& x < 330 && y< 410 ){
					isYou=!isYou; MC.gameSound(1);
				}else if (x > 140 && y > 470&& x < 240 && y< 540&& !MC.isSound) {
					//背景音乐开
					switch (MC.SID) {
						// Restarts only the music player chosen by MC.SID; this branch runs only
						// while sound is off.
						case 1:MC.menump.start();break;
						case 2:MC.gamemp.start();break;
						case 3:MC.bossmp.start();break;
					}
					MC.isSound = true;
					MC.gameSound(1);
				}else if (x > 240 && y > 470&& x < 340 && y< 540&& MC.isSound) {
					//背景音乐关
					if(MC.menump.isPlaying()){
						MC.menump.pause();
					}if(MC.gamemp.isPlaying()){
						MC.gamemp.pause();
					}if(MC.bossmp.isPlaying()){
						MC.bossmp.pause();
					}
					// All three players are checked, so whichever is playing stops, whatever
					// MC.SID holds.
					MC.isSound = false;
				}
			}
			break;
		case 3:
			// A bottom-left tap closes help with a 5-frame fade.
			if(x<180&&y>720){
				mode=4; timer=5; MC.gameSound(1);
			}
			break;
		}
	}
}
