/*
 * Plays a frame-counted animation. fi rises by one on each upData until it reaches fl, and render
 * maps fi onto the images, drawing nothing while fi is negative, so a negative start delays the
 * effect.
 */
package com.gardavan.fbzjldtx.ZD;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class TX{
	Image[] im;
	float x,y,n;
	int fi,fl;
	int w,h;
	public boolean visible;
	public TX(Image[] im,float x,float y,int fi,int fl){
		this.im = im;
		this.x = x;
		this.y = y;
		this.fi = fi;
		this.fl = fl;
		w = (int) (im[0].size.width/2f);
		h = (int) (im[0].size.height/2f);
		n = Tools.getIntRandom(0, 360);
		visible = true;
	}
	public void render(Canvas c,Paint p){
		if(fi >= 0){
			// For example, 4 images with fl 8 and fi 5 give index 20/8 = 2.
			Tools.paintRotateImage(im[(fi * im.length) / fl],x,y,n,w, h,-1);
		}
	}
	public void upData(){
		fi++;
		if(fi >= fl)visible = false;
	}
}
