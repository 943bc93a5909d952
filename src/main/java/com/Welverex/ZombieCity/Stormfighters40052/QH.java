/*
 * Runs a shop screen. reset prepares the state, upData advances a small state machine once per
 * tick, render draws it through renderJM, and touchDown, while the screen is idle, either starts a
 * tab transition or buys an item through gou. State 0 fades in over ten ticks, 1 is interactive,
 * 10 fades out before the level select is reset, and 20 draws the game underneath while the panel
 * fades away. init must run before render, and free releases the images init loaded. The public
 * static buy array holds purchase counts that other classes can read.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zennoza.core.AdunionIns;
import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;

public class QH {
	MC canvas;
	public QH(MC canvas) {
		this.canvas = canvas;
		tabIconOff = ImageUtil.loadImage("ui/qh_jf11.png");
		tabIconOn = ImageUtil.loadImage("ui/qh_jf12.png");

	}

	// 媒体资源对像
	Image selectRing;
	Image numberFont;
	/**
	 * state selects the phase handled by upData and render (0, 1, 10 or 20). timer counts ticks
	 * within that phase, and in state 1 a nonzero timer means a tab press is pending.
	 */
	int state, timer;
	Image tabIconOff;
	Image tabIconOn;
	/**
	 * alpha pulses the selection ring between 50 and 255, and the sign of alphaStep gives the
	 * direction.
	 */
	int selectedTab, selectedItem, alpha, alphaStep;
	Image placeholderImage;
	Image xianImage;
	/**
	 * Purchase count per item, indexed like prices and max; slot 5 mirrors Data.sNum.
	 */
	public static int[] buy = new int[6];
	final int[] prices = { 500, 500, 600, 200, 500, 300 };
	final int[] max = { 9, 9, 9, 6, 6, 9 };
	Image[] itemIcons = new Image[6];
	Image[] labelImages = new Image[4];
	/**
	 * rowY is overwritten for every row inside renderJM, so its initial value is never drawn.
	 */
	int rowY = 160, rowHeight = 66;
	Image arrowImage, flashButtonOff, flashButtonOn;
	/**
	 * buyingItem is the row whose new count pops out, and buyAnimTimer counts down that animation.
	 */
	int buyingItem, buyAnimTimer;
	public void init(Resources res) {
		selectRing = ImageUtil.loadImage("ui/qh_huan.png");
		numberFont = ImageUtil.loadImage("shu4.png");
		arrowImage = ImageUtil.loadImage("ui/zy_xie.png");
		labelImages[0] = ImageUtil.loadImage("sp/sp_zi11.png");
		labelImages[1] = ImageUtil.loadImage("ui/zi21.png");
		labelImages[2] = ImageUtil.loadImage("sp/sp_zi12.png");
		labelImages[3] = ImageUtil.loadImage("ui/zi22.png");
		for (int i = 0; i < itemIcons.length; i++) {
			itemIcons[i] = ImageUtil.loadImage("ui/zy_zi" + (i + 1) + ".png");
		}
		flashButtonOff = ImageUtil.loadImage("ui/qh_21.png");
		flashButtonOn = ImageUtil.loadImage("ui/qh_22.png");
	}

	public void free() {
		ImageUtil.deleteImage(selectRing);
		selectRing = null;
		ImageUtil.deleteImage(numberFont);
		numberFont = null;
		ImageUtil.deleteImage(arrowImage);
		arrowImage = null;
		for (int i = 0; i < labelImages.length; i++){
			ImageUtil.deleteImage(labelImages[i]);
			labelImages[i] = null;
	    }
		for (int i = 0; i < itemIcons.length; i++){
			ImageUtil.deleteImage(itemIcons[i]);
			itemIcons[i] = null;
	    }
		ImageUtil.deleteImage(flashButtonOff);
		flashButtonOff = null;
		ImageUtil.deleteImage(flashButtonOn);
		flashButtonOn = null;
	}

	public void reset() {
		state = 0;
		timer = 0;
		selectedTab = 0;
		selectedItem = 0;
		alpha = 255;
		alphaStep = 10;
		// Slot 5 is loaded from saved data so that gou's later write back to Data.sNum starts from
		// the saved value.
		buy[5] = Data.sNum;
		canvas.canvasIndex = 17;
	}

	public void touchDown(float x, float y) {
		switch (state) {
		case 1:
			// Touches are ignored while a tab press counts down, so one press cannot queue a
			// second transition.
			if (timer == 0) {
				if (y > 600 && y < 690 && x > 30 + 60 && x < 330 +60 ) {
					selectedTab = 1;
					timer = 4;
					MC.gameSound(1);
				}else if (y > 700 && x < 190+50) {
					selectedTab = 0;
					timer = 4;
					MC.gameSound(1);
				}
				 else if (x > 180 + 60 && x < 400 + 60 && y > 525&&y<600) {
					// Adds whatever getProps returns for "gaincoins" to the coin total and saves
					// at once.
					int coins = AdunionIns.GetInstance(MID.mid)
							.getProps("gaincoins");
					Game.jbNum += coins;
					Data.save();
				}else if (x > 60 && x < 420 && y > 110 && y < 110 + rowHeight * 3) {
					// Example: y = 250 gives (250 - 110) / 66 = 2, the third row.
					int index = (int) ((y - 110) / rowHeight);
					gou(index);
				} else if (x > 60 && x < 420 && y > 110 + rowHeight * 3 + 55
						&& y < 110 + rowHeight * 6 + 55) {
					// the lower three rows start 55px further down
					int index = (int) ((y - 165) / rowHeight);
					// Example: y = 400 gives (400 - 165) / 66 = 3, the first lower row.
					gou(index);
				}

			}
			break;
		}
	}

	public void touchMove(float x, float y) {
	}

	public void touchUp(float x, float y) {
	}

	public void render(Canvas g, Paint p) {
		switch (state) {
		case 0:
		case 10:
			canvas.menu.renderBG();
			canvas.menu.renderBGG();
			// In state 0 timer runs from 0 to 9, giving a fade level of 5 to 230; state 10 reuses
			// this as timer falls.
			renderJM(timer * 25 + 5);
			Tools.drawBitmap(Menu.gg, 0, 0, 0xffffffff);
			break;
		case 1:
			canvas.menu.renderBG();
			canvas.menu.renderBGG();
			renderJM(0xff);
			Tools.drawBitmap(Menu.gg, 0, 0, 0xffffffff);
			break;
		case 20:
			canvas.game.render(g, p);
			canvas.menu.renderBG(timer * 25 + 5);
			canvas.menu.renderBGG(timer * 25 + 5);
			renderJM(timer * 25 + 5);
			// The overlay slides up from y 0 at timer 10 to y -80 at timer 0.
			Tools.drawBitmap(Menu.gg, 0, timer * 8 - 80, 0xffffffff);
			break;
			
		}
	}

	public void renderJM(int a) {
		// The fade level sits in the low byte with every higher byte set, the packing used by each
		// draw call here.
		int color = a | 0xffffff00;
		for (int i = 0; i < itemIcons.length; i++) {
			if (i < 3) {
				// The lower three rows are shifted 55 pixels down, which matches the hit test in
				// touchDown.
				rowY = 110;
			} else {
				rowY = 165;
			}
			Tools.drawBitmap(itemIcons[i], 60, rowY + rowHeight * i, color);
			Tools.drawBitmap(arrowImage, 389, rowY + rowHeight * i + 37, color);
			Tools.paintNum(numberFont, 410, rowY + rowHeight * i + 38, max[i],
					1, 0, color);
			// The last three items show their raw count, while the first three are capped at max
			// in the display.
			if (i == 3 || i == 4 || i == 5) {
				Tools.paintNum1(numberFont, 387, rowY + rowHeight * i + 38,
						buy[i], 0, color);
			} else {
				if (buy[i] < max[i]) {
					Tools.paintNum(numberFont, 387, rowY + rowHeight * i + 38,
							buy[i], 1, 0, color);
				} else {
					Tools.paintNum(numberFont, 387, rowY + rowHeight * i + 38,
							max[i], 1, 0, color);
				}
			}
			if (buyAnimTimer > 0 && buyingItem == i) {
				int digit = buy[i] % 10;
				// Each digit is a 10x16 cell of numberFont, starting at x = digit * 10. The
				// scale goes from 3.0 at buyAnimTimer 5 down toward 1.0, and the countdown only
				// advances when this row is rendered.
				WGL.getSingle().drawClipImage(numberFont, digit * 10, 0, digit * 10+ 10,16, 382, rowY + rowHeight * i+ 38 + 8, 5, 8, 1.0f + buyAnimTimer * 0.4f,1.0f + buyAnimTimer * 0.4f, 0, color);
				buyAnimTimer--;
			}
			Tools.paintNum2(numberFont, 185, rowY + rowHeight * i + 36,
					Math.abs(prices[i]), 0, color);

		}
		if (selectedItem < 3) {
			// The ring's pulse is scaled by the fade: alpha 128 with a = 255 gives 128.
			Tools.drawBitmap(selectRing, 54, selectedItem * rowHeight + 110 - 6,
					(alpha * a / 0xff) | 0xffffff00);
		} else {
			Tools.drawBitmap(selectRing, 54, selectedItem * rowHeight + 165 - 6,
					(alpha * a / 0xff) | 0xffffff00);
		}
		// The flash button is drawn as a fixed dim layer plus a layer that pulses with MC.alp.
		Tools.drawBitmap(flashButtonOff, 210, 526, (0x78 * a / 0xff)
				| 0xffffff00);
		Tools.drawBitmap(flashButtonOn, 210, 526, (MC.alp * a / 0xff)
				| 0xffffff00);
		Tools.drawBitmap(canvas.menu.gouImages[0], 321, 715,color);
		Tools.drawBitmap(canvas.menu.gouImages[2], 359, 722,color);
		Tools.paintNum3(numberFont, 397, 724,
				(int) Game.jbNum, 0, color);
		Tools.drawBitmap(labelImages[0], 80, 717, color);

		
		if (timer>0&&selectedTab == 0&&state==1) {
			// A pressed tab flashes from 255 at timer 4 down to 75 at timer 1, scaled by a. color
			// is restored afterwards so later drawing uses the normal fade.
			color = (timer * 60 + 15) * a / 255;
			Tools.drawBitmap(canvas.menu.btn22,42, 697, color | 0xffffff00);
			Tools.paintMImage(canvas.menu.btn22, 120, 697, 78,color| 0xffffff00);
			Tools.drawBitmap(labelImages[2], 59, 681, color|0xffffff00);
			color = a | 0xffffff00;
		}else{
			Tools.drawBitmap(canvas.menu.btn21, 42, 697, color);
			Tools.paintMImage(canvas.menu.btn21, 120, 697, 78,color);
		}
		Tools.drawBitmap(labelImages[1], 180, 645, color);

		
		if (timer>0&&selectedTab == 1&&state==1) {
			color = (timer * 60 + 15) * a / 255;
			Tools.paintMImage(canvas.menu.btn12, 240, 622, 149,color| 0xffffff00);
			Tools.drawBitmap(labelImages[3], 146, 610, color|0xffffff00);
			Tools.drawBitmap(canvas.menu.btn12, 96, 622, color|0xffffff00);
			color = a | 0xffffff00;
		}else{
			Tools.drawBitmap(canvas.menu.btn11, 96, 627, color);
			Tools.paintMImage(canvas.menu.btn11, 240, 627, 144,color);
		}

	}

	public void upData() {
		canvas.menu.upDataBG();
		// Starting from reset's 255, the first tick overshoots to 265, clamps and reverses, so
		// alpha falls by 10 per tick to 50 and then climbs back.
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
			// These checks run on every interactive tick, so the ts and jx resets repeat for as
			// long as their conditions hold.
			if(!Data.isBuy&&SeletLevel.jd[1]>0){
				canvas.ts.reset(10, 17);
			}
			if(Data.jx==0){
				canvas.jx.reset(0,17);
			}else if(Data.jx==1){
				canvas.jx.reset(1,17);
			}else if(Data.jx==2){
				canvas.jx.reset(2,17);
			}
			if (timer > 0) {
				timer--;
				// touchDown set timer to 4 on a tab press, so the switch happens four ticks later.
				if (timer <= 0) {
					switch (selectedTab) {
					case 0:
						timer = 10;
						state = 10;
						break;

					case 1:
						// The game is built before the state-20 fade so that render can draw it
						// under the fading panel.
						canvas.game.init(null);
						canvas.game.reset();
						timer = 10;
						state = 20;
						canvas.canvasIndex = 17;
						break;
					}
				}
			}
			break;
		case 10:
			// Counting down by 2 from 10 ends the fade-out in five ticks.
			timer -= 2;
			if (timer <= 0) {
				switch (selectedTab) {
				case 0:
					canvas.sl.reset();
					break;
				}
			}
			break;
		case 20:
			timer--;
			if (timer <= 0) {
				switch (selectedTab) {
				case 1:
					// After ten ticks canvasIndex becomes 20; state itself stays 20 here.
					canvas.canvasIndex = 20;
					break;
				}
			}
			break;

		}
	}

	public void gou(int index) {
		// The ring moves to the tapped row even when the purchase fails.
		selectedItem = index;
		// Purchases stop at max; for example, item 3 allows at most 6.
		if (buy[index] < max[index]) {
			int req = prices[index];
			if (req > 0) {
				if (Game.jbNum >= req) {
					Game.jbNum -= req;
					buy[index]++;
					buyingItem = index;
					buyAnimTimer = 5;
					// Slot 5 is copied back on every purchase, whichever item was bought.
					Data.sNum = buy[5];
					Data.save();
					MC.gameSound(2);
				} else {
					if (Data.isBuy) {
						// With too few coins, the ts screen opens only when Data.isBuy is set.
						canvas.ts.reset(0, 17);
					}
				}
				// Sound 1 plays after both outcomes, so a successful purchase plays sound 2 and
				// then sound 1.
				MC.gameSound(1);
			}
		}
	}
}
