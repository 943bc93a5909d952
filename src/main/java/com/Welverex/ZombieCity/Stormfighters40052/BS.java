/*
 * Plays a timed full-screen strike that uses up one stored item and damages the visible NPCs
 * inside the screen. create starts it, and upData steps through four states: 0 (five ticks of
 * eight sprites closing on the centre), 1 (ten ticks of the sprite growing), 2 (thirty ticks of
 * damage, effects and sound) and 3 (a five-tick fade). renderBG darkens the screen to match. The
 * static visible flag and MC.isZD tell other code that the strike is running.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;
import com.gardavan.fbzjldtx.NPC.NPC;

public class BS {
	/**
	 * Static, so every instance shares it and other code can read it without a reference.
	 */
	public static boolean visible = false;

	Image[] frames = new Image[7];

	int state;
	int timer;
	int frameIndex;
	int angle;

	Game game;

	public BS(Game _game) {
		game = _game;
	}

	public void init() {
		for (int i = 0; i < frames.length; i++)
			frames[i] = ImageUtil.loadImage("game/bs_" + (i + 1) + ".png");
	}

	public void free() {
		for (int i = 0; i < frames.length; i++) {
			ImageUtil.deleteImage(frames[i]);
			frames[i] = null;
		}
	}

	public void reset() {
		visible = false;
		MC.isZD = false;
	}

	public void create() {
		// Spends one unit of QH.buy[3], the stock that Data sets to 3 on a fresh save.
		QH.buy[3]--;

		timer = 0;
		state = 0;
		frameIndex = 0;
		angle = 0;
		visible = true;

	}
	 

	public void renderBG() {
		switch (state) {
		case 0:
		case 3:
			// The overlay alpha is 30*timer: it climbs to 120 while the sprites close in, and it
			// is 150 at timer 5 when state 3 begins.
			WGL.getSingle().drawRect(0, 0, MC.SW, MC.SH, 30 * timer);
			break;
		case 1:
		case 2:
			WGL.getSingle().drawRect(0, 0, MC.SW, MC.SH, 150);
			break;
		}

	}

	public void render() {
		int color = -1;

		switch (state) {
		case 0:
			// Each sprite moves 80 or 56 pixels per tick, so at timer 5 it reaches the centre
			// (240, 400). For example, -160 + 80*5 = 240 and 120 + 56*5 = 400.
			Tools.paintScaleBitmap(frames[Tools.getIntRandom(0, 7)], timer * 80
					- 160, 400, 200, 200, 0.1f, 0.1f, color);
			Tools.paintScaleBitmap(frames[Tools.getIntRandom(0, 7)], 240, 800
					- 80 * timer, 200, 200, 0.1f, 0.1f, color);
			Tools.paintScaleBitmap(frames[Tools.getIntRandom(0, 7)], 640 - 80
					* timer, 400, 200, 200, 0.1f, 0.1f, color);
			Tools.paintScaleBitmap(frames[Tools.getIntRandom(0, 7)], 240,
					0 + 80 * timer, 200, 200, 0.1f, 0.1f, color);

			Tools.paintScaleBitmap(frames[Tools.getIntRandom(0, 7)], -40 + 56
					* timer, 120 + 56 * timer, 200, 200, 0.1f, 0.1f, color);
			Tools.paintScaleBitmap(frames[Tools.getIntRandom(0, 7)], 520 - 56
					* timer, 120 + 56 * timer, 200, 200, 0.1f, 0.1f, color);
			Tools.paintScaleBitmap(frames[Tools.getIntRandom(0, 7)], -40 + 56
					* timer, 680 - 56 * timer, 200, 200, 0.1f, 0.1f, color);
			Tools.paintScaleBitmap(frames[Tools.getIntRandom(0, 7)], 520 - 56
					* timer, 680 - 56 * timer, 200, 200, 0.1f, 0.1f, color);
			break;
		case 1:
			// Scale grows by 0.1 per tick and reaches 1.0 at timer 9.
			Tools.paintScaleBitmap(frames[frameIndex], 240, 400, 200, 200,
					0.1f + timer * 0.1f, 0.1f + timer * 0.1f, color);
			break;
		case 2:
			Tools.paintRotateImage(frames[frameIndex], 240, 400, angle, 200,
					200, color);
			break;

		case 3:
			Tools.paintRotateImage(frames[frameIndex], 240, 400, angle, 200,
					200, 2 - timer * 0.2f, 2 - timer * 0.2f, color);
			break;
		}
	}

	public void upData() {
		// After the closing phase, the frame cycles through all seven images and the sprite turns
		// 2 degrees per tick.
		if (state > 0) {
			frameIndex++;
			if (frameIndex >= 7)
				frameIndex = 0;

			angle += 2;
			if (angle > 360)
				angle -= 360;
		}

		switch (state) {
		case 0:
			timer++;
			if (timer >= 5) {
				timer = 0;
				state = 1;
				// Entering state 1 resets game.nzm and raises MC.isZD. States 1 and 2 set it again
				// each tick, and state 3 clears it.
				game.nzm.reset();
				MC.isZD = true;
			}

			break;
		case 1:
			MC.isZD = true;
			timer++;
			if (timer >= 10) {
				timer = 0;
				state = 2;
			}
			break;
		case 2:
			MC.isZD = true;
			timer++;
			NPCManager nm = game.nm;

			// NPC
			for (int i = 0; i < NPCManager.l; i++) {
				if (nm.npc[i].visible == true) {
					NPC n = nm.npc[i];

					// Only NPCs whose centre lies strictly inside the screen take 10 damage per
					// tick, so one NPC can lose up to 300 hp over the 30 ticks of state 2.
					if (n.x > 0 && n.x < MC.SW && n.y > 0 && n.y < MC.SH) {
						n.hp -= 10;
						if (n.hp <= 0) {
							n.dead(game);
						}
					}
				}
			}

			// 补充特效
			for (int i = 0; i < 3; i++) {
				// Spawns three random effects per tick; a coin flip picks effect 50 with a long
				// last argument, or a low-numbered effect with a shorter one.
				float x = Tools.getIntRandom(50, 430);
				float y = Tools.getIntRandom(100, 700);
				if (Tools.getIntRandom(0, 100) < 50) {
					game.tm.create(50, x, y, Tools.getIntRandom(-3, 1),
							Tools.getIntRandom(50, 100));
				} else {
					game.tm.create(Tools.getIntRandom(1, 3), x, y, Tools
							.getIntRandom(-3, 1), Tools.getIntRandom(6, 15));
				}

			}

			if (MC.ran.nextFloat() < 0.5) {
				
				MC.gameSound(0);
			}

			// After thirty damage ticks, timer is set to 5 so that the state 3 countdown mirrors
			// the state 0 ramp.
			if (timer >= 30) {
				timer = 5;
				state = 3;
			}

			break;
		case 3:
			MC.isZD = false;
			timer--;
			// Clearing visible ends the strike. reset also clears it, together with MC.isZD.
			if (timer <= 0) {
				timer = 0;
				visible = false;
			}
			break;
		}
	}

}
