/*
 * Abstract base for enemies: it holds their shared position, hit points, visibility and level, and
 * subclasses supply updating, drawing, shadow and hit tests.
 */
package com.gardavan.fbzjldtx.NPC;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.g9e.openGL.Image;

public abstract class NPC {
	public static int ljTime=0;
	public static int ljNUM=0;
	public static Image  by=null;
	public float x,y,hp;
	public boolean visible;
	public int bt,exp;
	public int level;
	
	abstract public void upData(Game g9);
	abstract public void render(Canvas g,Paint p);
	abstract public void renderYing(Canvas g,Paint p);
	abstract public boolean isHit(float zx,float zy,float h,Game g9);
	/**
	 * Only a visible NPC counts; a level of 1000 or more also creates a g9.dm entry here.
	 */
	public void dead(Game g9){
		if(visible){
			if(level>=1000){
				g9.dm.create(x, y);
			}
			g9.b_npc=(g9.b_npc+1);
		}
	}

}
