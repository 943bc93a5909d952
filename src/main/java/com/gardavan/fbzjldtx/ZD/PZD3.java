/*
 * Fires a sprite along angle n at a fixed speed of 30. Each updata moves it and counts t down, and
 * the sprite is hidden once y drops below -75.
 */
package com.gardavan.fbzjldtx.ZD;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class PZD3 extends PZD{
	Image im;
	int m,t;
	final int speed = 30;
	public PZD3(Image im,float x,float y,float time,float angle,float power){
		this.im = im;
		this.x = x;
		this.y = y;
		n = angle;
		hl = power;
		m = 0;
		t = (int) time;
		// Angle 0 points up (negative y). For example, angle 90 gives vx 30 and vy about 0.
		float a = n*3.1415f/180f;
		vx = (float) (speed*Math.sin(a));
		vy = (float) (-speed*Math.cos(a));
		visible = true;
	}
	public void updata(Game g){
		x += vx;
		y += vy;
		t--;
		// after the timer runs out the rocket flies straight up
		if(t < 0){
			n = 0;
			vx = 0;
			vy = -30;
		}
		if(y < -75)visible = false;
	}
	public void render(){
		Tools.paintRotateImage(im, x, y,n, 10f, 75f, -1);
	}
	public void dead(Game g){
	}
}
