import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

// Holds the game's asset loading routines, a generic image lookup helper, and
// the level setup that places the player, the enemies and the on-screen widgets
// for each stage.
public class Game_Canvas extends Canvas implements Runnable {

	// The height of the canvas, used to position the map
	public static int CanvasH;

	// Dialogue toggle flag
	public boolean opendialog;

	// Current level (0 to 2)
	public byte level;

	// Winning score for each level
	public int success;

	public int dieenemydata;

	// Image loading progress counter
	public int GamePlan;

	/**
	 * Set by the loading thread once the images are ready.
	 */
	public boolean isloadimage;

	public int[] train1_P2;

	public String[] levelstr1_P2;

	public int[] train2_P2;

	public String[] levelstr2_P2;

	public int[] train3_P2;

	public String[] levelstr3_P2;

	public int[] train1_P1;

	public String[] levelstr1_P1;

	public int[] train2_P1;

	public String[] levelstr2_P1;

	public int[] train3_P1;

	public String[] levelstr3_P1;

	// Dialogue text
	public String[] dialogstr;

	// Dialogue text indices
	public int[] train;

	// Current dialogue line number
	public int dialogNum;

	// Walking animations for both players
	public Image walk;

	// Main menu
	public Image MainMenu;

	// Settings menu
	public Image menusetting;

	// Game map
	public Image map_im;

	// Ball prop
	public Image ball;

	// Ball attack animation for both players
	public Image fireball_im;

	public Image ball_aggress;

	public Image fireball1_im;

	// Enemy walk animation 1
	public Image enemy01_walk;

	// Player fire animation
	public Image fire_im;

	// Enemy hit flinch animation 1
	public Image enemy01_bruise;

	// Ball impact effect animation
	public Image effect1;

	// Player shadow
	public Image shadow;

	// Status icons and digits
	public Image stateprop;

	// Enemy shooting animation 1
	public Image enemy01_fire;

	// Enemy skill animation 1
	public Image enemy01_skill;

	// Flinch animations for both players
	public Image playerbruise;

	// Rolling ball animation
	public Image rollingball;

	// Skill ball count digits
	public Image skillballnum;

	public Image basket;

	// Character selection
	public Image chooseplayer;

	public Image choose_im;

	// Enemy walk animation 3
	public Image enemy03_walk;

	// Enemy shooting animation 3
	public Image enemy03_fire;

	// Enemy skill animation 3
	public Image enemy03_skill;

	// Enemy hit flinch animation 3
	public Image enemy03_bruise;

	public Image prop;

	// Enemy walk animation 2
	public Image enemy02_walk;

	// Enemy skill animation 2
	public Image enemy02_skill;

	// Enemy hit flinch animation 2
	public Image enemy02_bruise;

	// Enemy shooting animation 2
	public Image enemy02_fire;

	// Enemy flinch animation
	public Image enemy_bruise;

	// Enemy walk animation
	public Image enemy_walk;

	// Enemy fire animation
	public Image enemy_fire;

	// Enemy attack animation
	public Image fireball_E;

	// Enemy walk animation
	public Image walk_E;

	public Image menu1, menu2, menu3;

	public Image menu4;

	public Image menu5;

	public Image choose1;

	public Image shopbg;

	public Image shopchoose;

	public Image shoptype;

	public Frame Ball;

	public Frame Ball1;

	private mainSprite player;

	private Map map;

	private ClipImage chooseP;

	private int[][] fireball_array_P1;

	private int fireball_array_P2[][];

	private int skill1_array_P1[][];

	private int skill1_array[][];

	private int skill2_array_P1[][];

	private int skill2_array[][];

	private int skill3_array_P1[][];

	private int skill3_array[][];

	private int skill1_array_P2[][];

	private int skill2_array_P2[][];

	private int skill3_array_P2[][];

	private int fireball_array[][];

	// Clip frames of the status image
	public int stateprop_array[][];

	// Clip frames of the selection cursor
	public int choose_array[][];

	public byte PlayerState;

	public byte BallState;

	public int numtime;

	// Enemies
	Enemy enemy01, enemy02, enemy03;

	public boolean haveball;

	/**
	 * 3 when player one is chosen, 1 for player two.
	 */
	public int maxkeytemp;

	public Frame showprop;

	/**
	 * Filled once with enemy01 to enemy03; init reads its size to tell a first entry from a
	 * replay.
	 */
	public Vector enemyVt;

	public Vector propVt;

	public ClipImage life_im; // Life

	public ClipImage life_value;

	public ClipImage skill_value;

	public ClipImage enemy_im; // Enemies

	public ClipImage time_im; // Time

	public ClipImage ball_im; // Ball

	public ClipImage skill_data;

	public ClipImage showway; // Display prompt direction

	public ClipImage num_im1[];

	public ClipImage num_im2[];

	public ClipImage time_num[]; // Time digits

	public ClipImage skillnum[];

	// Game time
	public int gametime;

	public int enterballdata;

	public int enemydiedata;

	// Select character
	public boolean chooseSprite;

	int beforekey;

	byte e;

	/**
	 * Loads the menu, selection and shop images once, guarded by MainMenu; an IOException is
	 * printed and leaves the remaining fields null.
	 */
	public void opengame_image() {
		try {
			if (MainMenu == null) {
				MainMenu = Image.createImage("/MainMenu.png");
				menusetting = Image.createImage("/menusetting.png");
				menu1 = Image.createImage("/menu1.png");
				menu2 = Image.createImage("/menu2.png");
				menu3 = Image.createImage("/menu3.png");
				menu4 = Image.createImage("/menu4.png");
				menu5 = Image.createImage("/menu5.png");
				chooseplayer = Image.createImage("/chooseplayer.png");
				choose_im = Image.createImage("/choose.png");
				ball = Image.createImage("/ball.png");
				choose1 = Image.createImage("/choose1.png");
				shopbg = Image.createImage("/shopbg.png");
				shopchoose = Image.createImage("/shopchoose.png");
				shoptype = Image.createImage("/shoptype.png");
				
				if (chooseP == null) {
					// Ball and Ball1 cut the same ball sheet into 10x9 frames but keep separate
					// frame counters.
					Ball = new Frame(ball, 10, 9, false);
					Ball1 = new Frame(ball, 10, 9, false);
					chooseP = new ClipImage(choose1, choose_array, 0);
					chooseP.setPosition(72, 128);
				}

			}

		} catch (IOException e) {
			System.out.println("*********** err opengame_image");
			e.printStackTrace();
		}
	}

	// Load in-game images
	public void load_image() {
		// Loading runs on its own thread so the caller keeps running; GamePlan rises as files
		// arrive, and isloadimage turns true only if the run ends without an IOException, so
		// callers should wait on that flag before calling init.
		Runnable r = new Runnable() {
			public void run() {
				try {
					// The whole batch loads at most once while map_im is set, so a later call only
					// sets isloadimage again. The level and chooseSprite fields are read when the
					// thread runs, not when load_image is called.
					if (map_im == null) {
						GamePlan = 0;

						ball = Image.createImage("/ball.png");
						GamePlan++;
						fireball1_im = Image.createImage("/fireball_im.png");
						GamePlan++;
						GamePlan++;

						effect1 = Image.createImage("/effect1.png");
						GamePlan++;
						shadow = Image.createImage("/shadow.png");
						GamePlan++;
						stateprop = Image.createImage("/stateprop.png");
						GamePlan++;
						rollingball = Image.createImage("/rollingball.png");
						GamePlan++;
						skillballnum = Image.createImage("/skillballnum.png");
						GamePlan++;
						basket = Image.createImage("/basket.png");
						GamePlan++;
						prop = Image.createImage("/prop.png");
						GamePlan++;
						enemy_bruise = Image.createImage("/enemy_bruise.png");
						GamePlan++;
						enemy_fire = Image.createImage("/enemy_fire.png");
						GamePlan++;
						enemy_walk = Image.createImage("/enemy_walk.png");
						GamePlan++;
						fireball_E = Image.createImage("/fireball_E.png");
						GamePlan++;
						walk_E = Image.createImage("/walk_E.png");
						GamePlan++;
						if (level == 0) {
							map_im = Image.createImage("/map1.png");// Level 1 map
							enemy01_walk = Image.createImage("/enemy01_walk.png");// Corresponding level enemy 1 walk
							enemy01_bruise = Image.createImage("/enemy01_bruise.png");// Corresponding level enemy 1 hit
							enemy01_fire = Image.createImage("/enemy01_fire.png");// Corresponding level enemy 1 shooting fire
							enemy01_skill = Image.createImage("/enemy01_skill.png");// Corresponding level enemy 1 skill

						}
						if (level == 1) {
							map_im = Image.createImage("/map2.png");
							GamePlan++;
							enemy03_fire = Image.createImage("/enemy03_fire.png");
							GamePlan++;
							enemy03_skill = Image.createImage("/enemy03_skill.png");
							GamePlan++;
							enemy03_walk = Image.createImage("/enemy03_walk.png");
							GamePlan++;
							enemy03_bruise = Image.createImage("/enemy03_bruise.png");
						}
						if (level == 2) {
							map_im = Image.createImage("/map3.png");
							enemy02_fire = Image.createImage("/enemy02_fire.png");
							GamePlan++;
							enemy02_skill = Image.createImage("/enemy02_skill.png");
							GamePlan++;
							enemy02_walk = Image.createImage("/enemy02_walk.png");
							GamePlan++;
							enemy02_bruise = Image.createImage("/enemy02_bruise.png");
						}
						if (chooseSprite == false) {
							GamePlan++;
							walk = Image.createImage("/walk_P1.png");
							GamePlan++;
							ball_aggress = Image.createImage("/ball_aggress_P1.png");
							GamePlan++;
							fire_im = Image.createImage("/fire_P1.png");
							GamePlan++;
							GamePlan++;
							GamePlan++;
							GamePlan++;
							playerbruise = Image.createImage("/bruise_P1.png");
							GamePlan++;
							fireball_im = Image.createImage("/fireball_P1.png");
							GamePlan++;
						} else {
							walk = Image.createImage("/walk_P2.png");
							GamePlan++;
							ball_aggress = Image.createImage("/ball_aggress_P2.png");
							GamePlan++;
							fire_im = Image.createImage("/fire_P2.png");
							GamePlan++;
							GamePlan++;

							GamePlan++;
							GamePlan++;
							playerbruise = Image.createImage("/bruise_P2.png");
							GamePlan++;
							fireball_im = Image.createImage("/fireball_P2.png");
							GamePlan++;
						}
					}

					// Also reached when map_im was already loaded, so the flag means the images
					// are present, not that this run loaded them.
					isloadimage = true;
					System.out.println("*********isloadimage");

				} catch (IOException e) {
					System.out.println("***********load image err!!!");
					e.printStackTrace();
				}
			}
		};
		Thread t = new Thread(r);
		t.start();
	}

	// Get an image
	public Image foundImage(String file, Image image) {
		if (image == null) {
			try {
				image = Image.createImage("/" + file + ".png");
				for (int i = 0; i < 10; i++) {

				}
				System.out.println("**********createImage");
				return image;

			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		return image;
	}

	// Initialize
	public void init(byte level) {
		// Every stage opens in dialogue at its first line.
		opendialog = true;
		dialogNum = 0;
		beforekey = -4;
		this.haveball = false;
		// The player is built only once, so chooseSprite takes effect at the first init. The P1 or
		// P2 skill and fireball tables are shared by reference, not copied.
		if (player == null) {
			if (chooseSprite == false) {
				Sprite1 P1;
				// The walk sheet is cut into 4 columns and 5 rows; a 128x200 sheet gives 32x40
				// frames.
				P1 = new Sprite1(walk, walk.getWidth() / 4, walk.getHeight() / 5, true, this);
				player = P1;
				maxkeytemp = 3;
				skill1_array = skill1_array_P1;
				skill2_array = skill2_array_P1;
				skill3_array = skill3_array_P1;
				fireball_array = fireball_array_P1;

			} else {
				maxkeytemp = 1;
				Sprite2 P2;
				P2 = new Sprite2(walk, walk.getWidth() / 4, walk.getHeight() / 5, true, this);
				player = P2;
				skill1_array = skill1_array_P2;
				skill2_array = skill2_array_P2;
				skill3_array = skill3_array_P2;
				fireball_array = fireball_array_P2;
			}

		}
		// Everything here is built once and needs load_image to have finished: map_im, stateprop,
		// skillballnum, ball and walk must be non-null.
		if (map == null) {
			Ball = new Frame(ball, 10, 9, false);
			map = new Map(map_im, 430, 107, 14, 94, this);
			enemyVt = new Vector();
			propVt = new Vector();
			enemy01 = new Enemy(enemy_walk, 31, 40, true, this);
			enemy02 = new Enemy(enemy_walk, 31, 40, true, this);
			enemy03 = new Enemy(enemy_walk, 31, 40, true, this);
			life_value = new ClipImage(stateprop, stateprop_array, 2);
			skill_value = new ClipImage(stateprop, stateprop_array, 1);
			life_im = new ClipImage(stateprop, stateprop_array, 0);
			enemy_im = new ClipImage(stateprop, stateprop_array, 6);
			time_im = new ClipImage(stateprop, stateprop_array, 32);
			ball_im = new ClipImage(ball, 10, 9, 0, false);
			showprop = new Frame(stateprop, stateprop_array);
			skill_data = new ClipImage(stateprop, stateprop_array, 8);
			// The last clip frame of stateprop_array is the direction prompt. Index 33 is used
			// below, so the array needs at least 34 frames.
			showway = new ClipImage(stateprop, stateprop_array, stateprop_array.length - 1);
			showprop.frame = 3;
			System.out.println("*****************0000init");
			// time_num, num_im1, num_im2 and skillnum must already be allocated. num_im2 must be
			// at least as long as num_im1, because the same index fills both.
			for (int i = 0; i < time_num.length; i++) {
				time_num[i] = new ClipImage(stateprop, stateprop_array, 33);
			}
			for (int i = 0; i < num_im1.length; i++) {
				num_im1[i] = new ClipImage(stateprop, stateprop_array, 12);
				num_im2[i] = new ClipImage(stateprop, stateprop_array, 22);

			}
			for (int i = 0; i < skillnum.length; i++) {
				// Slot i of the skill count shows frame i of a strip of 28x34 frames, so skillnum
				// cannot have more slots than the strip has frames.
				skillnum[i] = new ClipImage(skillballnum, 28, 34, i, false);
			}
		}
		// Runs on every init, so a replay also resets the animation, life and state left over from
		// the last stage.
		player.setimage(walk, walk.getWidth() / 4, walk.getHeight() / 5, true);
		player.setimageArray(player.Rightwalk1_array);
		player.frame = 0;
		this.player.life_value = 1000;
		PlayerState = 0;
		enterballdata = 0;
		enemydiedata = 0;
		Ball.frame = 0;
		// Switches on the parameter, which hides the level field that load_image reads. Both must
		// name the same stage or the map and enemy images will not match.
		switch (level) {
		case 0:
			if (chooseSprite == false) {
				train = train1_P1;
				dialogstr = levelstr1_P1;

			} else {
				train = train1_P2;
				dialogstr = levelstr1_P2;
			}
			player.setPosition(10, 100);
			// Aligns the map's bottom edge with the canvas bottom; CanvasH 208 with a 160-pixel
			// map gives y = 48. CanvasH must be set before init.
			map.setPosition(-120, CanvasH - map_im.getHeight());
			Ball.setPosition(70, 130);
			// Later stages cut the time and raise the targets: gametime and numtime go 600/70,
			// 500/50, 400/30 and success goes 8, 10, 20.
			gametime = 600;
			numtime = 70;
			BallState = 0;
			PlayerState = 0;
			success = 8;// Winning score
			dieenemydata = 10;
			// A non-empty enemyVt means the enemies were already built and added, so only their
			// life, position, state and animation are reset. The else branch runs on the first
			// stage entered.
			if (enemyVt.size() > 0) {
				enemy01.life_value = 200;
				enemy02.life_value = 200;
				enemy03.life_value = 200;
				enemy01.setPosition(120, 70);
				enemy02.setPosition(120, 100);
				enemy03.setPosition(120, 150);
				enemy01.EnemyState = 0;// Set enemy state
				enemy02.EnemyState = 0;
				enemy03.EnemyState = 0;
				// enemy01 always uses the shared enemy images plus its own fireball and walk
				// strips, while the other two take the stage's own set.
				enemy01.getImage(enemy_walk, enemy_fire, enemy_bruise, fireball_E, walk_E);
				enemy02.getImage(enemy01_walk, enemy01_fire, enemy01_skill, enemy01_bruise);
				enemy03.getImage(enemy01_walk, enemy01_fire, enemy01_skill, enemy01_bruise);
				enemy01.setimageArray(enemy01.leftwalk1);
				enemy02.setimageArray(enemy02.leftwalk1);
				enemy03.setimageArray(enemy03.leftwalk1);
				enemy01.inittempframe();
				enemy02.inittempframe();
				enemy03.inittempframe();
				enemy01.frame = 0;
				enemy02.frame = 0;
				enemy03.frame = 0;
				break;
			} else {
				// Set enemy data
				enemy01.init(0);
				enemy01.setAItype((byte) 3);
				enemy01.speedX = 2;
				enemy01.setPosition(120, 70);
				enemy01.EnemyState = 0;
				enemy02.init(0);
				enemy02.setAItype((byte) 1);
				enemy02.speedX = 3;
				enemy02.setPosition(120, 100);
				enemy02.EnemyState = 0;
				enemy03.init(0);
				enemy03.setAItype((byte) 4);
				enemy03.speedX = 4;
				enemy03.setPosition(120, 150);
				enemy03.EnemyState = 0;
				enemy01.life_value = 200;
				enemy02.life_value = 200;
				enemy03.life_value = 200;
				enemy01.getImage(enemy_walk, enemy_fire, enemy_bruise, fireball_E, walk_E);
				enemy02.getImage(enemy01_walk, enemy01_fire, enemy01_skill, enemy01_bruise);
				enemy03.getImage(enemy01_walk, enemy01_fire, enemy01_skill, enemy01_bruise);
				// Keeps the same three enemies from being added twice.
				if (enemyVt.size() == 0) {
					enemyVt.addElement(enemy01);
					enemyVt.addElement(enemy02);
					enemyVt.addElement(enemy03);
				}
			}
			break;
		case 1:
			if (chooseSprite == false) {
				train = train2_P1;
				dialogstr = levelstr2_P1;

			} else {
				train = train2_P2;
				dialogstr = levelstr2_P2;
			}
			numtime = 50;
			player.setPosition(10, 100);
			map.setPosition(-120, Game_Canvas.CanvasH - map_im.getHeight());
			Ball.setPosition(70, 130);
			gametime = 500;
			PlayerState = 0;
			BallState = 0;
			success = 10;// Winning score
			dieenemydata = 15;
			if (enemyVt.size() > 0) {
				enemy01.life_value = 200;
				enemy02.life_value = 200;
				enemy03.life_value = 200;
				enemy01.setPosition(120, 70);
				enemy02.setPosition(120, 100);
				enemy03.setPosition(120, 150);
				enemy01.EnemyState = 0;// Set enemy state
				enemy02.EnemyState = 0;
				enemy03.EnemyState = 0;

				enemy01.getImage(enemy_walk, enemy_fire, enemy_bruise, fireball_E, walk_E);
				enemy02.getImage(enemy03_walk, enemy03_fire, enemy03_skill, enemy03_bruise);
				enemy03.getImage(enemy03_walk, enemy03_fire, enemy03_skill, enemy03_bruise);
				enemy01.setimageArray(enemy01.leftwalk1);
				enemy02.setimageArray(enemy02.leftwalk1);
				enemy03.setimageArray(enemy03.leftwalk1);
				enemy01.inittempframe();
				enemy02.inittempframe();
				enemy03.inittempframe();
				enemy01.frame = 0;
				enemy02.frame = 0;
				enemy03.frame = 0;
				break;
			} else {
				enemy01.init(0);
				enemy01.setAItype((byte) 3);
				enemy01.speedX = 3;
				enemy01.setPosition(120, 70);
				enemy01.EnemyState = 0;
				enemy02.init(0);
				enemy02.setAItype((byte) 2);
				enemy02.speedX = 3;
				enemy02.setPosition(120, 100);
				enemy02.EnemyState = 0;
				enemy03.init(0);
				enemy03.setAItype((byte) 4);
				enemy03.speedX = 4;
				enemy03.setPosition(120, 150);
				enemy03.EnemyState = 0;
				enemy01.getImage(enemy_walk, enemy_fire, enemy_bruise, fireball_E, walk_E);
				enemy02.getImage(enemy03_walk, enemy03_fire, enemy03_skill, enemy03_bruise);
				enemy03.getImage(enemy03_walk, enemy03_fire, enemy03_skill, enemy03_bruise);
				enemy01.life_value = 200;
				enemy02.life_value = 200;
				enemy03.life_value = 200;
				if (enemyVt.size() == 0) {
					enemyVt.addElement(enemy01);
					enemyVt.addElement(enemy02);
					enemyVt.addElement(enemy03);
				}
			}
			break;
		case 2:
			if (chooseSprite == false) {
				train = train3_P1;
				dialogstr = levelstr3_P1;

			} else {
				train = train3_P2;
				dialogstr = levelstr3_P2;
			}
			numtime = 30;
			player.setPosition(10, 100);
			map.setPosition(-120, Game_Canvas.CanvasH - map_im.getHeight());
			Ball.setPosition(70, 130);
			gametime = 400;
			PlayerState = 0;
			BallState = 0;
			success = 20;// Winning score
			dieenemydata = 28;
			if (enemyVt.size() > 0) {
				enemy01.life_value = 200;
				enemy02.life_value = 200;
				enemy03.life_value = 200;
				enemy01.setPosition(120, 70);
				enemy02.setPosition(120, 100);
				enemy03.setPosition(120, 150);
				enemy01.EnemyState = 0;// Set enemy state
				enemy02.EnemyState = 0;
				enemy03.EnemyState = 0;

				enemy01.setimageArray(enemy01.leftwalk1);
				enemy02.setimageArray(enemy02.leftwalk1);
				enemy03.setimageArray(enemy03.leftwalk1);
				enemy01.inittempframe();
				enemy02.inittempframe();
				enemy03.inittempframe();
				enemy01.frame = 0;
				enemy02.frame = 0;
				enemy03.frame = 0;
			} else {
				enemy01.init(0);
				enemy01.setAItype((byte) 2);
				enemy01.speedX = 3;
				enemy01.setPosition(120, 70);
				enemy01.EnemyState = 0;
				enemy02.init(0);
				enemy02.setAItype((byte) 3);
				enemy02.speedX = 3;
				enemy02.setPosition(120, 100);
				enemy02.EnemyState = 0;
				enemy03.init(0);
				enemy03.setAItype((byte) 3);
				enemy03.speedX = 3;
				enemy03.setPosition(120, 150);
				enemy03.EnemyState = 0;
				enemy01.getImage(enemy_walk, enemy_fire, enemy_bruise, fireball_E, walk_E);
				enemy02.getImage(enemy02_walk, enemy02_fire, enemy02_skill, enemy02_bruise);
				enemy03.getImage(enemy02_walk, enemy02_fire, enemy02_skill, enemy02_bruise);
				enemy01.life_value = 200;
				enemy02.life_value = 200;
				enemy03.life_value = 200;
				if (enemyVt.size() == 0) {
					enemyVt.addElement(enemy01);
					enemyVt.addElement(enemy02);
					enemyVt.addElement(enemy03);
				}
			}
			System.out.println("**********1111111111init    ******");
			break;
		}
	}

}
