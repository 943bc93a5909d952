/*
 * Runs a level-selection screen that shows eight level previews as a sliding carousel, with three
 * difficulty buttons and two action buttons at the bottom. The `jd` progress array decides which
 * levels and difficulties can be picked. An integer `state` drives the screen: 0 fades in, 1 waits
 * for input, 2 follows a finger drag, 3 animates a slide by one level, and 10 fades out before
 * handing control to `controller.sp` or `controller.qh`. Call `init` before `render`, and call
 * `init` again after `free`. `upData` advances one tick at a time, while the touch methods only
 * act in states 1 and 2.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

public class SeletLevel {
    MC controller;
    /**
     * Pulses between 50 and 255 by `alphaStep` each tick and sets the opacity of the slider images
     * drawn at the end of `renderJM`.
     */
    int alpha;
    int alphaStep;
    int state;
    /**
     * In states 0 and 10 this is the fade counter, from 0 to 10. In state 1 it counts down the 4
     * ticks of a pressed-button flash.
     */
    int timer;
   
    /**
     * Per-level count of selectable difficulty buttons. A button index below this value can be
     * chosen, and 0 marks a locked level. It is static, so every instance shares it.
     */
    public static int[] jd = new int[]{1, 0, 0, 0, 0, 0, 0, 0};
    int currentLevel;
   
    /**
     * Chosen difficulty button from 0 to 2, or -1 after sliding onto a locked level.
     */
    int selectedIndex;
    final int levelCount = 8;
    float lastTouchX;
    /**
     * Horizontal carousel shift in pixels. It is 0 at rest, and a shift of ±110 completes a move
     * to the neighbouring level.
     */
    float dragOffset;
    float velocityX;
    float downTouchX;
    /**
     * Which bottom button was pressed: 0 is the lower-left one, and 1 is the one shown only for
     * unlocked levels.
     */
    int selectedButton;
    
    
    
    Image frame;
    Image frame2;
    Image divider;
    Image introPanel;
    Image lockCover;
    Image lockIcon;
    Image[] labelImages = new Image[4]; 
    Image[] buttonImages = new Image[6]; 
    /**
     * Slots 0–7 hold the level previews. Slot 8 is an overlay drawn on top of a preview and grows
     * more opaque as the preview shrinks.
     */
    Image[] levelPreviews = new Image[9];
    Image[] levelTitles = new Image[8];

    public SeletLevel(MC controller) {
        this.controller = controller;
    }

    public void init(Resources res) {
        frame = ImageUtil.loadImage("ui/sl_kuang.png");
        frame2 = ImageUtil.loadImage("ui/sl_kuang2.png");
        divider = ImageUtil.loadImage("ui/sl_cxian.png");
        lockIcon = ImageUtil.loadImage("ui/suo.png");
        introPanel = ImageUtil.loadImage("ui/sl_js.png");
        lockCover = ImageUtil.loadImage("dasuo.png");
        
        labelImages[0] = ImageUtil.loadImage("sp/sp_zi11.png");
        labelImages[1] = ImageUtil.loadImage("ui/zi11.png");
        labelImages[2] = ImageUtil.loadImage("sp/sp_zi12.png");
        labelImages[3] = ImageUtil.loadImage("ui/zi12.png");
        
        buttonImages[0] = ImageUtil.loadImage("ui/sl_an11.png");
        buttonImages[1] = ImageUtil.loadImage("ui/sl_an21.png");
        buttonImages[2] = ImageUtil.loadImage("ui/sl_an31.png");
        buttonImages[3] = ImageUtil.loadImage("ui/sl_an12.png");
        buttonImages[4] = ImageUtil.loadImage("ui/sl_an22.png");
        buttonImages[5] = ImageUtil.loadImage("ui/sl_an32.png");
        
        for (int i = 0; i < levelCount; i++) {
            // `(i + 1)` is added as a number and then `1` is appended as text. So i=0 loads
            // "ui/sl_tu11.png" and i=7 loads "ui/sl_tu81.png".
            levelPreviews[i] = ImageUtil.loadImage("ui/sl_tu" + (i + 1) + 1 + ".png");
            levelTitles[i] = ImageUtil.loadImage("ui/sl_g" + (i + 1) + ".png");
        }
        
        levelPreviews[8] = ImageUtil.loadImage("ui/sl_tu12.png");
    }

    /**
     * Deletes every image and nulls its field, so `init` has to run again before the next
     * `render`.
     */
    public void free() {
        ImageUtil.deleteImage(frame);
        frame = null;
        ImageUtil.deleteImage(frame2);
        frame2 = null;
        ImageUtil.deleteImage(divider);
        divider = null;
        ImageUtil.deleteImage(lockIcon);
        lockIcon = null;
        ImageUtil.deleteImage(introPanel);
        introPanel = null;
        ImageUtil.deleteImage(lockCover);
        lockCover = null;
        
        int i;
        for (i = 0; i < labelImages.length; i++) {
            ImageUtil.deleteImage(labelImages[i]);
            labelImages[i] = null;
        }
        
        for (i = 0; i < buttonImages.length; i++) {
            ImageUtil.deleteImage(buttonImages[i]);
            buttonImages[i] = null;
        }
       
        for (i = 0; i < levelPreviews.length; i++) {
            ImageUtil.deleteImage(levelPreviews[i]);
            levelPreviews[i] = null;
        }
        
        for (i = 0; i < levelTitles.length
            ; i++) {
            ImageUtil.deleteImage(levelTitles[i]);
            levelTitles[i] = null;
        }
    }

    /**
     * Prepares a fresh entry and centres the carousel on the highest level whose `jd` entry is
     * above zero. If every entry is 0, `currentLevel` keeps its previous value.
     */
    public void reset() {
        state = 0;
        timer = 0;
        selectedButton = 0;
        selectedIndex = 0;
        alpha = 255;
        alphaStep = 10;
        for (int i = jd.length - 1; i >= 0; i--) {
            if (jd[i] > 0) {
                currentLevel = i;
                break;
            }
        }
        controller.canvasIndex = 16;
    }

    public void render(Canvas g, Paint paint) {
        controller.menu.renderBG();
        controller.menu.renderBGG();
        // States 0 and 10 derive opacity from `timer`, from 5 at timer 0 to 255 at timer 10. For
        // example, timer 4 gives 105. States 1–3 draw fully opaque.
        switch (state) {
            case 0:
            case 10:
                renderJM(timer * 25 + 5);
                break;
            case 1:
            case 2:
            case 3:
                renderJM(255);
                break;
        }
        // Drawn last, so `Menu.gg` lies on top of everything else.
        Tools.drawBitmap(Menu.gg, 0.0F, 0.0F, -1);
    }

    public void renderJM(int opacity) {
        // The opacity goes in the lowest byte with the upper bytes all set, the form every `Tools`
        // draw call here takes.
        int colorFilter = opacity | 0xFFFFFF00;
        Tools.drawBitmap(frame2, 49.0F, 219.0F, opacity / 2 | 0xFFFFFF00);
        Tools.paintMImage(frame2, 240.0F, 219.0F, opacity / 2 | 0xFFFFFF00);
        // At rest, both neighbours are drawn at scale factor 10 (shrunk and fully overlaid) and
        // the centre at 0. The centre is drawn last so it covers them, and a lock cover is added
        // over it when its level is locked.
        if (dragOffset == 0.0F) {
            renderTU((currentLevel + levelCount - 1) % levelCount, 130.0F, 329.0F, 10, opacity);
            renderTU((currentLevel + 1) % levelCount, 350.0F, 329.0F, 10, opacity);
            renderTU(currentLevel, 240.0F, 329.0F, 0, opacity);
         
            if (jd[currentLevel] == 0) {
                Tools.drawBitmap(lockCover, 209.0F, 293.0F, colorFilter);
            }
        } else if (dragOffset > 0.0F) {
            // `stage` runs from 0 to 9 during a rightward slide. For example, `dragOffset` 33
            // gives stage 3. The left neighbour then grows to factor 7 and the centre shrinks to
            // factor 3. The level two places left fades in at x=123 with 30% opacity, and the
            // right neighbour fades to 70%.
            int stage = (int)(dragOffset / 11.0F);
            // Past the halfway point of 55 pixels, the last two draws swap order, so the preview
            // moving into the centre lands on top.
            if (dragOffset < 55.0F) {
                renderTU((currentLevel + levelCount - 2) % levelCount, 120 + stage, 329.0F, 10, stage * opacity / 10);
                renderTU((currentLevel + 1) % levelCount, 350 + stage, 329.0F, 10, (10 - stage) * opacity / 10);
                renderTU((currentLevel + levelCount - 1) % levelCount, 130.0F + dragOffset, 329.0F, 10 - stage, opacity);
                renderTU(currentLevel, 240.0F + dragOffset, 329.0F, stage, opacity);
            } else {
                renderTU((currentLevel + levelCount - 2) % levelCount, 120 + stage, 329.0F, 10, stage * opacity / 10);
                renderTU((currentLevel + 1) % levelCount, 350 + stage, 329.0F, 10, (10 - stage) * opacity / 10);
                renderTU(currentLevel, 240.0F + dragOffset, 329.0F, stage, opacity);
                renderTU((currentLevel + levelCount - 1) % levelCount, 130.0F + dragOffset, 329.0F, 10 - stage, opacity);
            }
        } else if (dragOffset < 0.0F) {
            // Mirror of the rightward case: the right neighbour grows toward the centre, the left
            // one fades out, and the level two places right fades in.
            int stage = (int)(-dragOffset / 11.0F);
            if (dragOffset > -55.0F) {
                renderTU((currentLevel + levelCount - 1) % levelCount, 130 - stage, 329.0F, 10, (10 - stage) * opacity / 10);
                renderTU((currentLevel + 2) % levelCount, 360 - stage, 329.0F, 10, stage * opacity / 10);
                renderTU((currentLevel + 1) % levelCount, 350.0F + dragOffset, 329.0F, 10 - stage, opacity);
                renderTU(currentLevel, 240.0F + dragOffset, 329.0F, stage, opacity);
            } else {
                renderTU((currentLevel + levelCount - 1) % levelCount, 130 - stage, 329.0F, 10, (10 - stage) * opacity / 10);
                renderTU((currentLevel + 2) % levelCount, 360 - stage, 329.0F, 10, stage * opacity / 10);
                renderTU(currentLevel, 240.0F + dragOffset, 329.0F, stage, opacity);
                renderTU((currentLevel + 1) % levelCount, 350.0F + dragOffset, 329.0F, 10 - stage, opacity);
            }
        }
        Tools.drawBitmap(frame, 5.0F, 210.0F, colorFilter);
        Tools.paintMImage(frame, 240.0F, 210.0F, colorFilter);
        Tools.drawBitmap(divider, 89.0F, 134.0F, colorFilter);
        Tools.drawBitmap(divider, 89.0F, 561.0F, colorFilter);
        // Button i sits at x = 17 + 130·i, and the highlighted image at index i+3 marks the
        // selected difficulty. A lock icon is added to each button whose index is not below `jd`
        // for the current level.
        for (int i = 0; i < 3; i++) {
            if (selectedIndex == i) {
                Tools.drawBitmap(buttonImages[i + 3], i * 130 + 110 - 93, 119.0F, colorFilter);
            } else {
                Tools.drawBitmap(buttonImages[i], i * 130 + 110 - 93, 119.0F, colorFilter);
            }
            if(jd[currentLevel] <= i){
            	Tools.drawBitmap(lockIcon, i * 130 + 110 - 93+120, 174.0F, colorFilter);
            }
        }
        Tools.drawBitmap(introPanel, 60.0F, 460.0F, colorFilter);
        // Centres the level title horizontally using the screen width `MC.SW`.
        Tools.drawBitmap(levelTitles[currentLevel], (MC.SW - levelTitles[currentLevel].size.width) / 2.0F, 468.0F, colorFilter);
        Tools.drawBitmap(labelImages[0], 80.0F, 717.0F, colorFilter);
        // Flashes the pressed lower-left button while `timer` counts down in state 1. Timer 4
        // gives full opacity ((4·60+15)=255) and timer 1 gives 75/255. Afterwards `colorFilter` is
        // restored for the later draws.
        if (timer > 0 && selectedButton == 0 && state == 1) {
            colorFilter = ((timer * 60 + 15) * opacity) / 255 | 0xFFFFFF00;
            Tools.drawBitmap(controller.menu.btn22, 42.0F, 697.0F, colorFilter);
            Tools.paintMImage(controller.menu.btn22, 120.0F, 697.0F, 78, colorFilter);
            Tools.drawBitmap(labelImages[2], 59.0F, 681.0F, colorFilter);
            colorFilter = opacity | 0xFFFFFF00;
        } else {
            Tools.drawBitmap(controller.menu.btn21, 42.0F, 697.0F, colorFilter);
            Tools.paintMImage(controller.menu.btn21, 120.0F, 697.0F, 78, colorFilter);
        }
        // The second button and its label only appear for unlocked levels, which matches
        // `touchDown` ignoring that band when `jd` is 0.
        if (jd[currentLevel] > 0) {
            Tools.drawBitmap(labelImages[1], 180.0F, 630.0F, colorFilter);
            if (timer > 0 && selectedButton == 1 && state == 1) {
                colorFilter = ((timer * 60 + 15) * opacity) / 255 | 0xFFFFFF00;
                Tools.paintMImage(controller.menu.btn12, 240.0F, 607.0F, 149, colorFilter);
                Tools.drawBitmap(labelImages[3], 146.0F, 595.0F, colorFilter);
                Tools.drawBitmap(controller.menu.btn12, 96.0F, 607.0F, colorFilter);
                colorFilter = opacity | 0xFFFFFF00;
            } else {
                Tools.drawBitmap(controller.menu.btn11, 96.0F, 612.0F, colorFilter);
                Tools.paintMImage(controller.menu.btn11, 240.0F, 612.0F, 144, colorFilter);
            }
        }
        // The slider images take the pulsing `alpha` scaled by the screen opacity.
        colorFilter = (alpha * opacity) / 255 | 0xFFFFFF00;
        Tools.drawBitmap(controller.menu.slider, 114.0F, 575.0F, colorFilter);
        Tools.paintMImage(controller.menu.slider, 240.0F, 575.0F, 126, colorFilter);
        Tools.paintM2Image(controller.menu.slider, 114.0F, 98.0F, 28, colorFilter);
        Tools.paintRotateImage(controller.menu.slider, 240.0F, 98.0F, 180.0F, 126.0F, 28.0F, colorFilter);
    }

    /**
     * `scaleFactor` runs from 0 to 10 and shrinks the 250×218 preview linearly, so factor 10 gives
     * 150×130.8. The slot-8 overlay opacity is opacity·scaleFactor/10: none at 0 and full at 10.
     */
    public void renderTU(int levelIndex, float x, float y, int scaleFactor, int opacity) {
        float width = 250.0F;
        float height = 218.0F;
        width = (5.0F - scaleFactor * 0.2F) * width / 5.0F;
        height = (5.0F - scaleFactor * 0.2F) * height / 5.0F;
        Tools.paintSizeBitmap(levelPreviews[levelIndex], x - width / 2.0F, y - height / 2.0F, width, height, opacity | 0xFFFFFF00);
        Tools.paintSizeBitmap(levelPreviews[8], x - width / 2.0F, y - height / 2.0F, width, height, (opacity * scaleFactor / 10) | 0xFFFFFF00);
    }

    public void upData() {
        controller.menu.upDataBG();
        // Bounces `alpha` between 50 and 255, flipping the sign of `alphaStep` at each bound.
        alpha += alphaStep;
        if (alpha >= 255) {
            alpha = 255;
            alphaStep = -Math.abs(alphaStep);
        } else if (alpha <= 50) {
            alpha = 50;
            alphaStep = Math.abs(alphaStep);
        }
        switch (state) {
            case 0:
                ++timer;
                if (timer >= 10) {
                    timer = 0;
                    state = 1;
                }
                break;
            case 1:
                // On every tick in state 1, when `Data.isBuy` is false and `jd[1]` is above zero,
                // this calls `controller.ts.reset(10, 16)`.
                if (!Data.isBuy) {
                    if (jd[1] > 0) {
                        controller.ts.reset(10, 16);
                    }
                }
                // `touchDown` sets `timer` to 4. When the count reaches 0, the chosen difficulty
                // and the 1-based level number are stored in `Game`, and the fade-out begins from
                // 10.
                if (timer > 0) {
                    --timer;
                    if (timer <= 0) {
                        Game.nd = selectedIndex;
                        Game.level = currentLevel + 1;
                        timer = 10;
                        state = 10;
                    }
                }
                break;
            case 2:
                // Follows the finger until it has moved more than 20 pixels. That commits a slide:
                // a drag to the right moves toward the previous level, and a drag to the left
                // toward the next.
                dragOffset = lastTouchX - downTouchX;
                if (dragOffset > 20.0F) {
                    velocityX = 11.0F;
                    state = 3;
                } else if (dragOffset < -20.0F) {
                    velocityX = -11.0F;
                    state = 3;
                }
                break;
            case 3:
                // At 11 pixels per tick, a slide reaches ±110 in 10 ticks.
                dragOffset += velocityX;
                if (velocityX > 0.0F) {
                    if (dragOffset >= 110.0F) {
                        dragOffset = 0.0F;
                        // Wraps downward, so sliding right from level 0 lands on level 7.
                        currentLevel = (currentLevel + levelCount - 1) % levelCount;
                        if (jd[currentLevel] > 0) {
                            selectedIndex = 0;
                        } else {
                            // On a locked level no difficulty is highlighted. `touchDown` also
                            // refuses every difficulty index there, because none is below 0.
                            selectedIndex = -1;
                        }
                        timer = 0;
                        state = 1;
                    }
                } else if (velocityX < 0.0F && dragOffset <= -110.0F) {
                    dragOffset = 0.0F;
                    currentLevel = (currentLevel + 1) % levelCount;
                    if (jd[currentLevel] > 0) {
                        selectedIndex = 0;
                    } else {
                        selectedIndex = -1;
                    }
                    timer = 0;
                    state = 1;
                }
                break;
            case 10:
                // Fades out in 5 ticks (10 down by 2). It then resets the next screen according to
                // `selectedButton`.
                timer -= 2;
                if (timer <= 0) {
                    switch (selectedButton) {
                        case 0:
                            controller.sp.reset();
                            break;
                        case 1:
                            Game.level = currentLevel + 1;
                            controller.qh.reset();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Input is only accepted in state 1 with no button flash pending. The regions are tested in
     * order and the first match wins.
     */
    public void touchDown(float touchX, float touchY) {
        switch (state) {
            case 1:
                if (timer == 0) {
                    // The band from y=600 to 690 triggers the second button, but only for unlocked
                    // levels.
                    if (touchY > 600.0F && touchY < 690.0F) {
                        if (jd[currentLevel] > 0) {
                            selectedButton = 1;
                            timer = 4;
                            MC.gameSound(1);
                        }
                    } else if (touchY > 700.0F && touchX < 240.0F) {
                        selectedButton = 0;
                        timer = 4;
                        MC.gameSound(1);
                    } else if (touchX > 45.0F && touchX < 435.0F && touchY > 140.0F && touchY < 210.0F) {
                        // Maps x to a difficulty column 130 pixels wide. For example, x=200 gives
                        // (200−45)/130 = 1. The pick only counts if it is below the level's `jd`
                        // value.
                        int index = (int)((touchX - 45.0F) / 130.0F);
                        if (index < jd[currentLevel]) {
                            selectedIndex = index;
                            MC.gameSound(1);
                        }
                    } else if (touchY > 280.0F && touchY < 370.0F && touchX < 55.0F) {
                        velocityX = 11.0F;
                        state = 3;
                        MC.gameSound(1);
                    } else if (touchY > 280.0F && touchY < 370.0F && touchX > 425.0F) {
                        velocityX = -11.0F;
                        state = 3;
                        MC.gameSound(1);
                    } else if (touchY > 210.0F && touchY < 450.0F) {
                        downTouchX = lastTouchX = touchX;
                        state = 2;
                    }
                }
                break;
        }
    }

    /**
     * Releasing before the 20-pixel threshold cancels the drag and snaps the carousel back. Once
     * the slide has begun (state 3), releasing has no effect.
     */
    public void touchUp(float touchX, float touchY) {
        if (state == 2) {
            state = 1;
            dragOffset = 0.0F;
        }
    }

    /**
     * Only records the finger position. `upData` turns it into `dragOffset` on the next tick.
     */
    public void touchMove(float touchX, float touchY) {
        if (state == 2) {
            lastTouchX = touchX;
        }
    }
}
