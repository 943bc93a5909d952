/*
 * A boss that drops in from above the screen, settles at y=200 and then loops between an idle
 * countdown and one of three attack patterns picked at random. Four Shooter turrets sit at fixed
 * offsets from the boss and recompute their position from x and y every update, so they follow it
 * as it sways. hp scales with level and Game.nd and is copied into Game.boss_hp after each update.
 * The first hit that drops hp to zero or below switches to phase 10, which spawns effects for 70
 * frames and then hides the boss.
 */
package com.gardavan.fbzjldtx.NPC;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.NZDManager;
import com.Welverex.ZombieCity.Stormfighters40052.Player;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class BOSS3 extends NPC {
	int timer;
	Image[] images;
	
	final int size=8;
	/**
	 * The sway starts with a random velocity in [-2, 2) so each boss bobs differently.
	 */
	float tailLength, swayOffset, swayVelocity = MC.ran.nextFloat() * 4.0F - 2.0F;
	int phase;
	
	public BOSS3(Image[] _images, int _level) {
		images = _images;
		x = 240;
		y = -200;
		level = _level;
		phase = 0;
		timer = 0;
		shooters[0] = new Shooter(58, 65);
		shooters[1] = new Shooter(-58, 65);
		shooters[2] = new Shooter(120, -17);
		shooters[3] = new Shooter(-120, -17);
		// For example, level 1 with Game.nd 0 gives 800 + 1000 = 1800 hp.
		hp = level * 800 + 1000 + Game.nd * 1000;
		Game.boss_hp = Game.boss_max = (int) hp;
		visible = true;
	}
	// piecewise hitbox following the boss silhouette
	@Override
	public boolean isHit(float zx, float zy, float h, Game game) {
		// The hit zone narrows or shifts as the horizontal distance grows, for example |dx| < 40
		// needs |dy| < 100 while 180 to 219 only counts points between y-110 and y; nothing at 220
		// or more hits.
		if (Math.abs(x - zx) < 40 && Math.abs(y - zy) < 100 || Math.abs(x - zx) >= 40 && Math.abs(x - zx) < 70 && Math.abs(y - zy) < 130 || Math.abs(x - zx) >= 70 && Math.abs(x - zx) < 130 && Math.abs(y - zy) < 60 || Math.abs(x - zx) >= 130 && Math.abs(x - zx) < 180 && (zy < y + 30 && zy > y - 80) || Math.abs(x - zx) >= 180 && Math.abs(x - zx) < 220 && (zy < y && zy > y - 110)) {
			hp -= h;
			// The phase < 10 check makes the score, win and zdTime updates run once even if later
			// hits keep hp below zero.
			if (hp <= 0 && phase < 10) {
				Game.score += 500;
				frameCount = 0;
				phase = 10;
				timer = 0;
				game.player.win();
				Game.boss_max = 0;
				MC.zdTime = 20;
			}
			return true;
		}
		return false;
	}
	@Override
	public void render(Canvas g, Paint paint) {
		Tools.drawBitmap(NPC.by, x-42, y-248+MC.ran.nextFloat()*15, -1);
		Tools.drawBitmap(NPC.by, x-42-80+2, y-180+MC.ran.nextFloat()*10, -1);
		Tools.drawBitmap(NPC.by, x-42+80-2, y-180+MC.ran.nextFloat()*10, -1);
		
		Tools.drawBitmap(images[0], x, y-132, -1);
		Tools.paintMImage(images[0], x-196, y-132, -1);
		for (int i = 0; i < shooters.length; i++)
			shooters[i].render();
	}
	@Override
	public void renderYing(Canvas g, Paint paint) {
	}
	int frameCount;
	Shooter shooters[] = new Shooter[4];
	@Override
	public void upData(Game game) {
		NZDManager zm = game.nzm;
		switch (phase) {
		case 0:
			y += 8;
			if (y >= 200) {
				y = 200;
				phase = 1;
			}
			break;
		case 1:
			// timer starts at 0, so the first pass here picks an attack at once.
			timer--;
			if (timer <= 0) {
				// Values below 40 pick the ring attack, 40 to 69 the fan attack, and the rest the
				// side stream attack.
				int type = Tools.getIntRandom(0, 100);
				if (type < 40) {
					timer = 0;
					phase = 2;
				}
				else if (type < 70) {
					timer = 0;
					phase = 3;
				}
				else {
					timer = 0;
					phase = 4;
				}
			}
			break;
		case 2:
			timer++;
			// Frames with remainder 3 or 4 fire until the end, but remainder 2 fires only before
			// frame 60; frame 180 has remainder 0, so the else branch is reached there and ends
			// the attack.
			if ((timer < 60 && timer % 6 == 2) || timer % 6 == 3 || timer % 6 == 4) {
				int angle = timer / 6;
				// For example, timer 8 gives 8 / 6 = 1 and 1 * 36 + 162 = 198, so the angle steps
				// by 36 every six frames.
				angle = angle * 36 + 162;
				int attackOffset = timer % 6 - 2;
				// attackOffset is 0, 1 or 2, giving rings of radius 40, 35 or 30 made of 24 points
				// spaced 15 degrees apart.
				int r = 40 - attackOffset * 5;
				for (int i=0;i<360; i+=15) {
					zm.createByN(1, (float) (x + r * Math.sin(i * 3.1415 / 180)), (float) (y + r * Math.cos(i * 3.1415 / 180)), angle, attackOffset+8);
				}
			}
			else if (timer >= 180) {
				timer = Tools.getIntRandom(30, 80);
				phase = 1;
			}
			break;
		case 3:
			timer++;
			// Three frames out of every ten between 30 and 79 fire, 15 volleys in all, each 8
			// groups of three angles 5 degrees apart covering 105 to 255.
			if (timer >= 30 && timer < 80 && timer % 10 >= 3 && timer % 10 <= 5) {
				int attackOffset = timer % 10 - 3;
				for (int i = 0; i < 8; i++) {
					zm.createByN(1, x, y, i * 20 - 70 + 180, attackOffset+10);
					zm.createByN(1, x, y, i * 20 - 70 + 5 + 180, attackOffset+10);
					zm.createByN(1, x, y, i * 20 - 70 - 5 + 180, attackOffset+10);
				}
			}
			else if (timer >= 200) {
				timer = Tools.getIntRandom(30, 80);
				phase = 1;
			}
			break;
		case 4:
			timer++;
			// Timer values 1 to 79 each fire the same 12 streams from three offset pairs on both
			// sides; the attack ends at 150.
			if (timer < 80) {
				zm.createByN(2, x+110, y+65, 160, 18);
				zm.createByN(2, x+110, y+65, 200, 18);
				zm.createByN(2, x-110, y+65, 160, 18);
				zm.createByN(2, x-110, y+65, 200, 18);
				
				zm.createByN(2, x+150, y+35, 160, 18);
				zm.createByN(2, x+150, y+35, 200, 18);
				zm.createByN(2, x-150, y+35, 160, 18);
				zm.createByN(2, x-150, y+35, 200, 18);
				
				zm.createByN(2, x+200, y+5, 160, 18);
				zm.createByN(2, x+200, y+5, 200, 18);
				zm.createByN(2, x-200, y+5, 160, 18);
				zm.createByN(2, x-200, y+5, 200, 18);
			}
			else if (timer >= 150) {
				timer = Tools.getIntRandom(30, 80);
				phase = 1;
			}
			break;
			case 10:
				frameCount ++;
				for (int i = 0; i < 3; i++) {
					// Two chained 0.5 checks give each spawn a 25% chance, with up to six per
					// frame.
					if (MC.ran.nextFloat()<0.5 && MC.ran.nextFloat()<0.5)
						game.tm.create(Tools.getIntRandom(1, 3), x + Tools.getIntRandom(-200, 200), y + Tools.getIntRandom(-110, 30), 0, Tools.getIntRandom(6, 15));
					if (MC.ran.nextFloat()<0.5 && MC.ran.nextFloat()<0.5)
						game.tm.create(Tools.getIntRandom(1, 3), x + Tools.getIntRandom(-60, 60), y + Tools.getIntRandom(-120, 120), 0, Tools.getIntRandom(6, 15));
				}
				if (frameCount > 70) {
					visible = false;
				}
				break;
		}
		// Turrets stay idle during the descent and update in every later phase.
		if (phase > 0)
			for (int i = 0; i < shooters.length; i++) {
				shooters[i].updata(game);
			}
		// Sway only runs while attacking, so the descent ends exactly at 200 and the death effects
		// stay in place.
		if (phase > 0 && phase < 10)
			movePY();
		Game.boss_hp = (int) hp;
	}
	// spring-like vertical sway with a little random noise
	public void movePY() {
		y += swayVelocity;
		swayOffset += swayVelocity;
		// The accumulated offset pulls the velocity back toward the start height like a spring;
		// for example, an offset of 10 with divisor 25 takes 0.4 off the velocity.
		swayVelocity -= swayOffset / Tools.getIntRandom(25, 50);
		swayVelocity += MC.ran.nextFloat() * 0.2F - 0.1F;
	}
	/**
	 * A turret that waits, rotates one degree per frame toward a target angle, then fires a single
	 * or a spread volley.
	 */
	class Shooter {
		int phase, timer;
		int angle, recoil, targetAngle;
		float offsetX, offsetY, worldX, worldY;
		
		Shooter(float _offsetX, float _offsetY) {
			offsetX = _offsetX;
			offsetY = _offsetY;
			worldX = x + offsetX;
			worldY = y + offsetY;
			// The first shot is delayed 50 to 350 frames so the four turrets fall out of step.
			timer = Tools.getIntRandom(50, 350);
			phase = 0;
			recoil = 0;
		}
		void render() {
			Tools.paintRotateImage(images[1], worldX, worldY, angle, 13, 35 + recoil, -1);
		}
		void updata(Game game) {
			NZDManager zm = game.nzm;
			worldX = x + offsetX;
			worldY = y + offsetY;
			if (recoil < 0) {
				// A recoil of -8 recovers 2 per frame, so the barrel returns in four frames.
				recoil += 2;
				if (recoil >= 0)
					recoil = 0;
			}
			switch (phase) {
			case 0:
				timer--;
				if (timer <= 0) {
					if (MC.ran.nextFloat() < 0.4)
						targetAngle = Tools.getIntRandom(-30, 30);
					else
						targetAngle = (int) (Math.atan2(x - Player.x, Player.y - y) * 180 / Math.PI);
					phase = 1;
				}
				break;
			case 1:
				if (angle < targetAngle)
					angle += 1;
				else if (angle > targetAngle)
					angle -= 1;
				else {
					if (Tools.getIntRandom(0, 100) < 40) {
						timer = 0;
						phase = 2;
					} else {
						timer = 0;
						phase = 3;
					}
				}
				break;
			case 2:
				timer++;
				if (timer >= 5) {
					recoil = -8;
					float jiao = angle * 3.1415F / 180;
					// Three shots start 90 px out along the barrel, with the two outer ones 0.05
					// rad to either side.
					zm.createByN(2, (float) (worldX - 90 * Math.sin(jiao)), (float) (worldY + 90 * Math.cos(jiao)), angle + 180, 15);
					zm.createByN(2, (float) (worldX - 90 * Math.sin(0.05F + jiao)), (float) (worldY + 90 * Math.cos(0.05F + jiao)), angle + 180, 14.5f);
					zm.createByN(2, (float) (worldX - 90 * Math.sin(jiao - 0.05F)), (float) (worldY + 90 * Math.cos(jiao - 0.05F)), angle + 180, 14.5f);
					timer = Tools.getIntRandom(50, 150);
					phase = 0;
				}
				break;
			case 3:
				timer++;
				if (timer == 5) recoil = -8;
				// Frames 5, 6 and 7 each fire three bullets at angle - 30, angle and angle + 30,
				// nine in total.
				if (timer >= 5 && timer < 8) {
					float jiao = angle * 3.1415F / 180;
					for (int i = 0; i < 3; i++) {
						zm.createByN(1, (float) (worldX - 90 * Math.sin(jiao)), (float) (worldY + 90 * Math.cos(jiao)), angle - 30 + i * 30 + 180, 12);
					}
				}
				if (timer >= 8) {
					timer = Tools.getIntRandom(50, 150);
					phase = 0;
				}
				break;
			}
		}
		
	}
}
