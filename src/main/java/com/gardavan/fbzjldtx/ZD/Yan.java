/*
 * Shows a sprite with a randomly chosen image that loses 10 alpha and 0.01 to 0.05 scale on each
 * updata. It turns invisible once either value runs out.
 */
package com.gardavan.fbzjldtx.ZD;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.g9e.openGL.Image;
import com.g9e.openGL.WGL;

public class Yan{
	Image[] im;
	int id;
	float x,y,s;
	int alp;
	int w,h;
	boolean visible;
	public Yan(Image[] im,float x,float y){
		this.im = im;
		// The remainder lies in -(length-1)..length-1, so abs gives a valid index.
		id = Math.abs(MC.ran.nextInt()%im.length);
		this.x = x;
		this.y = y;
		alp = 255;
		w = (int) (im[id].size.width/2f);
		h = (int) (im[id].size.height/2f);
		s = 1;
		visible = true;
	}
	public void render(Canvas c,Paint p){
		WGL.getSingle().drawImage(im[id],x,y,w,h,s,s,0,alp|0xffffff00);
	}
	public void updata(){
		alp -= 10;
		s -= MC.ran.nextFloat()*0.04f+0.01f;
		if(s <= 0)s = 0;
		// alp ends this within 26 updates, since 255 minus 260 is negative.
		if(alp <= 0 || s <= 0)visible = false;
	}
}
