/*
 * Flings a particle in a random direction at a speed in [2, 10), fading it over a lifetime from
 * Tools.getIntRandom(10, 20).
 */
package com.gardavan.fbzjldtx.ZD;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class TX4 extends TX{
	float vx,vy,s;
	public TX4(Image[] im,float x,float y,int fi,int l){
		super(im,x,y,0,Tools.getIntRandom(10, 20));
		// As in TX3, fi picks the scale here.
		switch(fi){
		case 1:s = 0.4f;break;
		case 2:s = 0.6f;break;
		case 3:s = 0.8f;break;
		}
		float a = (float) (MC.ran.nextFloat()*Math.PI*2);
		float speed = MC.ran.nextFloat()*8+2;
		vx = (float) (speed*Math.sin(a));
		vy = (float) (speed*Math.cos(a));
	}
	public void render(Canvas c,Paint p){
		if(fi >= 0){
			// The alpha byte falls from 255 toward 0; for example, fl 10 and fi 5 give 127.
			Tools.paintRotateImage(im[(fi * im.length) / fl],x,y,n,w,h,s,s,0xffffff00|(((fl-fi) * 255) / fl));
		}
	}
	public void upData(){
		x += vx;
		y += vy;
		fi++;
		if(fi >= fl)visible = false;
	}
}
