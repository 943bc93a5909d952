/*
 * Shared static settings: one frame-rate controller, a 480×800 buffer size and a background
 * colour, with setters that forward to those instances.
 */
package com.g9e.openGL;

public class GameSystem {

	public static final FPS FPS = new FPS(); //游戏帧率控制，统计系统		
	
	public static final Size BUFFER_WH ;    //背景尺寸 
	
	public static final Colour BACKCOLOR ; //背景颜色
	
	static {
		BUFFER_WH = new Size(480, 800);    //背景尺寸 
		
		// Packed as RGBA, so this is red 0 with green, blue and alpha at full.
		BACKCOLOR = new Colour(0x00ffffff); //背景颜色
	}
	
	public static void setFps(int fps) {
		FPS.setFps(fps);
	}
	
	public static void setShowFps(boolean is) {
		FPS.setShowFps(is);
	}
	
	public static void setBackColor(int color){
		BACKCOLOR.setColor(color);
	}	
}
