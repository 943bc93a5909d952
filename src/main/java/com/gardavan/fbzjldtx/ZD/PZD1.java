/*
 * Moves a bullet in a straight line at a fixed velocity while an overlay image pulses: alpha moves
 * by alphaStep each frame and bounces between 0 and 255. The bullet is hidden once its centre is
 * more than half its size past any edge of the MC.SW by MC.SH screen.
 */
package com.gardavan.fbzjldtx.ZD;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

/**
 * 闪烁子弹类
 * 直线飞行，叠加图片的透明度循环变化
 */
public class PZD1 extends PZD {

    /** 图片数组 */
    Image[] images;
    /** 透明度（0-255） */
    int alpha;
    /** 透明度变化步长 */
    int alphaStep;

    /** 图片半宽 */
    int halfWidth;
    /** 图片半高 */
    int halfHeight;

    /**
     * 构造函数
     *
     * @param images 图片数组
     * @param x1     位置x
     * @param y1     位置y
     * @param vx1    速度x分量
     * @param vy1    速度y分量
     * @param power  hl 值
     */
    public PZD1(Image[] images, float x1, float y1, float vx1, float vy1, float power) {
        this.images = images;
        x = x1;
        y = y1;
        vx = vx1;
        vy = vy1;
        hl = power;
        alpha = (int) (MC.ran.nextFloat() * 255);
        alphaStep = (int) (MC.ran.nextFloat() * 200 + 25);
        halfWidth = (int) (this.images[0].size.width / 2.0f);
        halfHeight = (int) (this.images[0].size.height / 2.0f);
        visible = true;
    }

    /** 死亡处理 */
    @Override
    public void dead(Game g) {
        // nextInt() % 20 may be negative, so the effect lands within 19 pixels either side of the
        // bullet.
        g.tm.create(10, x + MC.ran.nextInt() % 20, y + MC.ran.nextInt() % 20, -Math.abs(MC.ran.nextInt() % 3), 3);
        visible = false;
    }

    /** 渲染 */
    @Override
    public void render() {
        Tools.drawBitmap(images[0], x - halfWidth, y - halfHeight, -1);
        Tools.drawBitmap(images[1], x - halfWidth, y - halfHeight, 0xffffff00 | alpha);
    }

    /** 更新逻辑 */
    @Override
    public void updata(Game g) {
        alpha += alphaStep;
        // For example alpha 240 with step 30 reaches 270, is clamped to 255 and the step becomes
        // -30.
        if (alpha >= 255) {
            alpha = 255;
            alphaStep = -Math.abs(alphaStep);
        } else if (alpha <= 0) {
            alpha = 0;
            alphaStep = Math.abs(alphaStep);
        }
        x += vx;
        y += vy;
        // 超出屏幕区域则消失
        if (x < -halfWidth || x > halfWidth + MC.SW || y < 0 - halfHeight || y > halfHeight + MC.SH) {
            visible = false;
        }
    }
}
