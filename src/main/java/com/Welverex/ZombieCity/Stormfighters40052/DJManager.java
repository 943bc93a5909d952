/*
 * Keeps a fixed-size list of pickups that set or raise the player's Player.hlm and Player.hl.
 * create appends one if there is room. upData advances each pickup and compacts the list by moving
 * the last entry into any finished slot. render draws the first l entries. The twelve images form
 * four groups of three, and Player.id picks the group.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

public class DJManager {
	Image images[] = new Image[12];
	public int l = 0;
	/**
	 * Live entries sit at indices 0..l-1, and the slots after them are null.
	 */
	public DJ dj[];

	public DJManager(int max) {
		dj = new DJ[max];
	}

	public void init() {
		for (int i = 0; i < 4; i++) {

			images[i * 3 + 0] = ImageUtil.loadImage("player/dj" + (i + 1)
					+ "1.png");
			images[i * 3 + 1] = ImageUtil.loadImage("player/dj" + (i + 1)
					+ "2.png");
			images[i * 3 + 2] = ImageUtil.loadImage("player/dj" + (i + 1)
					+ "3.png");
		}

	}

	public void free() {
		for (int i = 0; i < images.length; i++) {
			ImageUtil.deleteImage(images[i]);
			images[i] = null;
		}
	}

	public void reset() {
		for (int i = 0; i < dj.length; i++)
			dj[i] = null;
		l = 0;
	}

	public void render(Canvas g, Paint paint) {
		for (int i = 0; i < l; i++) {
			dj[i].render();
		}
	}

	public void upData(Game game) {
		for (int i = 0; i < l; i++) {
			dj[i].upData(game);
			if (dj[i].visible == false) {
				// Swap-remove: the last entry moves into slot i, and i steps back so that the
				// moved entry still updates this tick.
				dj[i] = dj[l - 1];
				dj[l - 1] = null;
				l--;
				i--;
			}
		}
	}

	public void create(float x, float y) {
		// When the list is full, the new pickup is dropped without notice.
		if (l < dj.length) {
			dj[l] = new DJ(x, y);
			l++;
		}
	}

	class DJ {
		float x, y, ox, oy, radius, speed, angle;
		float velocityX, velocityY;

		final int value = 15;
		int id;
		int idTimer;
		int state;
		int timer;
		boolean visible;

		DJ(float _x, float _y) {
			x = _x;
			y = _y;

			id = Tools.getIntRandom(0, 3);
			idTimer = 0;

			state = 0;
			timer = 600;

			speed = 10;
			// The launch angle lies within 60 degrees either side of straight up; with sin for x
			// and -cos for y, angle 0 gives velocity (0, -10).
			angle = Tools.getIntRandom(-60, 60) * 3.1415F / 180;
			velocityX = (float) (speed * Math.sin(angle));
			velocityY = (float) (-speed * Math.cos(angle));

			visible = true;
		}

		void render() {
			// Player.id picks the group and id picks the frame within it: Player.id 2 with id 1
			// uses image 4.
			Tools.drawBitmap(images[Player.id * 3 - 3 + id], x - 27, y - 27, -1);
		}

		void upData(Game game) {
			idTimer++;
			// The pickup's kind cycles 0, 1, 2, changing every 80 ticks.
			if (idTimer >= 80) {
				id++;
				idTimer = 0;
				if (id > 2)
					id = 0;
			}

			switch (state) {
			case 0:
				timer--;
				x += velocityX;
				y += velocityY;

				// For its 600-tick lifetime it bounces off the screen edges. After that it drifts
				// on and is dropped once it passes the fixed bounds by 100 pixels.
				if (timer > 0) {
					if (x < 0)
						velocityX = Math.abs(velocityX);
					else if (x > MC.SW)
						velocityX = -Math.abs(velocityX);

					if (y < 0)
						velocityY = Math.abs(velocityY);
					else if (y > MC.SH)
						velocityY = -Math.abs(velocityY);
				}
				if (x < -100 || x > 600 || y < -100 || y > 900)
					visible = false;
				break;

			case 10:
				// Homing: atan2 of (dx, -dy), fed back through sin and -cos, aims the velocity
				// straight at the player on every tick.
				angle = (float) Math.atan2(Player.x - x, y - Player.y);
				velocityX = (float) (speed * Math.sin(angle));
				velocityY = (float) (-speed * Math.cos(angle));
				x += velocityX;
				y += velocityY;
				break;
			}

			// Squared distances avoid a square root: within 20 pixels the pickup is collected, and
			// within 80 it starts homing at speed 25.
			if ((x - Player.x) * (x - Player.x) + (y - Player.y)
					* (y - Player.y) < 400) {
				// A pickup of the held kind raises Player.hl, capped at 2. A different kind
				// switches Player.hlm and leaves hl unchanged.
				if (id == Player.hlm) {
					Player.hl++;
					if (Player.hl > 2)
						Player.hl = 2;
				} else {
					Player.hlm = id;
				}
				visible = false;
								
				MC.gameSound(2);
				return;
			} else if ((x - Player.x) * (x - Player.x) + (y - Player.y)
					* (y - Player.y) < 6400) {
				state = 10;
				speed = 25;
			}
		}
	}

}
