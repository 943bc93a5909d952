package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.g9e.openGL.GLStandIn;
import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tools: where the number fonts put their digits, the random range, integers from an asset. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
	StringBuilder drawn = new StringBuilder();
	/**
	 * x is the current quad's left edge and stays NaN until the first glTranslatef after
	 * glLoadIdentity; s is that quad's first texture coordinate.
	 */
	float x, s;

	/** Each digit drawn since the last call as "left edge:digit". */
	String digits() {
		String r = drawn.toString().trim();
		// Clearing the record means each assertion sees only the digits from its own paint call.
		drawn.setLength(0);
		return r;
	}

	@Test
	public void numbersAlignOnTheirEdgeOrCentre() {
		GLStandIn standIn = new GLStandIn();
		// Records where each quad is placed (the first translation after glLoadIdentity) and which
		// cell of the font it takes (its first texture coordinate).
		WGL.setGl((GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(p, m, a) -> {
					if (m.getName().equals("glLoadIdentity")) {
						x = Float.NaN;
					} else if (m.getName().equals("glTranslatef") && Float.isNaN(x)) {
						x = (Float) a[0];
					} else if (m.getName().equals("glTexCoordPointer")) {
						s = ((FloatBuffer) a[3]).get(0);
					} else if (m.getName().equals("glDrawArrays")) {
						// Cells are 10 wide in a texture 128 wide.
						drawn.append(x).append(':').append(Math.round(s * 12.8f)).append(' ');
					}
					return m.invoke(standIn, a);
				}));
		ImageUtil.context = RuntimeEnvironment.getApplication();
		Image font = ImageUtil.loadImage("shu4.png");

		// The number 7 is padded to 3 digits and right-aligned before x 100: digits sit 10 apart
		// and the last starts at 90, so the edges are 70, 80 and 90. Below, 1234 needs four
		// digits, more than the width of 2, and all four are still drawn.
		Tools.paintNum(font, 100, 0, 7, 3, 0, -1);
		assertEquals("70.0:0 80.0:0 90.0:7", digits());
		Tools.paintNum(font, 100, 0, 1234, 2, 0, -1);
		assertEquals("60.0:1 70.0:2 80.0:3 90.0:4", digits());
		// The two painters space digits differently. paintNum1 puts its digits 11 apart ending
		// before 100 (79, 90), while paintNum2 puts them 12 apart starting at 100 (100, 112).
		Tools.paintNum1(font, 100, 0, 42, 1, -1);
		assertEquals("79.0:4 90.0:2", digits());
		Tools.paintNum2(font, 100, 0, 42, 2, -1);
		assertEquals("100.0:4 112.0:2", digits());
		// paintNum3 centres the number: three 10-wide digits span 85 to 115 around 100.
		Tools.paintNum3(font, 100, 0, 905, 0, -1);
		assertEquals("85.0:9 95.0:0 105.0:5", digits());
	}

	@Test
	public void randomStaysInItsHalfOpenRange() {
		MC.ran.setSeed(5);
		Set<Integer> seen = new TreeSet<>();
		for (int i = 0; i < 300; i++) {
			// getIntRandom(-3, 2) gives -3 up to 1, with the upper bound excluded, and 300 draws
			// with seed 5 reach all five values.
			seen.add(Tools.getIntRandom(-3, 2));
		}
		assertEquals("[-3, -2, -1, 0, 1]", seen.toString());
	}

	@Test
	public void intsFromAFileAcrossLines() {
		// The numbers are read across the lines of the asset, and a missing file gives an empty
		// array rather than null or an exception.
		int[] r = Tools.getIntsFormFile("ZL/zl1.txt", RuntimeEnvironment.getApplication());
		assertEquals(56, r.length);
		assertArrayEquals(new int[] { 3, 60, 3, 20, 1, 120, -40, 0 }, Arrays.copyOf(r, 8));
		assertArrayEquals(new int[] { 0, 1, 3, 20, 1, 100, -40 }, Arrays.copyOfRange(r, 20, 27));
		assertEquals(1, r[55]);
		assertEquals(0, Tools.getIntsFormFile("ZL/none.txt", RuntimeEnvironment.getApplication()).length);
	}

	@Test
	public void aMissingImageLoadsEmpty() {
		WGL.setGl(new GLStandIn());
		ImageUtil.context = RuntimeEnvironment.getApplication();
		// A missing image still returns an Image object, not null.
		assertNotNull(ImageUtil.loadImage("ui/none.png"));
	}
}
