package com.g9e.openGL;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class WBufferUtil {

	/**
	 * Creates a float buffer based on a vertices array.
	 * 
	 * @param buffer
	 *            the array. 顶点数组
	 * @return the newly created float buffer buffer 缓冲区
	 */
	public static FloatBuffer toFloatBuffer(float[] buffer) {
		// Direct memory in native byte order, so GL reads the values through a native pointer as
		// written.
		ByteBuffer vbb = ByteBuffer.allocateDirect(buffer.length * 4); // a float is 4 bytes
		vbb.order(ByteOrder.nativeOrder());

		FloatBuffer fb = vbb.asFloatBuffer();
		// put advances the position; it is reset to 0 so GL reads from the first element.
		fb.put(buffer);
		((Buffer) fb).position(0);
		return fb;
	}

	public static ShortBuffer toShortBuffer(short[] buffer) {
		ByteBuffer vbb = ByteBuffer.allocateDirect(buffer.length * 2); // a short is 2 bytes
		vbb.order(ByteOrder.nativeOrder());

		ShortBuffer sb = vbb.asShortBuffer();
		sb.put(buffer);
		((Buffer) sb).position(0);
		return sb;
	}

	public static IntBuffer toIntBuffer(int[] buffer) {
		ByteBuffer vbb = ByteBuffer.allocateDirect(buffer.length * 4); // an int is 4 bytes
		vbb.order(ByteOrder.nativeOrder());

		IntBuffer ib = vbb.asIntBuffer();
		ib.put(buffer);
		((Buffer) ib).position(0);
		return ib;
	}

}
