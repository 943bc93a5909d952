package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.Context;
import android.util.Log;

import com.g9e.openGL.Image;
import com.g9e.openGL.WGL;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by every screen: drawing through WGL, number fonts, random numbers and
 * level files. Colours are 0xRRGGBBAA; a null image draws nothing.
 */
public class Tools {

	/** Top-left at (x, y). */
	public static void drawBitmap(Image im, float x, float y, int c) {
		WGL.getSingle().drawImage(im, x, y, 0, 0, 1, 1, 0, c);
	}

	/** Mirrored left-right, covering x..x+w. */
	public static void paintMImage(Image im, float x, float y, int c) {
		if (im != null) {
			paintMImage(im, x, y, im.size.width, c);
		}
	}

	public static void paintMImage(Image im, float x, float y, float w, int c) {
		WGL.getSingle().drawImage(im, x, y, w, 0, -1, 1, 0, c);
	}

	/** Mirrored top-bottom, covering y..y+h. */
	public static void paintM2Image(Image im, float x, float y, float h, int c) {
		WGL.getSingle().drawImage(im, x, y, 0, h, 1, -1, 0, c);
	}

	/** The image point (ax, ay) placed at (x, y), turned deg degrees. */
	public static void paintRotateImage(Image im, float x, float y, float deg, float ax, float ay, int c) {
		paintRotateImage(im, x, y, deg, ax, ay, 1, 1, c);
	}

	public static void paintRotateImage(Image im, float x, float y, float deg, float ax, float ay,
			float sx, float sy, int c) {
		WGL.getSingle().drawImage(im, x, y, ax, ay, sx, sy, (int) deg, c);
	}

	/** As paintRotateImage, mirrored left-right. */
	public static void paintMRotateImage(Image im, float x, float y, float deg, float ax, float ay, int c) {
		paintRotateImage(im, x, y, deg, ax, ay, -1, 1, c);
	}

	/** Anchor (ax, ay) at (x, y), scaled by sx and sy. */
	public static void paintScaleBitmap(Image im, float x, float y, float ax, float ay, float sx, float sy, int c) {
		paintRotateImage(im, x, y, 0, ax, ay, sx, sy, c);
	}

	public static void paintScaleBitmap(Image im, float x, float y, float ax, float ay, float sx, float sy,
			float deg, int c) {
		paintRotateImage(im, x, y, deg, ax, ay, sx, sy, c);
	}

	/** Stretched to w by h, top-left at (x, y). */
	public static void paintSizeBitmap(Image im, float x, float y, float w, float h, int c) {
		if (im != null) {
			paintScaleBitmap(im, x, y, 0, 0, w / im.size.width, h / im.size.height, c);
		}
	}

	/** The source rectangle (sx0, sy0)-(sx1, sy1) drawn unscaled with its top-left at (dx, dy). */
	public static void paintImage(Image im, float dx, float dy, float sx0, float sy0, float sx1, float sy1, int c) {
		WGL.getSingle().drawClipImage(im, sx0, sy0, sx1, sy1, dx, dy, 0, 0, 1, 1, 0, c);
	}

	/** n zero-padded to len digits, right edge at x. */
	public static void paintNum(Image font, float x, float y, int n, int len, float gap, int c) {
		String s = String.valueOf(n);
		while (s.length() < len) {
			s = "0" + s;
		}
		drawDigits(font, x - numWidth(font, s, gap), y, s, gap, c);
	}

	/** Right edge at x, natural length. */
	public static void paintNum1(Image font, float x, float y, int n, float gap, int c) {
		paintNum(font, x, y, n, 0, gap, c);
	}

	/** Left edge at x. */
	public static void paintNum2(Image font, float x, float y, int n, float gap, int c) {
		drawDigits(font, x, y, String.valueOf(n), gap, c);
	}

	/** Centred on x. */
	public static void paintNum3(Image font, float x, float y, int n, float gap, int c) {
		String s = String.valueOf(n);
		drawDigits(font, x - numWidth(font, s, gap) / 2, y, s, gap, c);
	}

	private static float numWidth(Image font, String s, float gap) {
		return font == null ? 0 : s.length() * (font.size.width / 10 + gap) - gap;
	}

	// The font holds 0-9 in one row of ten equal cells.
	private static void drawDigits(Image font, float x, float y, String s, float gap, int c) {
		if (font == null) {
			return;
		}
		float w = font.size.width / 10;
		for (int i = 0; i < s.length(); i++) {
			int d = s.charAt(i) - '0';
			paintImage(font, x + i * (w + gap), y, d * w, 0, d * w + w, font.size.height, c);
		}
	}

	/** An int in [a, b). */
	public static int getIntRandom(int a, int b) {
		return a + MC.ran.nextInt(b - a);
	}

	/** Every signed integer of the asset file at path, in order. */
	public static int[] getIntsFormFile(String path, Context context) {
		StringBuilder text = new StringBuilder();
		try {
			InputStream in = context.getAssets().open(path);
			Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A");
			if (sc.hasNext()) {
				text.append(sc.next());
			}
			sc.close();
		} catch (IOException e) {
			print("Tools", "cannot read " + path);
		}
		Matcher m = Pattern.compile("-?\\d+").matcher(text);
		ArrayList<Integer> list = new ArrayList<Integer>();
		while (m.find()) {
			list.add(Integer.parseInt(m.group()));
		}
		int[] r = new int[list.size()];
		for (int i = 0; i < r.length; i++) {
			r[i] = list.get(i);
		}
		return r;
	}

	public static void print(String tag, String msg) {
		Log.i(tag, msg);
	}
}
