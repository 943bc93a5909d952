package com.Welverex.ZombieCity.Stormfighters40052;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.g9e.openGL.GLStandIn;
import com.g9e.openGL.GameSystem;
import com.g9e.openGL.WGLSurfaceView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.List;

/**
 * Does the host's part for the game under Robolectric, which runs no GL thread: launches MID,
 * calls the renderer as the GL thread would with the GL stand-in, and passes touches, the back key,
 * pause and resume. Activities the game starts are launched and take the input until they finish.
 * MID is never destroyed, since its onDestroy ends the process.
 */
public class Host {
	public final ActivityController<MID> mid;
	final WGLSurfaceView view;
	final GLSurfaceView.Renderer renderer;
	final GLStandIn gl = new GLStandIn();
	// Activities started over MID, the newest first.
	final ArrayDeque<ActivityController<? extends Activity>> started = new ArrayDeque<>();
	int lastDraws;
	long downTime;

	public Host() {
		// Robolectric's MediaPlayer must be told each sound's length, or create returns null.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		if (System.getProperty("joy.notice.server") == null) {
			System.setProperty("joy.notice.server", "http://127.0.0.1:8003");
		}
		mid = Robolectric.buildActivity(MID.class).setup();
		settle();
		view = (WGLSurfaceView) ((ViewGroup) mid.get().findViewById(android.R.id.content)).getChildAt(0);
		renderer = ReflectionHelpers.getField(view, "mRenderer");
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 480, 800);
		settle();
	}

	/** The frame rate the game holds; MC's constructor sets 20. */
	public Host fps(int fps) {
		GameSystem.setFps(fps);
		return this;
	}

	/** From the launch to the main menu: the disclaimer's OK, the intro, the start ad closed, a tap on the logo. */
	public Host toMenu() {
		click("button1");
		frames(25);
		click("button1");
		tap(240, 400);
		frames(15);
		return this;
	}

	public MC mc() {
		return WGLSurfaceView.mc;
	}

	/** glDrawArrays calls of the last frame. */
	public int draws() {
		return lastDraws;
	}

	public Activity foreground() {
		return started.isEmpty() ? mid.get() : started.peek().get();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			gl.startFrame();
			renderer.onDrawFrame(gl);
			lastDraws = gl.drawCount();
			settle();
		}
	}

	public void tap(float x, float y) {
		down(x, y);
		up(x, y);
	}

	public void down(float x, float y) {
		downTime = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void touch(int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		if (started.isEmpty()) {
			view.dispatchTouchEvent(e);
		} else {
			foreground().getWindow().getDecorView().dispatchTouchEvent(e);
		}
		e.recycle();
		settle();
	}

	/**
	 * The back key as the system delivers it to the foreground activity, down then up: its
	 * onKeyDown, and onBackPressed where that leaves the key.
	 */
	public void back() {
		Activity a = foreground();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		settle();
	}

	public void pause() {
		top().pause();
		settle();
	}

	public void resume() {
		top().resume();
		settle();
	}

	/** Real time passes, and the main looper's clock with it; no frame is drawn. */
	public void waitSeconds(double s) throws InterruptedException {
		for (long i = Math.round(s * 10); i > 0; i--) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			settle();
		}
	}

	/**
	 * performClick on the view with that id (the app's, else android's) in the newest window that
	 * shows one: a dialog, a floating window or an activity. False when none does.
	 */
	public boolean click(String name) {
		Context c = mid.get();
		int id = c.getResources().getIdentifier(name, "id", c.getPackageName());
		if (id == 0) {
			id = c.getResources().getIdentifier(name, "id", "android");
		}
		List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
		for (int i = roots.size() - 1; id != 0 && i >= 0; i--) {
			View v = roots.get(i).findViewById(id);
			if (v != null && v.isShown()) {
				v.performClick();
				settle();
				return true;
			}
		}
		return false;
	}

	ActivityController<? extends Activity> top() {
		return started.isEmpty() ? mid : started.peek();
	}

	/** Idles the main looper, then launches what was started and closes what has finished. */
	@SuppressWarnings("unchecked")
	void settle() {
		for (;;) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (i != null) {
				if (i.getComponent() != null) {
					ActivityController<? extends Activity> below = top();
					below.pause();
					Class<? extends Activity> c = (Class<? extends Activity>) ReflectionHelpers.loadClass(
							getClass().getClassLoader(), i.getComponent().getClassName());
					started.push(Robolectric.buildActivity(c, i).setup());
					below.stop();
				}
			} else if (!started.isEmpty() && started.peek().get().isFinishing()) {
				ActivityController<? extends Activity> done = started.pop();
				done.pause();
				top().restart().resume();
				done.stop().destroy();
			} else {
				return;
			}
		}
	}
}
