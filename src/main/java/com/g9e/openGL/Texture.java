/*
 * Wraps one OpenGL ES texture object. The Bitmap constructor allocates a texture name with linear
 * filtering and edge clamping, uploads the bitmap into a texture sized by WMath.nextPowerOf2, and
 * stores 1/texture-size as normalScale for Image to turn pixels into UVs. All GL calls go through
 * WGL.getGL(), so this must run where that context is current. A texID of -1 means no texture.
 */
package com.g9e.openGL;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
	String name;
	Size bmpSize; // 图片的尺寸
	Size texSize; // 纹理尺寸，取2的次方
	int texID = -1;
	Vector2 normalScale;//齐次纹理坐标化后，坐标扩大倍数 用于求uv

	public Texture(){
		initData();
	}
	
	public Texture(Bitmap bmp){
		initData();		
		createTexture();
		setTexture(bmp);
		// Must follow setTexture, since it reads texSize.
		normalTextureScale(); 
	}
	
	public void initData(){
		bmpSize = new Size(0, 0);
		texSize = new Size(0, 0);
		texID = -1;
		normalScale = new Vector2(0, 0);
	}
	
	public void  createTexture(){
		GL10 gl = WGL.getGL();
		//分配纹理名称
		IntBuffer textureBuffer = IntBuffer.allocate(1);
		gl.glGenTextures(1, textureBuffer);
		// Reads the single name that glGenTextures wrote at index 0.
		texID = textureBuffer.get();

		//绑定纹理并设置过滤与环绕参数
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texID);		
		gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// Clamping keeps edge samples from wrapping to the opposite side.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		// Modulate multiplies texel colour by the current GL colour.
		gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
	}
	
	public void setTexture(Bitmap bmp) { 
		if (bmp == null) {
			WLog.e("Texture:setTexture error params Bitmap == null");
			return;
		} 
		GL10 gl = WGL.getGL();
		bmpSize.width = bmp.getWidth();
		bmpSize.height = bmp.getHeight();
		
		//纹理尺寸调整至2次方
		texSize.width = WMath.nextPowerOf2((int)bmpSize.width);
		texSize.height = WMath.nextPowerOf2((int)bmpSize.height);
		//绑定纹理
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texID);

		//如果位图符合二次方尺寸则直接生成纹理
		if(bmpSize.equal(texSize)){ 
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0); 
		}else{
			//按位图格式分配二次方尺寸的空纹理
			if(bmp.getConfig() == Bitmap.Config.RGB_565){
				gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB, (int)texSize.width, (int)texSize.height, 0, GL10.GL_RGB, GL10.GL_UNSIGNED_SHORT_5_6_5, null);
			}else if(bmp.getConfig() == Bitmap.Config.ARGB_4444){
				gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, (int)texSize.width, (int)texSize.height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_SHORT_4_4_4_4, null);
			}else{
				gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, (int)texSize.width, (int)texSize.height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, null);
			}
			//将bmp填充至能容纳的最小二次方矩阵内
			GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, bmp);
		}
	}

	/**
	 * <p>产生齐次纹理坐标化后缩放的比例，用于简化UV计算</p>
	 */	
	public void normalTextureScale(){
		// Example: texSize 512 gives 1/512, so pixel x 256 maps to u 0.5; with a null bitmap
		// texSize stays 0 and both scales become Infinity.
		normalScale.x = 1.f/texSize.width;
		normalScale.y = 1.f/texSize.height;
	}
	
	public void bindTexture(){
		if(-1 != texID){
			WGL.getGL().glBindTexture(GL10.GL_TEXTURE_2D, this.texID);
		}
	}

	public void delete(){
		if(-1 != texID){
			WGL.getGL().glDeleteTextures(1,IntBuffer.wrap(new int[]{texID}));
			// Reset to -1 so a second delete or bindTexture does nothing, and so Image and
			// ImageSet treat the texture as invalid.
			texID = -1;
		}
	}
}
