/*
 * Holds one colour both as a packed int (red in the top byte, alpha in the lowest) and as four 0–1
 * floats derived from it.
 */
package com.g9e.openGL;

public class Colour {

	public float r;

	public float g;

	public float b;

	public float a;

	int rgba;

	public Colour(int color) {
		setColor(color);
	}

	public void setColor(int color) {
		rgba = color;
		// Each byte is shifted down, masked and divided by 255; for example 0x00ffffff gives r 0,
		// g 1, b 1, a 1.
		r = ((color >> 24) & 0xff) / 255f;
		g = ((color >> 16) & 0xff) / 255f;
		b = ((color >> 8) & 0xff) / 255f;
		a = (color & 0xff) / 255f;
	}

	public void setColor(int r,int g,int b,int a){
		setColor((r<<24) | (g<<16) | (b<<8) | a);
	}

	public void setColor(float r,float g,float b,float a){
		// Components are truncated to int, so they must be given in 0–255; a 0–1 value such as
		// 0.5f becomes 0.
		setColor((int)r,(int)g,(int)b,(int)a);
	}

	@Override
	public String toString() {
		return "RGBA " + Integer.toHexString(rgba) + 
				" R: "+ r +" G: "+ g +" B: "+ b + 
				" A: "+ a;
	}
}
