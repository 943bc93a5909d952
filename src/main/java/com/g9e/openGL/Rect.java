/*
 * Axis-aligned rectangle stored as four edges, with top above bottom in a y-down sense. Mutators
 * such as offset and the constrain methods change it in place and return this for chaining.
 * Getters like getSize and getPosition build new objects. Width and height are always derived as
 * right minus left and bottom minus top.
 */
package com.g9e.openGL;

public class Rect {
	public float d_top;
	public float d_bottom;
	public float d_left;
	public float d_right;

	public Rect() {
		d_bottom = d_right = d_top = d_left = 0;
	}

	public Rect(float left, float top, float right, float bottom) {
		d_left = left;
		d_top = top;
		d_right = right;
		d_bottom = bottom;
	}

	/**
	 * Built from a top-left corner plus a size.
	 */
	public Rect(Vector2 vec, Size sz) {
		d_top = vec.y;
		d_bottom = vec.y + sz.height;
		d_left = vec.x;
		d_right = vec.x + sz.width;
	}

	public Rect(Rect rec) {
		d_top = rec.d_top;
		d_bottom = rec.d_bottom;
		d_left = rec.d_left;
		d_right = rec.d_right;
	}

	/**
	 * Built centred on vec, extending half the size each way.
	 */
	public Rect(Vector2 vec, float halfWidth, float halfHeight) {
		d_left = vec.x - halfWidth;
		d_top = vec.y - halfHeight;
		d_right = vec.x + halfWidth;
		d_bottom = vec.y + halfHeight;
	}

	public Vector2 getPosition(Vector2 anchorPoint) {
		// The anchor is a fraction of the size; e.g. (0.5,0.5) on left 10, right 30, top 0, bottom
		// 20 gives (20,10).
		return new Vector2(d_left+(d_right-d_left)*anchorPoint.x, d_top+(d_bottom-d_top)*anchorPoint.y);
	}
	
	public Vector2 getPosition() {
		return new Vector2(d_left,d_top);
	}

	public float getWidth() {
		return d_right - d_left;
	}

	public float getHeight() {
		return d_bottom - d_top;
	}

	public Size getSize() {
		return new Size(getWidth(), getHeight());
	}

	public void setSize(Size sze) {
		setWidth(sze.width);
		setHeight(sze.height);
	}

	public void setWidth(float width) {
		d_right = d_left + width;
	}

	public void setHeight(float height) {
		d_bottom = d_top + height;
	}

	public void setPosition(Vector2 vec) {
		// The size is saved before the corner moves, so the rectangle is translated rather than
		// stretched.
		Size sz = getSize();
		d_left = vec.x;
		d_top = vec.y;
		setSize(sz);
	}

	/**
	 * <p>获取两个rect的相交矩形</p>
	 * @param rect 与之相交的矩形
	 * @return 相交部分矩形，没有相重部分则矩形为全零rect(0.f,0.f,0.f,0.f)
	 */
	public Rect getIntersection(Rect rect) {
		Rect retRec = null;
		// The comparisons are strict, so rectangles that only touch edges count as disjoint and
		// yield the zero rect, which matches a real zero-sized rect at the origin.
		if (d_right > rect.d_left && d_left < rect.d_right && d_bottom > rect.d_top && d_top < rect.d_bottom) {
			retRec = new Rect();

			// Overlap is the larger left/top and the smaller right/bottom; e.g. 0..10 against
			// 5..20 horizontally gives 5..10.
			retRec.d_left = d_left > rect.d_left ? d_left : rect.d_left;
			retRec.d_right = d_right < rect.d_right ? d_right : rect.d_right;
			retRec.d_top = d_top > rect.d_top ? d_top : rect.d_top;
			retRec.d_bottom = d_bottom < rect.d_bottom ? d_bottom : rect.d_bottom;

		} else {
			retRec = new Rect(0.f, 0.f, 0.f, 0.f);
		}
		return retRec;
	}

	public Rect offset(Vector2 vec) {
		d_left += vec.x;
		d_right += vec.x;
		d_top += vec.y;
		d_bottom += vec.y;
		return this;
	}

	public boolean isPointInRect(Vector2 vec) {
		return isPointInRect(vec.x, vec.y);
	}

	public boolean isPointInRect(float x, float y) {
		// Half-open test: left and top edges are inside, right and bottom are outside, so x 10
		// misses a 0..10 rect.
		if ((d_left > x) || (d_right <= x) || (d_top > y) || (d_bottom <= y)) {
			return false;
		}
		return true;
	}

	/**
	 * <p>限制最大的width height</p>
	 */
	public Rect constrainSizeMax(Size sz) {
		// Shrinking moves only the right or bottom edge; left and top stay put.
		if (getWidth() > sz.width) {
			setWidth(sz.width);
		}
		if (getHeight() > sz.height) {
			setHeight(sz.height);
		}
		return this;
	}

	/**
	 * <p>限制最小的width height</p>
	 */
	public Rect constrainSizeMin(Size sz) {
		if (getWidth() < sz.width) {
			setWidth(sz.width);
		}
		if (getHeight() < sz.height) {
			setHeight(sz.height);
		}
		return this;
	}

	public Rect constrainSize(Size max_sz, Size min_sz) {
		Size curr_sz = getSize();
		// Both checks use the size captured before any change; if max is below min, max wins
		// because it is tested first.
		if (curr_sz.width > max_sz.width) {
			setWidth(max_sz.width);
		} else if (curr_sz.width < min_sz.width) {
			setWidth(min_sz.width);
		}

		if (curr_sz.height > max_sz.height) {
			setHeight(max_sz.height);
		} else if (curr_sz.height < min_sz.height) {
			setHeight(min_sz.height);
		}

		return this;
	}

	@Override
	public Rect clone() {
		return new Rect(this);
	}

	/**
	 * <p>矩形判等</p>
	 * @param vec 另外一个矩形
	 * @return equal true 相等 else 不等
	 */
	public boolean equal(Rect vec) {
		// Exact float comparison, so values that differ only by rounding are unequal.
		return d_left == vec.d_left && d_top == vec.d_top && d_right == vec.d_right && d_bottom == vec.d_bottom;
	}

	/**
	 * <p>矩形判不等</p>
	 * @param vec 另外一个矩形
	 * @return unequal true 不等 else 相等
	 */	
	public boolean unequal(Rect vec) {
		return d_left != vec.d_left || d_top != vec.d_top || d_right != vec.d_right
				|| d_bottom != vec.d_bottom;
	}

}
