/*
 * Runs the game-over screen drawn over the game scene. Mode 0 fades it in and mode 1 waits for a
 * tap. A tap either starts the mode 20 fade, which makes a new player and resets mc.zb, or spends
 * coins and starts the mode 10 fade, which makes a new player and returns to canvas 20.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

public class Over {
	MC			mc;

	int				mode;	// 当前阶段
	int						timer;
	Image					image;

	int						id;

	public static boolean	isTH	= false;					// 本次是否进行了3000金币的购买

	public Over(MC mc) {
		this.mc = mc;

	}

	public void init(Resources res) {

		image = ImageUtil.loadImage("ui/over.png");

	}

	public void free() {
		ImageUtil.deleteImage(image);
		image = null;

	}

	public void reset() {
		mode = 0;
		timer = 0;
		id = 0;
		mc.game.player.weapon.isFire = false;
		isTH = false;
		// canvasIndex 30 makes this screen the active one.
		mc.canvasIndex = 30;

	}

	public void render(Canvas g, Paint p) {
		mc.game.render(g, p);
		switch (mode) {
		case 0:
		case 10:
			mc.menu.renderBG(timer * 18);
			mc.menu.renderBGG(timer * 18);
			// Alpha 5 + timer * 25 runs from 5 at timer 0 to 255 at timer 10; Menu.gg slides from
			// y = -80 to 0 over the same range.
			renderJM(5 + timer * 25);
			Tools.drawBitmap(Menu.gg, 0, timer*8-80, -1);
			break;
		case 20:
			// Integer math: timer 4 gives 185 + 28 = 213.
			mc.menu.renderBG(185 + 70 * timer / 10);
			mc.menu.renderBGG(185 + 70 * timer / 10);
			renderJM(5 + (10 - timer) * 25);
			Tools.drawBitmap(Menu.gg, 0, 0, -1);
			break;

		case 1:
			mc.menu.renderBG(180);
			mc.menu.renderBGG(180);
			renderJM(255);
			Tools.drawBitmap(Menu.gg, 0, 0, -1);
			break;
		}
	}

	public void renderJM(int alpha) {
		Tools.drawBitmap(image, 15, 200, 0xffffff00 | alpha);
		mc.game.player.render(145, 390, alpha);
		mc.game.player.render(335, 390, alpha);
	}

	public void upData() {
		mc.menu.upDataBG();
		switch (mode) {
		case 0:
			timer++;
			if (timer >= 10) {
				timer = 0;
				mode = 1;
			}
			break;
		case 10:
			timer--;
			if (timer <= 0) {
				Game.sm = 3;
				mc.game.player.createNewPlayer();
				mc.canvasIndex = 20;
			}
			break;
		case 20:
			timer += 2;
			if (timer >= 10) {
				Game.sm = 3;
				mc.game.player.createNewPlayer();
				mc.zb.reset(false);
			}
			break;
		case 1:
			// Mode 1 is entered with timer 0, so this guard keeps timer from going negative.
			if (timer > 0) {
				timer--;
			}
			break;
		}

	}

	public void touchDown(float x, float y) {
		switch (mode) {
		case 1:
			// Taps count only in mode 1. The first box leaves, the second costs 1000 coins, and
			// the third costs 3000 coins and adds three each to QH.buy[3] and QH.buy[4]; too few
			// coins shows mc.ts instead.
			if (timer == 0) {
				if (x > 350 && y > 190 && x < 470 && y < 260) {
					timer = 0;
					mode = 20;
					MC.gameSound(1);
					return;
				}

				if (x > 20 && y > 460 && x < 240 && y < 600) {
					if (Game.jbNum >= 1000) {
						Game.jbNum -= 1000;
						mode = 10;
						timer = 10;
						Data.save();
					} else {
						mc.ts.reset(0,30);
					}
					MC.gameSound(1);
					return;
				}

				if (x > 240 && y > 460 && x < 460 && y < 600) {
					if (Game.jbNum >= 3000) {
						Game.jbNum -= 3000;
						isTH = true;
						QH.buy[3] += 3;
						QH.buy[4] += 3;
						mode = 10;
						timer = 10;
						Data.save();
					} else {
						mc.ts.reset(0,30);
					}
					MC.gameSound(1);
					return;
				}

			}
			break;
		}
	}
}
