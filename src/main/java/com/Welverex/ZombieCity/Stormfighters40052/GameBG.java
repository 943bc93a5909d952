/*
 * Draws and scrolls the level backdrop: a looping background image, four decoration sprites that
 * move down at `scrollStep`, and clouds that fall at their own speeds. `init` picks the level,
 * loads the images, creates the clouds and places the decorations, so it must run before `render`
 * or `upData`. During the `t` frames after `reset`, `upData` scrolls faster. `minY` tracks the top
 * edge of the decorations, so that each respawned one is stacked above the others.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

public class GameBG {
	/**
	 * A decoration image at x 0, or mirrored against the right edge when `flipped` is set, that
	 * moves down with the background.
	 */
	class Decor {
		int imageId;
		float y;
		boolean flipped;

		void render() {
			if (!flipped) {
				Tools.drawBitmap(decorImages[imageId], 0f, y, -1);
			} else {
				Tools.paintMImage(decorImages[imageId], MC.SW
								- decorImages[imageId].size.width, y, -1);
			}
		}

		void reset(int _id) {
			imageId = _id;
			// For levels 1 to 7 this overrides `_id` with an image chosen for the level. For any
			// other level, `_id` is kept.
			switch (level) {
			case 1:
				imageId = Math.abs(MC.ran.nextInt() % 2);
				break;
			case 2:
				imageId = Math.abs(MC.ran.nextInt() % 2) + 2;
				break;
			case 3:
				imageId = Math.abs(MC.ran.nextInt() % 2) + 4;
				break;
			case 4:
				imageId = 3;
				break;
			case 5:
				imageId = Math.abs(MC.ran.nextInt() % 2) + 6;
				break;
			case 6:
				imageId = 8;
				break;
			case 7:
				int t = Tools.getIntRandom(0, 100);
				if (t < 25) {
					imageId = 1;
				} else if (t < 50) {
					imageId = 3;
				} else if (t < 75) {
					imageId = 5;
				} else {
					imageId = 7;
				}
				break;
			}
			// Places the decoration 10 to 600 px above the current top, minus its own height. For
			// example, `minY` 0, random 0.5 and height 100 give y = -395.
			y = minY - MC.ran.nextFloat() * 590f - 10
					- decorImages[imageId].size.height;
			if (y < minY) {
				minY = y;
			}
			if (MC.ran.nextFloat() < 0.5) {
				flipped = true;
			} else {
				flipped = false;
			}
		}

		void updata() {
			y += scrollStep;
		}
	}

	int level;

	Image background;

	Image[] cloudImages;
	Image[] decorImages = new Image[9];
	Decor[] decors = new Decor[4];
	/**
	 * Smallest decoration y. It moves down with `scrollStep` in `upData`, and each `Decor.reset`
	 * lowers it to the new decoration's y.
	 */
	float minY = 0f;
	Cloud[] clouds;

	int scrollSpeed;
	int scrollStep;
	int loopHeight;
	int scrollY;

	public GameBG() {

		for (int i = 0; i < decors.length; i++) {
			decors[i] = new Decor();
		}
	}

	public static int yx = -80, yy = 80;

	// 读取图片
	public void init(Resources res, int _level) {
		level = _level;
		// Level 8 is replaced by a random level.
		if (level == 8) {
			level = Tools.getIntRandom(1, 8);
		}

		background = ImageUtil.loadImage("game/bg0" + level + "_1" + ".jpg");

		cloudImages = new Image[4];

		cloudImages[0] = ImageUtil.loadImage("bg01_2.png");
		cloudImages[1] = ImageUtil.loadImage("bg01_3.png");
		cloudImages[2] = ImageUtil.loadImage("bg01_4.png");
		cloudImages[3] = ImageUtil.loadImage("bg01_5.png");

		for (int i = 0; i < decorImages.length; i++) {
			decorImages[i] = ImageUtil.loadImage("game" + "/bg_dj_" + (i + 1) + ".png");
		}

		clouds = new Cloud[5];

		// Must come after `cloudImages` is filled, because `Cloud.reset` reads it. Starting y
		// values are spread across -800 to 800.
		for (int i = 0; i < clouds.length; i++) {
			clouds[i] = new Cloud(MC.ran.nextFloat() * 1600f - 800);
		}

		// Starting from the screen height lets the first decorations appear on screen rather than
		// only above it.
		minY = MC.SH;
		for (int i = 0; i < decors.length; i++) {
			decors[i].reset(Math.abs(MC.ran.nextInt() % 2));
		}

		scrollSpeed = 2;
		scrollStep = 4;
		loopHeight = 800;
		scrollY = 0;
		t = 100;
	}

	// 释放
	public void free() {
		ImageUtil.deleteImage(background);

		background = null;

		if (cloudImages != null) {
			for (int i = 0; i < cloudImages.length; i++) {
				ImageUtil.deleteImage(cloudImages[i]);
				cloudImages[i] = null;
			}
		}
		cloudImages = null;

		for (int i = 0; i < decorImages.length; i++) {
			ImageUtil.deleteImage(decorImages[i]);
			decorImages[i] = null;
		}
		if (clouds != null) {
			for (int i = 0; i < clouds.length; i++) {
				clouds[i] = null;
			}
		}
		clouds = null;
	}

	// 重置
	public void reset() {
		scrollY = 0;
		t = 100;
	}

	/**
	 * Static counter for the fast-scroll phase: 100 frames after `init` or `reset`.
	 */
	public static int t;

	// 渲染
	public void render() {
		switch (1) {
		case 1:
			Tools.drawBitmap(background, 0, scrollY, -1);
			break;
		}

		for (int i = 0; i < decors.length; i++) {
			decors[i].render();
		}
	}

	public void renderYun(Canvas g, Paint paint) {
		if (clouds != null) {
			for (int i = 0; i < clouds.length; i++) {
				clouds[i].render(g, paint);
			}
		}
	}

	// 更新数据
	public void upData() {
		// Background moves 6 px per frame, or 10 while `t` > 0. Decorations move 12 px per frame,
		// or 20 while `t` > 0.
		scrollY += scrollSpeed * 3;

		scrollStep = 12;

		if (t > 0) {
			scrollStep = 20;
			t--;
			scrollY += scrollSpeed * 2;
		}

		// Keeps `scrollY` in [-800, 0). For example, -4 + 6 = 2 becomes -798.
		if (scrollY >= 0) {
			scrollY -= loopHeight;
		}

		if (clouds != null) {
			for (int i = 0; i < clouds.length; i++) {
				clouds[i].upData();
			}
		}

		minY += scrollStep;
		for (int i = 0; i < decors.length; i++) {
			decors[i].updata();
			if (decors[i].y > MC.SH) {
				// When a decoration falls off the bottom, `minY` is clamped to 0 or less, so the
				// new decoration always starts above the screen.
				if (minY > 0) {
					minY = 0;
				}
				decors[i].reset(Math.abs(MC.ran.nextInt() % 2));
			}
		}
	}

	class Cloud {
		float x, y;
		float speed;
		int imageId;

		int halfWidth, halfHeight;

		/**
		 * `reset` picks x, speed and image, and the given y then replaces its random height.
		 */
		Cloud(float _y) {
			reset();
			y = _y;
		}

		void reset() {
			x = MC.ran.nextFloat() * MC.SW;
			// Respawns 200 to 1000 px above the screen top, falling at 4 to 30 px per frame.
			y = -MC.ran.nextFloat() * 800 - 200f;
			speed = MC.ran.nextFloat() * 26 + 4;

			imageId = Math
					.abs(MC.ran.nextInt() % cloudImages.length);

			halfWidth = (int) (cloudImages[imageId].size.width / 2f);
			halfHeight = (int) (cloudImages[imageId].size.height / 2f);
		}

		void render(Canvas g, Paint paint) {
			// Skipped while the cloud's center is at or above its negative half-height, which
			// means it lies entirely above the screen.
			if(y > -halfHeight)Tools.drawBitmap(cloudImages[imageId], x - halfWidth, y - halfHeight, -1);
		}

		void upData() {
			y += speed;
			// Respawns once the top edge passes below the screen.
			if (y > halfHeight + MC.SH) {
				reset();
			}
		}
	}
}
