/*
 * Shows the shared prize timer at the frame's position, fetching it on first run and caching it on
 * the frame.
 */
package com.zennoza.promote.prize;

class JoyPrizeFrameRunnable implements Runnable {

	final JoyPrizeFrame frame;

	JoyPrizeFrameRunnable(JoyPrizeFrame frame) {
		this.frame = frame;
	}

	@Override
	public void run() {
		if (null == frame.prizeTimer) {
			frame.prizeTimer = JoyPrizeTimer.getInstance(frame.context);
		}
		frame.prizeTimer.show(frame.position);
	}
}
