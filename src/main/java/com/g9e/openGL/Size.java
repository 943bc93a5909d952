/*
 * A float width/height pair. Setters change it in place, while add, sub, multiply and division
 * return new Sizes and leave both operands unchanged.
 */
package com.g9e.openGL;

public class Size {
	public float width;
	public float height;
	
	public Size(float w, float h){
		setWH(w, h);
	}
	
	public Size(Size siz){
		setWH(siz.width, siz.height);
	}
	
	public Size(){
		setWH(0, 0);
	}

	public void setW(float w){
		width = w;
	}
	
	public void setH(float h){
		height = h;
	}
	
	public float getW(){
		return width;
	}
	
	public float getH(){
		return height;
	}
	
	public void setWH(float w, float h){
		width = w;
		height = h;
	}
	
	public Size add(Size size) {
		return new Size(this.width+size.width,this.height+size.height);
	}

	public Size sub(Size size) {
		return new Size(this.width-size.width,this.height-size.height);
	}

	public Size multiply(Size size) {
		return new Size(this.width*size.width,this.height*size.height);
	}
	
	public Size division(Size size) {
		// Float division, so a zero component gives Infinity or NaN rather than an exception.
		return new Size(this.width/size.width,this.height/size.height);
	}
	
	public void reset(){
		height = 0;
		width = 0;
	}
	
	//クローン許可
	@Override
	public Size clone() {
		// Builds a new Size directly instead of calling Object.clone.
		return new Size(this.width,this.height);
	}
	
	@Override
	public String toString() {    
		return "width: "+width +" height: "+height;
	} 
	
	/**
	 * <p>Size判等</p>
	 * @param s 另外一个尺寸，即才比较尺寸
	 * @return equal true 相等 else 不等
	 */
	public boolean equal(Size s) {
		// Exact float comparison; Texture uses it to tell whether a bitmap already has its texture
		// dimensions.
		return width == s.width && height == s.height;
	}
}
