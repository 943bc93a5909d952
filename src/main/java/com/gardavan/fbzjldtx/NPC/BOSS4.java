/*
 * A boss that drops to a random resting height, swings its cannons into place and then loops
 * between an idle countdown and four moves picked at random: a back-and-forth sweep, rings aimed
 * at the player, a sideways strafe, and a dive that falls off the bottom and restarts the entry
 * from the top. Two side launchers fire on their own random timers during phases 2 to 5 and kick
 * back when they fire. hp scales with level and Game.nd and is copied to Game.boss_hp after each
 * update. The first hit that drops hp to zero or below starts phase 10, which spawns effects for
 * 70 frames and then hides the boss.
 */
package com.gardavan.fbzjldtx.NPC;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.NZDManager;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class BOSS4 extends NPC {
	int timer;
	Image[] images;
	
	/**
	 * size 10 gives a hit radius of 10 * 12 = 120 px, since 10 * 10 * 144 = 120 squared.
	 */
	final int size=10;
	float tailLength, swayOffset, swayVelocity = MC.ran.nextFloat() * 4.0F - 2.0F;
	float moveX, speed, velocityX, velocityY;
	int phase;
	
	public BOSS4(Image[] _images, int _level) {
		images = _images;
		x = 240;
		y = -200;
		level = _level;
		phase = 0;
		timer = 0;
		cannonAngle = 75;
		leftPush = 0;
		rightPush = 0;
		// homeY sets the resting height: the descent stops 100 px above it.
		homeY = Tools.getIntRandom(200, 300);
		rightTimer = Tools.getIntRandom(50, 250);
		leftTimer = Tools.getIntRandom(50, 250);
		// For example, level 1 with Game.nd 0 gives 800 + 1500 = 2300 hp.
		hp = level * 800 + 1500 + Game.nd * 1000;
		Game.boss_hp = Game.boss_max = (int) hp;
		visible = true;
	}
	// circular hitbox; damage only counts once the boss is on screen
	@Override
	public boolean isHit(float zx, float zy, float h, Game game) {
		if ((x - zx) * (x - zx) + (y - zy) * (y - zy) < size * size * 144) {
			// While the boss is at or above y=150, such as during its entry and when it reappears
			// after a dive, hits are still absorbed and return true but do no damage.
			if (y > 150) {
				hp -= h;
				if (hp <= 0 && phase < 10) {
					Game.score += 500;
					frameCount = 0;
					phase = 10;
					timer = 0;
					game.player.win();
					Game.boss_max = 0;
					MC.zdTime = 20;
				}
			}
			return true;
		}
		return false;
	}
	@Override
	public void render(Canvas g, Paint paint) {
		Tools.drawBitmap(NPC.by, x+45-42, y-240+MC.ran.nextFloat()*15, -1);
		Tools.drawBitmap(NPC.by, x-45-42, y-240+MC.ran.nextFloat()*15, -1);
		Tools.drawBitmap(NPC.by, x+125-42, y-165+MC.ran.nextFloat()*10, -1);
		Tools.drawBitmap(NPC.by, x-125-42, y-165+MC.ran.nextFloat()*10, -1);
		
		Tools.drawBitmap(images[0], x, y-124, -1);
		Tools.paintMImage(images[0], x-72, y-124, -1);
		
		Tools.paintRotateImage(images[1], x+125, y, -cannonAngle, 35, 60, -1);
		Tools.paintScaleBitmap(images[1], x-125, y, 35, 60, -1.0F, 1.0F, cannonAngle, -1);
		
		Tools.drawBitmap(images[2], x+40, y-70+rightPush, -1);
		Tools.paintMImage(images[2], x-40-112, y-70+leftPush, -1);
		
	}
	@Override
	public void renderYing(Canvas g, Paint paint) {
	}
	/**
	 * cannonAngle runs between 30 (deployed) and 75 (stowed). leftPush and rightPush are recoil
	 * offsets for the side launchers.
	 */
	int cannonAngle, leftPush, rightPush;
	float homeY;
	int rightTimer, leftTimer;
	/**
	 * attackAngle and attackOffset are reused: phase 3 treats them as a sweep step and a pass
	 * count, while phase 4 treats them as the x and y offsets of the ring centre.
	 */
	int attackAngle, attackOffset;
	int frameCount;
	@Override
	public void upData(Game game) {
		NZDManager zm = game.nzm;
		switch (phase) {
		case 0:
			y += 10;
			if (y >= homeY - 100) {
				speed = 10;
				phase = 1;
			}
			break;
		case 1:
			// Speed falls from 10 by 0.5 per frame, so over 20 frames the boss moves down 105 px
			// more, ending near homeY + 5, while the cannons reach 30 after nine frames.
			y += speed;
			speed -= 0.5F;
			cannonAngle -= 5;
			if (cannonAngle <= 30)
				cannonAngle = 30;
			if (speed <= 0) {
				timer = 20;
				phase = 2;
			}
			break;
		case 2:
			timer--;
			if (timer <= 0) {
				// The split is 30% sweep, 30% rings, 20% strafe and 20% dive; for the strafe, the
				// parity of the roll sets the starting direction.
				int type = Tools.getIntRandom(0, 100);
				if (type < 30) {
					timer = 0;
					phase = 3;
					attackAngle = 0;
					attackOffset = 0;
				}
				else if (type < 60) {
					timer = 0;
					phase = 4;
				}
				else if (type < 80) {
					if (type % 2 == 0)
						speed = 2;
					else
						speed = -2;
					attackAngle = 0;
					attackOffset = 0;
					frameCount = 0;
					timer = Tools.getIntRandom(100, 200);
					phase = 5;
				}
				else {
					timer = 0;
					phase = 6;
				}
			}
			break;
		case 3:
			timer++;
			if (timer >= 2 && timer < 5) {
				// Each step fires three frames (2 to 4) of three bullets 3 degrees apart, starting
				// at a base of 120 degrees and moving 15 degrees per step up to 240.
				zm.createByN(1, x, y+45, attackAngle * 15 - 60 + 180, 13);
				zm.createByN(1, x, y+45, attackAngle * 15 - 60 + 3 + 180, 13);
				zm.createByN(1, x, y+45, attackAngle * 15 - 60 - 3 + 180, 13);
			}
			else if (timer >= 7) {
				// attackOffset counts passes: it goes up on pass 0, down on pass 1 and up on pass
				// 2, and it exceeds 2 after the third pass, which ends the attack.
				if (attackOffset % 2 == 0) {
					attackAngle++;
					if (attackAngle >= 8) {
						attackAngle = 8;
						attackOffset++;
					}
				} else {
					attackAngle--;
					if (attackAngle <= 0) {
						attackAngle = 0;
						attackOffset++;
					}
				}
				if (attackOffset > 2) {
					timer = Tools.getIntRandom(20, 50);
					phase = 2;
				}
				else
					timer = 0;
			}
			break;
		case 4:
			timer++;
			// Frames 5, 15, 25, 35, 45 and 55 each fire a 24-point ring of radius 30 toward the
			// player, centred below, above, right or left of the boss.
			if (timer % 10 == 5 && timer < 60) {
				// A roll outside 0 to 3 matches no case and reuses the previous centre.
				switch (Tools.getIntRandom(0, 4)) {
				case 0:
					attackAngle = 0;
					attackOffset = 45;
					break;
				case 1:
					attackAngle = 0;
					attackOffset = -30;
					break;
				case 2:
					attackAngle = 125;
					attackOffset = 0;
					break;
				case 3:
					attackAngle = -125;
					attackOffset = 0;
					break;
				}
				for (int i=0;i<360; i+=15) {
					zm.createToPlayer(1, (float) (x + attackAngle+ 30 * Math.sin(i * 3.1415 / 180)), (float) (y + attackOffset+ 30 * Math.cos(i * 3.1415 / 180)), 12, 0);
				}
			}
			else if (timer >= 100) {
				timer = Tools.getIntRandom(20, 50);
				phase = 2;
			}
			break;
		case 5:
			x += speed;
			// The strafe bounces between x=140 and x=340, firing five streams on frames 11 to 59
			// of every 100-frame cycle until the 100 to 200 frame timer runs out.
			if (x < 140) {
				speed = Math.abs(speed);
			} else if (x > 340) {
				speed = -Math.abs(speed);
			}
			frameCount++;
			if (frameCount > 10 && frameCount < 60) {
				zm.createByN(2, x, y+125, 180, 18);
				zm.createByN(2, x+40, y+90, 160, 18);
				zm.createByN(2, x-40, y+90, 200, 18);
				zm.createByN(2, x+125, y+55, 160, 18);
				zm.createByN(2, x-125, y+55, 200, 18);				
			}
			else if (frameCount >= 100) {
				frameCount = 0;
			}
			timer--;
			if (timer < 0) {
				timer = Tools.getIntRandom(20, 50);
				phase = 2;
			}
			break;
		case 6:
			cannonAngle += 5;
			timer ++;
			if (cannonAngle >= 75)
				cannonAngle = 75;
			if (timer >= 15) {
				timer = 0;
				speed = 0;
				phase = 7;
			}
			break;
		case 7:
			y += speed;
			// Speed goes 0, 3, 6, 9, 12, so walls first spawn on the fourth frame and then follow
			// the boss at up to 20 px per frame.
			speed += 3;
			if (speed > 20)
				speed = 20;
			if (speed > 10) {
				for (int i=0;i<15;i++) {
					// The inner walls slope up 7 px per 10 px outward from y + 155, and the outer
					// walls start 150 px out at y + 50.
					zm.create(2, x + i*10, y+155 -i*105/15, 0, speed, 0);
					zm.create(2, x - i*10, y+155 -i*105/15, 0, speed, 0);
				}
				for (int i=0;i<10;i++) {
					zm.create(2, x + 150+i*5, y+50 -i*12, 0, speed, 0);
					zm.create(2, x - 150 - i*5, y+50 -i*12, 0, speed, 0);
				}
			}
			// Below y=1000 the dive ends: the boss returns to the entry position with a new homeY
			// and runs the descent again, with no damage taken until it is below y=150.
			if (y > 1000) {
				x = 240;
				y = -200;
				homeY = Tools.getIntRandom(150, 300);
				timer = 0;
				phase = 0;
			}
			break;
		case 10:
			frameCount ++;
			for (int i = 0; i < 3; i++) {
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
		if (phase > 0 && phase < 10)
			movePY();
		// A launcher push of -10 recovers 2 per frame, returning to rest in five frames.
		if (rightPush < 0) {
			rightPush += 2;
			if (rightPush >= 0)
				rightPush = 0;
		}
		if (leftPush < 0) {
			leftPush += 2;
			if (leftPush >= 0)
				leftPush = 0;
		}
		// The launchers stay silent during entry, the dive and death; each burst fires 5 streams
		// at 4 speeds (10 to 13), 20 bullets per side.
		if (phase > 1 && phase < 6) {
			rightTimer -- ;
			if (rightTimer <= 0) {
				rightPush = -10;
				for (int i=0;i<4; i++) {
					zm.createByN(2, x+95, y+60, 180, i+10);
					zm.createByN(2, x+80, y+58, 185, i+10);
					zm.createByN(2, x+110, y+58, 175, i+10);
					zm.createByN(2, x+65, y+56, 190, i+10);
					zm.createByN(2, x+125, y+56, 170, i+10);
				}
				rightTimer = Tools.getIntRandom(50, 250);
			}
			leftTimer -- ;
			if (leftTimer <= 0) {
				leftPush = -10;
				for (int i=0;i<4; i++) {
					zm.createByN(2, x-95, y+60, 180, i+10);
					zm.createByN(2, x-80, y+58, 175, i+10);
					zm.createByN(2, x-110, y+58, 185, i+10);
					zm.createByN(2, x-65, y+56, 170, i+10);
					zm.createByN(2, x-125, y+56, 190, i+10);
				}
				leftTimer = Tools.getIntRandom(50, 250);
			}
		}
		Game.boss_hp = (int) hp;
	}
	// spring-like vertical sway with a little random noise
	public void movePY() {
		y += swayVelocity;
		swayOffset += swayVelocity;
		swayVelocity -= swayOffset / Tools.getIntRandom(25, 50);
		swayVelocity += MC.ran.nextFloat() * 0.2F - 0.1F;
	}
}
