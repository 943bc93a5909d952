/*
 * Shows an about screen over the menu background. reset makes the shared controller draw this
 * screen, upData advances a small state machine, render draws the panel at the alpha that state
 * calls for, and touchDown handles taps. State 0 fades in over ten ticks, state 1 waits for input,
 * and state 10 fades out before handing control back with mc.menu.reset(). init must load the
 * images before the first render, and free releases them.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zennoza.core.AdunionIns;
import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

public class About {


	MC mc;

	/**
	 * 0 means fading in, 1 means idle and accepting taps, and 10 means fading out.
	 */
	int state;
	int timer;
	/**
	 * Pulses between 50 and 255 in steps of alphaStep; only the slider frame is drawn with it.
	 */
	int alpha;
	int alphaStep;

	int option;
	
	Image panel;
	Image xian;

	Image title;
	Image[] textImages = new Image[4];
	
	Image moreImage1;
	Image moreImage2;

	public About(MC _mc) {
		mc = _mc;
	}

	public void init() {

		panel = ImageUtil.loadImage("ui/zy_im.png");
		xian = ImageUtil.loadImage("ui/sl_cxian.png");
		title = ImageUtil.loadImage("about.png");
		textImages[0] = ImageUtil.loadImage("sp/sp_zi11.png");
		textImages[1] = ImageUtil.loadImage("ui/zi21.png");
		textImages[2] = ImageUtil.loadImage("sp/sp_zi12.png");
		textImages[3] = ImageUtil.loadImage("ui/zi22.png");
		moreImage1 = ImageUtil.loadImage("more1.png");
		moreImage2 = ImageUtil.loadImage("more2.png");
	}

	public void free() {
		ImageUtil.deleteImage(panel);
		panel = null;

		ImageUtil.deleteImage(xian);
		xian = null;

		ImageUtil.deleteImage(title);
		title = null;

		ImageUtil.deleteImage(moreImage1);
		moreImage1 = null;

		ImageUtil.deleteImage(moreImage2);
		moreImage2 = null;

		for (int i = 0; i < textImages.length; i++) {
			ImageUtil.deleteImage(textImages[i]);
			textImages[i] = null;
		}
	}

	public void reset() {

		state = 0;
		timer = 0;
		option = 0;

		alpha = 255;
		alphaStep = 10;
		
		// Points the shared controller's canvas index at this screen.
		mc.canvasIndex = 12;
	}

	public void render(Canvas g, Paint paint) {
		mc.menu.renderBG();
		mc.menu.renderBGG();

		switch (state) {
		case 0:
		case 10:
			// Fade-in and fade-out use one formula: timer 0 gives 5 and timer 9 gives 230, while
			// state 10 counts down from 10 (255) to dim the panel.
			renderJM(timer * 25 + 5);
			break;
		case 1:
			renderJM(255);
			break;
		default:
			break;
		}

		Tools.drawBitmap(Menu.gg, 0 , 0, -1);
	}

	public void renderJM(int a) {
		// The alpha a goes in the low byte of the packed colour, and the upper bytes stay fully
		// set.
		int color = 0xffffff00 | a;
		Tools.drawBitmap(panel, 43, 158, color);
		Tools.paintMImage(panel, 240, 158, color);

		Tools.drawBitmap(xian, 89, 171, color);
		Tools.drawBitmap(xian, 89, 595, color);

		Tools.drawBitmap(title, 60, 200, color);

		// The first image is held to 120/255 of the panel alpha, while the second follows the
		// global MC.alp pulse, scaled by a.
		Tools.drawBitmap(moreImage1, 86, 460, 0xffffff00 | (a*120/255));
		Tools.drawBitmap(moreImage2, 86, 460, 0xffffff00 | (MC.alp*a/255));
		
		Tools.drawBitmap(textImages[0], 80, 717, color);

		// Draws the pressed back button while the tap countdown runs: touchDown sets timer to 4,
		// which gives alpha 4*60+15 = 255, then 195, 135 and 75.
		if (timer > 0 && option == 0 && state == 1) {
			color = 0xffffff00 | ((timer * 60 + 15)*a/255);
			Tools.drawBitmap(mc.menu.btn22, 42, 697, color);
			Tools.paintMImage(mc.menu.btn22, 120, 697, 78, color);
			Tools.drawBitmap(textImages[2], 59, 681, color);
		} else {
			color = 0xffffff00 | a;
			Tools.drawBitmap(mc.menu.btn21, 42, 697, color);
			Tools.paintMImage(mc.menu.btn21, 120, 697, 78, color);
		}

		// The slider frame is built from four calls on the same image, and every part fades with
		// the pulsing alpha.
		color = 0xffffff00 | (alpha*a/255);
		Tools.drawBitmap(mc.menu.slider, 114, 627, color);

		Tools.paintMImage(mc.menu.slider, 240, 627, 126, color);
		Tools.paintM2Image(mc.menu.slider, 114, 128, 28, color);
		Tools.paintRotateImage(mc.menu.slider, 240, 128, 180, 126, 28, color);
	}

	public void upData() {
		mc.menu.upDataBG();

		// Bounces the value: from 255 it steps down by 10 to 50, then climbs back up, and the
		// clamps hold it inside that range.
		alpha += alphaStep;
		if (alpha >= 255) {
			alpha = 255;
			alphaStep = -Math.abs(alphaStep);
		} else if (alpha <= 50) {
			alpha = 50;
			alphaStep = Math.abs(alphaStep);
		}

		switch (state) {
		case 0:
			timer++;
			if (timer >= 10) {
				timer = 0;

				state = 1;
			}

			break;

		case 1:
			// After a back tap the countdown runs to zero, then a ten-tick fade-out with option 0
			// begins.
			if (timer > 0) {
				timer--;
				if (timer <= 0) {
					switch (option) {
					case 0:
						timer = 10;
						state = 10;
						break;
					}
				}
			}

			break;

		case 10:
			timer--;
			if (timer <= 0) {
				// Only option 0 has an exit, and that exit resets the menu.
				switch (option) {
				case 0:
					mc.menu.reset();
					break;
				}
			}
			break;
		}

	}

	public void touchDown(float tx, float ty) {
		switch (state) {
		case 1:
			// Ignores taps while a press countdown runs, so one press cannot start twice.
			if(timer!=0)
				return;
			
			// The bottom-left region is the back button: option 0 with timer 4 drives the press
			// animation and then the exit in upData.
			if (ty > 700&& tx < 240) {
				option = 0;
				timer = 4;
				MC.gameSound(1);
				return;
			}
			// A tap in this area adds what the props call returns for "gaincoins" to the coin
			// total and saves it at once.
			if (tx > 80&&tx<400&&ty>460&&ty<610){
				
				int coins = AdunionIns.GetInstance(MID.mid).getProps("gaincoins");
				Game.jbNum += coins;
				Data.save();
				
			}

			break;
		}
	}

	public void touchUp(float tx, float ty) {
	}

	public void touchMove(float tx, float ty) {
	}

}
