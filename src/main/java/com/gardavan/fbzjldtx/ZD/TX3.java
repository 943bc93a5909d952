/*
 * Draws an effect whose image, rotation and slightly jittered scale change at random on every
 * update, lasting l updates.
 */
package com.gardavan.fbzjldtx.ZD;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class TX3 extends TX {
	float s;
	public TX3(Image[] im,float x,float y,int fi,int l){
		super(im,x,y,fi,l);
		// Here fi arrives as a size choice from 1 to 3 that picks the scale, and the frame counter
		// itself starts at 0.
		this.fi = 0;
		switch(fi){
		case 1:s = 0.5f;break;
		case 2:s = 0.75f;break;
		case 3:s = 1f;break;
		}
	}
	public void render(Canvas c,Paint p){
		Tools.paintRotateImage(im[Math.abs(MC.ran.nextInt()%im.length)],x,y,n,128f,128f,s,s,-1);
	}
	public void upData(){
		s += MC.ran.nextFloat()*0.02f-0.01f;
		n = Tools.getIntRandom(0, 360);
		fi++;
		if(fi >= fl)visible = false;
	}
}
