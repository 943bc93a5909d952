/*
 * A one-image effect that grows to full scale, spins 10 degrees per tick and fades, then hides
 * after fl ticks.
 */
package com.gardavan.fbzjldtx.ZD;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;
import com.g9e.openGL.Image;

public class TX2 extends TX {
	/**
	 * Start scale is 0.45 to 0.55.
	 */
	float s = MC.ran.nextFloat()*0.1f+0.45f;
	/**
	 * Shadows TX.n, so render and upData turn this copy.
	 */
	float n = qn;
	int alp = 255;
	float sv;
	int av;
	public TX2(Image[] im,float x,float y,int fi,int fl){
		super(im,x,y,fi,fl);
		n = Tools.getIntRandom(0, 360);
		// s reaches 1 after fl ticks. Alpha drops 205/fl per tick, so fl 10 ends at 55.
		sv = (1-s)/fl;
		av = 205/fl;
		qn += 30;
	}
	public void render(Canvas c,Paint p){
		Tools.paintRotateImage(im[0],x,y,n,100f,100f,s,s,alp|0xffffff00);
	}
	public void upData(){
		s += sv;
		n += 10;
		alp -= av;
		fi++;
		if(fi >= fl)visible = false;
	}
	public static int qn = 0;
}
