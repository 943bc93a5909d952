/*
 * Mutable 2D float vector. add, sub, multiply, division and clone return new vectors and leave
 * both operands unchanged. The set, self, Abs, abs, reset and normal methods overwrite this
 * vector's public x and y in place. Max and Min compare both components and are true only when
 * both pass.
 */
package com.g9e.openGL;

public class Vector2 {
	public float x;
	public float y;
	/**
	 * Shared instance built with both components 0; its fields are public, so callers must not
	 * mutate it.
	 */
	public static final Vector2 ZeroVector2 = new Vector2();

	public Vector2(float x, float y) {
		setXY(x, y);
	}

	public Vector2(Vector2 vec) {
		setXY(vec.x, vec.y);
	}

	public Vector2() {
		setXY(0.0f, 0.0f);
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setXY(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setXY(Vector2 vec) {
		this.x = vec.x;
		this.y = vec.y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void Abs() {
		this.x = Math.abs(x);
		this.y = Math.abs(y);
	}

	public boolean Max(float x, float y) {
		return this.x >= x && this.y >= y;
	}

	public boolean Min(float x, float y) {
		return this.x <= x && this.y <= y;
	}

	public boolean Max(Vector2 p) {
		return this.x >= p.x && this.y >= p.y;
	}

	public boolean Min(Vector2 p) {
		return this.x <= p.x && this.y <= p.y;
	}

	public Vector2 add(Vector2 p) {
		return new Vector2(this.x + p.x, this.y + p.y);
	}

	public Vector2 sub(Vector2 p) {
		return new Vector2(this.x - p.x, this.y - p.y);
	}

	public Vector2 multiply(Vector2 p) {
		return new Vector2(this.x * p.x, this.y * p.y);
	}

	public Vector2 multiply(float c) {
		return new Vector2(this.x * c, this.y * c);
	}

	public void selfMultiply(float c) {
		this.x *= c;
		this.y *= c;
	}

	public void selfMultiply(Vector2 v) {
		this.x *= v.x;
		this.y *= v.y;
	}

	public void selfAdd(float c) {
		this.x += c;
		this.y += c;
	}

	public void selfAdd(Vector2 c) {
		this.x += c.x;
		this.y += c.y;
	}

	public void selfAdd(float x, float y) {
		this.x += x;
		this.y += y;
	}

	public Vector2 division(Vector2 p) {
		return new Vector2(this.x / p.x, this.y / p.y);
	}

	public Vector2 division(float c) {
		return new Vector2(this.x / c, this.y / c);
	}

	/**
	 * Same result as Abs, but returns this so the call can be chained; no new vector is made.
	 */
	public Vector2 abs() {
		if (0.0f > this.x) {
			this.x = -this.x;
		}
		if (0.0f > this.y) {
			this.y = -this.y;
		}
		return this;
	}

	/**
	 * Exact == comparison of both components with no tolerance; a NaN component never compares
	 * equal.
	 */
	public boolean equal(Vector2 p) {
		if (this.x == p.x && this.y == p.y)
			return true;
		else
			return false;
	}

	public void reset() {
		this.x = this.y = 0.0f;
	}

	public void normal() {
		// Scales to unit length by the reciprocal of the length: (3,4) has length 5 and becomes
		// (0.6,0.8). A zero vector gets 1/0 = Infinity and ends as NaN.
		float len = 1.0f / (float) Math.sqrt(this.x * this.x + this.y * this.y);
		this.x *= len;
		this.y *= len;
	}

	public Vector2 clone() {
		return new Vector2(this.x, this.y);
	}

	@Override
	public String toString() {
		return "x : " + this.x + " y : " + this.y;
	}

}
