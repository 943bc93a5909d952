/*
 * Runs a homing sprite through three phases kept in m. It drifts for 10 updates along the launch
 * angle, then waits 5 more, then takes a target from g.nm.getNPC() and steers at it through move
 * while speeding up. The fade-in and growth run in every phase.
 */
package com.gardavan.fbzjldtx.ZD;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;
import com.gardavan.fbzjldtx.NPC.NPC;

public class PZD4 extends PZD{
	Image[] im;
	float vx,vy,s;
	int m,t;
	float speed;//0-60;
	int alp;
	final int maxSpeed = 60;
	final int maxTurn = 40;
	NPC mb;
	public PZD4(Image[] im,float x,float y,float l,float angle,float power){
		this.im = im;
		this.x = x;
		this.y = y;
		m = 0;
		t = 0;
		n = angle;
		hl = power;
		alp = 5;
		s = 0.5f;
		float a = (float) (n*Math.PI/180);
		// The drift speed is a tenth of l, so l 50 gives 5 units per update.
		vx = (float) (l*Math.sin(a)*0.1);
		vy = (float) (-l*Math.cos(a)*0.1);
		visible = true;
	}
	public void updata(Game g){
		// alp reaches 255 and s reaches 1 after 10 updates.
		alp += 25;
		if(alp > 255)alp = 255;
		s += 0.05f;
		if(s > 1)s = 1;
		switch(m){
		case 0:
			x += vx;
			y += vy;
			t++;
			if(t >= 10){
				t = 0;
				m = 1;
			}
			break;
		case 1:
			t++;
			if(t >= 5){
				if(g != null)mb = g.nm.getNPC();
				// Speed restarts at 0, so the first steered update does not move the sprite.
				speed = 0;
				t = 0;
				m = 2;
			}
			break;
		case 2:
			move(g);
			if(y <= -30 || x < -100 || x > 580)visible = false;
			break;
		}
	}
	public void render(){
		float ts = MC.ran.nextFloat()*0.02f-0.01f;
		Tools.paintRotateImage(im[Tools.getIntRandom(0, 2)],x,y,Tools.getIntRandom(0, 180),38f,35f,s+ts,s+ts,0xffffff00|alp);
	}
	public void dead(Game g){
		g.tm.create(10,x+MC.ran.nextInt()%20,y+MC.ran.nextInt()%20,-Math.abs(MC.ran.nextInt()%3),3);
		g.tm.create(20,x,y,0,5);
		visible = false;
	}
	// steers towards the current target, turning faster as speed grows
	public void move(Game g){
		// While there is no visible target, mn stays 0, so the sprite turns toward straight up
		// while another target is requested.
		float mn = 0;
		if(mb != null){
			if(mb.visible){
				// atan2(dx, y minus target y) gives 0 for straight up, which matches the sin/-cos
				// velocity below.
				mn = (float) Math.atan2((mb.x-x),(y-mb.y))*180/3.1415f;
			}else{
				if(g != null)mb = g.nm.getNPC();
			}
		}else{
			if(g != null)mb = g.nm.getNPC();
		}
		// The turn is speed*40/60 degrees, for example 20 at speed 30. The 180 checks pick the
		// shorter way round: n 170 toward mn -170 turns past 180, then wraps back into -180..180
		// below.
		if(Math.abs(n-mn)<maxTurn){
			n = mn;
		}else{
			if(n < mn){
				if(mn-n<180){
					n += speed*maxTurn/maxSpeed;
				}else{
					n -= speed*maxTurn/maxSpeed;
				}
			}else{
				if(n-mn<180){
					n -= speed*maxTurn/maxSpeed;
				}else{
					n += speed*maxTurn/maxSpeed;
				}
			}
		}
		if(n < -180){
			n += 360;
		}else if(n > 180){
			n -= 360;
		}
		float a = (float) (n*Math.PI/180);
		vx = (float) (speed*Math.sin(a));
		vy = (float) (-speed*Math.cos(a));
		x += vx;
		y += vy;
		speed += 4;
		if(speed > maxSpeed)speed = maxSpeed;
	}
}
