/*
 * Shows an eight-row score ranking and inserts a new score into it. reset places the score, saves
 * and switches to canvas 35. upData then fades the screen in (m 0), grows the rows one after
 * another (m 1), waits for the button (m 2) and fades out to the menu (m 10); touchDown only acts
 * in m 2.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

public class PH {
	MC mc;

	/**
	 * Each row is {index into zi, score}, kept in descending score order by reset's insertion;
	 * static, so the table is shared.
	 */
	public static int[][] ph = new int[8][2]; // 排位

	int m;
	int t;

	int id; // 新挑战者的位置
	int alp; // 透明度
	int av; // 增长量
	/**
	 * Row heights in pixels, grown in steps of 5 during m 1; renderPH caps the drawn height at 44.
	 */
	byte[] w = new byte[8]; // 排位宽度
	final int y = 235; // 起始高度
	final int h = 52; // 间隔高度
	Image im1, im2, im3, shu, zi[] = new Image[4];
	Image anzi[] = new Image[2];

	int to;
	public PH(MC mc) {
		this.mc = mc;
	}

	public void init(Resources res) {
		im1 = ImageUtil.loadImage("ui/ph_im1.png");
		im2 = ImageUtil.loadImage("ui/ph_im2.png");
		im3 = ImageUtil.loadImage("ui/ph_im3.png");

		shu = ImageUtil.loadImage("shu1.png");
		anzi[0] = ImageUtil.loadImage("sp/sp_zi11.png");
		anzi[1] = ImageUtil.loadImage("sp/sp_zi12.png");

		zi[0] = ImageUtil.loadImage("ui/ph_zi1.png");
		zi[1] = ImageUtil.loadImage("ui/ph_zi2.png");
		zi[2] = ImageUtil.loadImage("ui/ph_zi3.png");
		zi[3] = ImageUtil.loadImage("ui/ph_zi4.png");
	}

	public void free() {
		ImageUtil.deleteImage(im1);
		im1 = null;
		ImageUtil.deleteImage(im2);
		im2 = null;
		ImageUtil.deleteImage(im3);
		im3 = null;
		ImageUtil.deleteImage(shu);
		shu = null;
		for (int i = 0; i < anzi.length; i++) {
			ImageUtil.deleteImage(anzi[i]);
			anzi[i] = null;
		}
		for (int i = 0; i < zi.length; i++) {
			ImageUtil.deleteImage(zi[i]);
			zi[i] = null;
		}
	}

	public void reset(int jb) {
		reset(jb, 10);
	}

	public void reset(int jb, int to) {
		m = 0;
		t = 0;
		id = -1;
		if (jb > 0) {
			Tools.print("===== PH =====", " begin ");
			for (int i = 0; i < ph.length; i++) {
				Tools.print("===== PH =====", "" + i + " chack ");
				// The first row whose score is at most jb takes the new entry, so ties go above
				// the older score. With scores 900, 500, 300 and jb = 500, i = 1: rows 1 to 6 move
				// down one, the last row is dropped and row 1 gets the new score. A jb of 0 or
				// less inserts nothing.
				if (jb >= ph[i][1]) {
					Tools.print("===== PH =====", "" + i + " chack ");
					for (int j = ph.length - 1; j > i; j--) {
						ph[j][0] = ph[j - 1][0];
						ph[j][1] = ph[j - 1][1];
					}
					// Player.id - 1 later selects the image zi[ph[i][0]], so it must lie in 0 to
					// 3.
					ph[i][0] = Player.id - 1;
					ph[i][1] = jb;
					id = i;
					break;
				}
			}
		}
		alp = 255;
		av = 10;
		for (int i = 0; i < w.length; i++) {
			w[i] = 0;
		}
		this.to = to;
		Data.save();
		mc.canvasIndex = 35;
	}

	public void render(Canvas g, Paint p) {
		mc.menu.renderBG();
		mc.menu.renderBGG();
		switch (m) {
		case 0:
		case 10:
			renderJM(t * 25 + 5);
			break;
		case 1:
		case 2:
			renderJM(255);
		}
		Tools.drawBitmap(Menu.gg, 0, 0, -1);
	}

	public void renderJM(int alpha)
	{
		int color = 0xffffff00 | alpha;
		Tools.drawBitmap(im1, 78, 138, color);
		Tools.drawBitmap(im3, 89, 637, color);

		for (int i = 0; i < ph.length; i++) {
			renderPH(i, w[i], alpha);
		}
		Tools.drawBitmap(anzi[0], 80, 717, color);
		// id is also reused here: touchDown sets it to 0 to mark the button as pressed. The glow
		// alpha is (15 + 60t) * alpha / 255, so t = 4 gives the full alpha.
		if (t > 0 && id == 0 && m == 2) {
			color = 0xffffff00 | (15 + 60 * t) * alpha / 255;
			Tools.drawBitmap(mc.menu.btn22, 42, 697, color);
			Tools.paintMImage(mc.menu.btn22, 120, 697, 78,
					color);
			Tools.drawBitmap(anzi[1], 59, 681, color);
			color = 0xffffff00 | alpha;
		} else {
			Tools.drawBitmap(mc.menu.btn21, 42, 697, color);
			Tools.paintMImage(mc.menu.btn21, 120, 697, 78,
					color);
		}
		color = 0xffffff00 | (alp * alpha / 255);
		Tools.drawBitmap(mc.menu.slider, 114, 650, color);
		Tools.paintMImage(mc.menu.slider, 240, 650, 126, color);
		Tools.paintM2Image(mc.menu.slider, 114, 98, 28, color);
		Tools.paintRotateImage(mc.menu.slider, 240, 98, 180, 126,
				28, color);
	}

	public void renderPH(int id, float height, int alpha) {
		if (height <= 0) {
			return;
		}
		int color = 0xffffff00 | alpha;
		if (height > 44) {
			height = 44;
		}

		// The bar is centred at y + id * h, row 0 at 235 and row 7 at 599, and grows outward from
		// that line.
		Tools.paintSizeBitmap(im2,
				85, y + id * h - height / 2, 310,
				height, color);
		// Rank, name and score appear only once the bar is full height and the row holds a score
		// above 0.
		if (height >= 44 && ph[id][1] > 0) {
			Tools.paintNum(shu, 135, y - 9 + id * h, id + 1, 1, 0, color);
			Tools.drawBitmap(zi[ph[id][0]], 195, y - 9 + id * h, color);
			Tools.paintNum3(shu, 325, y - 9 + id * h, ph[id][1], 0, color);
		}
	}

	public void upData() {
		mc.menu.upDataBG();
		// alp bounces between 50 and 255 in steps of 10, making the slider pulse.
		alp += av;
		if (alp >= 255) {
			alp = 255;
			av = -Math.abs(av);
		} else if (alp <= 50) {
			alp = 50;
			av = Math.abs(av);
		}
		switch (m) {
		case 0:
			// t runs 0, 3, 6, 9, 12, so the fade-in lasts four frames.
			t += 3;
			if (t >= 10) {
				t = 0;
				m = 1;
			}
			break;
		case 1:

			t++;
			// Row i starts growing when t reaches 2i + 2 and needs nine steps to reach 45, so row
			// 7 starts at t = 16 and finishes at t = 24, which ends m 1.
			for (int i = 0; i < t / 2; i++) {
				if (i >= w.length) {
					break;
				}
				if (w[i] < 45) {
					w[i] += 5;
				}
			}
			if (w[w.length - 1] >= 44) {
				t = 0;
				m = 2;
			}

			break;
		case 2:
			// t stays 0 until touchDown sets it to 4; four frames later m 10 starts.
			if (t > 0) {
				t--;
				if (t <= 0) {
					m = 10;
					t = 10;
				}
			}
			break;
		case 10:
			// After five frames the menu is reset.
			t -= 2;
			if (t <= 0) {
				if (to == 10) {
					mc.menu.reset();
				} else {
					mc.menu.reset();
				}
			}
			break;
		}
	}

	public void touchDown(float x, float y) {
		switch (m) {
		case 2:
			if (t == 0) {
				if (y > 700 && x < 240) {
					id = 0;
					t = 4;
					MC.gameSound(1);
				}
			}
			break;
		}
	}

	public int getMC(int jb)// 显示的名次 第1名 0 所以+1
	{
		// Same search as reset without inserting: returns the 0-based row jb would take, or -1
		// when jb is 0 or less or below every score.
		if (jb > 0) {
			for (int i = 0; i < ph.length; i++) {
				if (jb >= ph[i][1]) {
					return i;
				}
			}
		}
		return -1;
	}
}
