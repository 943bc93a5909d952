/*
 * Moves a straight-line enemy: it waits timer frames, flies at 12 pixels per frame along its
 * angle, and disappears once it leaves the screen after having been on it.
 */
package com.gardavan.fbzjldtx.NPC;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.GameBG;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class NPC1 extends NPC{
	Image images[];
	int state,timer;
	float speed,angle,velocityX,velocityY;
	public NPC1(Image im[],float _x,float _y,float _tim,float _angle,int _level){
		speed=12;
		images=im;
		x=_x;
		y=_y;
		level=_level;
		state=0;
		timer=(int)_tim;
		angle=_angle;
		// Angle 0 gives a velocity of (0,12), straight down; 90 gives (-12,0).
		float jiao=angle*3.1415f/180;
		velocityX=(float)(-speed*Math.sin(jiao));
		velocityY=(float)(speed*Math.cos(jiao));
		// Only level modulo 1000 counts, so level 1003 with nd 1 gives 11 hit points.
		hp=level%1000*2+Game.nd*5;
		visible=true;
	}
	@Override
	public void dead(Game game) {
		super.dead(game);
		if(visible){
			game.tm.create(1, x, y, 0, 10);
			int coinCount=Tools.getIntRandom(1+Game.nd*1, 4+Game.nd*2);
			for(int a=0;a<coinCount;a++){
				game.jm.create(1, x, y);
			}
			Game.score+=2+Game.nd*2;
		}
		visible=false;
	}
	@Override
	public boolean isHit(float x1, float y1, float h, Game game) {
		boolean collided=false;
		// The hit radius is 40, since 1600 is 40 squared; damage only applies on screen and below
		// y=50.
		if((x-x1)*(x-x1)+(y-y1)*(y-y1)<1600){
			collided=true;
			if(x>0&&x<MC.SW&&y>50&&y<MC.SH){
				hp-=h;
				if(hp<=0){
					dead(game);
				}
			}
		}
		return collided;
	}
	@Override
	public void render(Canvas g, Paint p) {
		Tools.paintRotateImage(images[0], x, y, angle, 40, 40, -1);
	}
	@Override
	public void renderYing(Canvas g, Paint p) {
		Tools.paintRotateImage(images[1], x+GameBG.yx, y+GameBG.yy, angle, 20, 20, -120);
	}
	@Override
	public void upData(Game game) {
		switch(state){
		case 0:
			timer--;
			if(timer<0){
				state=1;
				timer=0;
			}
			break;
		case 1:
			x+=velocityX;
			y+=velocityY;
			// timer now records whether the enemy has entered the screen, so enemies spawned off
			// screen are not dropped before they arrive.
			if(timer==0){
				if(x>0&&x<MC.SW&&y>0&&y<MC.SH){
					timer=1;
				}
			}else{
				if(!(x>0&&x<MC.SW&&y>0&&y<MC.SH)){
					visible=false;
				}
			}
			break;
		}
	}
}
