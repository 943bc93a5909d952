/*
 * A four-tentacle boss enemy that drops to y 200, then alternates a rest countdown with one of two
 * attacks picked at random: a turning eight-way spiral or a short widening volley from six
 * muzzles. Each frame upData runs the boss state machine and bobbing and, between entry and death,
 * each Tentacle's own aim-and-fire cycle. Tentacles read the boss position through the outer
 * instance and fire from a point 120 px along their current angle. isHit lowers hp and switches to
 * the dying state 20 at zero, after which effects play until the boss hides once past 70 frames.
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

public class BOSS6 extends NPC {

	Image[] images;
	int state, stateTimer, deathTimer;
	float timeLeft;
	float bobVelocity, bobOffset;
	final int vSpeed = 8;
	Tentacle[] tentacles = new Tentacle[4];

	public BOSS6(Image[] is, int level) {
		this.bobVelocity = MC.ran.nextFloat() * 4.0F - 2.0F;
		images = is;
		this.x = 240.0F;
		this.y = -200.0F;
		this.level = level;
		this.state = 0;
		this.stateTimer = 0;
		// An inner pair of tentacles at ±95 px and an outer pair at ±200 px, 15 px higher.
		this.tentacles[0] = new Tentacle(95.0F, 0.0F);
		this.tentacles[1] = new Tentacle(-95.0F, 0.0F);
		this.tentacles[2] = new Tentacle(200.0F, -15.0F);
		this.tentacles[3] = new Tentacle(-200.0F, -15.0F);
		// Example: level 1 with Game.nd 0 gives 1000 + 2000 = 3000 hp.
		this.hp = level * 1000 + 2000 + Game.nd * 1000;
		Game.boss_max = Game.boss_hp = (int) this.hp;
		this.visible = true;
	}

	@Override
	public boolean isHit(float ox, float oy, float h, Game gm) {
		boolean collided = false;
		// hit box is a cross: the tall body plus the wide wings
		if ((Math.abs(this.x - ox) < 70.0F && Math.abs(this.y - oy) < 150.0F)
				|| (Math.abs(this.x - ox) < 240.0F && Math.abs(this.y - oy) < 35.0F)) {
			this.hp -= h;
			// state < 20 stops a dying boss from scoring or winning twice.
			if (this.hp <= 0.0F && this.state < 20) {
				Game.score += 500;
				this.deathTimer = 0;
				this.state = 20;
				this.stateTimer = 0;
				gm.player.win();
				Game.boss_max = 0;
				MC.zdTime = 20;
			}
			collided = true;
		}
		return collided;
	}

	@Override
	public void render(Canvas c, Paint p) {
		// Three NPC.by sprites above the centre and each wing, shaken up to 15 px each frame.
		Tools.drawBitmap(NPC.by, this.x - 42.0F, this.y - 280.0F
				+ MC.ran.nextFloat() * 15.0F, -1);
		Tools.drawBitmap(NPC.by, this.x + 138.0F - 42.0F, this.y
				- 188.0F + MC.ran.nextFloat() * 15.0F, -1);
		Tools.drawBitmap(NPC.by, this.x - 138.0F - 42.0F, this.y
				- 188.0F + MC.ran.nextFloat() * 15.0F, -1);
		// Body is a right half plus a mirrored copy 237 px to the left.
		Tools.drawBitmap(this.images[0], this.x, this.y - 171.0F, -1);
		Tools.paintMImage(this.images[0], this.x - 237.0F, this.y - 171.0F, -1);
		for (int i = 0; i < this.tentacles.length; i++) {
			this.tentacles[i].render();
		}
	}

	@Override
	public void renderYing(Canvas g, Paint p) {
	}

	@Override
	public void upData(Game gm) {
		NZDManager zm = gm.nzm;
		switch (this.state) {
		case 0:
			this.y += 8.0F;
			if (this.y >= 200.0F) {
				this.y = 200.0F;
				this.state = 1;
				this.stateTimer = 20;
			}
			break;
		case 1:
			this.stateTimer--;
			if (this.stateTimer <= 0) {
				// Each rest ends in an even random choice between the volley (state 2) and the
				// spiral (state 3).
				if (MC.ran.nextFloat() < 0.5) {
					this.stateTimer = 0;
					this.state = 2;
				} else {
					this.stateTimer = 0;
					this.state = 3;
				}
			}
			break;
		case 3:
			this.stateTimer++;
			// Frames 1 to 49 fire eight type-2 shots 45 degrees apart, turned one more degree each
			// frame, 392 bullets in all; frames 50 to 59 pause before a 50 to 100 frame rest.
			if (this.stateTimer < 50) {
				for (int i = 0; i < 8; i++) {
					zm.createByN(2, this.x, this.y, i * 45 + this.stateTimer,
							20.0F);
				}
			} else if (this.stateTimer >= 60) {
				this.stateTimer = Tools.getIntRandom(50, 100);
				this.state = 1;
			}
			break;
		case 2:
			this.stateTimer++;
			// Speed is stateTimer + 8 (9 to 17); integer division widens each angle one degree
			// every two frames, e.g. the right inner muzzle aims at 180 at stateTimer 5 and 178 at
			// 9.
			if (this.stateTimer < 10) {
				zm.createByN(1, this.x + 40.0F, this.y + 180.0F,
						2 - this.stateTimer / 2 + 180, this.stateTimer + 8);
				zm.createByN(1, this.x - 40.0F, this.y + 180.0F,
						this.stateTimer / 2 - 2 + 180, this.stateTimer + 8);
				zm.createByN(1, this.x + 90.0F, this.y + 30.0F,
						-8 - this.stateTimer / 2 + 180, this.stateTimer + 8);
				zm.createByN(1, this.x - 90.0F, this.y + 30.0F,
						this.stateTimer / 2 + 8 + 180, this.stateTimer + 8);
				zm.createByN(1, this.x + 220.0F, this.y - 15.0F,
						-18 - this.stateTimer / 2 + 180, this.stateTimer + 8);
				zm.createByN(1, this.x - 220.0F, this.y - 15.0F,
						this.stateTimer / 2 + 18 + 180, this.stateTimer + 8);
			} else if (this.stateTimer >= 20) {
				this.stateTimer = Tools.getIntRandom(50, 100);
				this.state = 1;
			}
			break;
		case 20:
			this.deathTimer++;
			// Same death pattern as the other bosses, spread 80 px up or down.
			for (int i = 0; i < 3; i++) {
				if (MC.ran.nextFloat() < 0.5) {
					gm.tm.create(Tools.getIntRandom(1, 3),
							this.x + Tools.getIntRandom(-100, 100), this.y
									+ Tools.getIntRandom(-80, 80), 0,
							Tools.getIntRandom(6, 15));
				}
			}
			if (this.deathTimer > 70) {
				this.visible = false;
			}
			break;
		}
		if (this.state > 0 && this.state < 20) {
			this.movePY();
		}
		// render draws tentacles at worldX/worldY, which only updata refreshes, so they keep their
		// constructor position until this runs.
		if (this.state > 0 && this.state < 20) {
			for (int i = 0; i < this.tentacles.length; i++) {
				this.tentacles[i].updata(gm);
			}
		}
		Game.boss_hp = (int) this.hp;
	}

	// random vertical bobbing pulled back towards the base position
	public void movePY() {
		this.y += this.bobVelocity;
		this.bobOffset += this.bobVelocity;
		this.bobVelocity -= this.bobOffset / Tools.getIntRandom(25, 50);
		this.bobVelocity += MC.ran.nextFloat() * 0.2F - 0.1F;
	}

	/**
	 * A tentacle waits, turns toward a random or player-aimed angle, then fires a straight burst
	 * or a fan from its tip.
	 */
	class Tentacle {

		/**
		 * angle 0 points the tip straight down (tip at worldY + 120); liftOffset is a negative
		 * recoil eased back by 2 per frame.
		 */
		int angle, targetAngle, stateTimer, state, liftOffset;
		float worldX, worldY, offsetX, offsetY;

		Tentacle(float _x, float _y) {
			this.offsetX = _x;
			this.offsetY = _y;
			this.worldX = BOSS6.this.x + this.offsetX;
			this.worldY = BOSS6.this.y + this.offsetY;
			// A random 50 to 350 frame first delay staggers the tentacles.
			this.stateTimer = Tools.getIntRandom(50, 350);
			this.state = 0;
			this.liftOffset = 0;
		}

		void render() {
			Tools.paintRotateImage(BOSS6.this.images[1], this.worldX,
					this.worldY, this.angle, 13.0F, this.liftOffset + 10, -1);
		}

		void updata(Game gm) {
			NZDManager zm = gm.nzm;
			this.worldX = BOSS6.this.x + this.offsetX;
			this.worldY = BOSS6.this.y + this.offsetY;
			if (this.liftOffset < 0) {
				this.liftOffset += 2;
				if (this.liftOffset >= 0) {
					this.liftOffset = 0;
				}
			}
			switch (this.state) {
			case 0:
				this.stateTimer--;
				if (this.stateTimer <= 0) {
					// either a random angle or aim at the player
					if (MC.ran.nextFloat() < 0.4) {
						this.targetAngle = Tools.getIntRandom(-30, 30);
					} else {
						this.targetAngle = (int) (Math
								.atan2(BOSS6.this.x - Player.x,
										Player.y - BOSS6.this.y) * 180.0 / Math.PI);
					}
					this.state = 1;
				}
				break;
			case 1:
				// One degree per frame, so a 60 degree turn takes 60 frames; the integer target is
				// always reached before the attack roll.
				if (this.angle < this.targetAngle) {
					this.angle++;
				} else if (this.angle > this.targetAngle) {
					this.angle--;
				} else {
					if (Tools.getIntRandom(0, 100) < 40) {
						this.stateTimer = 0;
						this.state = 2;
					} else {
						this.stateTimer = 0;
						this.state = 3;
					}
				}
				break;
			case 2:
				this.stateTimer++;
				// Recoil by -10 and fire five rounds of three type-2 shots at angle and ±10
				// degrees, speeds 10 to 14, then wait 10 to 100 frames.
				if (this.stateTimer >= 5) {
					this.liftOffset = -10;
					float jiao = this.angle * 3.1415F / 180.0F;
					for (int i = 0; i < 5; i++) {
						zm.createByN(2, (float) (this.worldX - 120.0 * Math
								.sin(jiao)), (float) (this.worldY + 120.0 * Math
								.cos(jiao)), this.angle + 180, i + 10);
						zm.createByN(2, (float) (this.worldX - 120.0 * Math
								.sin(jiao)), (float) (this.worldY + 120.0 * Math
								.cos(jiao)), this.angle - 10 + 180, i + 10);
						zm.createByN(2, (float) (this.worldX - 120.0 * Math
								.sin(jiao)), (float) (this.worldY + 120.0 * Math
								.cos(jiao)), this.angle + 10 + 180, i + 10);
					}
					this.stateTimer = Tools.getIntRandom(10, 100);
					this.state = 0;
				}
				break;
			case 3:
				this.stateTimer++;
				if (this.stateTimer == 5) {
					this.liftOffset = -8;
				}
				// Frames 5, 6 and 7 each fire five type-1 shots from -60 to +60 degrees around the
				// tentacle direction, 15 bullets before a 50 to 150 frame wait.
				if (this.stateTimer >= 5) {
					float jiao = this.angle * 3.1415F / 180.0F;
					for (int i = 0; i < 5; i++) {
						zm.createByN(1, (float) (this.worldX - 120.0 * Math
								.sin(jiao)), (float) (this.worldY + 120.0 * Math
								.cos(jiao)), this.angle - 60 + i * 30 + 180,
								12.0F);
					}
				}
				if (this.stateTimer >= 8) {
					this.stateTimer = Tools.getIntRandom(50, 150);
					this.state = 0;
				}
				break;
			}
		}
	}
}
