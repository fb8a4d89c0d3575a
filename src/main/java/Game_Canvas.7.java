import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main game canvas. It holds the player, map, enemies and the flying ball, whose motion is stepped
 * by the ballsign counter.
 */
public class Game_Canvas extends Canvas implements Runnable {


	//水平像素宽
	public static int CanvasW;
	//垂直像素高
	public static int CanvasH;

	//游戏状态标识
	byte GameState;         //  游戏状态标记
	public boolean isloadimage=false;   //     加载游戏图数完成标记

	// 场景
	public int GamePlan = 0;
	// 操作
	public int key = 0;
	//游戏标示
	public int Gamesign = 0;
	// 背景图
	public Image map_im;

	// 方向标识
	public byte PlayerState = 0;

	//选择
	public int choose = 0;

	//怪物角色对象
	public Vector enemyVt;

	//主角图片
	private mainSprite player;

	// 地图对象
	private Map map;

	// 音乐播放对象
	public MusicPlayer music = null;
	//音乐开关
	public boolean sound;

	//怪物攻击motion氣球時，進入氣球
	public int enterballdata = 0;
	//怪物所攻击到的氣球
	public int enemycanball = 0;
	//------------------------------------技能管理四區------------------------------------------------
	int fireball = 0;
	//飛彈動作標誌
	public int ballsign = 0;
	/**
	 * Ball speeds used in steps 5 to 9. With the player on the left, step 5 moves by negated Y; on
	 * the right it moves by Y as is.
	 */
	public int ball_speedX = 0, ball_speedY = 0;
	//飛彈對象
	public Frame Ball;
	//顯示飛彈
	public boolean showballway = false, haveball = false, fireballway = false;
	boolean player_place;
	private byte[] ballframe;
	//飛彈狀態
	public byte BallState = 0;
	boolean lock_key = false;
	byte ismapmove=0;
	byte e;
	//画字体
	public Font sf;
	//------------------------------------------------------------------------------------------------------

	public void drawnotball() {
		// One of four branches runs, chosen by shot direction (fireballway) and player side
		// (player_place). ballsign picks the step within it.
		Ball.setimageArray(ballframe);
		if (fireballway) {//如果技能是向后发出
			if (player_place) {//判斷人物是否在右边，如果是则向反方向移动
				switch (ballsign) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5:
					Ball.Move(0, ball_speedY); // 人物跳起，氣球也隨同跳起
					break;
				case 6://人物跳起後落下
				case 7:
				case 8:
				case 9://人物去碰氣球
					Ball.nextframe();
					Ball.Move(ball_speedX, ball_speedY);

					break;
				case 10:// 打到氣球掉落地上樣
					// The landing spot is given relative to the map origin, so it follows
					// scrolling. Backward shots land 400 pixels further along than forward ones.
					Ball.setPosition(23 + 400 + map.mapX, 96 + map.mapY - 2);
					Ball.nextframe();
					break;
				case 12:
					Ball.Move(-3, 0);// 打到氣球掉落地上樣
					Ball.nextframe();
					break;
				case 13:
				case 14:
				case 15:
				case 16:
					Ball.Move(0, 11);// 打到氣球掉落地上樣
					Ball.nextframe();
					break;
				case 17:
					// Step 17 ends the shot by resetting BallState and fireball so a new shot can
					// start.
					lock_key = false;//鍵盤解鎖
					BallState = 0;//飛彈狀態歸零
					fireball = 0;//發射飛彈的動作狀態歸零
					break;
				}
			} else {//人物在左边，技能向右发出
				switch (ballsign) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5:
					Ball.Move(ball_speedX, -ball_speedY); // 人物跳起，氣球也隨同跳起
					break;
				case 6:
				case 7:
				case 8:
					Ball.setimageArray(ballframe);
					Ball.nextframe();
					player.Move(0, 2);
					Ball.Move(ball_speedX, ball_speedY);
					break;
				case 10:// 打到氣球掉落地上樣
					Ball.setPosition(23 + 400 + map.mapX, 96 + map.mapY - 2);
					Ball.nextframe();
					break;
				case 12:
					Ball.Move(-3, 0);// 打到氣球掉落地上樣
					Ball.nextframe();
					break;
				case 13:
				case 14:
				case 15:
				case 16:
					Ball.Move(0, 11);// 打到氣球掉落地上樣
					Ball.nextframe();
					break;
				case 17:
					lock_key = false;
					BallState = 0;
					fireball = 0;
					break;
				}
			}
		}
		else// 如果技術向前發出
		{
			if (player_place)
			//判斷人物是否在右边，如果是则向反方向移动
			{
				switch (ballsign) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5:
					Ball.Move(0, ball_speedY); // 人物跳起，氣球也隨同跳起
					break;
				case 6://人物跳起後落下
				case 7:
				case 8:
				case 9://人物去碰氣球
					Ball.nextframe();
					Ball.Move(ball_speedX, ball_speedY);

					break;
				case 10:// 打到氣球掉落地上樣
					Ball.setPosition(23 + 3 + map.mapX, 96 + map.mapY - 2);
					Ball.nextframe();
					break;
				case 12:
					Ball.Move(-3, 0);// 打到氣球掉落地上樣
					Ball.nextframe();
					break;
				case 13:
				case 14:
				case 15:
				case 16:
					Ball.Move(0, 11);// 打到氣球掉落地上樣
					Ball.nextframe();
					break;
				case 17:
					lock_key = false;
					BallState = 0;
					fireball = 0;
					break;
				}
			} else
			{
				switch (ballsign) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5:
					Ball.Move(ball_speedX, -ball_speedY); // 人物跳起，氣球也隨同跳起
					break;
				case 6:
				case 7:
				case 8:
					Ball.setimageArray(ballframe);
					Ball.nextframe();
					Ball.Move(ball_speedX, ball_speedY);
					break;

				case 10:// 打到氣球掉落地上樣
					Ball.setPosition(23 + 3 + map.mapX, 96 + map.mapY - 2);
					Ball.nextframe();
					break;
				case 12:
					Ball.Move(-3, 0);// 打到氣球掉落地上樣
					Ball.nextframe();
					break;
				case 13:
				case 14:
				case 15:
				case 16:
					Ball.Move(0, 11);// 打到氣球掉落地上樣
					Ball.nextframe();
					break;
				case 17:
					BallState = 0;
					fireball = 0;
					break;
				}
			}
		}
	}

	//-------------------------------------------------------------------------
	private void drawBeautyString(Graphics g, String str, int x, int y, int color1, int color2)
	{
		// -1 means centre horizontally. For example, CanvasW 176 and a text width 60 give x = 58.
		if (x == -1)
			x = (CanvasW - sf.stringWidth(str)) / 2;

		// Reset the clip first, so a clip left over from earlier drawing cannot cut the text.
		g.setClip(0, 0, CanvasW, CanvasH);
		g.setColor(color1);

		// The four one-pixel offsets in color1 form an outline. The centre pass in color2 must
		// come last so it sits on top.
		g.drawString(str, x - 1, y, 20);
		g.drawString(str, x + 1, y, 20);
		g.drawString(str, x, y - 1, 20);
		g.drawString(str, x, y + 1, 20);
		g.setColor(color2);
		g.drawString(str, x, y, 20);
	}


	public void drawenterball() {
		Ball.setimageArray(ballframe);
		if (fireballway)
		//判斷技術是否向後發出
		{
			if (player_place)
			//判斷人物是否在右边，如果是则向反方向移动
			{
				switch (ballsign) {
				case 0://初始狀態
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5://做跳躍動作
					Ball.Move(0, ball_speedY);
					break;
				case 6://人物跳起後落下
				case 7:
				case 8:
				case 9://人物去碰氣球
					Ball.nextframe();
					Ball.Move(ball_speedX, ball_speedY);
					break;
				case 10:// 打到氣球掉落地上樣
					Ball.setPosition(25 + 400 + map.mapX, 96 + map.mapY - 2);
					break;
				case 13:
					fireball = 0;
					lock_key = false;
					BallState = 0;
					enterballdata += 1;
					// Puts the ball back at the map centre. For example, a 480x200 map image with
					// mapX -100 and mapY 0 gives (130, 130).
					Ball.setPosition(map.getImage().getWidth() / 2 + map.mapX - 10,
							map.getImage().getHeight() / 2 + map.mapY + (50 - 20));
					showballway = true;

					// A backward shot that enters counts up enterballdata, adds 50 skill, stops
					// enemies following the ball and sets enemycanball to 20.
					player.addskill_value(50);
					Enemy.canfollowball = false;
					enemycanball = 20;
					break;

				}
			} else
			//人物在左邊，向右發出飛彈
			{
				switch (ballsign) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5:
					Ball.Move(ball_speedX, -ball_speedY); // 人物跳起，氣球也隨同跳起
					break;
				case 6:
				case 7:
				case 8:
					Ball.setimageArray(ballframe); // 人物跳起，氣球也隨同跳起
					Ball.nextframe();
					Ball.Move(ball_speedX, ball_speedY); // 人物跳起，氣球也隨同跳起
					break;

				case 9:
					Ball.setPosition(25 + 400 + map.mapX, 96 + map.mapY - 2); // 人物跳起，氣球也隨同跳起
					break;
				case 13:
					BallState = 0;
					fireball = 0;
					lock_key = false;
					enterballdata += 1;
					Ball.setPosition(map.getImage().getWidth() / 2 + map.mapX - 10,
							map.getImage().getHeight() / 2 + map.mapY + (50 - 20));
					//給一個準備蓄力的值
					player.addskill_value(50);
					Enemy.canfollowball = false;
					enemycanball = 20;
					break;
				}
			}
		} else
		{
			if (player_place)
			{
				switch (ballsign) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5:
					Ball.Move(0, ball_speedY); // 人物跳起，氣球也隨同跳起
					break;
				case 6://人物跳起後落下
				case 7:
				case 8:
				case 9://人物去碰氣球

					Ball.nextframe();
					Ball.Move(ball_speedX, ball_speedY); // 人物跳起，氣球也隨同跳起
					break;
				case 10:// 打到氣球掉落地上樣
					Ball.setPosition(24 + map.mapX, 96 + map.mapY - 2);
					break;
				case 13:
					BallState = 0;
					fireball = 0;
					// A forward shot counts enterballdata down, but never below zero.
					if (enterballdata > 0) {
						enterballdata -= 1;
					}
					Ball.setPosition(map.getImage().getWidth() / 2 + map.mapX - 10,
							map.getImage().getHeight() / 2 + map.mapY + (50 - 20));

					showballway = true;

					break;

				}
			} else
			{
				switch (ballsign) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5:
					Ball.Move(ball_speedX, -ball_speedY); // 人物跳起，氣球也隨同跳起
					break;
				case 6:
				case 7:
				case 8:
					Ball.setimageArray(ballframe); // 人物跳起，氣球也隨同跳起
					Ball.nextframe();
					Ball.Move(ball_speedX, ball_speedY); // 人物跳起，氣球也隨同跳起
					break;
				case 9:
					Ball.setPosition(24 + map.mapX, 96 + map.mapY - 2);
					break;
				case 13:
					BallState = 0;
					fireball = 0;
					if (enterballdata > 0) {
						enterballdata -= 1;
					}
					Ball.setPosition(map.getImage().getWidth() / 2 + map.mapX - 10,
							map.getImage().getHeight() / 2 + map.mapY + (50 - 20));
					break;
				}
			}
		}
	}

	/**
	 * The player and fireball parameters hide the fields of the same names. Mode 1 is stepped by
	 * ballsign, and mode 2 is stepped by Gamesign.
	 */
	public void fireball_AI(mainSprite player, int fireball) {
		if (fireball == 1)
		{
			switch (ballsign) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				player.Move(0, -2);
				break;
			case 6:
			case 7:
			case 8:
			case 9:
				player.Move(0, 2);
				break;

			case 10:
				player.Move(0, 2);
				break;
			case 11:
				lock_key = false;
				playerresume();
				break;
			}
		}
		if (fireball == 2) {
			// Mode 2 holds the ball on frame 3 for every step.
			Ball.frame = 3;
			switch (Gamesign) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				player.Move(ball_speedX, ball_speedY);
				Ball.Move(ball_speedX, ball_speedY);// 人物跳起，氣球也隨同跳起
				break;
			case 6:
				player.setPosition(143 - player.imW, 99);
				Ball.setPosition(400 + 25 + map.mapX, 96 + map.mapY - 2); // 人物跳起，氣球也隨同跳起
				break;
			case 9:
				lock_key = false;
				BallState = 0;
				fireball = 0;
				Ball.setPosition(map.getImage().getWidth() / 2 + map.mapX - 10,
						map.getImage().getHeight() / 2 + map.mapY + (50 - 20));
				enterballdata = enterballdata + 1;
				player.skill_value += 50;
				playerresume();
				Enemy.canfollowball = false;
				enemycanball = 20;
				break;
			}
		}
	}

	//人物动作
	public void playernextframe() {
		// Animates only while a key is held and PlayerState is 1, 2 or 9.
		if (player != null && key != 0)
			switch (PlayerState) {
			case 1:
			case 2:
			case 9:
				player.nextframe();
				break;
			}
	}

	public void mapMove(int x) {
		int w = 0, h = 0;
		// 1 means moving left. The map scrolls while the player is in the left half and the map is
		// not at its left edge (mapX < 0). Otherwise the player walks until offX.
		if (ismapmove == 1) {
			//向左移动地图
			if (player.imX < CanvasW / 2 && map.mapX < 0) {
					map.move(x, 0);
					if (!haveball)
						Ball.Move(x, 0);
					// Enemies shift with the map so they keep their place in the world. A loose
					// ball moves with the map, and a held ball moves with the player.
					for (int i = 0; i < enemyVt.size(); i++) {
						Enemy e = (Enemy) enemyVt.elementAt(i);
						e.Move(x, 0);
					}

			}
			//玩家向左移动
			else if (player.imX > map.offX) {
				player.Move(-x, 0);
				if (haveball)
					Ball.Move(-x, 0);

			}
		}

		if (ismapmove == 2) {
			//地图向右移动
			w = map.getImage().getWidth() - map.width - map.offX;
			// Scrolling right stops at mapX = CanvasW - map width. For example, 176 - 480 gives
			// -304.
			if (player.imX > CanvasW / 2 && map.mapX > CanvasW - map_im.getWidth()) {
				map.move(-x, 0);
				for (int i = 0; i < enemyVt.size(); i++) {
					Enemy e = (Enemy) enemyVt.elementAt(i);
					e.Move(-x, 0);
				}
				if (!haveball)
					Ball.Move(-x, 0);
				// Returning here skips moving a held ball, because it scrolls with the map
				// instead.
				return;
			} else if (player.imX < CanvasW - player.imW - w) {
				player.Move(x, 0);
			}
			if (haveball)
				Ball.Move(x, 0);

		}
	}

	//游戏显示事件
	public void showNotify() {
		// Music resumes only if it exists and sound is on.
		if (music != null && sound)
			music.play(-1);
	}

	//游戏隐藏事件
	public void hideNotify()

	{
		// Once images are loaded, the game goes to state 13. Otherwise it goes to state 16 and
		// resets GamePlan and choose.
		if (isloadimage) {
			GameState = 13;
		} else {
			GameState = 16;
			GamePlan = 0;
			choose = 0;
		}
		if (music != null && sound)
			music.stop();
	}


}
