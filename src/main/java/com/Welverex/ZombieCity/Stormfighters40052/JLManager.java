/*
 * Keeps up to max coin particles in a fixed array whose first count slots are live, and loads the
 * six frames they share. create() appends only when room remains. upData() removes a hidden coin
 * by moving the last live one into its slot.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

public class JLManager 
{
	Image[][] images = new Image[2][];

	JL[] coins;
	int count;
	public JLManager(int max)
	{
		coins = new JL[max];
	}
	public void init()
	{
		images[0] = new Image[6];
		for (int i = 0; i < images[0].length; i++)
			images[0][i] = ImageUtil.loadImage("game/jb"+(i + 1)+".png");
	}
	public void free()
	{
		for (int i = 0; i < images.length; i++) {
			if (images[i] != null) {
				for (int j = 0; j < images[i].length; j++) {
					ImageUtil.deleteImage(images[i][j]);
					images[i][j] = null;
				}
			}
			images[i] = null;
		}
	}
	public void reset()
	{
		for (int i = 0; i < coins.length; i++) {
			coins[i] = null;
		}
		count = 0;
	}
	public void render()
	{
		for (int i = 0; i < count; i++) {
			coins[i].render();
		}
	}
	public void upData(Game game)
	{
		for (int i = 0; i < count; i++) {
			coins[i].upData(game);
			if (!coins[i].visible) {
				coins[i] = coins[count - 1];
				coins[count - 1] = null;
				count--;
				// i-- makes the moved coin update in the same pass; order is not kept.
				i--;
			}
		}
	}
	public void create(int id, float x, float y)
	{
		if (count >= coins.length)
			return;
		switch (id) {
		case 1:
			coins[count] = new JL(images[0], 1, x, y);
			break;
		}
		count++;
	}
}
