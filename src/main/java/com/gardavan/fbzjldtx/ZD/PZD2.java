/*
 * Moves a sprite in a straight line by a fixed velocity on each updata and draws it rotated by n
 * around its centre. It is hidden once it leaves x -40..520 or y -40..840, or when dead is called.
 */
package com.gardavan.fbzjldtx.ZD;

import com.Welverex.ZombieCity.Stormfighters40052.Game;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class PZD2 extends PZD{
	Image im;
	float w,h;
	public PZD2(Image im,float x,float y,float vx,float vy,float angle,float power){
		this.im = im;
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.vy = vy;
		n = angle;
		hl = power;
		this.w = im.size.width/2f;
		this.h = im.size.height/2f;
		visible = true;
	}
	public void updata(Game g){
		x += vx;
		y += vy;
		if(x < -40 || x > 520 || y < -40 || y> 840)visible = false;
	}
	public void render(){
		Tools.paintRotateImage(im, x, y,n, w, h, -1);
	}
	public void dead(Game g){
		// Each offset is in -19..19, because the int remainder keeps the sign of nextInt().
		g.tm.create(10,x+MC.ran.nextInt()%20,y+MC.ran.nextInt()%20,-Math.abs(MC.ran.nextInt()%3),3);
		visible = false;
	}
}
