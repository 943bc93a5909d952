/*
 * Moves a homing fireball that drags a trail of its past positions. It flies straight for ten
 * frames, turns its heading to -v, picks a target on the next frame without moving, then makes
 * four turn-and-move steps per frame toward it. go() shifts every trail point one slot toward
 * index 0 and writes the current point at the end, so the last slot is the newest. A dead() call
 * during pursuit switches to state 2, which pulls the trail onto the fireball and then hides it.
 */
package com.gardavan.fbzjldtx.ZD;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.NPCManager;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;
import com.gardavan.fbzjldtx.NPC.NPC;
import com.gardavan.fbzjldtx.NPC.NPCT;

/**
 * 追踪火球类
 * 追踪敌人的火球效果
 */
public class GZHUO extends PZD {
	/** 目标敌人 */
	NPC target;

	/** 拖尾点数量 */
	int count = 10;
	/** 追踪转向步长 */
	final int turnStep = 8;

	/** 缩放比例 */
	float scale;
	/** 状态 */
	int state;
	/** 计时器，用于记录各种状态的间隔 */
	int timer;
	/** 移动速度 */
	final int flameSpeed = 7;

	/** 图片数组 */
	Image[] images;
	/** 拖尾点数组 */
	TrailPoint[] trail;

	/**
	 * 构造函数
	 *
	 * @param images   图片数组
	 * @param startX   起始位置x
	 * @param startY   起始位置y
	 * @param angle    初始角度
	 * @param level    等级（1-3，决定缩放和拖尾长度）
	 * @param power    hl 值
	 */
	public GZHUO(Image[] images, float startX, float startY, float angle, float level, float power) {
		this.images = images;
		x = startX;
		y = startY;
		n = angle;
		// v only sets the heading used after the straight phase: a negative launch angle ends up
		// at -100 degrees, any other at 100.
		if (n < 0)
			v = 100;
		else
			v = -100;
		state = 0;
		timer = 0;
		hl = power;
		scale = level;
		// 根据等级调整拖尾长度和实际缩放
		switch ((int) scale) {
			// Levels other than 1..3 keep scale equal to level and count at 10.
			case 1:
				scale = 0.3f;
				count = 8;
				break;
			case 2:
				scale = 0.4f;
				count = 9;
				break;
			case 3:
				scale = 0.5f;
				count = 10;
				break;
		}
		trail = new TrailPoint[count];
		for (int i = 0; i < count; i++) {
			trail[i] = new TrailPoint();
			trail[i].x = x;
			trail[i].y = y;
			trail[i].angle = n;
		}
		visible = true;
	}

	/** 死亡处理 */
	@Override
	public void dead(Game g) {
		if (state == 1) {
			// 进入拖尾收拢状态
			state = 2;
			timer = count;
			// Each effect gets count - 7, which is 1, 2 or 3 for levels 1 to 3.
			for (int i = 0; i < 10; i++)
				g.tm.create(40, x, y, count - 7, 0);
		} else {
			if (timer <= 0)
				visible = false;
		}
	}

	/** 渲染 */
	@Override
	public void render() {
		for (int i = 0; i < count; i++) {
			// Older points are fainter and thinner across: for count 10, alpha runs from 15 at
			// index 0 to 195 at index 9, and the x scale grows from 4/14 to 13/14 of scale while
			// the y scale shrinks from 1 to 5/14.
			int al = i * 20 + 15;

			// 渲染拖尾
			Tools.paintScaleBitmap(images[0], trail[i].x, trail[i].y, 64, 77, scale * (i + 4) / (count + 4), scale * (count + 4 - i) / (count + 4), trail[i].angle, 0xffffff00 | al);
			Tools.paintScaleBitmap(images[Tools.getIntRandom(1, 3)], trail[i].x, trail[i].y, 64, 77, scale * (i + 4) / (count + 4), scale * (count + 4 - i) / (count + 4),
					trail[i].angle, 0xffffff00 | al);
		}

		// 渲染主体
		Tools.paintScaleBitmap(images[0], x, y, 64, 77, scale, scale, n, -1);
	}

	/** 更新逻辑 */
	@Override
	public void updata(Game g) {
		NPCManager nm = null;
		if (null != g)
			nm = g.nm;
		switch (state) {
			case 0: // 初始飞行阶段
				for (int i = 0; i < 1; i++)
					go();
				timer++;
				if (timer >= 10) {
					timer = 0;
					n = -v;
					state = 10;
				}
				break;
			case 1: // 追踪目标
				for (int i = 0; i < 4; i++)
					move();
				if (y < -40) {
					visible = false;
				}
				break;
			case 2: { // 拖尾收拢
				int i, j;
				for (j = 0; j < 3; j++) {
					// Each of up to three passes per frame shifts the trail and decrements timer,
					// so after count passes every point has reached the fireball.
					for (i = 0; i < count - 1; i++) {
						trail[i].x = trail[i + 1].x;
						trail[i].y = trail[i + 1].y;
						trail[i].angle = trail[i + 1].angle;
					}
					trail[i].x = x;
					trail[i].y = y;
					trail[i].y = y;

					timer--;
					if (timer <= 0) {
						visible = false;
						break;
					}
				}

				break;
			}
			case 10: // 转向后获取目标
				timer++;
				for (int i = 0; i < 1; i++)
					go();
				if (timer >= 1) {
					timer = 0;
					if (null != g)
						target = nm.getNPC();
					else
						target = new NPCT(MC.ran.nextFloat() * 400 + 40, -50);
					state = 1;
				}
				break;
		}
	}

	/** 移动（直线飞行） */
	public void go() {
		// 更新拖尾
		int i;
		for (i = 0; i < count - 1; i++) {
			trail[i].x = trail[i + 1].x;
			trail[i].y = trail[i + 1].y;
			trail[i].angle = trail[i + 1].angle;
		}
		trail[i].x = x;
		trail[i].y = y;
		trail[i].angle = n;

		// 按角度计算速度
		float rad = n * 3.1415f / 180;
		vx = (float) (flameSpeed * Math.sin(rad));
		vy = (float) (-flameSpeed * Math.cos(rad));

		// In state 10 the trail still shifts and vx, vy follow the new heading, but the fireball
		// holds its position.
		if (state != 10) {
			x += vx;
			y += vy;
		}
	}

	/** 转向并追踪目标 */
	public void move() {
		float targetAngle = 0;
		// 获取目标角度
		if (null != target && target.visible) {
			// With no visible target, targetAngle stays 0 and the fireball turns to fly straight
			// up.
			float rad = (float) Math.atan2(target.x - x, y - target.y);
			targetAngle = 180 * rad / 3.1415f;
		}

		// 逐步转向目标角度
		if (Math.abs(n - targetAngle) < turnStep) {
			n = targetAngle;
		} else if (n < targetAngle) {
			if (targetAngle - n < 180)
				n += turnStep;
			else
				n -= turnStep;
		} else {
			if (n - targetAngle < 180)
				n -= turnStep;
			else
				n += turnStep;
		}

		// 归一化角度
		if (n < -180) {
			n += 360;
		} else if (n > 180) {
			n -= 360;
		}

		// 根据角度更新位置
		go();
	}

	/** 拖尾点辅助类 */
	class TrailPoint {
		float x, y;
		float angle;
	}
}
