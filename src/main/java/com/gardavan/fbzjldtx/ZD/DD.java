package com.gardavan.fbzjldtx.ZD;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

/**
 * 导弹类
 * 先飞向目标点，停顿片刻后加速向上飞出屏幕
 */
public class DD extends PZD {
	/** 目标位置 */
	float targetX, targetY;

	/** 计时器，用于记录各种状态的间隔 */
	int timer;
	/** 每帧移动的像素 */
	final int pixelStep = 10;

	/** 图片数组 */
	Image[] images;

	/** 状态
	 * 0：移动中
	 * 1：停顿
	 * 2：向上飞出
	 */
	int state;

	/** 速度分量 x,y方向 */
	float vx, vy;

	/**
	 * 构造函数
	 *
	 * @param images 图片数组
	 * @param x1     起始位置x
	 * @param y1     起始位置y
	 * @param targetX 目标位置x
	 * @param targetY 目标位置y
	 * @param power  hl 值
	 */
	public DD(Image[] images, float x1, float y1, float targetX, float targetY, float power) {
		this.images = images;
		x = x1;
		y = y1;
		this.targetX = targetX;
		this.targetY = targetY;

		// 计算移动所需帧数
		float ww = this.targetX - x;
		float hh = this.targetY - y;
		float dis = (float) Math.sqrt(ww * ww + hh * hh);
		// Frames needed to reach the target. For example, a distance of 105 at 10 px per frame
		// gives 10 frames.
		timer = (int) (dis / pixelStep);
		state = 0;
		// If the start equals the target, dis is 0 and vx, vy become NaN. The first update still
		// snaps x, y to the target.
		vx = pixelStep * ww / dis;
		vy = pixelStep * hh / dis;
		hl = power;
		visible = true;
	}

	/** 死亡，创建特效 */
	@Override
	public void dead(Game g) {
		// nextInt() % 20 can be negative, so the effect lands within -19..19 px of the missile.
		g.tm.create(10, x + MC.ran.nextInt() % 20, y + MC.ran.nextInt() % 20, -Math.abs(MC.ran.nextInt() % 3), 3);
	}

	/** 渲染 */
	@Override
	public void render() {
		// Before the climb it shows images[2]. While climbing it flickers between images[0] and
		// images[1].
		if (state < 2)
			Tools.drawBitmap(images[2], x - 10, y - 40, -1);
		else
			Tools.drawBitmap(images[Math.abs(MC.ran.nextInt() % 2)], x - 10, y - 40, -1);
	}

	/** 更新逻辑 */
	@Override
	public void updata(Game g) {
		switch (state) {
			case 0: // 移动中
				timer--;
				x += vx;
				y += vy;
				if (timer <= 0) {
					// 到达目标位置
					x = targetX;
					y = targetY;
					// Hold at the target for two frames before climbing.
					timer = 2;
					state = 1;
				}
				break;
			case 1: // 停顿
				timer--;
				if (timer <= 0) {
					// vy is reused as upward speed: 3, 6, 9 … px per frame, capped at 30.
					vy = 0;
					state = 2;
				}
				break;
			case 2: // 向上飞出
				y -= vy;
				vy += 3; // 加速
				if (vy >= 30)
					vy = 30;

				// Smoke is only spawned while x lies within -10..810.
				if (x > -10 && x < 810) {
					// 添加尾迹特效
					YanManager ym = Game.game.ym;
					for (int i = 0; i < 4; i++) {
						ym.create(1, x, y + MC.ran.nextFloat() * vy);
					}
				}

				// 超出屏幕区域则消失
				if (y <= -70)
					visible = false;
				break;
		}
	}

}
