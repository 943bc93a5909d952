/*
 * Draws textured quads, lines and rectangles in 2D through the fixed-function GL10 pipeline.
 * glCreate sets blending and alpha-test state, and glChange sets an orthographic projection in
 * buffer units. Both store the GL10 handle in a static field that every draw uses, so one of them
 * must run before any drawing. Each draw resets the modelview matrix, sets a premultiplied colour
 * and points the vertex and texture-coordinate arrays at the Image's buffers or at new ones from
 * WBufferUtil. It then draws a four-vertex triangle strip or a line, relying on the caller to have
 * enabled those client arrays.
 */
package com.g9e.openGL;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class WGL {

	/**
	 * Global drawing offset added to positions by drawImage, drawClipImage, drawLine and drawRect;
	 * the free-vertex and Matrix33 draws ignore it.
	 */
	public static float x = 0;
	public static float y = 0;

	// ///////////////SINGLETON//////////////////////////////////////
	private static WGL single = null;

	public static WGL getSingle() {
		if (null == single) {
			single = new WGL();
		}
		return single;
	}

	private static GL10 GL = null;
	private Colour colour = null;

	// /////////////////BUFFERS/////////////////////////////////////
	private static float[] vertexData = new float[8];
	/**
	 * Scratch arrays reused by setAV and setAC; WBufferUtil.toFloatBuffer copies them into a new
	 * direct buffer, so their contents matter only until that call.
	 */
	private static float[] texCoordData = new float[8];

	private WGL() {
		colour = new Colour(0xffffffff);
	}

	public static void setGl(GL10 gl) {
		GL = gl;
	}

	public static GL10 getGL() {
		if (null != GL) {
			return GL;
		} else {
			WLog.w("Warning!!! WRender:gl == null");
			return null;
		}
	}

	public void glCreate(GL10 gl) {
		setGl(gl);

		GL.glEnable(GL10.GL_TEXTURE_2D);

		GL.glShadeModel(GL10.GL_SMOOTH);

		// Fastest perspective calculations
		GL.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);

		// Enable Blending
		GL.glEnable(GL10.GL_BLEND);

		/**
		 * Premultiplied alpha blending; colours passed to glColor4f are
		 * multiplied by alpha
		 */
		GL.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Clear background to black
		GL.glClearColor(0f, 0f, 0f, 0f);

		GL.glDisable(GL10.GL_DEPTH_TEST);
		GL.glDisable(GL10.GL_DITHER);

		GL.glEnable(GL10.GL_ALPHA_TEST);
		// Discards fragments whose alpha is at most 0.004, about one step of an 8-bit channel, so
		// fully transparent texels leave the target untouched.
		GL.glAlphaFunc(GL10.GL_GREATER, 0.004f);
	}

	public void glChange(GL10 gl, int width, int height, int buffer_width,
			int buffer_height) {
		setGl(gl);
		GL.glMatrixMode(GL10.GL_PROJECTION);
		GL.glLoadIdentity();
		// With top 0 and bottom buffer_height, y grows downward, and geometry at z = 0 lies
		// between the two clip planes. Buffer units are stretched to the viewport, so an 800-wide
		// buffer in a 1600-pixel viewport doubles every width.
		float far = -20;
		float near = 20;
		gl.glOrthof(0, buffer_width, buffer_height, 0, near, far);

		GL.glViewport(0, 0, width, height);

		GL.glMatrixMode(GL10.GL_MODELVIEW);
		GL.glLoadIdentity();
	}

	// //////////////////////////////////////////
	// im贴图对象
	// x, y 目标位置
	// anchorX, anchorY 锚点
	// scaleX, scaleY 缩放因子
	// rotate 角度
	// color 颜色
	public void drawImage(Image im, float x, float y, float anchorX,
			float anchorY, float scaleX, float scaleY, int rotate, int color) {
		if (null != im) {
			x += WGL.x;
			y += WGL.y;
			// Reset first so transforms do not build up across draws. GL applies the last
			// transform to vertices first: shift by -anchor, scale, rotate by rotate degrees about
			// z, then move to (x, y). The anchor is therefore the pivot, and anchor (16,16) drawn
			// at (100,50) puts local point (16,16) at (100,50).
			GL.glLoadIdentity();

			GL.glTranslatef(x, y, 0);
			GL.glRotatef(rotate, 0, 0, 1f);
			GL.glScalef(scaleX, scaleY, 1);
			GL.glTranslatef(-anchorX, -anchorY, 0);

			colour.setColor(color);
			// Colour is premultiplied by alpha to match the GL_ONE, GL_ONE_MINUS_SRC_ALPHA blend
			// set in glCreate.
			GL.glColor4f(colour.r * colour.a, colour.g * colour.a, colour.b
					* colour.a, colour.a);

			im.getTexture().bindTexture();

			// Point to our vertex buffer
			// 顶点缓冲区
			GL.glVertexPointer(2, GL10.GL_FLOAT, 0, im.triggerBuffer);

			// Point to our buffers
			GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, im.texCoords);

			// Draw the vertices as triangle 以三角形的方式
			GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
	}
	
	//设置顶点缓冲
	float[] setAV(float leftTopX, float leftTopY, float rightTopX, float rightTopY,
			float leftBottomX, float leftBottomY, float rightBottomX,float rightBottomY) {
		// Corner order left-top, right-top, left-bottom, right-bottom lets GL_TRIANGLE_STRIP form
		// the quad from two triangles.
		vertexData[0] = leftTopX;
		vertexData[1] = leftTopY;

		vertexData[2] = rightTopX;
		vertexData[3] = rightTopY;

		vertexData[4] = leftBottomX;
		vertexData[5] = leftBottomY;

		vertexData[6] = rightBottomX;
		vertexData[7] = rightBottomY;

		return vertexData;
	}
	
	//设置纹素缓冲
	float[] setAC(float s0, float t0, float s1, float t1,
			float s2, float t2, float s3,float t3) {
		texCoordData[0] = s0;
		texCoordData[1] = t0;

		texCoordData[2] = s1;
		texCoordData[3] = t1;

		texCoordData[4] = s2;
		texCoordData[5] = t2;

		texCoordData[6] = s3;
		texCoordData[7] = t3;

		return texCoordData;
	}

	// //////////////////////////////////////////
	// im贴图对象
	// startX, startY, endX, endY 裁剪区域
	// x, y 目标位置
	// anchorX, anchorY 锚点
	// scaleX, scaleY 缩放因子
	// rotate 角度
	// color 颜色
	public void drawClipImage(Image im, float startX, float startY, float endX,
			float endY, float x, float y, float anchorX, float anchorY,
			float scaleX, float scaleY, int rotate, int color) {

		if (null != im) {
			x += WGL.x;
			y += WGL.y;
			GL.glLoadIdentity();

			GL.glTranslatef(x, y, 0);
			GL.glRotatef(rotate, 0, 0, 1f);
			GL.glScalef(scaleX, scaleY, 1);
			GL.glTranslatef(-anchorX, -anchorY, 0);

			colour.setColor(color);
			GL.glColor4f(colour.r * colour.a, colour.g * colour.a, colour.b
					* colour.a, colour.a);

			// 设置贴图对象
			im.getTexture().bindTexture();

			// Point to our vertex buffer
			// 顶点缓冲区
			FloatBuffer vertexs = WBufferUtil.toFloatBuffer(setAV(0, 0,endX - startX, 0,
					0, endY - startY,endX - startX, endY - startY));

			// The quad spans (0,0) to the clip's width and height in local space. Its texture
			// coordinates are the clip bounds scaled by normalScale: with normal.x = 1/128, startX
			// 32 and endX 64 give s from 0.25 to 0.5.
			Vector2 normal=im.getTexture().normalScale;
			FloatBuffer coords = WBufferUtil.toFloatBuffer(setAC(startX*normal.x, startY*normal.y,
					endX*normal.x, startY*normal.y,
					startX*normal.x, endY*normal.y,
					endX*normal.x,endY*normal.y));
	 			
			GL.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexs);

			// Point to our buffers
			GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, coords);

			// Draw the vertices as triangle 以三角形的方式
			GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
	}
	
	public void drawImageForFreeVertex(Image im,float leftTopX, float leftTopY, float rightTopX,float rightTopY,
			float leftBottomX, float leftBottomY, float rightBottomX,float rightBottomY,
			int color) {
	
		if (null != im) {
		
			// No WGL offset and no transform apply here: the four corners are used as given in
			// projection space, with the image's full texCoords.
			GL.glLoadIdentity();
			colour.setColor(color);
			GL.glColor4f(colour.r * colour.a, colour.g * colour.a, colour.b * colour.a, colour.a);
			
			float[] v=new float[8];
			v[0]=leftTopX;
			v[1]=leftTopY;
			
			v[2]=rightTopX;
			v[3]=rightTopY;
			
			v[4]=leftBottomX;
			v[5]=leftBottomY;
			
			v[6]=rightBottomX;
			v[7]=rightBottomY;
			
			FloatBuffer vertexs = WBufferUtil.toFloatBuffer(v);
			
			GL.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexs);
		
			// Point to our buffers
			GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, im.texCoords);
			
			im.getTexture().bindTexture();

			// Draw the vertices as triangle 以三角形的方式
			GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
	}
	
	/**
	 * Each corner in im.triggerBuffer goes through Matrix33.multiply into vecResult, which is read
	 * back before the next corner overwrites it; the WGL offset is not applied.
	 */
	public void drawImageForMatrix33(Image im,Matrix33 matrix,int color){
		GL.glLoadIdentity();
		colour.setColor(color);
		GL.glColor4f(colour.r * colour.a, colour.g * colour.a, colour.b * colour.a, colour.a);
		
		float[] vex=new float[8];
		Vector2 vecResult=new Vector2();
		Vector2 vecDate;
		
		for(int i=0;i<8;i+=2){
			vecDate=new Vector2(im.triggerBuffer.get(i),im.triggerBuffer.get(i+1));
			Matrix33.multiply(matrix, vecDate, vecResult);
			vex[i]=vecResult.x;
			vex[i+1]=vecResult.y;
		}
		FloatBuffer vertexs = WBufferUtil.toFloatBuffer(vex);
		
		GL.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexs);
		
		// Point to our buffers
		GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, im.texCoords);
		
		im.getTexture().bindTexture();

		// Draw the vertices as triangle 以三角形的方式
		GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	// 绘制线
	public void drawLine(float x, float y, float x1, float y1, float lineWidth, int color) {
		x += WGL.x;
		y += WGL.y;

		x1 += WGL.x;
		y1 += WGL.y;

		// Texturing is switched off so the line takes the flat colour, then switched back on
		// because the image draws rely on it.
		GL.glDisable(GL10.GL_TEXTURE_2D);

		GL.glLoadIdentity();
		GL.glLineWidth(lineWidth);

		colour.setColor(color);
		GL.glColor4f(colour.r * colour.a, colour.g * colour.a, colour.b
				* colour.a, colour.a);

		// 顶点缓冲区
		FloatBuffer fb = WBufferUtil.toFloatBuffer(new float[]{x,y,x1,y1});
		GL.glVertexPointer(2, GL10.GL_FLOAT, 0, fb);

		GL.glDrawArrays(GL10.GL_LINE_STRIP, 0, 2);

		GL.glEnable(GL10.GL_TEXTURE_2D);
	}

	// 绘制矩形
	public void drawRect(float x, float y, float width, float height, int color) {
		x += WGL.x;
		y += WGL.y;

		GL.glDisable(GL10.GL_TEXTURE_2D);

		GL.glLoadIdentity();
		colour.setColor(color);
		GL.glColor4f(colour.r * colour.a, colour.g * colour.a, colour.b
				* colour.a, colour.a);

		// Strip order as in setAV: x=10, y=20, width 30, height 40 gives (10,20), (40,20),
		// (10,60), (40,60).
		FloatBuffer fb = WBufferUtil.toFloatBuffer(new float[]{x,y,x+width,y,x,y+height,x+width,y+height});
		GL.glVertexPointer(2, GL10.GL_FLOAT, 0, fb);

		// Draw the vertices as triangle 以三角形的方式
		GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		GL.glEnable(GL10.GL_TEXTURE_2D);
	}

}
