/*
 * Runs an enemy that flies across the screen, waits off screen, drops in from above at spawnX to
 * hoverY, then alternates between waiting and firing while it bobs. upData is a state machine
 * advanced one tick per call: 0 flies across, 1 waits off screen, 2 descends while the tilt
 * unwinds, 3 waits, 4 fires and then returns to 3. The timer field is reused by every state,
 * counting down in states 1 and 3 and up in state 4. isHit drains hp and calls dead, which gives
 * out effects, drops and score only while visible is still true.
 */
package com.gardavan.fbzjldtx.NPC;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.GameBG;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.NZDManager;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class NPC5 extends NPC {
    //状态
    int state;
    //目标高度    
    float hoverY;
    //悬停时出生坐标
    float spawnX;
    //x方向移动速度，下降时为角度变化量
    float speedX;
    //生产元素的间隔
    int timer;
    //旋转角度
    float angle;
    
    /**
     * render draws images[0] and renderYing draws images[1].
     */
    Image [] images;
    
    /**
     * Distance from hoverY built up while bobbing; y moves by the same bobSpeed each tick, so from
     * state 3 on y equals hoverY plus bobOffset.
     */
    float bobOffset;
    float bobSpeed;
    /**
     * Set once per instance, between 25 and 35; a larger value gives a weaker pull back toward
     * hoverY and so a slower bob.
     */
    float bobPeriod = Tools.getIntRandom(25, 35);
    
    public NPC5(Image [] images,float x, float y, float spawnX, float hoverY, int level) {
        this.images = images;
        this.x = x;
        this.y = y;
        this.spawnX = spawnX;
        this.hoverY = hoverY;
        timer=0;
        state=0;
        this.level=level;
        // Starting left of the screen flies right at 50 per tick, and starting anywhere else flies
        // left; angle is set to -90 or 90 to match the direction.
        if (this.x < 0) {
            this.speedX = 50;
            this.angle = -90;
        } else {
            this.speedX = -50;
            this.angle = 90;
        }
        state = 0;
        timer = 0;
        // Only level modulo 1000 counts toward hp; for example, level 1002 with Game.nd 1 gives
        // 2*60+100+80 = 300.
        hp = (level % 1000) * 60 + 100 + Game.nd * 80;
        visible = true;
    }

    @Override
    public boolean isHit(float x, float y, float h, Game game) {
        // The hit area is a circle of radius 100 around the centre, compared on squared distances
        // so no square root is needed; damage h is applied only inside it.
        if ((this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) < 100 * 100) {
            hp-=h;
            if(hp<=0){
                dead(game);
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void dead(Game game){
        super.dead(game);
        // The visible check, cleared at the end, stops the effects, drops and score from being
        // given again if dead runs more than once.
        if(visible){
            int i;
            for (i = 0; i < 10; i++) {
                // Java's % keeps the sign of the dividend, so the offsets span -99..99 and
                // -79..79, and the fourth argument is between -5 and 0.
                game.tm.create(1, x + MC.ran.nextInt() % 100, y + MC.ran.nextInt() % 80, -Math.abs(MC.ran.nextInt() % 6), 10);
            }
            // The count grows with Game.nd: between 7 and 15 when it is 0, and between 13 and 25
            // when it is 2.
            int coinCount = Tools.getIntRandom(7 + Game.nd * 3, 15 + Game.nd * 5);
            for (i = 0; i < coinCount; i++) {
                game.jm.create(1, x, y);
            }
            Game.score += (Game.nd * 10+20);
            MC.zdTime=10;
        }
        visible=false;
    }

    @Override
    public void render(Canvas g, Paint paint) {
       Tools.paintRotateImage(images[0], x, y, angle, 125, 125, -1);
    }

    @Override
    public void renderYing(Canvas g, Paint paint) {
        Tools.paintRotateImage(images[1], x + GameBG.yx, y + GameBG.yy, angle, 35, 35, -120);
    }

    @Override
    public void upData(Game game) {
        switch (state) {
            case 0: {
                x += speedX;
                if (speedX > 0) {
                    // Once past 700 going right, or -200 going left, the enemy waits a random 10
                    // to 50 ticks before it descends.
                    if (x > 700) {
                        state = 1;
                        timer = Tools.getIntRandom(10, 50);
                    }
                } else {
                    if (x < -200) {
                        state = 1;
                        timer = Tools.getIntRandom(10, 50);
                    }
                }
            }
            break;
            case 1: {
                timer--;
                if (timer <= 0) {
                    // Restarts above the screen at spawnX; the sign of speedX still records the
                    // crossing direction here, then speedX is reused as the angle step per tick.
                    x = spawnX;
                    y = -200;

                    if (speedX > 0) {
                        // The starting tilt is the descent distance over 10, which equals the
                        // number of 10-pixel steps; for example, hoverY 300 gives 500/10 = 50
                        // degrees over 50 ticks, so one degree per tick brings the tilt to 0 as
                        // the enemy arrives.
                        angle = 1*(hoverY - y) / 10;
                        speedX = -1;

                    } else {
                        angle = -1* (hoverY - y) / 10;
                        speedX = 1;
                    }
                    timer = 0;
                    state = 2;
                }
            }
            break;
            case 2: {
                y += 10;
                angle += speedX;
                // Clamps to hoverY in case a 10-pixel step overshoots, zeroes the tilt, and starts
                // bobbing with a random speed in -2..2.
                if (y >= hoverY) {
                    y = hoverY;
                    angle = 0;
                    timer = Tools.getIntRandom(10, 50);
                    state = 3;
                    bobOffset = 0;
                    bobSpeed = MC.ran.nextFloat() * 4 - 2;
                }
            }
            break;
            case 3: {
                timer--;
                if (timer <= 0) {
                    timer = 0;
                    state = 4;
                }

            }
            break;
            case 4: {
                timer++;
                NZDManager zm = game.nzm;
                // Each Game.nd value runs the same cycle with more shots: createByN at fixed
                // offsets on ticks 6 to 29, createToPlayer from tick 81 up to 109, 129 or 149,
                // then back to state 3 with a new 10 to 100 tick wait at 150, 170 or 200. The last
                // createByN argument rises 8, 10, 15 and the createToPlayer one 10, 11, 12.
                if (Game.nd == 0) {
                    if (timer > 5 && timer < 30) {
                        zm.createByN(2, x - 72, y + 55, 190, 8);
                        zm.createByN(2, x - 90, y + 50, 195, 8);
                        zm.createByN(2, x + 72, y + 55, 170, 8);
                        zm.createByN(2, x + 90, y + 50, 165, 8);
                    } else if (timer > 80 && timer < 110) {

                        // nextInt() % 15 moves x by a random -14..14 each tick.
                        zm.createToPlayer(2, x + MC.ran.nextInt() % 15, y + 105, 10, 0);
                    } else if (timer >= 150) {
                        timer = Tools.getIntRandom(10, 100);
                        state = 3;
                    }
                } else if (Game.nd == 1) {
                    if (timer > 5 && timer < 30) {
                        zm.createByN(2, x - 72, y + 55, 190, 10);
                        zm.createByN(2, x - 90, y + 50, 195, 10);
                        zm.createByN(2, x + 72, y + 55, 170, 10);
                        zm.createByN(2, x + 90, y + 50, 165, 10);

                        zm.createByN(2, x - 35, y + 90, 180, 10);
                        zm.createByN(2, x + 35, y + 90, 180, 10);

                    } else if (timer > 80 && timer < 130) {

                        zm.createToPlayer(2, x + MC.ran.nextInt() % 15, y + 105, 11, 0);
                        zm.createToPlayer(2, x - 80 + MC.ran.nextInt() % 15, y + 40, 11, 0);
                        zm.createToPlayer(2, x + 80 + MC.ran.nextInt() % 15, y + 40, 11, 0);
                    } else if (timer >= 170) {
                        timer = Tools.getIntRandom(10, 100);
                        state = 3;
                    }
                } else if (Game.nd == 2) {
                    if (timer > 5 && timer < 30) {
                        zm.createByN(2, x - 72, y + 55, 190, 15);
                        zm.createByN(2, x - 90, y + 50, 195, 15);
                        zm.createByN(2, x + 72, y + 55, 170, 15);
                        zm.createByN(2, x + 90, y + 50, 165, 15);

                        zm.createByN(2, x - 20, y + 105, 180, 15);
                        zm.createByN(2, x + 20, y + 105, 180, 15);

                        zm.createByN(2, x - 50, y + 70, 150, 15);
                        zm.createByN(2, x + 50, y + 70, 210, 15);
                    } else if (timer > 80 && timer < 150) {

                        zm.createToPlayer(2, x + MC.ran.nextInt() % 15, y + 105, 12, 0);
                        zm.createToPlayer(2, x - 80 + MC.ran.nextInt() % 15, y + 40, 12, 0);
                        zm.createToPlayer(2, x + 80 + MC.ran.nextInt() % 15, y + 40, 12, 0);
                    } else if (timer >= 200) {
                        timer = Tools.getIntRandom(10, 100);
                        state = 3;
                    }
                }
            }
            break;
        }
        // Bobbing applies only after the enemy has reached hoverY, in the wait and fire states.
        if (state > 2) {
            movePY();
        }
    }
   
    
    public void movePY() {
        // Spring step: y and bobOffset move together by bobSpeed, then bobOffset/bobPeriod pulls
        // bobSpeed back and a random -0.15..0.15 is added. With bobOffset 10 and bobPeriod 30 the
        // pull is about 0.33 per tick, which swings the enemy back toward hoverY.
        y += bobSpeed;

        bobOffset += bobSpeed;

        bobSpeed -= bobOffset / bobPeriod;

        bobSpeed += MC.ran.nextFloat() * .3f - .15f;
    }
}
