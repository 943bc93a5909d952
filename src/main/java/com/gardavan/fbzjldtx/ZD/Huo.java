/*
 * Moves one flame puff that rides along with the player while spreading out, then breaks away and
 * fades. While spreading, the offset grows by v along the angle each frame and the position is
 * rebuilt from Player.x and Player.y, so the flame follows the player, and its scale grows faster
 * in the last ten frames. When timer runs out, the last displacement becomes a drift that is
 * damped over five frames while alpha falls.
 */
package com.gardavan.fbzjldtx.ZD;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.Player;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

/**
 * 火焰（武器）类
 */
public class Huo extends PZD {
	/** 相对玩家的偏移量 */
	float offsetX, offsetY;

	/** 半宽和半高 */
	float halfWidth, halfHeight;

	/** 附加的扩散帧数 */
	float extraFrames;

	/** 状态
	 * 0：跟随玩家向外扩散
	 * 1：脱离玩家后减速并淡出
	 */
	int state;
	/** 计时器，用于记录各种状态的间隔 */
	int timer;

	/** 缩放比例 */
	float scale;
	/** 透明度（0到255） */
	int alpha;
	/** 透明度变化步长 */
	int alphaStep;

	/** 图片数组 */
	Image[] images;

	/**
	 * 构造函数
	 *
	 * @param images    图片数组
	 * @param x         相对玩家的偏移x
	 * @param y         相对玩家的偏移y
	 * @param angle     扩散角度（度）
	 * @param extraFrames 附加的扩散帧数
	 * @param power     hl 值
	 */
	public Huo(Image[] images, float x, float y, float angle, float extraFrames, float power) {
		this.images = images;
		this.x = Player.x + x;
		this.y = Player.y + y;
		offsetX = x;
		offsetY = y;
		// n holds radians here, as updata passes it straight to sin and cos.
		n = 3.1415f * angle / 180;
		this.extraFrames = extraFrames;
		hl = power;
		id = Math.abs(MC.ran.nextInt() % this.images.length);
		halfWidth = this.images[id].size.width / 2.0f;
		halfHeight = this.images[id].size.height / 2.0f;
		state = 0;
		// Spreads for 15..20 frames plus extraFrames.
		timer = (int) (MC.ran.nextFloat() * 5 + 15 + this.extraFrames);
		v = MC.ran.nextFloat() * 5 + 15;
		scale = MC.ran.nextFloat() * 0.6F + 0.1F;
		alpha = Math.abs(MC.ran.nextInt() % 100) + 115;
		alphaStep = alpha / 10;
		visible = true;
	}

	/** 死亡处理 */
	@Override
	public void dead(Game g) {
	}

	/** 渲染 */
	@Override
	public void render() {
		Tools.paintScaleBitmap(images[id], x, y, halfWidth, halfHeight, scale, scale, 0xffffff00 | alpha);
	}

	/** 更新逻辑 */
	@Override
	public void updata(Game g) {
		switch (state) {
		case 0: // 向外扩散
			offsetX += v * Math.sin(n);
			offsetY -= v * Math.cos(n);
			timer--;
			scale += MC.ran.nextFloat() * 0.04f;
			if (timer < 10) {
				scale += MC.ran.nextFloat() * 0.02f + 0.03f;
			}
			if (timer <= 0) {
				// The step to the new attached position, player movement included, is kept as the
				// drift velocity.
				vx = Player.x + offsetX - x;
				vy = Player.y + offsetY - y;
				state = 1;
				timer = 0;
			}
			x = Player.x + offsetX;
			y = Player.y + offsetY;
			break;

		case 1: // 减速并淡出
			scale += (MC.ran.nextFloat() * 0.03 + 0.03f);
			x += vx;
			y += vy;
			vx *= 0.5;
			vy *= 0.6;
			// Upward drift stays; downward drift is cut to zero.
			if (vy > 0)
				vy = 0;
			// alphaStep is a tenth of the start alpha, so five fading frames remove about half:
			// 200 drops to 100.
			alpha -= alphaStep;
			timer++;
			if (timer >= 5)
				visible = false;
			break;
		}
	}
}
