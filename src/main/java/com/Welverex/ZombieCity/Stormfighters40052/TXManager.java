/*
 * Keeps a fixed-size pool of animated effects that share preloaded frame arrays. init loads the
 * frame sets into rows of images, and create appends an effect whose class and frames are picked
 * by id. upData advances each effect and drops the ones no longer visible, and render draws the
 * live ones. Only the first count slots are live; reset clears them, and free deletes all frames.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.gardavan.fbzjldtx.ZD.TX;
import com.gardavan.fbzjldtx.ZD.TX2;
import com.gardavan.fbzjldtx.ZD.TX3;
import com.gardavan.fbzjldtx.ZD.TX4;
import com.gardavan.fbzjldtx.ZD.TX5;

public class TXManager {
	/**
	 * init fills rows 0, 1 and 3 to 8; row 2 stays null, which free skips.
	 */
	Image[][] images = new Image[16][];
	TX[] effects;
	int count;
	public TXManager(int max) {
		effects = new TX[max];
	}
	public void init(Resources res){
		images[0]=new Image[9];
		for(int i=0;i<images[0].length;i++){
			images[0][i]=ImageUtil.loadImage("tx1_"+(i+1)+".png");
		}
		images[1]=new Image[4];
		for(int i=0;i<images[1].length;i++){
			images[1][i]=ImageUtil.loadImage("tx12_"+(i+1)+".png");
		}
		images[3]=new Image[1];
		for(int i=0;i<images[3].length;i++){
			images[3][i]=ImageUtil.loadImage("game/tx6_"+(i+1)+".png");
		}
		images[4]=new Image[5];
		for(int i=0;i<images[4].length;i++){
			images[4][i]=ImageUtil.loadImage("game/tx4_"+(i+1)+".png");
		}
		images[5]=new Image[10];
		for(int i=0;i<images[5].length;i++){
			images[5][i]=ImageUtil.loadImage("game/tx5_"+(i+1)+".png");
		}
		images[6]=new Image[9];
		for(int i=0;i<images[6].length;i++){
			images[6][i]=ImageUtil.loadImage("game/tx3_"+(i+1)+".png");
		}
		images[7]=new Image[6];
		for(int i=0;i<images[7].length;i++){
			images[7][i]=ImageUtil.loadImage("game/tx7_"+(i+1)+".png");
		}
		images[8]=new Image[7];
		for(int i=0;i<images[8].length;i++){
			images[8][i]=ImageUtil.loadImage("game/tx8_"+(i+1)+".png");
		}
	}
  public void free(){
    for(int i = 0; i < images.length; i++){
      if(images[i] != null){
        for(int j = 0; j < images[i].length; j++){
          ImageUtil.deleteImage(images[i][j]);
          images[i][j] = null;
        }
      }
      images[i] = null;
    }
  }
	public void reset(){
		for(int i=0;i<effects.length;i++){
			effects[i] = null;
		}
		count = 0;
	}
	public void render(Canvas g, Paint paint){
		for (int i = 0; i < count; i++)
		{
			effects[i].render(g,paint);
		}
	}
	public void upData(){
		for (int i = 0; i < count; i++)
		{
			effects[i].upData();
			if(!effects[i].visible){
				// Removal swaps the last live effect into slot i and decrements i, so the moved
				// effect is still updated in this pass; draw order is therefore not kept.
				effects[i] = effects[count - 1];
				effects[count - 1] = null;
				count--;
				i--;
			}
		}
	}
	public void create(int id, float x, float y, int fi, int fl) {
		// When the pool is full the request is dropped.
		if(count < effects.length){
			switch(id){
			case 1:
				effects[count] = new TX(images[0], x,y, fi,fl);
				// Only id 1 plays a sound, via MC.gameSound(0).
				MC.gameSound(0);
				break;
			case 2:
				effects[count] = new TX(images[6], x,y, fi,fl);
				break;
			case 10:
				// Id 10 ignores fl and passes Tools.getIntRandom(4, 7) instead.
				effects[count] = new TX(images[1], x,y, fi,Tools.getIntRandom(4, 7));
				break;
			case 11:
				effects[count] = new TX(images[5], x,y, fi,fl);
				break;
			case 20:
				effects[count] = new TX2(images[3], x,y, fi,fl);
				break;
			case 30:
				effects[count] = new TX3(images[4], x,y, fi,fl);
				break;
			case 40:
				effects[count] = new TX4(images[7], x,y, fi,fl);
				break;
			case 50:
				effects[count] = new TX5(images[8], x,y, fi,fl);
				break;
			}
			count++;
		}
	}
}
