/*
 * Hosts the game as a full-screen portrait activity. It records the display size in SW and SH for
 * MC's touch scaling and shows a WGLSurfaceView. The static mid and isRun let MC reach the
 * activity and pause its updates. onPause and onResume pick which music player to stop or restart
 * from the active screen.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.dis.gpdisclaimer.ReliefActivity;
import com.g9e.openGL.WGLSurfaceView;

public class MID extends Activity {
    public static MID mid;
    public static int SW;
    public static int SH;
    public static boolean isRun;
    public static final boolean 激活前是否计费=false;
    
	private GLSurfaceView glView;

	/**
	 * Publishes the instance before onCreate so static callers can reach the activity.
	 */
	public MID() {
		mid = this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置为全屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 设置屏幕方向
		DisplayMetrics dm= new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		SW=dm.widthPixels;
		SH=dm.heightPixels;
		
		
		glView = new WGLSurfaceView(this);
		glView.setKeepScreenOn(true);
		setContentView(glView);
		ReliefActivity.showDialog(this);
	}

	@Override
	public boolean onKeyDown(int k, KeyEvent e){
		if (k == KeyEvent.KEYCODE_BACK) {
				// Back is swallowed while MC does not exist yet.
				return WGLSurfaceView.mc!=null?WGLSurfaceView.mc.keyDown(k):true;
		}
		return false;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Leaving mid-game resets the game menu screen and stops any continuous shake.
		if(WGLSurfaceView.mc!=null&&WGLSurfaceView.mc.canvasIndex==20){
			WGLSurfaceView.mc.gm.reset();
			MC.isZD=false;
		}
		if(MC.isSound&&WGLSurfaceView.mc!=null){
			// Screens 20, 25 and 30 use the game or boss tracks; every other screen uses the menu
			// track.
			if((WGLSurfaceView.mc.canvasIndex==20)||(WGLSurfaceView.mc.canvasIndex==25)||(WGLSurfaceView.mc.canvasIndex==30)){
				if(MC.gamemp.isPlaying()){
					MC.gamemp.pause();
				}
				if(MC.bossmp.isPlaying()){
					MC.bossmp.pause();
				}
			}else{
				// the menu music is only created a moment after the logo screen starts
				if(MC.menump!=null&&MC.menump.isPlaying()){
					MC.menump.pause();
				}
			}
		}
		isRun=false;
		
	}

	@Override
	public void onResume() {
		super.onResume();
		isRun=true;
		if(MC.isSound){
			if(WGLSurfaceView.mc!=null){
				if((WGLSurfaceView.mc.canvasIndex==20)||(WGLSurfaceView.mc.canvasIndex==25)||(WGLSurfaceView.mc.canvasIndex==30)){
					// The resumed track depends on SID: 3 restarts boss music, 2 game music, and
					// any other value none.
					if(MC.SID==3){
						if(MC.bossmp!=null){
							MC.bossmp.start();
						}
					}else if(MC.SID==2){
						if(MC.gamemp!=null){
							MC.gamemp.start();
						}
					}
				}else{
					if(MC.menump!=null){
						MC.menump.start();
					}
				}
				

			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ending the process stops static state such as mid and the players from carrying over
		// into a later launch.
		System.exit(0); 
	}

	public void PaymentResult(int arg0, String[] arg1) {
		
	}

}
