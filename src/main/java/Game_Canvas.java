import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Canvas subclass that also implements Runnable, so a Thread (held in t) can run its loop while
 * MIDP delivers key events on its own thread.
 */
public class Game_Canvas extends Canvas implements Runnable
{
	/**
	 * Static, so every instance shares one width and height.
	 */
	public static int CanvasW;
	public static int CanvasH;
	public String JiXing = "NOKIA";
	public boolean RightMenu = false;
	/**
	 * Negative values are raw device-specific key codes, not MIDP constants; other handsets may
	 * report different numbers for these keys.
	 */
	static final int keyLeft = -3;
	static final int keyRight = -4;
	static final int keyUp = -1;// 上
	static final int keyDown = -2;// 下
	
	
	static final int keyZuo = -6;
	static final int keyYou = -7;

	/**
	 * Digit keys use their character codes, so 0x30 is '0' and 0x39 is '9'; these match
	 * Canvas.KEY_NUM0 through KEY_NUM9.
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

	static final int keyFire = -5;

	/**
	 * 0x2a and 0x23 equal Canvas.KEY_STAR and Canvas.KEY_POUND.
	 */
	static final int keyxing = 0x2a;// *
	static final int keyjin = 0x23;// #

	public int dialogcount;
	public int[][] ringdata;
	public int enemycanball;

	public boolean playerdie;
	long Timecount;
	public boolean opendialog;

	/**
	 * Holds one of the blank-final byte state codes below. Each code must be assigned exactly once
	 * in every constructor, and two codes given the same value cannot be told apart here.
	 */
	byte GameState;
	public byte level;
	public final byte GameStar;
	private final byte Gameloadimage;
	private final byte GameSet;
	private final byte GameHelp;
	private final byte GameAbout;
	private final byte Gameing;
	private final byte logo;
	public final byte GameMainMenu;
	private final byte GameLoad;
	private final byte gressnum;
	private final byte showchoose;
	private final byte GAME_DIALOG;
	public final byte Game_pause;
	private final byte Gametask;
	public final byte Gameingload;
	private final byte GameOver;
	private final byte Gamepass;
	private final byte Gamenewly;
	private final byte GameShop;
	private final byte GamePay;
	private final byte GamePay1;
	public final byte GameMainMenu1;
	public int success;
	public int dieenemydata;
	public boolean sound;
	public int GamePlan;
	public boolean isloadimage;
	public int Rmsid;
	public boolean isrun;
	public int GameStatetemp;
	public boolean fireballway;

	public int[] train1_P2;
	public byte[] ballrun;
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
	public String[] dialogstr;
	public int[] train;
	public String[] gamestr_P2;
	public String[] gamestr_P1;
	public String[] gamestr1;
	public String[][] gamestr;

	public int dialogNum;
	public boolean finshdialog;
	private String[] str;
	public int key;
	private int Gamesleep;
	public int Gamesign;
	public int skillsign;
	public int[] tempnum;
	public boolean canskillball;


	public boolean showball;
	public Image logo2;
	public Image walk;
	public Image MainMenu;
	public Image menusetting;
	public Image map_im;
	public Image LR;
	public Image ball;
	public Image fireball_im;
	public Image ball_aggress;
	public Image fireball1_im;
	public Image enemy01_walk;
	public Image fire_im;
	public Image enemy01_bruise;
	public Image skill_1;
	public Image skilleffect;
	public Image skill_2;
	public Image effect1;
	public Image skill_3;
	public Image shadow;
	public Image stateprop;
	public Image enemy01_fire;
	public Image enemy01_skill;
	public Image playerbruise;
	public Image rollingball;
	public Image skillballnum;
	public Image basket;
	public Image chooseplayer;
	public Image choose_im;
	public Image sp;
	public Image enemy03_walk;
	public Image enemy03_fire;
	public Image enemy03_skill;
	public Image enemy03_bruise;
	public Image set1_im;
	public Image set2_im;
	public Image prop;
	public Image enemy02_walk;
	public Image enemy02_skill;
	public Image enemy02_bruise;
	public Image enemy02_fire;
	public Image enemy_bruise;
	public Image enemy_walk;
	public Image enemy_fire;
	public Image fireball_E;
	public Image walk_E;
	public Image menu1;
	public Image menu2;
	public Image menu3;
	public Image menu4;
	public Image menu5;
	public Image choose1;
	public Image dialog;
	public Image shopbg;
	public Image shopchoose;
	public Image shoptype;

	public Frame Ball;
	public Frame Ball1;
	public Frame effect;
	public Frame enemyeffect;
	Thread t;
	private mainSprite player;
	private Map map;
	public int choose;

	public int tempsign;

	public MusicPlayer music;
	public boolean showballway;

	public int ball_speedX;
	public int ball_speedY;

	public boolean playerinvincibility;
	private ClipImage leftF;
	private ClipImage rightF;
	private ClipImage chooseprop;
	private ClipImage chooseP;
	public byte[] beerframe;
	private byte[] balljump;

	private byte[] ballframe;

	private int[][] skilleffect_array;

	private int[][] fireball_array_P1;

	private int[][] fireball_array;

	private int[][] fireball1_array;

	private int[][] skill1_array_P1;

	private int[][] skill1_array;

	private int[][] skill2_array_P1;

	private int[][] skill2_array;

	private int[][] skill3_array_P1;

	private int[][] skill3_array;

	private int[][] skill1_array_P2;

	private int[][] skill2_array_P2;

	private int[][] skill3_array_P2;
	private int[][] fireball_array_P2;
	private int[][] fire_P2_array;

	private int[][] effect1_array;

	public int[][] shadow_array;

	public int[][] stateprop_array;

	public int[][] prop_array;

	public int[][] choose_array;

	private byte[] leftball;
	private byte[] rightball;
	private byte[] skillball;

	private byte[] fireballshow;
	public byte PlayerState;
	public byte BallState;

	public int numtime;

	Enemy enemy01;
	Enemy enemy02;
	Enemy enemy03;

	public int temp1;
	public int temp2;

	public boolean haveball;

	public int maxkeytemp;

	public boolean isdieEnemy;

	public Frame showprop;

	public byte[] showprop_arry;

	public byte[] showprop_arry1;

	/**
	 * Vector synchronizes each call, but not a walk over the whole list; removing elements during
	 * a loop can shift the indices.
	 */
	public Vector enemyVt;
	public Vector propVt;

	public ClipImage life_im;
	public ClipImage life_value;
	public ClipImage skill_value;

	public ClipImage enemy_im;
	public ClipImage time_im;
	public ClipImage ball_im;
	public ClipImage skill_data;
	public ClipImage showway;

	public ClipImage[] num_im1;
	public ClipImage[] num_im2;
	public ClipImage[] time_num;
	public ClipImage[] skillnum;
	public int gametime;

	public int enterballdata;

	public int enemydiedata;

	public boolean chooseSprite;

	public boolean bruiseWay;

	public Font bf;

	public Font mf;

	public Font sf;

	public int ballsign;

	public Help_About help_about;

	private MsgPay msgPay;
	/**
	 * Blank finals like the state codes above, so they are also assigned once per constructor and
	 * compared against the current state.
	 */
	private final byte GS_Sending;
	private final byte GS_SendFall;
	private final byte GS_SendallMore;
	private final byte GS_UseRcancel;
	private final byte GS_SendSuccess;
	private final byte GS_UseRcancelStart;
	private final byte GS_SendFallStart;
	private final byte Payfuhuo;
	private final byte GS_UseRcancelFuhuo;
	private final byte GS_SendFallFuhuo;
	private final byte PayPower;
	private final byte Paytishi;
	private String[] strContent;
	private int iCurrLine;
	private int iMaxLinePerPage;
	private boolean OncePlay;
	private boolean momojineng1;
	private boolean xiaoxiangjineng1;
	private boolean momojineng2;
	private boolean xiaoxiangjineng2;
	private boolean momojineng3;
	private boolean xiaoxiangjineng3;
	Rms rms;
	Record record;
	private byte g_nShopbtX;
	private byte g_nShopbtY;

	/**
	 * Blank finals, so every constructor must assign each of them exactly once before it returns.
	 */
	final String propArr;
	final String[][] propArr1;
	final String[][] propArr2;

	/**
	 * Fonts stay null until this runs, so it must be called before any text is drawn with bf, mf
	 * or sf. Font.getFont picks the nearest system font, so pixel sizes differ by device.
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
	
	
	public int moveStry;

	int beforekey;

	int temp_time;

	private boolean g_BNoJiNeng;

	private int g_NNoJiNeng;

	int enterball;

	int fireball;

	int keycancel;

	boolean ballway;

	int keytemp;

	boolean finshskillfire;

	boolean finshfire;

	boolean lock_key;

	byte ismapmove;

	boolean doskillball;

	boolean player_place;

	boolean isshoweffect;

	boolean effectway;

	int speed_PX;
	int speed_PY;
	boolean ballmove;
	int temp;
	boolean bo;
	boolean bo1;
	int x;
	byte e;
	int k;
	long time;
	long lasttime;
}
