/*
 * Turns one call per frame into weapon fire: fire advances two frame counters, then picks a firing
 * pattern by weapon ID, weapon type and upgrade level, spawns projectiles through the PZDManager
 * it is given and plays MC sounds on volleys. ft paces the main gun and ft2 paces the upgrade side
 * shots; branches wrap these counters back to zero at their own periods, and reset zeroes both, so
 * a pattern starts from its first frame after a reset. The static HL scales damage for every
 * instance, and the shared Player.ljt gauge is pushed up toward 10 or down toward 0 by each
 * branch, with some patterns gated on it being full.
 */
package com.gardavan.fbzjldtx.ZD;

import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.PZDManager;
import com.Welverex.ZombieCity.Stormfighters40052.Player;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;

/**武器特效类 */
public class PH {
	//攻击力比例
	public static float HL = 1;
	//发射帧数
	public int ft;
	//计帧器
	public int ft2;
	
	/**初始化 */
	public void reset(){
		// Zeroing both counters makes patterns that test exact frames (ft == 1, ft2 == 16) begin
		// their cycle on the next call instead of partway through.
		ft = 0;
		ft2 = 0;
		isFire = false;
	}
	//武器开火状态
	public boolean isFire = false;
	/**
	 * 开火方式
	 * @param ptManager 特殊对象管理器
	 * @param x 角色x坐标
	 * @param y 角色y坐标
	 * @param arms 武器ID
	 * @param type 武器类型
	 * @param upgrade 升级等级
	 */
	public void fire(PZDManager ptManager, float x, float y,int arms,int type,int upgrade){
		// Both counters advance before any branch reads them, so the first call after reset sees
		// ft == 1 and ft2 == 1; a counter wrapped to 0 is likewise seen as 1 on the next call,
		// never as 0.
		++ft;
		++ft2;

		// A weapon ID outside 1 to 4 matches no case: nothing is spawned, but the counters still
		// advanced above.
		switch(arms){
		case 1: 
			switch(type){
			case 0:
				// This type drains the shared gauge by one per frame, never below 0.
				if(Player.ljt>0)
					Player.ljt--;
				//每4帧开一枪
				if(ft==1){
					// Main gun cycle of 4 frames: ft 1 fires one shot, ft 2 a pair 10 apart, ft 3
					// clears isFire, ft 4 wraps to 0, so 3 shots at HL/3 per cycle.
					isFire = true;
					ptManager.create(1, x, y, 0, -40,HL/3);
					MC.gameSound(8);
				}else if(ft==2){
					ptManager.create(1, x-10, y, 0, -40,HL/3);
					ptManager.create(1, x+10, y, 0, -40,HL/3);
				}else if(ft==3){
					isFire = false;
				}else if(ft>=4)
					ft = 0;
				
				//升级
				switch(upgrade){
				// Upgrade 0 uses a 30-frame ft2 cycle with one mirrored pair (±150) at ft2 16;
				// after a reset the pair fires on frames 16, 46, 76 and so on.
				case 0:
					//每30帧打一次
					if(ft2==16){
						ptManager.create(20, x, y, 0, 0, 150,HL);
						ptManager.create(20, x, y, 0, 0, -150,HL);	
						MC.gameSound(7);
					} else if(ft2>=30)
						ft2 = 0;
					
					break;
				// Upgrade 1 stretches the cycle to 40 frames and fires three mirrored pairs: ±179
				// at ft2 10 and 22, ±150 at 16.
				case 1:
					//每40帧打3轮
					if(ft2==10||ft2==22){
						ptManager.create(20, x, y, 0, 0, 179,HL);
						ptManager.create(20, x, y, 0, 0, -179,HL);	
						MC.gameSound(7);
					}	else if(ft2==16){					
						ptManager.create(20, x, y, 0, 0, 150,HL);
						ptManager.create(20, x, y, 0, 0, -150,HL);	
						MC.gameSound(7);
					}else if(ft2>=40)
						ft2 = 0;
					
					break;
				// Upgrade 2 keeps the 40-frame cycle with five pairs at ft2 10, 13, 16, 19 and 22,
				// the value narrowing from ±179 to ±150 and widening back.
				case 2:
					//每40帧打5轮
					if(ft2==10||ft2==22){
						ptManager.create(20, x, y, 0, 0, 179,HL);
						ptManager.create(20, x, y, 0, 0, -179,HL);	
						MC.gameSound(7);
					}else if(ft2==13||ft2==19){					
						ptManager.create(20, x, y, 0, 0, 165,HL);
						ptManager.create(20, x, y, 0, 0, -165,HL);	
						MC.gameSound(7);
					}	else if(ft2==16){					
						ptManager.create(20, x, y, 0, 0, 150,HL);
						ptManager.create(20, x, y, 0, 0, -150,HL);	
						MC.gameSound(7);
					}else if(ft2>=40)
						ft2 = 0;
					
					break;
				// Upgrade 3 has no cycle: every 2 frames it spawns one shot whose sixth argument
				// lies in [150, 180) from nextFloat()*30+150, on the positive side when nextInt()
				// is even and negated otherwise.
				case 3:
					//每2帧打1发，随机朝左右
					 
					if(ft2>=2){
					 	if(MC.ran.nextInt()%2==0){
					 		ptManager.create(20, x, y, 0, 0, MC.ran.nextFloat()*30+150,HL);
					 		MC.gameSound(7);
					 	}else{
					 		ptManager.create(20, x, y, 0, 0, -MC.ran.nextFloat()*30-150,HL);	
							MC.gameSound(7);
					 	}
					 	
					 	ft2 = 0;
					}
					
					break;
				}
				break;
			// This type fills the gauge by one per frame up to 10, which later unlocks the side
			// guns below.
			case 1:
				if(Player.ljt<10)
					Player.ljt++;
				//前15帧每3帧开3枪
				if(ft%3==1&&ft<15){
					isFire = true;
					ptManager.create(1, x-10, y, 0, -40,HL/2);
					ptManager.create(1, x+10, y, 0, -40,HL/2);
				} 
	 
			 
				if(ft%3==2&&ft<15){
					isFire = true;
					ptManager.create(1, x, y, 0, -40,HL/2);
				} else if(ft==16){
					isFire = false;
				}else if(ft>=20)
					ft = 0;
				
				// Side guns run only while the gauge is full.
				if(Player.ljt>=10){
					if(upgrade==3){

						// On odd ft each of the 8 loop passes spawns 4 shots, 32 in all; the third
						// argument spaces the 8 by 40 and adds ft2*2, so the whole spread turns by
						// 2 per frame, mirrored on the right side.
						if(ft%2==1){
							//8方向弹幕
							for(int i=0;i<8;i++){
								ptManager.createByN(1,x-65, y-40,ft2 * 2 + i*40, 40,HL/3);
								ptManager.createByN(1,x-55, y-40,ft2 * 2 + i*40, 40,HL/3);
								ptManager.createByN(1,x+65, y-40,-ft2 * 2 - i*40, 40,HL/3);
								ptManager.createByN(1,x+55, y-40,-ft2 * 2 - i*40, 40,HL/3);
							}
							MC.gameSound(8);
						}
						// ft2 is only ever wrapped here in this type, by subtracting 360; for
						// example 362 becomes 2.
						if(ft2>360)
							ft2 -=360;
					}else{
					if(ft%3==1&&ft<15){
						// Cases have no break until case 0, so upgrade 2 also runs the upgrade 1
						// and 0 spawns: 12 shots per volley, upgrade 1 gives 8 and upgrade 0 gives
						// 4.
						switch(upgrade){
						case 2:
							//弹幕
							ptManager.createByN(1, x-60, y-40, -30, 40,HL/2);
							ptManager.createByN(1, x-60, y-40, 30, 40,HL/2);
							ptManager.createByN(1, x+60, y-40, -30, 40,HL/2);
							ptManager.createByN(1, x+60, y-40, 30, 40,HL/2);					
						case 1:
							//弹幕
							ptManager.createByN(1, x-60, y-40, -15, 40,HL/2);
							ptManager.createByN(1, x-60, y-40, 15, 40,HL/2);
							ptManager.createByN(1, x+60, y-40, -15, 40,HL/2);
							ptManager.createByN(1, x+60, y-40, 15, 40,HL/2);					
						case 0:
							//弹幕
							ptManager.createByN(1, x-65, y-40, 0, 40,HL/2);
							ptManager.createByN(1, x-55, y-40, 0, 40,HL/2);
							ptManager.createByN(1, x+65, y-40, 0, 40,HL/2);
							ptManager.createByN(1, x+55, y-40, 0, 40,HL/2);
							break;
						}
						MC.gameSound(8);
					}	
					}
					}
				break;
		// Type 2 cycles every 4 frames: ft 1 fires nothing, ft 2 one shot, ft 3 a pair, ft 4
		// clears isFire and wraps; shots are at full HL.
		case 2:
				if(Player.ljt>0)
					Player.ljt--;
				//每4帧开3枪
				if(ft==2){
					isFire = true;
					ptManager.create(1, x, y, 0, -40,HL);
					MC.gameSound(8);
				} else if(ft==3){
					ptManager.create(1, x-10, y, 0, -40,HL);
					ptManager.create(1, x+10, y, 0, -40,HL);					
				}else if(ft>=4){
					isFire = false;
					ft = 0;
				}
				
				//升级
				switch(upgrade){
				// Upgrade 0 adds nothing here and relies on the shared ft2 pattern after the
				// switch.
				case 0:
					break;
				// The fourth and fifth arguments are given as absolute points offset from (x, y);
				// upgrade 2 adds a ±120 pair at ft2 16, then falls into case 1 for its ±100 pair
				// at 14.
				case 2:
					if(ft2==16){
						ptManager.create(10, x, y, x-120, y+15,HL);
						ptManager.create(10, x, y, x+120, y+15,HL);	
						MC.gameSound(7);
					}
				case 1:
					if(ft2==14){
						ptManager.create(10, x, y, x-100, y+20,HL);
						ptManager.create(10, x, y, x+100, y+20,HL);	
						MC.gameSound(7);
					}
					break;
				// Upgrade 3 fires one shot every 3 frames with its fourth argument offset from x
				// by nextInt()%100, which lies in -99..99, and returns before the shared pattern
				// below and its ft2 wrap.
				case 3:
					if(ft2>=3){
						ptManager.create(10, x, y, x+ MC.ran.nextInt()%100, y+150,HL);			
						ft2 = 0;
						MC.gameSound(7);
					}
					return;
				// Upgrade levels outside 0 to 3 fire only the main gun.
				default:
					return;
				}
								
				//梯形排列
				if(ft2==10){
					// Shared by upgrades 0 to 2: pairs at ft2 10 and 12, and the wrap at 30 also
					// sets the period of the 14 and 16 pairs above.
					ptManager.create(10, x, y, x-45, y-60,HL);
					ptManager.create(10, x, y, x+45, y-60,HL);
					MC.gameSound(7);
				}else if(ft2==12){
					ptManager.create(10, x, y, x-80, y-25,HL);
					ptManager.create(10, x, y, x+80, y-25,HL);	
					MC.gameSound(7);
				}else if(ft2>=30)
					ft2 = 0;
				break;
			}
			break;
		case 2:
			switch(type){
			// The upgrade switch runs first here because cases 3 and default return and so replace
			// the main gun.
			case 0:
				if(Player.ljt>0)
					Player.ljt--;
				//升级
				switch(upgrade){
				case 0:
					break;
				// Upgrade 2 adds a ±36 pair, then falls into case 1 for a ±24 pair, on the same
				// odd frames below 15 as the main gun.
				case 2:
					if(ft%2==1&&ft<15){
						ptManager.createByN(4, x, y, -36, 40,HL*2/3);
						ptManager.createByN(4, x, y, 36, 40,HL*2/3);
					}
				case 1:
					if(ft%2==1&&ft<15){
						ptManager.createByN(4, x, y, -24, 40,HL*2/3);
						ptManager.createByN(4, x, y, 24, 40,HL*2/3);
					}
					break;
				// Upgrade 3 replaces the whole pattern with a 7-shot fan every 2 frames (0, ±12,
				// ±24, ±36) and wraps ft itself.
				case 3:
					//7方向齐射
					if(ft>=2){
						isFire = true;
						ptManager.createByN(6, x, y, 0, 40,HL);
						ptManager.createByN(6, x, y, -12, 40,HL);
						ptManager.createByN(6, x, y, 12, 40,HL);
						ptManager.createByN(6, x, y, -24, 40,HL);
						ptManager.createByN(6, x, y, 24, 40,HL);
						ptManager.createByN(6, x, y, -36, 40,HL);
						ptManager.createByN(6, x, y, 36, 40,HL);
						ft = 0;
						MC.gameSound(8);
					}
					return;
				default:
					return;
				}
				
				//前15帧每2帧开3枪
				if(ft%2==1&&ft<15){
					// Odd ft from 1 to 13 fire a 3-shot fan, 7 volleys in a 20-frame cycle; ft 15
					// clears isFire and ft 20 wraps.
					isFire = true;
					ptManager.createByN(4, x, y, 0, 40,HL*2/3);
					ptManager.createByN(4, x, y, -12, 40,HL*2/3);
					ptManager.createByN(4, x, y, 12, 40,HL*2/3);
					MC.gameSound(8);
				}else if(ft==15){
					isFire = false;
				}else if(ft>=20)
					ft = 0;
				break;
			case 1:
				if(Player.ljt>0)
					Player.ljt--;
				// Below upgrade 3 the cycle is 5 frames: ft 2 and 4 fire one shot, ft 3 a pair
				// with sound, ft 5 clears and wraps. From upgrade 3 on, a 3-shot spread fires
				// every 2 frames.
				if(upgrade<3){
					if(ft==2||ft==4){
						isFire = true;
						ptManager.create(4, x, y, 0, -40,HL);
					}else if(ft==3){
						ptManager.create(4, x-10, y, 0, -40,HL);
						ptManager.create(4, x+10, y, 0, -40,HL);
						MC.gameSound(8);
					}else if(ft>=5){
						isFire = false;
						ft = 0;
					}
				}else if(ft>=2){
					isFire = true;
					ptManager.createByN(6, x, y, 0, 40,HL);
					ptManager.createByN(6, x, y, -6, 40,HL);
					ptManager.createByN(6, x, y, 6, 40,HL);
					ft = 0;
					MC.gameSound(8);
				}
				
				//升级
				switch(upgrade){
				case 0:
					break;
				// Upgrade 2 adds pairs at ft2 13 (±130) and 15 (±160), then falls into case 1,
				// whose pairs fire at 5 (±10) and 7 (±40).
				case 2:
					if(ft2==13){
						ptManager.create(30, x, y, 0, 0, 130,HL);
						ptManager.create(30, x, y, 0, 0, -130,HL);
						MC.gameSound(7);
					}else if(ft2==15){
						ptManager.create(30, x, y, 0, 0, 160,HL);
						ptManager.create(30, x, y, 0, 0, -160,HL);
						MC.gameSound(7);
					}
				case 1:
					if(ft2==5){
						ptManager.create(30, x, y, 0, 0, 10,HL);
						ptManager.create(30, x, y, 0, 0, -10,HL);
						MC.gameSound(7);
					}else if(ft2==7){
						ptManager.create(30, x, y, 0, 0, 40,HL);
						ptManager.create(30, x, y, 0, 0, -40,HL);
						MC.gameSound(7);
					}
					break;
				// Upgrade 3 fires one shot every 3 frames with a value from
				// Tools.getIntRandom(-180, 180) and skips the shared pattern below.
				case 3:
					if(ft2>=3){
						ptManager.create(30, x, y, 0, 0, Tools.getIntRandom(-180, 180),HL);
						MC.gameSound(7);
						ft2 = 0;
					}
					return;
				default:
					return;
				}
				
				// Shared by upgrades 0 to 2, with a 40-frame ft2 cycle; upgrade 2 thus fires six
				// mirrored pairs per cycle, at ft2 5, 7, 9, 11, 13 and 15.
				if(ft2==9){
					ptManager.create(30, x, y, 0, 0, 70,HL);
					ptManager.create(30, x, y, 0, 0, -70,HL);
					MC.gameSound(7);
				}else if(ft2==11){
					ptManager.create(30, x, y, 0, 0, 100,HL);
					ptManager.create(30, x, y, 0, 0, -100,HL);
					MC.gameSound(7);
				}else if(ft2>=40)
					ft2 = 0;
				break;
			// This type fills the gauge. Below upgrade 3 the main gun repeats every 3 frames: one
			// shot at ft 1, a pair at ft 2, wrap at ft 3.
			case 2:
				if(Player.ljt<10)
					Player.ljt++;
				if(upgrade<3){
					if(ft==1){
						isFire = true;
						ptManager.createByN(4, x, y+10, 0, 40,HL);
						MC.gameSound(8);
					}else if(ft==2){
						ptManager.createByN(4, x-5, y, 0, 40,HL);
						ptManager.createByN(4, x+5, y, 0, 40,HL);
						isFire = false;
					}else if(ft>=3){
						ft = 0;
					}
				}else if(ft>=2){
					isFire = true;
					ptManager.createByN(6, x, y-10, 0, 40,HL);
					ptManager.createByN(6, x-30, y+10, 0, 40,HL);
					ptManager.createByN(6, x+30, y+10, 0, 40,HL);
					ft = 0;
				}
				
				// Side guns need a full gauge; the ft2 test (above 5, below 20, remainder 1 mod 3)
				// is true at 7, 10, 13, 16 and 19, five pairs per cycle.
				if(Player.ljt>=10){
					//升级
					switch(upgrade){
					case 0:
						break;
					// Upgrade 2 adds the ±140 pair and falls into case 1 for the ±70 pair, then
					// breaks to the shared ±90 pair below.
					case 2:
						if(ft2>5&&ft2<20&&ft2%3==1){
							ptManager.create(5, x-140, y+10, 0, 7, 25,HL/3);
							ptManager.create(5, x+140, y+10, 0, 7, -25,HL/3);
							MC.gameSound(7);
						}
					case 1:
						if(ft2>5&&ft2<20&&ft2%3==1){
							ptManager.create(5, x-70, y+30, 0, 5, 15,HL/3);
							ptManager.create(5, x+70, y+30, 0, 5, -15,HL/3);
							MC.gameSound(7);
						}
						break;
					case 3:
						// Every 2 frames a random pick spawns one pair: cases 0 and 1 spawn the
						// same ±90 pair and case 2 the ±140 pair; the shared pattern is skipped.
						if(ft2>=2){
							switch(Tools.getIntRandom(0, 3)){
							case 0:
								ptManager.create(5, x-90, y-20, 0, 6, 20,HL/3);
								ptManager.create(5, x+90, y-20, 0, 6, -20,HL/3);
								break;
							case 1:
								ptManager.create(5, x-90, y-20, 0, 6, 20,HL/3);
								ptManager.create(5, x+90, y-20, 0, 6, -20,HL/3);
								break;
							case 2:
								ptManager.create(5, x-140, y+10, 0, 7, 25,HL/3);
								ptManager.create(5, x+140, y+10, 0, 7, -25,HL/3);
								break;
							}
							MC.gameSound(7);
							ft2 = 0;
						}
						return;
					default:
						return;
					}
					
					// ft2 wraps at 30 only while the gauge is full, since this block sits inside
					// the gauge check.
					if(ft2>5&&ft2<20&&ft2%3==1){
						ptManager.create(5, x-90, y-20, 0, 6, 20,HL/3);
						ptManager.create(5, x+90, y-20, 0, 6, -20,HL/3);
						MC.gameSound(7);
					}else if(ft2>=30)
						ft2 = 0;
				}
				break;
			}
			break;
		case 3:
			switch(type){
			// This type spawns on every call with no frame gating; upgrades 0 to 2 change only the
			// last argument (1, 2, 3).
			case 0:
				if(Player.ljt>0)
					Player.ljt--;
				isFire = false;
				switch(upgrade){
				case 0:
					ptManager.create(60, x, y, 0, -30, 0,1);
					break;
				case 1:
					ptManager.create(60, x, y, 0, -30, 0,2);
					break;
				case 2:
					ptManager.create(60, x, y, 0, -30, 0,3);
					break;
				case 3:
					ptManager.create(60, x, y, 0, -30, 0,2);
					// Upgrade 3 adds three shots whose sixth argument is 10*sin(ft*0.04 + phase)
					// with phases a third of a turn apart, so they swing out of step; ft is never
					// wrapped in this type, so the swing repeats about every 157 frames (2π/0.04).
					ptManager.create(60, x, y, 0, -30, (float)(10*Math.sin(ft*0.04+Math.PI*2/3)),1);
					ptManager.create(60, x, y, 0, -30, (float)(10*Math.sin(ft*0.04+Math.PI*4/3)),1);
					ptManager.create(60, x, y, 0, -30, (float)(10*Math.sin(ft*0.04+0)),1);
					break;
				}
				MC.gameSound(9);

				break;
			case 1:
				if(Player.ljt>0)
					Player.ljt--;
				//前18帧每3帧开火，共6次
				if(upgrade<3){
					// Volleys at ft 1, 4, 7, 10, 13, 16; n = ft/3 runs 0 to 5, so the pair moves
					// from -190/190 toward -165/165; at ft 7, n is 2 and the values are -180 and
					// 180. ft 18 clears isFire and ft 22 wraps.
					if(ft<18&&ft%3==1){
						isFire = true;
						int n = ft / 3;
						ptManager.createByN(7, x-20, y+10, n*5-190, 35,HL);
						ptManager.createByN(7, x+20, y+10, 190-n*5, 35,HL);
					}	else if(ft==18){
						isFire = false;
					}else if(ft>=22){
						ft = 0;
					}
				}

				//升级
				switch(upgrade){
				case 0:
					break;
				// Upgrade 1 fills the frames where ft%3 is 0 (3, 6, 9, 12, 15) with four ±15
				// shots.
				case 1:				
					if(ft<18&&ft%3==0){
						int n = 15;
									
						//弹幕
						ptManager.createByN(7, x-10, y+10, n, 35,HL);
						ptManager.createByN(7, x+10, y+10, n, 35,HL);
						ptManager.createByN(7, x-10, y+10, -n, 35,HL);
						ptManager.createByN(7, x+10, y+10, -n, 35,HL);
						MC.gameSound(8);
					}
					break;
				case 2:				
					// Upgrade 2 repeats the ±15 volleys of upgrade 1 and adds ±30 volleys on
					// frames where ft%3 is 2 (2, 5, ..., 17), so every frame below 18 fires
					// something.
					if(ft<18&&ft%3==2){
						int n = 30;	
						//弹幕
						ptManager.createByN(7, x-10, y+10, n, 35,HL);
						ptManager.createByN(7, x+10, y+10, n, 35,HL);
						ptManager.createByN(7, x-10, y+10, -n, 35,HL);
						ptManager.createByN(7, x+10, y+10, -n, 35,HL);
						MC.gameSound(8);
					}
					if(ft<18&&ft%3==0){
						int n = 15;		
							//弹幕
						ptManager.createByN(7, x-10, y+10, n, 35,HL);
						ptManager.createByN(7, x+10, y+10, n, 35,HL);
						ptManager.createByN(7, x-10, y+10, -n, 35,HL);
						ptManager.createByN(7, x+10, y+10, -n, 35,HL);
						MC.gameSound(8);
					}
					break;
				case 3:				
					// Upgrade 3 fires a 12-shot ring 30 apart every 2 frames, rotated by ft2, with
					// a sound per shot; ft2 is pulled back by 360 once past it.
					if(ft>=2){
						isFire = true;
						for (int i = 0; i < 12; i++) {
							ptManager.createByN(8, x, y, i*30+ft2, 35,HL);
							MC.gameSound(8);
						}
						
						if(ft2>360)
							ft2 -=360;
						
						ft = 0;
					}
					return;
				default:
					return;
				}				
				
				// The centre trio fires on the same frames as the side pair above, ft%3 == 1.
				if(ft<18&&ft%3==1){
					ptManager.createByN(7, x, y-10, 0, 35,HL);
					ptManager.createByN(7, x-30, y+10, 0, 35,HL);
					ptManager.createByN(7, x+30, y+10, 0, 35,HL);
					MC.gameSound(8);
				}
				break;
			case 2:
				if(Player.ljt>0)
					Player.ljt--;
				//前18帧每3帧开火
				if(upgrade<3){
					// Below upgrade 3, ft%3 == 1 fires a pair at ±2 and ft%3 == 0 one centre shot;
					// ft 18 clears isFire and ft 22 wraps.
					if(ft<18&&ft%3==1){
						isFire = true;
						ptManager.createByN(7, x-15, y, -2, 35,HL);
						ptManager.createByN(7, x+15, y, 2, 35,HL);
						MC.gameSound(8);
					}	else if(ft<18&&ft%3==0){
						isFire = true;
						ptManager.createByN(7, x, y, 0, 35,HL);
						MC.gameSound(8);
					}else if(ft==18){
						isFire = false;
					}else if(ft>=22){
						ft = 0;
					}
				}
				
				//升级
				switch(upgrade){
				case 0:
				break;
			// Upgrade 2 adds a ±150 pair at ft2 12 and falls into case 1 for the ±30 pair at ft2
			// 8, both at HL*3.
			case 2:
				if(ft2==12){
					ptManager.create(50, x, y, 0, 90, 150,HL*3);
					ptManager.create(50, x, y, 0, 90, -150,HL*3);	
					MC.gameSound(7);
				}
			case 1:
				if(ft2==8){
					ptManager.create(50, x, y, 0, 70, 30,HL*3);
					ptManager.create(50, x, y, 0, 70, -30,HL*3);	
					MC.gameSound(7);
				}
				break;
			case 3:
				// Upgrade 3 fires one shot every 3 frames with random fifth and sixth arguments at
				// plain HL and skips the fan below.
				if(ft2>=3){
					ptManager.create(50, x, y, 0, Tools.getIntRandom(60, 100), Tools.getIntRandom(0, 360),HL);
					MC.gameSound(7);
					ft2 = 0;
				}
				return;
			default:
				return;
				}
				
				//扇形排列
			
					if(ft2==10){
						// Fan pair at ft2 10 for upgrades 0 to 2; ft2 wraps at 50, giving upgrade
						// 2 three pairs per cycle (8, 10, 12).
						ptManager.create(50, x, y, 0, 80, 90,HL*3);
						ptManager.create(50, x, y, 0, 80, -90,HL*3);	
						MC.gameSound(7);
					}
				
				else if(ft2>=50)
					ft2 = 0;
				break;
			}
			break;
		case 4:
			switch(type){
			case 0:
				if(Player.ljt>0)
					Player.ljt--;
				//每3帧开2枪
				if(ft>=3){
					ptManager.create(2, x-15, y, 0, -40,HL/2);
					ptManager.create(2, x+15, y, 0, -40,HL/2);		
					isFire = false;
					ft = 0;	
					MC.gameSound(8);
				}	else if(ft==2){
					isFire = true;
				}
				switch(upgrade){
				case 0:
					// Every 20 frames a mirrored pair is spawned; upgrades 1 and 2 raise the fifth
					// argument to 2 and 3 and the damage to HL*3 and HL*4.
					if(ft2>=20){
						ptManager.create(41, x, y, 0, 1,160,HL*2);
						ptManager.create(41, x, y, 0, 1,-160,HL*2);	
						MC.gameSound(7);
						ft2 = 0;
					}	
					break;
				case 1:
					if(ft2>=20){
						ptManager.create(41, x, y, 0, 2,160,HL*3);
						ptManager.create(41, x, y, 0, 2,-160,HL*3);	
						MC.gameSound(7);
						ft2 = 0;
					}	
					break;
				case 2:
					if(ft2>=20){
						ptManager.create(41, x, y, 0, 3,160,HL*4);
						ptManager.create(41, x, y, 0, 3,-160,HL*4);	
						MC.gameSound(7);
						ft2 = 0;
					}	
					break;
				case 3:
					// Upgrade 3 runs a 30-frame cycle with pairs at ft2 5, 10, 15, 20, 25, 30
					// whose values go 115, 65, 15, 65, 115, 165, each with a random fifth argument
					// at plain HL.
					if(ft2>=30){
						ptManager.create(41, x, y, 0,  Tools.getIntRandom(1, 4),165,HL);
						ptManager.create(41, x, y, 0, Tools.getIntRandom(1, 4),-165,HL);	
						MC.gameSound(7);
						ft2 = 0;
					}	else if(ft2==25){
						ptManager.create(41, x, y, 0, Tools.getIntRandom(1, 4),115,HL);
						ptManager.create(41, x, y, 0, Tools.getIntRandom(1, 4),-115,HL);	
						MC.gameSound(7);
					}	else if(ft2==20){
						ptManager.create(41, x, y, 0, Tools.getIntRandom(1, 4),65,HL);
						ptManager.create(41, x, y, 0, Tools.getIntRandom(1, 4),-65,HL);	
						MC.gameSound(7);
					}	else if(ft2==15){
						ptManager.create(41, x, y, 0, Tools.getIntRandom(1, 4),15,HL);
						ptManager.create(41, x, y, 0, Tools.getIntRandom(1, 4),-15,HL);	
						MC.gameSound(7);
					}	else if(ft2==10){
						ptManager.create(41, x, y, 0, Tools.getIntRandom(1, 4),65,HL);
						ptManager.create(41, x, y, 0,  Tools.getIntRandom(1, 4),-65,HL);	
						MC.gameSound(7);
					}	else if(ft2==5){
						ptManager.create(41, x, y, 0,  Tools.getIntRandom(1, 4),115,HL);
						ptManager.create(41, x, y, 0, Tools.getIntRandom(1, 4),-115,HL);	
						MC.gameSound(7);
					}	
					break;
				}
				break;
			case 1:
				//每17帧开4轮
				int id = 2;
				if(Player.ljt>0)
					Player.ljt--;
				// Upgrade 3 switches the projectile ID passed to createByN from 2 to 3.
				if(upgrade==3){
					id = 3;
				}
				// Cases fall through: upgrade 3 wraps ft at 3, so ft%3 == 1 is true every third
				// frame and the main test at ft >= 17 is never reached; upgrades 3 and 2 add ±24
				// and ±12 six-shot volleys, and upgrade 1 adds only the ±12 volley.
				switch(upgrade){
				case 3:
					if(ft>=3){
						ft = 0;
					}
				case 2:
					if(ft%3==1&&ft<12){
						ptManager.createByN(id,x, y-10, -24, 30,HL*0.6f);
						ptManager.createByN(id,x-14, y, -24, 30,HL*0.6f);
						ptManager.createByN(id,x+14, y, -24, 30,HL*0.6f);
						ptManager.createByN(id,x, y-10, 24, 30,HL*0.6f);
						ptManager.createByN(id,x-14, y, 24, 30,HL*0.6f);
						ptManager.createByN(id,x+14, y, 24, 30,HL*0.6f);
						MC.gameSound(8);
					}		
				case 1:
					if(ft%3==1&&ft<12){
						ptManager.createByN(id,x, y-10, -12, 30,HL*0.6f);
						ptManager.createByN(id,x-14, y, -12, 30,HL*0.6f);
						ptManager.createByN(id,x+14, y, -12, 30,HL*0.6f);
						ptManager.createByN(id,x, y-10, 12, 30,HL*0.6f);
						ptManager.createByN(id,x-14, y, 12, 30,HL*0.6f);
						ptManager.createByN(id,x+14, y, 12, 30,HL*0.6f);
						MC.gameSound(8);
					}			
				case 0:
				break;
				default:
					return;
				}
				
				if(ft<12){
					isFire = true;
				}	else
					isFire = false;
				// The main gun fires at ft 1, 4, 7 and 10, four volleys in a 17-frame cycle, with
				// isFire held while ft is below 12.
				if(ft%3==1&&ft<12){
					ptManager.createByN(id,x, y-10, 0, 30,HL*0.6f);
					ptManager.createByN(id,x-14, y, 0, 30,HL*0.6f);
					ptManager.createByN(id,x+14, y, 0, 30,HL*0.6f);
					MC.gameSound(8);
				}			
						
				if(ft>=17){
					ft = 0;
				}
			break;
			case 2:
				isFire = true;
				// These five shots fire on every call; their position arguments are fixed numbers
				// and do not use x or y.
				ptManager.create(40, 0, -40, 0, 0,HL/10);
				ptManager.create(40, -3, -30, 0, 0,HL/10);
				ptManager.create(40, +3, -30, 0, 0,HL/10);
				ptManager.create(40, -6, -20, 0, 0,HL/10);
				ptManager.create(40, +6, -20, 0, 0,HL/10);
				MC.gameSound(10);
				switch(upgrade){
				case 1:
					// Upgrades 1 and 2 fire side shots only while the gauge is exactly 10, at most
					// every 4 frames, and wrap ft themselves.
					if(Player.ljt==10&&ft>=4){
						ptManager.create(2, x-100, y, 0, -30,HL*3);
						ptManager.create(2, x+100, y, 0, -30,HL*3);	
						MC.gameSound(8);
						ft = 0;
					}	
					break;
				case 2:
					if(Player.ljt==10&&ft>=4){
						ptManager.createByN(2, x-100, y, 5, 30,HL*3);
						ptManager.createByN(2, x-100, y, -5, 30,HL*3);
						
						ptManager.createByN(2, x+100, y, 5, 30,HL*3);
						ptManager.createByN(2, x+100, y, -5, 30,HL*3);
						MC.gameSound(8);
						ft = 0;
					}	
					break;
				case 3:	
					// r forms a triangle wave over 60 frames: for ft 1 to 30, r = 2ft-30 rises
					// from -28 to 30; from 31, r = 90-2ft falls back toward -30, reached at ft 60,
					// where ft wraps after r is computed.
					int r = ft*2-30;
					if(ft>30){
						r = 90 - ft*2;
					}
					if(ft>=60){
						ft = 0;
					}
					ptManager.create(40, -100, -20, 0, 8,r,HL/10);
					ptManager.create(40, -103, -10, 0, 8,r,HL/10);
					ptManager.create(40, -97, -10, 0, 8,r,HL/10);
					
					ptManager.create(40, 100, -20, 0, 8,-r,HL/10);
					ptManager.create(40, 103, -10, 0, 8,-r,HL/10);
					ptManager.create(40, 97, -10, 0, 8,-r,HL/10);
					break;
				}
				// The gauge update comes after the checks above, so a frame that fills it only
				// enables the side shots on the next call; upgrade 0 drains it, any other level
				// fills it.
				if(upgrade==0){
					if(Player.ljt>0)
						Player.ljt--;
				}else{
					if(Player.ljt<10)
						Player.ljt++;
				}
				break;
			}
			
			// Weapon 4 ends here even when no type case matched.
			return;
		}
	}
}
