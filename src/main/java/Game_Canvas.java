/*
 * Runs a side-scrolling fighting game with a ball and a basket on one full-screen MIDP Canvas,
 * covering the logo, menus, story text, loading, play, pause, shop and SMS payment prompts. The
 * constructor starts a thread whose run() loop calls input() during play, then Gameflow() for
 * logic, then a forced repaint so paint() draws the current screen, then gamegc() to free images,
 * and then sleeps out a Gamesleep-millisecond frame. One byte, GameState, picks the screen, and
 * keyPressed switches screens from the event thread. Frame counters such as Gamesign, ballsign and
 * skillsign go up once a frame and time the switch-based animation scripts. init(level) must run
 * only after load_image() has finished.
 */
import java.io.IOException;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Extends Canvas for drawing and key events, and implements Runnable so that the constructor can
 * start its own loop thread on run(). Most state is held in fields that the loop thread and the
 * key event thread both read and write.
 */
public class Game_Canvas extends Canvas implements Runnable
{

	/**
	 * Static, so every instance shares one width and height.
	 */
	//水平像素宽
	//==================================游戏所需变量
	//=========游戏画面宽度与高度
	public static int CanvasW;//画布宽度

	// The height of the canvas, used to position the map
	//垂直像素高
	public static int CanvasH;//画布高度
	public String JiXing = "NOKIA";
	/**
	 * Chooses which side the soft-key labels go on. setStrX right-aligns a label when given true,
	 * and drawrightmenu passes this flag for its first label and the opposite for its second.
	 * While it is false, the first label goes on the left and the second on the right. The GameSet
	 * and GameShop screens pass !RightMenu for their back label, so with false that label goes on
	 * the right.
	 */
	public boolean RightMenu = false;//判断左右软键是否交换

	/**
	 * Direction and soft-key codes as keyPressed receives them from the device. keyPressed also
	 * tests the soft keys by the bare literals -6 and -7 on the payment and shop screens, and
	 * those equal keyZuo and keyYou.
	 */
	static final int keyLeft = -3;
	static final int keyRight = -4;
	static final int keyUp = -1;// 上
	static final int keyDown = -2;// 下
	/**
	 * keyZuo (-6) opens the pause menu during play and confirms on the prompts. keyYou (-7) opens
	 * the task screen during play and backs out of the prompts, help and settings.
	 */
	static final int keyZuo = -6;
	static final int keyYou = -7;

	/**
	 * Digit keys are their ASCII codes, so the character literals '2', '4', '5', '6' and '8' in
	 * keyPressed match them. In the combo check, key - '0' turns such a code back into its digit,
	 * 0 to 9.
	 */
	static final int key0 = 0x30;
	static final int key1 = 0x31;// 左上
	static final int key2 = 0x32;// 上
	static final int key3 = 0x33;// 右上
	static final int key4 = 0x34;// 左
	static final int key5 = 0x35;
	static final int key6 = 0x36;// 右
	static final int key7 = 0x37;// 左下
	static final int key8 = 0x38;// 下
	static final int key9 = 0x39;// 右下
	/**
	 * Centre or fire key. With the ball it starts a strike, and without it a basic attack.
	 */
	static final int keyFire = -5;

	/**
	 * Star and hash key codes. The shown key handling does not act on them.
	 */
	static final int keyxing = 0x2a;// *
	static final int keyjin = 0x23;// #
	/**
	 * Number of 13-character rows of the current dialogue line that have been revealed. paint
	 * lifts the text by one row height per revealed row, and it moves on to the next line once
	 * this count is larger than the index of the line's last row.
	 */
	public int dialogcount;

	//================================平台坐标
	public int [][] ringdata =  {{30,56,5,0},{70,56,0,0},{110,56,-5,0},{50,73,3,-3},{90,73,-3,-3}};

	//怪物所攻击到的氣球
	public int enemycanball;//控制敌人产生球的时间
	public boolean playerdie;
	long Timecount;

	// Dialogue toggle flag
	public boolean opendialog;

	/**
	 * Holds one of the final byte state codes below. Two codes given the same value cannot be told
	 * apart here.
	 */
	//游戏状态标识
	//  游戏状态标记
	//游戏的各种状态
	//===============================游戏状态的参数
	byte GameState;// 游戏状态

	// Current level (0 to 2)
	/************数据资源************************/
	public byte level=0;// 战场等级

	//========================游戏界面状态编号
	public final  byte GameStar=1;
	/**
	 * Values that GameState can hold. keyPressed and paint also test several codes by bare number,
	 * such as 24, 25, 26 and 30 to 60, so these names and those literals have to keep the same
	 * values.
	 */
	private final byte Gameloadimage = 2;
	private final byte GameSet = 3;
	private final byte GameHelp = 4;
	private final byte GameAbout = 5;
	private final byte Gameing = 6;
	private final byte logo = 7;
	public final byte GameMainMenu=8;
	private final byte GameLoad = 9;
	private final byte gressnum = 10;
	private final byte showchoose = 11;
	private final byte GAME_DIALOG = 12;
	/**
	 * Pause overlay. paint keeps drawing the court under it, and Gamesign stops advancing while it
	 * is shown.
	 */
	public final byte Game_pause = 13;
	private final byte Gametask=14;
	/**
	 * Route back to the main menu. gamegc frees the level here, and paint shows a progress bar for
	 * 150 frames before moving on.
	 */
	public final byte Gameingload=16;
	/**
	 * Also the value the revive screens write when the player declines, so backing out of the
	 * revive prompt lands on the game-over screen.
	 */
	private final byte GameOver = 15;
	private final byte Gamepass = 17;
	private final byte Gamenewly = 18;
	/**
	 * Shop screen. keyPressed tests it as the literal 23 and returns from it through
	 * GameStatetemp.
	 */
	private final byte GameShop = 23;
	private final byte GamePay = 24;
	private final byte GamePay1=25;
	/**
	 * Main menu with seven entries. keyPressed also jumps here by the literal 26 from the
	 * first-run prompt.
	 */
	public final byte GameMainMenu1=26;

	// Winning score for each level
	public int success = 1;
	/**
	 * Number of defeated enemies needed to pass the level. init sets it to 10, 15 or 28 for levels
	 * 0 to 2, and presslevel compares enemydiedata against it.
	 */
	public int dieenemydata=0;

	//音乐开关
	public boolean sound = true;

	// Image loading progress counter
	// 场景
	public int GamePlan;

	/************屏幕绘图变量***************************/
	//     加载游戏图数完成标记
	public boolean isloadimage;// 是否载入过图片了
	public int Rmsid;

	//============开始界面
	public boolean isrun = true;
	/**
	 * Screen to return to. It is saved before the shop or help screen opens, so that their back
	 * key can restore it, and the shop branch casts it back to a byte.
	 */
	public int GameStatetemp;//备份
	/**
	 * Chooses between the two groups of branches in drawnotball and drawenterball. The key0 throw
	 * sets it to true.
	 */
	public boolean fireballway;

	//============剧情
	public int []train1_P2 = {0, 1};
	/**
	 * Frame sequence that Gameflow plays in a loop on both menu balls while the main menu is
	 * shown.
	 */
	public byte []ballrun = {0 ,1 , 2, 3	};//存放球跑动的数据
	/**
	 * Lines of the level-0 conversation for the second hero, shown one at a time in the dialogue
	 * box. init copies this array into dialogstr and train1_P2 into train, and train[i] chooses
	 * the speaker of line i: 0 for the hero and 1 for the opponents.
	 */
	public String [] levelstr1_P2 = {"“干什么？”", "“我们在旁边看见你球技不错，想领教一下。”"};
	/**
	 * Each speaker-code array has one entry per line of the levelstr array it goes with. paint
	 * indexes both arrays with the same dialogNum.
	 */
	public int []train2_P2 = {1, 0, 1};
	public String [] levelstr2_P2 = {"“啊，就是他。”", "“什么事？”", "“听说街头比赛，名声传遍国际的人就是你吧？我们等你很久了。”"};
	public int []train3_P2 = {0, 1, 0};
	public String [] levelstr3_P2 = {"“啊？你们？”", "“等你很久了，上次的仇我是不会忘记的。”", "“这件事始终还是要解决的，来吧！”"};

	/**
	 * Speaker codes for the first hero's level-0 conversation, read by the same rule: 0 is the
	 * hero and 1 the opponents.
	 */
	public int []train1_P1 = {0, 1, 0, 1};
	public String [] levelstr1_P1 = {"“你们想弄出人命啊？”", "“关你什么事？快滚开，要不然连你也打。”", "“这件事，我管定了，来吧。”",
		                                  "“给我打。”"};
	public int []train2_P1 = {0, 1};
	/**
	 * The second entry is much longer than 13 characters, so paint shows it over several rows, and
	 * the line ends only after all of its rows have been revealed.
	 */
	public String [] levelstr2_P1 = {"“怎么是你们？”", "“总算找到你了，上次敢坏我们好事，这次就是专门来找你算帐的，大家伙今天让他知道多管闲事的下场是怎么样的，上。"};
	public int []train3_P1 = {0, 1, 0};
	public String [] levelstr3_P1 = {"“让开，不要拦我。”", "“我们不找你，你敢自己过来送死。”", "“我没时间和你们扯，来吧。”"};

	// Dialogue text
	public String[] dialogstr;

	// Dialogue text indices
	public int[] train;

	/**
	 * Story blurbs indexed by level, typed out on the loading screen. paint copies this array or
	 * gamestr_P1 into gamestr1, depending on chooseSprite.
	 */
	public String [] gamestr_P2 = {"小翔在球场上打球，由于有几个流氓输了不服气，缠上了主角。",
	                                    "小翔因在上次的街头比赛中，奇迹般的战胜了对手，结果传遍世界。",
	                                    "小翔在旅途中被名气所累，感觉就如同逃犯般。"};

	public String [] gamestr_P1 = {"摩摩在球场上打球，由于有几个流氓输了不服气，缠上了主角。",
	                                    "摩摩因在上次的街头比赛中，奇迹般的战胜了对手，结果传遍世界。",
	                                    "摩摩在旅途中被名气所累，感觉就如同逃犯般。"};
	/**
	 * Blurb array for the current hero, chosen anew by paint on every loading frame.
	 */
	public String[] gamestr1;

	/**
	 * Header rows for each level. The loading screen draws them centred, one row every 5 + font
	 * height pixels from y 10, and the blurb starts one line below the last row.
	 */
	public String [][] gamestr = {{"== Mission One ==", "Game Place:", "玛亚", "The Story Description："},
	                                 {"==\u3000Mission Two\u3000==", "Game Place:", "埃及","The Story Description："},
	                                 {"==\u3000Mission Three\u3000==", "Game Place:", "泰国","The Story Description："}};

	// Current dialogue line number
	public int dialogNum;
	public boolean finshdialog;
	/**
	 * Lines that drawPay scrolls up through the lower third of the screen, 15 pixels apart.
	 */
	private String [] str = {"摩摩和小翔终于踏上", "了他们梦寐以求的", "，他为了体验生活", "，环球之旅。本来他", "们想在神秘的埃及", "在街道上徘徊着，", "领略法老王的风采，", "到泰国享受阳光和", "佛教胜景，到墨西", "哥体会玛雅人的灿", "烂文明。他们一路", "体力透支了，欣赏", "风景，一路交朋识", "友。但不走运的是", "，哪里都出现了挑", "战者"};

	// 操作
	public int key;
	/**
	 * Target frame time in milliseconds for run(). It is 60 normally and 160 while the intro text
	 * scrolls. drawtime also counts 1000 / Gamesleep frames per game second.
	 */
	private int 	 Gamesleep = 60;

	//游戏标示
	public int Gamesign;// 当前游戏状态场景
	/**
	 * Frame counter that paint advances together with Gamesign. It is reset to 0 when a skill
	 * starts, and the skill and effect scripts switch on it. draweffect and the enemy logic also
	 * read it.
	 */
	public int skillsign;

	//存放enemy的sign的参数
	public  int tempnum[] = new int[3];//存放随机得到的三个数
	/**
	 * Set to true while the hero holds the ball and overlaps a fixed 40x35 box at map position
	 * (390, 120). Gameflow clears it as soon as the hero leaves that box.
	 */
	public boolean canskillball;//是否可以放球出来
	public boolean showball;

	/************图片资源*********************************/
	//=====================bigpic======储存大图片
	public Image logo2;

	// Walking animations for both players
	public Image walk;

	// Main menu
	public Image MainMenu;//选择角色的背景图片

	// Settings menu
	public Image menusetting;

	// Game map
	// 背景图
	/**
	 * 所有图片
	 */
	public Image map_im;
	/**
	 * Sheet from which newlyimage cuts two 69x41 direction frames.
	 */
	public Image LR;

	// Ball prop
	public Image ball;

	// Ball attack animation for both players
	public Image fireball_im;
	/**
	 * Sheet for the ball strike pose. input cuts it into frames of half its width and half its
	 * height, while playerlogic state 13 cuts it into 28x34 frames.
	 */
	public Image ball_aggress;
	/**
	 * Flying-ball sheet, cut into 35x20 frames while a struck ball travels in BallState 2.
	 */
	public Image fireball1_im;

	// Enemy walk animation 1
	public Image enemy01_walk;

	// Player fire animation
	public Image fire_im;

	// Enemy hit flinch animation 1
	public Image enemy01_bruise;
	/**
	 * Loaded lazily by input the first time skill 1 is cast with the chosen hero. playerresume
	 * nulls it again, so every cast goes back through foundImage.
	 */
	public Image skill_1;
	/**
	 * Shared effect sheet read through skilleffect_array. foundImage loads it on demand, and
	 * playerresume and gcimage clear it.
	 */
	public Image skilleffect;
	public Image skill_2;

	// Ball impact effect animation
	public Image effect1;
	/**
	 * Third-skill sheet, loaded and cleared in the same way as skill_1.
	 */
	public Image skill_3;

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
	/**
	 * Drawn at (423, 67) relative to the map on every play frame except while the hero is in state
	 * 10.
	 */
	public Image basket;

	// Character selection
	public Image chooseplayer;
	/**
	 * Character-select image that holds both heroes side by side. paint clips it to one half.
	 */
	public Image choose_im;
	/**
	 * Splash image for the first 40 frames of the logo screen. gamegc drops it once the main menu
	 * shows.
	 */
	public Image sp;

	// Enemy walk animation 3
	public Image enemy03_walk;

	// Enemy shooting animation 3
	public Image enemy03_fire;

	// Enemy skill animation 3
	public Image enemy03_skill;

	// Enemy hit flinch animation 3
	public Image enemy03_bruise;
	/**
	 * Released by gcimage together with the level sheets.
	 */
	public Image set1_im;
	public Image set2_im;
	/**
	 * Item sheet. Each dropped Prop is cut from it through prop_array.
	 */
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
	/**
	 * Menu art loaded by opengame_image. drawStarFrame, drawMenu1 and drawPay draw menu1 to menu4,
	 * and gamegc drops all five when character selection opens.
	 */
	public Image menu1;
	public Image menu2;
	public Image menu3;
	public Image menu4;
	public Image menu5;
	/**
	 * Cursor sheet that choose_array cuts into the chooseP frames.
	 */
	public Image choose1;
	/**
	 * Dialogue box background. paint loads it lazily while a dialogue is open, and gamegc drops it
	 * during play once the dialogue has closed.
	 */
	public Image dialog;
	/**
	 * Shop background, drawn centred on the canvas.
	 */
	public Image shopbg;
	/**
	 * Shop cursor frame, drawn 39 pixels per column and 38 pixels per row from (30, 54).
	 */
	public Image shopchoose;
	/**
	 * Sheet of six icons stacked vertically, each one sixth of its height. The shop draws icons 0
	 * to 2 in row 0 and icons 3 to 5 in row 1.
	 */
	public Image shoptype;

	//飛彈對象
	public Frame Ball;//球1
	/**
	 * Second menu ball, drawn to the right of the menu strip. Ball is the in-game ball, and
	 * BallState drives its behaviour.
	 */
	public Frame Ball1;//球2
	/**
	 * Player effect animation. It is created on first use, the drawskill*effect scripts set its
	 * frame and position, and draweffect paints it.
	 */
	public Frame effect;
	/**
	 * Hit overlay shared by every enemy in state 8. It is set to null whenever draweffect reaches
	 * an enemy in any other state, and the next enemy in state 8 creates it again.
	 */
	public Frame enemyeffect;

	//=================线程
	Thread t;

	//主角图片
	private mainSprite player;//人物

	// 地图对象
	private Map map;

	//选择
	public int choose;
	/**
	 * Frame counter for playerlogic state 13. It wraps to 0 after 15.
	 */
	public int tempsign;

	// 音乐播放对象
	public MusicPlayer music;// 播放声音

	//顯示飛彈
	public boolean showballway;

	/**
	 * Per-frame step of a throw. input sets it to a quarter of the distance to the fixed point
	 * (143, 99), so four steps reach it to within the integer rounding. For example, a ball at x
	 * 100 moves 10 px a step and ends at 140.
	 */
	public int ball_speedX;
	public int ball_speedY;
	/**
	 * Set while the hero throws or casts a skill and while the hero is knocked down. playerresume
	 * clears it.
	 */
	public boolean playerinvincibility;
	/**
	 * Direction frames that newlyimage cuts from LR and places at (100, 100) and (10, 100).
	 */
	private ClipImage leftF;
	private ClipImage rightF;
	private ClipImage chooseprop;
	/**
	 * Character-select cursor. Its num picks a frame of choose_array, and keyPressed moves it
	 * between (72, 128) and (65, 128).
	 */
	private ClipImage chooseP;

	//================动画帧序列
	public byte beerframe[] = {6,7,8,9};
	/**
	 * Two-frame bounce sequence. balljump() moves the ball up while it shows frame 4 and down
	 * while it shows frame 3.
	 */
	private byte balljump[] = {3,4};

	/**
	 * 扔出去的球
	 */
	private byte ballframe[]= {0,1,2,3};

	/**
	 * Source rectangles in skilleffect as {x, y, width, height}, indexed by frame number. For
	 * example, frames 19 and 20 are the right and left end bursts of skill 2, and frames 21 and 22
	 * flash during the combo air shot.
	 */
	private int [][] skilleffect_array ={    //技能效果
	                             {0 , 0 , 53 , 37},
	                             {53 , 0 , 32 , 21},
	                             {53 , 21 , 10 , 10},
	                             {0 , 37 , 40 , 15},
	                             {53 , 31 , 20 , 22},
	                             {73 , 31 , 16 , 15},
	                             {73 , 48 , 16 , 15},
	                             {89 , 37 , 20 , 22},
	                             {0 , 52 , 40 , 15},
	                             {0 , 68 , 42 , 2},
	                             {0 , 71 , 42 , 2},
	                             {0 , 74 , 25 , 14},
	                             {32 , 74 , 25 , 14},
	                             {57 , 63 , 26 , 22},
	                             {0 , 91 , 14 , 14},
	                             {16 , 89 , 18 , 18},
	                             {35 , 88 , 18 , 18},
	                             {54 , 89 , 18 , 18},
	                             {73 , 86 , 26 , 21},
	                             {96 , 0 , 13 , 19},
	                             {96 , 19 , 13 , 18},
	                             {100 , 74 , 15 , 33},
	                             {115 , 72 , 20 , 35}
	                             };// 技能效果数组

	/**
	 * Throw pose rectangles for the first hero. init points fireball_array at this table or the
	 * second hero's table before any throw.
	 */
	private int [][] fireball_array_P1={
	    	 	                     {0, 0, 27, 28},
                                     {27, 0, 29, 37},
                                     {0, 28, 27, 28},
                                     {27, 37, 21, 38},
                                     {0, 56, 20, 34}
	     };
	/**
	 * Working throw table that setimage reads. Its values start out equal to the first hero's
	 * table.
	 */
	private int [][]fireball_array={
                                   {0, 0, 27, 28},
                                   {27, 0, 29, 37},
                                   {0, 28, 27, 28},
                                   {27, 37, 21, 38},
                                   {0, 56, 20, 34}
	     };
	private int [][]fireball1_array={
                                         {0, 0, 35, 20},
                                         {35, 0, 35, 20},
                                         {0, 20, 33, 15},
                                         {37, 20, 33, 15}
 	     };

	/**
	 * The first hero's three skill tables hold the same values that skill1_array, skill2_array and
	 * skill3_array start with. init replaces those working tables with the chosen hero's tables.
	 */
	private int [][]skill1_array_P1={
	                         {0 , 0 , 25 , 32},
	                         {40 , 0 , 25 , 32},
	                         {65 , 0 , 45 , 37},
	                         {110 , 0 , 44 , 37},
	                         {0 , 32 , 32 , 44},
	                         {32 , 32 , 33 , 44},
	                         {65 , 37 , 33 , 42},
	                         {122 , 37 , 32 , 42},
	                         {0 , 76 , 28 , 37},
	                         {37 , 76 , 28 , 37},
	                         {66 , 79 , 43 , 47},
	                         {111 , 79 , 43 , 47}
       };
	/**
	 * Working table for skill 1, passed to player.setimage when the skill starts.
	 */
	private int [][]skill1_array = {
	                         {0 , 0 , 25 , 32},
	                         {40 , 0 , 25 , 32},
	                         {65 , 0 , 45 , 37},
	                         {110 , 0 , 44 , 37},
	                         {0 , 32 , 32 , 44},
	                         {32 , 32 , 33 , 44},
	                         {65 , 37 , 33 , 42},
	                         {122 , 37 , 32 , 42},
	                         {0 , 76 , 28 , 37},
	                         {37 , 76 , 28 , 37},
	                         {66 , 79 , 43 , 47},
	                         {111 , 79 , 43 , 47}
       };

	private int [][]skill2_array_P1 ={
                          {0 , 0 , 28 , 38},
                          {28 , 0 , 33 , 38},
                          {61 , 0 , 31 , 37},
                          {92 , 0 , 32 , 36},
                          {0 , 38 , 30 , 38},
                          {30 , 38 , 31 , 37},
	                      {61 , 38 , 33 , 38},
	                      {94 , 38 , 28 , 38}
 	   };
	/**
	 * Working table for skill 2.
	 */
	private int [][]skill2_array = {
                          {0 , 0 , 28 , 38},
                          {28 , 0 , 33 , 38},
                          {61 , 0 , 31 , 37},
                          {92 , 0 , 32 , 36},
                          {0 , 38 , 30 , 38},
                          {30 , 38 , 31 , 37},
                          {61 , 38 , 33 , 38},
                          {94 , 38 , 28 , 38}
 	   };

	private int [][]skill3_array_P1 = {
                         {0 , 0 , 26 , 36},
                         {26 , 0 , 38 , 35},
                         {64 , 0 , 37 , 34},
                         {0 , 36 , 37 , 34},
                         {37 , 36 , 38 , 35},
                         {75 , 36 , 26 , 36}
       };
	/**
	 * Working table for skill 3, with six frames for the first hero.
	 */
	private int [][]skill3_array = {
                       {0 , 0 , 26 , 36},
                       {26 , 0 , 38 , 35},
                       {64 , 0 , 37 , 34},
                       {0 , 36 , 37 , 34},
                       {37 , 36 , 38 , 35},
                       {75 , 36 , 26 , 36}
 	   };

	//=================P2技能数组
	private int [][]skill1_array_P2 = {
                          {0 , 0 , 48 , 41},
                          {85 , 0 , 29 , 42},
                          {0 , 42 , 48 , 41},
                          {66 , 42 , 48 , 41},
                          {0 , 83 , 33 , 42},
                          {81 , 83 , 33 , 42},
                          {0 , 125 , 49 , 42},
                          {65 , 125 , 49 , 42},
                          {0 , 167 , 39 , 45},
                          {75 , 167 , 39 , 45},
                          {0 , 212 , 57 , 44},
                          {57 , 212 , 57 , 44}
 	   };
	/**
	 * The second hero's skill 2 frames, installed by init when chooseSprite is true.
	 */
	private int [][]skill2_array_P2 = {
                          {0 , 0 , 25 , 36},
                          {75 , 0 , 25 , 39},
                          {0 , 36 , 30 , 37},
                          {70 , 36 , 30 , 37},
                          {0 , 73 , 24 , 36},
                          {76 , 73 , 24 , 36},
                          {0 , 109 , 41 , 38},
                          {59 , 109 , 41 , 38},
                          {0 , 147 , 42 , 41},
                          {58 , 147 , 42 , 41},
                          {0 , 188 , 50 , 41},
                          {50 , 188 , 50 , 41}
 	   };
	/**
	 * The second hero's skill 3 frames. There are ten of them, against six for the first hero.
	 */
	private int [][]skill3_array_P2 = {
                          {0 , 0 , 22 , 36},
                          {50 , 0 , 22 , 36},
                          {0 , 36 , 36 , 40}, 
                          {36 , 36 , 36 , 40},
                          {0 , 76 , 31 , 34},
                          {41 , 76 , 31 , 34},
                          {0 , 110 , 26 , 41},
                          {46 , 100 , 26 , 41},
                          {0 , 151 , 25 , 45},
                          {47 , 151 , 25 , 45}
 	   };
	/**
	 * The second hero's throw frames, installed into fireball_array by init.
	 */
	private int [][]fireball_array_P2={
 			            {0 , 0 , 27 , 29},
	                    {30 , 0 , 29 , 40},
	                    {0 , 29 , 27 , 29},
	                    {30 , 40 , 21 , 41},
	                    {0 , 58 , 21 , 39}  
 	  };
	/**
	 * The second hero's basic-attack frames, laid out in two columns: rows 0 to 5 start at x 0 and
	 * rows 6 to 11 further right. input passes this table to setimage when the second hero attacks
	 * without the ball.
	 */
	private int [][]fire_P2_array = {
 			 {0 , 0 , 27 , 38},
 			 {0 , 38 , 26 , 39},
 			 {0 , 77 , 35 , 39},
 			 {0 , 116 , 43 , 39},
 			 {0 , 155 , 29 , 39},
 			 {0 , 199 , 57 , 34},
 			 {87 , 0 , 27 , 38},
 			 {88 , 38 , 26 , 39},
 			 {79 , 77 , 35 , 39},
 			 {71 , 116 , 43 , 39},
 			 {85 , 155 , 29 , 39},
 			 {57 , 199 , 57 , 34}
 	 };

	//====================特效1
	private int [][]effect1_array={
 			  {0 , 0 , 24 , 192},
 			  {24 , 0 , 4 , 192},
 			  {28 , 0 , 30 , 192}
 	 };

	//====================影子图片坐标
	public int [][]shadow_array={
	                  {0 , 0 , 37 , 10}, 
	                  {41 , 0 , 25 , 10},
	                 {66 , 0 , 17 , 16},
	                 {83 , 0 , 13 , 11}
 	 };

	// Clip frames of the status image
	//====================状态栏各图块坐标
	public int [][]stateprop_array={
	                  {0 , 0 , 75 , 12},
	                  {0 , 12 , 60 , 3},
	                  {0 , 15 , 60, 3},
	                  {0 , 18 , 23 , 16},
	                  {23 , 18 , 23 , 16},
	                  {46 , 18 , 29 , 16},
	                  {0 , 34 , 15 , 15},
	                  {15 , 36 , 22 , 3},
	                  {15 , 41 , 7 , 8},
	                  {22 , 41 , 7 , 8},
	                  {29 , 41 , 7 , 8},
	                  {36 , 41 , 7 , 8},
	                  {0 , 49 , 7 , 10},
	                  {7 , 49 , 7 , 10},
	                  {14 , 49 , 7 , 10},
	                  {21 , 49 , 7 , 10},
	                  {28 , 49 , 7 , 10},
	                  {35 , 49 , 7 , 10},
	                  {42 , 49 , 7 , 10},
	                  {49 , 49 , 7 , 10},
	                  {56 , 49 , 7 , 10},
	                  {63 , 49 , 7 , 10},
	                  {0 , 59 , 7 , 10},
	                  {7 , 59 , 7 , 10},
	                  {14 , 59 , 7 , 10},
	                  {21 , 59 , 7 , 10},
	                  {28 , 59 , 7 , 10},
	                  {35 , 59 , 7 , 10},
	                  {42 , 59 , 7 , 10},
	                  {49 , 59 , 7 , 10},
	                  {56 , 59 , 7 , 10},
	                  {63 , 59 , 7 , 10},
	                  {0 , 69 , 25 , 16},
	                  {25 , 70 , 1 , 6},
	                  {26 , 70 ,  4, 6},
	                  {30 , 70,   4, 6},
	                  {34 , 70,   4, 6},
	                  {38 , 70,   4, 6},
	                  {42 , 70,   4, 6},
	                  {46 , 70,   4, 6},
	                  {50 , 70 ,  4, 6},
	                  {54 , 70,   4, 6},
	                  {58 , 70,   4, 6},
	                  {62 , 70,   4, 6},
	                  {43 , 34 , 30 , 15}
 	 };

	//=========================道具坐标
	public int [][]prop_array = {
 		                        {0 , 0 , 24 , 20},
		                        {32 , 0 , 16 , 13},
		                        {48 , 0 , 16 , 15},
		                        {64 , 0 , 18 , 17}, 
		                        {32 , 13 , 12 , 15},
		                        {48 , 15 , 16 , 16},
		                        {0 , 31 , 16 , 16},
		                        {18 , 31 , 16,  16},
		                        {37 , 31 , 16,  16},
		                        {56 , 31 , 16,  16},
		                        {76 , 31 , 13,  7},
		                        {72 , 38 , 13,  7},
		                        {89 , 31 , 7,   13}
 	 };//道具数组

	// Clip frames of the selection cursor
	public int [][]choose_array = {
 		                         {0 , 0 , 30 , 40},
 		                         {30 , 0 , 56 , 38},
 		                         {0 , 40 , 57 , 69}
 	};

	//=========================
	private byte [] leftball = {
	         1 , 
	         3 ,
      };
	/**
	 * Frame sequences for the struck ball. input uses leftball when the hero faces left and
	 * rightball when the hero faces right.
	 */
	private byte [] rightball = {
        0 , 
        2,
     };
	/**
	 * Frames of the throw sheet that playerlogic state 8 plays for the combo shot.
	 */
	private byte [] skillball = {
        0 , 
        2,
     };
	/**
	 * Frame pair kept beside the other ball sequences.
	 */
	private byte  [] fireballshow = {
 	                           4 ,  
                               5 };

	// 方向标识
	//===魔魔与小翔前面动画显示================
	public  byte PlayerState = 0;//人物状态

	//飛彈狀態
	public byte BallState;
	/**
	 * Number of frames the player has to type the combo digits: 70, 50 and 30 for levels 0 to 2.
	 * Gameflow cancels the combo once Gamesign passes it while GameState is gressnum.
	 */
	public int numtime;

	// Enemies
	Enemy enemy01;
	/**
	 * The same three enemy objects serve every level. init reconfigures them each time, and it
	 * adds them to enemyVt only when the vector is empty.
	 */
	Enemy enemy02;
	Enemy enemy03;
	/**
	 * Frame counter for the hurt states 4 and 12 in playerlogic. It is reset when the hurt
	 * animation ends.
	 */
	public int temp1;
	/**
	 * Frame counter for BallState 6, which rolls the ball for nine frames and then returns it to
	 * state 0.
	 */
	public int temp2;
	/**
	 * True while the hero carries the ball. Throwing, striking, being hit or the combo ending sets
	 * it to false.
	 */
	public boolean haveball;//是否拿到球

	/**
	 * Highest combo index of the basic attack: 3 for the first hero and 1 for the second. When
	 * keytemp passes it, keytemp wraps to 0.
	 */
	public int maxkeytemp;
	/**
	 * Shared by all enemies in Gameflow's death handling. The first dying enemy found has its
	 * enemysign reset to 0, and the flag stops that reset from repeating on later frames until a
	 * respawn clears it.
	 */
	public boolean isdieEnemy;
	/**
	 * Prompt drawn above the hero near the basket while the hero holds the ball. It uses
	 * showprop_arry1 when the skill value is over 200 and canskillball is set, and showprop_arry
	 * otherwise.
	 */
	public Frame showprop;
	/**
	 * Status frames 3 and 4, shown in turn every fifth frame.
	 */
	public byte  showprop_arry[] = {
	      3 , 
	      4,
	   };
	/**
	 * Status frames 4 and 5, used when the combo can be started.
	 */
	public byte  showprop_arry1[] = {
	      4 , 
	      5,
	   };

	/************屏幕绘图变量***************************/
	/************向量*********************************/
	//怪物角色对象
	public Vector enemyVt;
	/**
	 * Items lying on the court. Gameflow adds one when a dead enemy respawns, and propcollision
	 * removes one when the hero walks over it.
	 */
	public Vector propVt;

	/************游戏资源*************************************/
	/************图片***************************/
	public ClipImage life_im;// Life
	/**
	 * Clip for the life bar. Every frame, drawplayerlife sets the width of its current frame to
	 * life * 60 / 1000, so a full bar is 60 px wide.
	 */
	public ClipImage life_value;
	/**
	 * Clip for the skill bar. Its width is scaled in the same way, against maxskill_value.
	 */
	public ClipImage skill_value;
	/**
	 * Enemy icon of the HUD. The two-digit defeat count follows it.
	 */
	public ClipImage enemy_im;// Enemies
	/**
	 * Clock icon. drawtime places the five time digits after its X.
	 */
	public ClipImage time_im;// Time
	/**
	 * Ball icon. The two-digit goal count follows it.
	 */
	public ClipImage ball_im;// Ball
	/**
	 * Skill level icon: frame 8 plus the number of whole thirds of maxskill_value held, which
	 * gives frames 8 to 11.
	 */
	public ClipImage skill_data;
	/**
	 * Blinking arrow cut from the last row of stateprop_array. It is shown for 10 of every 20
	 * frames while showballway is set.
	 */
	public ClipImage showway;// Display prompt direction

	/**
	 * Two-digit goal count. The digits are frames 12 to 21 of stateprop_array, and the defeat
	 * count in num_im2 uses frames 22 to 31.
	 */
	public ClipImage [] num_im1 = new ClipImage[2];
	public ClipImage [] num_im2 = new ClipImage[2];
	/**
	 * Five clips for the clock as M M : S S. The digits are frames 34 to 43 and the colon is frame
	 * 33.
	 */
	public ClipImage [] time_num = new ClipImage[5];// Time digits
	/**
	 * Three combo digits cut from skillballnum in 28x34 cells. getnum picks each num from 0 to 9,
	 * and the player must type them back in order.
	 */
	public  ClipImage  [] skillnum = new ClipImage [3];

	// Game time
	public int  gametime=600;

	//怪物攻击motion氣球時，進入氣球
	public int enterballdata;
	/**
	 * Enemies defeated in this level. Gameflow counts one each time a dead enemy respawns.
	 */
	public int enemydiedata;//死掉的敌人数

	// Select character
	//============选人记录
	public boolean chooseSprite = false;
	/**
	 * Side from which the last hit came, read by hurt states 4 and 12. When it is true, the hero
	 * is pushed right and ends up facing left.
	 */
	public boolean bruiseWay;
	/**
	 * Large, medium and small system fonts set by initPlatform. The drawing code in this class
	 * selects sf and measures text with it.
	 */
	public Font bf;
	public Font mf;

	//画字体
	public Font sf;

	//飛彈動作標誌
	public int ballsign;
	/**
	 * Holds the help and about page numbers and draws those screens. keyPressed wraps the page
	 * numbers over HELP_PAGE and ABOUT_PAGE.
	 */
	public Help_About help_about;

	/**
	 * Sends the one-yuan payment messages for the runPay methods.
	 */
	private MsgPay msgPay= new MsgPay();	    //支付模块

	/**
	 * Finals like the state codes above, compared against the current state.
	 */
	private final byte GS_Sending = 0;
	/**
	 * Names for the payment result screens, which keyPressed and paint test by bare number: 30 is
	 * success, 31 and 55 are send failures, 32 shows more failure text, 33, 54 and 57 are user
	 * cancels, 58 is a revive failure, 56 is the revive prompt, 59 the energy prompt and 60 the
	 * purchase prompt. paint has no case for 0, which runPay sets while it sends, so that screen
	 * is only cleared to black.
	 */
	private final byte GS_SendFall = 31;
	private final byte GS_SendallMore = 32;
	private final byte GS_UseRcancel = 33;
	private final byte GS_SendSuccess = 30;
	private final byte GS_UseRcancelStart = 54;
	private final byte GS_SendFallStart = 55;
	private final byte Payfuhuo = 56;
	private final byte GS_UseRcancelFuhuo = 57;
	private final byte GS_SendFallFuhuo = 58;
	private final byte PayPower = 59;
	private final byte Paytishi = 60;
	/**
	 * Text lines for the failure screens. The runPay methods fill it from MsgPay.strPayFail.
	 */
	private String[] strContent;

	/**
	 * First line of strContent that menuSendFailMore shows. It draws iMaxLinePerPage lines from
	 * here.
	 */
	private int iCurrLine=0;		//要显示的文本在屏幕上初始的行

	private int iMaxLinePerPage=8;		//每页最多显示的行数
	/**
	 * Stored in the record store. drawPay goes to the payment prompt 25 while it is false and to
	 * the menu 26 once it is true, and a completed runPay or any shop purchase sets it.
	 */
	private boolean OncePlay=false;

	/**
	 * Ownership of each hero's three skills. The constructor loads these flags from record 1, shop
	 * purchases set them, and menu entry 6 writes them back. input refuses a skill key when the
	 * current hero does not own that skill.
	 */
	private boolean momojineng1;// 判断是否有武器技能
	private boolean xiaoxiangjineng1;// 判断是否有武器技能
	private boolean momojineng2;
	private boolean xiaoxiangjineng2;
	private boolean momojineng3;
	private boolean xiaoxiangjineng3;
	/**
	 * Record store wrapper. The constructor reads record 1 from it, and menu entry 6 writes record
	 * 1.
	 */
	Rms rms;
	Record record;

	//商店光标位置
	private byte g_nShopbtX;
	/**
	 * Shop cursor: a column from 0 to 2 and a row from 0 to 1, both wrapping in keyPressed. Row 0
	 * holds the first hero's skills and row 1 the second hero's.
	 */
	private byte g_nShopbtY;

	/**
	 * Finals, given their values where they are declared.
	 */
	final String propArr="*";

	/**
	 * Shop descriptions of the first hero's three skills, with the title row first. paint draws
	 * the rows 15 pixels apart from y 130.
	 */
	final String[][] propArr1={{"摩摩技能(键值1)","向前飞脚，利用与地","面摩擦产生的火光并","将其释放出来。"},
  	{"摩摩技能(键值3)","使自己前方产生剧烈","的爆炸,轰倒周围的","对手。"},
  	{"摩摩技能(键值7)","用无情的手锁住对方",",将其送往地狱之门。"}};

	/**
	 * Shop descriptions of the second hero's three skills, drawn when the cursor is on row 1.
	 */
	final String[][] propArr2={{"小翔技能(键值1)","从地面跃起，使出如","同暴雨般的腿功，横","扫前方。"},
	{"小翔技能(键值3)","倒挂在空中，将气流","压缩踢出，产生强烈","的火柱直上云霄。"},
	{"小翔技能(键值7)","如同鬼影般的移至敌","方的头顶，给予猛烈","的打击。"}};


	/**
	 * Fetches the three system fonts. The constructor calls it before the loop thread starts, so
	 * sf is set before that thread draws its first frame.
	 */
	public void initPlatform()
	{
		
		 bf = Font.getFont(Font.FACE_SYSTEM,
		 Font.STYLE_PLAIN,
		 Font.SIZE_LARGE);
		 mf = Font.getFont(Font.FACE_SYSTEM,
		 Font.STYLE_PLAIN,
		 Font.SIZE_MEDIUM);
		 sf = Font.getFont(Font.FACE_SYSTEM,
		 Font.STYLE_PLAIN,
		 Font.SIZE_SMALL);
		
	}


	//游戏剧情
	public int moveStry=0;
	/**
	 * Last horizontal direction pressed, either keyLeft or keyRight. Facing, throw direction,
	 * strike direction and skill direction all follow it, and init starts it at keyRight.
	 */
	int beforekey;
	/**
	 * Frames since the game clock last ticked. drawtime resets it each time the clock ticks.
	 */
	int temp_time;
	/**
	 * Set when a skill key is pressed for a skill that is not owned. paint then shows the
	 * not-owned message for 11 frames, counted in g_NNoJiNeng.
	 */
	private boolean g_BNoJiNeng;// 判断是否有武器技能
	private int g_NNoJiNeng;
	int enterball;

	//------------------------------------技能管理四區------------------------------------------------
	int fireball;
	/**
	 * Key that started the current action. keyReleased clears it, so a press event that arrives
	 * again without a release does not restart the same throw, strike, attack or skill.
	 */
	int keycancel;
	/**
	 * Direction of the struck ball: true moves it right.
	 */
	boolean ballway;
	/**
	 * Index of the current basic-attack combo step. Each attack start advances it, and moving or
	 * throwing sets it to -1, so the next attack starts again at step 0.
	 */
	int keytemp=-1;
	boolean finshskillfire=true;//技能是否完成发射
	boolean finshfire=true;//火焰是否已经消失
	boolean lock_key;//控制普通攻击技能攻击是否能使用
	/**
	 * Scroll direction for mapMove: 1 for left, 2 for right, 0 for none. keyReleased clears it
	 * only when both the skill and the attack have finished, because the running scripts keep
	 * calling mapMove in that direction.
	 */
	byte ismapmove;
	boolean doskillball;//如果选择了第3个技能球的前提下，按下2会自动处理弹球(把玩)
	/**
	 * Set by key0 when the ball's imY is greater than 99. It picks one of the two branch groups in
	 * drawnotball and drawenterball.
	 */
	boolean player_place;
	/**
	 * Whether paint calls draweffect this frame. The skill scripts switch it on and off to blink
	 * the effects.
	 */
	boolean isshoweffect;
	/**
	 * Direction of a skill, true for right. It is fixed from beforekey when the skill starts, and
	 * both the effect positions and the hit boxes follow it.
	 */
	boolean effectway;
	/**
	 * Horizontal step set when a skill or attack starts: 5 for skill 1, and -2 or 2 for a basic
	 * attack by facing.
	 */
	int speed_PX;
	int speed_PY;
	/**
	 * Lets BallState 2 move the struck ball. The strike start sets it.
	 */
	boolean ballmove;
	int temp;//暂时储存小球的k数值，
	boolean bo;
	boolean bo1;
	/**
	 * Scroll offset of drawPay's intro text. It grows by 10 each frame and is reset to 0 past 340.
	 */
	int x;
	/**
	 * Successful sends still needed before runPay unlocks the game. It starts at 3, and each
	 * success lowers it by one.
	 */
	byte e=3;
	/**
	 * Successful sends still needed before runPayfuhuo revives the hero. It goes back to 2 after a
	 * revive.
	 */
	int k=2;
	/**
	 * Frame start time in run(). The loop sleeps for whatever is left of Gamesleep after the
	 * frame's work.
	 */
	long time;
	/**
	 * Frame end time in run(). lasttime - time is how long the frame's own work took.
	 */
	long lasttime;

   
    /**
     * Sets up everything the first frames need: it opens on the logo screen, restores skill
     * ownership from record 1, loads the splash and menu images, builds the help object and fonts,
     * and starts the loop thread last of all.
     */
    public Game_Canvas()
    {
    	// The next lines fix the layout size at 176x208. All drawing in this class uses these
    	// fixed values and not the size the device reports.
    	setFullScreenMode(true);		//设置为全屏模式
		//=============游戏画面宽高
        CanvasW =176;  
        CanvasH =208;
        // The logo screen lasts until Gameflow sees Gamesign reach 75.
        GameState = logo;                         //游戏状态
       
        
        // Opens the store named Player. Menu entries 1 and 6 open a store named play only when rms
        // is null.
        if(rms==null)
		{
			rms=new Rms("Player" );
		}
		// A missing record 1 leaves every skill unowned and OncePlay false, the default field
		// values.
		if(rms.getRecord(1)!=null){
			OncePlay=rms.getRecord(1).OncePlay;
			momojineng1=rms.getRecord(1).momojineng1;
			momojineng2=rms.getRecord(1).momojineng2;
			momojineng3=rms.getRecord(1).momojineng3;
			xiaoxiangjineng1=rms.getRecord(1).xiaoxiangjineng1;
			xiaoxiangjineng2=rms.getRecord(1).xiaoxiangjineng2;
			xiaoxiangjineng3=rms.getRecord(1).xiaoxiangjineng3;
		}
		
        //============大图加载
		try{ 
			// Splash images for the logo screen. gamegc drops both once the main menu appears.
			logo2=Image.createImage("/company.png");
         	sp=Image.createImage("/sp.png");
           
            }catch(IOException ex)
            {   
            	 System.out.println("******************load image err!!!!!");
            	ex.printStackTrace();
            }
        
        // The menu images are loaded here on the constructor's thread, before the loop thread
        // exists.
        opengame_image();                         //程序启动即加载这些图片
        if(help_about==null)
        {
        	// The help screens get the same fixed 176x208 size.
        	help_about = new Help_About(CanvasW,CanvasH);
        } 
       
       
        initPlatform();
        
        // The loop thread starts after the fonts and images exist, because its first paint uses
        // both.
        t= new Thread(this);
        t.start();
    }


	/**
	 * Loads every menu, shop and character-select image in one go. The MainMenu == null check
	 * means a call after gamegc has cleared MainMenu loads everything again, while other calls do
	 * nothing.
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
				// The same small ball sheet later serves as the in-game ball.
				ball = Image.createImage("/ball.png");
				choose1 = Image.createImage("/choose1.png");
				shopbg = Image.createImage("/shopbg.png");
				shopchoose = Image.createImage("/shopchoose.png");
				shoptype = Image.createImage("/shoptype.png");
				
				// gamegc nulls chooseP when the story intro starts, so the next reload also
				// rebuilds the two menu balls and the cursor.
				if (chooseP == null) {
					Ball = new Frame(ball, 10, 9, false);
					Ball1 = new Frame(ball, 10, 9, false);
					chooseP = new ClipImage(choose1, choose_array, 0);
					chooseP.setPosition(72, 128);
				}

			}

		} catch (IOException e) {
			// On an IOException the images loaded before the failure stay set, and the rest stay
			// null.
			System.out.println("*********** err opengame_image");
			e.printStackTrace();
		}
	}


	// Load in-game images
	public void load_image() {
		// Loads the in-game sheets on a separate thread so paint can keep drawing the progress
		// bar. GamePlan counts the steps for that bar, and isloadimage is set at the end, which
		// paint waits for before it calls init. The whole set is skipped while map_im is still
		// loaded, and only the current level's map and enemy sheets plus the chosen hero's sheets
		// are read.
		Runnable r = new Runnable() {
			public void run() {
				try {
					if (map_im == null) {
						// paint also adds one to GamePlan on every loading frame, so both threads
						// push the bar forward.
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
						// The generic enemy sheets above serve every level. Each level then adds
						// its own map and one set of level enemy sheets.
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
						// chooseSprite false selects the first hero's files, whose names end in
						// _P1.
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

					// Reached only when every load succeeded or map_im was already set. An
					// IOException skips it, so paint does not call init for that load.
					isloadimage = true;
					System.out.println("*********isloadimage");

				} catch (IOException e) {
					System.out.println("***********load image err!!!");
					e.printStackTrace();
				}
			}
		};
		// A separate local thread. The field t, which holds the loop thread, is not replaced.
		Thread t = new Thread(r);
		t.start();
	}


	// Get an image
	public Image foundImage(String file, Image image) {
		// Returns image unchanged when it is already loaded, and otherwise loads "/" + file +
		// ".png". On an IOException it prints the stack trace and returns the null image. Callers
		// store the result back into the same field, so the field works as a lazily filled cache.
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
		// Prepares a level once load_image has finished. It builds the hero on the first call,
		// builds the map, HUD clips and enemies once, and then sets the positions, clock, quotas,
		// dialogue and enemy sheets for the level on every call. Because the dialogue is opened
		// here, play stays locked until paint has shown every line.
		opendialog = true;
		dialogNum = 0;
		// The hero starts facing right.
		beforekey = keyRight;
		this.haveball = false;
		// gcinit nulls player between levels, so the hero and its tables are rebuilt for the
		// current chooseSprite.
		if (player == null) {
			if (chooseSprite == false) {
				// Frames are a quarter of the walk sheet's width and a fifth of its height.
				player = new Sprite1(walk, walk.getWidth() / 4, walk.getHeight() / 5, true, this);
				maxkeytemp = 3;
				// These assignments replace the working tables that input and playerlogic pass to
				// setimage for skills and throws.
				skill1_array = skill1_array_P1;
				skill2_array = skill2_array_P1;
				skill3_array = skill3_array_P1;
				fireball_array = fireball_array_P1;

			} else {
				maxkeytemp = 1;
				player = new Sprite2(walk, walk.getWidth() / 4, walk.getHeight() / 5, true, this);
				skill1_array = skill1_array_P2;
				skill2_array = skill2_array_P2;
				skill3_array = skill3_array_P2;
				fireball_array = fireball_array_P2;
			}

		}
		// The map, enemies and HUD are rebuilt only after gcinit has cleared them. The code for
		// each level below runs on every call.
		if (map == null) {
			Ball = new Frame(ball, 10, 9, false);
			map = new Map(map_im, 430, 107, 14, 94, this);
			enemyVt = new Vector();
			propVt = new Vector();
			// All three enemies start on the generic walk sheet, and the level branches give two
			// of them the level's own sheets.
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
			// The last row of stateprop_array is the blinking arrow.
			showway = new ClipImage(stateprop, stateprop_array, stateprop_array.length - 1);
			// The prompt starts on status frame 3, the first entry of showprop_arry.
			showprop.frame = 3;
			System.out.println("*****************0000init");
			for (int i = 0; i < time_num.length; i++) {
				// Frame 33 is the colon. drawtime overwrites num on every frame anyway.
				time_num[i] = new ClipImage(stateprop, stateprop_array, 33);
			}
			for (int i = 0; i < num_im1.length; i++) {
				// The digit sets start at frames 12 and 22, and drawplayerlife adds the digit
				// value to these bases.
				num_im1[i] = new ClipImage(stateprop, stateprop_array, 12);
				num_im2[i] = new ClipImage(stateprop, stateprop_array, 22);

			}
			for (int i = 0; i < skillnum.length; i++) {
				// One 28x34 cell per digit. getnum later overwrites num with random digits.
				skillnum[i] = new ClipImage(skillballnum, 28, 34, i, false);
			}
		}
		// The hero goes back to the walk sheet and the first right-walk sequence before every
		// level.
		player.setimage(walk, walk.getWidth() / 4, walk.getHeight() / 5, true);
		player.setimageArray(player.Rightwalk1_array);
		player.frame = 0;
		// Full life is 1000, the value that drawplayerlife scales to a 60-pixel bar.
		this.player.life_value = 1000;
		PlayerState = 0;
		enterballdata = 0;
		enemydiedata = 0;
		Ball.frame = 0;
		// Each level gets its own speaker codes and lines, clock, combo window and quotas, while
		// the start positions are the same in all three.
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
			// The map starts 120 px scrolled to the right and aligned with the bottom of the
			// canvas.
			map.setPosition(-120, CanvasH - map_im.getHeight());
			Ball.setPosition(70, 130);
			gametime = 600;
			numtime = 70;
			BallState = 0;
			PlayerState = 0;
			// Level 0 needs 8 goals and 10 defeats within 600 seconds, and the combo window is 70
			// frames.
			success = 8;// Winning score
			dieenemydata = 10;
			// enemyVt is non-empty when init runs again without gcinit in between. The enemies are
			// then only reset and given new sheets. Otherwise they are initialised with an AI type
			// and a speed and added to the vector.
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
				// enemy01 always uses the generic sheets plus the extra fireball and walk images.
				// The other two take the level's own sheets.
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
				if (enemyVt.size() == 0) {
					enemyVt.addElement(enemy01);
					enemyVt.addElement(enemy02);
					enemyVt.addElement(enemy03);
				}
			}
			break;
		// Level 1 gives 500 seconds and a 50-frame combo window, and raises the quotas to 10 goals
		// and 15 defeats.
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
		// Level 2 gives 400 seconds and a 30-frame combo window, and needs 20 goals and 28
		// defeats.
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

				enemy01.getImage(enemy_walk, enemy_fire, enemy_bruise, fireball_E, walk_E);
				enemy02.getImage(enemy02_walk, enemy02_fire, enemy02_skill, enemy02_bruise);
				enemy03.getImage(enemy02_walk, enemy02_fire, enemy02_skill, enemy02_bruise);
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


    /**
     * Handles a key press according to the current GameState. During play it only records the key,
     * and input() acts on it in the loop thread. Screens that must show the press before switching
     * start a short thread, which waits 200 ms before changing GameState so that the current frame
     * gets painted first.
     */
    public void keyPressed(int keyCode) {
        // key keeps the latest press until keyReleased clears it, and input and playerlogic poll
        // it on every frame.
        key = keyCode;
        // 56 is the revive prompt that Gameover raises when life runs out. The right soft key goes
        // to GameOver, and the left one reloads the level after 200 ms and drops the music player
        // so that loading creates it again.
        if (GameState == 56) {
            if (key == -7) {
                GameState = 15;
            }
            else if (key == -6) {
                new Thread() {
                    public void run() {
                        repaint();
                        try {
                            Thread.sleep(200);
                        }
                        catch (InterruptedException ex1) {
                        }
                        // 2 is Gameloadimage. Resetting Gamesign and GamePlan restarts the loading
                        // script from its start.
                        GameState = 2;
                        Gamesign = 0;
                        GamePlan = 0;
                        if (music != null) {
                            music.destroyAt();
                            music = null;
                        }
                    }
                }.start();
            }
        }
        else if (GameState == 59) {
            if (key == -7) {
                GameState = 1;
            }
            else if (key == -6) {
                new Thread() {
                    public void run() {
                        repaint();
                        try {
                            Thread.sleep(200);
                        }
                        catch (InterruptedException ex) {
                        }
                        GameState = 1;
                        Gamesign = 0;
                        GamePlan = 0;
                    }
                }.start();
            }
        }
        else if (GameState == 58) {
            if (key == -7) {
                GameState = 15;
            }
        }
        else if (GameState == 58) {
            if (key == -7) {
                GameState = 15;
            }
        }else if (GameState == 57) {
            if (key == -7) {
                GameState = 15;
            }
        }else if (GameState == 31) {
            if (key == -7) {
                GameState = 23;
            }
        }else if (GameState == 55) {
            if (key == -7) {
                GameState = 25;
            }
        }else if (GameState == 32) {
            if (key == -7) {
                GameState = 23;
            }
        }else if (GameState == 33) {
            if (key == -7) {
                GameState = 23;
            }
        }else if (GameState == 54) {
            if (key == -7) {
                GameState = 25;
            }
        }else if (GameState == 30) {
            // After a successful purchase the back key returns to the shop.
            if (key == -7) {
                GameState = 23;
            }
        }
        else if (GameState == 23) {
            switch (key) {
                case -1:
                case '2':
                    // The cursor fields are bytes, so they reach -1 before the wrap test moves
                    // them to the last row or column.
                    g_nShopbtY--;
                    if (g_nShopbtY < 0) {
                        g_nShopbtY = 1;
                    }
                    break;
                case -2:
                case '8':
                    g_nShopbtY++;
                    if (g_nShopbtY > 1) {
                        g_nShopbtY = 0;
                    }
                    break;
                case -4:
                case '6':
                    g_nShopbtX++;
                    if (g_nShopbtX > 2) {
                        g_nShopbtX = 0;
                    }
                    break;
                case -3:
                case '4':
                    g_nShopbtX--;
                    if (g_nShopbtX < 0) {
                        g_nShopbtX = 2;
                    }
                    break;
                case -7:
                    GameState = (byte)GameStatetemp;
                    g_nShopbtX = 0;
                    g_nShopbtY = 0;
                    break;
                case -6:
                    GameState = 60;
                    break;

            }

        }
        else if (GameState == 60) {
            // A purchase only goes through when PropHave reports the item at the cursor as not yet
            // owned. Cursor row 0 grants the momojineng skills and row 1 the xiaoxiangjineng
            // skills, one per column 0..2.
            if (key == -6 && PropHave(g_nShopbtX, g_nShopbtY) == false) {
                // The repaint is requested before the helper thread starts. That thread waits 200
                // ms, records the purchase and shows screen 30.
                repaint();
                new Thread() {
                    public void run() {
                        try {
                            Thread.sleep(200);
                        }
                        catch (InterruptedException ex2) {
                        }
                        GameState = 30;
                        if (g_nShopbtX == 0 && g_nShopbtY == 0) {
                            momojineng1 = true;
                        }
                        if (g_nShopbtX == 1 && g_nShopbtY == 0) {
                            momojineng2 = true;
                        }
                        if (g_nShopbtX == 2 && g_nShopbtY == 0) {
                            momojineng3 = true;
                        }
                        if (g_nShopbtX == 0 && g_nShopbtY == 1) {
                            xiaoxiangjineng1 = true;
                        }
                        if (g_nShopbtX == 1 && g_nShopbtY == 1) {
                            xiaoxiangjineng2 = true;
                        }
                        if (g_nShopbtX == 2 && g_nShopbtY == 1) {
                            xiaoxiangjineng3 = true;
                        }

                        // Any purchase also sets OncePlay, which makes drawPay skip the payment
                        // prompt later.
                        if (!OncePlay) {
                            OncePlay = true;

                        }
                    }
                }.start();
            }
            else if (key == -7) {
                // The back key returns from the purchase prompt to the shop, with the cursor
                // unchanged.
                GameState = 23;
            }
        }
            else
            if (GameState == 25) {
                // Screen 25 is the first-run prompt drawn by drawPay1. The right soft key stops
                // the loop and the music and ends the MIDlet, and the left one opens the main menu
                // after 200 ms.
                switch (key) {
                    case -7:
                        // Clearing isrun ends run()'s loop once its current frame is done.
                        isrun = false;
                        if (t != null) {
                            t = null;
                        }
                        if (music != null) {
                            music.stop();
                        }
                        // destroyApp runs the MIDlet's own cleanup, and notifyDestroyed then tells
                        // the platform that the MIDlet has ended.
                        Game_MID.mid.destroyApp(true);
                        Game_MID.mid.notifyDestroyed();
                        break;
                    case -6:
                        repaint();
                        new Thread() {
                            public void run() {
                                try {
                                    Thread.sleep(200);
                                }
                                catch (InterruptedException ex) {
                                }

                                GameState = 26;
                            }
                        }.start();
                        break;
                }
            }
            //下接主菜单选择项
            else if (GameState == GameMainMenu1) {
                // choose runs from 0 to 6 and wraps at both ends. Fire or 5 acts on the current
                // entry.
                switch (key) {
                    case keyFire:
                    case '5':
                        switch (choose) {
                            case 0:
                                // New game: pick a hero first.
                                GameState = showchoose;
                                break;
                            // Continue: reads the saved level from record 1 and goes straight to
                            // loading without the hero choice, so chooseSprite keeps its current
                            // value.
                            case 1: { //读存档
                                if (rms == null) {
                                    rms = new Rms("play");
                                }
                                if (rms.getRecord(1)!=null) {
                                    level = rms.getRecord(1).level;
                                }

                                Gamesign = 0;
                                GamePlan = 0;
                                GameState = Gameloadimage;
                            }
                            break;
                            case 2:
                                // The shop's back key returns to this menu through GameStatetemp.
                                GameStatetemp = GameState;
                                GameState = GameShop;
                                break;
                            case 3:
                                GameState = GameSet;
                                break;
                            case 4:
                                GameStatetemp = GameState;
                                GameState = GameHelp;
                                // Help and about always open on their first page.
                                help_about.helpPageNum = 0;
                                break;
                            case 5:
                                GameState = GameAbout;
                                help_about.aboutPageNum = 0;
                                break;
                            // Save and exit: stores the level, skill ownership and OncePlay, then
                            // ends the MIDlet in the same way as the exit on screen 25.
                            case 6: {
                                if (rms == null) {
                                    rms = new Rms("play");
                                }

                                Record re = new Record(level, momojineng1,
                                                       momojineng2,
                                                       momojineng3,
                                                       xiaoxiangjineng1,
                                                       xiaoxiangjineng2,
                                                       xiaoxiangjineng3,
                                                       OncePlay);
                                rms.addRecord(re);

                                // Record 1 is the one the constructor reads back on the next
                                // start.
                                rms.setRecord(re, 1);
                                isrun = false;
                                if (t != null) {
                                    t = null;
                                }
                                if (music != null) {
                                    music.stop();
                                }
                                Game_MID.mid.destroyApp(true);
                                Game_MID.mid.notifyDestroyed();
                            }
                            break;
                        }
                        break;
                    case keyUp:
                    case '2':
                        choose--;
                        if (choose < 0) {
                            choose = 6;
                        }
                        break;
                    case keyDown:
                    case '8':
                        choose++;
                        if (choose > 6) {
                            choose = 0;
                        }
                        break;
                }
            }
            else if (GameState == showchoose) {
                // Left picks the first hero (chooseSprite false) and right the second. The cursor
                // frame and its x move with the choice.
                if (key == keyLeft || key == '4') {
                    chooseP.setPosition(72, 128);
                    chooseP.num = 0;
                    chooseSprite = false;
                }
                if (key == keyRight || key == '6') {
                    chooseP.setPosition(65, 128);
                    chooseP.num = 1;
                    chooseSprite = true;
                }
                if (key == keyFire || key == '5') {
                    GameState = GAME_DIALOG;
                    // The lowest y at which showGameDialog draws text, so the scroll starts with
                    // its first line at the bottom of the visible band. The 160 ms frame slows the
                    // scroll down.
                    moveStry = CanvasH - sf.getHeight() * 2 - 10;
                    Gamesleep = 160;
                }
            }
            else if (GameState == GAME_DIALOG) {
                // Fire, 5 or the left soft key skip the intro, restore the 60 ms frame and start
                // loading.
                if (key == keyFire || key == '5' || key == keyZuo) {
                    GameState = Gameloadimage;
                    Gamesleep = 60;
                    GamePlan = 0;
                    Gamesign = 0;
                }
            }
            else if (GameState == gressnum) {
                // Combo entry: the digits must be typed in the order skillnum[0], skillnum[1],
                // skillnum[2], one digit a key press, so equal digits are each typed. A wrong digit
                // does not reset progress, and a negative soft-key code minus '0' never matches a
                // digit from 0 to 9.
                if (tempnum[2] != -3 && skillnum[0].num == key - '0') {
                    // The markers -3 and -4 record progress in tempnum, the same array that
                    // drawnumber uses as slide-in counters. Once a slot is negative, drawnumber
                    // stops advancing it and places its digit at counter * 10, such as x -30,
                    // which is off the left edge.
                    tempnum[2] =  -3;
                }
                else if (tempnum[2] == -3 && tempnum[1] != -4 && skillnum[1].num == key - '0') {
                    tempnum[1] =  -4;
                }
                else if (tempnum[1] == -4 && skillnum[2].num == key - '0') {
                    // All three digits typed: play switches to the scripted combo shot, hero state
                    // 8 and ball state 8, both timed from Gamesign 0.
                    GameState = GameStar;
                    PlayerState = 8;
                    Gamesign = 0;
                    player.frame = 0;
                    canskillball = false;
                    isshoweffect = false;
                    doskillball = false;
                    key = 0;
                    BallState = 8;
                    // Clearing tempnum lets the next combo slide its digits in from the start
                    // again.
                    for (int i = 0; i < tempnum.length; i++) {
                        tempnum[i] = 0;
                    }
                    return;
                }
            }
            else if (GameState == GameHelp) {
                HelpKeyPressed(keyCode);
            }
            else if (GameState == GameAbout) {
                AboutKeyPressed(keyCode);
            }

            else if (GameState == GAME_DIALOG) {
                DialogKeyPressed(keyCode);
            }
            else if (GameState == GameStar) {
                // During play only the soft keys act here. The left one opens the pause menu and
                // closes any open dialogue, which unlocks play. The right one shows the task
                // screen.
                if (key == keyZuo) {
                    GameState = Game_pause;
                    opendialog = false;
                    lock_key = false;
                }
                if (key == keyYou) {
                    GameState = Gametask;
                }
            }
            else if (GameState == Game_pause) {
                // The pause menu has four entries, 0 to 3, that wrap. 0 resumes, 1 opens help and
                // returns here through GameStatetemp, 2 goes back to the menu through Gameingload,
                // which frees the level and the music, and 3 opens the shop.
                if (key == keyUp || key == '2') {
                    choose--;
                    if (choose < 0) {
                        choose = 3;
                    }
                }
                if (key == keyDown || key == '8') {
                    choose++;
                    if (choose > 3) {
                        choose = 0;
                    }
                }
                if (key == keyFire || key == '5' || key == keyZuo) {
                    if (choose == 0) {
                        GameState = GameStar;

                    }
                    else if (choose == 1) {
                        GameStatetemp = GameState;
                        GameState = GameHelp;
                    }
                    else if (choose == 2) {
                        GameState = Gameingload;
                        // Items on the court are dropped before gamegc frees the level's objects.
                        propVt.removeAllElements();
                        GamePlan=0;
                        if (music!= null) {
                            music.destroyAt();
                            music = null;
                        }
                        choose = 0;
                    }
                    else if (choose == 3) {
                        GameStatetemp = GameState;
                        GameState = GameShop;
                    }
                }
            }
            else if (GameState == Gametask) {
                // The left soft key opens the pause menu, and the right one resumes play.
                if (key == keyZuo) {
                    GameState = Game_pause;
                }
                // keycancel is cleared only by keyReleased, so a second keyYou press event that
                // arrives without a release in between is ignored.
                if (key == keyYou && keycancel != keyYou) {//判断是否连续按下去顶标记

                    keycancel =  keyYou;
                    System.out.println("**************Gametask");
                    GameState = GameStar;
                    System.out.println("**************Gametask  "+GameState);
                }
            }
            else if (GameState == GameSet) {
                // Left turns sound on and right turns it off. The flag takes effect the next time
                // loading creates the music player.
                if (key == keyLeft || key == '4') {
                    sound = true;
                }
                if (key == keyRight || key == '6') {
                    sound = false;
                }
                if (key == keyYou) {
                    GameState = GameMainMenu1;
                }
            }
            else if (GameState == GameOver) {
                // Any key restarts loading of the same level, but only after Gamesign has passed
                // 52, when the results have replaced the closing bars.
                if (Gamesign > 52) {
                    GameState = Gameloadimage;
                    GamePlan = 0;
                    Gamesign = 0;
                }
            }

        }

        /**
         * The left soft key, key code 8 and the 5 key are turned into Down so they page forward.
         * Paging wraps in both directions through getGameAction, and the right soft key first
         * returns to the screen in GameStatetemp.
         */
        public void HelpKeyPressed ( int keyCode) {
            if (keyCode == keyZuo || keyCode == 8 || keyCode == key5) {
                keyCode = keyDown;
            }
            if (keyCode== keyYou) {
                GameState = (byte)GameStatetemp;
            }

            // getGameAction maps both the arrow keys and the remapped codes onto UP and DOWN.
            switch (getGameAction(keyCode)) {
                case UP:
                    if (help_about.helpPageNum == 0) {
                        help_about.helpPageNum = help_about.HELP_PAGE - 1;
                    }
                    else {
                        help_about.helpPageNum--;
                    }
                    break;
                case DOWN:
                    if (help_about.helpPageNum == help_about.HELP_PAGE - 1) {
                        help_about.helpPageNum = 0;
                    }
                    else {
                        help_about.helpPageNum++;
                    }
                    break;
            }
        }


        /**
         * Same paging as HelpKeyPressed, except that the back key always returns to the main menu.
         */
        public void AboutKeyPressed ( int keyCode) {
            if (keyCode== keyYou) {
                GameState = GameMainMenu1;
            }
            if (keyCode == keyZuo || keyCode == 8 || keyCode == key5) {
                keyCode = keyDown;
            }
            switch (getGameAction(keyCode)) {
                case UP:
                    if (help_about.aboutPageNum == 0) {
                        help_about.aboutPageNum = help_about.ABOUT_PAGE - 1;
                    }
                    else {
                        help_about.aboutPageNum--;
                    }
                    break;
                case DOWN:
                    if (help_about.aboutPageNum == help_about.ABOUT_PAGE - 1) {
                        help_about.aboutPageNum = 0;
                    }
                    else {
                        help_about.aboutPageNum++;
                    }
                    break;
            }

        }


        public void DialogKeyPressed ( int keyCode) {

        }


        /**
         * Scrolls a fixed intro text up 2 px a frame. Line i is drawn at moveStry + i * (5 + font
         * height), and only inside the band from one font height below the top to just above the
         * skip label. Once the last line has risen above that band, loading starts. With a 12 px
         * font the band runs from 12 to 174, so the last line starts at 412 and needs about 200
         * frames.
         */
        private void showGameDialog (Graphics g) {
            String[] gameStartString = new String[] {
                                       "“小翔”去到了北京，",
                                       "准备观看奥运盛事", "，他为了体验生活",
                                       "，还在不断的寻找", "着工作。“小翔”",
                                       "在街道上徘徊着，", "谁知遇到了一群流",
                                       "氓的挑战，引起了", "一场又一场篮球与",
                                       "尊严的比赛；到最", "后，“小翔”开始",
                                       "体力透支了，突然", "一个庞大的黑影飞",
                                       "过，救了他，那是", "谁？是熊猫？..."};
            g.setClip(0, 0, CanvasW, CanvasH);
            g.setColor(0x000000);
            g.fillRect(0, 0, CanvasW, CanvasH);
            g.setFont(sf);
            int str_y = 0;
            int x = 0;
            int s = 5; //行间距
            for (int i = 0; i < gameStartString.length; i++) {
                // str_y keeps the last line's y after the loop, and the end test below uses it.
                str_y = moveStry + (s + sf.getHeight()) * i;
                if (str_y <= CanvasH - sf.getHeight() * 2 - 10 &&
                    str_y >= sf.getHeight()) {
                    // Each line is centred on the canvas.
                    x = CanvasW / 2 - sf.stringWidth(gameStartString[i]) / 2;
                    drawBeautyString(g, gameStartString[i], x, str_y, 0xffff0000,
                                     0xffffff);
                }
            }
            // 2 px per frame at the 160 ms frame set when the intro opened.
            moveStry = moveStry - 2;

            if (str_y < sf.getHeight()) {
                moveStry = 0;
                Gamesleep = 60;
                GameState = Gameloadimage;
                Gamesign = 0;
                return;
            }
            // The skip label is placed by RightMenu, the same rule the soft-key labels follow.
            drawBeautyString(g, "略过", setStrX("略过", RightMenu),
                             CanvasH - sf.getHeight() - 5, 0xffff0000, 0xffffff);
        }


        /**
         * Right-aligns str with a 5 px margin when r is true, and otherwise puts it 5 px from the
         * left edge. A 24 px label on the right starts at 176 - 24 - 5 = 147.
         */
        public int setStrX (String str,boolean r) {
            int x = 0;
            if (r) {
                x = CanvasW - sf.stringWidth(str) - 5;
            }
            else {
                x = 5;
            }
            return x;
        }


        /**
         * Reports whether name equals the one fixed name tested here. It shares its name with the
         * boolean field RightMenu, which is what the drawing code reads.
         */
        public boolean RightMenu (String name) {
            name.equals("MOTO");
            return name.equals("MOTO");
        }


        /**
         * Clears key and keycancel, so the polled movement stops and the same key can trigger
         * again. Scrolling stops only when no attack or skill is running, because those scripts
         * keep calling mapMove in the direction held in ismapmove.
         */
        public void keyReleased (int keyCode) {
            key = 0;
            keycancel = 0;
            if(finshskillfire && finshfire){
                ismapmove = 0;
            }

            switch (PlayerState) {
                // In the walk states the hero stops on a standing frame: 15 when facing left and 0
                // when facing right. Vertical keys keep the last horizontal facing.
                case 0:
                case 1:
                    if (player != null) {
                        if (keyCode == keyLeft || keyCode == '4') {
                            player.frame = 15;
                        }
                        if (keyCode == keyRight || keyCode == '6') {
                            player.frame = 0;
                        }
                        if (keyCode == keyUp || keyCode == keyDown ||
                            keyCode == '2' || keyCode == '8') {
                            if (beforekey == keyLeft) {
                                player.frame = 15;
                            }
                            if (beforekey == keyRight) {
                                player.frame = 0;
                            }
                        }
                    }
                    break;
                // Releasing a key while walking with the ball drops into state 9, idle with the
                // ball.
                case 2:
                    if (haveball) {
                        PlayerState = 9;
                    }
                    break;
            }
        }


        /**
         * Picks three digits from 0 to 9. The unsigned shift clears the sign bit, so the remainder
         * is never negative. For example, a raw value of -7 becomes a large positive number before
         * the % 10.
         */
        public void getnum () {
            Random r = new Random();
            for (int i = 0; i < skillnum.length; i++) {
                skillnum[i].num = (r.nextInt() >>> 1) % 10;
            }
        }


        /**
         * Slides the combo digits in from the left edge one after another. skillnum[2] moves 10 px
         * a frame for 12 frames to x 120, then skillnum[1] for 8 frames to x 80, then skillnum[0]
         * for 4 frames to x 40, so the digits end up left to right in typing order.
         */
        public void drawnumber (Graphics g) {
            if (tempnum[0] < 12) {
                // A negative counter is a progress marker from keyPressed and is left as it is.
                if (tempnum[0] >= 0)
                    tempnum[0]++;
                skillnum[2].setPosition(0 + tempnum[0] * 10, 150);
                skillnum[2].paint(g);
            }
            else if (tempnum[1] < 8) {
                if (tempnum[1] >= 0)
                    tempnum[1]++;
                skillnum[1].setPosition(0 + tempnum[1] * 10, 150);
                skillnum[1].paint(g);
                skillnum[2].paint(g);
            }
            else {
                if (tempnum[2] < 4) {
                    if (tempnum[2] >= 0)
                        tempnum[2]++;
                    skillnum[0].setPosition(0 + tempnum[2] * 10, 150);
                }
                skillnum[0].paint(g);
                skillnum[1].paint(g);
                skillnum[2].paint(g);
            }
        }


        public void drawtime (Graphics g) {
            //00:00
            time_num[0].num = 34 + gametime / 600;
            time_num[0].setPosition(time_im.X + 2, 5);
            time_num[1].num = 34 + gametime / 60 % 10;
            time_num[1].setPosition(time_num[0].X + 4, 5);
            time_num[2].num = 33;
            time_num[2].setPosition(time_num[1].X + 6, 5);
            time_num[3].num = 34 + gametime / 10 % 6;
            time_num[3].setPosition(time_num[2].X + 2, 5);
            time_num[4].num = 34 + gametime % 10;
            time_num[4].setPosition(time_num[3].X + 4, 5);
            for (int i = 0; i < time_num.length; i++) {
                time_num[i].paint(g);
            }
            // The clock runs only during play, ticking when temp_time passes 1000 / Gamesleep. At
            // 60 ms that is every 17 frames, about 1.02 seconds.
            if (GameState == GameStar) {
                temp_time++;
                if (temp_time > 1000 / Gamesleep) {
                    gametime--;
                    temp_time = 0;
                }
            }

        }

    /**
     * Lays out the HUD from left to right in the black band at the top: life panel, clock, enemy
     * icon with the defeat count, ball icon with the goal count, and the skill level icon. Each
     * element is placed from the X and width of the one before it.
     */
    public void drawplayerlife (Graphics g) {
        if (life_im != null) {
            life_im.setPosition(0, 2);
            life_im.paint(g);
            life_value.setPosition(2, 6 + life_im.Y);
            // The bar width scales life to 60 px, so 500 of 1000 gives 30 px.
            life_value.data[life_value.num][2] = player.life_value * 60 / 1000;
            life_value.paint(g);

            skill_value.setPosition(2, 3 + life_im.Y);
            // The skill bar scales to 60 px in the same way, against maxskill_value.
            skill_value.data[skill_value.num][2] = player.skill_value * 60 /
                    player.maxskill_value;
            skill_value.paint(g);
            time_im.setPosition(life_im.imW + 2, 0);
            time_im.paint(g);
            enemy_im.setPosition(time_im.X + time_im.imW + 5, 0);
            enemy_im.paint(g);
            // Only tens and units are shown, so a count of 123 reads 23.
            num_im1[0].num = 12 + enterballdata / 10 % 10;
            num_im1[1].num = 12 + enterballdata % 10;
            num_im2[0].num = 22 + enemydiedata / 10 % 10;
            num_im2[1].num = 22 + enemydiedata % 10;
            num_im2[0].setPosition(enemy_im.X + enemy_im.imW + 2, 3);
            num_im2[1].setPosition(num_im2[0].X + num_im2[0].imW + 2, 3);
            ball_im.setPosition(num_im2[1].X + num_im2[1].imW + 5, 3);
            num_im1[0].setPosition(ball_im.X + ball_im.imW + 2, 3);
            num_im1[1].setPosition(num_im1[0].X + num_im1[0].imW + 2, 3);
            ball_im.paint(g);
            for (int i = 0; i < num_im1.length; i++) {
                num_im1[i].paint(g);
                num_im2[i].paint(g);
            }
            // Whole thirds of the maximum pick the icon. With 400 of 600 the result is 8 + 2 = 10.
            skill_data.num = 8 + player.skill_value /
                    (player.maxskill_value / 3);
            skill_data.setPosition(life_value.X + 60 + 4, 4);
            skill_data.paint(g);
            drawtime(g);
        }
    }


    /**
     * MainMenu is a vertical strip of seven labels. Clipping to one seventh of its height and
     * shifting the image up by choose sevenths shows only the selected label, with a menu ball on
     * each side.
     */
    public void drawMainMenu(Graphics g,int x,int y){
        g.setClip(x,y,MainMenu.getWidth(),MainMenu.getHeight()/7);
        g.drawImage(MainMenu,x,y-choose*MainMenu.getHeight()/7,0);
        Ball.setPosition(50,172);
        Ball1.setPosition(50+MainMenu.getWidth()+18,172);
        Ball.paint(g);
        Ball1.paint(g);
        g.setClip(0,0,CanvasW,CanvasH);
    }


    /**
     * Returns base plus a value from 0 to range - 1, capped at range. getRandom(0, 10) therefore
     * gives 0 to 9, and getRandom(5, 10) gives 5 to 14 capped to 10.
     */
    public static int getRandom (int base, int range) {
            Random r = new Random();
            int data = (r.nextInt() >>> 1) % range + base;
            System.out.println("*******************8data   "+ data);
            if (data > range) {
                data = range;
            }
         return data;
     }


        /**
         *球和玩家的碰撞
         */
    public boolean ball_player_collision(Frame ball,mainSprite sprite) {
        // Tests the ball against the feet area of the sprite only. The box starts three quarters
        // of the way down, is a third of the height tall and is inset 2 px on the left and 5 px on
        // the right. With imH 40 it covers imY + 30 to imY + 43.
        boolean bo;
        int pX = sprite.imX + 2;
        int pY = sprite.imY + sprite.imH / 2 + sprite.imH / 4;
        int pW = sprite.imW - 7;
        if ((pX + pW >= ball.imX && pX <= ball.imX + ball.imW) &&
            (pY + sprite.imH / 3 >= ball.imY &&
             pY <= ball.imY + ball.imH)) {
            bo = true;
        }
        else {
            bo = false;
        }
        return bo;
    }


    /**
     * balllogic passes ballsign as Gamesign and 7 as the distance. The frame changes on every
     * second value, and the vertical move happens on every call, so the ball moves for two calls
     * in each direction.
     */
    public void balljump(Frame Ball,int Gamesign,int jumpDist){
        Ball.setimageArray(balljump);
        if((Gamesign%2)==0){
            Ball.nextframe();
        }
        if(Ball.getframe()==4){
            Ball.Move(0,-jumpDist);
        }
        if(Ball.getframe()==3){
            Ball.Move(0,jumpDist);
        }
    }


    /**
     * Puts the hero back to idle after any action: state 0, the attack marked finished,
     * invincibility off, the walk sheet restored and the standing frame chosen from beforekey. It
     * also drops the skill and effect sheets, so foundImage loads them again on the next cast.
     */
    public void playerresume(){
        PlayerState = 0;
        finshfire = true;
        playerinvincibility = false;
        if(skill_1!=null){
            skill_1 = null;
        }
        if(skill_2!=null){
            skill_2 = null;
        }
        if(skill_3!=null){
            skill_3 = null;
        }
        if(skilleffect!=null){
            skilleffect = null;
        }
        player.setimage(walk, walk.getWidth()/4, walk.getHeight()/5, true);
        if(beforekey == keyLeft){
            player.frame = 15;
        }
        if(beforekey == keyRight){
            player.frame = 0;
        }
    }


    /**
     * Outlines a rectangle in green with the full clip.
     */
    public void drawRect(Graphics g,int x,int y,int w,int h){
        g.setClip(0,0,CanvasW,CanvasH);
        g.setColor(0xff00ff00);
        g.drawRect(x,y,w,h);
    }


	/**
	 * 绘制技能效果，以及处于受技能攻击状态的敌人身上的效果
	 * 
	 * @param g
	 */
	public void draweffect(Graphics g) {
		// Paints the player's effect, then overlays a spark on every enemy in state 8, the state
		// skill3collision sets. The frame depends on the enemy's enemyWay and the phase of
		// skillsign: frames 5 and 4 when enemyWay is true, 6 and 7 otherwise.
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
				// Reset on any enemy that is not in state 8, and recreated by the next enemy that
				// is.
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
		// Draws two soft-key labels on the bottom row at y 192. s1 goes left and s2 right unless
		// RightMenu swaps them.
		g.setColor(0xffff0000);
		g.setClip(0, 0, CanvasW, CanvasH);
		help_about.drawBeautyString(g, s1, setStrX(s1, RightMenu), 192,
				0xffff0000, 0xffffff);
		help_about.drawBeautyString(g, s2, setStrX(s2, !RightMenu), 192,
				0xffff0000, 0xffffff);
	}


	/**
	 * 绘制玩家成功画面
	 * 
	 * @param g
	 */
	public void drawplayersuccess(Graphics g) {
		// Shows the level's targets, success goals and dieenemydata defeats, above the goals and
		// defeats achieved. Every row is centred and rows are 20 px apart.
		g.setColor(0xff000000);
		g.fillRect(0, 0, CanvasW, CanvasH);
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
        // Darkens the play field with 30 black stripes 3 px wide, one every 6 px, then draws a 75
        // px black square in the middle for the targets.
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
		// Two 104 px black bars close in from the top and bottom at 2 px a frame. At Gamesign 52
		// they meet at y 104, the middle, and paint then switches to the results.
		g.setClip(0, 0, CanvasW, CanvasH);
		g.setColor(0xff000000);
		g.fillRect(0, -104 + Gamesign * 2, 176, 104);
		g.fillRect(0, CanvasH - Gamesign * 2, 176, 104);
	}


	/**
	 * 绘制暂停画面
	 * 
	 * @param g
	 */
	public void drawGamepause(Graphics g) {
		// The red dot marks the selected entry. Entries are 20 px apart from y 75, and the dot is
		// drawn at 78 + choose * 20.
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
		 g.fillArc(58, 78+choose*20, 8, 8, 0, 360);
	}


	/**
	 * Checked on every play frame after presslevel. No life left opens the revive prompt 56. An
	 * expired clock shows the knocked-down pose and the game-over screen, with its timer
	 * restarted. When both happen in the same frame, the clock check runs last and its screen
	 * wins.
	 */
	public void Gameover() {
		if (player.life_value <= 0){
		   GameState = 56;}
		if (gametime <= 0) {
			player.setimage(playerbruise, playerbruise.getWidth() / 2,
					playerbruise.getHeight() / 4, true);
			player.frame = 2;
			propVt.removeAllElements();
			Gamesign = 0;
			GameState = GameOver;
		}
	}


	/**
	 * Another menu loader that also builds the direction frames from LR. It loads only while
	 * MainMenu is null.
	 */
	public void newlyimage() {
		try {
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


	/**
	 * Drops every level sheet so that the next load_image reads them again. Clearing isloadimage
	 * also makes paint start the loader again.
	 */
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
		// The level-specific enemy sheets are cleared according to the current value of level.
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
		// Hero sheets are dropped only if the walk sheet is still loaded.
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


	/**
	 * Drops the HUD sheet and the level-0 and level-1 enemy sheets while the HUD sheet is still
	 * loaded.
	 */
	public void gameing_gcimagc() {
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
		// run() calls this on every frame. Each case frees what the current screen no longer
		// needs, so a case such as Gamepass repeats on every frame while its screen is up. The
		// last check forces a collection when free memory falls below one eighth of the total.
		switch (GameState) {
		case GameMainMenu1:
			logo2 = null;
			sp = null;
			break;
		// The menu art and menu balls are dropped once character selection opens, and
		// opengame_image loads them again when play returns to the menu.
		case showchoose:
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
		// The selection cursor and images are no longer needed once the intro scroll runs.
		case GAME_DIALOG:
			chooseP = null;
			choose1 = null;
			chooseplayer = null;
			choose_im = null;
			System.gc();
			break;
		// Leaving play: frees the level's objects and sheets, then brings the menu images back.
		case Gameingload:
			gcinit();
			gcimage();
			opengame_image();
			System.gc();
			break;
		case Gamepass:
			gcinit();
			isloadimage = false;
			gcimage();
			System.gc();
			break;
		case Gamenewly:
			gcinit();
			gcimage();
			break;
		// The dialogue box image is dropped once every line has been shown.
		case GameStar:
				if (!opendialog)
					dialog = null;
				break;
		default:
			break;
		}
		Runtime rt = Runtime.getRuntime();
		// Collects only when less than one eighth of the heap is free. With a 2000 KB total, that
		// means under 250 KB free.
		if (rt.freeMemory() < (rt.totalMemory() / 8))
			System.gc();
	}


	/**
	 * 内存垃圾收集器
	 */
	public void gcinit() {
		// Nulls the hero, map, enemies, HUD clips and vectors so that init rebuilds them, and
		// stops the music player. The digit arrays stay, but their elements are cleared.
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
		if (music != null)
			music.stop();
		music = null;
		enemyVt = null;
		propVt = null;
		enemy01 = null;
		enemy02 = null;
		enemy03 = null;
		// The digit elements are cleared only while they still exist.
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
		// Selection sort in ascending order, done in place. The array passed in is returned, so
		// {5, 2, 9} becomes {2, 5, 9}.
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
			// Swaps the smallest remaining value into slot i.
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
		// Paints the three enemies, the hero and the ball in ascending order of their bottom
		// edges, so lower objects overlap higher ones. The ball's key gets 6 added, so it is drawn
		// after a sprite whose feet are level with it. Enemies fill slots 0 to 2, so enemyVt must
		// hold three enemies for every slot of front to be set.
		Frame f = null;
		int data[] = new int[5];
		Frame front[] = new Frame[5];
		int a[] = new int[5];
		int index = 0, count = 0;
		int deep[] = new int[5];

		data[3] = player.imH + player.imY;
		front[3] = player;
		deep[4] = 6;
		// The ball's key includes deep[4] = 6. The match test below adds deep[i] back, so its key
		// compares equal.
		data[4] = Ball.imH + Ball.imY + deep[4];
		front[4] = Ball;
		for (int i = 0; i < enemyVt.size(); i++) {
			f = (Frame) enemyVt.elementAt(i);
			data[i] = f.imH + f.imY;
			front[i] = f;
		}
		data = sort(data);
		for (int i = 0; i < front.length; i++) {
			boolean bo = false;
			// Finds the object whose key equals the next sorted value.
			if (front[i].imH + front[i].imY + deep[i] == data[index]) {
				if (index > 0) {
					for (int j = 0; j < index; j++) {
						// Skips an object already placed, so that equal keys still give each
						// object its own slot.
						if (a[j] == i) {
							bo = true;
							break;
						}
					}
				}
				if (!bo) {
					a[index] = i;
					index++;
					// Restarts the scan from slot 0 for the next sorted value, because the loop's
					// increment turns -1 into 0.
					i = -1;
				}
			}
			if (index >= data.length)
				break;
		}
		for (int i = 0; i < front.length; i++)
			front[a[i]].paint(g);
	}


    /**
     * Clears to black and draws the screen chosen by GameState. The play states share one branch
     * that always draws the court and then lays the pause, task or game-over screen on top. At the
     * end, Gamesign and skillsign advance except while the pause or task screen is up, which
     * freezes every script timed by them.
     */
    protected void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, CanvasW, CanvasH);
        g.setFont(sf);
        switch (GameState) {
            case GameStar:
            case gressnum:
            case Game_pause:
            case Gametask:
            case GameOver:
                // The music stops when the game-over screen starts.
                if (GameState == GameOver && music != null)
                    music.stop();
                g.setClip(0, 0, CanvasW, CanvasH);
                map.drawMap(g, level);
                g.setColor(0x000000);
                // Black band at the top behind the HUD.
                g.fillRect(0, 0, CanvasW, 15);
                
                if (propVt.size() > 0) {
                    for (int i = 0; i < propVt.size(); i++) {
                        Prop p = (Prop) propVt.elementAt(i);
                        // Items are drawn in map coordinates, so they scroll with the court.
                        p.paint(g, map.mapX, map.mapY);
                    }
                }
               
                manage(g);
                if (isshoweffect)
                    draweffect(g);
                // The basket is drawn over the sprites, except while the hero is in state 10.
                if (PlayerState != 10) {
                    g.setClip(0, 0, CanvasW, CanvasH);
                    g.drawImage(basket, 423 + map.mapX, 67 + map.mapY, 0);
                }
                if (doskillball) {
                    drawnumber(g);
                }
                
                // The air-shot ball is drawn again on top, so it shows over the basket.
                if (BallState == 8) {
                    Ball.paint(g);
                    
                }
                // The prompt above the hero shows once the hero is past map x 360 with the ball
                // and no combo is running. It changes frame every fifth frame.
                if (player.SpriteMapX > 360 && !doskillball && haveball) {
                    showprop.setPosition(player.imX + 2, player.imY - showprop.imH - 15);
                    if (player.skill_value>200&&canskillball)showprop.setimageArray(showprop_arry1);
                    else showprop.setimageArray(showprop_arry);
                    if (Gamesign % 5 == 0)
                        showprop.nextframe();
                    showprop.paint(g);
                }
                if (showballway) {
                    showway.setPosition(0, 20);
                    if (Gamesign % 20 >= 10)
                        showway.paint(g);
                }
                drawplayerlife(g);
                // While the dialogue is open, play is locked and the current line is revealed one
                // character every 3 frames, 13 characters per row. Once more rows are revealed
                // than the line has, Gamesign resets and the next line begins. After the last line
                // the box closes and play unlocks.
                if (opendialog) {
                    lock_key = true;
                    dialog = foundImage("dialog", dialog);
                    g.setClip(0, 0, CanvasW, CanvasH);
                    g.drawImage(this.dialog, 0, CanvasH - dialog.getHeight(), 0);
                    int x = 15;
                    int y;
                    String s = null;
                    // c is the index of the line's last row. A 30-character line gives c = 2, so
                    // the line ends when dialogcount reaches 3, at Gamesign 117.
                    int c = this.dialogstr[this.dialogNum].length() / 13;
                    if ((Gamesign / 3) / 13 > 0) {
                        dialogcount = (Gamesign / 3) / 13;
                        // Each finished row moves the text up by one row height. The clip below
                        // then shows only the row sitting at y = 180.
                        y = 180 - (sf.getHeight() + 3) * dialogcount;
                    } else
                        y = 180;
                    if (dialogcount > c) {
                        Gamesign = 0;
                        dialogNum = dialogNum + 1;
                        dialogcount = 0;
                        if (dialogNum >= this.dialogstr.length) {
                            opendialog = false;
                            lock_key = false;
                            // dialogNum is clamped so that the text and speaker lookups below stay
                            // inside the arrays.
                            dialogNum = this.dialogstr.length - 1;
                        }
                    }
                    // The clip shows only the row at y 180, so earlier rows that have moved up are
                    // hidden.
                    g.setClip(0, 180, CanvasW, sf.getHeight());
                    show_str(g, dialogstr[dialogNum], Gamesign, 13, x, y, 3, 0xffffff, 0x000000, sf);
                    // train[dialogNum] chooses the label above the box: 0 uses the chosen hero's
                    // label and 1 the opponents' label.
                    if (train[dialogNum] == 0) {
                        if (!chooseSprite)
                            s = "\u6469\u6469:";
                        else
                            s = "\u5c0f\u7fd4:";
                        g.setClip(0, 0, CanvasW, CanvasH);
                        drawBeautyString(g, s, 7, 154, 0x0000ff, 0xffffff);
                    }
                    if (train[dialogNum] == 1) {
                        s = "\u6d41\u6c13:";
                        g.setClip(0, 0, CanvasW, CanvasH);
                        drawBeautyString(g, s, 7, 154, 0x0ff00000, 0xffffff);
                    }
                } else {
                    // With no dialogue open, the soft keys show the pause and task labels.
                    drawrightmenu(g, "\u83dc\u5355", "\u4efb\u52a1");
                }
                if (GameState == Game_pause)
                    drawGamepause(g);
                if (GameState == Gametask)
                    drawGametask(g);
                // The closing bars come first, and the results with a restart prompt follow once
                // Gamesign passes 52.
                if (GameState == GameOver) {
                    if(Gamesign>52){
                    	drawplayersuccess(g);
                    	int x = CanvasW / 2
                                - sf.stringWidth("\u6309\u4efb\u610f\u952e\u91cd\u65b0\u6e38\u620f") / 2;
                        drawBeautyString(g, "\u6309\u4efb\u610f\u952e\u91cd\u65b0\u6e38\u620f", x, 175, 0xff0000, 0xffffff);
                    }
                    else{
                    	drawplayerdie(g);
                    }
                }
                // Counts the frames of the not-owned message and clears the flag after the 11th
                // frame.
                if(g_BNoJiNeng){
                	g_NNoJiNeng++;
                	if(g_NNoJiNeng>10){
                		g_NNoJiNeng=0;
                    	g_BNoJiNeng = false;
                	}
                	drawNoJiNeng(g);
                }
                
                break;
            // Shows a progress bar for 150 frames while gamegc frees the level, then opens the
            // main menu intro with Gamesign reset.
            case Gameingload:
            	drawPlan(g,GamePlan);
            	help_about.drawBeautyString(g, "\u52a0\u8f7d\u4e2d....",50,100, 0xff0000, 0xffffff);
            	GamePlan++;
            	if(GamePlan>150){
	                Gamesign = 0;
	                GameState = GameMainMenu;
            	}
            	break;
            // Shows the results and a congratulation line for 50 frames, then loads the next
            // level. presslevel has already moved level forward.
            case Gamepass: {
            	drawplayersuccess(g);
            	int x = CanvasW / 2 - sf.stringWidth("\u606d\u559c!\u4f60\u5df2\u7ecf\u8fc7\u5173\u4e86!") / 2;
                drawBeautyString(g, "\u606d\u559c!\u4f60\u5df2\u7ecf\u8fc7\u5173\u4e86!", x, 175, 0xff0000, 0xffffff);
            	if(Gamesign>50) {
            		GameState = Gameloadimage;
            		Gamesign=0;
            		GamePlan = 0;
            	}
            	break;
            }
            // Loading script timed by Gamesign and GamePlan. At Gamesign 10 the background loader
            // starts, at GamePlan 140 init runs if the images are in, and past 150 play starts,
            // with the music looping when sound is on.
            case Gameloadimage:
            case Gamenewly: {
                drawPlan(g,GamePlan);
                g.setColor(0xff0000);
                if (sound) {
                    // The player is created only when sound is on, so music.play below is
                    // guarded by the same flag.
                    if (music == null) {
                        music = new MusicPlayer();
                        music.load("/sound.mid");
                        System.out.println("*********           player");
                    }
                }
                if (!chooseSprite)
                    gamestr1 = gamestr_P1;
                else
                    gamestr1 = gamestr_P2;
                int x = 0;
                int y = 0;
                // The level's header rows are centred, one row every 5 + font height pixels from y
                // 10. After the loop, y holds the last row.
                for (int i = 0; i < gamestr[level].length; i++) {
                    x = CanvasW / 2 - sf.stringWidth(gamestr[level][i]) / 2;
                    y = 10 + (5 + sf.getHeight()) * i;
                    drawBeautyString(g, gamestr[level][i], x, y, 0x0000ff, 0xffffff);
                }
                // x is centred on the width of one fixed string, and the blurb's rows start from
                // that x.
                x = CanvasW / 2 - sf.stringWidth("\u5c0f\u7fd4\u8ddf\u8e2a\u6d41\u6c13\u6765\u5230\u4e86\u9e1f") / 2;
                boolean bo = false;
                
                // The blurb is revealed one character every 2 frames, 10 characters per row,
                // starting one line below the last header row.
                show_str(g, gamestr1[level], Gamesign, 10, x, y + sf.getHeight() + 5, 2, 0x0000ff, 0xffffff, sf);
                
                if(!isloadimage && Gamesign == 10){
	                load_image();
                }
                // The equality test makes init run on exactly one frame.
                if(isloadimage && GamePlan == 140)
	                init(level);
                if(GamePlan>150){
	                if (sound) music.play(-1);
	                Gamesign = 0;
	                dialogcount = 0;
	                GameState = GameStar;
	                break;
                }
                GamePlan++;
                break;
            }
            // Both options sit on one line padded with full-width spaces. The selected option is
            // drawn with the outlined style and the other one plainly.
            case GameSet: {
                g.setColor(0xff0000);
                int w = sf.stringWidth("\uff1d\uff1d\u97f3\u4e50\u8bbe\u7f6e\uff1d\uff1d");
                int x = CanvasW / 2 - w / 2;
                help_about.drawBeautyString(g, "\uff1d\uff1d\u97f3\u4e50\u8bbe\u7f6e\uff1d\uff1d", x, 50, 0xff0000, 0xffffff);
                if (sound) {
                    g.drawString("\u3000\u3000\u3000\u3000\u3000\u3000\u5173\u3000", x, 100, 0);
                    help_about.drawBeautyString(g, "\u3000\u5f00\u3000\u3000\u3000\u3000\u3000\u3000", x, 100, 0xff0000,
                            0xffffff);
                } else {
                    g.drawString("\u3000\u5f00\u3000\u3000\u3000\u3000\u3000\u3000", x, 100, 0);
                    help_about.drawBeautyString(g, "\u3000\u3000\u3000\u3000\u3000\u3000\u5173\u3000", x, 100, 0xff0000,
                            0xffffff);
                }
                help_about.drawBeautyString(g, "\u8fd4\u56de", setStrX("\u8fd4\u56de", !RightMenu),
                        CanvasH - sf.getHeight() - 5, 0xff0000, 0xffffff);
                break;
            }
            case GameHelp:
                help_about.painthelp(g);
                break;
            case GameAbout:
                help_about.paintabout(g);
                break;
            // The shop shows six skill icons in a 3x2 grid, the cursor, the back and buy labels,
            // and the description of the skill under the cursor.
            case GameShop://\u5546\u57ce
            	g.setColor(0xff0000);
                g.drawImage(shopbg, CanvasW/2-shopbg.getWidth()/2, CanvasH/2-shopbg.getHeight()/2, 0);
                for(int i=0;i<3;i++){
                	g.setClip(35+(10+shoptype.getWidth())*i, 61, shoptype.getWidth(), shoptype.getHeight()/6);
                    g.drawImage(shoptype,35+(10+shoptype.getWidth())*i, 61-(shoptype.getHeight()/6)*i, 0);
                	g.setClip(35+(10+shoptype.getWidth())*i, 97, shoptype.getWidth(), shoptype.getHeight()/6);
                    g.drawImage(shoptype,35+(10+shoptype.getWidth())*i, 97-(shoptype.getHeight()/6)*(i+3), 0);
                }
                g.setClip(0, 0, CanvasW, CanvasH);
                // The cursor moves 39 px per column and 38 px per row.
                g.drawImage(shopchoose, 30+g_nShopbtX*39, 54+g_nShopbtY*38, 0);
                
                help_about.drawBeautyString(g, "\u8fd4\u56de", setStrX("\u8fd4\u56de", !RightMenu),
                        CanvasH - sf.getHeight() - 5, 0xff0000, 0xffffff);
                help_about.drawBeautyString(g, "\u8d2d\u4e70",5, CanvasH - sf.getHeight() - 5, 0xff0000, 0xffffff);
				
                g.setFont(sf);
                // A red * marks a skill that is already owned. The description rows follow, 15 px
                // apart from y 130.
                if(g_nShopbtX == 0 && g_nShopbtY==0){
                	if(momojineng1){
                		g.setColor(0xff0000);
                    	g.drawString("*", CanvasW / 2 - sf.stringWidth(propArr1[0][0])/ 2-5, 130, 0);
                    }
                	g.setColor(0, 0, 0);
                	for(int i = 0; i < propArr1[0].length; i++){
                		g.drawString(propArr1[0][i], CanvasW / 2 - sf.stringWidth(propArr1[0][i])/ 2, 130+i*15, 0);
                	}
                }else if(g_nShopbtX == 1 && g_nShopbtY==0){
                	if(momojineng2){
                		g.setColor(0xff0000);
                    	g.drawString("*", CanvasW / 2 - sf.stringWidth(propArr1[0][0])/ 2-5, 130, 0);
                    }
                	g.setColor(0, 0, 0);
                	for(int i = 0; i < propArr1[1].length; i++){
                		g.drawString(propArr1[1][i], CanvasW / 2 - sf.stringWidth(propArr1[1][i])/ 2, 130+i*15, 0);
                	}
                }else if(g_nShopbtX == 2 && g_nShopbtY==0){
                	if(momojineng3){
                		g.setColor(0xff0000);
                    	g.drawString("*", CanvasW / 2 - sf.stringWidth(propArr1[0][0])/ 2-5, 130, 0);
                    }
                	g.setColor(0, 0, 0);
                	for(int i = 0; i < propArr1[2].length; i++){
                		g.drawString(propArr1[2][i], CanvasW / 2 - sf.stringWidth(propArr1[2][i])/ 2, 130+i*15, 0);
                	}
                }else if(g_nShopbtX == 0 && g_nShopbtY==1){
                	if(xiaoxiangjineng1){
                		g.setColor(0xff0000);
                    	g.drawString("*", CanvasW / 2 - sf.stringWidth(propArr1[0][0])/ 2-5, 130, 0);
                    }
                	g.setColor(0, 0, 0);
                	for(int i = 0; i < propArr2[0].length; i++){
                		g.drawString(propArr2[0][i], CanvasW / 2 - sf.stringWidth(propArr2[0][i])/ 2, 130+i*15, 0);
                	}
                }else if(g_nShopbtX == 1 && g_nShopbtY==1){
                	if(xiaoxiangjineng2){
                		g.setColor(0xff0000);
                    	g.drawString("*", CanvasW / 2 - sf.stringWidth(propArr1[0][0])/ 2-5, 130, 0);
                    }
                	g.setColor(0, 0, 0);
                	for(int i = 0; i < propArr2[1].length; i++){
                		g.drawString(propArr2[1][i], CanvasW / 2 - sf.stringWidth(propArr2[1][i])/ 2, 130+i*15, 0);
                	}
                }else if(g_nShopbtX == 2 && g_nShopbtY==1){
                	if(xiaoxiangjineng3){
                		g.setColor(0xff0000);
                    	g.drawString("*", CanvasW / 2 - sf.stringWidth(propArr1[0][0])/ 2-5, 130, 0);
                    }
                	g.setColor(0, 0, 0);
                	for(int i = 0; i < propArr2[2].length; i++){
                		g.drawString(propArr2[2][i], CanvasW / 2 - sf.stringWidth(propArr2[2][i])/ 2, 130+i*15, 0);
                	}
                }

                break;
            // Shows the splash for the first 40 frames, then fades logo2 in through Ripple between
            // frames 41 and 74. Gameflow moves to the main menu at frame 75.
            case logo:
                g.setColor(0xffffff);
                g.fillRect(0, 0, CanvasW, CanvasH);
                Ripple ripple = new Ripple();
                if (Gamesign < 20)
                    g.drawImage(sp, CanvasW / 2 - sp.getWidth() / 2, CanvasH / 2 - sp.getHeight() / 2, 0);
                if (Gamesign >= 20 && Gamesign < 40)
                    g.drawImage(sp, CanvasW / 2 - sp.getWidth() / 2, CanvasH / 2 - sp.getHeight() / 2, 0);
                if ((Gamesign > 40) && (Gamesign < 75))
                    ripple.paintImageFade(g, Gamesign, 70, 0, logo2, CanvasW / 2 - logo2.getWidth() / 2, CanvasH / 2 -
                            logo2.getHeight() / 2, 4);
                break;
            case GameMainMenu:
                // The main menu intro, which hands over to screen 24 once it has played.
                drawStarFrame(g);
                break;
            // choose_im holds both heroes side by side. The clip shows its left half at the left
            // edge for the first hero, or its right half at the right edge for the second.
            case showchoose: {
                g.drawImage(chooseplayer, 0, 0, 0);
                int x = 0;
                int y = 0;
                int w = choose_im.getWidth() / 2;
                int h = choose_im.getHeight();

                if (!chooseSprite) {
                    x = 0;
                    y = 46;
                    g.setClip(x, y, w, h);
                    g.drawImage(choose_im, x, y, 0);
                } else {
                    x = 176;
                    y = 46;
                    g.setClip(x - w, y, w, h);
                    // Drawing at x - 2w puts the image's right half inside a clip that ends at the
                    // right edge.
                    g.drawImage(choose_im, x - 2 * w, y, 0);
                }
                chooseP.paint(g);
                 
                break;
            }
            case GAME_DIALOG:
                showGameDialog(g);
                break;
                
            // Intro text scroll before the menu.
            case 24:
            	drawPay(g);
            	break;
            	
            // First-run payment prompt.
            case 25:
            	drawPay1(g);
            	break;
            	
            	
            case GameMainMenu1://\u83dc\u5355
            	// The menu art goes underneath, and the label strip and balls go on top.
            	drawMenu1(g);
                drawMainMenu(g,CanvasW/2-MainMenu.getWidth()/2,170);
            	break;

            // Payment result screens. Several codes share one drawing method.
            case 30:
            	menuSendSuccess(g);
            	break;
            	
            case 31:
            	menuSendFail(g);
            	break;
            	
            case 32:
            	menuSendFailMore(g);
            	break;
            	
            case 33:
            	menuUserCancel(g);
            	break;
            	case 54:
            		menuUserCancel(g);
            		break;
            	case 55:
            		menuSendFail(g);
           		break;
            	case 56:
            		drawFuhuo(g);
            	break;
            	case 57:
            		menuUserCancel(g);
            		break;
            	case 59:
            		drawPayPower(g);
            		break;
            	case 60:
            		drawPaytishi(g);
            		break;
        }
        // Pause and task freeze every counter-driven script, including the dialogue reveal and the
        // skill timelines.
        if (GameState != Game_pause && GameState != Gametask) {
            Gamesign++;
            skillsign++;
        }
    }


    /**
     * Progress bar 150 px wide at y 195: a white track, a blue fill as long as the value passed
     * in, and a red fill 3 px shorter that leaves a blue tip. GamePlan 75 fills half the track.
     */
    public void drawPlan(Graphics g, int Gamesign) {
		g.setColor(0xffffff);
		g.fillRoundRect(10, 195, 150, 5, 3, 3);
		g.setColor(0x0000ff);
		g.fillRoundRect(10, 195, Gamesign, 5, 3, 3);
		g.setColor(0xff0000);
		g.fillRoundRect(10, 195, Gamesign-3, 5, 3, 3);
	}


    /**
     * Typewriter text. It reveals Gamesign / speed characters, col per row, with rows font height
     * + 3 pixels apart. Each glyph gets four color1 copies offset around it and a color2 copy on
     * top. temp1[i] holds how many characters of row i to draw, so 25 revealed characters with col
     * 10 give rows of 10, 10 and 5.
     */
    public void show_str(Graphics g, String str, int Gamesign, int col, int x, int y, int speed, int color1,
                         int color2, Font f) {
        int temp = Gamesign / speed;
        int temp1[] = new int[str.length() / col + 1];
        int h = f.getHeight() + 3;
        // Once the whole string has been revealed, the count stays at its length.
        if (temp > str.length())
            temp = str.length();
        for (int i = 0; i < temp / col; i++) {
            temp1[i] = col;
        }
        // Sets the length of the partly revealed row, guarding the index when the reveal ends
        // exactly on a row boundary.
        if ((temp / col) < temp1.length) {
            temp1[temp / col] = temp % col;
        } else {
            if ((temp % col) <= (str.length() % col))
                temp1[temp / col] = temp % col;
        }
        for (int i = 0; i <= temp / col; i++) {
            g.setColor(color1);
            g.drawSubstring(str, i * col, temp1[i], x - 1, y + i * h, 0);
            g.drawSubstring(str, i * col, temp1[i], x + 1, y + i * h, 0);
            g.drawSubstring(str, i * col, temp1[i], x, y + i * h + 1, 0);
            g.drawSubstring(str, i * col, temp1[i], x - 1, y + i * h - 1, 0);
            g.setColor(color2);
            g.drawSubstring(str, i * col, temp1[i], x, y + i * h, 0);
        }
    }

	//------------------------------------------------------------------------------------------------------

	public void drawnotball() {
		// Scripts a throw that does not score (BallState 5) by ballsign, one step per frame. The
		// ball rises 2 px a frame for five frames, makes a jump step at 5, flies by ball_speed on
		// the following steps, is placed at a fixed court point at 10, slides at 12 and drops 11
		// px a frame from 13 to 16. At 17 the ball returns to state 0 and the keys unlock.
		Ball.setimageArray(ballframe);
		if (fireballway) {//如果技能是向后发出
			// The two player_place branches differ only in how the ball moves at step 5 and on the
			// flight steps.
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
					// The x is relative to the map, so the point scrolls with the court. The
					// forward branches use 26 instead of 423.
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
					// Keys unlock only here, so input stays blocked for the whole throw.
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
					lock_key = false;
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
		// Outline text: four color1 copies offset 1 px in each direction, then color2 on top. An x
		// of -1 centres the string.
		if (x == -1)
			x = (CanvasW - sf.stringWidth(str)) / 2;

		g.setClip(0, 0, CanvasW, CanvasH);
		g.setColor(color1);

		g.drawString(str, x - 1, y, Graphics.TOP | Graphics.LEFT);
		g.drawString(str, x + 1, y, Graphics.TOP | Graphics.LEFT);
		g.drawString(str, x, y - 1, Graphics.TOP | Graphics.LEFT);
		g.drawString(str, x, y + 1, Graphics.TOP | Graphics.LEFT);
		g.setColor(color2);
		g.drawString(str, x, y, Graphics.TOP | Graphics.LEFT);
	}



	/**
	 * Scripts a scoring throw (BallState 4) in the same way as drawnotball, but at step 13 the
	 * ball returns to the court centre. In the fireballway branches the goal count rises, the hero
	 * gains 50 skill, enemies stop following the ball and enemycanball is set to 20, which
	 * Gameflow lowers by one every frame. The other pair of branches lowers the goal count
	 * instead, never below 0.
	 */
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
					// Centre of the map image in screen coordinates, moved 10 px left and 30 px
					// down.
					Ball.setPosition(map.getImage().getWidth() / 2 + map.mapX - 10,
							map.getImage().getHeight() / 2 + map.mapY + (50 - 20));
					showballway = true;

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
	 * Scripts the hero during a throw, state 10. Type 1 lifts the hero 2 px a frame for five
	 * ballsign steps and lowers it again, then ends the action at 11 while balllogic flies the
	 * ball. Type 2 carries the hero and the ball together by ball_speed for Gamesign 1 to 5, snaps
	 * both at 6, and at 9 scores a goal, adds 50 skill and recentres the ball.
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
				// Snaps the hero's right edge to x 143 and its y to 99, the point that ball_speed
				// aims at.
				player.setPosition(143 - player.imW, 99);
				Ball.setPosition(400 + 25 + map.mapX, 96 + map.mapY - 2); // 人物跳起，氣球也隨同跳起
				break;
			case 9:
				lock_key = false;
				BallState = 0;
				this.fireball = 0;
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
		// Advances the walk animation only while a key is held and the hero is walking (1),
		// walking with the ball (2) or idle with the ball (9).
		if (player != null && key != 0)
			switch (PlayerState) {
			case 1:
			case 2:
			case 9:
				player.nextframe();
				break;
			}
	}


	/**
	 * Moves by x in the direction held in ismapmove. While the hero is past the middle on the
	 * scrolling side and the map has room left, the map scrolls and carries the enemies and a
	 * loose ball. Otherwise the hero walks, carrying a held ball, inside the map's side margins.
	 */
	public void mapMove(int x) {
		int w = 0, h = 0;
		if (ismapmove == 1) {
			//向左移动地图
			if (player.imX < CanvasW / 2 && map.mapX < 0) {
					// map.move(x) slides the court right, so the view scrolls left. Everything
					// that stays in place on the court moves with it.
					map.move(x, 0);
					if (!haveball)
						Ball.Move(x, 0);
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
			// Scrolling right stops when mapX reaches CanvasW minus the map image width. For a 600
			// px image that is -424.
			if (player.imX > CanvasW / 2 && map.mapX > CanvasW - map_im.getWidth()) {
				map.move(-x, 0);
				for (int i = 0; i < enemyVt.size(); i++) {
					Enemy e = (Enemy) enemyVt.elementAt(i);
					e.Move(-x, 0);
				}
				if (!haveball)
					Ball.Move(-x, 0);
				return;
			} else if (player.imX < CanvasW - player.imW - w) {
				player.Move(x, 0);
				if (haveball)
					Ball.Move(x, 0);
			}

		}
	}


	//游戏显示事件
	public void showNotify() {
		// Playback resumes only if a player exists and sound is on.
		if (music != null && sound)
			music.play(-1);
	}


	//游戏隐藏事件
	public void hideNotify()

	{
		// When the canvas is hidden during play, with the level loaded, play pauses. Otherwise the
		// game goes back to the menu through the Gameingload route.
		if (isloadimage) {
			GameState = Game_pause;
		} else {
			GameState = Gameingload;
			GamePlan = 0;
			choose = 0;
		}
		if (music != null && sound)
			music.stop();
	}


	/**
	 * Runs once a frame only while GameState is GameStar and turns the held key into actions.
	 * Walking sets the facing and scroll direction, up and down move inside the map's vertical
	 * margins, 0 throws, 1, 3 and 7 cast the three skills or start the ball combo, and Fire
	 * strikes with the ball or starts a basic attack. lock_key blocks new actions while one is
	 * running.
	 */
	public void input() {
		int w = 0, h = 0;

		switch (GameState) {
		case GameStar:
			playernextframe();

			if (haveball) {

				// A held ball follows the hero horizontally, on the side of its facing.
				if (key == keyRight || key == key6) {
					Ball.imX = player.imX + player.imW / 2 - 10;
				}
				if (key == keyLeft || key == key4) {
					Ball.imX = player.imX + player.imW / 2;
				}

			}

			if (player != null) {
				// Converts the screen position to a map position. The throw checks and the basket
				// prompt compare it against map x 360 and 405.
				player.SpriteMapX = player.imX - map.mapX;
				player.SpriteMapY = player.imY - map.mapY;
			}
			switch (key) {
			case keyLeft:
			case key4:// 左走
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
					beforekey = keyLeft;
				}
				break;
			case keyRight:
			case key6:// 右走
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
					beforekey = keyRight;
				}
				break;
			case keyUp:
			case key2:// 上
				if (!lock_key) {
					keytemp = -1;
					// The top limit keeps the hero's feet 5 px below map.offY.
					if (player.imY + player.imH - 5 > map.offY) {
						player.Move(0, -2);
						if (haveball) {
							Ball.Move(0, -2);
						}

					}
				}
				break;

			case keyDown:
			case key8:// 下
				if (!lock_key) {
					// h is the map's bottom margin. The hero may move down until its bottom edge
					// meets it.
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
			case key0:// 小招
				keytemp = -1;

				// The ball's height at the moment of the throw chooses which branch group the ball
				// scripts use.
				if (Ball.imY > 99) {
					player_place = true;
				} else {
					player_place = false;
				}
				// A throw needs the ball and a map x beyond 360. From 360 to 405 a type-1 throw is
				// decided by getRandom: a result of 7, 8 or 9, 3 in 10, does not score (state 5),
				// and 0 to 6 scores (state 4). Beyond 405 it is type 2.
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
					// Only the first press event since the last release starts the throw.
					if (keycancel != key0) {// 小招发动

						player.setimage(fireball_im, fireball_array);// 扔球动作
						PlayerState = 10;
						keycancel = key0;
						ballsign = 0;
						Gamesign = 0;
						fireballway = true;

						if (fireball == 1) {// 可接球
							player.frame = 3;
							Ball.setPosition(player.imX + player.imW - 10,
									player.imY - 5);
							// A quarter of the distance to (143, 99), so fireball_AI and the ball
							// scripts reach the point in four steps.
							ball_speedX = (143 - Ball.imX) / 4;
							ball_speedY = (99 - Ball.imY) / 4;
						}
						if (fireball == 2) {// 不可接球
							player.frame = 1;
							// Type 2 keeps the ball in state 0, and fireball_AI moves it by hand.
							BallState = 0;
							Ball.setPosition(player.imX + player.imW - 5,
									player.imY - 8);
							ball_speedX = (143 - player.imX - player.imW) / 4;
							ball_speedY = (99 - player.imY) / 4;
						}

					}
				}

				break;

			case key1:// 技能1
				// Blocked unless the current hero owns skill 1. The first test covers the first
				// hero and the second test the second hero.
				if (!(momojineng1 & !chooseSprite)
						&& !(xiaoxiangjineng1 & chooseSprite)) {
					g_BNoJiNeng = true;
					break;
				}
				// Too little skill value opens the energy prompt 59. The tests below still run in
				// this frame.
				if (player.skill_value < player.maxskill_value / 3 && !lock_key) {
					GameState = 59;
				}
				// Inside the combo zone with the ball, any skill key starts the digit combo
				// instead of a skill: new digits, the gressnum state and locked keys.
				if (canskillball
						&& player.skill_value >= (player.maxskill_value / 3)
						&& haveball) {
					doskillball = true;
					PlayerState = 13;
					BallState = 7;
					getnum();
					GameState = gressnum;
					lock_key = true;
					Gamesign = 0;
					break;

				}

				// A normal cast costs a third of maxskill_value. It needs free hands, unlocked
				// keys, a fresh press and the previous skill finished.
				if (player.skill_value >= (player.maxskill_value / 3)
						&& (!lock_key) && !haveball && (keycancel != key1)
						&& finshskillfire) {
					skilleffect = foundImage("skilleffect", skilleffect);
					if (effect == null) {
						effect = new Frame(skilleffect, skilleffect_array);
					}
					effect.setimage(skilleffect, skilleffect_array);
					isshoweffect = true;
					// 技能特效初始化
					PlayerState = 5;
					keycancel = key1;
					if (!lock_key) {
						skillsign = 0;// 技能特效开始时用
					}
					lock_key = true;

					speed_PX = 5;

					// With maxskill_value 600 a cast costs 200, so a full bar pays for three
					// casts.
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

					// The facing at the start fixes the skill's direction, its scroll and its hit
					// boxes for the whole cast.
					if (beforekey == keyLeft) {
						player.frame = 0;
						ismapmove = 1;

						player.setimageArray(player.leftskill1_frame);
						effectway = false;

					}
					if (beforekey == keyRight) {
						ismapmove = 2;
						player.setimageArray(player.rightskill1_frame);
						effectway = true;
					}

				}

				break;
			case key3:// 技能2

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
					GameState = gressnum;
					lock_key = true;
					Gamesign = 0;
					break;
				}

				if (player.skill_value >= (player.maxskill_value / 3)
						&& (!lock_key) && !haveball && (keycancel != key3)
						&& finshskillfire) {
					skilleffect = foundImage("skilleffect", skilleffect);
					if (effect == null) {
						effect = new Frame(skilleffect, skilleffect_array);
					}

					effect.setimage(skilleffect, skilleffect_array);
					isshoweffect = true;
					// 技能特效初始化
					PlayerState = 6;
					keycancel = key3;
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

					if (beforekey == keyLeft) {
						player.frame = 0;
						ismapmove = 1;

						player.setimageArray(player.leftskill2_frame);
						effectway = false;

					}
					if (beforekey == keyRight) {
						ismapmove = 2;
						player.setimageArray(player.rightskill2_frame);
						effectway = true;
					}

				}
				break;

			case key7:// 技能3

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
					GameState = gressnum;
					lock_key = true;
					Gamesign = 0;
					break;
				}

				if (player.skill_value >= (player.maxskill_value / 3)
						&& (!lock_key) && !haveball && (keycancel != key7)
						&& finshskillfire) {
					skilleffect = foundImage("skilleffect", skilleffect);
					if (effect == null) {
						effect = new Frame(skilleffect, skilleffect_array);
					}

					effect.setimage(skilleffect, skilleffect_array);
					isshoweffect = true;
					// 技能特效初始化
					PlayerState = 7;
					keycancel = key7;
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

					if (beforekey == keyLeft) {
						player.frame = 0;
						ismapmove = 1;

						player.setimageArray(player.leftskill3_frame);
						effectway = false;

					}
					if (beforekey == keyRight) {
						ismapmove = 2;
						player.setimageArray(player.rightskill3_frame);
						effectway = true;
					}

				}
				break;

			case keyFire:
			case key5:// 球爆攻击
				// Strike: the ball leaves the hero as a 35x20 flying frame and travels in the
				// facing direction in BallState 2, while the hero plays the strike pose that ends
				// at Gamesign 5.
				if (haveball && (keycancel != keyFire)) {

					PlayerState = 11;
					keycancel = keyFire;
					player.setimage(ball_aggress, ball_aggress.getWidth() / 2,
							ball_aggress.getHeight() / 2, true);
					player.setframe_degree(0);
					Gamesign = 0;
					haveball = false;

					ballmove = true;

					lock_key = true;
					BallState = 2;
					temp = 0;

					Ball.setimage(fireball1_im, 35, 20, false);

					if (beforekey == keyLeft) {

						ballway = false;
						player.setimageArray(player.leftball_aggress);
						Ball.setimageArray(leftball);

						// The ball starts 20 px inside the hero's leading edge, at a height of 10
						// px.
						Ball.setPosition(player.imX - Ball.imW + 20,
								player.imY + 10);

					}
					if (beforekey == keyRight) {
						ballway = true;
						player.setimageArray(player.rightball_aggress);
						Ball.setPosition(player.imX + player.imW - 20,
								player.imY + 10);

						Ball.setimageArray(rightball);

					}

				} else if (!lock_key && keycancel != keyFire && finshfire) {
					Gamesign = 0;
					PlayerState = 3;
					keycancel = keyFire;
					finshfire = false;
					isshoweffect = false;// 技能特效初始化
					lock_key = true;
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
					if (beforekey == keyLeft) {
						player.setimageArray(player.leftfire);
						speed_PX = -2;
						ismapmove = 1;
					}
					if (beforekey == keyRight) {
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
		// Ball state machine, run on every play frame: 0 resting, 1 held, 2 struck and flying, 3
		// rebounding, 4 scoring throw, 5 non-scoring throw, 6 knocked loose, 7 spinning during the
		// combo and 8 the combo's air shot. Most cases set the sheet they need first, because
		// other states leave a different sheet on Ball.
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
					// The ball flies 5 px a frame until it would reach the right edge. Each enemy
					// it touches loses 2 life per frame and enters state 4. The ball moves 1 px
					// further when the enemy's enemytemp is below 3, and otherwise starts
					// rebounding.
					if (Ball.imX + Ball.imW + 5 < CanvasW) {
						Ball.Move(5, 0);
						for (int i = 0; i < enemyVt.size(); i++) {
							Enemy enemy01 = (Enemy) enemyVt.elementAt(i);
							if (enemy01.EnemyState != 9) {
								// The box tested is near the front tip of the 35x20 ball frame,
								// against a small box on the enemy's body.
								if (collision(Ball.imX + 24, Ball.imY + 8, 10,
										5, enemy01.imX + 7, enemy01.imY + 20,
										11, 8)) {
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
									enemy01.life_value -= 2;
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
			// temp counts the rebound frames for ballrebound, starting at 1.
			temp++;
			Ball.setimage(ball, 10, 9, false);
			Ball.nextframe();
			if (ballway) {
				if (temp == 1) {
					// A right-moving ball is shifted 35 px right once, then moves 5 px a frame to
					// the left. A left-moving ball moves to the right.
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
		// Rolls for nine frames, 4 px a frame away from the hero's facing, sinking 1 px a frame
		// while above the bottom edge, then rests in state 0.
		case 6:// 从空中落下
			temp2++;

			Ball.setimage(ball, 10, 9, false);
			Ball.setimageArray(ballframe);
			Ball.nextframe();
			if (temp2 < 10) {
				if (beforekey == keyLeft) {
					if (Ball.imX < Game_Canvas.CanvasW - Ball.imW
							- (map_im.getWidth() - map.width)) {

						Ball.Move(4, 0);
						if (Ball.imY + Ball.imH < Game_Canvas.CanvasH - 2) {
							Ball.Move(0, 1);
						}

					}
				}
				if (beforekey == keyRight) {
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

			// Picks the spin frame from Gamesign. Multiples of 12 give frame 2, other multiples of
			// 4 give frame 1, other even values give frame 0, and odd values keep the last frame.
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

		// Air shot timed by Gamesign alongside playerlogic state 8. The ball rises 10 px a frame
		// for four frames, switches to the effect sheet at 8 and flashes frames 21 and 22 above
		// the hero, falls 3 px a frame from 13 to 15, and returns to the court centre at 19.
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
				Ball.Move(4, -10);
				Ball.nextframe();
				break;
			// Falls through, so frame 8 also sets frame 21 and the position.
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


	public void drawskill3effect_P1() {

		// Places the effect for the first hero's third skill according to skillsign. The three
		// charge frames sit at the hero, the effect hides at 7, a side burst shows at 11 and 15,
		// and the tall effect1 column appears 150 px above the hero at 20 and 23 (17 and 20 when
		// facing left) before the sheet switches back to skilleffect.
		if (effectway) {
			switch (skillsign) {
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

			case 7:

				// The effect hides between the charge and the burst, and paint skips draweffect
				// while it is hidden.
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


    public void drawskill2effect_P1() {
        //双刀技效果的绘制
        if (effectway) {
            switch (skillsign) {//向右的效果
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
                    effect.setPosition(player.imX, player.imY + 10);
                    effect.frame = 2;
                    break;
                case 8:
                case 9:
                    effect.setimage(effect1, effect1_array);
                    effect.setPosition(player.imX + player.imW + 10, player.imY - 150);
                    effect.frame = 0;
                    break;
                case 10:
                case 11:
                    effect.frame = 1;
                    break;
                case 14:
                    effect.setimage(skilleffect, skilleffect_array);
                    effect.setPosition(player.imX + player.imW + 10, player.imY + 2);
                    effect.frame = 19;
                    break;
                case 15:
                    isshoweffect = false;
                    break;
                case 17:
                    isshoweffect = true;
                    break;
                case 19:
                    isshoweffect = false;
                    break;
                case 21:
                    isshoweffect = true;
                    break;
                case 30:
                    isshoweffect = false;
                    break;
                default:
                    break;
            }
        } else {//向左的效果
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
                case 8:
                case 9:
                    effect.setimage(effect1, effect1_array);
                    effect.setPosition(player.imX - 25, player.imY - 150);
                    effect.frame = 0;
                    break;
                case 10:
                case 11:
                    effect.setPosition(player.imX - 18, player.imY - 150);
                    effect.frame = 1;
                    break;
                case 14:
                    effect.setimage(skilleffect, skilleffect_array);
                    effect.setPosition(player.imX - 22, player.imY + 2);
                    effect.frame = 20;
                    break;
                case 15:
                    isshoweffect = false;
                    break;
                case 17:
                    isshoweffect = true;
                    break;
                case 19:
                    isshoweffect = false;
                    break;
                case 21:
                    isshoweffect = true;
                    break;
                case 30:
                    isshoweffect = false;
                    break;
                default:
                    break;
            }
        }

    }


    public void drawskill1effect_P1() {
        //大刀技
        if (effectway) {//向右的效果
            switch (skillsign) {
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
                    effect.setPosition(player.imX, player.imY + 10);
                    effect.frame = 2;
                    break;
                case 7:
                case 8:
                    isshoweffect = false;
                    break;
                case 9:
                case 12:
                    isshoweffect = true;
                    effect.setPosition(player.imX + 25, player.imY + 15);
                    effect.frame = 13;
                    break;
                case 13:
                case 14:
                    isshoweffect = false;
                    break;
                case 17:
                case 18:
                    isshoweffect = true;
                    effect.setPosition(player.imX + 40, player.imY + 10);
                    effect.frame = 11;
                    break;
                case 21:
                    isshoweffect = false;
                    break;
                default:
                    break;
            }
        } else {//向左的效果
            switch (skillsign) {
                case 1:
                case 2:
                    effect.setPosition(player.imX - 7, player.imY);
                    effect.frame = 0;
                    break;
                case 3:
                case 4:
                    effect.setPosition(player.imX + 2, player.imY + 5);
                    effect.frame = 1;
                    break;
                case 5:
                case 6:
                    effect.setPosition(player.imX + 8, player.imY + 12);
                    effect.frame = 2;
                    break;
                case 7:
                case 8:
                    isshoweffect = false;
                    break;
                case 9:
                case 12:
                    isshoweffect = true;
                    effect.setPosition(player.imX - 17, player.imY + 10);
                    effect.frame = 18;
                    break;
                case 13:
                case 14:
                    isshoweffect = false;
                    break;
                case 17:
                case 18:
                    isshoweffect = true;
                    effect.setPosition(player.imX - 30, player.imY + 10);
                    effect.frame = 12;
                    break;
                case 21:
                    isshoweffect = false;
                    break;
                default:
                    break;
            }
        }
    }


    public void commonfire_P1() {
        // The first hero's basic attack over five frames. The hero hops up 4 px and shows the
        // wind-up frame keytemp * 2 while stepping 3 px, tests hits on frames 2 and 3 with frame
        // keytemp * 2 + 1, then lands and returns to idle on frame 4.
        switch (Gamesign) {
            case 0:
                player.Move(0, -4);
            case 1:
                // Each combo step uses two frames, so step 3 shows frames 6 and 7.
                player.setframe(keytemp * 2);
                mapMove(3);
                break;
            case 2:
            case 3:
                player.setframe(keytemp * 2 + 1);
                Enemy e1;
                for (int i = 0; i < enemyVt.size(); i++) {
                    e1 = (Enemy) enemyVt.elementAt(i);
                    // Enemies already reeling in state 5, or invincible, cannot be hit again.
                    if (e1.EnemyState != 5 && ((!e1.invincibility))) {
                        fireCollision_P1(e1);
                    }
                }
                break;
            case 4:
                player.Move(0, 4);
                finshfire = true;
                finshskillfire = true;
                lock_key = false;
                playerresume();
                break;
            default:
                break;
        }

    }


    //逐字显示字符串，每行 col 个字符
    public void show_str(Graphics g, String str, int Gamesign, int col, int x, int y, int speed) {
        // Plain version of show_str: no outline and no font argument, with rows a fixed 20 px
        // apart.
        int temp = Gamesign / speed;
        int temp1[] = new int[(str.length()) / col + 1];
        if (temp > str.length()) {
            temp = str.length();
        }
        for (int i = 0; i < temp / col; i++) {
            temp1[i] = col;
        }
        if (temp / col < temp1.length) {
            temp1[temp / col] = temp % col;
        } else {
            if (temp % col <= str.length() % col) {
                temp1[temp / col] = temp % col;
            }
        }
        for (int i = 0; i <= temp / col; i++) {
            g.drawSubstring(str, i * col, temp1[i], x, y + i * 20, 0);

        }

    }


    /**
     * The second hero's basic attack over nine frames, with three pose frames per combo step. The
     * hero steps 2 px on every frame through 7, tests hits on frames 4 to 7 with a box that
     * depends on keytemp, and is idle again at frame 8.
     */
    public void commonfire_P2() {
        switch (Gamesign) {
            case 0:
            case 1:
                player.setframe(keytemp * 3);
                mapMove(2);
                break;
            case 2:
            case 3:
                player.setframe(keytemp * 3 + 1);
                mapMove(2);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                player.setframe(keytemp * 3 + 2);
                mapMove(2);
                Enemy e1;
                if (keytemp == 0) {
                    for (int i = 0; i < enemyVt.size(); i++) {
                        e1 = (Enemy) enemyVt.elementAt(i);
                        if (e1.EnemyState != 5 && ((!e1.invincibility))) {
                            // The box is 17 px right and 16 px down, 16x5, when facing right, and
                            // 0 px right and 15 px down when facing left.
                            fiercollision_P2(e1, 17, 16, 16, 5, 0, 15);
                        }
                    }
                }
                if (keytemp == 1) {
                    for (int i = 0; i < enemyVt.size(); i++) {
                        e1 = (Enemy) enemyVt.elementAt(i);
                        if (e1.EnemyState != 5 && ((!e1.invincibility))) {
                            fiercollision_P2(e1, 20, 16, 34, 5, -2, 16);
                        }
                    }
                }
                break;
            case 8:
                finshfire = true;
                finshskillfire = true;
                lock_key = false;
                playerresume();
                break;
            default:
                break;
        }
    }


    /**
     * Hero state machine, run on every play frame while no dialogue is open: 0 and 1 idle or
     * walking, 2 walking with the ball, 3 basic attack, 4 hit, 5 to 7 skills, 8 combo shot, 9 idle
     * with the ball, 10 throw, 11 strike, 12 knocked down and 13 combo pose. Action states end by
     * calling playerresume, which returns the hero to state 0.
     */
    public void playerlogic() {
        switch (PlayerState) {
            case 0://空状态
            case 1:
                if (key != 0 && key != keyFire && (!lock_key)) {

                    if (haveball) {
                        PlayerState = 2;
                    } else {
                        PlayerState = 1;
                    }


                }
                // Touching the resting ball, state 0, picks it up. The ball is placed at the
                // hero's middle, shifted according to the facing.
                if (ball_player_collision(Ball, player) && (BallState == 0)) {
                    PlayerState = 9;
                    haveball = true;
                    BallState = 1;
                    Gamesign = 0;
                    ballsign = 0;
                    Ball.frame = 3;
                    Ball.tempframe = 0;
                    showballway = false;
                    if (beforekey == keyRight) {
                        Ball.setPosition(player.imX + player.imW / 2 - 10, player.imY + player.imH / 2);
                    }
                    if (beforekey == keyLeft) {
                        Ball.setPosition(player.imX + player.imW / 2, player.imY + player.imH / 2);
                    }
                }
                if (!haveball) {
                    if (beforekey == keyLeft) {
                        player.setimageArray(player.Leftwalk1_array);
                    }
                    if (beforekey == keyRight) {
                        player.setimageArray(player.Rightwalk1_array);
                    }
                }
                break;

            case 2://有球状态
                if (key != 0 && key != keyFire && (!lock_key)) {

                    if (haveball) {
                        PlayerState = 2;
                    } else {
                        PlayerState = 1;
                    }
                }
                if (beforekey == keyLeft) {
                    player.setimageArray(player.Leftwalk2_array);
                }
                if (beforekey == keyRight) {
                    player.setimageArray(player.Rightwalk2_array);
                }
                break;
            case 3:
                //普通攻击
                if (!chooseSprite) {//调用不同人物状态
                    commonfire_P1();
                } else {
                    commonfire_P2();
                }

                break;
            case 4:
                //受伤
                temp1++;
                lock_key = true;
                finshfire = true;
                if (haveball) {
                    BallState = 6;
                    haveball = false;
                }

                player.setimage(playerbruise, playerbruise.getWidth() / 2, playerbruise.getHeight() / 4, true);
                if (bruiseWay) {
                    player.frame = 4;
                    beforekey = keyLeft;
                    player.imX++;
                } else {
                    player.imX--;
                    player.frame = 0;
                    beforekey = keyRight;
                }
                if (temp1 > 4) {
                    temp1 = 0;
                    lock_key = false;
                    playerresume();
                }
                break;
            case 5:
                // Skill states keep the hero invincible until playerresume. The effect script runs
                // before the pose script, so both read the same skillsign.
                playerinvincibility = true;
                if (!chooseSprite) {//根据选择的人物技能状态不同，调用不同方法
                    drawskill1effect_P1();
                    drawskill1_P1();
                } else {
                    drawskill1effect_P2();
                    drawskill1_P2();
                }
                break;
            case 6:
                //二技能
                playerinvincibility = true;
                if (!chooseSprite) {
                    drawskill2effect_P1();
                    drawskill2_P1();
                } else {
                    drawskill2effect_P2();
                    drawskill2_P2();
                }
                break;
            case 7:
                //三技能
                playerinvincibility = true;
                if (!chooseSprite) {
                    drawskill3effect_P1();
                    drawskill3_P1();
                } else {
                    drawskill1effect_P2();
                    drawskill3_P2();
                }
                break;
            case 8:
                //按 Gamesign 逐帧播放的进球动画
                switch (Gamesign) {
                    case 0:
                        player.setPosition(398 + map.mapX - player.imW + 10, 104 + map.mapY);
                        break;
                    case 1:
                        // Falls through, so frame 1 also advances and lifts the hero.
                        player.setimage(fireball_im, fireball_array);
                        player.setimageArray(skillball);
                    case 2:
                        player.nextframe();
                        player.Move(0, -15);
                        break;
                    case 3:
                    case 4:
                        player.nextframe();
                        player.Move(2, -15);
                        break;
                    case 5:
                    case 6:
                        player.nextframe();
                        player.Move(4, 10);
                        break;
                    case 7:
                    case 8:
                        player.nextframe();
                        player.Move(4, 10);
                        break;
                    case 9:
                    case 10:
                        player.frame = 4;
                        player.Move(2, 5);
                        break;
                    case 11:
                        player.Move(0, 0);
                        break;
                    case 12:
                        player.setPosition(425 + map.mapX - player.imW + 10, 94 + map.mapY);
                        break;
                    case 13:
                        // The map and the hero move together and alternate +2 and -2, so the shake
                        // ends where it began.
                        map.move(0, 2);
                        player.Move(0, 2);
                        break;
                    case 14:
                        map.move(0, -2);
                        player.Move(0, -2);
                        break;
                    case 15:
                        map.move(0, 2);
                        player.Move(0, 2);
                        break;
                    case 16:
                        map.move(0, -2);
                        player.Move(0, -2);
                        break;
                    case 17:
                        map.move(0, 2);
                        player.Move(0, 2);
                        break;
                    case 18:
                        map.move(0, -2);
                        player.Move(0, -2);
                        break;
                    case 19:
                        haveball = false;
                        lock_key = false;
                        player.setPosition(420 + map.mapX - player.imW + 10, 110 + map.mapY);
                        player.skill_value = player.maxskill_value;
                        playerresume();
                        enterballdata++;
                        showballway = true;
                        break;
                }
                break;
            case 9:

                // Any key while holding the ball switches to walking with the ball.
                if (key != 0) {
                    if (haveball) {
                        PlayerState = 2;
                    }
                }
                if (PlayerState == 9) {
                    if (haveball) {
                        if (Gamesign % 3 == 0) {
                            player.nextframe();
                        }
                    }
                }
                if (beforekey == keyLeft) {
                    player.setimageArray(player.Leftpausewalk2);
                }
                if (beforekey == keyRight) {
                    player.setimageArray(player.Rightpausewalk2);
                }
                break;
            case 10:
                fireball_AI(player, fireball);
                break;
            case 11:
                // Strike pose: frame 0 for two frames, frame 1 for three, then idle at 5.
                switch (Gamesign) {
                    case 0:
                    case 1:
                        player.setframe(0);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        player.setframe(1);
                        break;
                    case 5:
                        lock_key = false;
                        playerresume();
                        break;
                }

                break;
            case 12:
                // Knockdown lasting 28 frames. The hero is pushed back 2 px twice, dropped 5 px
                // and laid down invincible with the shadow on frame 0, lifted at 25 and recovered
                // after frame 27.
                temp1++;
                lock_key = true;
                finshfire = true;
                if (haveball) {
                    BallState = 6;
                    haveball = false;
                }
                player.setimage(playerbruise, playerbruise.getWidth() / 2, playerbruise.getHeight() / 4, true);
                if (bruiseWay) {
                    switch (temp1) {
                        case 1:
                        case 2:
                            player.frame = 5;
                            player.Move(2, 0);
                            break;
                        case 3:
                            player.Move(0, 5);
                        // Falls through, so frame 3 also lays the hero down.
                        case 4:
                            playerinvincibility = true;
                            player.frame = 6;
                            player.shadow.frame = 0;
                            break;
                        case 25:
                            player.Move(0, -5);
                            player.frame = 7;

                            break;
                    }
                    beforekey = keyLeft;
                } else {
                    switch (temp1) {
                        case 1:
                        case 2:
                            player.frame = 1;
                            player.Move(-2, 0);
                            break;
                        case 3:
                            player.Move(0, 5);
                        case 4:
                            playerinvincibility = true;
                            player.frame = 2;
                            player.shadow.frame = 0;
                            break;
                        case 25:
                            player.Move(0, -5);
                            player.frame = 3;

                            break;
                    }
                    beforekey = keyRight;
                }

                if (temp1 > 27) {
                    temp1 = 0;
                    lock_key = false;
                    player.shadow.frame = 1;
                    playerresume();
                }
                break;
            case 13:

                tempsign++;
                skilleffect = foundImage("skilleffect", skilleffect);
                if (effect == null) {
                    effect = new Frame(skilleffect, skilleffect_array);
                }
                effect.setimage(skilleffect, skilleffect_array);
                switch (tempsign) {
                    case 1:
                        isshoweffect = true;
                    case 2:
                        effect.frame = 0;
                        effect.setPosition(player.imX - 18, player.imY - 2);
                        break;
                    case 3:
                    case 4:
                        effect.frame = 1;
                        effect.setPosition(player.imX - 10, player.imY + 8);
                        break;
                    case 5:
                    case 6:
                        effect.frame = 2;
                        effect.setPosition(player.imX - 2, player.imY + 12);
                        break;
                    case 7:
                        isshoweffect = false;
                        break;
                }
                if (tempsign > 15) {
                    tempsign = 0;

                }
                player.setimage(ball_aggress, 28, 34, true);
                player.frame = 0;
                break;
        }
    }


    public void presslevel() {
        // Both quotas must be met, enemies defeated and goals scored. After the third mission play
        // goes on at the first.
        if (enemydiedata >= dieenemydata && enterballdata >= success) {
            level = (byte) ((level + 1) % 3);
            // Gamepass shows the results, and its gamegc case frees the level on every frame it
            // stays up.
            GameState = Gamepass;
            Gamesign = 0;
        }
    }


    /**
     * The first hero's third skill, by skillsign. The wind-up frame shows at 1, the hero advances
     * 5 px a frame with hit tests from 7 to 12, more hit tests follow at 20, 21 and 23 while the
     * column effect shows, and the hero is idle at 30. Enemies in state 9 are skipped.
     */
    public void drawskill3_P1() {
        switch (skillsign) {
            case 1:
                player.setframe(0);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                player.setframe(1);
                mapMove(5);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);

                    if (e.EnemyState != 9) {
                        skill3collision(e);
                    }
                }
                break;
            case 11:
            case 12:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill3collision(e);
                    }
                }
                mapMove(5);
                player.setframe(2);

                break;
            case 20:
            case 21:
            case 23:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill3collision(e);
                    }
                }
                break;
            case 30:
                lock_key = false;
                finshskillfire = true;
                finshfire = true;
                playerresume();
                break;
        }
    }


    /**
     * Picks up item p when the lower half of the hero overlaps it. It adds the item's life and
     * skill bonuses, hides it and removes it from propVt at index i.
     */
    public void propcollision(Prop p, int i) {
        if (collision(player.imX, player.imY + player.imH / 2, player.imW - 2, player.imH / 2, p.imX, p.imY, p.imW, p.imH)) {
            player.addlift_value(p.lift);
            player.addskill_value(p.skill);
            p.setvisiable(false);
            propVt.removeElementAt(i);
        }
    }


    /**
     * The first hero's second skill, by skillsign. Hit tests alternate between poses 2 and 3 from
     * 7 to 21, stepping 2 px on the pose 2 frames, and the hero is idle at 30.
     */
    public void drawskill2_P1() {
        switch (skillsign) {
            case 1:
            case 6:
                player.setframe(0);
                break;
            case 7:
                player.setframe(1);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }
                break;
            case 11:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }

                player.setframe(2);
                mapMove(2);
                break;
            case 9:
            case 13:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }

                player.setframe(3);
                break;
            case 15:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }

                player.setframe(2);
                mapMove(2);
                break;
            case 17:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }

                player.setframe(3);
                break;
            case 19:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }
                player.setframe(2);
                mapMove(2);
                break;
            case 21:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }
                player.setframe(3);
                break;
            case 30:
                finshskillfire = true;
                finshfire = true;
                lock_key = false;
                playerresume();
                break;

        }

    }



    /**
     * 玩家1技能
     */
    public void drawskill1_P1(){
        // The first hero's first skill: charge from 1 to 6, a rising strike from 7 to 13, a rush
        // from 15 to 22 that scrolls 5 px, a leap from 23 to 29 that uses the lower
        // skill1_1collision box, then landing and idle at 32. Cases with a move fall through into
        // the pose of the next case.
        switch(skillsign){//聚气
            case 1:
                player.Move(0, 3);
            case 2:
            case 3:
            case 6:
                player.setframe(0);
                break;
            case 7://斩马刀
                player.Move(0, -12);
            case 10:
            case 11:
            case 12:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1collision(e);//碰撞检测，如果点中敌人则扣血
                    }
                }
                player.setframe(1);
                break;
            case 13:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1collision(e);
                    }
                }
                player.setframe(2);
                break;
            case 15:
            case 16:
            case 17:
            case 18:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1collision(e);
                    }
                }mapMove(5);
                player.setframe(3);
                break;
            case 19: //跳
                player.Move(0, -5);
            case 20:
                mapMove(5);
            case 21:
            case 22:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1collision(e);
                    }
                }
                player.setframe(4);
                break;
            case 23:
                player.Move(0, -10);
            case 24:
            case 25:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1_1collision(e);//特殊的攻击方式
                    }
                }
                mapMove(10);
                player.setframe(5);
                break;
            case 26:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1_1collision(e);
                    }
                }
                player.Move(0, 10);
                mapMove(10);
                break;
            case 28:
            case 29:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1_1collision(e);
                    }
                }
                mapMove(5);
                player.setframe(4);
                break;
            case 30:
                player.Move(0, 17);
            case 31 :
                player.setframe(0);
                break;
            case 32:
                player.Move(0, -2);
                playerresume();
                finshskillfire=true;
                finshfire=true;
                lock_key=false;
                break;
        }
    }

    /**
     * 游戏主流程
     */
    public void Gameflow(){
        // Per-frame game logic that is not driven by the keys. During play it runs the hero,
        // respawns dead enemies, updates the combo zone, scrolls while walking, ends an expired
        // combo, collects items, runs the enemies (not while digits are typed), the ball, the pass
        // check and the game-over check, then advances ballsign. Outside play it times the logo
        // and animates the menu balls.
        switch(GameState){
            case GameStar:
            case gressnum:
                if(!opendialog){
                    playerlogic();
                    Prop p=null;
                    for (int i = 0; i < enemyVt.size(); i++) {
                        Enemy e = (Enemy) enemyVt.elementAt(i);
                        // A dead enemy is held in state 10 until its enemysign passes 100. It then
                        // drops an item 9 times in 10, of a kind from 0 to 5, is reinitialised and
                        // is counted as defeated.
                        if(e.life_value<=0){
                            if(!isdieEnemy){
                                e.enemysign=0;
                            }
                            isdieEnemy=true;
                            e.EnemyState=10;
                            if(e.enemysign>100){
                                isdieEnemy=false;
                                if(getRandom(0, 10)>0){
                                    //敌人死亡后随机掉落道具
                                    p=new Prop(prop, prop_array, getRandom(0, 6));
                                    // The item is placed in map coordinates at the enemy's
                                    // position, so it scrolls with the court.
                                    p.setMapPosition(e.imX-map.mapX+p.imW/2, e.imY-map.mapY+p.imH);
                                    propVt.addElement(p);
                                }
                                e.init();
                                enemydiedata++;
                            }
                        }
                    }
                    if(collision(player.imX, player.imY, player.imW, player.imH, 390+map.mapX, 120+map.mapY, 40, 35)){
                        if(haveball){
                            canskillball=true;
                        }
                    }else{
                        canskillball=false;
                    }
                    // Walking, walking with the ball or being hit scrolls 4 px, unless a vertical
                    // key is held.
                    switch(PlayerState){
                        case 1:
                        case 2:
                        case 4:
                            if(key!=keyUp && key!=key2 && key!=keyDown && key!=key8){
                                mapMove(4);
                            }
                            break;
                    }
                    // The combo gives up after numtime frames. The skill value is lost, the ball
                    // drops into state 6 and the zone resets.
                    if(Gamesign>numtime && GameState==gressnum){
                        //技能球时间结束，恢复状态
                        GameState=GameStar;
                        playerresume();
                        BallState=6;
                        player.skill_value=0;
                        Gamesign=0;
                        isshoweffect=false;
                        canskillball=false;
                        haveball=false;
                        doskillball=false;
                        lock_key=false;
                        for (int i = 0; i < tempnum.length; i++) {
                            tempnum[i]=0;
                        }
                    }
                    if(propVt.size()>0){
                        for (int i = 0; i < propVt.size(); i++) {
                            Prop p1 = (Prop) propVt.elementAt(i);
                            propcollision(p1, i);
                        }
                    }
                    // Enemies freeze while the digits are typed.
                    if(GameState!=gressnum){
                        for (int i = 0; i < enemyVt.size(); i++) {
                            Enemy e = (Enemy) enemyVt.elementAt(i);
                            e.logic(skillsign, player, Ball, map);
                        }
                    }
                    balllogic();
                    presslevel();
                    Gameover();
                    // One ballsign step per frame drives the throw and rebound scripts.
                    ballsign++;
                    enemycanball--;
                }
                break;
            case logo:
                // Leaves the logo at frame 75, after the fade paint runs from 41 to 74.
                if(Gamesign==75){
                    GameState=GameMainMenu;
                    Gamesign=0;
                }
                break;
            case GameMainMenu1:
                // Both menu balls play ballrun in a loop at fixed positions beside the menu strip.
                Ball.setimage(ball, 10, 9, false);
                Ball.setimageArray(ballrun);
                Ball1.setimageArray(ballrun);
                Ball.nextframe();
                Ball1.nextframe();
                Ball.setPosition(50, 170);
                Ball1.setPosition(50+MainMenu.getWidth()+18, 170);
                break;
        }
    }

    public void drawskill3_P2(){
        // The second hero's third skill, by skillsign: a thrust from 7 to 9, a drop from 10 to 12,
        // then three attack phases from 13 to 26 with hit tests, and idle at 29. A 5 px step
        // scrolls the map for most frames.
        switch (skillsign) {
            case 0:
            case 6:
                player.setframe(0);
                break;
            case 7: //突刺
                isshoweffect=false;
            case 8:
            case 9:
                player.setframe(1);
                mapMove(5);
                player.Move(0, -5);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,18,24,0,24,18,5);
                    }
                }
                break;
            case 10:
            case 11:
            case 12://放球
                player.setframe(0);
                player.Move(0, 5);
                mapMove(5);
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                player.setframe(2);
                mapMove(5);//旋风连
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,14,24,0,24,16,5);
                    }
                }
                player.Move(0, -5);
                break;
            case 20:
            case 21://龙卷风
                player.setframe(3);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,14,24,0,24,16,5);
                    }
                }
                player.Move(0, 5);
                mapMove(2);
                break;
            case 22:
            case 23://力波连击
                 player.setframe(4);
                 for (int i = 0; i < enemyVt.size(); i++) {
                 Enemy e = (Enemy) enemyVt.elementAt(i);
                 if (e.EnemyState != 9) {
                 skill1collision_P2(e,14,24,0,24,16,5);
                 }
                 }
                player.Move(0, 5);
                mapMove(2);
                break;
            case 25:
            case 26://力波震
                player.setframe(5);
                for (int i = 0; i < enemyVt.size(); i++) {
                 Enemy e = (Enemy) enemyVt.elementAt(i);
                 if (e.EnemyState != 9) {
                 skill1collision_P2(e,14,24,0,24,16,5);
                 }
                 }
                player.Move(0, 5);
                mapMove(2);
                break;
            case 27:
            case 28: //跳
                player.setframe(0);
                mapMove(2);
                break;
            case 29: //恢复状态,对变量重新初始化
                playerresume();
                finshskillfire=true;
                finshfire=true;
                lock_key=false;
                break;
        }
    }

    public void drawskill2effect_P2(){
        // Places the charge effect for the second hero's second skill, then the tall effect1
        // column 150 px above the hero at 17 to 20.
        if(effectway){
            switch (skillsign) {
                case 0:
                case 1: //画出保护罩
                case 2: //圣光弹
                    effect.setPosition(player.imX-10, player.imY);
                    effect.frame=0;
                    break;
                case 3: //剑
                case 4:
                    effect.setPosition(player.imX-5, player.imY+5);
                    effect.frame=1;
                    break;
                case 5: //惩罚
                case 6:
                    effect.setPosition(player.imX+8, player.imY+15);
                    effect.frame=2;
                    break;
                case 17: //火龙
                case 18:
                    effect.setimage(effect1, effect1_array);
                    effect.setPosition(player.imX+player.imW+10, player.imY-150);
                    effect.frame=0;
                    break;
                case 19:
                case 20:
                    effect.frame=1;
                    break;
            }
        }else{
            switch (skillsign) {
                case 1: //画出保护罩
                case 2: //圣光弹
                    effect.setPosition(player.imX-7, player.imY);
                    effect.frame=0;
                    break;
                case 3: //剑
                case 4:
                    effect.setPosition(player.imX+2, player.imY+5);
                    effect.frame=1;
                    break;
                case 5: //惩罚
                case 6:
                    effect.setPosition(player.imX+8, player.imY+15);
                    effect.frame=2;
                    break;
                case 17: //火龙
                case 18:
                    effect.setimage(effect1, effect1_array);
                    effect.setPosition(player.imX-20, player.imY-150);
                    effect.frame=0;
                    break;
                case 19:
                case 20:
                    effect.setPosition(player.imX-10, player.imY-150);
                    effect.frame=1;
                    break;
            }
        }

    }

    public void drawskill2_P2(){
        // The second hero's second skill. Cases 7, 10 and 18 fall through into the case after
        // them, so those frames set a flag or move before they share that case's pose. Hit boxes
        // grow through the sequence, and the hero is idle at 30.
        switch (skillsign) {
            case 0:
            case 6://保护罩
                player.setframe(0);
                break;
            case 10:
                player.Move(0, 10);
            case 11://圣光弹
                player.setframe(2);
                break;
            case 7:
                isshoweffect=false;
            case 8://剑
                player.setframe(1);
                player.Move(0, -5);
                mapMove(5);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,14,25,0,25,18,5);
                    }
                }
                break;
            case 13:
            case 14://惩罚
                player.setframe(3);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,17,18,0,18,25,5);
                    }
                }
                break;
            case 18:
                isshoweffect=true;
            case 19:
            case 20:
            case 21://火龙
                player.setframe(4);
                player.Move(0, -5);
                mapMove(5);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,22,25,-14,25,34,5);
                    }
                }
                break;
            case 16:
            case 17://怒光邪能斩
                player.setframe(0);
                mapMove(5);
                break;
            case 22:
            case 23://超神怒斩
                isshoweffect=false;
                player.setframe(5);
                player.Move(0, 5);
                mapMove(3);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,18,19,0,19,33,5);
                    }
                }
                break;
            case 28:
            case 29:
                player.Move(0, 5);
                mapMove(3);
                player.setframe(0);
                break;
            case 30:
                playerresume();
                finshskillfire=true;
                finshfire=true;
                lock_key=false;
                break;

        }
    }

    public void drawskill1effect_P2(){
        // Places only the three charge frames. This effect is used by both the first and the third
        // skill of the second hero.
        if(effectway){//右边
            switch (skillsign) {
                case 1: //画出保护罩
                case 2: //圣光弹
                    effect.setPosition(player.imX-10, player.imY);
                    effect.frame=0;
                    break;
                case 3: //剑
                case 4:
                    effect.setPosition(player.imX-5, player.imY+5);
                    effect.frame=1;
                    break;
                case 5: //惩罚
                case 6:
                    effect.setPosition(player.imX+8, player.imY+15);
                    effect.frame=2;
                    break;
            }
        }else{
            switch (skillsign) {
                case 1: //画出保护罩
                case 2: //圣光弹
                    effect.setPosition(player.imX-7, player.imY);
                    effect.frame=0;
                    break;
                case 3: //剑
                case 4:
                    effect.setPosition(player.imX+2, player.imY+5);
                    effect.frame=1;
                    break;
                case 5: //惩罚
                case 6:
                    effect.setPosition(player.imX+8, player.imY+15);
                    effect.frame=2;
                    break;
            }
        }

    }


    /**
     * Skill hit test for the second hero. Facing right, the box starts x1 px right of and y1 px
     * below the hero. Facing left, it starts x2 px left of the hero, and a negative x2 moves it
     * right. With x2 = -14 the box starts at imX + 14. A hit costs 15 life, sets state 6 and sets
     * enemyWay according to the side.
     */
    public void skill1collision_P2(Enemy enemy01,int x1,int y1,int x2,int y2,int w,int h){
        if(effectway){
            if (collision(player.imX+x1, player.imY+y1, w, h, enemy01.imX+8, enemy01.imY+20,9,5)) {
                // 右边攻击到敌人
                enemy01.EnemyState=6;
                enemy01.enemyWay=false;
                enemy01.life_value-=15;
            }
        }else{
            if(collision(player.imX-x2, player.imY+y2, w, h, enemy01.imX+15, enemy01.imY+20,9,5)){
                // 左边攻击到敌人
                enemy01.EnemyState=6;
                enemy01.enemyWay=true;
                enemy01.life_value-=15;
            }
        }
    }


    public void drawskill1_P2(){
        // The second hero's first skill, by skillsign. Hit tests come in several phases with poses
        // 1 to 5, the map scrolls 2 to 5 px on most frames, and the hero is idle at 33.
        switch (skillsign) {
            case 0:
            case 6://保护罩
                player.setframe(0);
                break;
            case 7:
                isshoweffect=false;
            case 8: //圣光弹
                player.setframe(1);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,21,17,-2,17,26,5);
                    }
                }
                mapMove(3);
                break;
            case 9:
            case 10:
                player.setframe(2);
                mapMove(3);
                break;
            case 11:
            case 12://狂龙连环踢
                player.setframe(3);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,16,20,-2,20,32,5);
                    }
                }
                break;
            case 13:
            case 14: //怦射
                player.setframe(2);
                break;
            case 15:
            case 16://怒光邪能斩
            case 17:
            case 18:
                player.setframe(4);
                player.Move(0, -5);
                mapMove(2);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,16,20,-2,20,32,5);
                    }
                }
                break;
            case 19:
            case 20: //怦射
                player.setframe(5);
                player.Move(0, -5);
                mapMove(5);
                break;
            case 25:
            case 26://狂龙连环踢
            case 27:
            case 28:
                player.setframe(5);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,21,17,-2,17,26,5);
                    }
                }
                player.Move(0, 5);
                mapMove(3);
                break;
            case 29://跳
            case 30:
                player.setframe(4);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,16,21,-2,21,23,5);
                    }
                }
                mapMove(3);
                break;
            case 31:
            case 32:
                player.setframe(2);
                player.Move(0, 5);
                mapMove(3);
                break;
            case 33:
                playerresume();
                finshskillfire=true;
                finshfire=true;
                lock_key=false;
                break;
        }
    }

    /**
     * The parameters give the box for facing right as imX, imY offsets with size imW x imH, and
     * the offsets imX1, imY1 for facing left with the same size. A hit costs 10 life, stuns with
     * fixedly 3, sets state 5 and gives the hero 5 skill.
     */
    public void fiercollision_P2(Enemy enemy01,int imX,int imY,int imW,int imH,int imX1,int imY1){
        if(beforekey==keyLeft)
            if(collision(player.imX+imX1, player.imY+imY1, imW, imH, enemy01.imX+14, enemy01.imY+14,11,5)){//左边的敌人
                enemy01.EnemyState=5;//受击状态
                enemy01.fixedly=3;
                enemy01.enemyWay=true;
                player.addskill_value(5);
                enemy01.life_value-=10;
            }
        if (beforekey==keyRight)
            if(collision(player.imX+imX, player.imY+imY, imW, imH, enemy01.imX+7, enemy01.imY+14,11,5)){//右边敌人
                enemy01.EnemyState=5;//受击状态
                enemy01.fixedly=3;
                enemy01.enemyWay=false;
                player.addskill_value(5);
                enemy01.life_value-=10;
            }
    }


    /**
     * The first hero's basic-attack hit test with fixed boxes: 14x5 at the hero's x when facing
     * left, and 24x5 starting 10 px in when facing right. A hit has the same effect as in
     * fiercollision_P2.
     */
    public void fireCollision_P1(Enemy enemy01) {
        if (beforekey == keyLeft)
            if (collision(player.imX, player.imY + 14, 14, 5, enemy01.imX + 14, enemy01.imY + 14, 11, 5)) {
                enemy01.EnemyState = 5; //受击状态
                enemy01.fixedly = 3;
                enemy01.enemyWay = true;
                player.addskill_value(5);
                enemy01.life_value -= 10;
            }
        if (beforekey == keyRight)
            if (collision(player.imX + 10, player.imY + 16, 24, 5, enemy01.imX + 7, enemy01.imY + 14, 11, 5)) {
                enemy01.EnemyState = 5;
                enemy01.fixedly = 3;
                enemy01.enemyWay = false;
                player.addskill_value(5);
                enemy01.life_value -= 10;
            }
    }



    /**
     * Same as skill1collision, but the box sits 12 px lower and a hit costs 10 life instead of 5.
     */
    public void skill1_1collision(Enemy enemy01){
        if(effectway){
            if (collision(player.imX+5, player.imY+35, 45, 5, enemy01.imX+8, enemy01.imY+20,9,5)) {
                // 右边攻击到敌人
                enemy01.EnemyState=6;
                // 削减敌人的生命
                enemy01.enemyWay=false;
                enemy01.life_value-=10;
            }
        }else{
            if(collision(player.imX-20, player.imY+35, 40, 5, enemy01.imX+15, enemy01.imY+20,9,5)){
                // 左边攻击到敌人
                enemy01.EnemyState=6;
                // 削减敌人的生命
                enemy01.enemyWay=true;
                enemy01.life_value-=10;
            }
        }
    }

    /**
     * The first hero's skill-1 hit test: a 45x5 box to the right or a 40x5 box reaching 20 px to
     * the left, at a height of 23 px. A hit costs 5 life and sets state 6.
     */
    public void skill1collision(Enemy enemy01){
        if(effectway){
            if (collision(player.imX+5, player.imY+23, 45, 5, enemy01.imX+8, enemy01.imY+20,9,5)) {
                // 右边攻击到敌人
                enemy01.EnemyState=6;
                // 削减敌人的生命
                enemy01.enemyWay=false;
                enemy01.life_value-=5;
            }
        }else{
            if(collision(player.imX-20, player.imY+23, 40, 5, enemy01.imX+15, enemy01.imY+20,9,5)){
                // 左边攻击到敌人
                enemy01.EnemyState=6;
                // 削减敌人的生命
                enemy01.enemyWay=true;
                enemy01.life_value-=5;
            }
        }
    }


    /**
     * The first hero's skill-3 hit test. It sets state 8, which draweffect marks with a spark, and
     * a hit costs 10 life.
     */
    public void skill3collision(Enemy enemy01){
        if(effectway){
            if (collision(player.imX+5, player.imY+15, 35, 5, enemy01.imX+8, enemy01.imY+20,9,5)) {
                // 右边攻击到敌人
                enemy01.EnemyState=8;
                // 削减敌人的生命
                enemy01.enemyWay=false;
                enemy01.life_value-=10;
            }
        }else{
            if(collision(player.imX-7, player.imY+15, 14, 5, enemy01.imX+15, enemy01.imY+20,9,5)){
                // 左边攻击到敌人
                enemy01.EnemyState=8;
                // 削减敌人的生命
                enemy01.enemyWay=true;
                enemy01.life_value-=10;
            }
        }
    }

    /**
     * The first hero's skill-2 hit test. It sets state 7, and a hit costs 10 life.
     */
    public void skill2collision(Enemy enemy01){
        if(effectway){
            if (collision(player.imX+player.imW-3, player.imY+14, 30, 5, enemy01.imX+8, enemy01.imY+20,9,5)) {
                // 右边攻击到敌人
                enemy01.EnemyState=7;
                // 削减敌人的生命
                enemy01.enemyWay=false;
                enemy01.life_value-=10;
            }
        }else{
            if(collision(player.imX-20, player.imY+14, 30, 5, enemy01.imX+15, enemy01.imY+20,9,5)){
                // 左边攻击到敌人
                enemy01.EnemyState=7;
                // 削减敌人的生命
                enemy01.enemyWay=true;
                enemy01.life_value-=10;
            }
        }
    }


    /**
     * Axis-aligned overlap with inclusive edges, so boxes that only touch also collide. (0, 0, 10,
     * 10) and (10, 0, 5, 5) collide, while (0, 0, 10, 10) and (11, 0, 5, 5) do not.
     */
    public static boolean collision(int x, int y, int w, int h, int x1, int y1, int w1, int h1)
    {
        boolean bo = true;
        if((x + w <x1 || x > x1 + w1 || y + h < y1 || y > y1 + h1))
            bo = false;
        return bo;
    }

    public void ballrebound(Frame ball,int Gamesign ,int x,int y){
        // Rebound path by frame: flat steps at 0 and 1, down at 2 to 4, up at 5, down at 6, flat
        // from 7 to 10, and rest at 11 with temp reset. Since balllogic starts temp at 1, a y of 5
        // gives 5 flat moves in all and a net drop of 15 px.
        switch(Gamesign){
            case 0:
            case 1://圆形小球移动状态：向左
                ball.Move(x, 0);
                break;
            case 2:
            case 3:
            case 4:
                ball.Move(x, y);
                break;
            case 5:
                ball.Move(x, -y);
                break;
            case 6:
                ball.Move(x, y);//按了方向键后向下移动的状态
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                ball.Move(x, 0);
                break;
            case 11:
                BallState=0;
                temp=0;
                break;
        }
    }

	//--------------------------------
	public void drawPay(Graphics g)
	{
		// Intro before the menu: the menu art sits on top, with a text panel over the lower third
		// in which str scrolls up 10 px a frame. After 35 frames, once x passes 340, it opens the
		// payment prompt 25 on a first run, or the menu 26 once OncePlay is set.
		g.drawImage(menusetting, 0, 0, 0);
		g.drawImage	(menu3, CanvasW - menu3.getWidth(), CanvasH, Graphics.LEFT | Graphics.BOTTOM);		
		g.drawImage(menu4, CanvasW / 2 - menu4.getWidth() / 2, 10, 0);
		g.drawImage	(menu2, 0, CanvasH, Graphics.LEFT | Graphics.BOTTOM);				
		g.setColor(0, 0, 0);
		g.fillRect(0, 2 * CanvasH / 3, CanvasW, 2 * CanvasH / 3);
		g.setColor(255, 255, 255);
		g.fillRect(0, 2* CanvasH / 3, CanvasW,2);
		g.fillRect(0, 2* CanvasH / 3, 2,2* CanvasH / 3);
		g.fillRect(CanvasW-2, 2* CanvasH / 3, 2, 2* CanvasH / 3);
		// The clip keeps the scrolling lines inside the panel.
		g.setClip(0, 2 * CanvasH / 3, CanvasW, 2 * CanvasH / 3);
		g.setColor(255,255,255);
		g.setFont(sf);
		for(int i = 0;i<str.length;i++)
		{
			// Line i starts at y 320 + 15i, below the screen, and rises as x grows.
			g.drawString(str[i],CanvasW/2 - sf.stringWidth(str[i])/2, 320+i*15 -x , 0);		
		}
		x +=10;
		if(x > 340){
			x = 0;
			if(!OncePlay)
			{
				GameState = 25;
			}else
			{
				GameState = 26;
			}
		}		
	}


	public void drawMenu1(Graphics g) {
		// Static menu background shared by the main menu and the intro text screen.
		g.drawImage(menusetting, 0, 0, 0);
		g.drawImage(menu3, CanvasW - menu3.getWidth(), CanvasH, Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(menu4, CanvasW / 2 - menu4.getWidth() / 2, 10, 0);
		g.drawImage(menu2, 0, CanvasH, Graphics.LEFT | Graphics.BOTTOM);
	}

	public void drawPay1(Graphics g)
	{
		// Prompt text lines, centred and drawn 20 px apart from y 50.
		String[] arr = {"亲爱的玩家,谢谢","支持正版手机游","戏,初次进入游戏","您只需连续发送3","条短信(1元/条)","就可以继续后面的","游戏,是否发送?"};
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, CanvasW, CanvasH);
		g.setColor(0xff0000);
		for (int i = 0; i < arr.length; i++) {
			g.drawString(arr[i], CanvasW / 2 - sf.stringWidth(arr[i]) / 2, 50 + i * 20, 0);
		}
		g.drawString("确定", 3, CanvasH - 20, 0);	
		g.drawString("取消", CanvasW-30, CanvasH - 20, 0);	
	}

	//开场画面
	public void drawStarFrame(Graphics g)
	{		
		
		// Main menu intro timed by Gamesign. menu3 slides in from the right 10 px a frame for 12
		// frames, a white flash covers frames 22 to 25, and from frame 27 the title art shows and
		// screen 24 takes over.
		g.drawImage(menusetting, 0, 0, 0);
		
		if (Gamesign < 26) {
			g.drawImage(menu1, 0, CanvasH, Graphics.LEFT | Graphics.BOTTOM);

		}
		if(Gamesign < 12)
		{
			g.drawImage(menu3, CanvasW-10*Gamesign, CanvasH, Graphics.LEFT | Graphics.BOTTOM);
		}
		else
		{
			g.drawImage(menu3, CanvasW - menu3.getWidth(), CanvasH, Graphics.LEFT | Graphics.BOTTOM);

		}
		if(Gamesign > 12 && Gamesign > 21)
			{			
			
			if (Gamesign < 26) {			
				g.setColor(0xffffff);
				g.fillRect(0, 0, CanvasW, CanvasH);			
				
				
			}
			if(Gamesign > 26){
				System.out.println("Gamesign");
				GameState = 24;
				g.drawImage(menu4, CanvasW / 2 - menu4.getWidth() / 2, 10, 0);				
				g.drawImage	(menu2, 0, CanvasH, Graphics.LEFT | Graphics.BOTTOM);				
			}
			
  		}
		
	}

	//--------------------------------
	private void menuUserCancel(Graphics g){
		// The result screens are plain text on black, with the back label at the bottom right.
		g.setColor(0);
		g.fillRect(0, 0, CanvasW, CanvasH);
		g.setColor(0xffffff);
		g.drawString("用户取消发送", CanvasW/2, CanvasH/2, Graphics.HCENTER | Graphics.TOP);
		g.drawString("返回", CanvasW-2, CanvasH-2, Graphics.RIGHT | Graphics.BOTTOM);
	}

	//--------------------------------
	private void menuSendSuccess(Graphics g){
		g.setColor(0);
		g.fillRect(0, 0, CanvasW, CanvasH);
		g.setColor(0xffffff);
		g.drawString("发送成功", CanvasW/2, CanvasH/2, Graphics.HCENTER | Graphics.TOP);
		g.drawString("返回", CanvasW-2, CanvasH-2, Graphics.RIGHT | Graphics.BOTTOM);
	}

	//--------------------------------
	private void menuSendFail(Graphics g){
		g.setColor(0);
		g.fillRect(0, 0, CanvasW, CanvasH);
		g.setColor(0xffffff);
		g.drawString("发送失败", CanvasW/2, 10, Graphics.HCENTER | Graphics.TOP);
		for(int i=0; i<strContent.length; i++){
			g.drawString(strContent[i], 10, 26+i*16, 0);
		}	
		g.drawString("更多", 2, CanvasH-2, Graphics.LEFT | Graphics.BOTTOM);
		g.drawString("返回", CanvasW-2, CanvasH-2, Graphics.RIGHT | Graphics.BOTTOM);
	}

	//--------------------------------
	private void menuSendFailMore(Graphics g){
		// Draws iMaxLinePerPage lines, 8 of them, starting at iCurrLine, so strContent needs at
		// least iCurrLine + 8 entries.
		g.setColor(0);
		g.fillRect(0, 0, CanvasW, CanvasH);
		g.setColor(0xffffff);
		g.drawString("发送更多", CanvasW/2, 10, Graphics.HCENTER | Graphics.TOP);
		for(int i=0; i<iMaxLinePerPage; i++){
			g.drawString(strContent[i+iCurrLine], 10, 26+i*16, 0);
		}	
		g.drawString("上/下", CanvasW-2, CanvasH-2, Graphics.LEFT | Graphics.BOTTOM);
		g.drawString("返回", CanvasW-2, CanvasH-2, Graphics.RIGHT | Graphics.BOTTOM);
	}

	/**
	 * Shows state 0 while msgPay sends. Result 1 goes to the cancel screen 54. Result 0 counts one
	 * send against e, and the third success opens the menu and sets OncePlay. Results -1 and 2
	 * show the failure text on screen 55.
	 */
	final void runPay() {    // sends the SMS payment and handles the result
			
		GameState = 0; 
		System.out.println("in run");
		byte send = msgPay.payOneYuan((byte) 12);
		switch (send) {
		case 1:
			GameState = 54;
			System.out.println("send SEND_USERCANCLE");
			break;
		case 0:			
			e -= 1;			
			if (e <= 0){
				GameState = 26;
				OncePlay = true;
			}			
			else{
				GameState = 25;
			}			
			System.out.println("send SENsD_SUCCESS");
			break;
		case -1:
		case 2:
			iCurrLine = 0;
			GameState = 55;
			strContent = MsgPay.strPayFail;
			System.out.println("send SEND_FAIL");
			break;
		}
		System.out.println("Pay finish");
	}

	/**
	 * Payment for a shop item. Success grants the skill at the shop cursor through PropKey and
	 * returns to the screen saved in GameStatetemp. A cancel shows 33 and a failure shows 31.
	 */
	final void runPay1() {    // sends the SMS payment and handles the result
		
		System.out.println("in run");
		byte send = msgPay.payOneYuan((byte) 12);
		switch (send) {
		case 1:
			GameState = 33;
			System.out.println("send SEND_USERCANCLE");
			break;
		case 0:			
			
			PropKey(g_nShopbtX,g_nShopbtY);		
			GameState = (byte)GameStatetemp;//处理购买----------------------------------
			System.out.println("send SEND_SUCCESS");
			break;
		case -1:
		case 2:
			iCurrLine = 0;
			GameState = 31;
			strContent = MsgPay.strPayFail;
			System.out.println("send SEND_FAIL");
			break;
		}		
		System.out.println("Pay finish");
		repaint();
	}

	/**
	 * Payment for a revive. The second success restores life to 1000 and skill to 600, resumes
	 * play in state 1 and sets k back to 2, while a single success leaves GameState unchanged. A
	 * cancel shows 57 and a failure shows 58.
	 */
	final void runPayfuhuo() {    // sends the SMS payment and handles the result
		
		System.out.println("in run");
		byte send = msgPay.payOneYuan((byte) 12);
		switch (send) {
		case 1:
			GameState = 57;
			System.out.println("send SEND_USERCANCLE");
			break;
		case 0:	
			
			k -=1;			
			if (k <= 0){
				k = 2;
				player.life_value = 1000;
				player.skill_value = 600;
				GameState = 1;
			}
			System.out.println("send SEND_SUCCESS");
			break;
		case -1:
		case 2:
			iCurrLine = 0;
			GameState = 58;
			strContent = MsgPay.strPayFail;
			System.out.println("send SEND_FAIL");
			break;
		}
		System.out.println("Pay finish");
		repaint();
	}

	/**
	 * Payment for energy. Every result returns to play, and only a success sets the skill value to
	 * 600.
	 */
	final void runPayPower() {    // sends the SMS payment and handles the result
		
		System.out.println("in run");
		byte send = msgPay.payOneYuan((byte) 12);
		switch (send) {
		case 1:
			GameState = 1;
			System.out.println("send SEND_USERCANCLE");
			break;
		case 0:			
			player.skill_value = 600;
			GameState = 1;
			System.out.println("send SEND_SUCCESS");
			break;
		case -1:
		case 2:
			iCurrLine = 0;
			GameState = 1;
			strContent = MsgPay.strPayFail;
			System.out.println("send SEND_FAIL");
			break;
		}
		System.out.println("Pay finish");
		repaint();
	}

	/**
	 * Grants the skill at a cursor cell: row 0 for the first hero and row 1 for the second, one
	 * skill per column from 0 to 2. A cell outside that grid changes nothing.
	 */
	public void PropKey(byte x,byte y){
		if(x == 0&&y == 0)	momojineng1 = true;
		else if(x == 1&&y == 0)	momojineng2 = true;
		else if(x == 2&&y == 0)	momojineng3 = true;
		else if(x == 0&&y == 1)	xiaoxiangjineng1 = true;
		else if(x == 1&&y == 1)	xiaoxiangjineng2 = true;
		else if(x == 2&&y == 1)	xiaoxiangjineng3 = true;
	}

	/**
	 * Reports whether the skill at a cursor cell is owned. Any cell outside the 3x2 grid reports
	 * false.
	 */
	public boolean PropHave(byte x,byte y){
		boolean e = false;
		if(x == 0&&y == 0)	{if(momojineng1){ e = true;}	else e = false;}
		else if(x == 1&&y == 0)	{if(momojineng2){ e = true;} 	else e = false;}
		else if(x == 2&&y == 0) {if(momojineng3){ e = true;} 	else e = false;}
		else if(x == 0&&y == 1)	{if(xiaoxiangjineng1){ e = true;} 	else e = false;}
		else if(x == 1&&y == 1)	{if(xiaoxiangjineng2){ e = true;} 	else e = false;}
		else if(x == 2&&y == 1)	{if(xiaoxiangjineng3){ e = true;} 	else e = false;}
		return e;
	}

	//没有技能界面
	public void drawNoJiNeng(Graphics g)
	{
		// Centred one-line message over the court, drawn while g_BNoJiNeng is set.
		g.setFont(sf);
		g.setColor(255, 255, 255);
		String arr ="还未购买此技能";
		g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);
	}

	public void drawFuhuo(Graphics g)
	{
		// Revive prompt, with confirm on the left and back on the right.
		g.setFont(sf);
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, CanvasW, CanvasH);
	// setColor ignores the top byte of its argument, so this value draws red.
	g.setColor(0x0fff0000);
		String arr0 = "连续发送2条短信";
		String arr = "原地复活(1元/条)";		
		g.drawString(arr0, CanvasW / 2 - sf.stringWidth(arr0) / 2, CanvasH / 2 - 20, 0);
		g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);			
		g.drawString("确定", 2, CanvasH - 2, 4|32);	
		g.drawString("返回", CanvasW - 2, CanvasH - 2, 8|32);	
	}

	
	public void drawPayPower(Graphics g)
	{
		// Drawn over paint's black fill, with no background of its own.
		g.setFont(sf);
	g.setColor(0x0fff0000);
		String arr ="发送1条短信获得能量(1元/条)";
		g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);
		g.drawString("确定", 2, CanvasH - 2, 4|32);	
		g.drawString("返回", CanvasW - 2, CanvasH - 2, 8|32);	
	}

	
	public void drawPaytishi(Graphics g)
	{
		// The purchase prompt shows the price and a confirm label only when the skill at the
		// cursor is not yet owned. Otherwise it shows an already-owned message and only the back
		// label.
		g.setFont(sf);
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, CanvasW, CanvasH);
		g.setColor(0x0fff0000);
		if(!PropHave(g_nShopbtX,g_nShopbtY)){
			String arr0 = "发送1条短信";
			String arr = "获得此技能(1元/条)";
			g.drawString(arr0, CanvasW / 2 - sf.stringWidth(arr0) / 2, CanvasH / 2 - 20, 0);
			g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);			
			g.drawString("确定", 2, CanvasH - 2, 4|32);	
			g.drawString("返回", CanvasW - 2, CanvasH - 2, 8|32);	
		}else
		{
			String arr1 ="你已经拥有此技能";
			g.drawString(arr1, CanvasW / 2 - sf.stringWidth(arr1) / 2, CanvasH / 2, 0);
			g.drawString("返回", CanvasW - 2, CanvasH - 2, 8|32);	
		}
		
	}

	//-----------------------------------------
	public void run(){
		// Frame loop: input during play only, then the logic, then a repaint that serviceRepaints
		// forces to finish before the cleanup, then sleep for what is left of Gamesleep. A frame
		// that took 25 ms at 60 ms sleeps for 35 ms, and a frame longer than Gamesleep is followed
		// by no sleep at all.
		while(isrun){
			time =System.currentTimeMillis();			
			if(GameState == GameStar)input();			
			Gameflow();
			repaint(0, 0, CanvasW, CanvasH);
			// Blocks until paint has run, so the counters paint advances are updated before gamegc
			// and the next input.
			serviceRepaints();			
			gamegc();
			lasttime =System.currentTimeMillis();
			if(Gamesleep>lasttime-time)
			{
				try{Thread.sleep(Gamesleep-(lasttime-time));} catch (InterruptedException e){e.printStackTrace();}
			}
		}
	}
}
