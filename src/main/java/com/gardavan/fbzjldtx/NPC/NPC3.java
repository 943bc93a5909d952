/*
 * Drives a larger floating enemy that spins toward its target point, then cycles between resting
 * and a difficulty-dependent attack pattern. upData runs each frame through three states: 0
 * travel, 1 rest and 2 attack; movePY adds the spring-like vertical bob from state 1 onward. isHit
 * uses a 60-unit radius, and dead pays out effects, coins and score only while the enemy is still
 * visible.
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

public class NPC3 extends NPC{
	
	Image[] images;
	float angle,spinSpeed,velocityX,velocityY,targetX,targetY;
	
	int state,timer;
	float bobLength = Tools.getIntRandom(25, 35),bobOffset  ;//海浪的摆布效果

	
	public NPC3(Image[] images, float x, float y, float targetX,
			float targetY,int level) {
		this.images=images;
		this.x=x;
		this.y=y;
		
		this.targetX=targetX;
		this.targetY=targetY;
		
		this.level=level;
		
		// timer must pass 40 before arrival, so the enemy moves 41 steps of one-fortieth of the
		// gap each; the final overshoot is then undone by snapping to the target.
		velocityX=(targetX-x)/40;
		velocityY=(targetY-y)/40;
		angle=0;
		// The spin direction follows the horizontal travel direction, at 18 degrees per frame.
		if(velocityX>0){
			spinSpeed=18;
		}else spinSpeed=-18;
		state=0;
		timer=0;
		// Example: level 2 with Game.nd 0 gives 2*10+30 = 50 hp.
		hp=level%1000*10+30+Game.nd*20;

		visible=true;
	}
	public boolean isHit(float x, float y, float hurt, Game game) {
		if((this.x-x)*(this.x-x) +(this.y-y)*(this.y-y)<60*60){
			hp-=hurt;
			if(hp<=0)
			dead(game);
			return true;
		}
		return false;
	}
	public void dead(Game game){
		super.dead(game);
		if(visible){
			for (int i = 0; i < 4; i++) {
				// Java's remainder keeps the sign of nextInt, so the offsets range from -29 to 29
				// and -49 to 49, and the fourth argument ranges from 0 to -3.
				game.tm.create(1, x+MC.ran.nextInt()%30, y+MC.ran.nextInt()%50, -Math.abs(MC.ran.nextInt()%4), 10);
			}
			int coinCount=Tools.getIntRandom(5+Game.nd*2, 7+Game.nd*3);
			for (int i = 0; i < coinCount; i++) {
				game.jm.create(1, x, y);
			}
			// Game.nd 2 gives 20 points.
			Game.score+=10+Game.nd*5;
		}
		visible=false;
	}


	public void render(Canvas g,Paint paint) {
		Tools.paintRotateImage(images[0], x, y, angle, 60,60,-1);
	}


	public void renderYing(Canvas g,Paint paint) {
		Tools.paintRotateImage( images[1], x+GameBG.yx, y+GameBG.yy, angle, 35,35,-120);
	}


	public void upData(Game game) {
		switch (state) {
		case 0://移动状态
			x+=velocityX;
			y+=velocityY;
			angle+=spinSpeed;
			timer++;
			if(timer>40){
				x=targetX;
				y=targetY;
				angle=0;
				
				// The first rest comes from getIntRandom(10, 100); later rests use
				// getIntRandom(40, 100).
				timer=Tools.getIntRandom(10, 100);
				state=1;
				bobOffset = 0;
				velocityY = MC.ran.nextFloat() * 4 - 2;
			}
			break;
		case 1://休息状态
			timer--;
			if(timer<=0){
				timer=0;
				state=2;
			}
			break;
		case 2://攻击状态
			timer++;
			NZDManager zm=game.nzm;
			if(Game.nd==0){
				// For timer 1 to 5, paired shots start 25 units either side of centre and step 5
				// units inward per frame, with speed rising from 8.5 to 14.5.
				if(timer<=5){
					zm.create(2, x-30+timer*5, y+55, 0, 7+timer*1.5f, 0);
					zm.create(2, x+30-timer*5, y+55, 0, 7+timer*1.5f, 0);
				}else if(timer>=20){
					timer=Tools.getIntRandom(40, 100);
					state=1;
				}
			}else if(Game.nd==1){
				if(timer<=5){
					zm.create(2, x-30+timer*5, y+55, 0, 7+timer*1.5f, 0);
					zm.create(2, x+30-timer*5, y+55, 0, 7+timer*1.5f, 0);
				}else if(timer>50&&timer<70&&timer%10==5){
					zm.createByN(2, x-10, y+55, 180+10, 12);
					zm.createByN(2, x+10, y+55, 180-10, 12);
					zm.createByN(2, x-30, y+55, 180+30, 12);
					zm.createByN(2, x+30, y+55, 180-30, 12);
				}else if(timer>=90){
					timer=Tools.getIntRandom(40, 100);
					state=1;
				}
			}else if(Game.nd==2){
				if(timer<=5){
					zm.create(2, x-30+timer*5, y+55, 0, 7+timer*1.5f, 0);
					zm.create(2, x+30-timer*5, y+55, 0, 7+timer*1.5f, 0);
				}else if(timer>20&&timer<40&&timer%10==5){
					zm.createByN(2, x-10, y+55, 180+10, 12);
					zm.createByN(2, x+10, y+55, 180-10, 12);
					zm.createByN(2, x-30, y+55, 180+30, 12);
					zm.createByN(2, x+30, y+55, 180-30, 12);
				}else if(timer>80&&timer<100&&timer%5==2){
					zm.createToPlayer(2, x-30, y+55, 12, 0);
					zm.createToPlayer(2, x+30, y+55, 12, 0);
				}else if(timer>=120){
					timer=Tools.getIntRandom(40, 100);
					state=1;
				}
			}
			break;
		}
		// Bobbing waits until arrival, because in state 0 velocityY is the travel step.
		if(state>0){
			movePY();
		}
		
	}
	public void  movePY(){
		y+=velocityY;
		bobOffset+=velocityY;
		// This is the same spring pull as in NPC2: a larger bobLength means a slower, wider sway.
		velocityY-=bobOffset/ bobLength;
		velocityY+=(MC.ran.nextFloat()*0.3f)-0.15f;
	}
}
