/*
 * Runs a shop screen as a small state machine. reset primes it and sets the canvas index to 13.
 * upData advances the fades and timers each tick, render draws the panel with an alpha taken from
 * state and timer, and touchDown records which region was pressed. init must load the images
 * before rendering, and free deletes them and nulls the fields. State 0 fades in over ten ticks,
 * state 1 accepts taps, and state 10 fades out before handing control back to the menu.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

public class Shop{
	MC mainCanvas;
	int itemId;
	/**
	 * alpha pulses between 50 and 255 by alphaSpeed each tick and only tints the slider images in
	 * renderJM.
	 */
	int alpha,alphaSpeed;
    /**
     * state is 0 (fade in), 1 (interactive) or 10 (fade out); timer counts ticks within the
     * current state; target picks what state 10 leads to.
     */
    int state,sourceId,timer,target;
    float oldX,newX,deltaX,velocityX;
    Image panelImage,lineImage,coinNumberImage;
    Image slantImage,buttonImage,selectedButtonImage,arrowImage1,arrowImage2;
    Image[] labelImages=new Image[4];
    Image[] itemImages=new Image[3];
	public Shop(MC _mc) {
		mainCanvas=_mc;
	}
	public void init(){
		panelImage=ImageUtil.loadImage("ui/zy_im.png");
		lineImage=ImageUtil.loadImage("ui/sl_cxian.png");
		coinNumberImage=ImageUtil.loadImage("shu4.png");
		slantImage=ImageUtil.loadImage("ui/zy_xie.png");
		buttonImage=ImageUtil.loadImage("ui/shop_an11.png");
		selectedButtonImage=ImageUtil.loadImage("ui/shop_an12.png");
		labelImages[0]=ImageUtil.loadImage("sp/sp_zi11.png");
		labelImages[1]=ImageUtil.loadImage("ui/zi21.png");
		labelImages[2]=ImageUtil.loadImage("sp/sp_zi12.png");
		labelImages[3]=ImageUtil.loadImage("ui/zi22.png");
		itemImages[0]=ImageUtil.loadImage("ui/shop_im1.png");
		itemImages[1]=ImageUtil.loadImage("ui/shop_im2.png");
		itemImages[2]=ImageUtil.loadImage("ui/shop_im3.png");
		arrowImage1=ImageUtil.loadImage("ui/shop_jt1.png");
		arrowImage2=ImageUtil.loadImage("ui/shop_jt2.png");
	}
	public void free(){
		ImageUtil.deleteImage(panelImage);panelImage = null;
		ImageUtil.deleteImage(lineImage);lineImage = null;
		ImageUtil.deleteImage(coinNumberImage);coinNumberImage = null;
		ImageUtil.deleteImage(slantImage);slantImage = null;
		ImageUtil.deleteImage(buttonImage);buttonImage = null;
		ImageUtil.deleteImage(selectedButtonImage);selectedButtonImage = null;
		for(int i=0;i<labelImages.length;i++){
			ImageUtil.deleteImage(labelImages[i]);labelImages[i] = null;
		}
		for(int i=0;i<itemImages.length;i++){
			ImageUtil.deleteImage(itemImages[i]);itemImages[i] = null;
		}
		ImageUtil.deleteImage(arrowImage1);arrowImage1 = null;
		ImageUtil.deleteImage(arrowImage2);arrowImage2 = null;
	}
	/**
	 * Restarts the fade-in from state 0 with itemId 0 and a full-strength pulse; _to becomes
	 * target.
	 */
	public void reset(int _sid,int _to){
		state=0;
		timer=0;
		itemId=0;
		sourceId=_sid;
		target=_to;
		alpha=255;
		alphaSpeed=10;
	    mainCanvas.canvasIndex=13;
	}
	public void render(Canvas g, Paint paint){
		mainCanvas.menu.renderBG();
		mainCanvas.menu.renderBGG();
		switch(state){
		case 0:
		case 10:
			// Fade ramp: in state 0 timer runs 0 to 9, giving 5 to 230; in state 10 it counts down
			// from 10, giving 255 at first and 30 at timer 1.
			renderJM(5+timer*25);
			break;
		case 1:
			renderJM(255);
			break;
		}
		Tools.drawBitmap(Menu.gg, 0, 0, 0xffffffff);
	}
	public void renderJM(int a){
		// OR-ing into 0xffffff00 keeps the top three bytes set and puts the fade value a in the
		// low byte.
		int color=a|0xffffff00;
		Tools.drawBitmap(panelImage, 43, 158, color);
		Tools.paintMImage(panelImage, 240, 158, color);
		Tools.drawBitmap(lineImage, 89, 171, color);
		Tools.drawBitmap(lineImage, 89, 595, color);

		for(int i=0;i<2;i++){
			Tools.drawBitmap(itemImages[i+1], 60,190+i*200, color);
			Tools.drawBitmap(buttonImage, 270,190+i*200, color);
			if(state==1&&timer>0){
				// While the press delay counts 4 down to 1, the pressed button's highlight fades
				// from a to a/4.
				if(i+1==itemId)Tools.drawBitmap(selectedButtonImage, 270,190+i*200, 0xffffff00|(a*timer/4));
			}
		}
		Tools.drawBitmap(arrowImage1, 86, 470, 0xffffff00|(a*120/255));
		Tools.drawBitmap(arrowImage2, 86, 470, 0xffffff00|(a*MC.alp/255));


		Tools.drawBitmap(mainCanvas.menu.gouImages[0],321, 715, color);
		Tools.drawBitmap(mainCanvas.menu.gouImages[2],359, 722, color);
		Tools.paintNum3(coinNumberImage, 397,724,(int) Game.jbNum,0,color);
		Tools.drawBitmap(labelImages[0],80, 717, color);
		if(timer>0&&itemId==0&&state==1){
			// Back-button press feedback: with a=255, timer 4 gives 255 and timer 1 gives 75;
			// color is restored afterwards so later draws use the panel fade.
			color=0xffffff00|(a*(15+timer*60)/255);
			Tools.drawBitmap(mainCanvas.menu.btn22,42, 697, color);
			Tools.paintMImage(mainCanvas.menu.btn22,120, 697,78, color);
			Tools.drawBitmap(labelImages[2],59, 681, color);
			color=a|0xffffff00;
		}else{
			Tools.drawBitmap(mainCanvas.menu.btn21,42, 697, color);
			Tools.paintMImage(mainCanvas.menu.btn21,120, 697,78, color);
		}
		color=0xffffff00|(a*alpha/255);
		Tools.drawBitmap(mainCanvas.menu.slider,114, 627, color);
		Tools.paintMImage(mainCanvas.menu.slider,240, 627,126, color);
		Tools.paintM2Image(mainCanvas.menu.slider,114, 128,28, color);
		Tools.paintRotateImage(mainCanvas.menu.slider,240, 128, 180,126, 28,color);
	}
	public void upData(){
		mainCanvas.menu.upDataBG();
		alpha+=alphaSpeed;
		// Flipping alphaSpeed's sign at either limit makes the pulse reverse instead of
		// overshooting.
		if(alpha>=255){
			alpha=255;
			alphaSpeed=-Math.abs(alphaSpeed);
		}else if(alpha<=50){
			alpha=50;
			alphaSpeed=Math.abs(alphaSpeed);
		}
		switch(state){
		case 0:
			timer++;
			if(timer>=10){
				timer=0;
				state=1;
			}
			break;
		case 1:
			// touchDown sets timer to 4, and the selection acts only once that delay has counted
			// down to zero.
			if(timer>0){
				timer--;
				if(timer<=0){
					switch(itemId){
					case 0:
						timer=10;
						state=10;
						break;
					case 1:
						// Items 1 and 2 open TS type 30, which returns to canvas index 13, but
						// only when Data.isBuy is false.
						if(!Data.isBuy)mainCanvas.ts.reset(30, 13);
						break;
					case 2:
						if(!Data.isBuy)mainCanvas.ts.reset(30, 13);
						break;
					}

				}
			}
			break;
		case 10:
			timer--;
			if(timer<=0){
				switch(itemId){
				case 0:
					// Only target 10 is handled, by resetting the menu.
					switch(target){
					case 10:
						mainCanvas.menu.reset();break;
					}
				}
			}
			break;
		}
	}
	public void touchDown(float tx, float ty){
		switch(state){
		case 1:
			// Taps are ignored while a press delay is still running.
			if(timer==0){
				if(ty>700&&tx<240){
					itemId=0;
					timer=4;
					MC.gameSound(1);
				}else if(tx>270&&tx<450&&ty>190&&ty<300){
					itemId =1;	
					timer=4;
					MC.gameSound(1);
				}else if(tx>270&&tx<450&&ty>390&&ty<500){
					itemId =2;
					timer=4;
					MC.gameSound(1);
				}else if(tx>70&&tx<410&&ty>500&&ty<590){
					mainCanvas.lb();
				}
			}
			break;	
		}
	}
	public void touchMove(float tx, float ty){
		
	}
	public void touchUp(float tx, float ty){
		
	}
}
