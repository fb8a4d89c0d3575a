import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable {
	public static int CanvasW, CanvasH;
	public boolean RightMenu = false;
	public boolean opendialog;
	/************图片资源*********************************/
	public Image logo2, walk, MainMenu, menusetting, map_im, LR, ball, fireball_im, ball_aggress, fireball1_im,
			enemy01_walk, fire_im, enemy01_bruise, skill_1,
			skilleffect, skill_2, effect1, skill_3, shadow, stateprop, enemy01_fire,
			enemy01_skill, playerbruise,rollingball, skillballnum, basket, chooseplayer, choose_im,
			sp, enemy03_walk, enemy03_fire, enemy03_skill, enemy03_bruise, set1_im, set2_im,
			prop, enemy02_walk, enemy02_skill, enemy02_bruise, enemy02_fire, enemy_bruise, enemy_walk, enemy_fire;
	public Image fireball_E, walk_E, menu1, menu2, menu3, menu4, menu5, choose1, dialog;
	public Frame Ball, Ball1, effect, enemyeffect;
	private mainSprite player;
	private Map map;
	/************屏幕绘图变量***************************/
	public boolean isloadimage;// 是否载入过图片了
	public int Gamesign, choose, skillsign;// 当前游戏状态场景
	public MusicPlayer music;// 播放声音
	private ClipImage leftF, rightF, chooseP;
	private int[][] skilleffect_array; // 技能效果数组
	public int[][] choose_array;
	Enemy enemy01, enemy02, enemy03;
	public Frame showprop;
	/************屏幕绘图变量***************************/
	/************向量*********************************/
	public Vector enemyVt, propVt;
	/************游戏资源*************************************/
	/************图片***************************/
	public ClipImage life_im, life_value, skill_value, enemy_im, time_im,
			ball_im, skill_data,showway,
			num_im1[], num_im2[], time_num[], skillnum[];
	/************数据资源************************/
	public byte level;// 战场等级
	byte GameState = 0, e;// 游戏状态
	public int gametime, success, enterballdata, enemydiedata, dieenemydata;
	
	public Font sf;
	public Help_About help_about;
	boolean bo;

	/**
	 * 绘制技能效果，以及处于受技能攻击状态的敌人身上的效果
	 * 
	 * @param g
	 */
	public void draweffect(Graphics g) {
		if (effect == null) {
			effect = new Frame(skilleffect, skilleffect_array);
		}
		effect.paint(g);
		for (int i = 0; i < enemyVt.size(); i++) {
			Enemy enemy01 = (Enemy) enemyVt.elementAt(i);
			if (enemy01.EnemyState == 8) {
				if (enemyeffect == null) {
					enemyeffect = new Frame(skilleffect, skilleffect_array);
				}
				// 根据敌人朝向和技能选择效果帧
				if (enemy01.enemyWay) {
					// Skills 15-16 and 17-19 pick different frames by facing; other skillsign
					// values draw nothing.
					switch (skillsign) {
					case 15:
					case 16:
						enemyeffect.setPosition(enemy01.imX + 17, enemy01.imY - 2);
						enemyeffect.frame = 5;
						enemyeffect.paint(g);
						break;
					case 17:
					case 18:
					case 19:
						enemyeffect.setPosition(enemy01.imX + 7, enemy01.imY - 8);
						enemyeffect.frame = 4;
						enemyeffect.paint(g);
						break;
					default:
						break;
					}
				} else {
					System.out.println("****&&&&&&^^^^^^^^^^^6");
					switch (skillsign) {
					case 15:
					case 16:
						enemyeffect.setPosition(enemy01.imX + 10, enemy01.imY - 2);
						enemyeffect.frame = 6;
						enemyeffect.paint(g);
						break;
					case 17:
					case 18:
					case 19:
						enemyeffect.setPosition(enemy01.imX + 15, enemy01.imY - 5);
						enemyeffect.frame = 7;
						enemyeffect.paint(g);
						break;
					default:
						break;
					}
				}
			} else {
				// Dropping the shared frame means the next enemy hit by a skill starts from a
				// fresh Frame.
				enemyeffect = null;
			}
		}
	}

	/**
	 * 绘制左右软键
	 * 
	 * @param g
	 * @param s1
	 * @param s2
	 */
	public void drawrightmenu(Graphics g, String s1, String s2) {
		g.setColor(0xffff0000);
		g.setClip(0, 0, CanvasW, CanvasH);
		help_about.drawBeautyString(g, s1, setStrX(s1, RightMenu), 192,
				0xffff0000, 0xffffff);
		// The second label gets the opposite RightMenu flag from the first.
		help_about.drawBeautyString(g, s2, setStrX(s2, !RightMenu), 192,
				0xffff0000, 0xffffff);
	}

	/**
	 * 绘制玩家成功画面
	 * 
	 * @param g
	 */
	public void drawplayersuccess(Graphics g) {
		g.setColor(0xff000000);
		g.fillRect(0, 0, CanvasW, CanvasH);
		// Each line is centred on widths measured with sf.
		int x = CanvasW / 2 - sf.stringWidth("任务") / 2;
		drawBeautyString(g, "任务", x, 25, 0xffff0000, 0xffffff);
		x = CanvasW / 2 - sf.stringWidth("进球得分: " + success) / 2;
		drawBeautyString(g, "进球得分: " + success, x, 45, 0xffff0000, 0xffffff);
		x = CanvasW / 2 - sf.stringWidth("击败对手: " + dieenemydata) / 2;
		drawBeautyString(g, "击败对手: " + dieenemydata, x, 65, 0xffff0000, 0xffffff);
		x = CanvasW / 2 - sf.stringWidth("玩家得分") / 2;
		drawBeautyString(g, "玩家得分", x, 85, 0xffff0000, 0xffffff);
		x = CanvasW / 2 - sf.stringWidth("进球得分: " + enterballdata) / 2;
		drawBeautyString(g, "进球得分: " + enterballdata, x, 105, 0xffff0000,
				0xffffff);
		x = CanvasW / 2 - sf.stringWidth("击败对手: " + enemydiedata) / 2;
		drawBeautyString(g, "击败对手: " + enemydiedata, x, 125, 0xffff0000,
				0xffffff);
	}

	public void drawGametask(Graphics g) {
        g.setClip(0, 0, CanvasW, CanvasH); 
        g.setColor(0xff000000);
         //绘制竖条纹遮罩
         for(int i=0;i<30;i++){
        	 g.fillRect(0+i*6, 0, 3, 208);
         }
        g.fillRect(CanvasW/2-37, CanvasH/2-37, 75, 75);
        help_about.drawBeautyString(g, "任务",80 ,75 ,
        		0xffff0000, 0xffffff);
		 help_about.drawBeautyString(g, "进球得分: "+success,55 ,95 ,
	        		0xffff0000, 0xffffff);
		 help_about.drawBeautyString(g, "击败对手: "+dieenemydata,55 ,115 ,
	        		0xffff0000, 0xffffff);
        drawrightmenu(g, "菜单", "返回");
		}
	

	/**
	 * 绘制玩家死亡画面
	 * 
	 * @param g
	 */
	public void drawplayerdie(Graphics g) {
		g.setClip(0, 0, CanvasW, CanvasH);
		g.setColor(0xff000000);
		// The two 104-pixel bars slide in from top and bottom, meeting when Gamesign reaches 52
		// (-104 + 52*2 = 0).
		g.fillRect(0, -104 + Gamesign * 2, 176, 104);
		g.fillRect(0, CanvasH - Gamesign * 2, 176, 104);
	}

	/**
	 * 绘制暂停画面
	 * 
	 * @param g
	 */
	public void drawGamepause(Graphics g) {
		g.setClip(0, 0, CanvasW, CanvasH);
        g.setColor(0xff000000);
         for(int i=0;i<30;i++){
        	 g.fillRect(0+i*6, 0, 3, 208);
         }
        
         g.fillRect(CanvasW/2-37, CanvasH/2-37, 75, 90);
		 help_about.drawBeautyString(g, "继续游戏", 70, 75, 0xffff0000, 0xffffffff);
		 help_about.drawBeautyString(g, "游戏帮助", 70, 95, 0xffff0000, 0xffffffff);
		 help_about.drawBeautyString(g, "返回菜单", 70, 115, 0xffff0000, 0xffffffff);
		 help_about.drawBeautyString(g, "格斗商城", 70, 135, 0xffff0000, 0xffffffff);
		 help_about.drawBeautyString(g, "确定", 2, 190, 0xffff0000, 0xffffffff);
		 g.setColor(0xffff0000);
		 // Marker y is 78 + choose*20, matching the four rows drawn at 75, 95, 115 and 135, so
		 // choose runs 0 to 3.
		 g.fillArc(58, 78+choose*20, 8, 8, 0, 360);
	}

	public void Gameover() {
		// Timeout is checked second, so when life and time run out in the same call, state 15 wins
		// over 56.
		if (player.life_value <= 0){
		   GameState = 56;}
		if (gametime <= 0) {
			player.setimage(playerbruise, playerbruise.getWidth() / 2,
					playerbruise.getHeight() / 4, true);
			player.frame = 2;
			propVt.removeAllElements();
			// Restarts the Gamesign counter for the next screen.
			Gamesign = 0;
			GameState = 15;
		}
	}

	public void newlyimage() {
		try {
			// MainMenu marks that these images are loaded; LR and choose_array must already be
			// set.
			if (MainMenu == null) {
				MainMenu = Image.createImage("/MainMenu.png");
				chooseplayer = Image.createImage("/chooseplayer.png");
				choose_im = Image.createImage("/choose.png");
				ball = Image.createImage("/ball.png");
				Ball = new Frame(ball, 10, 9,false);
				Ball1 = new Frame(ball, 10, 9,false);
				leftF = new ClipImage(LR, 69, 41, 0, true);
				rightF = new ClipImage(LR, 69, 41, 1, true);
				leftF.setPosition(100, 100);
				rightF.setPosition(10, 100);
				chooseP = new ClipImage(choose_im, choose_array, 0);
				chooseP.setPosition(72, 128);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void gcimage() {
		isloadimage = false;
		map_im = null;
		fireball1_im = null;
		enemy01_walk = null;
		enemy01_bruise = null;
		skilleffect = null;
		effect1 = null;
		shadow = null;
		stateprop = null;
		enemy01_fire = null;
		enemy01_skill = null;
		rollingball = null;
		skillballnum = null;
		basket = null;
		enemy_walk = null;
		enemy_fire = null;
		enemy_bruise = null;
		fireball_E = null;
		walk_E = null;
		set1_im = null;
		set2_im = null;
		prop = null;
		if (level == 1) {
			map_im = null;
			enemy03_fire = null;
			enemy03_skill = null;
			enemy03_walk = null;
			enemy03_bruise = null;
		}
		if (level == 2) {
			map_im = null;
			enemy02_fire = null;
			enemy02_skill = null;
			enemy02_walk = null;
			enemy02_bruise = null;

		}
		// Player images are dropped only when walk shows they were loaded.
		if (walk != null) {
			walk = null;
			ball_aggress = null;
			fire_im = null;
			skill_1 = null;
			skill_2 = null;
			skill_3 = null;
			playerbruise = null;
			fireball_im = null;

		}
	}

	public void gameing_gcimagc() {
		// stateprop marks that in-game images are still held.
		if (stateprop != null) {
			enemy01_walk = null;
			enemy01_bruise = null;

			stateprop = null;
			enemy01_fire = null;
			enemy01_skill = null;
			skillballnum = null;

			// 释放enemy03的图片
			if (level == 1) {
				enemy03_fire = null;
				enemy03_skill = null;
				enemy03_walk = null;
				enemy03_bruise = null;

			}

		}
	}

	/**
	 * 释放不必要的图片数据
	 */
	public void gamegc() {
		switch (GameState) {
		case 26:
			logo2 = null;
			sp = null;
			break;
		case 11:
			Ball = null;
			Ball1 = null;
			MainMenu = null;
			ball = null;
			menu1 = null;
			menu2 = null;
			menu3 = null;
			menu4 = null;
			menu5 = null;
			menusetting = null;
			System.gc();
			break;
		case 12:
			chooseP = null;
			choose1 = null;
			chooseplayer = null;
			choose_im = null;
			System.gc();
			break;
		case 16:
			gcinit();
			gcimage();
			opengame_image();
			System.gc();
			break;
		case 17:
			gcinit();
			isloadimage = false;
			gcimage();
			System.gc();
			break;
		case 18:
			gcinit();
			gcimage();
			break;
		case 1:
				// The dialog image is kept while a dialog is open.
				if (!opendialog)
					dialog = null;
				break;
		default:
			break;
		}
		Runtime rt = Runtime.getRuntime();
		// After the per-state release, a further collection runs when free memory is below an
		// eighth of the total, e.g. under 100 KB of 800 KB.
		if (rt.freeMemory() < (rt.totalMemory() / 8))
			System.gc();
	}

	/**
	 * 内存垃圾收集器
	 */
	public void gcinit() {
		player = null;
		map = null;
		effect = null;
		enemyeffect = null;
		life_value = null;
		skill_value = null;
		life_im = null;
		enemy_im = null;
		time_im = null;
		ball_im = null;
		showprop = null;
		skill_data = null;
		showway = null;
		// Playback is stopped before the reference is dropped.
		if (music != null)
			music.stop();
		music = null;
		enemyVt = null;
		propVt = null;
		enemy01 = null;
		enemy02 = null;
		enemy03 = null;
		// time_num[0] marks that the number images exist; num_im2 is cleared with num_im1's
		// length, so it must be at least as long.
		if (time_num[0] != null) {
			for (int i = 0; i < time_num.length; i++)
				time_num[i] = null;
			for (int i = 0; i < num_im1.length; i++) {
				num_im1[i] = null;
				num_im2[i] = null;
			}
			for (int i = 0; i < skillnum.length; i++)
				skillnum[i] = null;
		}
	} 

	/**
	 * 选择排序(有序添加绘图)
	 * 
	 * @param data
	 * @return
	 */
	public int[] sort(int data[]) {
		int temp = 0, pos = 0;
		for (int i = 0; i < data.length; i++) {
			temp = data[i];
			pos = i;
			for (int j = 0 + i; j < data.length; j++) {
				if (data[j] < temp) {
					temp = data[j];
					pos = j;
				}
			}
			data[pos] = data[i];
			data[i] = temp;
		}
		return data;
	}

	/**
	 * 这个方法用来管理所有人物的输出先后顺序，浅显易懂的一个方法，就是获得所有人物的Y坐标，进行排序。排序后建立一个临时数组
	 * ，依次寻找所有人物的Y坐标中最小的值，在临时数组中顺序编号，最后将人物的编号在临时数组中找出来，进行输出。
	 * 
	 * @param g
	 *            g代表传来的绘图对象
	 */

	public void manage(Graphics g) {
		Frame f = null;
		int data[] = new int[5];
		Frame front[] = new Frame[5];
		int a[] = new int[5];
		int index = 0, count = 0;
		int deep[] = new int[5];

		data[3] = player.imH + player.imY;
		front[3] = player;
		// The ball sorts as if its bottom edge were 6 pixels lower, so a ball at bottom 100 counts
		// as 106 and is drawn after a character whose bottom is 104.
		deep[4] = 6;
		data[4] = Ball.imH + Ball.imY + deep[4];
		front[4] = Ball;
		// Slots 0-2 hold the enemies, 3 the player and 4 the ball, so all five slots must be
		// filled: enemyVt is expected to hold exactly three Frames.
		for (int i = 0; i < enemyVt.size(); i++) {
			f = (Frame) enemyVt.elementAt(i);
			data[i] = f.imH + f.imY;
			front[i] = f;
		}
		data = sort(data);
		for (int i = 0; i < front.length; i++) {
			boolean bo = false;
			// A match is skipped if this slot was already placed, so frames with equal bottom
			// edges each get drawn once, lower slot first.
			if (front[i].imH + front[i].imY + deep[i] == data[index]) {
				if (index > 0) {
					for (int j = 0; j < index; j++) {
						if (a[j] == i) {
							bo = true;
							break;
						}
					}
				}
				if (!bo) {
					a[index] = i;
					index++;
					// Restarts the scan at slot 0 after each placement, since the loop increment
					// brings i back to 0.
					i = -1;
				}
			}
			if (index >= data.length)
				break;
		}
		// Paints in ascending order of bottom edge, so frames lower on screen are drawn over those
		// above them.
		for (int i = 0; i < front.length; i++)
			front[a[i]].paint(g);
	}
}
