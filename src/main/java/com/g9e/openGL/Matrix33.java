/*
 * A 3×3 row-major affine matrix for 2D points. translatef, rotatef and scalef each premultiply
 * this matrix, so each new operation is applied to points after the ones already present. All
 * instances share static scratch matrices and a scratch vector, so calls must not overlap across
 * threads.
 */
package com.g9e.openGL;

import android.util.FloatMath;

public class Matrix33 {
	static Matrix33 mat_result = new Matrix33();
	static Vector2 vec_result = new Vector2();
	static Matrix33 tmp = new Matrix33();
	
	float [][] data = new float[3][3];
	
	public Matrix33(){		
		this.loadIdentity();
	}
	
	public void clear(){
		for (int i = 0; i < 3; i++){
			for (int j = 0; j < 3; j++){
				this.data[i][j] = 0;
			}
		}
	}
	
	public void loadIdentity(){
		this.clear();
		this.data[0][0] = 1.0f;
		this.data[1][1] = 1.0f;
		this.data[2][2] = 1.0f;
	}
	
	public static void multiply(Matrix33 A,Matrix33 B,Matrix33 result){
		mat_result.clear();
		for (int i = 0; i < 3; i++){
			for (int j = 0; j < 3; j++){
				for (int k = 0; k < 3; k++)
					mat_result.data[i][j] += A.data[i][k] * B.data[k][j];
			}
		}
		// The product is built in scratch storage and then copied, so result may be A or B itself.
		copyMatrix33(mat_result,result);
	}
	
	public static void multiply(Matrix33 M, Vector2 v,Vector2 ret){
		// v is treated as (x, y, 1), so the translation column applies and the bottom row is
		// ignored.
		vec_result.x = M.data[0][0]*v.x + M.data[0][1]*v.y + M.data[0][2];
		vec_result.y = M.data[1][0]*v.x + M.data[1][1]*v.y + M.data[1][2];

		ret.x = vec_result.x;
		ret.y = vec_result.y;
	}
	
	public void translatef(float x,float y){
		tmp.loadIdentity();
		tmp.data[0][2] = x;
		tmp.data[1][2] = y;
		// Example: scalef(2,2) then translatef(10,0) maps (1,0) to (2,0) and then to (12,0).
		Matrix33.multiply(tmp, this, this);			
	}
	
	public void rotatef(float degree){
		tmp.loadIdentity();
		// The angle passed to cos and sin is degree multiplied by WMath.DEGREE_ONE_TOANGLE.
		tmp.data[0][0] = FloatMath.cos(WMath.DEGREE_ONE_TOANGLE*degree);
		tmp.data[0][1] = -1.f* FloatMath.sin(WMath.DEGREE_ONE_TOANGLE*degree);
		tmp.data[1][0] = FloatMath.sin(WMath.DEGREE_ONE_TOANGLE*degree);
		tmp.data[1][1] = FloatMath.cos(WMath.DEGREE_ONE_TOANGLE*degree);
		tmp.data[2][2] = 1.f;
		Matrix33.multiply(tmp, this, this);	
	}
	
	public void scalef(float x,float y){
		tmp.loadIdentity();
		tmp.data[0][0] = x;
		tmp.data[1][1] = y;
		Matrix33.multiply(tmp, this, this);			
	}

	public static void copyMatrix33(Matrix33 A,Matrix33 B){
		for (int i = 0; i < 3; i++){
			System.arraycopy(A.data[i], 0, B.data[i], 0, 3);
		}
	}
}
