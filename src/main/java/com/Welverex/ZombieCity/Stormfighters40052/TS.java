/*
 * Shows a modal overlay, chosen by typeId, on top of another screen. reset stores the type and the
 * screen to return to, then sets the canvas index to 11. upData lazily loads that type's images
 * and runs the fades, render repaints the target screen beneath a dark layer, and touchDown
 * decides which taps close the overlay. Closing fades out over five ticks, frees the images, then
 * switches the canvas index to target or, for type 10, may reset the menu instead.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;

public class TS {
	MC mainCanvas;
	Image image,backImage;
	Image[][] buttonImages=new Image[2][2];
	Image[] textImages=new Image[2];
	/**
	 * typeId selects the image set and hit regions; state is 0 (fade in), 1 (shown) or 10 (fade
	 * out); target is the canvas index restored on close.
	 */
	int typeId,target,state,timer,id;
	public TS(MC _mc) {
		mainCanvas=_mc;
	}
	public void init(){
		switch(typeId){
		case 0:
			image=ImageUtil.loadImage("ui/ts_bz.png");
			break;
		case 1:
			image=ImageUtil.loadImage("ui/ts_im.png");
			buttonImages[1][0]=ImageUtil.loadImage("ui/ts_an21.png");
			buttonImages[1][1]=ImageUtil.loadImage("ui/ts_an22.png");
			textImages[1]=ImageUtil.loadImage("ui/ts_zi2.png");
			backImage=ImageUtil.loadImage("ui/ts_back.png");
			break;
		case 10:
			image=ImageUtil.loadImage("ui/gou_jh.jpg");
			break;
		case 20:
			image=ImageUtil.loadImage("ui/gou_mr.png");
			textImages[0]=ImageUtil.loadImage("ui/gou_mr1.png");
			textImages[1]=ImageUtil.loadImage("ui/gou_mrjs1.png");
			buttonImages[0][0]=ImageUtil.loadImage("ui/shop_an11.png");
			backImage=ImageUtil.loadImage("ui/ts_back.png");
			break;
		case 21:
			image=ImageUtil.loadImage("ui/gou_mr.png");
			textImages[0]=ImageUtil.loadImage("ui/gou_mr2.png");
			textImages[1]=ImageUtil.loadImage("ui/gou_mrjs2.png");
			buttonImages[0][0]=ImageUtil.loadImage("ui/shop_an11.png");
			backImage=ImageUtil.loadImage("ui/ts_back.png");
			break;
		case 22:
			image=ImageUtil.loadImage("ui/gou_mr.png");
			textImages[0]=ImageUtil.loadImage("ui/gou_mr3.png");
			textImages[1]=ImageUtil.loadImage("ui/gou_mrjs3.png");
			buttonImages[0][0]=ImageUtil.loadImage("ui/shop_an11.png");
			backImage=ImageUtil.loadImage("ui/ts_back.png");
			break;
		case 23:
			image=ImageUtil.loadImage("ui/gou_mr.png");
			textImages[0]=ImageUtil.loadImage("ui/gou_mr4.png");
			textImages[1]=ImageUtil.loadImage("ui/gou_mrjs4.png");
			buttonImages[0][0]=ImageUtil.loadImage("ui/shop_an11.png");
			backImage=ImageUtil.loadImage("ui/ts_back.png");
			break;
		case 30:
			image=ImageUtil.loadImage("ts_wjh.png");
			break;
		case 40:
		case 41:
		case 42:
			// Types 40, 41 and 42 load files numbered 0, 1 and 2 by subtracting 40.
			image=ImageUtil.loadImage("ui/ts_tg"+(typeId-40)+".png");
			break;
		}
	}
	public void free(){
		ImageUtil.deleteImage(image);image = null;
		ImageUtil.deleteImage(backImage);backImage = null;
		for(int i=0;i<textImages.length;i++){
			ImageUtil.deleteImage(textImages[i]);textImages[i] = null;
			ImageUtil.deleteImage(buttonImages[i][0]);buttonImages[i][0] = null;
			ImageUtil.deleteImage(buttonImages[i][1]);buttonImages[i][1] = null;
		}
	}
	public void reset(int _tid,int _to){
		typeId=_tid;
		target=_to;
		state=0;
		timer=0;
		id=0;
		// Types 20 and 21 are replaced by 23 when the matching SeletPlayer.have entry is set; for
		// example typeId 21 with have[1] true shows type 23's images.
		if(typeId>=20&&typeId<22&&
				SeletPlayer.have[typeId-20]){
			typeId=23;
		}
		mainCanvas.canvasIndex=11;
	}
	public void render(){
		// The target screen is drawn first so the overlay appears on top of it.
		mainCanvas.paint(null, target);
		switch(state){
		case 0:
		case 10:
			// In state 0 the dark layer reaches 120 and the content 200 at timer 4; in state 10
			// timer counts 5 down to 1, so they fall from 150 and 250 to 30 and 50.
			WGL.getSingle().drawRect(0, 0, MC.SW, MC.SH, 30*timer);
			renderJM(50*timer);
			break;
		case 1:
			WGL.getSingle().drawRect(0, 0, MC.SW, MC.SH, 150);
			renderJM(255);
			break;
		}
	}
	public void renderJM(int a){
		a|=0xffffff00;
		switch(typeId){
		case 0:
			Tools.drawBitmap(image, 85, 200, a);
			break;
		case 10:
			Tools.drawBitmap(image, 0, 0, a);
			break;
		case 20:
		case 21:
		case 22:
		case 23:
			Tools.drawBitmap(image, 86, 200, a);
			// Centres the title horizontally about x=240 using its width.
			Tools.drawBitmap(textImages[0], 240-textImages[0].size.width/2.0F, 330, a);
			Tools.drawBitmap(textImages[1], 135, 510, a);
			Tools.drawBitmap(buttonImages[0][0], 146, 520, a);
			Tools.drawBitmap(backImage, 347, 200, a);
			break;
		case 30:
			Tools.drawBitmap(image, 130, 300, a);
			break;
		case 40:
		case 41:
		case 42:
			Tools.drawBitmap(image, 85, 300, a);
			break;
		}

	}
	public void upData(){
		switch(state){
		case 0:
			// reset only records typeId, so the images load here on the first tick; a null image
			// means this type's set is not loaded yet.
			if(image==null)init();
			timer++;
			if(timer>=5){
				timer=0;
				state=1;
			}
			break;
		case 1:
			if(timer>0)timer--;
			break;
		case 10:
			timer--;
			if(timer<=0){
				// Images are freed before leaving, so the next reset loads the set for its own
				// type.
				free();
				switch(typeId){
				case 0:
				case 20:
				case 21:
				case 22:
				case 23:
				case 30:
				case 40:
				case 41:
				case 42:
					mainCanvas.canvasIndex=(byte)target;break;
				case 10:
					// Type 10 goes back to the menu when Data.isBuy is false, and otherwise to
					// target.
					if(!Data.isBuy){
						mainCanvas.menu.reset();
					}else{
						mainCanvas.canvasIndex=(byte)target;
					}
					break;
				}
			}
			break;
		}
	}
	public void touchDown(float tx, float ty){
		if(state==1){
			switch(typeId){
			case 0:
			case 30:
			case 40:
			case 41:
			case 42:	
			// For these types any tap starts the five-tick close.
			timer=5;state=10;MC.gameSound(1);break;
			case 10:
				if(tx>400&&ty<80){timer=5;state=10;MC.gameSound(1);}
				else if(tx>300&&ty>720)MC.gameSound(1);
				break;
			case 20:
			case 21:
			case 22:
			case 23:
				// The box around the back image at (347, 200) closes; the button area below only
				// plays a sound.
				if(tx>320&&ty>180&&tx<420&&ty<260){
					timer=5;state=10;MC.gameSound(1);
				}else if(tx>140&&ty>520&&tx<340&&ty<680){
					MC.gameSound(1);
				}
				break;
			}
		}
	}
}
