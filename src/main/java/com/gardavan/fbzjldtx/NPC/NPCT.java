/*
 * Defines an NPC that only holds a position and is visible; it is never hit, draws nothing and
 * does nothing on update.
 */
package com.gardavan.fbzjldtx.NPC;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.Game;

public class NPCT extends NPC {

    public NPCT(float x, float y) {
        this.x = x;
        this.y = y;
        visible = true;
    }

    @Override
    public boolean isHit(float x, float y, float h, Game game) {
        // Always reports a miss, so shots pass through it.
        return false;
    }

    @Override
    public void render(Canvas g, Paint paint) {
    }

    @Override
    public void renderYing(Canvas g, Paint paint) {
    }

    @Override
    public void upData(Game game) {
    }
}
