/*
 * Loads a level's wave table from a text file and spawns enemies through NPCManager wave by wave,
 * with one updata call per tick. reset must run before updata, because it builds data, sets NUM
 * and the boss delay, and sets the counters. Below level 8, waves play in file order, each waiting
 * for NPCManager.l to reach zero before the next one, and a single boss follows bosst ticks after
 * the last wave. From level 8 on, random waves and bosses repeat without end, with the boss type
 * cycling from 101 to 107.
 */
package com.gardavan.fbzjldtx.NPC;

import com.Welverex.ZombieCity.Stormfighters40052.Data;
import com.Welverex.ZombieCity.Stormfighters40052.GameBG;
import com.Welverex.ZombieCity.Stormfighters40052.MC;
import com.Welverex.ZombieCity.Stormfighters40052.MID;
import com.Welverex.ZombieCity.Stormfighters40052.NPCManager;
import com.Welverex.ZombieCity.Stormfighters40052.Tools;

public class ZL {
    
    //关卡
    int level;
    
    //各波僵尸刷新数据  
    int data[][];
    //数据下标
    int id;
    //计时器
    public int t;
    //第八关后Boss循环次数
    int num;
    
    //检测出生状态
    boolean needSpawn;
    //是否Boss
    boolean isBoss;
    //本关总僵尸数量
    public static int NUM;

    //Boss时间
    public int bosst;
    /**
     * From level 8 on, the index of the wave spawned next; it is picked again at random after each
     * clear.
     */
    int targetId;
    /**
     * Used only to reset its jx at the wave timings checked in updata.
     */
    MC mainController;

    public ZL(MC mainController) {
        this.mainController = mainController;
    }

    /**
     * 读取关卡文件。初始化各个参数
     * @param level 关卡
     */
    public void reset(int level) {
        this.level = level;
        // File layout: r[0] is the wave count and r[1] the boss delay, then each wave has a count
        // c followed by c*6+1 ints: a start delay and c six-int records passed to
        // NPCManager.create. For example, c = 2 takes 1 + 13 ints.
        int [] r = Tools.getIntsFormFile("ZL/zl" + level + ".txt", MID.mid);
        data = new int[r[0]][];
        NUM = 0;
        
        Tools.print("=== data ====", "    " + data.length);
        
        bosst = r[1];
        
        Tools.print("=== bosst ====", "    " + bosst);
        
        int i=2,n=0;
        while(i<r.length){
        	data[n] = new int[r[i]*6 + 1];
        	// NUM adds up c over all waves, so it counts the listed records but not the boss.
        	NUM += r[i];
        	i++;
        	
        	Tools.print("=== data["+n+"] ====", "    " + data[n].length);
        	
        	for(int j=0;j<data[n].length;j++){
        		data[n][j] = r[i];
        		
        		Tools.print("=== data["+n+"]["+j+"] ====", "    " + data[n][j]);
        		
        		i++;
        	}
        	n++;
        }

        isBoss = false;
        needSpawn = true;
        t = 0;
        id = 0;
        if(level>=8){
           // From level 8, id counts down the waves left before the next boss; a start of 3 gives
           // three random waves, a boss at id 0, then a new count.
           targetId=Math.abs(MC.ran.nextInt()%data.length);
           id=Tools.getIntRandom(1, 5);
           num=0;
        }
    }

    /**
     * 1.依照等待时间和数据下表逐组生产怪物。<br>
     * 2.当最后一组清完后等待bosst生产BOSS。<br>
     * 3.第八关后随机选组刷怪，若干组后刷BOSS，循环进行。<br>
     */
    public void updata(NPCManager nm) {
        // Nothing spawns while GameBG.t is above zero.
        if (GameBG.t <= 0) {
            if (level < 8) {
                if (needSpawn) {
                    t++;
                    if (id < data.length) {
                        // data[id][0] is the delay in ticks, counted from the previous clear,
                        // before wave id is spawned.
                        if (t >= data[id][0]) {
                            for (int i = 0; i < (data[id].length - 1) / 6; i++) {
                                nm.create(data[id][i * 6 + 1], data[id][i * 6 + 2], data[id][i * 6 + 3], data[id][i * 6 + 4], data[id][i * 6 + 5], data[id][i * 6 + 6]);
                            }
                            needSpawn = false;
                            t = 0;
                        }

                    } else {
                        // After the last wave, the boss for this level (101 to 107) spawns once
                        // bosst ticks pass; needSpawn then stays false and id stays at
                        // data.length, so later calls only advance t.
                        if (t >= bosst) {
                            switch (level) {
                                case 1:
                                    nm.create(101, 0, 0, 0, 0, 1);
                                    break;
                                case 2:
                                    nm.create(102, 0, 0, 0, 0, 1);
                                    break;
                                case 3:
                                    nm.create(103, 0, 0, 0, 0, 1);
                                    break;
                                case 4:
                                    nm.create(104, 0, 0, 0, 0, 1);
                                    break;
                                case 5:
                                    nm.create(105, 0, 0, 0, 0, 1);
                                    break;
                                case 6:
                                    nm.create(106, 0, 0, 0, 0, 1);
                                    break;
                                case 7:
                                    nm.create(107, 0, 0, 0, 0, 1);
                                    break;
                            }
                            needSpawn = false;
                            t = 0;
                        }
                    }
                } else {
                    t++;
                        // Data.jx 3 calls mainController.jx.reset when t reaches 40 with id 2, and
                        // Data.jx 4 does the same with id 3.
                        if(Data.jx==3){
                            if (id == 2&&t==40) {
                                mainController.jx.reset(4,20);
                            }
                        }else if(Data.jx==4){
                            if (id == 3&&t==40) {
                                mainController.jx.reset(3,20);
                            }
                        }
                        
                    if (id < data.length) {
                        // A wave counts as cleared once NPCManager.l is zero or below; sound 11
                        // plays when the cleared wave was the last one, and the next call starts
                        // the boss delay.
                        if (NPCManager.l <= 0) {
                            t = 0;
                            id++;
                            if (id == data.length) {
                                MC.gameSound(11);
                            }
                            needSpawn = true;
                        }
                    }
                }
            } else {//第八关后刷僵尸结束后不会进入下一波而是继续刷僵尸
                if (needSpawn) {
                    t++;
                    if (id > 0) {
                        // t is not reset here; it restarts from 0 when the spawned wave is
                        // cleared.
                        if (t >= data[targetId][0]) {
                            for (int i = 0; i < (data[targetId].length - 1) / 6; i++) {
                                nm.create(data[targetId][i * 6 + 1], data[targetId][i * 6 + 2], data[targetId][i * 6 + 3], data[targetId][i * 6 + 4], data[targetId][i * 6 + 5], data[targetId][i * 6 + 6]);
                            }
                            needSpawn = false;
                        }

                    } else {
                       if(t>=bosst){
                         // num picks the boss from a cycle of 7 and raises the last argument every
                         // 7 bosses; num 9 gives type 103 with 2.
                         nm.create(101+num%7, 0, 0, 0, 0, 1+num/7);
                            needSpawn = false;
                       }
                    }
                } else {
                   
                   if (NPCManager.l <= 0) {
                     t = 0;
                     id --;
                     // A new random wave is picked on every clear, so the same wave can repeat; id
                     // below 0 means a boss was just cleared, so the countdown restarts and num
                     // advances.
                     targetId=Math.abs(MC.ran.nextInt()%data.length);
                     if(id<0){
                       id=Tools.getIntRandom(1, 5);
                       num++;
                     }
                     needSpawn = true;
                    }
                }
            }
        }
   }
}
