/*
 * Shows a one-step highlight over another screen. reset() places a rotating ring and a bouncing
 * pointer at one of five fixed spots, applies that step's grant and makes canvas 5 current.
 * render() draws the target canvas underneath, dims it and draws the highlighted item. Mode 0
 * fades in over 5 ticks and mode 1 waits for a tap inside the highlighted zone. Mode 10 then fades
 * out, increments Data.jx, restores the target canvas and replays the saved tap to its screen.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;

public class JX 
{
	int mode, timer, id, targetCanvas, tid;

	float x, y, scaleX, scaleY, offsetY, velocityY;
	float angle, tapX, tapY;
	
	Image image;
	MC mc;
	
	public JX(MC _mc)
	{
		mc = _mc;
	}
	public void init()
	{
		image = ImageUtil.loadImage("ui/jx_sz.png");
	}
	public void free()
	{
		ImageUtil.deleteImage(image);
		image = null;
	}
	/**
	 * Each call grants again: ids 0 and 1 add 500 coins, id 3 adds one to QH.buy[3], and id 4 sets
	 * mc.game.s_t to 800.
	 */
	public void reset(int _id, int _to)
	{
		id= _id;
		targetCanvas = _to;
		mode= 0;
		timer = 0;
		
		switch (id) {
		case 0:
			x = 365;
			y = 220;
			scaleX = 0.6f;
			scaleY = 0.6f;
			Game.jbNum += 500;
			break;
		case 1:
			x = 365;
			y = 460;
			scaleX = 0.6f;
			scaleY = 0.6f;
			Game.jbNum += 500;
			break;
		case 2:
			x = 240;
			y = 660;
			scaleX = 1;
			scaleY = 1;
			break;
		case 3:
			// Seting.isYou puts the spot 178 px right of centre; otherwise it goes 178 px left.
			if (Seting.isYou) {
				x = 240 + 178;
				y = 691;
			}
			else {
				x = 240 - 178;
				y = 691;
			}
			scaleX =1;
			scaleY =1;
			QH.buy[3]++;
			break;
		case 4:
			if (Seting.isYou) {
				x = 240+178;
				y = 585;
			}
			else {
				x = 240-178;
				y = 585;
			}
			scaleX =1;
			scaleY =1;
			mc.game.s_t = 800;
			break;
		}
		offsetY = 0;
		velocityY = -5;
		mc.canvasIndex = 5;
	}
	public void render()
	{
		mc.paint(null, targetCanvas);
		switch (mode) {
		case 0:
		case 10:
			// The mode 0 timer runs 0 to 5 and the mode 10 timer runs 5 to 0, so dimming reaches
			// 150 and content alpha reaches 250.
			WGL.getSingle().drawRect(0, 0, MC.SW, MC.SH, 0x0 + 30 * timer);
			renderJM(0x0 + 50 * timer);
			break;
		case 1:
			WGL.getSingle().drawRect(0, 0, MC.SW, MC.SH, 0x0 + 150);
			renderJM(255);
			break;
		}
	}
	public void renderJM(int alpha)
	{
		int color = 0xffffff00 |alpha;
		switch (id) {
		case 0:
			Tools.drawBitmap(mc.qh.itemIcons[1], 60, 175, color);
			Tools.drawBitmap(mc.qh.arrowImage, 389, 212, color);
			Tools.paintNum(mc.qh.numberFont, 410, 213, mc.qh.max[1], 1, 0, color);
			Tools.paintNum(mc.qh.numberFont, 410 - 23, 213, QH.buy[1], 1, 0, color);
			break;
		case 1:
			Tools.drawBitmap(mc.qh.itemIcons[4], 60, 430, color);
			Tools.drawBitmap(mc.qh.arrowImage, 389, 467, color);
			Tools.paintNum(mc.qh.numberFont, 410, 468, mc.qh.max[4], 1, 0, color);
			Tools.paintNum(mc.qh.numberFont, 410 - 23, 468, QH.buy[4], 1, 0, color);
			break;
		case 2:
			Tools.drawBitmap(mc.qh.labelImages[1], 140 + 40, 616 + 29, color);
			break;
		case 3:
			if (Seting.isYou)
			{
				// Ids 3 and 4 draw at full opacity whatever the alpha, shifted 356 px left when
				// Seting.isYou is false.
				Tools.drawBitmap(mc.game.uibs1, 355 + 12, 595 + 15, 0xffffffff);
				Tools.paintNum(mc.game.numberFont, 407 + 60, 673 + 17, QH.buy[3], 1, 0, 0xffffffff);
			}
			else
			{
				Tools.drawBitmap(mc.game.uibs1, 355 - 356 + 12, 595 + 15, 0xffffffff);
				Tools.paintNum(mc.game.numberFont, 407 - 356 + 60, 673 + 17, QH.buy[3], 1, 0, 0xffffffff);
			}
			
			break;
		
		case 4:
			if (Seting.isYou)
			{
				Tools.drawBitmap(mc.game.uis2, 300 + 18, 445 + 20, 0xffffffff);
			}
			else
			{
				Tools.drawBitmap(mc.game.uis2, 300 - 356 + 18, 445 + 20, 0xffffffff);
			}
			break;
		}
		Tools.paintRotateImage(Game.quan, x, y, angle, 106, 105, scaleX, scaleY, color);
		switch (id) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			Tools.drawBitmap(image, x - 20, y - 130 + offsetY, color);
			break;
		}
	}
	public void upData()
	{
		switch (mode) {
		case 0:
			timer++;
			if (timer >= 5) {
				timer = 0;
				mode = 1;
			}
			break;
		case 1:
			angle += 2;
			if (angle > 360)
				angle -= 360;
			// Bounce: velocity -5 rising by 1 lifts the pointer to 15 px up and back to 0; the
			// next positive offset resets it, about every 12 ticks.
			offsetY += velocityY;
			velocityY += 1;
			if (offsetY > 0)
			{
				offsetY = 0;
				velocityY = -5;
			}
			break;
		case 10:
			timer--;
			if (timer <= 0) {
				Data.jx++;
				mc.canvasIndex = (byte)targetCanvas;
				switch (id) {
				case 0:
				case 1:
				case 2:
					// Replays the saved tap on the restored screen, so the highlighted control
					// acts as if tapped directly.
					mc.qh.touchDown(tapX, tapY);
					break;
				case 3:
				case 4:
					mc.game.touchDown(tapX, tapY);
					break;
				}
			}
			break;
		}
	}
	public void touchDown(float tx, float ty)
	{
		if (mode == 1) {
			switch (id) {
			case 0:
				if (tx > 60 && tx < 420 && ty > 140 + 30 && ty < 260 - 30) {
					tapX = tx;
					tapY = ty;
					timer = 5;
					mode = 10;
				}
				break;
			case 1:
				if (tx > 60 && tx < 420 && ty > 375 + 30 && ty < 495 - 30) {
					tapX = tx;
					tapY = ty;
					timer = 5;
					mode = 10;
				}
				break;
			case 2:
				if (ty > 570+30 && ty < 717-27 && tx >60+30&&tx<360+30) {
					tapX = tx;
					tapY = ty;
					timer = 5;
					mode = 10;
				}
				break;
			case 3:
				// The zone mirrors with Seting.isYou: right of x 360, or left of MC.SW - 360.
				if ( (Seting.isYou && tx > 360
					&& ty > 635 && ty < 745)
					|| (!Seting.isYou && tx < MC.SW-360
						&& ty > 635 && ty < 745)) {
					tapX = tx;
					tapY = ty;
					timer = 5;
					mode = 10;
				}
				break;
			case 4:
				if ( (Seting.isYou && tx > 360
					&& ty > 530 && ty < 640)
					|| (!Seting.isYou && tx < MC.SW-360
						&& ty > 530 && ty < 640)) {
					tapX = tx;
					tapY = ty;
					timer = 5;
					mode = 10;
				}
				break;
			}
		}
	}
}
