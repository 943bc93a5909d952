/*
 * Keeps a fixed-capacity pool of player shots: init loads the sprite rows that each shot kind
 * draws with, create and its two overloads put a new shot of the chosen kind into the next free
 * slot, and render and updata walk the live slots each frame. Live shots always fill
 * items[0..count). updata moves each shot, tests it against every NPC, and drops shots that are no
 * longer visible. Shot kinds share the static laser state JG.hit and JG.md, which updata clears
 * and restores. free releases every loaded sprite and reset empties the pool, so create needs init
 * to have run first.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.gardavan.fbzjldtx.ZD.DD;
import com.gardavan.fbzjldtx.ZD.GZDD;
import com.gardavan.fbzjldtx.ZD.GZHUO;
import com.gardavan.fbzjldtx.ZD.GZPZD;
import com.gardavan.fbzjldtx.ZD.Huo;
import com.gardavan.fbzjldtx.ZD.JG;
import com.gardavan.fbzjldtx.ZD.PZD;
import com.gardavan.fbzjldtx.ZD.PZD2;
import com.gardavan.fbzjldtx.ZD.PZD3;
import com.gardavan.fbzjldtx.ZD.PZD4;

public class PZDManager 
{

	/**
	 * Sprite rows grouped by shot kind; init fills rows 0 to 6 only, and free skips rows that are
	 * still null.
	 */
	Image images[][] = new Image[13][];

	/**
	 * Slots below count hold live shots and every slot above is null, which reset and the removal
	 * in updata both keep true.
	 */
	PZD items[];

	int count;
	public PZDManager(int max)
	{

		// max fixes the capacity for the manager's whole life; create drops new shots once count
		// reaches it.
		items = new PZD[max];
	}

	public void init(Resources res)
	{

		images[0] = new Image[8];
		images[0][0] = ImageUtil.loadImage("player/pzd11.png");
		images[0][1] = ImageUtil.loadImage("player/pzd41.png");
		images[0][2] = ImageUtil.loadImage("player/pzd42.png");
		images[0][3] = ImageUtil.loadImage("player/pzd12.png");
		images[0][4] = ImageUtil.loadImage("player/pzd13.png");
		images[0][5] = ImageUtil.loadImage("player/pzd14.png");
		images[0][6] = ImageUtil.loadImage("player/pzd33.png");
		images[0][7] = ImageUtil.loadImage("player/pzd34.png");

		images[1] = new Image[3];
		images[1][0] = ImageUtil.loadImage("player/pzd21.png");
		images[1][1] = ImageUtil.loadImage("player/pzd22.png");
		images[1][2] = ImageUtil.loadImage("player/pzd23.png");

		images[2] = new Image[4];
		images[2][2] = ImageUtil.loadImage("pzd34.png");
		images[2][3] = ImageUtil.loadImage("pzd35.png");
		
		images[3]=new Image[5];
		for(int i=0;i<images[3].length;i++)
		images[3][i]=ImageUtil.loadImage("player/huo"+(i+1)+".png");
		images[4]=new Image[3];
		for(int i=0;i<images[4].length;i++)
		images[4][i]=ImageUtil.loadImage("player/hq"+(i+1)+".png");
		images[5]=new Image[2];
		images[5][0]=ImageUtil.loadImage("player/pzd31.png");
		images[5][1]=ImageUtil.loadImage("player/pzd32.png");
		
		images[6]=new Image[2];
		images[6][0]=ImageUtil.loadImage("player/pzd_jg1.png");
		images[6][1]=ImageUtil.loadImage("player/pzd_jg2.png");
	}

	public void free()
	{

		for (int i = 0; i < images.length; i++)
		{
			if (images[i] == null)
				continue;
			for (int j = 0; j < images[i].length; j++)
			{
				ImageUtil.deleteImage(images[i][j]);
				images[i][j] = null;
			}
		}
	}

	public void reset()
	{

		for (int i = 0; i < items.length; i++)
			items[i] = null;
		count = 0;
	}

	public void render()
	{

		for (int i = 0; i < count; i++)
			items[i].render();
	}

	public void updata(Game game)
	{

		// remember whether the laser hit before this frame's checks
		boolean isHit = JG.hit;
		// The flag is cleared so that only hits reported during this pass count as this frame's
		// laser hits.
		JG.hit = false;
		for (int i = 0; i < count; i++)
		{

			items[i].updata(game);

			// With no game there are no NPCs to test, so shots just move and expire.
			if (game != null)
			{

				for (int j = 0; j < NPCManager.l; j++)
				{

					// A shot can be stopped by at most one NPC per frame, because the loop breaks
					// on the first hit.
					if (game.nm.npc[j].isHit(items[i].x, items[i].y, items[i].hl, game))
					{

						items[i].dead(game);
						break;
					}
				}

				// no laser hit last frame or so far this frame: laser back to full length
				if (!isHit && !JG.hit)
					JG.md = 800;
			}

			if (!items[i].visible)
			{

				// Swap-remove: the last live shot fills the hole and i is stepped back, so that
				// shot is still updated this frame; draw order is not kept.
				items[i] = items[count - 1];
				items[count - 1] = null;
				count--;
				i--;
			}
		}
	}


	public void create(int id, float x, float y, float vx, float vy, float angle, float power)
	{

		// A full pool drops the request without any sign to the caller.
		if (count < items.length)
		{
			switch (id)
			{
			case 1:
				items[count] = new PZD2(images[0][0], x, y, vx, vy,angle,
						power);
				break;

			case 2:
				items[count] = new PZD2(images[0][1], x, y, vx, vy,angle,
						power);
				break;

			case 3:
				items[count] = new PZD2(images[0][2], x, y, vx, vy,angle,
						power);
				break;

			case 4:
				items[count] = new PZD2(images[0][3], x, y, vx, vy,angle,
						power);
				break;

			case 5:
				items[count] = new PZD3(images[0][4], x, y, vy,angle,power);
				break;

			case 6:
				items[count] = new PZD2(images[0][5], x, y, vx, vy,angle,
						power);
				break;

			case 7:
				items[count] = new PZD2(images[0][6], x, y, vx, vy,angle,
						power);
				break;

			case 8:
				items[count] = new PZD2(images[0][7], x, y, vx, vy,angle,
						power);
				break;

			case 10:
				items[count] = new DD(images[1], x, y, vx, vy, power);
				break;
			case 20:
				items[count] = new GZPZD(images[2], x, y, angle, power);
				break;
			case 30:
				items[count] = new GZDD(images[1], x, y, angle, power);
				break;
			case 40:
				items[count]=new Huo(images[3],x,y,angle,vy,power);
				break;
			case 41:
				items[count]=new GZHUO(images[4], x, y, angle, vy, power);
				break;
			case 50:
				items[count]=new PZD4(images[5],x,y,vy,angle,power);
				break;
			case 60:
				items[count]=new JG(images[6],vy,angle,power);
				break;
				
			}
			
			// count rises after the switch whatever the id is, so it follows only the bounds
			// check.
			count++;
		}
	}
	
	public void create(int id, float x, float y, float vx, float vy, float power)
	{
		// Angle 0 is passed on for callers that give velocity directly.
		create(id,x,y,vx,vy,0,power);
	}
	
	public void createByN(int id,float x, float y, float angle, float speed, float power)
	{
		// Angle is in degrees, with 0 pointing up the screen. For example, angle 90 and speed 10
		// give dX = 10 and dY ≈ 0, so the shot moves right, while angle 0 gives dX = 0 and dY =
		// -10, so it moves up.
		float radian=(float) (angle*Math.PI/180);
		
		float dX=(float) (speed*Math.sin(radian));
		float dY=(float) (-speed*Math.cos(radian));
		create(id,x,y,dX,dY,angle,power);	
	}
	
	
}
