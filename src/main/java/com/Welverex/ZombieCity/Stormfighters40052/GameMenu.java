/*
 * Runs the in-game pause overlay. Each frame it draws the paused game, then four option rows,
 * three item-purchase rows and a pulsing slider. A mode field sequences it: mode 0 fades in over
 * 10 ticks and mode 1 takes taps. A chosen row shows a 4-tick press flash, then mode 10 or 20
 * fades out and hands over to another screen. reset() opens the overlay with ads, while reset2()
 * re-enters through the mode 30 fade-in.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zennoza.core.AdunionIns;
import com.zennoza.unions.JoyBannerAdPosition;
import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

public class GameMenu 
{
	/**
	 * mode is 0, 1, 10, 20 or 30; timer counts up in modes 0 and 20 and down in the others.
	 */
	int mode, timer, alpha, alphaSpeed;
	int id;
	Image ziImages[] = new Image[8];
	final int baseY = 177;
	
	MC mc;
	public GameMenu(MC _mc)
	{
		mc = _mc;
	}
	public void init()
	{
		for (int i = 0; i < ziImages.length; i++)
			ziImages[i] = ImageUtil.loadImage("game/gm_zi"+(i + 1)+".png");
	}
	public void free()
	{
		for (int i = 0; i < ziImages.length; i++) {
			ImageUtil.deleteImage(ziImages[i]);
			ziImages[i] = null;
		}
	}
	public void reset()
	{
		mode = 0;
		timer = 0;
		id = 0;
		alpha =255;
		alphaSpeed = 10;
		// Restores item 5's count, which purchases copy into Data.sNum.
		QH.buy[5] = Data.sNum;
		mc.canvasIndex = 25;
		AdunionIns.GetInstance(MID.mid).ShowAds("gamepause");
		AdunionIns.GetInstance(MID.mid).ShowBannerAd(JoyBannerAdPosition.POS_LEFT_TOP);
	}
	/**
	 * Unlike reset(), this shows no ads and leaves QH.buy[5] alone; timer falls from 10 so the
	 * rows fade back in.
	 */
	public void reset2()
	{
		mode = 30;
		timer = 10;
		id = 0;
		alpha =255;
		alphaSpeed = 10;
		mc.canvasIndex = 25;
	}
	public void render(Canvas g, Paint paint)
	{
		mc.game.render(g, paint);
		// In modes 0 and 10, timer 10 gives background 180, rows 255 and the top bitmap at y 0,
		// while timer 0 gives 0, 5 and y -80.
		switch (mode) {
		case 0:
		case 10:
			mc.menu.renderBG(18 * timer);
			mc.menu.renderBGG(18 * timer);
			renderJM(5 + 25 * timer);
			Tools.drawBitmap(Menu.gg, 0, (8 * timer - 80), 0xffffffff);
			break;
		case 1:
			mc.menu.renderBG(180);
			mc.menu.renderBGG(180);
			renderJM(255);
			Tools.drawBitmap(Menu.gg, 0, 0, 0xffffffff);
			
			break;
		case 20:
		case 30:
			mc.menu.renderBG(185 + 7 * timer);
			mc.menu.renderBGG(185 + 7 * timer);
			renderJM(5 + 25 * (10 - timer));
			Tools.drawBitmap(Menu.gg, 0, 0, 0xffffffff);
			break;
		}
	}
	public void renderJM(int alpha)
	{
		int color= 0xffffff00 | alpha ;
		for (int i = 0; i < 4; i++) {
			Tools.drawBitmap(ziImages[i], 180, 162+i*80, color);
			// Press flash: at alpha 255, 15 + 60 * timer gives 255 at timer 4 and 75 at timer 1.
			if (timer > 0 && id == i && mode == 1)
			{
				color= 0xffffff00 | (15 + 60 * timer) * alpha / 255;
				Tools.paintMImage(mc.menu.btn12, 240, 139+i*80, 0x95, color);
				Tools.drawBitmap(ziImages[4+i], 146, 127+i*80, color);
				Tools.drawBitmap(mc.menu.btn12, 96, 139+i*80, color);
				
				color= 0xffffff00 | alpha;
				
			}
			else {
				Tools.drawBitmap(mc.menu.btn11, 96, 144+i*80, color);
				Tools.paintMImage(mc.menu.btn11, 240, i*80+144, 0x90, color);
			}
		}
		
		//第6个button
		Tools.drawBitmap(mc.qh.itemIcons[5], 60, 520, color);
		Tools.drawBitmap(mc.qh.arrowImage, 389, 557, color);
		Tools.paintNum(mc.qh.numberFont, 410, 558, mc.qh.max[5], 1, 0, color);
		Tools.paintNum1(mc.qh.numberFont, 387,558, QH.buy[5], 0, color);
		Tools.paintNum2(mc.qh.numberFont, 185,556, Math.abs(mc.qh.prices[5]), 0, color);

		//第四个button
		Tools.drawBitmap(mc.qh.itemIcons[3], 60, 600, color);
		Tools.drawBitmap(mc.qh.arrowImage, 389, 637, color);
		Tools.paintNum(mc.qh.numberFont, 410, 638, mc.qh.max[3], 1, 0, color);
		Tools.paintNum1(mc.qh.numberFont, 387,638, QH.buy[3], 0, color);
		Tools.paintNum2(mc.qh.numberFont, 185,636, Math.abs(mc.qh.prices[3]), 0, color);

		//第五个button
		Tools.drawBitmap(mc.qh.itemIcons[4], 60, 680, color);
		Tools.drawBitmap(mc.qh.arrowImage, 389, 717, color);
		Tools.paintNum(mc.qh.numberFont, 410, 718, mc.qh.max[4], 1, 0, color);
		Tools.paintNum1(mc.qh.numberFont, 387,718, QH.buy[4], 0, color);
		Tools.paintNum2(mc.qh.numberFont, 185,716, Math.abs(mc.qh.prices[4]), 0, color);
		

		Tools.drawBitmap(mc.qh.flashButtonOff, 210, 426, (alpha * 120 / 255) | 0xffffff00);
		Tools.drawBitmap(mc.qh.flashButtonOn, 210, 426, (MC.alp * alpha / 255) | 0xffffff00);
		
		// this.alpha is the pulsing field, scaled by the parameter that shadows it.
		color = (this.alpha*alpha/255) |0xffffff00;
		Tools.paintM2Image(mc.menu.slider, 114, 100, 28, color);
		Tools.paintRotateImage(mc.menu.slider, 240, 100, 180, 126, 28, color);
	}
	public void upData()
	{
		mc.menu.upDataBG();
		// Pulses down from 255 in steps of 10 to 55, then 45 clamps to 50 and the direction flips.
		alpha += alphaSpeed;
		if (alpha >= 255) {
			alpha = 255;
			alphaSpeed = -Math.abs(alphaSpeed);
		}
		else if (alpha <= 50) {
			alpha = 50;
			alphaSpeed = Math.abs(alphaSpeed);
		}
		switch (mode) {
		case 0:
			timer++;
			if (timer >= 10) {
				timer = 0;
				mode = 1;
			}
			break;
		case 1:
			// After the press flash, rows 0 and 1 fade out from timer 10, and rows 2 and 3 fade
			// out by counting up from 0.
			if (timer > 0) {
				timer--;
				if (timer <= 0) {
					switch (id) {
					case 0:
					case 1:
						mode = 10;
						timer = 10;
						break;
					case 2:
					case 3:
						mode = 20;
						timer = 0;
						break;
					}
				}
			}
			break;
		case 10:
			timer--;
			if (timer <= 0) {
				switch (id) {
				case 0:
					mc.canvasIndex = 20;
					AdunionIns.GetInstance(MID.mid).ShowBannerAd(JoyBannerAdPosition.POS_LEFT_BOTTOM);
					break;
				case 1:
					mc.game.newGame();
					mc.game.reset();
					break;
				}
			}
			break;
		case 20:
			// Row 2 opens settings, returning to canvas 25; row 3 swaps game and boss music for
			// menu music when sound is on, then resets the main menu.
			timer++;
			if (timer >= 10) {
				switch (id) {
				case 2:
					mc.seting.reset(25);
					break;
				case 3:
					if (MC.isSound)
					{
						if (MC.gamemp.isPlaying())
							MC.gamemp.pause();
						if (MC.bossmp.isPlaying())
							MC.bossmp.pause();
						MC.menump.start();
					}
					MC.SID = 1;
					mc.menu.reset();
					break;
				}
			}
			break;
		case 30:
			timer--;
			if (timer <= 0) {
				timer = 0;
				mode = 1;
			}
			break;
		}
	}
	public void touchDown(float tx, float ty)
	{
		switch (mode) {
		case 1:
			if (timer == 0)
			{
				if (tx > 60 && tx < 420 && ty > 137 && ty < 457)
				{
					// (ty - 177 + 40) / 80: ty 300 gives 163 / 80, which is row 2. Taps at tx
					// 240-420, ty 430-457 hit row 3 before the coin area can take them.
					id = (int)((ty - baseY + 40) / 80);
					timer = 4;
					
					MC.gameSound(1);
				}
				//金币奖励
				else if (tx>240&&tx<460&&ty>430&&ty<500)
				{
					int coins = AdunionIns.GetInstance(MID.mid).getProps("gaincoins");
					Game.jbNum += coins;
                	Data.save();
				}
				//购买道具
				else if (tx > 60 && tx < 420 && ty > 510 && ty < 750)
				{
					// 80 px bands from ty 510 give n 2, 3 and 4; 2 becomes item 5, matching the
					// draw order 5, 3, 4.
					int n = (int)((ty - 510) / 80);
					n= n+2;
					if (n==2) n=5;
					// A purchase needs room below max and a positive price; when coins are short,
					// mc.ts.reset(0, 25) runs instead.
					if (QH.buy[n] < mc.qh.max[n] && mc.qh.prices[n] > 0)
					{
						if (Game.jbNum >= mc.qh.prices[n])
						{
							Game.jbNum -= mc.qh.prices[n];
							QH.buy[n]++;
							Data.sNum = QH.buy[5];
							
							if (n == 2) Player.hl = 2;
							MC.gameSound(2);
						}
						else
						{
							mc.ts.reset(0, 25);
						}
						MC.gameSound(1);
					}
					
				}
			}
			break;
		} 
	}
}
