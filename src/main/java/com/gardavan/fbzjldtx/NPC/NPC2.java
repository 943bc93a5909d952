/*
 * Drives a floating enemy through a per-frame state machine in upData: it glides in a straight
 * line to its target point, then repeatedly rests, turns to face the player and fires a short
 * burst of shots. Once it arrives it bobs vertically through movePY, which acts like a spring
 * pulling it back toward its resting height. isHit subtracts damage and calls dead when hp reaches
 * zero or below, and dead grants effects, coins and score only on the first call, while visible is
 * still true.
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

public class NPC2 extends NPC{
	float angle,targetAngle;
	float targetX,targetY;
	float velocityX,velocityY;
	/**
	 * bobLength divides the accumulated bob offset in movePY, so a larger value gives a weaker
	 * pull and a slower, wider sway.
	 */
	float bobLength = Tools.getIntRandom(25, 35),bobOffset  ,spawnOffset=16;//海浪的摆布效果
	Image[] images;
	int timer,state;
	//创建一个新的NPC2
	public NPC2(Image[] images, float x, float y, float targetX,
			float targetY,int level) {
		this.images = images;
		this.x=x;
		this.y=y;
		this.targetX=targetX;
		this.targetY=targetY;
		this.level=level;
		
		final float moveSpeed=10,turnSpeed=3;//移动速度，  转身速度
		
		float dx=targetX-x;//x间隔
		float dy=targetY-y;//y间隔
		float distance=(float) Math.sqrt(dx*dx+dy*dy);
		// The number of travel frames is distance over speed, truncated; for dx=30 and dy=40,
		// distance is 50, timer is 5 and the velocity is (6, 8).
		timer=(int) (distance/moveSpeed);
		state=0;
		velocityX = moveSpeed * dx / distance;
		velocityY = moveSpeed * dy / distance;
		// Example: level 1003 with Game.nd 1 gives 3*10+10+20 = 60 hp.
		hp=level%1000*10+10+Game.nd*20;

		visible=true;
	}
	public void dead(Game game){
		super.dead(game);
		// Later calls find visible false, so a kill is rewarded only once.
		if(visible){
			game.tm.create(1, x, y, 0, 10);
			// With Game.nd 1, this gives 4 to 9 coins, subject to getIntRandom's bounds.
			int coinCount=Tools.getIntRandom(3+Game.nd*1, 7+Game.nd*2);
			for (int i = 0; i < coinCount; i++) {
				game.jm.create(1, x, y);
			}
			Game.score+=5;
		}
		visible=false;//不在可见
	}
	@Override
	public boolean isHit(float x, float y, float hurt, Game game) {
		//碰撞范围为35
		if((this.x-x)*(this.x-x) +(this.y-y)*(this.y-y)<35*35){
			hp-=hurt;//减少NPC的血量 ；伤害力
			if(hp<=0) dead(game);
			return true;
		}
		return false;
	}


	public void render(Canvas g,Paint paint) {
		Tools.paintRotateImage(images[0], x, y, angle, 35,35,-1);
	}


	public void renderYing(Canvas g,Paint paint) {
		Tools.paintRotateImage( images[1], x+GameBG.yx,y+GameBG.yy, angle, 35,35,-120);
	}

public void upData(Game game){
	switch (state) {
	case 0://移动
		timer--;
		x+=velocityX;
		y+=velocityY;
		if(timer<=0){//移动到定位
			// Truncating timer in the constructor can leave the enemy short of or past the target,
			// so it is snapped exactly onto it.
			x=targetX;//修正
			y=targetY;
			timer=Math.abs(MC.ran.nextInt()%35)+5;//修正休息时间  5-39
			state=1;//转入休息状态
			//运动
			bobOffset=0;
			// velocityY is reused as the bob speed, starting between -2 and 2; bobOffset is reset
			// to zero so the spring centres on the arrival height.
			velocityY=MC.ran.nextFloat()*4-2;//修正上下浮动速度
		}
		break;
	case 1:  //休息
		timer--;
		if(timer<=0){
			state=2;//转入转身
		}
		break;
	case 2://转身
		//转向圆度  朝面的
		// Heading in degrees toward the player; angle steps 3 degrees and the attack starts once
		// it passes this value.
		targetAngle=(float) (Math.atan2(x-Player.x, Player.y-y)*180/Math.PI);
		if(angle<targetAngle){
			angle+=3;
			if(angle>targetAngle){
				timer=0;
				state=3;//转入攻击状态
			}
		}else {
			angle-=3;
			if(angle<targetAngle){
				timer=0;
				state=3;
			}
			
		}
		break;
	case 3: //加农
		NZDManager zdm=game.nzm;
		timer++;
		if(timer==1||timer==8){
			// targetAngle is reused here to hold the firing direction in radians, not the facing
			// angle in degrees.
			targetAngle=(float) ((angle+180)*Math.PI/180);
			float s=16;
			// On difficulty 0 a random one of the two muzzles 16 units to either side fires; on
			// other difficulties both fire. Shots fire at timer 1 and timer 8.
			if(Game.nd==0){
				if(MC.ran.nextInt()%2==0){
				zdm.createByN(2, x-(float)(Math.cos(targetAngle)*s), y-(float)(Math.sin(targetAngle)*s), angle+180, 15);
				}else {
				zdm.createByN(2, x+(float)(Math.cos(targetAngle)*s), y+(float)(Math.sin(targetAngle)*s), angle+180, 15);	
				}
			}else {//水平炮2发子弹
				zdm.createByN(2, x-(float)(Math.cos(targetAngle)*s), y-(float)(Math.sin(targetAngle)*s), angle+180, 15);
				zdm.createByN(2, x+(float)(Math.cos(targetAngle)*s), y+(float)(Math.sin(targetAngle)*s), angle+180, 15);
	}
		}else if(timer==10){
			// Rest lengths are 30–99 frames on difficulty 0, 15–69 on difficulty 1 and 5–49
			// otherwise.
			if(Game.nd==0){//休息长
				timer=Math.abs(MC.ran.nextInt()%70)+30;
				state=1;
			}else if(Game.nd==1){//普通
				timer=Math.abs(MC.ran.nextInt()%55)+15;//休息短
				state=1;
			}else {
				timer=Math.abs(MC.ran.nextInt()%45)+5;
				state=1;//转入休息状态
			}
		}
		break;
	}
	// Bobbing is skipped in state 0 because velocityY there is the travel velocity.
	if(state>0){
		movePY();
	}
}

public void  movePY(){
	y+=velocityY;
	bobOffset+=velocityY;
	// Subtracting the offset divided by bobLength pulls the enemy back toward its rest height, and
	// the random term keeps the sway from repeating exactly.
	velocityY-=bobOffset/bobLength;
	velocityY+=(MC.ran.nextFloat()*0.3f)-0.15f;
}


}
