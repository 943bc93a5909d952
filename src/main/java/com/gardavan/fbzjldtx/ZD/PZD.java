package com.gardavan.fbzjldtx.ZD;

import com.Welverex.ZombieCity.Stormfighters40052.Game;

/**
 * 子弹基类
 * 玩家发射的弹药效果均继承自此类，如导弹、火焰、激光等
 */
public abstract class PZD {
	/** 位置坐标 */
	public float x, y;
	/** 速度分量 x,y方向 */
	public float vx, vy;
	/** 角度值 */
	public float n;
	/** hl 值，由各子类设定 */
	public float hl;
	/** 速度值（各子类用途不同） */
	public float v;
	/** 子类自用的编号（如图片索引） */
	public int id;
	/** 是否可见 */
	public boolean visible;

	/**
	 * Called on a hit. Each subclass decides whether to hide at once or keep animating first.
	 */
	public abstract void dead(Game g);

	public abstract void render();

	public abstract void updata(Game g);
}
