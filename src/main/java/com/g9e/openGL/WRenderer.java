/*
 * Runs each frame in order: update, clear to the background colour, enable the vertex and
 * texture-coordinate arrays, paint, then disable them. The FPS counter times that work and sets
 * the sleep that follows. rUpdate and rPaint are empty hooks for subclasses. The surface callbacks
 * hand the GL10 handle to WGL for state setup and projection.
 */
package com.g9e.openGL;

import android.opengl.GLSurfaceView;

import com.Welverex.ZombieCity.Stormfighters40052.MC;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WRenderer implements GLSurfaceView.Renderer {
	boolean isInit = false;
	public void onDrawFrame(GL10 gl) {
		GameSystem.FPS.startDraw(System.currentTimeMillis());
		
		rUpdate();

		gl.glClearColor(GameSystem.BACKCOLOR.r, GameSystem.BACKCOLOR.g, GameSystem.BACKCOLOR.b, GameSystem.BACKCOLOR.a);
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		rPaint();

		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		
		GameSystem.FPS.endDraw(System.currentTimeMillis());
		
		
		try {
			Thread.sleep(GameSystem.FPS.getSleep());
			GameSystem.FPS.countAndShowFps(System.currentTimeMillis());
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void rPaint() {

	}

	public void rUpdate() {

	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		WLog.v("Frame onGLSurfaceViewChange " + 
				"View prot width: "+width+
				" View prot height: "+height);
		WGL.getSingle().glChange(gl, width, height,(int)GameSystem.BUFFER_WH.width,(int)GameSystem.BUFFER_WH.height);
		
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		WLog.v("Frame onGLSurfaceViewCreated ");
		WGL.getSingle().glCreate(gl);

		// onSurfaceCreated runs again whenever the surface is recreated; GL state is set each
		// time, but the flag keeps a single MC.
		if(!isInit){
			WGLSurfaceView.mc = new MC();
			isInit = true;
		}
	}

}
