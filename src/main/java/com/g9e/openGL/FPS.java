/*
 * Times frames and derives a per-frame sleep and a frames-per-second count. Per frame the caller
 * marks startDraw, then endDraw after drawing, then countAndShowFps, and then asks getSleep. Each
 * step reads values set by the earlier ones in that frame.
 */
package com.g9e.openGL;

public class FPS{
	float frameSleepTime =0;              //每帧的休眠时间
	int tmpFST = 0;
	public long endDrawTime = 0;
	public long startDrawTime = 0;
	int lastDrawTime = 0;                 //绘制一帧总时间
	int fps=0;  							//帧率
	int tmpFps =0;							//临时变量，用于统计每秒的帧率
	int lastFrameTime = 0;    			//每帧的总时间
	int tmpLFT = 0;
	boolean isShow = false;

	public FPS(){
		setFps(60);
	}		
	
	public void setShowFps(boolean is){
		isShow = is;
	}
	
	public void setFps(int fps) {
		frameSleepTime = 1000f/fps;  // 这个帧休眠时间 = 1000 / 帧率, 1000 是因为 currentTime 单位是 ms
	}

	/**<p>开始一帧的绘制</p>
	 * @param currentTime 每帧开始的时间参照
	 */
	public void  startDraw(long currentTime){
		startDrawTime = currentTime;
	}

	/**<p>结束一帧的绘制</p>
	 * @param currentTime 每帧结束的时间参照
	 */
	public void  endDraw(long currentTime){
		endDrawTime = currentTime;		
		lastDrawTime = (int)(endDrawTime - startDrawTime);
	}

	/**<p>统计和显示FPS</p>
	 * @param currentTime 每帧计算时间的参照
	 */
	public void  countAndShowFps(long currentTime){
		// Measured from the same start mark as the draw time, so it covers drawing plus whatever
		// ran after it.
		lastFrameTime =  (int)(currentTime - startDrawTime);
		
		tmpLFT += lastFrameTime;
		tmpFps++;
		// Frame times add up until they reach one second; the frame count then becomes fps, and
		// any time beyond 1000 ms is discarded.
		if(1000<=tmpLFT){//计算每秒的帧率
			tmpLFT = 0;
			fps = tmpFps;
			tmpFps = 0;
			if(isShow){
				WLog.v("Fps: "+fps);				
			}
		}
	}

	public int getSleep(){
		// Budget minus draw time minus the non-drawing overhead, where the previous sleep is taken
		// back out; e.g. budget 16 (60 fps truncated), draw 5, frame 20, previous sleep 12:
		// overhead 3, sleep 16-3-5=8.
		tmpFST = ((int)frameSleepTime - ((lastFrameTime - lastDrawTime) - tmpFST) - lastDrawTime);
		// Clamped to at least 1 ms so an overrunning frame still yields a positive sleep.
		if(tmpFST <=0.f){tmpFST=1;}
		return tmpFST;
	}

	public int getLastDrawTime(){
		return lastDrawTime;
	}

	public int getLastFrameTime(){
		return lastFrameTime;
	}

}
