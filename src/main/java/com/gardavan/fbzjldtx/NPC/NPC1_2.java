/*
 * Moves an enemy that slides in horizontally from its starting side, stops at targetX and fires at
 * the player. It then curves for timer frames and flies straight until it leaves a 480 by 800 area
 * plus a 40-pixel margin. velocityY stays at its default of 0 during the slide.
 */
package com.gardavan.fbzjldtx.NPC;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.GameBG;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class NPC1_2 extends NPC{
	Image images[];
	float targetX,speed,angle,angleSpeed;
	int state,timer;
	float velocityX,velocityY;
	public NPC1_2(Image im[],float _x,float _y,float _tX,float _timer,int _level){
		speed=10;
		images=im;
		x=_x;
		y=_y;
		targetX=_tX;
		// Starting left of 0 means moving right at angle -90, which the turn formula also maps to
		// a velocity of (10,0).
		if(x<0){
			velocityX=speed;
			angle=-90;
			angleSpeed=5;
		}else{
			velocityX=-speed;
			angle=90;
			angleSpeed=-5;
		}
		level=_level;
		state=0;
		timer=(int)_timer;
		// Only level modulo 1000 counts, so level 1002 with nd 1 gives 25 hit points.
		hp=level%1000*10+Game.nd*5;
		visible=true;	
	}
	@Override
	public boolean isHit(float x1, float y1, float h, Game game) {
		boolean collided=false;
		// The hit radius is 40, as in NPC1, but here damage counts even off screen.
		if((x-x1)*(x-x1)+(y-y1)*(y-y1)<1600){
			collided=true;
			hp-=h;
			if(hp<=0){
				dead(game);
			}
		}
		return collided;
	}
	@Override
	public void dead(Game game) {
		super.dead(game);
		if(visible){
			game.tm.create(1, x, y, 0, 10);
			int coinCount=Tools.getIntRandom(2+Game.nd*2, 5+Game.nd*3);
			for(int a=0;a<coinCount;a++){
				game.jm.create(1, x, y);
			}
			Game.score+=4+Game.nd*2;
		}
		visible=false;
	}
	@Override
	public void render(Canvas g, Paint p) {
		Tools.paintRotateImage(images[0], x, y, angle, 40, 40, -1);
	}
	@Override
	public void renderYing(Canvas g, Paint p) {
		Tools.paintRotateImage(images[1],x+GameBG.yx, y+GameBG.yy, angle, 20, 20, -120);
	}
	@Override
	public void upData(Game game) {
		switch(state){
		case 0://开始扫
			x+=velocityX;
			if(velocityX>0){
				if(x>targetX){
					x=targetX;
					state=1;
					// Game.nd chooses two shots at 10 and -10 or three at 20, -20 and 0; any other
					// value fires nothing. The fourth argument is 15 when arriving from the left
					// and 10 from the right.
					if(Game.nd==1){
						game.nzm.createToPlayer(1, x, y,15, 10);
						game.nzm.createToPlayer(1, x, y,15, -10);
					}else if(Game.nd==2){
						game.nzm.createToPlayer(1, x, y,15, 20);
						game.nzm.createToPlayer(1, x, y,15, -20);
						game.nzm.createToPlayer(1, x, y,15, 0);
					}
				}
			}else{
				if(x<targetX){
					x=targetX;
					state=1;
					if(Game.nd==1){
						game.nzm.createToPlayer(1, x, y,10, 10);
						game.nzm.createToPlayer(1, x, y,10, -10);
					}else if(Game.nd==2){
						game.nzm.createToPlayer(1, x, y,10, 20);
						game.nzm.createToPlayer(1, x, y,10, -20);
						game.nzm.createToPlayer(1, x, y,10, 0);
					}
				}
			}
			break;
		case 1://向下走
			x+=velocityX;
			y+=velocityY;
			angle+=angleSpeed;
			// The enemy turns 5 degrees per frame toward 0, so starting at -90 it heads straight
			// down with velocity (0,10) after 18 frames.
			float jiao=(float)(angle*Math.PI/180);
			velocityX=(float)(-speed*Math.sin(jiao));
			velocityY=(float)(speed*Math.cos(jiao));
			timer--;
			if(timer<=0){
				timer=0;
				state=2;
			}
			break;
		case 2://离去
			x+=velocityX;
			y+=velocityY;
			if(x<-40||x>520||y<-40||y>840){
				visible=false;
			}
			break;
		}
	}

}
