/*
 * Keeps a fixed-size pool of zombies and bosses, loads their image sets and drives them each
 * frame. create appends a new entry at index l. upData first lets the ZL object act on this
 * manager, then updates every live entry and drops the ones no longer visible by moving the last
 * entry into their slot. render and renderYing draw entries 0 to l-1, and getID and getNPC pick a
 * random on-screen target. initNPC must have loaded the image set a type uses before create builds
 * it, and reset empties the pool between levels.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.gardavan.fbzjldtx.NPC.BOSS1;
import com.gardavan.fbzjldtx.NPC.BOSS2;
import com.gardavan.fbzjldtx.NPC.BOSS3;
import com.gardavan.fbzjldtx.NPC.BOSS4;
import com.gardavan.fbzjldtx.NPC.BOSS5;
import com.gardavan.fbzjldtx.NPC.BOSS6;
import com.gardavan.fbzjldtx.NPC.BOSS7;
import com.gardavan.fbzjldtx.NPC.NPC;
import com.gardavan.fbzjldtx.NPC.NPC1;
import com.gardavan.fbzjldtx.NPC.NPC1_2;
import com.gardavan.fbzjldtx.NPC.NPC2;
import com.gardavan.fbzjldtx.NPC.NPC3;
import com.gardavan.fbzjldtx.NPC.NPC4;
import com.gardavan.fbzjldtx.NPC.NPC5;
import com.gardavan.fbzjldtx.NPC.ZL;

public class NPCManager {
	/**
	 * Live entries are packed at indices 0 to l-1; slots from l upward are null.
	 */
	public NPC[]	npc;

	/**
	 * Thirteen slots are allocated, but initNPC fills only images[0] to images[4] and boss[0] to
	 * boss[6].
	 */
	Image[][]		images	= new Image[13][];
	Image[][]		boss	= new Image[13][];

	/**
	 * Scratch buffer for getID, overwritten on every call.
	 */
	int[]			candidates;

	/**
	 * Static, so the live count is shared by every NPCManager and readable from other classes
	 * without an instance.
	 */
	public static int l = 0;

	int				timer	= 0;

	ZL	zombieLogic;

	/**
	 * Recounted on every upData: visible NPCs with 0 < x < MC.SW and 50 < y < 700.
	 */
	public int num;

	public NPCManager(int max, MC mc) {
		npc = new NPC[max];
		candidates = new int[npc.length];
		zombieLogic = new ZL(mc);
		// NPC.by is a static image shared by all NPC objects, loaded again each time a manager is
		// built.
		NPC.by = ImageUtil.loadImage("game/bosshy.png");

	}

	/**
	 * Loads image sets 0 to 7 in turn; initNPC skips a set that is already loaded, so calling init
	 * again reloads nothing.
	 */
	public void init(Resources res) {
		initNPC(0, res);
		initNPC(1, res);
		initNPC(2, res);
		initNPC(3, res);
		initNPC(4, res);
		initNPC(5, res);
		initNPC(6, res);
		initNPC(7, res);
	}

	/**
	 * Deletes every loaded image. Because the slots end up null, a later initNPC loads every set
	 * again.
	 */
	public void free() {

		for (int i = 0; i < images.length; i++) {
			if (images[i] != null) {
				for (int j = 0; j < images[i].length; j++) {
					ImageUtil.deleteImage(images[i][j]);
					images[i][j] = null;
				}

			}
			images[i] = null;
		}
		for (int i = 0; i < boss.length; i++) {
			if (boss[i] != null) {
				for (int j = 0; j < boss[i].length; j++) {
					ImageUtil.deleteImage(boss[i][j]);
					boss[i][j] = null;
				}
			}
			boss[i] = null;
		}

	}

	public void reset() {
		for (int i = 0; i < npc.length; i++) {
			npc[i] = null;
		}
		l = 0;
		timer = 0;
		num = 0;
		// ZL is reset with the current Game.level, so spawning starts over for that level.
		zombieLogic.reset(Game.level);
	}

	/**
	 * An NPC with bt above 0 is drawn with the MC.red paint instead of the given one, and bt drops
	 * by one per rendered frame, so bt = 3 gives three tinted frames.
	 */
	public void render(Canvas g, Paint paint) {
		for (int i = 0; i < l; i++) {

			if (npc[i].bt == 0) {
				npc[i].render(g, paint);
			} else {
				npc[i].render(g, MC.red);
				npc[i].bt--;
			}
		}
	}

	public void renderYing(Canvas g, Paint paint) {
		for (int i = 0; i < l; i++) {
			// Only entries with x below 500 get their renderYing pass.
			if (npc[i].x < 500) {
				npc[i].renderYing(g, paint);
			}
		}
	}

	public void upData(Game game) {
		// Runs before the update loop, so entries ZL adds through create are updated in the same
		// frame.
		zombieLogic.updata(this);
		num = 0;
		for (int i = 0; i < l; i++) {
			npc[i].upData(game);
			if (!npc[i].visible) {

				// Swap removal: with l = 3 and entry 0 gone, entry 2 moves to slot 0, l becomes 2
				// and i-- makes the loop visit slot 0 again, so the moved entry still gets its
				// update this frame. Entry order is not kept.
				npc[i] = npc[l - 1];
				npc[l - 1] = null;
				l--;
				i--;
			} else if (npc[i].x > 0 && npc[i].x < MC.SW) {
				if (npc[i].y > 50 && npc[i].y < 700) {
					num++;
				}
			}
		}
	}

	/**
	 * Appends an NPC of the given type at index l; when the pool is full the request is dropped.
	 * Types 1 and 2 share images[0], types 10, 20, 30 and 40 use images[1] to images[4], and
	 * bosses 101 to 107 use boss[0] to boss[6] and take only level, not position, angle or speed.
	 */
	public void create(int id, float x, float y, float angle, float sp,
			int level) {
		for (int i = 0; i < 20; i++) {
			Tools.print("***create NPC***", "" + id + "   " + level);
		}

		if (l < npc.length) {
			switch (id) {
				case 1:
					npc[l] = new NPC1(images[0], x, y, angle, sp, level);
					break;
				case 2:
					npc[l] = new NPC1_2(images[0], x, y, angle, sp, level);
					break;
				case 10:
					npc[l] = new NPC2(images[1], x, y, angle, sp, level);
					break;
				case 20:
					npc[l] = new NPC3(images[2], x, y, angle, sp, level);
					break;
				case 30:
					npc[l] = new NPC4(images[3], x, y, angle, sp, level);
					break;
				case 40:
					npc[l] = new NPC5(images[4], x, y, angle, sp, level);
					break;
				case 101:
					npc[l] = new BOSS1(boss[0], level);
					break;
				case 102:
					npc[l] = new BOSS2(boss[1], level);
					break;
				case 103:
					npc[l] = new BOSS3(boss[2], level);
					break;
				case 104:
					npc[l] = new BOSS4(boss[3], level);
					break;
				case 105:
					npc[l] = new BOSS5(boss[4], level);
					break;
				case 106:
					npc[l] = new BOSS6(boss[5], level);
					break;
				case 107:
					npc[l] = new BOSS7(boss[6], level);
					break;
				default:
					break;
			}

			l++;
		}
	}

	/**
	 * Returns the index of a random visible NPC inside 0 < x < 480 and 0 < y < 800, or -1 if none
	 * qualifies. candidates has npc.length slots, so n cannot overrun it.
	 */
	public int getID() {
		if (l > 0) {
			int n = 0;
			for (int i = 0; i < l; i++) {
				if (npc[i].visible) {
					if (npc[i].x > 0 && npc[i].x < MC.SW) {
						if (npc[i].y > 0 && npc[i].y < MC.SH) {
							candidates[n] = i;
							n++;
						}
					}
				}
			}
			if (n > 0) {
				return candidates[Tools.getIntRandom(0, n)];
			}
		}

		return -1;

	}

	/**
	 * Returns null when getID finds no on-screen NPC, so callers must check before use.
	 */
	public NPC getNPC() {
		int id = getID();
		if (id >= 0) {
			return npc[id];
		}
		return null;
	}

	/**
	 * Loads the images an NPC type needs, only while its slot is still null. Set 0 loads all five
	 * zombie sets, images[0] to images[4], two images each, guarded by images[0] alone; sets 1 to
	 * 7 load boss[0] to boss[6], which create uses for ids 101 to 107.
	 */
	public void initNPC(int id, Resources res) {
		switch (id) {
			case 0:
				if (images[0] == null) {
					images[0] = new Image[2];
					images[0][0] = ImageUtil.loadImage("game/npc1.png");
					images[0][1] = ImageUtil.loadImage("game/npc1y.png");

					images[1] = new Image[2];
					images[1][0] = ImageUtil.loadImage("game/npc3.png");
					images[1][1] = ImageUtil.loadImage("game/npc3y.png");

					images[2] = new Image[2];
					images[2][0] = ImageUtil.loadImage("game/npc4.png");
					images[2][1] = ImageUtil.loadImage("game/npc4y.png");
					images[3] = new Image[2];
					images[3][0] = ImageUtil.loadImage("game/npc5.png");
					images[3][1] = ImageUtil.loadImage("game/npc5y.png");

					images[4] = new Image[2];
					images[4][0] = ImageUtil.loadImage("game/npc2.png");
					images[4][1] = ImageUtil.loadImage("game/npc2y.png");
				}
				break;
			case 1:
				if (boss[0] == null) {
					boss[0] = new Image[3];
					boss[0][0] = ImageUtil.loadImage("boss1_1.png");
					boss[0][1] = ImageUtil.loadImage("boss1_2.png");
					boss[0][2] = ImageUtil.loadImage("boss1_y.png");
				}
				break;
			case 2:
				if (boss[1] == null) {
					boss[1] = new Image[3];
					boss[1][0] = ImageUtil.loadImage("game/boss2_1.png");
					boss[1][1] = ImageUtil.loadImage("game/boss2_2.png");
					boss[1][2] = ImageUtil.loadImage("game/boss2_3.png");

				}
				break;
			case 3:
				if (boss[2] == null) {
					boss[2] = new Image[3];
					boss[2][0] = ImageUtil.loadImage("game/boss3_1.png");
					boss[2][1] = ImageUtil.loadImage("game/boss3_2.png");
					boss[2][2] = ImageUtil.loadImage("game/boss3_3.png");

				}
				break;
			case 4:
				if (boss[3] == null) {
					boss[3] = new Image[3];
					boss[3][0] = ImageUtil.loadImage("game/boss4_1.png");
					boss[3][1] = ImageUtil.loadImage("game/boss4_2.png");
					boss[3][2] = ImageUtil.loadImage("game/boss4_3.png");
				}
				break;
			case 5:
				if (boss[4] == null) {
					// This boss set holds four images, and boss[5] below holds two; the others
					// hold three.
					boss[4] = new Image[4];
					boss[4][0] = ImageUtil.loadImage("game/boss5_1.png");
					boss[4][1] = ImageUtil.loadImage("game/boss5_2.png");
					boss[4][2] = ImageUtil.loadImage("game/boss5_3.png");
					boss[4][3] = ImageUtil.loadImage("game/boss5_4.png");

				}
				break;
			case 6:
				if (boss[5] == null) {
					boss[5] = new Image[2];
					boss[5][0] = ImageUtil.loadImage("game/boss6_1.png");
					boss[5][1] = ImageUtil.loadImage("game/boss6_2.png");

				}
				break;
			case 7:
				if (boss[6] == null) {
					boss[6] = new Image[3];
					boss[6][0] = ImageUtil.loadImage("game/boss7_1.png");
					boss[6][1] = ImageUtil.loadImage("game/boss7_2.png");
					boss[6][2] = ImageUtil.loadImage("game/boss7_3.png");
				}
				break;
		}

	}
}
