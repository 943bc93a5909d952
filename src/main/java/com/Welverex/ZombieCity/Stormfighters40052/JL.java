/*
 * Moves one coin particle and credits it when it reaches the player. A coin bursts outward in a
 * random direction and pauses. It then homes in on the player when QH.buy[1] is positive, or else
 * falls under gravity until it passes y 820. Touching the player adds to Game.jbNum and game.b_jb
 * and hides the coin.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import com.g9e.openGL.Image;

public class JL 
{
	int mode, frameIndex, frameCount;
	int timer;
	float x, y;
	float vx, vy;
	float angle;

	final int maxSpeed = 10;
	boolean visible;
	Image[] images;
	int id;
	public JL(Image _im[], int _id, float _x, float _y)
	{
		images = _im;
		id = _id;
		x = _x;
		y = _y;
		switch (id) {
		case 1:
			mode = 0;
			timer = (int)(MC.ran.nextFloat() * 5 + 5);
			angle = (float)(MC.ran.nextFloat() * Math.PI * 2);
			vx = (float) (maxSpeed * Math.sin(angle));
			vy = (float) (-maxSpeed * Math.cos(angle));
			frameCount = (int)(MC.ran.nextFloat() * 14 + 6);
			frameIndex = 0;
			break;
		}
		visible = true;
	}
	public void render()
	{
		switch (id) {
		case 1:
			// frameIndex * 6 / frameCount spreads any frameCount over the six frames: with
			// frameCount 12, index 11 gives frame 5.
			Tools.drawBitmap(images[frameIndex * 6 / frameCount], x - 20, y - 20, 0xffffffff);
			break;
			
		}
	}
	public void upData(Game game)
	{
		switch (id) {
		case 1:
			frameIndex++;
			if (frameIndex >= frameCount)
				frameIndex = 0;
			switch (mode) {
			case 0:
				timer--;
				x += vx;
				y += vy;
				if (timer <= 0) {
					timer = (int)(MC.ran.nextFloat() * 10);
					mode = 1;
				}
				break;
			case 1:
				timer--;
				if (timer <= 0) {
					if (QH.buy[1] > 0)
					{
						mode = 3;
						timer = 0;
						
					}
					else {
						vy = 0;
						mode = 2;
					}
				}
				break;
			case 2:
				y += vy;
				vy += 1;
				if (vy > maxSpeed * 2.5f)
					vy = maxSpeed * 2.5f;
				if (y > 820)
					visible = false;
				break;
			case 3://磁暴
				float tx = Player.x - x;
				float ty = Player.y - y;
				float offset = (float)Math.sqrt(tx * tx + ty * ty);
				// Speed grows by 2 per tick, up to 40, along the unit vector toward the player.
				vx = timer * tx / offset;
				vy = timer * ty / offset;
				x += vx;
				y += vy;
				timer += 2;
				if (timer > 40)
					timer = 40;
				break;
			}
			// Pickup happens within 80 px on both axes; a positive QH.buy[0] adds an extra 0.5.
			if (Math.abs(x - Player.x) < 80 && Math.abs(y - Player.y) < 80) {
				Game.jbNum += 1;
				if (QH.buy[0] > 0)
					Game.jbNum += 0.5f;
				game.b_jb += 1;
				if (QH.buy[0] > 0)
					game.b_jb += 0.5f;
				
				visible = false;
				MC.gameSound(3);
			}
			break;
		}
		
	}
}
