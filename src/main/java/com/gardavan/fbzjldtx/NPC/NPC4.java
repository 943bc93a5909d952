/*
 * Drives an enemy that moves straight down to a target height, rests, then fires bullet patterns
 * chosen by difficulty Game.nd, looping between rest and attack until killed. upData runs the
 * state machine (0 descend, 1 rest, 2 attack), and after arrival every frame adds a spring bob on
 * y through movePY. isHit and dead share hp and visible, so rewards, explosions and the hard-mode
 * death burst happen only on the first kill.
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

public class NPC4 extends NPC{

	Image[] images;
	float moveSpeed,velocityX,velocityY,targetY,angle;
	int state,timer;
	float bobLength = Tools.getIntRandom(25, 35),bobOffset;//海浪的摆布效果
	public NPC4(Image[] images, float x, float y, float targetY, float moveSpeed, int level) {
		
		this.images = images;
		this.x = x;
		this.y = y;
		this.targetY=targetY;
		this.moveSpeed=moveSpeed;
		timer=0;
		state=0;
		this.level=level;
		
		// Level 2 at nd 2 gives 160+70+80 = 310 hp.
		hp=level%1000*80+70+Game.nd*40;
		
		visible=true;
	}
	public boolean isHit(float x, float y, float hurt, Game game) {
		// Compares squared distances, so the hit radius is 80 without a square root.
		if((this.x-x)*(this.x-x) +(this.y-y)*(this.y-y)<80*80){
			hp-=hurt;
			if(hp<=0)
			dead(game);
			return true;
		}
		return false;
	}
	public void dead(Game game){
		super.dead(game);
		// super.dead runs first, but rewards depend on visible still being true, so a repeat call
		// only clears visibility.
		if(visible){
			// Death burst: 18 directions x 3 angles x speeds 10-12 = 162 bullets.
			if(Game.nd==2){//特殊
				for (int a = 0; a < 3; a++) {
					for (int i = 0; i < 18; i++) {
						game.nzm.createByN(1, x, y, i * 20 + 10, a + 10);
						game.nzm.createByN(1, x, y, i * 20 + 15 - 4, a + 10);
						game.nzm.createByN(1, x, y, i * 20 + 15 + 4, a + 10);
					}
				}
			}
			for (int i = 0; i < 6; i++) {
				game.tm.create(1, x+MC.ran.nextInt()%50, y+MC.ran.nextInt()%50, -Math.abs(MC.ran.nextInt()%6), 10);
			}
			int coinCount=Tools.getIntRandom(5+Game.nd*4, 10+Game.nd*5);
			for (int i = 0; i < coinCount; i++) {
				game.jm.create(1, x, y);
			}
			Game.score+=15+Game.nd*10;
			MC.zdTime=10;
		}
		visible=false;
	}
	public void render(Canvas g,Paint paint) {
		Tools.drawBitmap(images[0], x-80, y-80, -1);
	}
	public void renderYing(Canvas g,Paint paint) {
		Tools.drawBitmap(images[1], x+GameBG.yx-35, y+GameBG.yy-35, -120);
	}
	public void upData(Game game) {
		switch (state) {
		case 0://移动状态
			// Moves only downward; if y already reaches targetY it snaps on the first frame.
			y+=moveSpeed;
			if(y>=targetY){
				y=targetY;
				// Rest length for the first stop; later rests are set when an attack ends.
				timer=Tools.getIntRandom(5, 25);
				state=1;
				bobOffset = 0;
				velocityY = MC.ran.nextFloat() * 4 - 2;
			}
			break;
		case 1://休息状态
			timer--;
			if(timer<=0){
				//此后用作环形弹幕的起始角度
				targetY=Tools.getIntRandom(0, 36);
				timer=0;
				state=2;
			}
			break;
		case 2://攻击状态
			NZDManager zm=game.nzm;
			timer++;
			if(Game.nd==0){
				// Frames 1-6: a 10-bullet fan from 135 to 225 degrees, speed rising 8 to 13.
				if(timer<=6){
					for (int i = 0; i <10; i++) {
						zm.createByN(1, x, y, i*10-45+180, timer+7);
					}
				}else if(timer>40&&timer<80&&(timer%10==2||timer%10==4||timer%10==6)){
					for (int i = 0; i < 8; i++) {
						zm.createByN(1, x, y, i * 45, 11);
						zm.createByN(1, x, y, i * 45 - 5, 11);
						zm.createByN(1, x, y, i * 45 + 5, 11);
					}
				}else if(timer>=130){
					timer=Tools.getIntRandom(10, 100);
					state=1;
				}
			}else {
				if(timer<=6){
					// The fan widens with difficulty: nd 1 gives 12 bullets from 125, nd 2 gives
					// 14 from 115.
					for (int i = 0; i <10+Game.nd*2; i++) {
						zm.createByN(1, x, y, i*10-45-Game.nd*10+180, timer+7);
					}
				}else if(timer>40&&timer<80&&(timer%10==2||timer%10==4||timer%10==6)){
					for (int i = 0; i < 10; i++) {
						// Ten directions 36 degrees apart, turned by the start angle picked when
						// rest ended.
						zm.createByN(1, x, y, i * 36+targetY, 11);
						zm.createByN(1, x, y, i * 36 - 5+targetY, 11);
						zm.createByN(1, x, y, i * 36 + 5+targetY, 11);
					}
				}else if(timer>=120-Game.nd*10){
					timer=Tools.getIntRandom(10, 100-Game.nd*20);
					state=1;
				}
			}
			break;
		}
		// Bobbing waits until after arrival, since velocityY is only seeded on reaching targetY.
		if(state>0){
			movePY();
		}
		
	}
	/**
	 * Same spring as the other enemies: bobOffset tracks drift from the rest height and pulls
	 * velocity back by bobOffset/bobLength.
	 */
	public void  movePY(){
		y+=velocityY;
		bobOffset+=velocityY;
		velocityY-=bobOffset/ bobLength;
		velocityY+=(MC.ran.nextFloat()*0.3f)-0.15f;
	}

}
