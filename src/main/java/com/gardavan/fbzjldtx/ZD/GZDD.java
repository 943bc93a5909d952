/*
 * Moves a homing missile through three update states: it flies straight along the launch angle for
 * three frames, holds still for five, then takes an NPC from g.nm and steers toward it each frame
 * until it leaves the screen. n is a heading in degrees where 0 points up and positive turns
 * right, so x uses sin and y uses negative cos, each at half the current speed. Pursuit restarts
 * from forwardSpeed 0, which also slows turning at first, and rendering switches to a random flame
 * image once pursuit starts.
 */
package com.gardavan.fbzjldtx.ZD;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;
import com.gardavan.fbzjldtx.NPC.NPC;

/**
 * 追踪导弹类
 * 追踪敌人的导弹
 * 初始沿发射角度飞行，停顿后自动追踪敌人
 */
public class GZDD extends PZD {
	/** 目标敌人 */
	NPC target;

	/** 状态 */
	int state;
	/** 计时器，用于各种状态的时间控制 */
	int timer;

	/** 前进速度 */
	final int fireSpeed = 45;
	/** 转向速率 */
	final int turnRate = 15;
	/** 图片宽度半值 */
	int halfWidth;
	/** 图片高度半值 */
	int halfHeight;

	/** 速度分量 x,y方向 */
	float vx, vy;

	/** 图片数组 */
	Image[] images;

	/**
	 * 构造函数
	 *
	 * @param images   图片数组
	 * @param startX   起始位置x
	 * @param startY   起始位置y
	 * @param angle    发射角度
	 * @param power    hl 值
	 */
	public GZDD(Image[] images, float startX, float startY, float angle, float power) {
		this.images = images;
		x = startX;
		y = startY;
		n = angle;
		state = 0;
		timer = 0;
		hl = power;
		halfWidth = 10;
		halfHeight = 40;
		float rad = (float) (n * Math.PI / 180);
		// Launch speed is fireSpeed halved: angle 90 gives vx = 45 × 1 × 0.5 = 22.5 and vy ≈ 0.
		vx = (float) (fireSpeed * Math.sin(rad) * 0.5);
		vy = (float) (-fireSpeed * Math.cos(rad) * 0.5);
		visible = true;
	}

	/** 死亡，创建特效 */
	@Override
	public void dead(Game g) {
		g.tm.create(11, x + MC.ran.nextInt() % 20, y + MC.ran.nextInt() % 20, 0, 10);
		visible = false;
	}

	/** 渲染 */
	@Override
	public void render() {
		if (state < 2)
			Tools.paintRotateImage(images[2], x, y, n, halfWidth, halfHeight, -1);
		else
			Tools.paintRotateImage(images[Math.abs(MC.ran.nextInt() % 2)], x, y, n, halfWidth, halfHeight, -1);
	}

	/** 更新逻辑 */
	@Override
	public void updata(Game g) {
		switch (state) {
			case 0: // 沿发射角度飞行
				timer++;
				x += vx;
				y += vy;
				if (timer >= 3) {
					timer = 0;
					state = 1;
				}
				break;
			case 1: // 寻找敌人目标
				timer++;
				if (timer >= 5) {
					if (null != g)
						target = g.nm.getNPC();
					forwardSpeed = 0;
					timer = 0;
					state = 2;
				}
				break;
			case 2: // 追踪敌人
				move(g);
				// 超出屏幕区域则消失
				if (y <= -30 || x < -100 || x > 580) {
					visible = false;
				}
				break;
		}
	}

	/** 前进速度（用于追踪移动） */
	float forwardSpeed;

	/** 移动向目标 */
	public void move(Game g) {
		float targetAngle = 0;
		// 获取目标角度
		if (null != target) {
			if (target.visible) {
				// The arguments match the convention of n: a target straight above gives 0, one
				// straight to the right gives 90.
				float rad = (float) Math.atan2(target.x - x, y - target.y);
				targetAngle = 180 * rad / 3.1415f;
			} else if (null != g)
				target = g.nm.getNPC();
		} else if (null != g)
			target = g.nm.getNPC();

		// 逐步转向目标角度
		if (Math.abs(n - targetAngle) < turnRate) {
			n = targetAngle;
		} else if (n < targetAngle) {
			// Turns the short way round; a step past 180 is wrapped back by the normalisation
			// below.
			if (targetAngle - n < 180)
				n += turnRate * forwardSpeed / fireSpeed;
			else
				n -= turnRate * forwardSpeed / fireSpeed;
		} else {
			if (n - targetAngle < 180)
				n -= turnRate * forwardSpeed / fireSpeed;
			else
				n += turnRate * forwardSpeed / fireSpeed;
		}

		// 归一化角度
		if (n < -180) {
			n += 360;
		} else if (n > 180) {
			n -= 360;
		}

		// 根据角度计算速度分量
		float rad = (float) (n * Math.PI / 180);
		vx = (float) (forwardSpeed * Math.sin(rad) * 0.5);
		vy = (float) (-forwardSpeed * Math.cos(rad) * 0.5);

		// 更新位置
		x += vx;
		y += vy;

		// 提升前进速度
		forwardSpeed += 2;
		// Rising by 2 from 0, the speed reaches the cap of 45 on the 23rd pursuit frame.
		if (forwardSpeed > fireSpeed)
			forwardSpeed = fireSpeed;


		if (x > -10 && x < 810) {
			YanManager ym = Game.game.ym;
			for (int i = 0; i < 2; i++) {
				float len = MC.ran.nextFloat();
				// Each puff sits at a random point along the step just taken, behind the new
				// position.
				ym.create(1, x - vx * len, y - vy * len);
			}
		}

	}
}
