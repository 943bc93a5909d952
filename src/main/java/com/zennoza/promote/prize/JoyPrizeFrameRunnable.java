package com.zennoza.promote.prize;

class JoyPrizeFrameRunnable implements Runnable {

	final JoyPrizeFrame frame;

	JoyPrizeFrameRunnable(JoyPrizeFrame data) {
		frame = data;
	}

	@Override
	public void run() {
		// Creates the timer only when the frame holds none, so later runs reuse the stored one.
		if (null == JoyPrizeFrame.access$0(frame)) {
			JoyPrizeFrame.access$2(frame, JoyPrizeTimer.getInstance(JoyPrizeFrame.access$1(frame)));
		}
		JoyPrizeFrame.access$0(frame).show(JoyPrizeFrame.access$3(frame));
	}
}
