/*
 * Runs one play session: the constructor builds the player, background and object managers, `init`
 * loads the images, `reset` starts a round, and the owner then calls `upData` and `render` once
 * per frame and routes touches here. `upData` advances every manager and the HUD timers, and
 * `render` draws them in a fixed back-to-front order and then the HUD. Much of the state is static
 * and shared with other classes: `score`, `sm`, `jbNum`, `boss_t`, `boss_hp`, `boss_max` and
 * `quan`, plus `QH.buy`, `Data.sNum` and the `MC` music players. `init` has to run before the
 * first `render`, and `free` releases what `init` loaded.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zennoza.core.AdunionIns;
import com.zennoza.unions.JoyBannerAdPosition;
import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.gardavan.fbzjldtx.ZD.YanManager;

public class Game {
	public static final int TOP = 0;
	public static final int BOTEM = 800;
	public static final int GG = 0;
	public static final int S_T_MAX = 800;
	public static int level = 1;
	public static int nd = 0;

	/**
	 * `renderUI` draws `sm` icons in a row at y 80, 40 px apart, and `newGame` sets it back to 3.
	 */
	public static int sm = 3;

	public static int score = 165487;

	MC mc;
	GameBG bg;
	public Player player;
	public PZDManager pzm;
	public NPCManager nm;

	public BS bs;

	public NZDManager nzm;
	public TXManager tm;
	public YanManager ym;
	public JLManager jm;
	public DJManager dm;

	/**
	 * Points at the most recently constructed instance, because the constructor assigns it.
	 */
	public static Game game;
	public boolean isDead;

	public boolean isFang;
	/**
	 * Kept as a float, but the HUD shows it truncated to an int.
	 */
	public static float jbNum = 1586.0F;

	boolean pause;

	/**
	 * Pool capacities are fixed here. `quan` is static and is loaded here rather than in `init`,
	 * so `free` does not delete it.
	 */
	public Game(MC _mc) {
		game = this;
		mc = _mc;
		bg = new GameBG();
		bs = new BS(this);
		player = new Player(this);
		pzm = new PZDManager(1000);
		nm = new NPCManager(30, mc);
		nzm = new NZDManager(1000, this);
		tm = new TXManager(100);
		ym = new YanManager(1000);
		jm = new JLManager(100);
		dm = new DJManager(20);

		quan = ImageUtil.loadImage("game/game_quan.png");
	}

	// 读取图片
	public void init(Resources res) {
		// The background takes the current static `level`, so set `level` before calling `init`.
		bg.init(res, level);
		nm.init(res);
		nzm.init(res);
		tm.init(res);
		jm.init();
		dm.init();
		bs.init();

		uitop = ImageUtil.loadImage("game/ui_top.png");
		uizt = ImageUtil.loadImage("game/ui_zt.png");

		uibs1 = ImageUtil.loadImage("game/ui_bs.png");
		uibs2 = ImageUtil.loadImage("game/ui_bs2.png");

		uiboss1 = ImageUtil.loadImage("game/ui_boss1.png");
		uiboss2 = ImageUtil.loadImage("game/ui_boss2.png");

		uis1 = ImageUtil.loadImage("game/ui_s1.png");
		uis2 = ImageUtil.loadImage("game/ui_s2.png");
		uis3 = ImageUtil.loadImage("game/ui_s3.png");

		gui1 = ImageUtil.loadImage("game/gd01.png");
		gui2 = ImageUtil.loadImage("game/gd02.png");
		gui3 = ImageUtil.loadImage("game/gd03.png");

		numberFont = ImageUtil.loadImage("shu3.png");

		uism[0] = ImageUtil.loadImage("game/ui_sm1.png");
		uism[1] = ImageUtil.loadImage("game/ui_sm1.png");
		uism[2] = ImageUtil.loadImage("game/ui_sm1.png");
		uism[3] = ImageUtil.loadImage("game/ui_sm1.png");
	}

	/**
	 * `initPart` and `freePart` cover only the player, `pzm` and `ym`, separately from `init` and
	 * `free`.
	 */
	public void initPart() {
		player.init(null);
		pzm.init(null);
		ym.init(null);
	}

	public void free() {
		bg.free();
		nm.free();
		nzm.free();
		tm.free();
		jm.free();
		dm.free();
		bs.free();

		ImageUtil.deleteImage(uitop);
		ImageUtil.deleteImage(uizt);
		uitop = null;
		uizt = null;

		ImageUtil.deleteImage(numberFont);
		numberFont = null;

		ImageUtil.deleteImage(uibs1);
		ImageUtil.deleteImage(uibs2);
		uibs1 = null;
		uibs2 = null;

		ImageUtil.deleteImage(uiboss1);
		ImageUtil.deleteImage(uiboss2);
		uiboss1 = null;
		uiboss2 = null;

		ImageUtil.deleteImage(uis1);
		ImageUtil.deleteImage(uis2);
		ImageUtil.deleteImage(uis3);
		uis1 = null;
		uis2 = null;
		uis3 = null;

		ImageUtil.deleteImage(gui1);
		ImageUtil.deleteImage(gui2);
		ImageUtil.deleteImage(gui3);
		gui1 = null;
		gui2 = null;
		gui3 = null;

		for (int i = 0; i < uism.length; i++) {
			ImageUtil.deleteImage(uism[i]);
			uism[i] = null;
		}
	}

	public void freePart() {
		player.free();
		pzm.free();
		ym.free();
	}

	public void newGame() {
		score = 0;
		sm = 3;
	}

	// 游戏开始重置
	public void reset() {
		// Resets every manager and then the HUD state. It also switches to game music, shows the
		// banner ad and sets `mc.canvasIndex` to 20.
		bg.reset();
		player.reset();
		pzm.reset();
		nm.reset();
		nzm.reset();
		tm.reset();
		ym.reset();
		jm.reset();
		dm.reset();
		bs.reset();
		alpha = 255;
		alphaStep = 15;
		b_jb = 0;
		b_npc = 0;
		isDead = false;
		isFang = false;
		// Stored in whole seconds. `renderUI` multiplies it back by 1000 to get elapsed
		// milliseconds.
		b_st = System.currentTimeMillis() / 1000;
		boss_t = 0;
		boss_max = 0;
		if (MC.isSound) {
			if (MC.menump.isPlaying()) {
				MC.menump.pause();
			}
			MC.gamemp.seekTo(0);
			MC.gamemp.start();
		}
		MC.SID = 2;
		// Each round starts with the charge full, and `Data.sNum` is raised to at least 1.
		s_t = S_T_MAX;
		if (Data.sNum <= 0) {
			Data.sNum = 1;
		}
		pause = false;
		mc.canvasIndex = 20;
		AdunionIns.GetInstance(MID.mid).ShowBannerAd(JoyBannerAdPosition.POS_LEFT_BOTTOM);
	}

	public long b_st, b_et;
	public float b_jb, b_npc;
	int id, m, t;
	/**
	 * Charge counter for the boost button, from 0 to `S_T_MAX`. `upData` refills it.
	 */
	int s_t;

	public void render(Canvas g, Paint paint) {
		// Drawing order is back to front: background, the `renderYing` passes, clouds, the BS
		// backdrop, then NPCs, `ym`, player shots, the player, the remaining managers, BS, and
		// finally the HUD.
		bg.render();
		player.renderYing(g, paint);
		nm.renderYing(g, paint);
		bg.renderYun(g, paint);
		if (BS.visible) {
			bs.renderBG();
		}
		nm.render(g, paint);
		ym.render(g, paint);
		pzm.render();
		player.render();
		jm.render();
		dm.render(g, paint);
		nzm.render(g, paint);
		tm.render(g, paint);
		if (BS.visible) {
			bs.render();
		}
		renderUI();
	}

	Image uitop, uizt, numberFont;
	Image uibs1, uibs2;
	Image uiboss1, uiboss2;
	Image uis1, uis2, uis3;
	Image gui1, gui2, gui3;
	Image uism[] = new Image[4];
	public static Image quan;
	public static int boss_t;
	public static int boss_hp, boss_max;
	int quan_n = 0;

	int tc_fi = 0;

	// 渲染
	public void renderUI() {
		tc_fi++;
		if (tc_fi >= 6) {
			tc_fi = 0;
		}
		Tools.drawBitmap(uitop, 0, 0, -1);
		Tools.paintNum3(numberFont, 240, 30, score, 0, -1);

		Tools.paintNum2(numberFont, 45, 15, (int) jbNum, 0, -1);

		// Elapsed time in hundredths of a second. For example, 83450 ms gives 8345, which shows 45
		// hundredths, then 83 / 60 gives 23 seconds and 1 minute.
		int time = (int) (System.currentTimeMillis() - b_st * 1000) / 10;
		Tools.paintNum(numberFont, 470, 15, time % 100, 2, 0, -1);
		time /= 100;
		Tools.paintNum(numberFont, 422, 15, time % 60, 2, 0, -1);
		time /= 60;
		Tools.paintNum(numberFont, 376, 15, time % 100, 2, 0, -1);
		int i;

		for (i = 0; i < sm; i++) {
			// `Player.id` must be between 1 and 4, or the `uism` index falls outside the array.
			Tools.drawBitmap(uism[Player.id - 1], i * 40, 80, -1);
		}
		Tools.drawBitmap(uizt, 424, 67, -1);

		if (QH.buy[1] > 0) {
			Tools.drawBitmap(gui1, 419, 130, -1);
			Tools.paintNum(numberFont, 465, 140, QH.buy[1], 1, 0, -1);
		}
		if (QH.buy[0] > 0) {
			Tools.drawBitmap(gui3, 419, 170, -1);
			Tools.paintNum(numberFont, 465, 185, QH.buy[0], 1, 0, -1);
		}

		if (boss_t > 0) {

			// `boss_t` runs from 0 to 10, so x goes from -370 to 0 and the boss bar slides in over
			// ten frames.
			Tools.drawBitmap(uiboss1, boss_t * 37 - 370, 100, -1);
			if (boss_max > 0) {
				// The `boss_max > 0` guard prevents a division by zero. For example, hp 50 of 200
				// gives w = 356 * 50 / 200 = 89.
				int w = boss_hp * 356 / boss_max;
				Tools.paintImage(uiboss2, boss_t * 37 - 370 + 13, 120,
						356 - w, 0, 356, 28, -1);
			}
		}

		// Rotation angle for the `quan` spinner, which gains 3 degrees per frame and wraps after
		// 360.
		quan_n += 3;
		if (quan_n > 360) {
			quan_n -= 360;
		}
		// `Seting.isYou` chooses the right-hand button column (x > 360) or the left-hand one (x <
		// 120). `touchDown` uses the same split.
		if (Seting.isYou) {
			Tools.drawBitmap(gui2, 373, 424, -1);

			Tools.paintNum3(numberFont, 461, 498, QH.buy[4], 0, -1);
			if (QH.buy[4] <= 0) {
				Tools.paintRotateImage(quan, 418, 469, quan_n, 106f, 105f, -1);
			}

			Tools.drawBitmap(uis1, 318, 465, -1);
			// One `uis3` tick for every 5 degrees. A full charge of 800 gives 72 ticks (360
			// degrees), and `s_t` = 400 gives 36.
			for (i = 0; i < s_t * 72 / S_T_MAX; i++) {
				Tools.paintRotateImage(uis3, 418, 565, i * 5, 3f, 45f, -1);
			}
			// The spinner shows only while the charge is refilling and no stock is left. Otherwise
			// the button pulses.
			if (s_t < S_T_MAX && Data.sNum <= 0) {
				Tools.paintRotateImage(quan, 418, 565, quan_n, 106f, 105f, -1);
			} else {
				// `alpha` goes into the low byte of the tint argument, and all other bits are set.
				Tools.drawBitmap(uis2, 318, 465, alpha | 0xffffff00);
			}

			Tools.paintNum3(numberFont, 461, 594, Data.sNum, 0, -1);

			if (QH.buy[3] > 0) {
				Tools.drawBitmap(uibs1, 367, 610, -1);
			} else {
				Tools.drawBitmap(uibs2, 367, 610, -1);
				Tools.paintRotateImage(quan, 418, 661, quan_n, 106f, 105f, -1);
			}
			Tools.paintNum3(numberFont, 461, 690, QH.buy[3], 0, -1);
		} else {
			Tools.drawBitmap(gui2, 17, 424, -1);

			Tools.paintNum3(numberFont, 105, 498, QH.buy[4], 0, -1);
			if (QH.buy[4] <= 0) {
				Tools.paintRotateImage(quan, 62, 469, quan_n, 106f, 105f, -1);
			}

			Tools.drawBitmap(uis1, -38, 465, -1);
			for (i = 0; i < s_t * 72 / S_T_MAX; i++) {
				Tools.paintRotateImage(uis3, 62, 565, i * 5, 3f, 45f, -1);
			}
			if (s_t < S_T_MAX && Data.sNum <= 0) {
				Tools.paintRotateImage(quan, 62, 565, quan_n, 106f, 105f, -1);
			} else {
				Tools.drawBitmap(uis2, -38, 465, alpha | 0xffffff00);
			}

			Tools.paintNum3(numberFont, 105, 594, Data.sNum, 0, -1);

			if (QH.buy[3] > 0) {
				Tools.drawBitmap(uibs1, 11, 610, -1);
			} else {
				Tools.drawBitmap(uibs2, 11, 610, -1);
				Tools.paintRotateImage(quan, 62, 661, quan_n, 106f, 105f, -1);
			}
			Tools.paintNum3(numberFont, 111, 690, QH.buy[3], 0, -1);
		}

	}

	int alpha, alphaStep;

	// 更新数据
	public void upData() {
		// Pulses `alpha` between 50 and 255 in steps of 15. After `reset`, the first call gives
		// 270, which clamps to 255, and the step then turns negative.
		alpha += alphaStep;
		if (alpha >= 255) {
			alpha = 255;
			alphaStep = -Math.abs(alphaStep);
		} else if (alpha <= 50) {
			alpha = 50;
			alphaStep = Math.abs(alphaStep);
		}

		// Adds 1 per frame, or 2 when `QH.buy[5]` > 0, so a refill from 0 takes 800 or 400 frames.
		// When it reaches the full value, `Data.sNum` gains 1.
		if (s_t < S_T_MAX) {
			s_t++;
			if (QH.buy[5] > 0) {
				s_t++;
			}
			if (s_t >= S_T_MAX) {
				Data.sNum++;
			}
		}

		bg.upData();
		pzm.updata(this);
		nm.upData(this);
		nzm.upData(this);
		tm.upData();
		ym.updata();
		jm.upData(this);
		dm.upData(this);
		player.updata(pzm);
		if (BS.visible) {
			bs.upData();
		}
		// The `isPlaying` checks limit each music switch to the frame where the boss state
		// changes. While `boss_max` > 0, boss music replaces game music.
		if (boss_max > 0) {
			if (MC.isSound) {
				if (MC.gamemp.isPlaying()) {
					MC.gamemp.pause();
					MC.bossmp.seekTo(0);
					MC.bossmp.start();
				}
			}
			MC.SID = 3;
			if (boss_t < 10) {
				boss_t++;
			}
		} else {
			if (MC.isSound) {
				if (MC.bossmp.isPlaying()) {
					MC.bossmp.pause();
					MC.gamemp.start();
				}
			}
			MC.SID = 2;
			if (boss_t > 0) {
				boss_t--;
			}
		}
	}

	public void touchDown(float tx, float ty) {
		pause = false;
		// These checks are an else-if chain, so overlapping bands go to the earlier branch. For
		// example, y 515 triggers boost rather than shield, and y 610 triggers BS rather than
		// boost.
		if (tx > 400 && ty > 60 && ty < 130) {
			mc.gm.reset();
			MC.gameSound(1);
			MC.isZD = false;
		} else if (Seting.isYou && tx > 360
				&& ty > 605 && ty < 715 || !Seting.isYou && tx < 120 && ty > 605 && ty < 715) {
			if (QH.buy[3] > 0) {
				if (!BS.visible) {
					bs.create();
					isFang = true;

					Data.save();

					MC.gameSound(5);
				}
			}
		} else if (Seting.isYou && tx > 360
				&& ty > 510 && ty < 620 || !Seting.isYou && tx < 120 && ty > 510 && ty < 620) {
			// Boost works with either a full charge or stored stock, and only while
			// `player.isBoosting` is false.
			if (s_t >= S_T_MAX || Data.sNum > 0) {
				if (!player.isBoosting) {
					player.isBoosting = true;

					// Stock never drops below 0, even when the boost was allowed only by the
					// charge.
					Data.sNum--;
					if (Data.sNum < 0) {
						Data.sNum = 0;
					}

					Data.save();

					MC.gameSound(4);
				}
			}
		} else if (Seting.isYou && tx > 360 && ty > 415 && ty < 525
				|| !Seting.isYou && tx < 120 && ty > 415 && ty < 525) {
			if (QH.buy[4] > 0) {
				QH.buy[4]--;
				// Uses up one `QH.buy[4]` and sets the shield timer to 120.
				player.shieldTime = 120;
				isFang = true;

				Data.save();

				MC.gameSound(4);
			}
		}
		// The touch always reaches the player, including when a HUD button was hit.
		player.touchDown(tx, ty);
	}

	public void touchUp(float tx, float ty) {
		player.touchUp(tx, ty);
	}

	public void touchMove(float tx, float ty) {
		player.touchMove(tx, ty);
	}
}
