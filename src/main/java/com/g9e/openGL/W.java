/*
 * Gives static access to the ImageSetManager singleton.
 */
package com.g9e.openGL;

public class W {
	// 缓存管理器
	public static ImageSetManager ImSetMgr = ImageSetManager.getSingle();
}
