/*
 * Runs the player ship, which the rest of the game reads through static fields: position x and y,
 * character id, state m, and the weapon and lightning levels. Drawing uses one of four characters,
 * each with its own sprite set, glow, side lightning and tilt frames. updata is a small state
 * machine: -1 flies in from below, 0 is play, with drag steering and firing through PH into a
 * PZDManager, 10 waits after the last death, and 20 and 21 are the win exit. Touch callbacks only
 * record pointer positions, and move turns them into motion on the next update. isHit, dead and
 * win change the state that updata acts on.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.gardavan.fbzjldtx.ZD.PH;


public class Player {
	/**
	 * Character 1 to 4; it chooses the sprite set in render and the shadow index id-1 in
	 * renderYing.
	 */
	public static int id = 1;
	/**
	 * State code read by updata and isHit: -1 entry, 0 play, 10 post-death wait, 20 win pause, 21
	 * win fly-out.
	 */
	public static int m;
	public static int ljt;

	public static int hl = 0;
	public static int hlm = 0;
	public static float x, y;

	/**
	 * Pixels per frame, used both for the entry climb and as the drag-follow speed cap.
	 */
	float speed = 50;
	public boolean isDown;
	float touchX, touchY;
	float dragX, dragY;
	float velX, velY;
	int shieldTime;
	/**
	 * Tilt frame, kept in 2..12 by setFM with 6 as the neutral pose; render picks sprite frame/3,
	 * so 2 gives 0, 3–5 give 1, 6–8 give 2, 9–11 give 3 and 12 gives 4.
	 */
	int frame;
	int facingMode;
	boolean isBoosting;
	final int kind = 3;
	Image[][] characterImages = new Image[4][5];
	Image[] guang = new Image[10];
	Image[] ying = new Image[4];
	Image[] bhim = new Image[4];
	Image[] lightnings = new Image[4];
	float spinAngle = 0;
	Game game;
	Image spinner;

	PH weapon;

	public Player(Game _game) {
		game = _game;
		weapon = new PH();
	}

	/**
	 * Loads all four characters, so a later change of id needs no further loading.
	 */
	public void init(Resources res) {
		init(1);
		init(2);
		init(3);
		init(4);
	}

	public void init(int id) {
		// Shared glow and shield sprites are loaded only on the first call; free nulls guang[0],
		// which makes the next init load them again.
		if (guang[0] == null) {
			guang[0] = ImageUtil.loadImage("player/player1_guang2.png");
			guang[1] = ImageUtil.loadImage("player/player1_guang3.png");
			guang[2] = ImageUtil.loadImage("player/player_guang_11.png");
			guang[3] = ImageUtil.loadImage("player/player_guang_31.png");
			guang[4] = ImageUtil.loadImage("player/jgg.png");
			bhim[0] = ImageUtil.loadImage("player/bh1.png");
			bhim[1] = ImageUtil.loadImage("player/bh2.png");
			bhim[2] = ImageUtil.loadImage("player/bh3.png");
			bhim[3] = ImageUtil.loadImage("player/bh4.png");
		}
		switch (id) {
		case 1:
			characterImages[0][0] = ImageUtil.loadImage("player/player1_1.png");
			characterImages[0][1] = ImageUtil.loadImage("player/player1_2.png");
			characterImages[0][2] = ImageUtil.loadImage("player/player1_3.png");
			characterImages[0][3] = ImageUtil.loadImage("player/player1_4.png");
			characterImages[0][4] = ImageUtil.loadImage("player/player1_5.png");
			lightnings[0] = ImageUtil.loadImage("player/ply1.png");
			ying[0] = ImageUtil.loadImage("player/player1_y.png");
			break;

		case 2:
			characterImages[1][0] = ImageUtil
					.loadImage("player/player2_1.png");
			characterImages[1][1] = ImageUtil
					.loadImage("player/player2_2.png");
			characterImages[1][2] = ImageUtil
					.loadImage("player/player2_3.png");
			characterImages[1][3] = ImageUtil
					.loadImage("player/player2_4.png");
			characterImages[1][4] = ImageUtil
					.loadImage("player/player2_5.png");
			lightnings[1] = ImageUtil.loadImage("player/ply2.png");
			ying[1] = ImageUtil.loadImage("player/player2_y.png");
			break;

		case 3:
			characterImages[2][0] = ImageUtil
					.loadImage("player/player3_1.png");
			characterImages[2][1] = ImageUtil
					.loadImage("player/player3_2.png");
			characterImages[2][2] = ImageUtil
					.loadImage("player/player3_3.png");
			characterImages[2][3] = ImageUtil
					.loadImage("player/player3_4.png");
			characterImages[2][4] = ImageUtil
					.loadImage("player/player3_5.png");
			ying[2] = ImageUtil.loadImage("player/player3_y.png");
			spinner = ImageUtil.loadImage("player/player3_.png");
			break;

		case 4:
			characterImages[3][0] = ImageUtil
					.loadImage("player/player4_1.png");
			characterImages[3][1] = ImageUtil
					.loadImage("player/player4_2.png");
			characterImages[3][2] = ImageUtil
					.loadImage("player/player4_3.png");
			characterImages[3][3] = ImageUtil
					.loadImage("player/player4_4.png");
			characterImages[3][4] = ImageUtil
					.loadImage("player/player4_5.png");
			lightnings[3] = ImageUtil.loadImage("player/ply4.png");
			ying[3] = ImageUtil.loadImage("player/player4_y.png");
			break;
		}
	}

	public void free() {
		int j;
		for (int i = 0; i < characterImages.length; i++)
			for (j = 0; j < characterImages[i].length; j++) {
				ImageUtil.deleteImage(characterImages[i][j]);
				characterImages[i][j] = null;
			}

		for (j = 0; j < guang.length; j++) {
			ImageUtil.deleteImage(guang[j]);
			guang[j] = null;
		}


		for (j = 0; j < bhim.length; j++) {
			ImageUtil.deleteImage(bhim[j]);
			bhim[j] = null;
		}

		for (j = 0; j < ying.length; j++) {
			ImageUtil.deleteImage(ying[j]);
			ying[j] = null;
		}

		for (j = 0; j < lightnings.length; j++) {
			ImageUtil.deleteImage(lightnings[j]);
			lightnings[j] = null;
		}
		ImageUtil.deleteImage(spinner);
		spinner = null;

	}

	public void reset() {
		// Starts the entry climb from y = 1500 up to 600 with a 100-frame spawn shield.
		m = -1;
		shieldTime = 100;
		facingMode = 0;
		frame = 6;
		hl = 0;
		// Weapon level begins at 0 and is raised to 2 by a bought item or by the one-shot
		// Over.isTH flag, which is cleared here.
		if (QH.buy[2] > 0)
			hl = 2;
		if (Over.isTH) {
			hl = 2;
			Over.isTH = false;
		}
		hlm = 0;

		ljt = 0;
		x = 240;
		y = 1500;
		isBoosting = false;
		isDown = false;
	}

	public void render() {
		render(x, y, 0xff);
	}

	public void render(float x, float y, int a) {
		// The alpha argument is ORed into the lowest byte of the colour word; the weapon glow uses
		// a/2.
		int paint = 0xffffff00 | a;
		switch (id) {
		case 1:
			Tools.drawBitmap(guang[2], x - 30, y + MC.ran.nextFloat()
					* 12, paint);

			if (weapon.isFire)
				Tools.drawBitmap(guang[Math.abs(MC.ran.nextInt() % 2)], x - 108,
						y - 125, 0xffffff00 | a / 2);
			// Side lightning sprites spread outward in proportion to ljt, for example 6 px per
			// step on x for character 1.
			if (ljt > 0) {
				Tools.drawBitmap(lightnings[0], x - ljt * 6 - 20, y
						- ljt * 4 - 20, paint);
				Tools.drawBitmap(lightnings[0], x + ljt * 6 - 20, y
						- ljt * 4 - 20, paint);
			}

			if (frame / 3 < 1){
				Tools.drawBitmap(characterImages[0][0], x - 60, y - 42, paint);
			}
			else if (frame / 3 < 2) {
				Tools.drawBitmap(characterImages[0][1], x - 60, y - 42, paint);
			}
				
			else if (frame / 3 < 3) {
				Tools.drawBitmap(characterImages[0][2], x - 60, y - 42, paint);
			}
				
			else if (frame / 3 < 4) {
				Tools.drawBitmap(characterImages[0][3], x - 60, y - 42, paint);
			}
				
			else {
				Tools.drawBitmap(characterImages[0][4], x - 60, y - 42, paint);
			}
				
			break;

		case 2:

			Tools.drawBitmap(guang[3], x - 30, y + 14
					- MC.ran.nextFloat() * 10, paint);

			if (ljt > 0) {

				Tools.paintRotateImage(lightnings[1], x - ljt * 9, y
						- ljt * 2, 20, 20, 0, paint);
				Tools.paintRotateImage(lightnings[1], x + ljt * 9, y
						- ljt * 2, -20, 20, 0, paint);
				// Character 2 adds a pair of lightnings for each weapon level above 0.
				if (hl > 0) {
					Tools.paintRotateImage(lightnings[1], x - ljt * 7, y
							+ ljt * 3, 15, 20, 0, paint);
					Tools.paintRotateImage(lightnings[1], x + ljt * 7, y
							+ ljt * 3, -15, 20, 0, paint);
				}
				if (hl > 1) {
					Tools.paintRotateImage(lightnings[1], x - ljt * 14, y
							+ ljt * 1, 25, 20, 0, paint);
					Tools.paintRotateImage(lightnings[1], x + ljt * 14, y
							+ ljt * 1, -25, 20, 0, paint);
				}
			}
			if (weapon.isFire) {
				Tools.drawBitmap(guang[Math.abs(MC.ran.nextInt() % 2)], x - 108,
						y - 125, 0xffffff00 | a / 2);
			}

			if (frame / 3 < 1) {
				Tools.drawBitmap(characterImages[1][0], x - 50, y - 50, paint);
			}

			else if (frame / 3 < 2) {
				Tools.drawBitmap(characterImages[1][1], x - 50, y - 50, paint);
			} else if (frame / 3 < 3) {
				Tools.drawBitmap(characterImages[1][2], x - 50, y - 50, paint);
			} else if (frame / 3 < 4) {
				Tools.drawBitmap(characterImages[1][3], x - 50, y - 50, paint);
			} else {
				Tools.drawBitmap(characterImages[1][4], x - 50, y - 50, paint);
			}

			break;
		case 3:
			if (weapon.isFire)
				Tools.drawBitmap(guang[Math.abs(MC.ran.nextInt() % 2)], x - 108,
						y - 140, 0xffffff00 | a / 2);

			// The pulsing glow is shown only while hlm is 0, scaled randomly between 0.9 and 1.1.
			if (hlm == 0) {	
				float scale = 0.9f+MC.ran.nextFloat()*0.2f;
				Tools.paintScaleBitmap(guang[4], x, y - 35, 61, 58,scale,scale,0xffffffff);
			}
			if (frame / 3 < 1) {
				Tools.drawBitmap(characterImages[2][0], x - 60, y - 65, paint);
			}
				

			else if (frame / 3 < 2) {
				Tools.drawBitmap(characterImages[2][1], x - 60, y - 65, paint);
			}
				

			else if (frame / 3 < 3) {
				Tools.drawBitmap(characterImages[2][2], x - 60, y - 65, paint);
			}
				

			else if (frame / 3 < 4) {
				Tools.drawBitmap(characterImages[2][3], x - 60, y - 65, paint);
			}
				

			else {
				Tools.drawBitmap(characterImages[2][4], x - 60, y - 65, paint);
			}
			Tools.paintRotateImage(spinner, x, y - 10, spinAngle, 46, 46, paint);
			// Turns 40 degrees per drawn frame; wrapping once keeps the angle inside 0..360.
			spinAngle += 40;
			if (spinAngle > 360)
				spinAngle -= 360;
			
			
			break;
		case 4:
			Tools.drawBitmap(guang[3], x - 30, y + 10 - MC.ran.nextFloat() * 10,
					paint);

			if (weapon.isFire) {
				Tools.drawBitmap(guang[Math.abs(MC.ran.nextInt() % 2)], x - 108,
						y - 125, 0xffffff00 | a / 2);
			}
				

			if (ljt > 0) {
				Tools.drawBitmap(lightnings[3], x - ljt * 10f - 20, y
						- 20, paint);
				Tools.drawBitmap(lightnings[3], x + ljt * 10f - 20, y
						- 20, paint);
			}

			if (frame / 3 < 1)
				Tools.drawBitmap(characterImages[3][0], x - 65, y - 50, paint);
			else if (frame / 3 < 2)
				Tools.drawBitmap(characterImages[3][1], x - 65, y - 50, paint);
			else if (frame / 3 < 3)
				Tools.drawBitmap(characterImages[3][2], x - 65, y - 50, paint);
			else if (frame / 3 < 4)
				Tools.drawBitmap(characterImages[3][3], x - 65, y - 50, paint);
			else
				Tools.drawBitmap(characterImages[3][4], x - 65, y - 50, paint);
			break;

		}

		// The base shield ring is drawn under an overlay that cycles through bhim[1..3] as
		// shieldTime counts down.
		if (shieldTime > 0) {
			Tools.drawBitmap(bhim[0], x - 69, y - 69, paint);
			Tools.drawBitmap(bhim[(shieldTime % 3) + 1], x - 69, y - 69, paint);
		}

	}

    public void renderYing(Canvas g, Paint f){
    	// Draws the shadow of the current character centred on the ship and offset by the
    	// background's GameBG.yx/yy; the Canvas and Paint arguments are not used.
    	Tools.drawBitmap(ying[id-1], x-ying[id-1].size.width/2.0f+GameBG.yx, 
    			y-ying[id-1].size.height/2.0f+GameBG.yy,-120);
      
    }

	public void updata(PZDManager zm) {
		switch (m) {
		case -1:
			y -= speed;
			// At 50 px per frame the climb from 1500 takes 18 frames before play begins.
			if (y <= 600) {
				y = 600;
				m = 0;
			}
			break;
		case 0:
			move();

			if (!isBoosting)
				weapon.fire(zm, x, y, id, hlm, hl);
			else {

				weapon.fire(zm, x, y, id, hlm, 3);
				// Boosting fires at level 3 and drains game.s_t by 8 a frame while holding
				// shieldTime at 10, so the ship stays shielded.
				game.s_t -= 8;

				shieldTime = 10;
				if (game.s_t <= 0) {
					// When the boost runs dry, s_t refills to the maximum if Data.sNum is
					// positive, otherwise it stays at 0; the boost and shield end either way.
					if (Data.sNum > 0)
						game.s_t = Game.S_T_MAX;
					else
						game.s_t = 0;
					shieldTime = 0;
					isBoosting = false;
				}
			}
			break;
		case 10:
			// velX is reused here as a frame counter: 20 frames after the last death, over.reset
			// is called.
			velX += 1;
			if (velX >= 20) {
				game.mc.over.reset();
			}
			break;
		case 20:
			velX += 1;
			// An 80-frame pause, then fly-out with velY growing by 3 each frame until the ship is
			// off the top.
			if (velX >= 80) {
				m = 21;
				velY = 0;
				if (Game.level == 7)
					game.mc.ts.reset(Game.nd + 40, 20);
			}
			break;
		case 21:
			y -= velY;
			velY += 3;
			if (y < -100) {
				game.b_et = System.currentTimeMillis() / 1000;
				game.mc.zb.reset(true);
			}
			break;
		}
		// Runs in every state, so the spawn and item shields expire on their own.
		if (shieldTime > 0)
			shieldTime -= 1;
	}

	public boolean isHit(float zx, float zy) {
		// Only entry, play and the post-death wait can be hit; the win states ignore shots.
		if (m < 20) {
			// shield absorbs shots within a radius of 75
			if (shieldTime > 0
					&& (x - zx) * (x - zx) + (y - zy) * (y - zy) < 5625) {
				// An absorbed shot reports a hit but costs nothing.
				return true;
			} else if (Math.abs(x - zx) < 15 && Math.abs(y - zy) < 15) {
				dead();
				return true;
			}
		}
		return false;
	}

	public void win() {	
		if (Game.level < 8) {

			velX = 0;
			m = 20;
			weapon.isFire = false;
		}
	}

	public void dead() {
		// A stocked item in QH.buy[4] is spent on a 120-frame shield in place of a death.
		if (QH.buy[4] > 0) {
			QH.buy[4] -= 1;
			shieldTime = 120;
			game.isFang = true;
			MC.gameSound(4);
		} else {
			
			
			game.isDead = true;
			// Live player shots are cleared before the lives count is checked.
			game.pzm.reset();
			game.tm.create(1, x, y, 0, 10);
			Game.sm -= 1;
			weapon.isFire = false;
			frame = 6;
			jl();

			// With lives left the ship restarts through reset; otherwise Data.isBuy sends it to
			// state 10 at (240, 1000), and with neither it is given one life and restarts.
			if (Game.sm > 0) {
				createNewPlayer();
			}					
			else if (Data.isBuy) {
				game.b_et = System.currentTimeMillis() / 1000;
				x = 240;
				y = 1000;
				velX = 0;
				m = 10;		
				
				
			}
			else {
				Game.sm=1;
				createNewPlayer();}
		}
	}

	public void jl() {
		// Builds the death burst from two dm effects and twenty jm particles at the ship.
		game.dm.create(x, y);
		game.dm.create(x, y);
		for (int i = 0; i < 20; i++)
			game.jm.create(1, x, y);
		
		
	}

	public void createNewPlayer() {
		reset();
	}

	public void move() {
		if (isDown) {
			// The offset of the finger from the drag anchor is what the ship still owes to move.
			float dX = touchX - dragX;
			float dY = touchY - dragY;
			float dis = (float) Math.sqrt(dX * dX + dY * dY);
			// A short offset is covered at once and the anchor catches up to the finger; a dead
			// zone of 2 px leaves the tilt easing to neutral.
			if (dis < speed) {
				if (Math.abs(dX) < 2)
					setFM(0);
				else if (dX < 0)
					setFM(-1);
				else
					setFM(1);

				x += dX;
				y += dY;
				dragX = touchX;
				dragY = touchY;

			} else {
				// A long offset is covered at most 50 px a frame along its direction. For example,
				// dX = 60 and dY = 80 give dis = 100, velX = 30 and velY = 40, and the remaining
				// 50 px are covered the next frame.
				velX = speed * dX / dis;
				velY = speed * dY / dis;
				x += velX;
				y += velY;
				dragX += velX;
				dragY += velY;
				if (velX < 0)
					setFM(-1);
				else
					setFM(1);
			}
		} else
			setFM(0);

		// The ship is clamped to the screen rectangle 0..MC.SW by 0..MC.SH.
		if (x < 0)
			x = 0;
		else if (x > MC.SW)
			x = MC.SW;
		if (y < 0)
			y = 0;
		else if (y > MC.SH)
			y = MC.SH;
	}

	/**
	 * Steps the tilt frame by 1 each call: -1 leans toward 2, 1 leans toward 12, and 0 eases back
	 * to 6.
	 */
	public void setFM(int _m) {
		switch (_m) {
		case -1:
			if (frame > 2)
				frame -= 1;
			break;
		case 0:
			if (frame < 6)
				frame += 1;
			else if (frame > 6)
				frame -= 1;
			break;
		case 1:
			if (frame < 12)
				frame += 1;
			break;
		}
	}

	public void touchDown(float tx, float ty) {
		isDown = true;

		touchX = tx;
		// Anchor and finger start at the same point, so a touch alone does not move the ship.
		dragX = tx;

		touchY = ty;
		dragY = ty;
	}

	public void touchUp(float tx, float ty) {
		isDown = false;
	}

	public void touchMove(float tx, float ty) {
		// Moves are ignored unless a touch is down, which keeps a stale pointer from steering the
		// ship.
		if (isDown) {
			touchX = tx;
			touchY = ty;
		}
	}
}
