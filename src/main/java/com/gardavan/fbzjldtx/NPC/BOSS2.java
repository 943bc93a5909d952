/*
 * A second boss drops to y=250, then repeatedly lets change() pick a random behaviour: idle, a
 * fixed bullet barrage, a straight dash to a random point, or a side-to-side sweep while shooting.
 * Each behaviour sets phase and timer, counts its own frames in upData and calls change() again
 * when it ends, except the sweep, which goes back to idle. Once hp falls below two thirds of
 * Game.boss_max, the two cannons slide outward over 10 frames and then fire clusters on separate
 * random cooldowns. Lethal damage switches to phase 20, which spawns effects for 70 frames and
 * then hides the boss.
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

public class BOSS2 extends NPC {
    Image[] images;
    //状态 0下落 1待机 2大招 3移动 4横移射击 20死亡
    int phase;
    int timer;
    int tick;

    /**
     * In phase 3 these hold the dash destination. In phase 4, targetX holds the starting x and
     * targetY counts the frames that end near it.
     */
    float targetX, targetY;
    float bobVelocity = MC.ran.nextFloat() * 4 - 2;
    float springOffset;
    float tilt;
    float dashVelocityX, dashVelocityY;
    /**
     * Dash speed in pixels per frame.
     */
    final int moveSpeed = 15;

    /**
     * Rises from 0 to 10 after hp drops below two thirds. It pushes each cannon image 10 px
     * outward per step and gates cannon fire once it reaches 10.
     */
    int cannonTimer;
    /**
     * Cannon recoil: set to -10 when firing and raised by 2 per frame back to 0.
     */
    int cannonOffset1;
    int cannonOffset2;
    int cannonCooldown1;
    int cannonCooldown2;

    public BOSS2(Image[] images, int _level) {
        this.images = images;
        x = 240;
        y = -200;
        level = _level;
        phase = 0;
        timer = 0;
        cannonTimer = 0;
        cannonOffset2 = 0;
        cannonOffset1 = 0;
        cannonCooldown1 = Tools.getIntRandom(50, 200);
        cannonCooldown2 = Tools.getIntRandom(50, 200);
        // Example: level 1 with Game.nd 0 gives 1800 hp.
        hp = 800 * level + 1000 + Game.nd * 1000;
        Game.boss_hp = Game.boss_max = (int) hp;
        visible = true;
    }

    @Override
    public boolean isHit(float x1, float y1, float h, Game game) {
        // && binds tighter than ||, giving three boxes: a core (|dx|<40, |dy|<80), side bands
        // (40≤|dx|<75, |dy|<140) and a wide strip (|dx|<190, from 140 above y to 20 below it).
        if (Math.abs(x - x1) < 40 && Math.abs(y - y1) < 80 ||
                (Math.abs(x - x1) >= 40 && Math.abs(x - x1) < 75) &&
                Math.abs(y - y1) < 140 ||
                Math.abs(x - x1) < 190 && y1 < y + 20 && y1 > (y - 140)) {
            // Unlike the first boss, hp drops in every phase, including the descent.
            hp -= h;
            if (hp <= 0) {
                // hp keeps falling after death, so this guard stops the score and win handling
                // from repeating.
                if (phase < 20) {
                    Game.score += 500;
                    tick = 0;
                    phase = 20;
                    timer = 0;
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
        // The same image is drawn three times with fresh vertical jitter each frame.
        Tools.drawBitmap(by, x - 42, (y - 270 + 15 * MC.ran.nextFloat()), -1);
        Tools.drawBitmap(by, x - 81 - 42, (y - 230 + 10 * MC.ran.nextFloat()), -1);
        Tools.drawBitmap(by, x + 81 - 42, (y - 230 + 10 * MC.ran.nextFloat()), -1);

        Tools.drawBitmap(images[0], x, (y - 144), -1);
        Tools.paintMImage(images[0], (x - 196), (y - 144), -1);

        // Each cannon slides out 10 px per cannonTimer step, up to 100 px. Its recoil offset lifts
        // it by up to 10 px.
        Tools.drawBitmap(images[1], x + 45 + cannonTimer * 10, y - 155 + cannonOffset1, -1);
        Tools.paintMImage(images[1], x - 136 - cannonTimer * 10, y - 155 + cannonOffset2, -1);
    }

    @Override
    public void renderYing(Canvas g, Paint paint) {
        Tools.drawBitmap(images[2], x + GameBG.yx, y - 43 + GameBG.yy, -120);
        Tools.paintMImage(images[2], x - 70 + GameBG.yx, y - 43 + GameBG.yy, -120);
    }

    @Override
    public void upData(Game game) {
        NZDManager zm = game.nzm;
        switch (phase) {
            case 0:
                y += 15;
                // From -200 at 15 px per frame, y first exceeds 250 after 31 frames and is
                // clamped. The boss then idles 20 frames before its first choice.
                if (y > 250) {
                    y = 250;
                    phase = 1;
                    timer = 20;
                }
                break;
            case 1:
                timer--;
                if (timer <= 0) {
                    change();
                }
                movePY();
                break;
            case 2:
                timer++;
                // Frames 1 to 19 fire six bullets per frame, two triplets at ±30 degrees around
                // straight down.
                if (timer < 20) {
                    zm.createByN(2, x-85,y+30, 180, 15);
                    zm.createByN(2, x-95,y+30, 180+30, 15);
                    zm.createByN(2, x-75,y+30, 180-30, 15);
                    zm.createByN(2, x+85,y+30, 180, 15);
                    zm.createByN(2, x+95,y+30, 180-30, 15);
                    zm.createByN(2, x+75,y+30, 180+30, 15);
                } else if (timer > 60 && timer < 80 && (timer % 10 == 3 || timer % 10 == 4 || timer % 10 == 5)) {
                    int cycleFrame = timer % 10;
                    for (int i = 0; i < 9; i++) {
                        zm.createByN(1, x, y, i * 20 - 80 + 180, cycleFrame + 6);
                        zm.createByN(1, x, y, i * 20 - 80-3 + 180, cycleFrame + 6);
                        zm.createByN(1, x, y, i * 20 - 80+3 + 180, cycleFrame + 6);
                    }
                } else if (timer >= 120) {
                    change();
                }
                movePY();
                break;
            case 3:
                x += dashVelocityX;
                y += dashVelocityY;
                timer--;
                // The dash ends one frame after timer reaches 0. The boss then snaps to the
                // target, so any rounding in the step count leaves no drift.
                if (timer < 0) {
                    timer = 0;
                    x = targetX;
                    y = targetY;
                    change();
                }
                movePY();
                break;
            case 4:
                x += dashVelocityX;
                timer++;
                // An 80-frame cycle that fires only in its first 40 frames. Frames ending in 1 to
                // 5 fire 3, 6, 6, 6 and 3 bullets across the 150/180/210-degree fan.
                if (timer < 40) {
                    if (timer % 10 == 1) {
                        for (int i = 0; i < 3; i++) {
                            zm.createByN(1, x, y, i * 30 - 30 + 180, 10f);
                        }
                    } else if (timer % 10 == 2) {
                        for (int i = 0; i < 3; i++) {
                            zm.createByN(1, x, y, i * 30 - 30 - 2 + 180, 10f);
                            zm.createByN(1, x, y, i * 30 - 30 + 2 + 180, 10f);
                        }
                    } else if (timer % 10 == 3) {
                        for (int i = 0; i < 3; i++) {
                            zm.createByN(1, x, y, i * 30 - 30 - 5 + 180, 10f);
                            zm.createByN(1, x, y, i * 30 - 30 + 5 + 180, 10f);
                        }
                    } else if (timer % 10 == 4) {
                        for (int i = 0; i < 3; i++) {
                            zm.createByN(1, x, y, i * 30 - 30 - 3 + 180, 10f);
                            zm.createByN(1, x, y, i * 30 - 30 + 3 + 180, 10f);
                        }
                    } else if (timer % 10 == 5) {
                        for (int i = 0; i < 3; i++) {
                            zm.createByN(1, x, y, i * 30 - 30 + 180, 10f);
                        }
                    }
                } else if (timer >= 80) {
                    timer = 0;
                }
                // Each frame that ends within one step of the starting x adds 1 to targetY. The
                // fourth such frame ends the sweep with a 50-frame idle.
                if (Math.abs(x - targetX) < Math.abs(dashVelocityX)) {
                    targetY++;
                    if (targetY > 3) {
                        phase = 1;
                        timer = 50;
                    }
                }
                // The sweep bounces between x=150 and x=330.
                if (x < 150) {
                    dashVelocityX = Math.abs(dashVelocityX);
                } else if (x > 330) {
                    dashVelocityX = -Math.abs(dashVelocityX);
                }
                movePY();
                break;
            case 20:
                tick++;
                for (int i = 0; i < 3; i++) {
                    if (MC.ran.nextFloat() < 0.5) {
                        if (MC.ran.nextFloat() < 0.5) {
                            game.tm.create(Tools.getIntRandom(1,3),
                                    x + Tools.getIntRandom(-180, 180),
                                    y + Tools.getIntRandom(-110, 20), 0, Tools.getIntRandom(6, 15));
                        }
                    }
                    if (MC.ran.nextFloat() < 0.5) {
                        if (MC.ran.nextFloat() < 0.5) {
                            game.tm.create(Tools.getIntRandom(1,3),
                                    x + Tools.getIntRandom(-100, 100),
                                    y + Tools.getIntRandom(-100, 100), 0, Tools.getIntRandom(6, 15));
                        }
                    }
                }
                if (tick > 70) {
                    visible = false;
                }
                // The return skips the cannon logic and the boss_hp sync while dying.
                return;
        }

        // The cannons fire only after fully sliding out. Until then, each frame below the hp
        // threshold moves them one step.
        if (cannonTimer >= 10) {
            if (cannonOffset1 < 0) {
                cannonOffset1 += 2;
                if (cannonOffset1 >= 0) {
                    cannonOffset1 = 0;
                }
            }
            if (cannonOffset2 < 0) {
                cannonOffset2 += 2;
                if (cannonOffset2 >= 0) {
                    cannonOffset2 = 0;
                }
            }
            cannonCooldown1--;
            if (cannonCooldown1 <= 0) {
                // Nine shots in a cluster under the right cannon, with the fifth argument falling
                // from 15 to 11 toward the outer edges.
                zm.create(2,x+145, y+45, 0, 15,0);
                zm.create(2,x+145-15, y+47, 0,14,0);
                zm.create(2,x+145+15, y+47, 0,14,0);
                zm.create(2,x+145-25, y+49, 0,13.5f,0);
                zm.create(2,x+145+25, y+49, 0,13.5f,0);
                zm.create(2,x+145-35, y+50, 0,12,0);
                zm.create(2,x+145+35, y+50, 0,12,0);
                zm.create(2,x+145-30, y+50, 0,11,0);
                zm.create(2,x+145+30, y+50, 0,11,0);
                cannonOffset1 = -10;
                cannonCooldown1 = Tools.getIntRandom(50, 200);
            }
            cannonCooldown2--;
            if (cannonCooldown2 <= 0) {
                zm.create(2,x-145, y+45, 0, 15,0);
                zm.create(2,x-145-15, y+47, 0,14,0);
                zm.create(2,x-145+15, y+47, 0,14,0);
                zm.create(2,x-145-25, y+49, 0,13.5f,0);
                zm.create(2,x-145+25, y+49, 0,13.5f,0);
                zm.create(2,x-145-35, y+50, 0,12,0);
                zm.create(2,x-145+35, y+50, 0,12,0);
                zm.create(2,x-145-30, y+50, 0,11,0);
                zm.create(2,x-145+30, y+50, 0,11,0);
                cannonOffset2 = -10;
                cannonCooldown2 = Tools.getIntRandom(50, 200);
            }
        } else if (hp < Game.boss_max * 2 / 3) {
            cannonTimer++;
        }

        Game.boss_hp = (int) hp;
    }

    //上下弹性浮动
    public void movePY() {
        y += bobVelocity;
        springOffset += bobVelocity;
        bobVelocity -= springOffset / Tools.getIntRandom(25, 50);
        bobVelocity += MC.ran.nextFloat() * 0.2f - 0.1f;
    }

    public void change() {
        // The roll covers idle (p<10), barrage (10–29), sweep (30–59) and dash (the rest).
        int p = Tools.getIntRandom(0, 100);
        if (p < 10) {
            timer = Tools.getIntRandom(20, 80);
            phase = 1;
        } else if (p < 30) {
            timer = 0;
            phase = 2;
        } else if (p < 60) {
            if (MC.ran.nextFloat() < 0.5) {
                // The sweep starts in a random direction at 5 px per frame.
                dashVelocityX = 5;
            } else {
                dashVelocityX = -5;
            }
            targetX = x;
            targetY = 0;
            timer = 0;
            phase = 4;
        } else {
            targetX = Tools.getIntRandom(180, 300);
            targetY = Tools.getIntRandom(150, 350);
            float dx = targetX - x;
            float dy = targetY - y;
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            // A zero distance would divide by zero below, so the method re-rolls instead.
            if (distance == 0) {
                change();
            } else {
                // Velocity is the unit direction scaled by 15. For example, dx=90 and dy=120 give
                // a distance of 150, velocity (9, 12) and timer 10.
                dashVelocityX = moveSpeed * dx / distance;
                dashVelocityY = moveSpeed * dy / distance;
                timer = (int) (distance / moveSpeed);
                phase = 3;
            }
        }
    }
}
