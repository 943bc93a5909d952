/*
 * Pools Yan objects at a fixed capacity, with the first l slots of zd live. create appends while
 * there is room, updata advances each entry and compacts out invisible ones, and render draws the
 * live slots. init must run before create, because Yan reads the images it loads.
 */
package com.gardavan.fbzjldtx.ZD;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

public class YanManager {
	Yan[] zd;
	int l;
	Image[][] im = new Image[2][];
	public YanManager(int size){
		zd = new Yan[size];
	}
	public void init(Resources r){
		// Only row 0 is filled, and free skips rows that are null.
		im[0] = new Image[6];
		im[0][0] = ImageUtil.loadImage("yan1.png");
		im[0][1] = ImageUtil.loadImage("yan2.png");
		im[0][2] = ImageUtil.loadImage("yan3.png");
		im[0][3] = ImageUtil.loadImage("yan4.png");
		im[0][4] = ImageUtil.loadImage("yan5.png");
		im[0][5] = ImageUtil.loadImage("yan6.png");
	}
	public void free(){
		for(int i = 0 ; i < im.length ; i++){
			if(im[i] != null){
				for(int j = 0 ; j < im[i].length ; j++){
					ImageUtil.deleteImage(im[i][j]);
					im[i][j] = null;
				}
			}
		}
	}
	public void reset(){
		for(int i = 0 ; i < zd.length ; i++){
			zd[i] = null;
		}
		l = 0;
	}
	public void render(Canvas c,Paint p){
		for(int i = 0 ; i < l ; i++){
			zd[i].render(c,p);
		}
	}
	public void updata(){
		for(int i = 0 ; i < l ; i++){
			zd[i].updata();
			if(!zd[i].visible){
				// The last live entry fills the gap, and i-- lets it be updated in this pass, so
				// order is not kept.
				zd[i] = zd[l-1];
				zd[l-1] = null;
				l--;
				i--;
			}
		}
	}
	public void create(int id,float ox,float oy){
		// Once the pool is full, the request is dropped.
		if(l < zd.length){
			switch(id){
			case 1:zd[l]=new Yan(im[0],ox,oy);break;
			}
			l++;
		}
	}
}
