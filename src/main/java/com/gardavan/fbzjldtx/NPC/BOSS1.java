/*
 * A boss enemy drops in from above the screen and settles at y=200, where it bobs on a random
 * spring and attacks until its hp runs out. Each frame, upData moves it according to phase and
 * runs a fixed 300-tick bullet cycle through the NZDManager. Alongside that cycle, two independent
 * arm state machines aim, swing and fire. isHit lowers hp only while fighting and switches to the
 * death phase, which sprays effects through game.tm for 70 frames and then hides the boss.
 * Game.boss_hp and Game.boss_max are shared with the rest of the game and kept in step from here.
 */
package com.gardavan.fbzjldtx.NPC;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.GameBG;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.NZDManager;
import com.Welverex.ZombieCity.Stormfighters40052.Player;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class BOSS1 extends NPC {
    Image[] images;
    //状态 0下落 1战斗 10死亡
    int phase;
    int timer;
    /**
     * Frame counter for the attack cycle while fighting, which wraps at 300, and for the length of
     * the death effect once dying.
     */
    int tick;

    /**
     * Distance the boss has bobbed away from its resting height. movePY pulls it back toward zero.
     */
    float springOffset;
    /**
     * Vertical speed added to y each frame while bobbing.
     */
    float bobVelocity;

    /**
     * In arm state 0 this counts down to the next aim. In state 2 it counts up through the firing
     * frames.
     */
    int armTimer1;
    int armTimer2;

    /**
     * Arm state: 0 is waiting, 1 is turning toward targetAngle, 2 is firing.
     */
    int armState1;
    int armState2;
    
    /**
     * Aim in degrees, where 0 points straight down from the shoulder, as the sin/cos muzzle
     * formula in upData shows.
     */
    int targetAngle1;
    int targetAngle2;

    /**
     * Current arm rotation in degrees. It moves toward the target by one degree per frame and is
     * used both for drawing and for the muzzle position.
     */
    int armAngle1;
    int armAngle2;

    /**
     * Recoil kick, set to 10 when an arm fires and reduced by 2 per frame until it reaches 0.
     */
    int armOffset1;
    int armOffset2;
    
    float tilt;

    public BOSS1(Image[] images, int _level) {
        this.images = images;
        x = 240;
        y = -200;
        level = _level;
        phase = 0;
        timer = 0;
        armOffset2 = 0;
        armOffset1 = 0;
        armAngle2 = 0;
        armAngle1 = 0;
        // The two arms start with separate random delays, so they rarely fire on the same frame.
        armTimer1 = Tools.getIntRandom(50, 100);
        armTimer2 = Tools.getIntRandom(50, 100);
        // Example: level 2 with Game.nd 1 gives 1000+600+200 = 1800 hp.
        hp = 500 * level + 600 + Game.nd * 200;
        Game.boss_hp = Game.boss_max = (int) hp;
        visible = true;
    }

    @Override
    public boolean isHit(float x1, float y1, float h, Game game) {
        // Two boxes are tested. One is a wide band (|dx|<230) from 120 px above y up to y. The
        // other is a tall column (|dx|<75, |dy|<170). A shot at (x+200, y-50) falls in the band
        // only.
        if (Math.abs(x - x1) < 230 && y1 < y && y1 > (y - 120) ||
                Math.abs(x - x1) < 75 && Math.abs(y - y1) < 170) {
            // Damage applies only in combat phases. Shots still return true during the descent and
            // death, so they collide without hurting.
            if (phase > 0 && phase < 10) {
                hp -= h;
                if (hp <= 0) {
                    Game.score += 500;
                    tick = 0;
                    // Setting phase to 10 makes the guard above fail for later hits, so the death
                    // bookkeeping and the score award run only once.
                    phase = 10;
                    game.player.win();
                    Game.boss_max = 0;
                    MC.zdTime = 20;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void dead(Game game) {

    }

    @Override
    public void render(Canvas g, Paint paint) {
        // The same image is drawn four times at paired offsets, each with a fresh random vertical
        // jitter of up to 15 or 10 px, so it flickers every frame.
        Tools.drawBitmap(by, x + 169, (y - 232 + 15 * MC.ran.nextFloat()), -1);
        Tools.drawBitmap(by, x - 169 - 152, (y - 232 + 15 * MC.ran.nextFloat()), -1);

        Tools.drawBitmap(by, x, (y - 228 + 10 * MC.ran.nextFloat()), -1);
        Tools.drawBitmap(by, x - 152, (y - 228 + 10 * MC.ran.nextFloat()), -1);

        // The body is one half-image drawn at x, plus a mirrored copy 235 px to the left.
        Tools.drawBitmap(images[0], x, (y - 166), -1);
        Tools.paintMImage(images[0], (x - 235), (y - 166), -1);

        // The right arm uses armAngle2 and the left, mirrored, uses armAngle1. This matches the
        // ±119 shoulder offsets used when firing, and the recoil is added to the fixed 30.
        Tools.paintRotateImage(images[1], x + 119, y - 29, armAngle2, 33f, armOffset2 + 30, -1);
        Tools.paintMRotateImage(images[1], x - 119, y - 29, armAngle1, 33f, armOffset1 + 30, -1);
    }

    @Override
    public void renderYing(Canvas g, Paint paint) {
        Tools.drawBitmap(images[2], x + GameBG.yx, y - 49 + GameBG.yy, -120);
        Tools.paintMImage(images[2], x - 69 + GameBG.yx, y - 49 + GameBG.yy, -120);
    }

    @Override
    public void upData(Game game) {
        NZDManager zm = game.nzm;
        switch (phase) {
            case 0:
                // Starting from -200 at 10 px per frame, the boss reaches 200 after 40 frames.
                y += 10;
                if (y >= 200) {
                    y = 200;
                    phase = 1;
                    springOffset = 0;
                    // Bobbing starts from the rest height with a random initial speed between -2
                    // and 2.
                    bobVelocity = MC.ran.nextFloat() * 4 - 2;
                }
                break;
            case 1:
                movePY();
                break;
            case 10:
                tick++;
                // Each of three passes has two independent 1-in-4 chances to spawn an effect, one
                // inside each hit box used by isHit.
                for (int i = 0; i < 3; i++) {
                    if (MC.ran.nextFloat() < 0.5) {
                        if (MC.ran.nextFloat() < 0.5) {
                            game.tm.create(Tools.getIntRandom(1,3),
                                    x + Tools.getIntRandom(-230, 230),
                                    y + Tools.getIntRandom(-120, 0), 0, Tools.getIntRandom(6, 15));                            
                        }
                    }
                    if (MC.ran.nextFloat() < 0.5) {
                        if (MC.ran.nextFloat() < 0.5) {
                            game.tm.create(Tools.getIntRandom(1,3),
                                    x + Tools.getIntRandom(-75, 75),
                                    y + Tools.getIntRandom(-170, 170), 0, Tools.getIntRandom(6, 15));                            
                        }
                    }
                }
                if (tick > 70) {
                    visible = false;
                }
                break;
        }

        if (phase > 0 && phase < 10) {
            tick++;
            // Ticks 10, 14 and 18 give i = 0, 1, 2. Each fires a mirrored pair from ±200 px,
            // fanning 10 degrees wider and 1 faster per step.
            if (tick >= 10 && tick < 20 && tick % 4 == 2) {
                int i = (tick - 10) / 4;
                zm.createByN(2, x-200, y-60, 180-i*10, i+10);
                zm.createByN(2, x+200, y-60, 180+i*10, i+10);
            } else if (tick >= 60 && tick < 140 && (tick % 15 == 1 || tick % 15 == 3 || tick % 15 == 5)) {
                int off = (tick - 30) / 15 - 2;
                // Five spokes 72 degrees apart, each a cluster of 7 bullets spread -9 to +9
                // degrees in steps of 3.
                for (int i = 0; i < 5; i++) {
                    zm.createByN(1, x, y, off * 20 + i * (360 / 5), 10f);
                    zm.createByN(1, x, y, off * 20 + i * (360 / 5) - 3, 10f);
                    zm.createByN(1, x, y, off * 20 + i * (360 / 5) + 3, 10f);
                    zm.createByN(1, x, y, off * 20 + i * (360 / 5) - 3 * 2, 10f);
                    zm.createByN(1, x, y, off * 20 + i * (360 / 5) + 3 * 2, 10f);
                    zm.createByN(1, x, y, off * 20 + i * (360 / 5) - 3 * 3, 10f);
                    zm.createByN(1, x, y, off * 20 + i * (360 / 5) + 3 * 3, 10f);
                }
            } else if (tick >= 190 && tick < 240 && tick % 3 == 1 && tick % 21 > 0 && tick % 21 < 12) {
                zm.createByN(2, x-90,y+40, 180, 20);
                zm.createByN(2, x+90,y+40, 180, 20);
                zm.createByN(2, x-113,y+30, 180, 20);
                zm.createByN(2, x+113,y+30, 180, 20);
                zm.createByN(2, x-137,y+22, 180, 20);
                zm.createByN(2, x+137,y+22, 180, 20);
                zm.createByN(2, x-159,y+2, 180, 20);
                zm.createByN(2, x+159,y+2, 180, 20);
            } else if (tick >= 300) {
                tick = 0;
            }
            if (armOffset1 > 0) {
                armOffset1 -= 2;
            }
            switch (armState1) {
                case 0:
                    armTimer1--;
                    if (armTimer1 <= 0) {
                        // There is a 40% chance of a random angle within ±30. Otherwise the arm
                        // aims at the player: a player directly below the shoulder gives atan2(0,
                        // positive) = 0.
                        if (MC.ran.nextFloat() < 0.4) {
                            targetAngle1 = Tools.getIntRandom(-30, 30);
                        } else {
                            targetAngle1 = (int) (Math.atan2((x - 119) - Player.x,
                                    Player.y - (y - 29)) * 180 / Math.PI);
                        }
                        armTimer1 = 0;
                        armState1 = 1;
                    }
                    break;
                case 1:
                    // The arm turns one degree per frame, so a 30-degree change takes 30 frames.
                    // The targets are integers, so it always lands exactly and moves on.
                    if (armAngle1 < targetAngle1) {
                        armAngle1++;
                    } else if (armAngle1 > targetAngle1) {
                        armAngle1--;
                    } else {
                        armTimer1 = 0;
                        armState1 = 2;
                    }                    
                    break;
                case 2:
                    armTimer1++;
                    if (armTimer1 == 5) {
                        armOffset1 = 10;
                    }
                    // Shots fire at armTimer 5 through 11, seven bullets with i from -2 to 4. Each
                    // starts 100 px along the arm, fans by i degrees and moves faster as i grows
                    // (8 to 14).
                    if (armTimer1  >= 5) {
                        int i = armTimer1 - 5 - 2;
                        float jiao = armAngle1 * 3.1415f / 180;
                        zm.createByN(2, (float) (x - 119 - 100 * Math.sin(jiao)),
                                (float) (y - 29 + 100 * Math.cos(jiao)),
                                armAngle1+180-i, i + 10);
                    }
                    if (armTimer1 > 10) {
                        // The arm waits 50 to 200 frames before its next aim.
                        armTimer1 = Tools.getIntRandom(50, 200);
                        armState1 = 0;
                    }
                    break;
            }

            if (armOffset2 > 0) {
                armOffset2 -= 2;
            }
            switch (armState2) {
                case 0:
                    armTimer2--;
                    if (armTimer2 <= 0) {
                        if (MC.ran.nextFloat() < 0.4) {
                            targetAngle2 = Tools.getIntRandom(-30, 30);
                        } else {
                            targetAngle2 = (int) (Math.atan2((x + 119) - Player.x,
                                    Player.y - (y - 29)) * 180 / Math.PI);
                        }
                        armTimer2 = 0;
                        armState2 = 1;
                    }
                    break;
                case 1:
                    if (armAngle2 < targetAngle2) {
                        armAngle2++;
                    } else if (armAngle2 > targetAngle2) {
                        armAngle2--;
                    } else {
                        armTimer2 = 0;
                        armState2 = 2;
                    }                    
                    break;
                case 2:
                    armTimer2++;
                    if (armTimer2 == 5) {
                        armOffset2 = 10;
                    }
                    // Mirror of the left arm, except the fan adds i, so the spread opens the other
                    // way.
                    if (armTimer2  >= 5) {
                        int i = armTimer2 - 5 - 2;
                        float jiao = armAngle2 * 3.1415f / 180;
                        zm.createByN(2, (float) (x + 119 - 100 * Math.sin(jiao)),
                                (float) (y - 29 + 100 * Math.cos(jiao)),
                                armAngle2+180+i, i + 10);
                    }
                    if (armTimer2 > 10) {
                        armTimer2 = Tools.getIntRandom(50, 200);
                        armState2 = 0;
                    }
                    break;
            }
        }
        // Synced every frame so the shared boss bar follows hp, including during the descent and
        // the death phase.
        Game.boss_hp = (int) hp;
    }
    
    //上下弹性浮动
    public void movePY() {
        y += bobVelocity;
        springOffset += bobVelocity;
        // The restoring pull is proportional to the displacement, with a divisor re-rolled between
        // 25 and 50 each frame. For example, an offset of 10 with divisor 25 takes 0.4 off the
        // speed.
        bobVelocity -= springOffset / Tools.getIntRandom(25, 50);
        // A jitter of ±0.1 keeps the oscillation from settling into a regular rhythm.
        bobVelocity += MC.ran.nextFloat() * 0.2f - 0.1f;
    }
}
