/*
 * Places a laser segment on a ray from the player, 35 pixels above Player.y at angle n, and moves
 * it 58 pixels further out each frame. The static md limits every segment's reach: a hit lowers md
 * to that segment's distance, so segments beyond it are hidden, and the static hit flag records
 * that a hit occurred. Level 1 to 3 picks the width scale and hl.
 */
package com.gardavan.fbzjldtx.ZD;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.Player;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

/**
 * 激光类
 * 从玩家位置沿角度向外延伸，命中后记录最近距离，超出该距离的部分消失
 */
public class JG extends PZD {
	/** 与玩家的距离 */
	float distance;
	/** 最大距离 */
	public static float md = 800;
	/** 每帧前进距离 */
	final int spearLength = 58;
	/** 玩家Y坐标偏移 */
	final int playerOffsetY = 35;
	/** 是否命中 */
	public static boolean hit = false;
	/** 等级 */
	int id;
	/** 角度弧度值 */
	float angle;
	/** 图片数组 */
	Image[] images;
	/** 半宽和半高 */
	float halfWidth, halfHeight;
	/** 横向缩放比例 */
	float scale;

	/**
	 * 构造函数
	 *
	 * @param images   图片数组
	 * @param distance 初始距离
	 * @param n        角度（度）
	 * @param level    等级（用于设置不同缩放和 hl 值）
	 */
	public JG(Image[] images, float distance, float n, float level) {
		this.images = images;
		this.distance = distance;
		this.n = n;
		// 根据等级设定大小和 hl 值
		id = (int) level;
		switch (id) {
		case 1:
			scale = 0.3f;
			hl = 0.5f;
			break;
		case 2:
			scale = 0.6f;
			hl = 1f;
			break;
		case 3:
			scale = 0.9f;
			hl = 1.5f;
			break;
		}
		angle = 3.1415f * n / 180;
		// vx, vy are half a step along the beam; render draws a second copy offset by them so the
		// two overlap.
		vx = (float) (spearLength * Math.sin(angle) / 2);
		vy = (float) (-spearLength * Math.cos(angle) / 2);
		x = (float) (Player.x + this.distance * Math.sin(angle));
		y = (float) (Player.y - playerOffsetY - this.distance * Math.cos(angle));
		halfWidth = this.images[1].size.width / 2.0f;
		halfHeight = this.images[1].size.height / 2.0f;
		visible = true;
	}

	/** 死亡处理 */
	@Override
	public void dead(Game g) {
		hit = true;
		if (distance < md) {
			md = distance;
		}
		g.tm.create(30, x, y, id, 2);
		visible = false;
	}

	/** 渲染 */
	@Override
	public void render() {
		Tools.paintRotateImage(images[1], x, y, n, halfWidth, halfHeight, scale, 1, -1);
		Tools.paintRotateImage(images[1], x + vx, y + vy, n, halfWidth, halfHeight, scale, 1, -1);
	}

	/** 更新逻辑 */
	@Override
	public void updata(Game g) {
		distance += spearLength;
		x = (float) (Player.x + distance * Math.sin(angle));
		y = (float) (Player.y - playerOffsetY - distance * Math.cos(angle));
		// With md at 300, a segment starting at distance 0 is hidden on its sixth frame, at 348.
		if (y < -20 || distance > md) {
			visible = false;
		}
	}

}
