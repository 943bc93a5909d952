/*
 * A boss enemy that descends to a random height, then alternates a rest countdown with a 50-frame
 * downward bullet stream, while two side guns and two swinging arms fire on their own random
 * timers. Each game frame upData advances the main state machine, then applies bobbing, optional
 * roaming, the arm and side-gun cycles and recoil easing, and finally copies hp into Game.boss_hp
 * for display. render reads the same offset and angle fields to draw recoil and arm rotation.
 * isHit is the only place hp drops; at zero it switches to state 20, which plays explosion effects
 * until the boss hides after about 70 frames. Once hp falls to half of Game.boss_max the side
 * panels shrink away over 20 frames and the boss starts roaming the upper screen.
 */
package com.gardavan.fbzjldtx.NPC;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.NZDManager;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class BOSS5 extends NPC {

	Image[] images;
	/**
	 * state 0 is entry, 1 rest, 4 the bullet stream and 20 dying; phase first holds the landing y
	 * chosen in the constructor and is zeroed on the first rest.
	 */
	int state, stateTimer, deathTimer, phase, weaponTimer1, weaponTimer2;
	/**
	 * pendulumOffset is a negative recoil and swingLift a positive one, both eased back by 2 per
	 * frame at the end of upData; swingAngle stays within -20..20 degrees.
	 */
	int pendulumOffset2, pendulumOffset1, swingMode2, swingMode1, swingAngle2,
			swingAngle1, swingTimer1, swingTimer2, swingDir1, swingDir2,
			swingLift2, swingLift1;
	/**
	 * Starts at 20; render scales the side panels by sideCountdown * 0.05, so 20 draws them full
	 * width and 0 hides them.
	 */
	int sideCountdown;
	float timeLeft;
	/**
	 * Spring state for movePY: bobOffset is the total bobbing displacement added to y so far.
	 */
	float bobVelocity, bobOffset;
	final int vSpeed = 6;
	/**
	 * Roaming target and per-frame velocity; moveTimer counts frames of travel or waiting, and
	 * moveMode picks which.
	 */
	float targetX, targetY, velX, velY;
	int moveTimer;
	int moveMode, sweepCount;

	public BOSS5(Image[] is, int level) {
		this.bobVelocity = MC.ran.nextFloat() * 4.0F - 2.0F;
		images = is;
		this.x = 240.0F;
		this.y = -200.0F;
		this.level = level;
		this.state = 0;
		this.stateTimer = 0;
		// Landing y for the entry descent, between 200 and 300.
		this.phase = Tools.getIntRandom(200, 300);
		weaponTimer1 = Tools.getIntRandom(20, 200);
		weaponTimer2 = Tools.getIntRandom(20, 200);
		swingAngle2 = 0;
		swingAngle1 = 0;
		swingMode2 = 0;
		swingMode1 = 0;
		swingLift2 = 0;
		swingLift1 = 0;
		pendulumOffset2 = 0;
		pendulumOffset1 = 0;
		swingTimer1 = Tools.getIntRandom(20, 200);
		swingTimer2 = Tools.getIntRandom(20, 200);
		sideCountdown = 20;
		// Example: level 2 with Game.nd 1 gives 2000 + 1500 + 1000 = 4500 hp.
		this.hp = level * 1000 + 1500 + Game.nd * 1000;
		// Game.boss_max keeps the starting value so upData can detect half health.
		Game.boss_max = Game.boss_hp = (int) this.hp;
		this.visible = true;
	}

	@Override
	public boolean isHit(float ox, float oy, float h, Game gm) {
		boolean collided = false;
		// Overlap test against a 200 by 150 box around the centre; true is returned even when the
		// damage below is skipped.
		if (Math.abs(this.x - ox) < 100.0F && Math.abs(this.y - oy) < 75.0F) {
			// only takes damage once it has moved far enough onto the screen
			if (this.y > 100.0F) {
				this.hp -= h;
				// state < 20 stops later hits on a dying boss from adding score or calling win
				// again.
				if (this.hp <= 0.0F && this.state < 20) {
					Game.score += 500;
					this.deathTimer = 0;
					this.state = 20;
					this.stateTimer = 0;
					gm.player.win();
					Game.boss_max = 0;
					MC.zdTime = 20;
				}
			}
			collided = true;
		}
		return collided;
	}

	@Override
	public void render(Canvas c, Paint p) {
		// Two copies of NPC.by 30 px either side above the body, shaken up to 10 px each frame by
		// the random term.
		Tools.drawBitmap(NPC.by, this.x + 30.0F - 42.0F, this.y
				- 202.0F + MC.ran.nextFloat() * 10.0F, -1);
		Tools.drawBitmap(NPC.by, this.x - 30.0F - 42.0F, this.y
				- 202.0F + MC.ran.nextFloat() * 10.0F, -1);
		// The body is a right half plus a mirrored copy shifted 67 px left.
		Tools.drawBitmap(this.images[0], this.x, this.y - 87.0F, -1);
		Tools.paintMImage(this.images[0], this.x - 67.0F, this.y - 87.0F, -1);
		if (this.sideCountdown > 0) {
			// The left panel uses a negative horizontal scale to mirror the right one.
			Tools.paintScaleBitmap(this.images[1], this.x + 85.0F, this.y, 6.0F,
					46.0F, this.sideCountdown * 0.05F, 1.0F, -1);
			Tools.paintScaleBitmap(this.images[1], this.x - 85.0F, this.y, 6.0F,
					46.0F, -this.sideCountdown * 0.05F, 1.0F, -1);
		}
		// A negative pendulumOffset lifts each side gun, showing the recoil set in upData.
		Tools.drawBitmap(this.images[2], this.x + 50.0F, this.y - 60.0F
				+ this.pendulumOffset1, -1);
		Tools.paintMImage(this.images[2], this.x - 50.0F - 63.0F, this.y
				- 60.0F + this.pendulumOffset2, -1);
		// swingLift is added to the 37 passed after the angle, so the arm is drawn shifted while
		// it recoils.
		Tools.paintRotateImage(this.images[3], this.x + 36.0F, this.y + 36.0F,
				this.swingAngle1, 10.0F, this.swingLift1 + 37, -1);
		Tools.paintRotateImage(this.images[3], this.x - 36.0F, this.y + 36.0F,
				this.swingAngle2, 10.0F, this.swingLift2 + 37, -1.0F, 1.0F, -1);
	}

	@Override
	public void renderYing(Canvas g, Paint p) {
	}

	@Override
	public void upData(Game gm) {
		NZDManager zm = gm.nzm;
		switch (this.state) {
		case 0:
			this.y += 6.0F;
			if (this.y > this.phase) {
				this.y = this.phase;
				this.stateTimer = 20;
				this.state = 1;
			}
			break;
		case 1:
			// Rest countdown; when it ends the next attack is always the state 4 stream, with
			// phase and sweepCount zeroed.
			this.stateTimer--;
			if (this.stateTimer <= 0) {
				this.stateTimer = 0;
				this.state = 4;
				this.phase = 0;
				this.sweepCount = 0;
			}
			break;
		case 3:
			this.stateTimer++;
			if (this.stateTimer >= 2 && this.stateTimer <= 4) {
				zm.createByN(1, this.x, this.y + 60.0F, this.phase * 18 + 180,
						10.0F);
				zm.createByN(1, this.x, this.y + 60.0F, this.phase * 18 + 3
						+ 180, 10.0F);
				zm.createByN(1, this.x, this.y + 60.0F,
						this.phase * 18 - 3 + 180, 10.0F);
			} else if (this.stateTimer >= 5) {
				if (this.sweepCount % 2 == 0) {
					this.phase++;
					if (this.phase >= 5) {
						this.sweepCount++;
					}
				} else {
					this.phase--;
					if (this.phase <= 5) {
						this.sweepCount++;
					}
				}
				if (this.sweepCount >= 3) {
					this.stateTimer = Tools.getIntRandom(100, 150);
					this.state = 1;
				} else {
					this.stateTimer = 0;
				}
			}
			break;
		case 2:
			this.stateTimer++;
			if (this.stateTimer == 3) {
				int angle = this.phase * 36;
				for (int i = 0; i < 12; i++) {
					zm.createByN(
							1,
							(float) (this.x
									+ 70.0F
									- (50 - i * 4)
									* Math.sin((i * 15 + angle) * Math.PI / 180.0)),
							(float) (this.y
									+ 10.0F
									+ (50 - i * 4)
									* Math.cos((i * 15 + angle) * Math.PI / 180.0)),
							angle + 180, 10.0F);
					zm.createByN(
							1,
							(float) (this.x
									+ 70.0F
									- (50 - i * 4)
									* Math.sin((angle - i * 15) * Math.PI / 180.0)),
							(float) (this.y
									+ 10.0F
									+ (50 - i * 4)
									* Math.cos((angle - i * 15) * Math.PI / 180.0)),
							angle + 180, 10.0F);
				}
			} else if (this.stateTimer == 6) {
				int angle = -this.phase * 36;
				for (int i = 0; i < 12; i++) {
					zm.createByN(
							1,
							(float) (this.x
									- 70.0F
									- (50 - i * 4)
									* Math.sin((i * 15 + angle) * Math.PI / 180.0)),
							(float) (this.y
									+ 10.0F
									+ (50 - i * 4)
									* Math.cos((i * 15 + angle) * Math.PI / 180.0)),
							angle + 180, 10.0F);
					zm.createByN(
							1,
							(float) (this.x
									- 70.0F
									- (50 - i * 4)
									* Math.sin((angle - i * 15) * Math.PI / 180.0)),
							(float) (this.y
									+ 10.0F
									+ (50 - i * 4)
									* Math.cos((angle - i * 15) * Math.PI / 180.0)),
							angle + 180, 10.0F);
				}
			} else if (this.stateTimer >= 7) {
				this.phase++;
				if (this.phase > 10) {
					this.stateTimer = Tools.getIntRandom(100, 150);
					this.state = 1;
				} else {
					this.stateTimer = 0;
				}
			}
			break;
		case 4:
			this.stateTimer++;
			// Six type-2 shots per frame at speed 20, a pair at 160 and 200 degrees from the
			// centre muzzle and from each side muzzle; over 50 frames that is 300 bullets.
			zm.createByN(2, this.x, this.y + 90.0F, 160.0F, 20.0F);
			zm.createByN(2, this.x, this.y + 90.0F, 200.0F, 20.0F);
			zm.createByN(2, this.x + 75.0F, this.y + 70.0F, 160.0F, 20.0F);
			zm.createByN(2, this.x + 75.0F, this.y + 70.0F, 200.0F, 20.0F);
			zm.createByN(2, this.x - 75.0F, this.y + 70.0F, 160.0F, 20.0F);
			zm.createByN(2, this.x - 75.0F, this.y + 70.0F, 200.0F, 20.0F);
			if (this.stateTimer >= 50) {
				// Then rest a random 100 to 150 frames.
				this.stateTimer = Tools.getIntRandom(100, 150);
				this.state = 1;
			}
			break;
		case 20:
			this.deathTimer++;
			// Each frame three 50% rolls may each spawn an effect within 100 px across and 60 px
			// up or down of the centre.
			for (int i = 0; i < 3; i++) {
				if (MC.ran.nextFloat() < 0.5) {
					gm.tm.create(Tools.getIntRandom(1, 3),
							this.x + Tools.getIntRandom(-100, 100), this.y
									+ Tools.getIntRandom(-60, 60), 0,
							Tools.getIntRandom(6, 15));
				}
			}
			if (this.deathTimer > 70) {
				this.visible = false;
			}
			break;
		}
		// Bobbing runs only after entry and before death, so the descent lands exactly on its
		// target height.
		if (this.state > 0 && this.state < 20) {
			this.movePY();
		}
		// once below half health the side parts retract and the boss starts roaming
		if (this.sideCountdown > 0) {
			// sideCountdown stays at 20 until hp is at or below half of Game.boss_max, then drops
			// by one each frame.
			if (this.hp <= Game.boss_max / 2) {
				this.sideCountdown--;
			}
		} else if (this.state < 20) {
			switch (this.moveMode) {
			case 0:
				// moveTimer starts at 0, so the first roaming frame picks a target at once.
				this.moveTimer--;
				if (this.moveTimer <= 0) {
					// Example: from (240, 200) to (360, 280), dx 120, dy 80, dist about 144.2,
					// velocity about (4.99, 3.33) and moveTimer 24 + 1 = 25 frames.
					this.targetX = Tools.getIntRandom(120, 360);
					this.targetY = Tools.getIntRandom(150, 300);
					float dx = this.targetX - this.x;
					float dy = this.targetY - this.y;
					float dist = (float) Math.sqrt(dx * dx + dy * dy);
					this.velX = this.vSpeed * dx / dist;
					this.velY = this.vSpeed * dy / dist;
					// Rounding the frame count up means the boss ends up to 6 px past the target;
					// the 25 frames above cover 150 px.
					this.moveTimer = (int) (dist / this.vSpeed) + 1;
					this.moveMode = 1;
				}
				break;
			case 1:
				this.x += this.velX;
				this.y += this.velY;
				this.moveTimer--;
				if (this.moveTimer <= 0) {
					// On arrival, half the time a new target is picked next frame, otherwise the
					// boss waits 50 to 500 frames.
					if (MC.ran.nextFloat() < 0.5) {
						this.moveTimer = 0;
					} else {
						this.moveTimer = Tools.getIntRandom(50, 500);
					}
					this.moveMode = 0;
				}
				break;
			}
		}
		if (this.state > 0 && this.state < 20) {
			// Each arm waits in mode 0, then a 50% roll picks a shot (mode 1) or a 10 to 50 frame
			// swing (mode 2) in a random direction.
			switch (this.swingMode1) {
			case 0:
				this.swingTimer1--;
				if (this.swingTimer1 <= 0) {
					if (MC.ran.nextFloat() < 0.5) {
						this.swingTimer1 = 0;
						this.swingMode1 = 1;
					} else {
						// nextInt() % 2 is 0 for even values and 1 or -1 for odd ones, so the
						// split is still even.
						if (MC.ran.nextInt() % 2 == 0) {
							this.swingDir1 = 1;
						} else {
							this.swingDir1 = -1;
						}
						this.swingTimer1 = Tools.getIntRandom(10, 50);
						this.swingMode1 = 2;
					}
				}
				break;
			case 1:
				this.swingTimer1++;
				// On the fifth frame fire 10 shots 36 degrees apart on a radius-30 ring centred 90
				// px along the arm from its pivot at (x + 36, y + 36), all aimed along the arm;
				// speeds run from 8 (j 0) to 14 (j 9).
				if (this.swingTimer1 == 5) {
					for (int j = 0; j < 10; j++) {
						zm.createByN(
								2,
								(float) (this.x
										+ 36.0F
										- 90.0
										* Math.sin(this.swingAngle1 * Math.PI
												/ 180.0) - 30.0
										* Math.sin((j * 36) * Math.PI / 180.0)),
								(float) (this.y
										+ 36.0F
										+ 90.0
										* Math.cos(this.swingAngle1 * Math.PI
												/ 180.0) + 30.0
										* Math.cos((j * 36) * Math.PI / 180.0)),
								this.swingAngle1 + 180, 8.0F + j / 1.5F);
					}
					// Recoil of 6, cut by 2 per frame and gone after 3 frames.
					this.swingLift1 = 6;
				} else if (this.swingTimer1 >= 10) {
					this.swingTimer1 = Tools.getIntRandom(10, 50);
					this.swingMode1 = 0;
				}
				break;
			case 2:
				this.swingTimer1--;
				this.swingAngle1 += this.swingDir1;
				// Clamping and reversing at the limits lets a long swing rock back and forth.
				if (this.swingAngle1 < -20) {
					this.swingAngle1 = -20;
					this.swingDir1 = Math.abs(this.swingDir1);
				} else if (this.swingAngle1 > 20) {
					this.swingAngle1 = 20;
					this.swingDir1 = -Math.abs(this.swingDir1);
				}
				if (this.swingTimer1 <= 0) {
					this.swingTimer1 = Tools.getIntRandom(10, 50);
					this.swingMode1 = 0;
				}
				break;
			}
			// Same cycle for the left arm, with the ring's x offsets mirrored.
			switch (this.swingMode2) {
			case 0:
				this.swingTimer2--;
				if (this.swingTimer2 <= 0) {
					if (MC.ran.nextFloat() < 0.5) {
						this.swingTimer2 = 0;
						this.swingMode2 = 1;
					} else {
						if (MC.ran.nextInt() % 2 == 0) {
							this.swingDir2 = 1;
						} else {
							this.swingDir2 = -1;
						}
						this.swingTimer2 = Tools.getIntRandom(10, 50);
						this.swingMode2 = 2;
					}
				}
				break;
			case 1:
				this.swingTimer2++;
				if (this.swingTimer2 == 5) {
					for (int j = 0; j < 10; j++) {
						zm.createByN(
								2,
								(float) (this.x
										- 36.0F
										- 90.0
										* Math.sin(this.swingAngle2 * Math.PI
												/ 180.0) + 30.0
										* Math.sin((j * 36) * Math.PI / 180.0)),
								(float) (this.y
										+ 36.0F
										+ 90.0
										* Math.cos(this.swingAngle2 * Math.PI
												/ 180.0) + 30.0
										* Math.cos((j * 36) * Math.PI / 180.0)),
								this.swingAngle2 + 180, 8.0F + j / 1.5F);
					}
					this.swingLift2 = 6;
				} else if (this.swingTimer2 >= 10) {
					this.swingTimer2 = Tools.getIntRandom(10, 50);
					this.swingMode2 = 0;
				}
				break;
			case 2:
				this.swingTimer2--;
				this.swingAngle2 += this.swingDir2;
				if (this.swingAngle2 < -20) {
					this.swingAngle2 = -20;
					this.swingDir2 = Math.abs(this.swingDir2);
				} else if (this.swingAngle2 > 20) {
					this.swingAngle2 = 20;
					this.swingDir2 = -Math.abs(this.swingDir2);
				}
				if (this.swingTimer2 <= 0) {
					this.swingTimer2 = Tools.getIntRandom(10, 50);
					this.swingMode2 = 0;
				}
				break;
			}
			// Side gun cycle: at 4 frames left the gun recoils by -10, at 3, 2 and 1 it fires five
			// mirrored pairs up to 4 degrees off 180, then the timer restarts at 50 to 200.
			this.weaponTimer1--;
			if (this.weaponTimer1 == 4) {
				this.pendulumOffset1 = -10;
			} else {
				if (this.weaponTimer1 < 4 && this.weaponTimer1 > 0) {
					for (int ii = 0; ii < 5; ii++) {
						// Speed is 15 - ii - weaponTimer, e.g. 12 for the centre pair at
						// weaponTimer 3 and 10 for the outer pair at weaponTimer 1.
						zm.createByN(1, this.x + 75.0F + ii * 4,
								this.y + 75.0F, -ii + 180, 15 - ii
										- this.weaponTimer1);
						zm.createByN(1, this.x + 75.0F - ii * 4,
								this.y + 75.0F, ii + 180, 15 - ii
										- this.weaponTimer1);
					}
				} else if (this.weaponTimer1 <= 0) {
					this.weaponTimer1 = Tools.getIntRandom(50, 200);
				}
			}
			this.weaponTimer2--;
			if (this.weaponTimer2 == 4) {
				this.pendulumOffset2 = -10;
			} else {
				if (this.weaponTimer2 < 4 && this.weaponTimer2 > 0) {
					for (int ii = 0; ii < 5; ii++) {
						zm.createByN(1, this.x - 75.0F + ii * 4,
								this.y + 75.0F, -ii + 180, 15 - ii
										- this.weaponTimer2);
						zm.createByN(1, this.x - 75.0F - ii * 4,
								this.y + 75.0F, ii + 180, 15 - ii
										- this.weaponTimer2);
					}
				} else if (this.weaponTimer2 <= 0) {
					this.weaponTimer2 = Tools.getIntRandom(50, 200);
				}
			}
		}
		// Easing runs every frame, even while dying, so recoil set just before death still returns
		// to rest.
		if (this.pendulumOffset1 < 0) {
			this.pendulumOffset1 += 2;
		}
		if (this.pendulumOffset2 < 0) {
			this.pendulumOffset2 += 2;
		}
		if (this.swingLift1 > 0) {
			this.swingLift1 -= 2;
		}
		if (this.swingLift2 > 0) {
			this.swingLift2 -= 2;
		}
		// Copy hp after isHit may have changed it, keeping the shared display value current.
		Game.boss_hp = (int) this.hp;
	}

	// random vertical bobbing pulled back towards the base position
	public void movePY() {
		this.y += this.bobVelocity;
		this.bobOffset += this.bobVelocity;
		// Pulls back toward where bobbing started, with stiffness redrawn each frame between 1/50
		// and 1/25; e.g. bobOffset 10 with divisor 25 cuts the velocity by 0.4.
		this.bobVelocity -= this.bobOffset / Tools.getIntRandom(25, 50);
		// Up to 0.1 of noise either way keeps the bob from settling into a fixed rhythm.
		this.bobVelocity += MC.ran.nextFloat() * 0.2F - 0.1F;
	}
}
