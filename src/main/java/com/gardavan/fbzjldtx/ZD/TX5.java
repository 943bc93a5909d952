/*
 * Plays a still frame animation at scale l/100, with a lifetime taken from Tools.getIntRandom(7,
 * 10).
 */
package com.gardavan.fbzjldtx.ZD;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class TX5 extends TX{
	float s;
	public TX5(Image[] im,float x,float y,int fi,int l){
		super(im,x,y,fi,Tools.getIntRandom(7, 10));
		s = l*0.01f;
	}
	public void render(Canvas c,Paint p){
		if(fi >= 0){
			// The alpha fades only to about half; for example, fl 10 at fi 9 gives 11*255/20 =
			// 140.
			Tools.paintRotateImage(im[(fi * im.length) / fl],x,y,n,w,h,s,s,0xffffff00|(((fl*2-fi) * 255) / (fl*2)));
		}
	}
}
