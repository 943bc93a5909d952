/*
 * Moves a homing shot with a 12-point trail through four states. State 0 makes two straight
 * 18-pixel steps per frame for three frames; state 10 keeps stepping while spinning by v degrees
 * per step for five frames, then picks a target; state 1 makes three turn-and-move steps per frame
 * toward it until the shot is above y -40; state 2, entered only when dead() runs during pursuit,
 * spawns an effect each frame and collapses the trail onto the shot. The trail is shared by go()
 * and state 2, with the last slot always the newest point.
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
 * 制导拖尾射击类
 * 能追踪目标的飞行物（类似追踪导弹）
 */
public class GZPZD extends PZD {
    /** 追踪目标敌人 */
    NPC target;

    /** 图片数组 */
    Image[] images;
    /** 拖尾点数组，包含最近12个位置点 */
    TrailPoint[] trail;

    /** 状态
     * 0：刚启动初速度阶段
     * 1：追踪目标敌人阶段
     * 2：命中后拖尾收拢阶段
     * 10：旋转并获取目标阶段
     */
    int state;
    /** 计时器，用于时间控制（如射出前停留几帧） */
    int timer;

    /** 拖尾点数量，12个位置点 */
    final int count = 12;
    /** 前进速度 */
    final int trailSpeed = 18;
    /** 图片宽度一半，用于居中渲染 */
    int halfWidth;
    /** 图片高度一半，用于居中渲染 */
    int halfHeight;
    /** 转向速率 */
    final int turnStep = 6;

    /**
     * 构造函数
     *
     * @param images   图片数组
     * @param startX   起始位置x
     * @param startY   起始位置y
     * @param angle    初始角度
     * @param power    hl 值
     */
    public GZPZD(Image[] images, float startX, float startY, float angle, float power) {
        this.images = images;
        x = startX;
        y = startY;
        n = angle;
        // The spin lasts ten go() calls, so a launch angle of -30 gets v = 15 and ends the spin at
        // 120 degrees.
        if (n < 0)
            v = 15;
        else
            v = -15;
        state = 0;
        timer = 0;
        trail = new TrailPoint[count];
        // Half sizes of images[2] serve as the pivot for every draw, including the images[3] trail
        // layer.
        halfWidth = (int) (images[2].size.width / 2.0f);
        halfHeight = (int) (images[2].size.height / 2.0f);
        hl = power;

        // 初始化拖尾点
        for (int i = 0; i < count; i++) {
            trail[i] = new TrailPoint();
            trail[i].x = x;
            trail[i].y = y;
            trail[i].angle = n;
        }
        visible = true;
    }

    /** 渲染 */
    @Override
    public void render() {
        // 渲染拖尾
        for (int i = 0; i < count; i++) {
            int al = i * 20 + 15;
            // Width grows from 4/16 to 15/16 toward the head. The first layer's alpha al × i /
            // count rises from 0 to 215, while the second's (count − i) × al / count peaks
            // mid-trail, at 67 for i = 6.
            Tools.paintRotateImage(images[2], trail[i].x, trail[i].y, trail[i].angle, halfWidth, halfHeight, (i + 4) / (float) (count + 4), 1, 0xffffff00 | al * i / count);
            Tools.paintRotateImage(images[3], trail[i].x, trail[i].y, trail[i].angle, halfWidth, halfHeight, (i + 4) / (float) (count + 4), 1, 0xffffff00 | (count - i) * al / count);
        }
        // 渲染主体
        Tools.paintRotateImage(images[2], x, y, n, halfWidth, halfHeight, -1);
    }

    /** 更新逻辑 */
    @Override
    public void updata(Game g) {
        NPCManager nm = null;
        if (null != g)
            nm = g.nm;
        switch (state) {
            case 0: // 初速度阶段
                for (int i = 0; i < 2; i++)
                    go();
                timer++;
                if (timer >= 3) {
                    timer = 0;
                    state = 10;
                }
                break;
            case 1: // 追踪目标阶段
                for (int i = 0; i < 3; i++)
                    move();
                // 超出屏幕后消失
                if (y < -40) {
                    visible = false;
                }
                break;
            case 2: { // 拖尾收拢阶段
                g.tm.create(20, x, y, 0, 5);
                int i = 0, j;
                // timer starts at count, so four passes per frame empty the 12-point trail in
                // three frames.
                for (j = 0; j < 4; j++) {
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
            case 10: // 旋转阶段（搜索目标）
                for (int i = 0; i < 2; i++)
                    go();
                timer++;
                if (timer >= 5) {
                    timer = 0;
                    // Without a Game, an NPCT is built at a random x in 40..440 and y -50 and
                    // becomes the target.
                    if (null != g)
                        target = nm.getNPC();
                    else
                        target = new NPCT(MC.ran.nextFloat() * 400 + 40, -50);
                    state = 1;
                }
                break;
        }
    }

    /** 移动逻辑（直线飞行） */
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

        // 按当前角度计算速度
        float rad = n * 3.1415f / 180;
        vx = (float) (trailSpeed * Math.sin(rad));
        vy = (float) (-trailSpeed * Math.cos(rad));
        x += vx;
        y += vy;
        // n changes after moving, so each step travels along the heading from before the spin.
        if (state == 10) {
            n += v;
        }
    }

    /** 移动逻辑（追踪目标） */
    public void move() {
        float targetAngle = 0;
        // 获取追踪目标的角度
        if (null != target && target.visible) {
            float rad = (float) Math.atan2(target.x - x, y - target.y);
            targetAngle = 180 * rad / 3.1415f;
        }

        // 逐步转向目标角度
        if (Math.abs(n - targetAngle) < turnStep) {
            // With no visible target targetAngle stays 0, so the shot turns toward straight up.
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

        // 更新位置
        go();
    }

    /** 死亡处理 */
    @Override
    public void dead(Game g) {
        // Only a shot in pursuit starts the collapse; timer = count gives state 2 one pass per
        // trail point.
        if (state == 1) {
            // 进入拖尾收拢状态
            state = 2;
            timer = count;
        } else {
            if (timer <= 0)
                visible = false;
        }
    }

    /** 拖尾点辅助类 */
    class TrailPoint {
        float x, y;
        float angle;
    }
}
