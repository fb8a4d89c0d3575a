import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable{ 

    //==================================游戏所需变量
    //=========游戏画面宽度与高度
    public static int CanvasW; 
    public static int CanvasH;
    //================================平台坐标
     public int [][] ringdata =  {{30,56,5,0},{70,56,0,0},{110,56,-5,0},{50,73,3,-3},{90,73,-3,-3}};
     //===============================游戏状态的参数

     byte GameState;

     public byte level=0; 
     
    //========================游戏界面状态编号
    public final  byte GameStar=1;
    private final byte Gameloadimage=2, GameSet=3, GameHelp=4, GameAbout=5, Gameing=6,
	    logo=7;
    public final byte GameMainMenu=8;
    private final byte GameLoad=9, gressnum=10, showchoose=11, GAME_DIALOG = 12;
    public final byte Game_pause = 13;
    private final byte Gametask=14;
    public final byte Gameingload=16;
    private final byte GameOver=15, Gamepass=17, Gamenewly=18;
		private final byte GameShop = 23;
		private final byte GamePay = 24;	
		private final byte GamePay1=25;
		public final byte GameMainMenu1=26;
	     public int success = 1;
	    public int dieenemydata=0;
	     public boolean sound = true;
	     //============开始界面
	     public boolean isrun = true;
	     //============剧情
	     public int []train1_P2 = {0, 1};
	     public byte []ballrun = {0 ,1 , 2, 3	};
	     public String [] levelstr1_P2 = {"“干什么？”", "“我们在旁边看见你球技不错，想领教一下。”"};
	     public int []train2_P2 = {1, 0, 1};
	     public String [] levelstr2_P2 = {"“啊，就是他。”", "“什么事？”", "“听说街头比赛，名声传遍国际的人就是你吧？我们等你很久了。”"};
	     public int []train3_P2 = {0, 1, 0};
	     public String [] levelstr3_P2 = {"“啊？你们？”", "“等你很久了，上次的仇我是不会忘记的。”", "“这件事始终还是要解决的，来吧！”"};
	     /**
	      * One 0/1 entry per line of the levelstr array with the same number and player. The
	      * lengths must match: 4, 2, 3 for P1.
	      */
	     public int []train1_P1 = {0, 1, 0, 1};
	     public String [] levelstr1_P1 = {"“你们想弄出人命啊？”", "“关你什么事？快滚开，要不然连你也打。”", "“这件事，我管定了，来吧。”", 
		                                  "“给我打。”"};
	     public int []train2_P1 = {0, 1};
	     public String [] levelstr2_P1 = {"“怎么是你们？”", "“总算找到你了，上次敢坏我们好事，这次就是专门来找你算帐的，大家伙今天让他知道多管闲事的下场是怎么样的，上。"};
	     public int []train3_P1 = {0, 1, 0};
	     public String [] levelstr3_P1 = {"“让开，不要拦我。”", "“我们不找你，你敢自己过来送死。”", "“我没时间和你们扯，来吧。”"};
	     /**
	      * One story text per mission, in the same order as the three rows of gamestr.
	      */
	     public String [] gamestr_P2 = {"小翔在球场上打球，由于有几个流氓输了不服气，缠上了主角。",
	                                    "小翔因在上次的街头比赛中，奇迹般的战胜了对手，结果传遍世界。",
	                                    "小翔在旅途中被名气所累，感觉就如同逃犯般。"};
	     /**
	      * Same three missions as gamestr_P2, told for the other player.
	      */
	     public String [] gamestr_P1 = {"摩摩在球场上打球，由于有几个流氓输了不服气，缠上了主角。",
	                                    "摩摩因在上次的街头比赛中，奇迹般的战胜了对手，结果传遍世界。",
	                                    "摩摩在旅途中被名气所累，感觉就如同逃犯般。"};      
	     /**
	      * One row per mission. In each row, index 2 is the place name that follows "Game Place:".
	      */
	     public String [][] gamestr = {{"== Mission One ==", "Game Place:", "玛亚", "The Story Description："},
	                                 {"==\u3000Mission Two\u3000==", "Game Place:", "埃及","The Story Description："},
	                                 {"==\u3000Mission Three\u3000==", "Game Place:", "泰国","The Story Description："}};
	     private String [] str = {"摩摩和小翔终于踏上", "了他们梦寐以求的", "，他为了体验生活", "，环球之旅。本来他", "们想在神秘的埃及", "在街道上徘徊着，", "领略法老王的风采，", "到泰国享受阳光和", "佛教胜景，到墨西", "哥体会玛雅人的灿", "烂文明。他们一路", "体力透支了，欣赏", "风景，一路交朋识", "友。但不走运的是", "，哪里都出现了挑", "战者"};
	    private int 	 Gamesleep = 60;  
	    
	    public  int tempnum[] = new int[3];
	    //=====================bigpic======储存大图片
	    public Image logo2;
	    public Image sp;
	    //=================线程
	    Thread t;
	    //================动画帧序列
	    public byte beerframe[] = {6,7,8,9};
	    private byte balljump[] = {3,4};
	    private byte ballframe[]= {0,1,2,3};
	    
	    /**
	     * Four ints per region of the skill-effect image. A row's position is the index used to
	     * pick that region, so inserting a row shifts every later index.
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
	                             };

	     /**
	      * Same values as fireball_array, but a separate array. Editing one leaves the other
	      * unchanged.
	      */
	     private int [][] fireball_array_P1={
	    	 	                     {0, 0, 27, 28},
                                     {27, 0, 29, 37},
                                     {0, 28, 27, 28},
                                     {27, 37, 21, 38},
                                     {0, 56, 20, 34}
            
	     };
	     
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
 	      * Same values as skill1_array, held separately, so changes must be made to both.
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
 	   /**
 	    * Same values as skill2_array, held separately.
 	    */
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
 	    /**
 	     * Same values as skill3_array, held separately.
 	     */
 	    private int [][]skill3_array_P1 = {                          

                         {0 , 0 , 26 , 36},
                         {26 , 0 , 38 , 35},
                         {64 , 0 , 37 , 34},
                         {0 , 36 , 37 , 34},
                         {37 , 36 , 38 , 35},
                         {75 , 36 , 26 , 36}
       };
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
 	  private int [][]fireball_array_P2={
 			            {0 , 0 , 27 , 29},
	                    {30 , 0 , 29 , 40},
	                    {0 , 29 , 27 , 29},
	                    {30 , 40 , 21 , 41},
	                    {0 , 58 , 21 , 39}  
 	   
 	  };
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
 	 };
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
 	private byte [] rightball = {
   
        0 , 
        2,
     };
 	private byte [] skillball = {
    
        0 , 
        2,
     };
 	private byte  [] fireballshow = {
 	                           4 ,  
                               5 };
 	
 	//===魔魔与小翔前面动画显示================
 	public  byte PlayerState = 0;
 	
 	public byte  showprop_arry[] = {
	      3 , 
	      4,
	   };
 	public byte  showprop_arry1[] = {
	      4 , 
	      5,
	   };
 	/**
 	 * Each of these arrays starts with null slots. Every element must be assigned before it is
 	 * used.
 	 */
 	public ClipImage [] num_im1 = new ClipImage[2];
	public ClipImage [] num_im2 = new ClipImage[2];
 public ClipImage [] time_num = new ClipImage[5];
  public  ClipImage  [] skillnum = new ClipImage [3];

	public int  gametime=600;
  //============选人记录
  public boolean chooseSprite = false;
  
    
  public Help_About help_about;



	/**
	 * Created with the field, before the constructor body runs.
	 */
	private MsgPay msgPay= new MsgPay();	    //支付模块
	/**
	 * Payment state codes. None of them equals a screen code above (1-18 and 23-26), so the two
	 * sets never clash if held in one variable.
	 */
	private final byte GS_Sending=0,
	 				   GS_SendFall=31,
	 				   GS_SendallMore=32,
	 				   GS_UseRcancel=33,
	 				   GS_SendSuccess=30,
						GS_UseRcancelStart=54,
						GS_SendFallStart=55,
						Payfuhuo=56,
						GS_UseRcancelFuhuo=57,
						GS_SendFallFuhuo=58,		PayPower=59,
	 				   Paytishi=60;
	
	/**
	 * Starts at 0, the first line of the text.
	 */
	private int iCurrLine=0;		//要显示的文本在屏幕上初始的行
	/**
	 * With 8 lines per page, the 16 fragments in str fill exactly two pages.
	 */
	private int iMaxLinePerPage=8;		//每页最多显示的行数
	private boolean OncePlay=false;			

	/**
	 * Skill flags are restored from record 1 in the constructor. They stay false when no record
	 * exists.
	 */
	private boolean momojineng1;
	private boolean xiaoxiangjineng1;
	
	private boolean momojineng2;
	private boolean xiaoxiangjineng2;
	
	private boolean momojineng3;
	private boolean xiaoxiangjineng3;

	Rms rms;

    final String propArr="*";

    /**
     * One row per skill, for keys 1, 3 and 7. The first string is the title and the rest are the
     * wrapped description lines. Rows differ in length (4, 4, 3), so printing code must use each
     * row's own length.
     */
    final String[][] propArr1={{"摩摩技能(键值1)","向前飞脚，利用与地","面摩擦产生的火光并","将其释放出来。"},
  	{"摩摩技能(键值3)","使自己前方产生剧烈","的爆炸,轰倒周围的","对手。"},
  	{"摩摩技能(键值7)","用无情的手锁住对方",",将其送往地狱之门。"}}; 
    /**
     * Same layout as propArr1. Here every row holds four strings.
     */
    final String[][] propArr2={{"小翔技能(键值1)","从地面跃起，使出如","同暴雨般的腿功，横","扫前方。"},
	{"小翔技能(键值3)","倒挂在空中，将气流","压缩踢出，产生强烈","的火柱直上云霄。"},
	{"小翔技能(键值7)","如同鬼影般的移至敌","方的头顶，给予猛烈","的打击。"}};

    public int moveStry=0;    
    int keytemp=-1;
    boolean finshskillfire=true;
    boolean finshfire=true;
    byte e=3;
    int k=2;
   
    public Game_Canvas()
    {
    	setFullScreenMode(true);		//设置为全屏模式
		//=============游戏画面宽高
        CanvasW =176;  
        CanvasH =208;
        // The first screen shown is the logo (code 7).
        GameState = logo;                         //游戏状态
       
        
        if(rms==null)
		{
			// Saved data comes from the record store named "Player".
			rms=new Rms("Player" );
		}
		// When record 1 is absent, OncePlay and the six skill flags keep their default false.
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
			logo2=Image.createImage("/company.png");
         	sp=Image.createImage("/sp.png");
           
            }catch(IOException ex)
            {   
            	 System.out.println("******************load image err!!!!!");
            	ex.printStackTrace();
            }
        
        // Start-up images are loaded after the two large ones, still before the thread starts.
        opengame_image();                         //程序启动即加载这些图片
        if(help_about==null)
        {
        	// The help screen is given the fixed 176x208 size, not the device's reported size.
        	help_about = new Help_About(CanvasW,CanvasH);
        } 
       
       
        // Platforms are built before the thread starts, so the first frame already has them.
        initPlatform();
        
        // The loop thread is started last, after images, saved flags, the help screen and the
        // platforms are ready. Starting it earlier would let run() on that thread see null images
        // or skill flags not yet read.
        t= new Thread(this);
        t.start();
    }
   
}
