import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * 游戏画布属性及方法
 */
public class Game_Canvas extends Canvas implements Runnable {

	public static int CanvasW;
	public static int CanvasH;
	byte GameState;
	public boolean fireballway;
	public int key, Gamesign, skillsign;
	public boolean canskillball;
	/**
	 * 所有图片
	 */
	public Image map_im, ball, fireball_im, ball_aggress, fireball1_im,
			fire_im, skill_1, skilleffect, skill_2, effect1, skill_3,
			rollingball;

	public Frame Ball, effect;
	private mainSprite player;
	private Map map;
	public int ball_speedX, ball_speedY;
	public boolean playerinvincibility;
	private byte[] balljump;
	/**
	 * 扔出去的球
	 */
	private byte[] ballframe;
	private int[][] skilleffect_array;
	private int[][] fireball_array;
	private int[][] skill1_array;
	private int[][] skill2_array;
	private int[][] skill3_array;
	private int[][] fire_P2_array;
	private int[][] effect1_array;
	private byte[] leftball;
	private byte[] rightball;
	public byte PlayerState, BallState;
	Enemy enemy01;
	public int temp2;
	public boolean haveball;
	public int maxkeytemp;
	public Vector enemyVt;
	public boolean chooseSprite;
	public int ballsign;
	private boolean momojineng1;// 判断是否有武器技能
	private boolean xiaoxiangjineng1;// 判断是否有武器技能
	private boolean momojineng2;
	private boolean xiaoxiangjineng2;
	private boolean momojineng3;
	private boolean xiaoxiangjineng3;
	int beforekey;
	private boolean g_BNoJiNeng;// 判断是否有武器技能
	int fireball, keycancel;
	boolean ballway, finshskillfire, finshfire, lock_key, doskillball,
			ballmove, player_place, isshoweffect, effectway;
	byte ismapmove;
	int keytemp, speed_PX, temp;

	public void input() {
		int w = 0, h = 0;

		// Keys are only handled in game state 1.
		switch (GameState) {
		case 1:
			playernextframe();

			if (haveball) {

				// The held ball sits 10 px further left when facing right than when facing left.
				if (key == -4 || key == 54) {
					Ball.imX = player.imX + player.imW / 2 - 10;
				}
				if (key == -3 || key == 52) {
					Ball.imX = player.imX + player.imW / 2;
				}

			}

			if (player != null) {
				player.SpriteMapX = player.imX - map.mapX;
				player.SpriteMapY = player.imY - map.mapY;
			}
			switch (key) {
			case -3:
			case 52:// 左走
				if (!lock_key) {
					keytemp = -1;
					ismapmove = 1;
					switch (PlayerState) {
					case 0:
					case 1:
						player.setimageArray(player.Leftwalk1_array);
						break;
					case 2:
						player.setimageArray(player.Leftwalk2_array);
						break;
					}
					beforekey = -3;
				}
				break;
			case -4:
			case 54:// 右走
				if (!lock_key) {
					keytemp = -1;
					ismapmove = 2;
					switch (PlayerState) {
					case 0:
					case 1:
						player.setimageArray(player.Rightwalk1_array);
						break;
					case 2:
						player.setimageArray(player.Rightwalk2_array);
						break;
					}
					beforekey = -4;
				}
				break;
			case -1:
			case 50:// 上
				if (!lock_key) {
					keytemp = -1;
					// Upward moves stop once the player's feet, less 5 px, reach map.offY. A
					// carried ball moves with the player.
					if (player.imY + player.imH - 5 > map.offY) {
						player.Move(0, -2);
						if (haveball) {
							Ball.Move(0, -2);
						}

					}
				}
				break;

			case -2:
			case 56:// 下
				if (!lock_key) {
					// h is the image height below the walkable band. Downward moves keep the
					// player's bottom edge above CanvasH - h.
					h = map.getImage().getHeight() - map.height - map.offY;
					keytemp = -1;
					if (player.imY < CanvasH - player.imH - h) {
						player.Move(0, 2);
						if (haveball) {
							Ball.Move(0, 2);
						}
					}

				}
				break;
			case 48:// 小招
				keytemp = -1;

				// Uses the same y of 99 as the catch point, so player_place tells whether the ball
				// starts below that point.
				if (Ball.imY > 99) {
					player_place = true;
				} else {
					player_place = false;
				}
				// A throw needs the ball in hand, no locked key and the sprite past map x 360.
				// From 361 to 404 the ball is catchable; from 405 on it is not.
				if (!lock_key && haveball && (player.SpriteMapX > 360)) {

					lock_key = true;
					haveball = false;

					playerinvincibility = true;

					if (player.SpriteMapX > 360 && player.SpriteMapX < 405) {
						fireball = 1;

						if (getRandom(0, 10) > 6) {
							BallState = 5;

						} else {
							BallState = 4;
						}

					} else {
						fireball = 2;

					}
					if (keycancel != 48) {// 小招发动

						player.setimage(fireball_im, fireball_array);// 扔球动作
						PlayerState = 10;
						keycancel = 48;
						ballsign = 0;
						Gamesign = 0;
						fireballway = true;

						if (fireball == 1) {// 可接球
							player.frame = 3;
							Ball.setPosition(player.imX + player.imW - 10,
									player.imY - 5);
							// Splits the path to the catch point (143, 99) into four steps.
							// Integer division truncates, so imX 103 gives a speed of 10, and any
							// remainder is never travelled.
							ball_speedX = (143 - Ball.imX) / 4;
							ball_speedY = (99 - Ball.imY) / 4;
						}
						if (fireball == 2) {// 不可接球
							player.frame = 1;
							BallState = 0;
							Ball.setPosition(player.imX + player.imW - 5,
									player.imY - 8);
							ball_speedX = (143 - player.imX - player.imW) / 4;
							ball_speedY = (99 - player.imY) / 4;
						}

					}
				}

				break;

			case 49:// 技能1
				// Needs the skill of the current character: the momojineng flags when chooseSprite
				// is false, the xiaoxiangjineng flags when it is true.
				if (!(momojineng1 & !chooseSprite)
						&& !(xiaoxiangjineng1 & chooseSprite)) {
					g_BNoJiNeng = true;
					break;
				}
				// Each skill costs a third of the maximum, truncated; a maximum of 100 costs 33.
				// With too little and no locked key, state 59 is entered.
				if (player.skill_value < player.maxskill_value / 3 && !lock_key) {
					GameState = 59;
				}
				// Carrying the ball takes priority and starts the rolling ball skill in state 10
				// instead of the effect skill below.
				if (canskillball
						&& player.skill_value >= (player.maxskill_value / 3)
						&& haveball) {
					doskillball = true;
					PlayerState = 13;
					BallState = 7;
					getnum();
					GameState = 10;
					lock_key = true;
					Gamesign = 0;
					break;

				}

				if (player.skill_value >= (player.maxskill_value / 3)
						&& (!lock_key) && !haveball && (keycancel != 49)
						&& finshskillfire) {
					skilleffect = foundImage("skilleffect", skilleffect);
					if (effect == null) {
						effect = new Frame(skilleffect, skilleffect_array);
					}
					effect.setimage(skilleffect, skilleffect_array);
					isshoweffect = true;
					// 技能特效初始化
					PlayerState = 5;
					keycancel = 49;
					if (!lock_key) {
						skillsign = 0;// 技能特效开始时用
					}
					lock_key = true;

					speed_PX = 5;

					player.skill_value -= player.maxskill_value / 3;
					if (!chooseSprite) {
						skill_1 = foundImage("skill_1_P1", skill_1);
					} else {
						skill_1 = foundImage("skill_1_P2", skill_1);
					}

					if (skill_1 != null) {
						player.setimage(skill_1, skill1_array);
					}
					finshskillfire = false;

					// beforekey holds the last horizontal direction. If no left or right key has
					// been pressed yet, neither branch runs, and the direction and frames stay as
					// they were.
					if (beforekey == -3) {
						player.frame = 0;
						ismapmove = 1;

						player.setimageArray(player.leftskill1_frame);
						effectway = false;

					}
					if (beforekey == -4) {
						ismapmove = 2;
						player.setimageArray(player.rightskill1_frame);
						effectway = true;
					}

				}

				break;
			case 51:// 技能2

				if (!(momojineng2 & !chooseSprite)
						&& !(xiaoxiangjineng2 & chooseSprite)) {
					g_BNoJiNeng = true;
					break;
				}
				if (player.skill_value < player.maxskill_value / 3 && !lock_key) {
					GameState = 59;
				}
				if (canskillball
						&& player.skill_value >= (player.maxskill_value / 3)
						&& haveball) {
					doskillball = true;
					PlayerState = 13;
					BallState = 7;
					getnum();
					GameState = 10;
					lock_key = true;
					Gamesign = 0;
					break;
				}

				if (player.skill_value >= (player.maxskill_value / 3)
						&& (!lock_key) && !haveball && (keycancel != 51)
						&& finshskillfire) {
					skilleffect = foundImage("skilleffect", skilleffect);
					if (effect == null) {
						effect = new Frame(skilleffect, skilleffect_array);
					}

					effect.setimage(skilleffect, skilleffect_array);
					isshoweffect = true;
					// 技能特效初始化
					PlayerState = 6;
					keycancel = 51;
					if (!lock_key) {
						skillsign = 0;// 技能特效开始时用
					}
					lock_key = true;

					finshskillfire = false;
					player.skill_value -= player.maxskill_value / 3;

					if (!chooseSprite) {
						skill_2 = foundImage("skill_2_P1", skill_2);
					} else {
						skill_2 = foundImage("skill_2_P2", skill_2);
					}
					if (skill_2 != null) {
						player.setimage(skill_2, skill2_array);
					}

					if (beforekey == -3) {
						player.frame = 0;
						ismapmove = 1;

						player.setimageArray(player.leftskill2_frame);
						effectway = false;

					}
					if (beforekey == -4) {
						ismapmove = 2;
						player.setimageArray(player.rightskill2_frame);
						effectway = true;
					}

				}
				break;

			case 55:// 技能3

				if (!(momojineng3 & !chooseSprite)
						&& !(xiaoxiangjineng3 & chooseSprite)) {
					g_BNoJiNeng = true;
					break;
				}
				if (player.skill_value < player.maxskill_value / 3 && !lock_key) {
					GameState = 59;
				}
				if (canskillball
						&& player.skill_value >= (player.maxskill_value / 3)
						&& haveball) {
					doskillball = true;
					PlayerState = 13;
					BallState = 7;
					getnum();
					GameState = 10;
					lock_key = true;
					Gamesign = 0;
					break;
				}

				if (player.skill_value >= (player.maxskill_value / 3)
						&& (!lock_key) && !haveball && (keycancel != 55)
						&& finshskillfire) {
					skilleffect = foundImage("skilleffect", skilleffect);
					if (effect == null) {
						effect = new Frame(skilleffect, skilleffect_array);
					}

					effect.setimage(skilleffect, skilleffect_array);
					isshoweffect = true;
					// 技能特效初始化
					PlayerState = 7;
					keycancel = 55;
					skillsign = 0;// 技能特效开始时用
					player.skill_value -= player.maxskill_value / 3;
					finshskillfire = false;
					lock_key = true;

					if (!chooseSprite) {
						skill_3 = foundImage("skill_3_P1", skill_3);
					} else {
						skill_3 = foundImage("skill_3_P2", skill_3);
					}
					if (skill_3 != null) {
						player.setimage(skill_3, skill3_array);
					}

					if (beforekey == -3) {
						player.frame = 0;
						ismapmove = 1;

						player.setimageArray(player.leftskill3_frame);
						effectway = false;

					}
					if (beforekey == -4) {
						ismapmove = 2;
						player.setimageArray(player.rightskill3_frame);
						effectway = true;
					}

				}
				break;

			case -5:
			case 53:// 球爆攻击
				// With the ball in hand this key throws it as an attack. Without it, a plain
				// strike starts only when keys are unlocked and the last strike has finished.
				if (haveball && (keycancel != -5)) {

					PlayerState = 11;
					keycancel = -5;
					player.setimage(ball_aggress, ball_aggress.getWidth() / 2,
							ball_aggress.getHeight() / 2, true);
					player.setframe_degree(0);
					Gamesign = 0;
					haveball = false;

					ballmove = true;

					lock_key = true;
					BallState = 2;
					// Zeroed here so the rebound state counts its ticks from 1.
					temp = 0;

					Ball.setimage(fireball1_im, 35, 20, false);

					if (beforekey == -3) {

						ballway = false;
						player.setimageArray(player.leftball_aggress);
						Ball.setimageArray(leftball);

						Ball.setPosition(player.imX - Ball.imW + 20,
								player.imY + 10);

					}
					if (beforekey == -4) {
						ballway = true;
						player.setimageArray(player.rightball_aggress);
						Ball.setPosition(player.imX + player.imW - 20,
								player.imY + 10);

						Ball.setimageArray(rightball);

					}

				} else if (!lock_key && keycancel != -5 && finshfire) {
					Gamesign = 0;
					PlayerState = 3;
					keycancel = -5;
					finshfire = false;
					isshoweffect = false;// 技能特效初始化
					lock_key = true;
					// Movement keys set keytemp to -1, so the first strike after moving counts
					// from 0. It wraps back to 0 after maxkeytemp.
					keytemp++;

					if (!chooseSprite) {
						player.setimage(fire_im, 37, 41, true);
						if (keytemp > maxkeytemp) {
							keytemp = 0;
						}
					} else {
						player.setimage(fire_im, fire_P2_array);

						if (keytemp > maxkeytemp) {
							keytemp = 0;
						}
					}
					if (beforekey == -3) {
						player.setimageArray(player.leftfire);
						speed_PX = -2;
						ismapmove = 1;
					}
					if (beforekey == -4) {
						player.setimageArray(player.rightfire);
						speed_PX = 2;
						ismapmove = 2;
					}

				}
				break;
			}

			break;
		default:
			break;
		}

	}

	public void balllogic() {
		switch (BallState) {
		case 0:
			Ball.setimage(ball, 10, 9, false);
			Ball.frame = 0;
			break;
		case 1:// 球跳进场景 竖着扔
			Ball.setimage(ball, 10, 9, false);
			balljump(Ball, ballsign, 7);

			break;
		case 2:

			if (ballmove) {
				Ball.nextframe();
				if (ballway) {
					// Stops 5 px short of the right canvas edge and switches to rebound.
					if (Ball.imX + Ball.imW - 5 < CanvasW) {
						Ball.Move(5, 0);
						for (int i = 0; i < enemyVt.size(); i++) {
							Enemy enemy01 = (Enemy) enemyVt.elementAt(i);
							// Enemies in state 9 are skipped by the ball.
							if (enemy01.EnemyState != 9) {
								if (collision(Ball.imX + 24, Ball.imY + 8, 10,
										5, enemy01.imX + 7, enemy01.imY + 20,
										11, 8)) {
									// Enemies with enemytemp below 3 only nudge the ball 1 px and
									// it flies on; any other enemy makes it rebound. Every hit
									// puts the enemy in state 4.
									if (enemy01.enemytemp < 3) {
										Ball.Move(1, 0);
									} else {
										BallState = 3;
									}
									enemy01.EnemyState = 4;
									enemy01.life_value -= 2;
								}
							}

						}

					} else {
						BallState = 3;

					}

				} else {
					if (Ball.imX > 0) {
						Ball.Move(-5, 0);
						for (int i = 0; i < enemyVt.size(); i++) {
							Enemy enemy01 = (Enemy) enemyVt.elementAt(i);
							if (enemy01.EnemyState != 9) {
								if (collision(Ball.imX, Ball.imY + 8, 10, 5,
										enemy01.imX + 15, enemy01.imY + 20, 11,
										8)) {
									if (enemy01.enemytemp < 3) {
										Ball.Move(1, 0);
									} else {
										BallState = 3;
									}
									enemy01.EnemyState = 4;
								}
							}
						}

					} else {
						BallState = 3;
					}

				}

			}

			break;
		case 3:// 球反弹
			temp++;
			Ball.setimage(ball, 10, 9, false);
			Ball.nextframe();
			if (ballway) {
				// temp was zeroed at launch, so only the first rebound tick shifts a right-moving
				// ball by 35 px.
				if (temp == 1) {
					Ball.Move(35, 0);
				}
				ballrebound(Ball, temp, -5, 5);
			} else {
				ballrebound(Ball, temp, 5, 5);
			}
			break;

		case 4:
			Ball.setimage(ball, 10, 9, false);// 保龄球落下
			drawenterball();
			break;
		case 5:// 保龄球撞击地板 窜火

			Ball.setimage(ball, 10, 9, false);
			drawnotball();

			break;
		case 6:// 从空中落下
			temp2++;

			Ball.setimage(ball, 10, 9, false);
			Ball.setimageArray(ballframe);
			Ball.nextframe();
			// temp2 is raised before the test, so the ball drifts on ticks 1 to 9, up to 36 px
			// sideways. On the tenth tick it resets and goes back to state 0.
			if (temp2 < 10) {
				if (beforekey == -3) {
					// The right limit leaves out the part of the map image wider than map.width.
					if (Ball.imX < Game_Canvas.CanvasW - Ball.imW
							- (map_im.getWidth() - map.width)) {

						Ball.Move(4, 0);
						if (Ball.imY + Ball.imH < Game_Canvas.CanvasH - 2) {
							Ball.Move(0, 1);
						}

					}
				}
				if (beforekey == -4) {
					if (Ball.imX > 0) {
						Ball.Move(-4, 0);
					}
					if (Ball.imY + Ball.imH < Game_Canvas.CanvasH - 2) {
						Ball.Move(0, 1);
					}
				}
			} else {
				temp2 = 0;
				BallState = 0;
			}

			break;
		case 7:// 带球技能 球自转
			System.out.println("*************8自转   " + Ball.frame);
			Ball.setimage(rollingball, 13, 9, true);

			Ball.setPosition(player.imX - 4, player.imY + 13);

			// Picks the spin frame from Gamesign: even ticks give 0, multiples of 4 give 1, and
			// multiples of 12 give 2 (for example 2→0, 4→1, 6→0, 12→2). Odd ticks keep the
			// previous frame.
			if (Gamesign % 2 == 0) {
				Ball.frame = 0;
				if (Gamesign % 4 == 0) {
					Ball.frame = 1;
					if (Gamesign % 6 == 0) {
						Ball.frame = 2;
					}
				}
			}

			break;

		case 8:// 空中大招

			haveball = false;
			skilleffect = foundImage("skilleffect", skilleffect);

			switch (Gamesign) {
			case 0:
				Ball.setimage(ball, 10, 9, false);
				Ball.setimageArray(ballframe);
				Ball.setPosition(player.imX + 20, player.imY);
				break;

			case 1:
			case 2:
			case 3:
			case 4:
				// Four ticks of (4, -10) lift the ball 16 px right and 40 px up from its tick 0
				// spot.
				Ball.Move(4, -10);
				Ball.nextframe();
				break;
			// Has no break, so tick 8 swaps in the effect sheet and then also runs the tick 9
			// frame and position. Ticks not listed leave the ball where it is.
			case 8:
				Ball.setimage(skilleffect, skilleffect_array);

			case 9:
				Ball.frame = 21;
				Ball.setPosition(player.imX + 15, player.imY - 20);
				break;

			case 10:
			case 11:
				Ball.frame = 22;
				Ball.setPosition(player.imX + 15, player.imY - 20);

				break;
			case 12:
				Ball.frame = 21;
				Ball.setPosition(player.imX + 15, player.imY - 20);
				break;
			case 13:
			case 14:
			case 15:
				Ball.Move(0, 3);
				break;
			// Ends the aerial skill by returning the ball to state 0 near the middle of the map
			// image, offset by the map scroll.
			case 19:
				BallState = 0;
				Ball.setPosition(map.getImage().getWidth() / 2 + map.mapX - 10,
						map.getImage().getHeight() / 2 + map.mapY + 30);
				break;
			}

			break;

		default:
			break;
		}

	}

	/**
	 * Positions the skill 3 effect by skillsign tick; effectway true faces right. Ticks not listed
	 * keep the last frame and position.
	 */
	public void drawskill3effect_P1() {

		if (effectway) {
			switch (skillsign) {
			// Falls through, so ticks 0 and 2 share the first frame. The left-facing path starts
			// at tick 1.
			case 0:

			case 2:
				effect.setPosition(player.imX - 15, player.imY);
				effect.frame = 0;
				break;
			case 3:

			case 4:
				effect.setPosition(player.imX - 10, player.imY + 5);
				effect.frame = 1;
				break;
			case 5:
			case 6:
				effect.setPosition(player.imX + 0, player.imY + 10);
				effect.frame = 2;

				break;

			// Hides the effect for ticks 7 to 10; tick 11 shows it again.
			case 7:

				isshoweffect = false;
				break;
			case 11:
				isshoweffect = true;
				effect.frame = 3;
				effect.setPosition(player.imX + player.imW, player.imY + 6);

				break;

			case 15:
				effect.frame = 9;
				effect.setPosition(player.imX + player.imW, player.imY + 12);
				break;
			// Switches the effect to the effect1 sheet for the tall frames 150 px above the
			// player. Tick 27 sets it back to skilleffect.
			case 20:
				// 大片
				effect.setimage(effect1, effect1_array);
				effect.frame = 2;
				effect.setPosition(player.imX + player.imW - 5, player.imY
						- 150);
				break;
			case 23:

				effect.setPosition(player.imX + player.imW + 10, player.imY
						- 150);
				effect.frame = 1;
				break;
			case 27:
				isshoweffect = false;
				effect.setimage(skilleffect, skilleffect_array);
				break;

			}
		} else {
			switch (skillsign) {
			case 1:

			case 2:
				effect.setPosition(player.imX - 7, player.imY);
				effect.frame = 0;
				break;
			case 3:

			case 4:
				effect.setPosition(player.imX + 5, player.imY + 5);
				effect.frame = 1;
				break;
			case 5:
			case 6:
				effect.setPosition(player.imX + 18, player.imY + 12);
				effect.frame = 2;

				break;

			case 7:

				isshoweffect = false;
				break;
			case 11:
				isshoweffect = true;
				effect.frame = 8;
				effect.setPosition(player.imX - 32, player.imY + 6);

				break;

			case 15:
				effect.frame = 10;
				effect.setPosition(player.imX - 32, player.imY + 12);
				break;
			// The left-facing path switches sheets at 17 and back at 23, earlier than the
			// right-facing path.
			case 17:
				effect.setimage(effect1, effect1_array);
				effect.frame = 2;
				effect.setPosition(player.imX - 20, player.imY - 150);

				break;
			case 20:

				effect.setPosition(player.imX - 10, player.imY - 150);
				effect.frame = 1;

				break;

			case 23:
				isshoweffect = false;
				effect.setimage(skilleffect, skilleffect_array);
				break;

			}
		}
	}

	}
