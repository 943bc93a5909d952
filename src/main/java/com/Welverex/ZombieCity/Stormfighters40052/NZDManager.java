/*
 * Holds the pool of enemy projectiles, packed at indices 0 to count-1. The create variants turn an
 * angle or a target into a velocity and append a projectile, but only while BS.visible is false.
 * upData moves each one, hides those that hit the player and compacts the pool, and bs() empties
 * it at once.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.gardavan.fbzjldtx.ZD.PZD;
import com.gardavan.fbzjldtx.ZD.PZD1;
import com.gardavan.fbzjldtx.ZD.PZD2;

public class NZDManager {
	PZD[]	projectiles;
	Image[]			images		= new Image[3];
	Image[][]			groupImages	= new Image[2][];
	Game		game;
	int							count;

	public NZDManager(int max, Game game) {
		this.game = game;
		projectiles = new PZD[max];

	}

	public void init(Resources res) {
		images[0] = ImageUtil.loadImage("game/nzd1.png");
		images[1] = ImageUtil.loadImage("game/nzd2.png");
		images[2] = ImageUtil.loadImage("game/nzd3.png");
		groupImages[0] = new Image[2];
		groupImages[0][0] = ImageUtil.loadImage("game/nzd11.png");
		groupImages[0][1] = ImageUtil.loadImage("game/nzd12.png");
		
		groupImages[1] = new Image[2];
		groupImages[1][0] = ImageUtil.loadImage("game/nzd21.png");
		groupImages[1][1] = ImageUtil.loadImage("game/nzd22.png");

	}

	public void free() {
		for (int i = 0; i < images.length; i++) {
			ImageUtil.deleteImage(images[i]);
			images[i] = null;
		}
		for (int i = 0; i < groupImages.length; i++) {
			if (groupImages[i] != null) {
				for (int j = 0; j < groupImages[i].length; j++) {
					ImageUtil.deleteImage(groupImages[i][j]);
					groupImages[i][j] = null;
				}

			}
			groupImages[i] = null;
		}
	}

	public void reset() {

		for (int i = 0; i < projectiles.length; i++) {
			projectiles[i] = null;
		}
		count = 0;
	}

	/**
	 * g and p are unused; each projectile draws itself through its own no-argument render.
	 */
	public void render(Canvas g, Paint p) {
		for (int i = 0; i < count; i++) {
			projectiles[i].render();
		}
	}

	public void upData(Game game) {

		for (int i = 0; i < count; i++) {
			projectiles[i].updata(game);
			// A hit only marks the projectile invisible; the swap removal below drops it in this
			// same pass.
			if (game.player.isHit(projectiles[i].x, projectiles[i].y)) {
				projectiles[i].visible = false;
			}
			if (projectiles[i] != null) {
				if (!projectiles[i].visible) {
					projectiles[i] = projectiles[count - 1];
					projectiles[count - 1] = null;
					count--;
					i--;
				}
			}

		}
	}

	public void create(int id, float x, float y, float vx, float vy, float n) {

		// While BS.visible is true nothing is created.
		if (!BS.visible) {
			if (count < projectiles.length) {

				switch (id) {
				case 1:
					projectiles[count] = new PZD1(groupImages[1], x, y, vx, vy, 0);
					break;
				case 2:
					projectiles[count] = new PZD2(images[0], x, y, vx, vy, n, 0);
					break;

				}

				count++;
			}

		}
	}

	/**
	 * n is in degrees from straight up: n = 0 gives vx = 0 and vy = -speed, n = 90 gives vx =
	 * speed and vy about 0.
	 */
	public void createByN(int id, float x, float y, float n, float speed) {
		float jiao; // 子弹飞出的角度的弧度值
		float vx;
		float vy;
		jiao = (float) (n * Math.PI / 180.0);
		vx = (float) (speed * Math.sin(jiao));
		vy = (float) (-speed * Math.cos(jiao));

		create(id, x, y, vx, vy,n);
	}

	public void createToPlayer(int id, float x, float y, float sudu,
			float n) {
		float jiao; // 子弹飞出的角度的弧度值
		float tn;
		float vx;
		float vy;
		// atan2 of the x offset and the reversed y offset gives the angle to the player from
		// straight up; with the player 100 below (Player.y = y + 100) it is pi, so tn = 180
		// degrees, vx about 0 and vy = +sudu. The offset n is added in degrees before converting
		// back.
		tn = (float) Math.atan2(Player.x - x, y - Player.y);
		tn = (tn * 180.0f) / 3.1415f;
		tn += n;
		jiao = tn * 3.1415f / 180.0f;

		vx = (float) (sudu * Math.sin(jiao));
		vy = (float) (-sudu * Math.cos(jiao));
		create(id, x, y, vx, vy, tn);
	}

	/**
	 * Empties the pool: i stays 0, so each pass copies the last entry into slot 0 and nulls the
	 * last slot, ending with count 0 and every used slot null.
	 */
	public void bs() {
		int i = 0;
		while (count > 0) {
			projectiles[i] = projectiles[count - 1];
			projectiles[count - 1] = null;
			count--;
			i--;
			i++;
		}

	}

}
