/*
 * Drives a two-phase boss as a frame-by-frame state machine. It drops in from above, then
 * alternates a random wait (state 7) with one of three bullet patterns fired through game.nzm,
 * while drifting between random points. When its hit points first run out it glides to (240,300),
 * refills to a new maximum, and then alternates wait state 12 with five denser patterns. Once
 * deathCount has reached 100, the next defeat enters the fade-out of state 20. Every update copies
 * hp into Game.boss_hp, and render reads deathCount to swap the body images.
 */
package com.gardavan.fbzjldtx.NPC;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.NZDManager;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class BOSS7 extends NPC{
	float tiltLimit;
	int pendulumTime1;
	int pendulumTime2;
	int pendulumMoveX;
	int pendulumMoveY;
	int pendulumY1;
	int pendulumY2;
	final int moveSpeed = 8;      // 이동 속도
	float velocityX, velocityY;        // 이동 속도 (x, y)
	int moveTimer;         // 남은 이동 프레임 수
	int moveState;         // 이동 상태 (0:멈춤, 1:이동 중)
	float targetX;         // 목표 x 좌표
	float targetY;         // 목표 y 좌표
	
	Image[] images;
	/**
	 * Several states reuse this field: in state 0 it is the stopping height, in states 3 and 13 a
	 * random base direction in degrees, and in states 4 and 15 the fan step from 0 to 4.
	 */
	int angle;
	int state;//0:登场 1:停留
	float bobOffset;            // 진자 움직임의 누적 Y 오프셋
    float bobVelocity;          // 진자 움직임의 Y 속도
	/**
	 * Counts regeneration frames in state 11 up to 100; it gates the final defeat and drives the
	 * image swap in render.
	 */
	int deathCount;
	int timer;
	int fadeTimer;
	int sweepCount;
	
	/**
	 * Health scales with level and Game.nd, so level 1 with nd 0 gives 1500; the bar value and its
	 * maximum both start there, and the boss starts above the screen.
	 */
	public BOSS7(Image[] _im,int _level){
		bobVelocity = MC.ran.nextFloat() * 4.0f - 2.0f;
		images=_im;
		x=240;
		y=-200;
		level=_level;
		state=0;
		timer=0;
		deathCount=0;
		angle=Tools.getIntRandom(200, 250);
		moveTimer = Tools.getIntRandom(0, 500);
		hp=1000+level*500+Game.nd*1000;
		Game.boss_hp=Game.boss_max=(int)hp;
		visible=true;
	}
	@Override
	public boolean isHit(float zx, float zy, float h, Game game) {
		boolean collided=false;
		// The box is 120 wide and 280 tall around the boss; a hit inside it is absorbed even while
		// the boss takes no damage.
		if(Math.abs(x-zx)<60&&Math.abs(y-zy)<140){
			collided=true;
			// No damage is taken while gliding to the centre or regenerating, and the state<20
			// check keeps a dying boss from re-entering either branch.
			if(state!=10&&state!=11){
				hp-=h;
				if(hp<=0&&state<20){
					if(deathCount>=100){
						Game.score+=500;
						fadeTimer=0;
						this.state=20;
						this.timer=0;
						game.player.win();
						Game.boss_max=0;
						MC.zdTime=20;
					}else{
						// This new maximum becomes the refill target of state 11.
						Game.boss_max=500+level*1000+Game.nd*1000;
						this.targetX=240;
						this.targetY=300;
						float vx=targetX-x;
						float vy=targetY-y;
						float length=(float)Math.sqrt(vx*vx+vy*vy);
						// The glide moves at half speed, 4 pixels per frame, with twice as many
						// frames: from (240,200) the length is 100 and timer is 26, and state 10
						// runs until timer drops below 0, then snaps onto the target.
						velocityX=(moveSpeed*vx*0.5f)/length;
						velocityY=(moveSpeed*vy*0.5f)/length;
						this.timer=(int)(length*2.0f/moveSpeed)+1;
						this.state=10;
						MC.zdTime=10;
					}
				}
			}
		}
		return collided;
	}

	@Override
	public void render(Canvas g, Paint p) {
		// The first sprite set slides down and shrinks by 5 percent per deathCount step, so it is
		// gone once deathCount reaches 20.
		if(deathCount<20){
			Tools.drawBitmap(by, x-42, y-195+MC.ran.nextFloat()*10+deathCount*8, -1);
			Tools.paintScaleBitmap(by, x+110, y-30+MC.ran.nextFloat()*10, 42, 135, 1.0f-deathCount*0.05f, 1.0f-deathCount*0.05f, -1);
			Tools.paintScaleBitmap(by, x-110, y-30+MC.ran.nextFloat()*10, 42, 135, 1.0f-deathCount*0.05f, 1.0f-deathCount*0.05f, -1);
		}
		if(deathCount>0){
			// The second body lowers 6 pixels per step, from y-810 at deathCount 0 to y-210 at
			// 100; each paintMImage call draws a mirrored copy beside its drawBitmap partner.
			Tools.drawBitmap(images[1], x, y-210-600+deathCount*6, -1);
			Tools.paintMImage(images[1], x-237, y-210-600+deathCount*6, -1);
		}
		Tools.drawBitmap(images[0], x, y-158, -1);
		Tools.paintMImage(images[0], x-228, y-158, -1);
		Tools.drawBitmap(images[2], x+80, y-43+pendulumY1, -1);
		Tools.paintMImage(images[2], x-80-66, y-43-pendulumY2, -1);
	}

	@Override
	public void renderYing(Canvas g, Paint p) {
	}

	@Override
	public void upData(Game game) {
		NZDManager zm=game.nzm;
		switch(state){
		case 0://登场
			y+=8;
			// The boss stops at the random height held in angle, between 200 and 250.
			if(y>=angle){
				y=angle;
				state=1;
				timer=20;
			}
			break;
		case 1://停留
			timer--;
			if(timer<=0){
				timer=0;
				state=7;
			}
			break;
		case 2://10:60		//正圆
			// For 50 frames it fires eight pairs of bullets at 45-degree spacing, and the ring
			// turns one degree per frame; frames 51 to 59 are idle.
			timer++;
			if(timer<=50){
				for(int a=0;a<8;a++){
					zm.createByN(2, x, y+30, a*45+timer-1, 20);
					zm.createByN(2, x, y+30, a*45+timer+1, 20);
				}
			}else if(timer>=60){
				timer=Tools.getIntRandom(30, 60);
				state=7;
			}
			break;
		case 3://间歇	20:100		//圆爆
			timer++;
			// Within the first 80 frames, each 20-frame cycle picks a new base angle on its frame
			// 2 and fires on frames 3 to 7: for timer 25, 25%20 is 5, so sp is 2 and the speed is
			// 12.
			if(timer<80&&timer%20==2){
				angle=Tools.getIntRandom(0, 360);
			}else if(timer<80&&timer%20>=3&&timer%20<8){
				int sp=timer%20-3;
				for(int a=0;a<18;a++){
					zm.createByN(1, x, y+30, -3+a*20+angle, 10+sp);
					zm.createByN(1, x, y+30, -3+a*20+angle, 10+sp);
					zm.createByN(1, x, y+30, a*20+angle, 10+sp);
				}
			}else if(timer>100){
				timer=Tools.getIntRandom(30, 60);
				state=7;
			}
			break;
		case 4://扇形
			timer++;
			if(timer>=2&&timer<12){
				// Two bullets per frame converge from 9 degrees either side of 240 minus 30 times
				// the step, and their speed grows from 8 to 17.
				zm.createByN(1,x, y+30, 60-angle*30+180+11-timer, 6+timer);
				zm.createByN(1,x, y+30, 60-angle*30+180-11+timer, 6+timer);
			}else if(timer>=15){
				// The step climbs to 4, falls to 0 and climbs to 4 again, one step per burst. The
				// fan therefore swings between 240 and 120 degrees and stops after the third turn.
				if(sweepCount%2==0){
					angle++;
					if(angle>=4){
						sweepCount++;
					}
				}else{
					angle--;
					if(angle<=0){
						sweepCount++;
					}
				}
				if(sweepCount>2){
					timer=Tools.getIntRandom(50, 80);
					state=7;
				}else{
					timer=0;
				}
			}
			break;
		case 7:	//等待
			timer--;
			if(timer<=0){
				switch(Math.abs(MC.ran.nextInt()%3)){
					case 0:
						timer=0;
						state=2;
						break;
					case 1:
						timer=0;
						state=3;
						break;
					case 2:
						timer=0;
						state=4;
						angle=0;
						sweepCount=0;
						break;
				}
			}
			break;
		case 10:	//移动到中心
			// On about half of the frames, three game.tm objects spawn at random spots around the
			// boss.
			if(MC.ran.nextFloat()<0.5f){
				for(int a=0;a<3;a++){
					game.tm.create(Tools.getIntRandom(1, 3), x+Tools.getIntRandom(-120, 120), y+Tools.getIntRandom(-60, 90), 0, Tools.getIntRandom(6, 15));
				}
			}
			x+=velocityX;
			y+=velocityY;
			timer--;
			if(timer<0){
				x=targetX;
				y=targetY;
				timer=0;
				state=11;
			}
			break;
		case 11:	//回血
			// hp refills 10 points per frame from zero or below, so deathCount reaches 100 only if
			// the refill takes at least 100 frames.
			if(deathCount<100){
				deathCount++;
			}
			hp+=10;
			if(hp>=Game.boss_max){
				hp=Game.boss_max;
				timer=10;
				state=12;
			}
			break;
		case 12:	//等待
			timer--;
			if(timer<=0){
				// Selection works as in state 7 but across five patterns; state 15 also resets its
				// sweep.
				switch(Math.abs(MC.ran.nextInt()%5)){
					case 0:
						timer=0;
						state=13;
						break;
					case 1:
						timer=0;
						state=14;
						break;
					case 2:
						timer=0;
						state=15;
						angle=0;
						sweepCount=0;
						break;
					case 3:
						timer=0;
						state=16;
						break;
					case 4:
						timer=0;
						state=17;
						break;
				}
			}
			break;
		case 13:	//圆爆
			timer++;
			if(timer<80&&timer%20==2){
				angle=Tools.getIntRandom(0, 360);
			}else if(timer<80&&timer%20>=3&&timer%20<8){
				int sp=timer%20-3;
				// Five bullets per direction instead of three, adding a lane 6 degrees off the
				// base.
				for(int a=0;a<18;a++){
					zm.createByN(1, x, y+30, -3+a*20+angle, 10+sp);
					zm.createByN(1, x, y+30, -3+a*20+angle, 10+sp);
					zm.createByN(1, x, y+30, -6+a*20+angle, 10+sp);
					zm.createByN(1, x, y+30, -6+a*20+angle, 10+sp);
					zm.createByN(1, x, y+30, a*20+angle, 10+sp);
				}
			}else if(timer>100){
				timer=Tools.getIntRandom(20, 40);
				state=12;
			}
			break;
		case 14:	//八方向
			timer++;
			if(timer<=50){
				for(int a=0;a<8;a++){
					zm.createByN(2, x, y+30, a*45+timer-1, 20);
					zm.createByN(2, x, y+30, a*45+timer+1, 20);
				}
			}else if(timer>=60){
				timer=Tools.getIntRandom(20, 40);
				state=12;
			}
			break;
		case 15:	//扇形
			timer++;
			// A mirror fan centred on 120 plus 30 times the step is added, so the two fans meet at
			// step 2.
			if(timer>=2&&timer<12){
				zm.createByN(1,x, y+30, 60-angle*30+180+11-timer, 6+timer);
				zm.createByN(1,x, y+30, 60-angle*30+180-11+timer, 6+timer);
				zm.createByN(1,x, y+30, angle*30-60+180+11-timer, 6+timer);
				zm.createByN(1,x, y+30, angle*30-60+180-11+timer, 6+timer);
			}else if(timer>=13){
				if(sweepCount%2==0){
					angle++;
					if(angle>=4){
						sweepCount++;
					}
				}else{
					angle--;
					if(angle<=0){
						sweepCount++;
					}
				}
				if(sweepCount>2){
					timer=Tools.getIntRandom(50, 80);
					state=12;
				}else{
					timer=0;
				}
			}
			break;
		case 16:	//三点散射
			timer++;
			// Three emitters, one below the boss and one 160 pixels to each side, fire pairs that
			// spread from 180 to about 9.7 degrees either way over 29 frames.
			if(timer<30){
				zm.createByN(2, x, y+160, -timer/3.0f+180, 20);
				zm.createByN(2, x, y+160, +timer/3.0f+180, 20);
				zm.createByN(2, x+160, y-20, -timer/3.0f+180, 20);
				zm.createByN(2, x+160, y-20, +timer/3.0f+180, 20);
				zm.createByN(2, x-160, y-20, -timer/3.0f+180, 20);
				zm.createByN(2, x-160, y-20, +timer/3.0f+180, 20);
			}else if(timer>=50){
				timer=Tools.getIntRandom(20, 40);
				state=12;
			}
			break;
		case 17:	//六角形大转盘
			float x0,y0,radius=30.0f;
			timer++;
			// Even frames fire from six points on a radius-30 hexagon around x+80 with direction
			// timer*5+90; odd frames fire from a hexagon around x-80 with the negated direction.
			if(timer%2==0){
				for(int a=0;a<6;a++){
					x0=(float)(x+80+radius*Math.sin(a*Math.PI/3.0f));
					y0=(float)(y+radius*Math.cos(a*Math.PI/3.0f));
					zm.createByN(1, x0, y0, timer*5+90, 10);
				}
			}else{
				for(int a=0;a<6;a++){
					x0=(float)(x-80+radius*Math.sin(a*Math.PI/3.0f));
					y0=(float)(y+radius*Math.cos(a*Math.PI/3.0f));
					zm.createByN(1, x0, y0, -timer*5-90, 10);
				}
			}
			if(timer>=70){
				timer=Tools.getIntRandom(50, 70);
				state=12;
			}
			break;
		case 20:	//死亡
			fadeTimer++;
			for(int a=0;a<3;a++){
				if(MC.ran.nextFloat()<0.5){
					game.tm.create(Tools.getIntRandom(1, 3), x+Tools.getIntRandom(-100, 100), y+Tools.getIntRandom(-60, 60), 0, Tools.getIntRandom(6, 15));
				}
			}
			// The boss is removed 71 frames into the death state.
			if(fadeTimer>70){
				visible=false;
			}
			break;
		}
		if(state>0&&state<20){
			movePY();
		}
		// Random drifting runs only in states 2 to 9, so it never competes with the scripted glide
		// of state 10.
		if(state<10&&state>1){
			switch(moveState){
			case 0:

				moveTimer--;
				if (moveTimer <= 0) {
					// The target lies inside 180..300 by 150..280 and is approached at 8 pixels
					// per frame. moveTimer is length/8+1 frames, so a 100-pixel trip takes 13
					// frames and can end 4 pixels past the target.
					targetX = Tools.getIntRandom(180, 300);
					targetY = Tools.getIntRandom(150, 280);

					float vx = targetX - x;
					float vy = targetY - y;
					float length = (float) Math.sqrt(vx * vx + vy * vy);
					velocityX = (moveSpeed * vx) / length;
					velocityY = (moveSpeed * vy) / length;
					moveTimer = (int) (length / moveSpeed) + 1;
					moveState = 1;
				}
				break;
			case 1: 
				x += velocityX;
				y += velocityY;
				moveTimer--;
				if (moveTimer <= 0) {
					// Half the time the next move starts on the following frame; otherwise it
					// starts after 50 to 500 frames.
					if (MC.ran.nextFloat() < 0.5) {
						moveTimer = 0;
					} else {
						moveTimer = Tools.getIntRandom(50, 500);
					}
					moveState = 0;
				}
				break;
			}
		}
		Game.boss_hp=(int)hp;
	}
	 public void movePY() {
        // A spring-like bob: the velocity is pulled back by the offset divided by a random 25 to
        // 50, plus up to 0.1 of noise, and it moves y on top of any drift.
        y += bobVelocity;
        bobOffset += bobVelocity;
        bobVelocity -= bobOffset / Tools.getIntRandom(25, 50);
        bobVelocity += MC.ran.nextFloat() * 0.2f - 0.1f;
    }
}
