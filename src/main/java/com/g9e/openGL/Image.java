/*
 * A named sub-rectangle of an ImageSet's texture, ready to draw as a four-vertex triangle strip.
 * initDate builds a vertex buffer spanning width×height from the origin and a matching UV buffer.
 * The UVs scale the pixel rectangle by the texture's normalScale.
 */
package com.g9e.openGL;

import java.nio.FloatBuffer;

public class Image {
	
	public FloatBuffer triggerBuffer;
	public FloatBuffer texCoords; //uv 纹理坐标点
	
	public Size size;
	Vector2 position;	
	
	String name;
	ImageSet imageSet; 
	Texture texture;

	public Image(String name,float x, float y, float width, float height,ImageSet imSet) {
		initDate(name, x, y, width, height,imSet);
	}

	//相对顶点 二维矩形，4个点表示两个三角形 三角形带格式:
	//  0.0-----1.0
	//  |        | 
	//  |        | 
	//  |        | 
	//  2.0-----3.0	
	public void initDate(String name,float x, float y, float width, float height,ImageSet imSet){
		this.name = name;
		this.imageSet = imSet;
		// initDate needs the set's texture to be live, because normalScale below is read from it.
		this.texture = imSet.getTexture();
		
		// This is the pixel offset inside the texture, not a screen position; it only feeds the
		// UVs.
		position = new Vector2(x, y);
		size = new Size(width, height);

		triggerBuffer = WBufferUtil.toFloatBuffer(new float[]{
				0,0,    //0.0
				size.width,0, //1.0
				0,size.height, //2.0
				size.width,size.height //3.0
		});
		

		Vector2 norVal = texture.normalScale;
		// Pixel coordinates become UVs by multiplying by 1/textureSize; e.g. a 512-wide texture
		// with x 64 and width 128 gives u from 0.125 to 0.375.
		float texCoordX = position.x * norVal.x; 
		float texCoordY = position.y * norVal.y;
		float texCoordWidth = texCoordX + size.width * norVal.x;
		float texCoordHeight = texCoordY + size.height * norVal.y;
		texCoords = WBufferUtil.toFloatBuffer(new float[]{
				texCoordX ,texCoordY,
				texCoordWidth,texCoordY,
				texCoordX ,texCoordHeight,
				texCoordWidth,texCoordHeight
		});
	}
	
	public ImageSet getImageSet(){
		ImageSet imSet = null;
		if(null != imageSet){
			imSet =  imageSet;
		}else{
			WLog.w("ImageSet is invaild");
		}
		return imSet;
	}
	
	public Texture getTexture(){
		Texture tex = null;
		// A texID of -1 marks a texture that was never created or has been deleted.
		if(null != texture && -1 != texture.texID){
			tex =  texture;
		}else{
			WLog.w("Texture is delete or invaild");
		}
		return tex;
	}
}
