/*
 * Runs the results screen shown after a round as a small state machine. reset stores the outcome,
 * fills the six stat slots and picks the start state. upData advances a frame timer through the
 * states, render draws the current state, and touchDown picks one of the two bottom buttons. A win
 * goes through 20 (fade in over the game view), 21 (stars revealed one by one), 22 (banner zoom
 * and reward paid) and then 1; a loss starts at 0 and fades into 1. From state 1 a press starts a
 * highlight countdown, then state 10 fades out and dispatches on selected and win.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zennoza.core.AdunionIns;
import com.zennoza.unions.JoyBannerAdPosition;
import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.gardavan.fbzjldtx.NPC.ZL;

//比赛结束后跳出的数据界面
public class ZB {
	MC host;
	/**
	 * Star centres and scales, indexed by star 0 to 2; star 0 is drawn at full scale and the side
	 * stars at 0.7.
	 */
	final float[] starX = {240, 120, 360};
	final float[] starY = {180, 210, 210};
	final float[] starScale = {1, 0.7f, 0.7f};
	int starCount;
	int state;
	/**
	 * During state 21 this field instead holds the index of the star being revealed, from 0 up to
	 * 3.
	 */
	int selected;//0.左按钮、1.右按钮
	/**
	 * Counts up in states 0, 20, 21 and 22, and down in states 1 and 10.
	 */
	int timer;
	boolean win;
	/**
	 * Slots: 0 from b_npc, 1 from b_jb, 2 elapsed seconds shown as mm:ss, 3 reward, 4 score, 5
	 * host.ph.getMC(score)+1.
	 */
	int[] stats = new int[6];
	Image winBanner, loseBanner;
	Image starFull, starEmpty;
	Image statsPanel;
	Image digitImage;
	Image zeroImage;
	Image[] buttonImages = new Image[6];
	int unusedCounter;
	/**
	 * alpha swings between 50 and 255 by alphaStep each tick and only tints the slider bars.
	 */
	int alpha, alphaStep;
	
	public ZB(MC host)
	{
		this.host = host;
	}
	/**
	 * Must run before render, which draws all of these images.
	 */
	public void init(Resources res)
	{
		statsPanel = ImageUtil.loadImage("ui/zb_im.png");
		digitImage = ImageUtil.loadImage("shu1.png");
		winBanner = ImageUtil.loadImage("ui/zb_ty1.png");
		loseBanner = ImageUtil.loadImage("ui/zb_ty2.png");
		zeroImage = ImageUtil.loadImage("ui/zb_wei.png");
		starFull = ImageUtil.loadImage("ui/zb_xing1.png");
		starEmpty = ImageUtil.loadImage("ui/zb_xing2.png");
		buttonImages[0] = ImageUtil.loadImage("sp/sp_zi11.png");
		buttonImages[1] = ImageUtil.loadImage("sp/sp_zi12.png");
		buttonImages[2] = ImageUtil.loadImage("ui/zi41.png");
		buttonImages[3] = ImageUtil.loadImage("ui/zi42.png");
		buttonImages[4] = ImageUtil.loadImage("ui/zi51.png");
		buttonImages[5] = ImageUtil.loadImage("ui/zi52.png");
	}
	/**
	 * Deletes each image loaded by init and clears its field, so init must run again before the
	 * next render.
	 */
	public void free()
	{
		ImageUtil.deleteImage(statsPanel);
		statsPanel = null;
		ImageUtil.deleteImage(digitImage);
		digitImage = null;
		ImageUtil.deleteImage(winBanner);
		winBanner = null;
		ImageUtil.deleteImage(loseBanner);
		loseBanner = null;
		ImageUtil.deleteImage(zeroImage);
		zeroImage = null;
		ImageUtil.deleteImage(starFull);
		starFull = null;
		ImageUtil.deleteImage(starEmpty);
		starEmpty = null;
		for(int i=0; i<buttonImages.length; i++)
		{
			ImageUtil.deleteImage(buttonImages[i]);
			buttonImages[i] = null;
		}
	}
	public void reset(boolean win)
	{
		this.win = win;
		state = 0;
		timer = 0;
		selected = 0;
		for(int i=0; i<stats.length; i++) stats[i] = 0;
		stats[0] = (int)host.game.b_npc;
		stats[1] = (int)host.game.b_jb;
		// Cast to whole seconds; renderJM splits them, for example 125 becomes 02:05.
		stats[2] = (int)(host.game.b_et-host.game.b_st);
		stats[3] = 0;
		stats[4] = Game.score;
		
		stats[5] = host.ph.getMC(Game.score)+1;
		if(this.win)
		{
			// On a level 7 win, jd[0] can rise and so can jd[7] below, because both checks apply.
			if(Game.level == 7)
				if(SeletLevel.jd[0]<=Game.nd + 1)
						SeletLevel.jd[0]++;
			if(Game.level < 8)
				if(SeletLevel.jd[Game.level]<Game.nd+1)
					SeletLevel.jd[Game.level]++;
			
			stats[3] = 100;
			// One star for each of three conditions, so starCount is 0 to 3.
			starCount = 0;
			if(host.game.b_npc>=ZL.NUM) starCount++;
			if(host.game.isDead==false) starCount++;
			if(host.game.isFang==true) starCount++;
			// A win skips state 0 and fades in over the live game view.
			state = 20;
			if(MC.isSound)
			{
				if(MC.gamemp.isPlaying()) MC.gamemp.pause();
				if(MC.bossmp.isPlaying()) MC.bossmp.pause();
				MC.winmp.start();
			}
			MC.SID = 1;
			// Progress is saved only on a win.
			Data.save();
		}else
		{
			if(MC.isSound)
			{
				if(MC.gamemp.isPlaying()) MC.gamemp.pause();
				if(MC.bossmp.isPlaying()) MC.bossmp.pause();
				MC.lostmp.start();
			}
			MC.SID = 1;
		}
		
		alpha = 255;
		alphaStep = 10;
		// These four counters drop by one per finished round, whatever the outcome, and stop at 0.
		if(QH.buy[0]>0) QH.buy[0]--;
		if(QH.buy[1]>0) QH.buy[1]--;
		if(QH.buy[2]>0) QH.buy[2]--;
		if(QH.buy[5]>0) QH.buy[5]--;
		host.canvasIndex = 31;
		//BannerAd
		AdunionIns.GetInstance(MID.mid).ShowBannerAd(JoyBannerAdPosition.POS_LEFT_TOP);
	}
	public void render(Canvas g, Paint paint)
	{
		switch(state)
		{
		case 0:
		case 10:
			host.menu.renderBG();
			host.menu.renderBGG();
			// The fade alpha is timer*25+5: 5 at timer 0 and 230 at timer 9. In state 10 the timer
			// falls from 10, so the screen fades from 255 out.
			renderJM(timer*25+5);
			break;
		case 1:
			host.menu.renderBG();
			host.menu.renderBGG();
			renderJM(255);
			// In state 1 only a win draws the stars here; a loss draws its empty stars inside
			// renderJM.
			if(win)
			{
				for(int i=0; i<3; i++)
					if(i<starCount)
						Tools.paintScaleBitmap(starFull, starX[i], starY[i], 64, 64, starScale[i], starScale[i], -1);
					else
						Tools.paintScaleBitmap(starEmpty, starX[i], starY[i], 64, 64, starScale[i], starScale[i], -1);
				Tools.drawBitmap(winBanner, 161, 210, -1);
			}
			break;
		case 20:
			host.game.render(g, paint);
			host.menu.renderBG(timer*25+5);
			host.menu.renderBGG(timer*25+5);
			renderJM(timer*25+5);
			break;
		case 21:
			host.menu.renderBG();
			host.menu.renderBGG();
			renderJM(255);
			// Stars before the current index are drawn settled; the current one animates below.
			for(int i=0; i<selected; i++)
				if(i<starCount)
					Tools.paintScaleBitmap(starFull, starX[i], starY[i], 64, 64, starScale[i], starScale[i], -1);
				else
					Tools.paintScaleBitmap(starEmpty, starX[i], starY[i], 64, 64, starScale[i], starScale[i], -1);
			if(selected<starCount)
			{
				// A full star shrinks from about 4.33 times its scale at timer 0 to 1 times at
				// timer 10, while alpha rises.
				Tools.paintScaleBitmap(starFull, starX[selected], starY[selected], 64, 64, starScale[selected]*(1+(10-timer)/3f), starScale[selected]*(1+(10-timer)/3f), (timer*25+5)|0xffffff00);
			}else
			{
				// An empty star grows from zero to full scale, with the extra argument falling
				// from 100 to 10.
				Tools.paintScaleBitmap(starEmpty, starX[selected], starY[selected], 64, 64, starScale[selected]*timer/10f, starScale[selected]*timer/10f, 100-timer*10, (timer*25+5)|0xffffff00);
			}
			break;
		case 22:
			host.menu.renderBG();
			host.menu.renderBGG();
			renderJM(255);
			for(int i=0; i<3; i++)
				if(i<starCount)
					Tools.paintScaleBitmap(starFull, starX[i], starY[i], 64, 64, starScale[i], starScale[i], -1);
				else
					Tools.paintScaleBitmap(starEmpty, starX[i], starY[i], 64, 64, starScale[i], starScale[i], -1);
			// Over timer 0 to 4, the x-scale goes from 3 to 1.4, the y-scale from 0 to 0.8, and
			// alpha from 5 to 205.
			Tools.paintScaleBitmap(winBanner, 240, 248, 79, 38, 3-timer/2.5f, timer/5f, timer*50+5|0xffffff00);
			break;
		}
		// Menu.gg is drawn last, on top of every state.
		Tools.drawBitmap(Menu.gg, 0, 0, -1);
	}
	public void renderJM(int a)
	{
		// a goes into the low byte with all other bits set, so only the low 8 bits carry the fade.
		int color = a|0xffffff00;
		Tools.drawBitmap(statsPanel, 42, 129, color);
		for(int i=0; i<stats.length; i++)
		{
			if(i==2)
			{
				int minutes = stats[2]/60;
				int seconds = stats[2]%60;
				Tools.paintNum(digitImage, 385, 55*i+300, seconds, 2, 0, color);
				Tools.paintNum(digitImage, 345, 55*i+300, minutes, 2, 0, color);
			}else if(i==3)
			{
				Tools.paintNum2(digitImage, 300, 55*i+297, stats[3], 0, color);
			}else if(i==5&&stats[5]==0)
			{
				Tools.drawBitmap(zeroImage, 300, 55*i+296, color);
			}else
			{
				Tools.paintNum1(digitImage, 390, 55*i+298, stats[i], 0, color);
			}
		}
		if(win)
		{
			Tools.drawBitmap(buttonImages[0], 80, 717, color);
			if(timer>0 && selected==0&&state==1)
			{
				// The highlight strength timer*60+15 is 255 at timer 4 and 75 at timer 1, scaled
				// again by the fade a.
				color = (timer*60+15)*a/255|0xffffff00;
				Tools.drawBitmap(host.menu.btn22, 42, 697, color);
				Tools.paintMImage(host.menu.btn22, 120, 697, 78, color);
				
				Tools.drawBitmap(buttonImages[1], 59, 681, color);
				// Restores the plain colour for the images drawn after the highlight.
				color = a|0xffffff00;
			}else
			{
				Tools.drawBitmap(host.menu.btn21, 42, 697, color);
				Tools.paintMImage(host.menu.btn21, 120, 697, 78, color);
			}
			Tools.drawBitmap(buttonImages[2], 306, 717, color);
			if(timer>0 && selected==1&&state==1)
			{
				color = (timer*60+15)*a/255|0xffffff00;
				Tools.drawBitmap(host.menu.btn22, 282, 697, color);
				Tools.paintMImage(host.menu.btn22, 360, 697, 78, color);
				
				Tools.drawBitmap(buttonImages[3], 272, 681, color);
				color = a|0xffffff00;
			}else
			{
				Tools.drawBitmap(host.menu.btn21, 282, 697, color);
				Tools.paintMImage(host.menu.btn21, 360, 697, 78, color);
			}
		}else
		{
			// A loss shows three empty stars and the lose banner, and its right button uses images
			// 4 and 5 instead of 2 and 3.
			Tools.drawBitmap(starEmpty, 176, 150, color);
			Tools.paintScaleBitmap(starEmpty, 120, 240, 64, 64, 0.7f, 0.7f, color);
			Tools.paintScaleBitmap(starEmpty, 360, 240, 64, 64, 0.7f, 0.7f, color);
			Tools.drawBitmap(loseBanner, 161, 130, color);
			Tools.drawBitmap(buttonImages[0], 80, 717, color);
			if(timer>0 && selected==0&&state==1)
			{
				color = (timer*60+15)*a/255|0xffffff00;
				Tools.drawBitmap(host.menu.btn22, 42, 697, color);
				Tools.paintMImage(host.menu.btn22, 120, 697, 78, color);
				
				Tools.drawBitmap(buttonImages[1], 59, 681, color);
				color = a|0xffffff00;
			}else
			{
				Tools.drawBitmap(host.menu.btn21, 42, 697, color);
				Tools.paintMImage(host.menu.btn21, 120, 697, 78, color);
			}
			Tools.drawBitmap(buttonImages[4], 306, 717, color);
			if(timer>0 && selected==1&&state==1)
			{
				color = (timer*60+15)*a/255|0xffffff00;
				Tools.drawBitmap(host.menu.btn22, 282, 697, color);
				Tools.paintMImage(host.menu.btn22, 360, 697, 78, color);
				
				Tools.drawBitmap(buttonImages[5], 272, 681, color);
				color = a|0xffffff00;
			}else
			{
				Tools.drawBitmap(host.menu.btn21, 282, 697, color);
				Tools.paintMImage(host.menu.btn21, 360, 697, 78, color);
			}
		}
		// The slider bars pulse with alpha and are also scaled by a during fades.
		color = alpha*a/255|0xffffff00;
		Tools.drawBitmap(host.menu.slider, 114, 657, color);
		Tools.paintMImage(host.menu.slider, 240, 657, 126, color);
		Tools.paintM2Image(host.menu.slider, 114, 98, 28, color);
		Tools.paintRotateImage(host.menu.slider, 240, 98, 180, 126, 28, color);
	}
	public void upData()
	{
		host.menu.upDataBG();
		alpha+=alphaStep;
		if(alpha>=255)
		{
			alpha = 255;
			// Math.abs sets the direction regardless of the old sign; with step 10 the value goes
			// 255, 245 … 55, then clamps at 50.
			alphaStep = -Math.abs(alphaStep);
		}else if(alpha<=50)
		{
			alpha = 50;
			alphaStep = Math.abs(alphaStep);
		}
		switch(state)
		{
		case 0:
			timer++;
			if(timer>=10)
			{
				timer = 0;
				state = 1;
			}
			break;
		case 1:
			// The timer is above 0 only after touchDown set it to 4; when it runs out, the game is
			// freed and the fade-out starts from 10.
			if(timer>0)
			{
				timer--;
				if(timer<=0)
				{
					host.game.free();
					timer = 10;
					state = 10;
				}
			}
			break;
		case 10:
			// Falls from 10 to 0 in five ticks, giving fade alphas 255, 205, 155 and so on.
			timer-=2;
			if(timer<=0)
			{
				// Left on a win calls ph.reset(score), and left on a loss adds 15. Right on a win
				// increments the level and resets sp. Right on a loss starts a new game and resets
				// qh.
				switch(selected)
				{
				case 0:
					if(win)
					{
						host.ph.reset(Game.score);
						if(MC.isSound) MC.menump.start();
					}else
					{
						host.ph.reset(Game.score, 15);
						if(MC.isSound) MC.menump.start();
					}
					break;
				case 1:
					if(win)
					{
						Game.level++;
						host.sp.reset();
						if(MC.isSound) MC.menump.start();
					}else
					{
						host.game.newGame();
						host.qh.reset();
						if(MC.isSound) MC.menump.start();
					}
					break;
				}
			}
			break;
		case 20:
			timer++;
			if(timer>=10)
			{
				selected = 0;
				timer = 0;
				state = 21;
			}
			break;
		case 21:
			timer++;
			// The reward is re-rolled each tick so it flickers, with bounds 10 and
			// starCount*50+51; for three stars these are 10 and 201.
			stats[3] = Tools.getIntRandom(10, starCount*50+50+1);
			if(timer>=10)
			{
				// Sound 6 plays only when the star just finished is a full one.
				if(selected<starCount) MC.gameSound(6);
				timer = 0;
				selected++;
				// Once index 2 has finished, all three stars are shown and the banner phase
				// begins.
				if(selected>2)
				{
					timer = 0;
					selected = 0;
					state = 22;
				}
			}
			break;
		case 22:
			timer++;
			stats[3] = Tools.getIntRandom(10, starCount*50+50+1);
			if(timer>=5)
			{
				timer = 0;
				selected = 0;
				state = 1;
				// The last rolled reward is added to Game.jbNum once, on leaving state 22, and
				// stays on screen in state 1.
				Game.jbNum += stats[3];
			}
			break;
		}
	}
	public void touchDown(float tx, float ty)
	{
		switch(state)
		{
		case 1:
			// Touches are ignored while the highlight countdown runs; a touch at exactly tx 240
			// selects neither button.
			if(timer==0)
			{
				if(ty>680&&tx<240)
				{
					selected = 0;
					timer = 4;
					MC.gameSound(1);
				}else if(ty>680&&tx>240)
				{
					selected = 1;
					timer = 4;
					MC.gameSound(1);
				}
			}
			break;
		}
	}
	
	
}
