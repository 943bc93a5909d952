/*
 * GL view that keeps one EGL context across surface recreation and forwards frames and touches to
 * the static MC instance. The renderer's update and paint hooks call mc.update and mc.paint, and
 * touches return false until mc is set.
 */
package com.g9e.openGL;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.Welverex.ZombieCity.Stormfighters40052.MC;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class WGLSurfaceView extends GLSurfaceView {
	public static MC mc = null;
	
	public WGLSurfaceView(Context context) {
		super(context);
		ImageUtil.context=context;
		setEGLContextFactory(new EGLContextFactory() {

			public void destroyContext(EGL10 egl,
					EGLDisplay display, EGLContext context) {

				if (context != d_context) {
					WLog.e("eglDestroyContext");
					egl.eglDestroyContext(display, context);
				}
				WLog.e("destroyContext");
			}

			public EGLContext createContext(EGL10 egl,
					EGLDisplay display, EGLConfig
					eglConfig) {

				// The context is created once and cached in d_context; destroyContext skips it, so
				// later surfaces get the same context back.
				if (d_context == null) {
					WLog.e("eglCreateContext");
					d_context = egl.eglCreateContext(display,
							eglConfig, EGL10.EGL_NO_CONTEXT,
							null);
				}
				
				WLog.e("createContext");
				return d_context;
			}
		});

		setRenderer(new WRenderer() {
			@Override
			public void rPaint() {
				mc.paint();
			}

			@Override
			public void rUpdate() {
				mc.update();
			}
		});
	}

	EGLContext d_context;

	// 触摸事件
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		return (mc != null) ? mc.onTouchEvent(event) : false;
		
	}
}
