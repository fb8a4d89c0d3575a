import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable {
    public static int CanvasW,CanvasH;
    public boolean RightMenu=false;//判断左右软键是否交换
    public boolean opendialog;
    byte GameState;
    public byte level;
    public boolean sound;
    public int GamePlan;
    public boolean isrun;
    public int GameStatetemp;//备份
    public int key;
    private int Gamesleep;
    public int Gamesign;
    public int[] tempnum;//存放随机得到的三个数
    public boolean canskillball;
    public Image walk;
    public Image MainMenu;
    public Image skill_1;
    public Image skilleffect;
    public Image skill_2;
    public Image skill_3;
    public Frame Ball;
    public Frame Ball1;
    Thread t;
    private mainSprite player;//人物
    public int choose;
    public MusicPlayer music;
    public boolean playerinvincibility;
    private ClipImage chooseP;
    private byte[] balljump;
    public byte PlayerState;
    public byte BallState;
    public boolean haveball;
    public Vector propVt;
    public ClipImage life_im;
    public ClipImage life_value;
    public ClipImage skill_value;
    public ClipImage enemy_im;
    public ClipImage time_im;
    public ClipImage ball_im;
    public ClipImage skill_data;
    public ClipImage[] num_im1;
    public ClipImage[] num_im2;
    public ClipImage[] time_num;
    public ClipImage[] skillnum;
    public int gametime;
    public int enterballdata;
    public int enemydiedata;
    public boolean chooseSprite;
    public Font sf;
    public Help_About help_about;
    private boolean OncePlay;
    private boolean momojineng1;
    private boolean xiaoxiangjineng1;
    private boolean momojineng2;
    private boolean xiaoxiangjineng2;
    private boolean momojineng3;
    private boolean xiaoxiangjineng3;
    Rms rms;
    //商店光标位置
    private byte g_nShopbtX;
    private byte g_nShopbtY;
    //游戏剧情
    public int moveStry;
    int beforekey;
    int temp_time;
    int keycancel;
    boolean finshskillfire;
    boolean finshfire;
    boolean lock_key;
    byte ismapmove;
    boolean doskillball;
    boolean isshoweffect;

    public void keyPressed(int keyCode) {
        key = keyCode;
        if (GameState == 56) {
            if (key == -7) {
                GameState = 15;
            }
            else if (key == -6) {
                // The repaint goes out first, and the state change waits 200 ms on a separate
                // thread. That way the pressed screen is shown for a moment without blocking the
                // key event thread.
                new Thread() {
                    public void run() {
                        repaint();
                        try {
                            Thread.sleep(200);
                        }
                        catch (InterruptedException ex1) {
                        }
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
            if (key == -7) {
                GameState = 23;
            }
        }
        else if (GameState == 23) {
            switch (key) {
                case -1:
                case '2':
                    // The shop cursor wraps within 2 rows (0..1) and 3 columns (0..2).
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
                    // This returns to whichever state opened the shop. Callers must set
                    // GameStatetemp before entering state 23.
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
            // owned. Cursor row 1 grants the momojineng skills and row 0 the xiaoxiangjineng
            // skills, one per column 0..2.
            if (key == -6 && PropHave(g_nShopbtX, g_nShopbtY) == false) {
                repaint();
                new Thread() {
                    public void run() {
                        try {
                            Thread.sleep(200);
                        }
                        catch (InterruptedException ex2) {
                        }
                        GameState = 30;
                        if (g_nShopbtX == 0 && g_nShopbtY == 1) {
                            momojineng1 = true;
                        }
                        if (g_nShopbtX == 1 && g_nShopbtY == 1) {
                            momojineng2 = true;
                        }
                        if (g_nShopbtX == 2 && g_nShopbtY == 1) {
                            momojineng3 = true;
                        }
                        if (g_nShopbtX == 0 && g_nShopbtY == 0) {
                            xiaoxiangjineng1 = true;
                        }
                        if (g_nShopbtX == 1 && g_nShopbtY == 0) {
                            xiaoxiangjineng2 = true;
                        }
                        if (g_nShopbtX == 2 && g_nShopbtY == 0) {
                            xiaoxiangjineng3 = true;
                        }

                        if (!OncePlay) {
                            OncePlay = true;

                        }
                    }
                }.start();
            }
            else if (key == -7) {
                GameState = 23;
            }
        }
            else
            if (GameState == 25) {
                switch (key) {
                    case -7:
                        isrun = false;
                        if (t != null) {
                            t = null;
                        }
                        if (music != null) {
                            music.stop();
                        }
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
            else if (GameState == 26) {
                switch (key) {
                    case -5:
                    case '5':
                        switch (choose) {
                            case 0:
                                GameState = 11;
                                break;
                            case 1: { //读存档
                                if (rms == null) {
                                    rms = new Rms("play");
                                }
                                // Save slot 1 holds the single save. When no record exists, the
                                // current level is kept.
                                if (rms.getRecord(1)!=null) {
                                    level = rms.getRecord(1).level;
                                }

                                Gamesign = 0;
                                GamePlan = 0;
                                GameState = 2;
                            }
                            break;
                            case 2:
                                GameStatetemp = GameState;
                                GameState = 23;
                                break;
                            case 3:
                                GameState = 3;
                                break;
                            case 4:
                                GameStatetemp = GameState;
                                GameState = 4;
                                help_about.helpPageNum = 0;
                                break;
                            case 5:
                                GameState = 5;
                                help_about.aboutPageNum = 0;
                                break;
                            case 6: {
                                if (rms == null) {
                                    rms = new Rms("play");
                                }

                                // The argument order must match the Record constructor, since this
                                // record is later read back from slot 1.
                                Record re = new Record(level, momojineng1,
                                                       momojineng2,
                                                       momojineng3,
                                                       xiaoxiangjineng1,
                                                       xiaoxiangjineng2,
                                                       xiaoxiangjineng3,
                                                       OncePlay);
                                rms.addRecord(re);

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
                    case -1:
                    case '2':
                        // The main menu cursor wraps over the 7 entries 0..6, which matches the 7
                        // strips drawn in drawMainMenu.
                        choose--;
                        if (choose < 0) {
                            choose = 6;
                        }
                        break;
                    case -2:
                    case '8':
                        choose++;
                        if (choose > 6) {
                            choose = 0;
                        }
                        break;
                }
            }
            else if (GameState == 11) {
                if (key == -3 || key == '4') {
                    // chooseP.num and chooseSprite must change together, since both record which
                    // character is picked.
                    chooseP.setPosition(72, 128);
                    chooseP.num = 0;
                    chooseSprite = false;
                }
                if (key == -4 || key == '6') {
                    chooseP.setPosition(65, 128);
                    chooseP.num = 1;
                    chooseSprite = true;
                }
                if (key == -5 || key == '5') {
                    GameState = 12;
                    // The story starts at the bottom edge of the visible band in showGameDialog,
                    // so the first line appears at the bottom and scrolls up.
                    moveStry = CanvasH - sf.getHeight() * 2 - 10;
                    Gamesleep = 160;
                }
            }
            else if (GameState == 12) {
                if (key == -5 || key == '5' || key == -6) {
                    GameState = 2;
                    Gamesleep = 60;
                    GamePlan = 0;
                    Gamesign = 0;
                }
            }
            else if (GameState == 10) {
                // Combo entry: the digits must be typed in the order skillnum[0], skillnum[1],
                // skillnum[2]. A wrong digit does not reset progress, and a negative soft-key code
                // minus '0' never matches a digit from 0 to 9.
                if (skillnum[0].num == key - '0') {
                    // A negative tempnum value marks a digit as entered. It also stops drawnumber
                    // from sliding that digit, and drawnumber instead places it at x = -30.
                    tempnum[2] =  -3;
                }
                // The second digit only counts once the first is marked, so the order is enforced
                // through tempnum rather than through GameState.
                if (tempnum[2] == -3 && skillnum[1].num == key - '0') {
                    tempnum[1] =  -4;
                }
                if (tempnum[1] == -4 && skillnum[2].num == key - '0') {
                    GameState = 1;
                    PlayerState = 8;
                    Gamesign = 0;
                    player.frame = 0;
                    canskillball = false;
                    isshoweffect = false;
                    doskillball = false;
                    key = 0;
                    BallState = 8;
                    // All three slots go back to 0, so the next combo slides in from x = 0 again.
                    for (int i = 0; i < tempnum.length; i++) {
                        tempnum[i] = 0;
                    }
                    return;
                }
            }
            else if (GameState == 4) {
                HelpKeyPressed(keyCode);
            }
            else if (GameState == 5) {
                AboutKeyPressed(keyCode);
            }

            else if (GameState == 12) {
                DialogKeyPressed(keyCode);
            }
            else if (GameState == 1) {
                if (key == -6) {
                    GameState = 13;
                    opendialog = false;
                    lock_key = false;
                }
                if (key == -7) {
                    GameState = 14;
                }
            }
            else if (GameState == 13) {
                if (key == -1 || key == '2') {
                    choose--;
                    // The pause menu wraps over 4 entries. choose is the same cursor field the
                    // main menu uses.
                    if (choose < 0) {
                        choose = 3;
                    }
                }
                if (key == -2 || key == '8') {
                    choose++;
                    if (choose > 3) {
                        choose = 0;
                    }
                }
                if (key == -5 || key == '5' || key == -6) {
                    if (choose == 0) {
                        GameState = 1;

                    }
                    else if (choose == 1) {
                        GameStatetemp = GameState;
                        GameState = 4;
                    }
                    else if (choose == 2) {
                        GameState = 16;
                        // Leaving to state 16 clears the props and music, and resets the cursor so
                        // the next menu starts at the top.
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
                        GameState = 23;
                    }
                }
            }
            else if (GameState == 14) {
                if (key == -6) {
                    GameState = 13;
                }
                // keycancel blocks repeated presses of the held key from firing again. It is
                // cleared in keyReleased, so the key must be released before it works again.
                if (key == -7 && keycancel != -7) {//判断是否连续按下去顶标记

                    keycancel =  -7;
                    System.out.println("**************Gametask");
                    GameState = 1;
                    System.out.println("**************Gametask  "+GameState);
                }
            }
            else if (GameState == 3) {
                if (key == -3 || key == '4') {
                    sound = true;
                }
                if (key == -4 || key == '6') {
                    sound = false;
                }
                if (key == -7) {
                    GameState = 26;
                }
            }
            else if (GameState == 15) {
                // Keys are ignored here until Gamesign passes 52.
                if (Gamesign > 52) {
                    GameState = 2;
                    GamePlan = 0;
                    Gamesign = 0;
                }
            }

        }
        public void HelpKeyPressed ( int keyCode) {
            // Codes -6, 8 and 53 are rewritten to -2 so they go through the same game-action
            // switch as the down key.
            if (keyCode == -6 || keyCode == 8 || keyCode == 53) {
                keyCode = -2;
            }
            // The switch below still runs after this, so this key can also turn the page if its
            // game action is UP or DOWN.
            if (keyCode== -7) {
                GameState = (byte)GameStatetemp;
            }

            switch (getGameAction(keyCode)) {
                case UP:
                    // Pages wrap in both directions over 0..HELP_PAGE-1.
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

        public void AboutKeyPressed ( int keyCode) {
            // Back is checked before the remap below, so -7 is never turned into a page step.
            if (keyCode== -7) {
                GameState = 26;
            }
            if (keyCode == -6 || keyCode == 8 || keyCode == 53) {
                keyCode = -2;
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
                // The text scrolls up 2 px per frame. Lines are drawn only inside the band from
                // one font height down to CanvasH - 2*fontHeight - 10, which leaves room for the
                // skip label.
                str_y = moveStry + (s + sf.getHeight()) * i;
                if (str_y <= CanvasH - sf.getHeight() * 2 - 10 &&
                    str_y >= sf.getHeight()) {
                    x = CanvasW / 2 - sf.stringWidth(gameStartString[i]) / 2;
                    drawBeautyString(g, gameStartString[i], x, str_y, 0xffff0000,
                                     0xffffff);
                }
            }
            moveStry = moveStry - 2;

            // str_y holds the last line's position from the loop above. The story ends once that
            // last line has scrolled above the top of the band.
            if (str_y < sf.getHeight()) {
                moveStry = 0;
                // This restores the normal loop delay, which was raised to 160 for the story.
                Gamesleep = 60;
                GameState = 2;
                Gamesign = 0;
                return;
            }
            drawBeautyString(g, "略过", setStrX("略过", RightMenu),
                             CanvasH - sf.getHeight() - 5, 0xffff0000, 0xffffff);
        }

        public int setStrX (String str,boolean r) {
            int x = 0;
            if (r) {
                // When r is true the label is right-aligned with a 5 px margin; otherwise it sits
                // 5 px from the left.
                x = CanvasW - sf.stringWidth(str) - 5;
            }
            else {
                x = 5;
            }
            return x;
        }

        public boolean RightMenu (String name) {
            name.equals("MOTO");
            return name.equals("MOTO");
        }

        public void keyReleased (int keyCode) {
            // Releasing any key clears the held key and the repeat guard used in state 14.
            key = 0;
            keycancel = 0;
            // Map movement only stops once both the skill fire and the normal fire have finished.
            if(finshskillfire && finshfire){
                ismapmove = 0;
            }

            switch (PlayerState) {
                case 0:
                case 1:
                    if (player != null) {
                        if (keyCode == -3 || keyCode == '4') {
                            // Frame 15 is the idle frame facing left and frame 0 the idle frame
                            // facing right. Releasing up or down keeps the facing of the last
                            // horizontal key.
                            player.frame = 15;
                        }
                        if (keyCode == -4 || keyCode == '6') {
                            player.frame = 0;
                        }
                        if (keyCode == -1 || keyCode == -2 ||
                            keyCode == '2' || keyCode == '8') {
                            if (beforekey == -3) {
                                player.frame = 15;
                            }
                            if (beforekey == -4) {
                                player.frame = 0;
                            }
                        }
                    }
                    break;
                case 2:
                    // If the player still holds the ball when the key is released, state 2 moves
                    // on to state 9.
                    if (haveball) {
                        PlayerState = 9;
                    }
                    break;
            }
        }

        public void getnum () {
            Random r = new Random();
            for (int i = 0; i < skillnum.length; i++) {
                // The unsigned shift keeps the value non-negative, so every digit lies in 0..9.
                skillnum[i].num = (r.nextInt() >>> 1) % 10;
            }
        }

        public void drawnumber (Graphics g) {
            // The three digits slide in one after another, 10 px per frame. skillnum[2] stops at
            // 12*10 = 120, skillnum[1] at 8*10 = 80 and skillnum[0] at 4*10 = 40, so they read
            // left to right in input order.
            if (tempnum[0] < 12) {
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
            // The clock only runs in play state 1, so menus and dialogs freeze it. With Gamesleep
            // 60 the counter must exceed 1000/60 = 16, so one second passes every 17 calls.
            if (GameState == 1) {
                temp_time++;
                if (temp_time > 1000 / Gamesleep) {
                    gametime--;
                    temp_time = 0;
                }
            }

        }
    public void drawplayerlife (Graphics g) {
        if (life_im != null) {
            life_im.setPosition(0, 2);
            life_im.paint(g);
            life_value.setPosition(2, 6 + life_im.Y);
            // The third entry of the current frame row is set to a value scaled to 0..60. For
            // example, 50 out of a maximum of 100 gives 30.
            life_value.data[life_value.num][2] = player.skill_value * 60 /
                    player.maxskill_value;
            life_value.paint(g);

            skill_value.setPosition(2, 3 + life_im.Y);
            skill_value.data[skill_value.num][2] = player.life_value * 60 / 1000;
            skill_value.paint(g);
            time_im.setPosition(life_im.imW + 2, 0);
            time_im.paint(g);
            enemy_im.setPosition(time_im.X + time_im.imW + 5, 0);
            enemy_im.paint(g);
            // Each counter shows only two digits (tens and ones), so any value above 99 wraps in
            // the display. Frame 12 and frame 22 are the 0 digits of the two number strips.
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
            // This picks frame 8, 9 or 10 below the maximum and 11 at the maximum. For example, 60
            // out of 90 gives 8 + 60/30 = 10. maxskill_value must be at least 3, or the divisor is
            // 0.
            skill_data.num = 8 + player.skill_value /
                    (player.maxskill_value / 3);
            skill_data.setPosition(life_value.X + 60 + 4, 4);
            skill_data.paint(g);
            drawtime(g);
        }
    }

    public void drawMainMenu(Graphics g,int x,int y){
        g.setClip(x,y,MainMenu.getWidth(),MainMenu.getHeight()/7);
        // The menu image holds 7 strips stacked vertically, one per choice 0..6. Shifting by
        // choose*H/7 under a clip one strip high shows only the selected strip. For example,
        // choose = 2 draws the image at y - 2H/7.
        g.drawImage(MainMenu,x,y-choose*MainMenu.getHeight()/7,0);
        Ball.setPosition(50,172);
        Ball1.setPosition(50+MainMenu.getWidth()+18,172);
        Ball.paint(g);
        Ball1.paint(g);
        g.setClip(0,0,CanvasW,CanvasH);
    }

    public static int getRandom (int base, int range) {
            Random r = new Random();
            // The unsigned shift clears the sign bit, so the modulo is never negative. The sum
            // lies in base..base+range-1 and is then capped at range itself. range must be
            // positive.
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
        boolean bo;
        int pX = sprite.imX + 2;
        // The hit box covers only the lower part of the sprite. It starts 3/4 of the way down, is
        // imH/3 tall, and is inset 2 px on the left with a width of imW-7. Touching edges count as
        // a hit.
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

    public void balljump(Frame Ball,int Gamesign,int jumpDist){
        Ball.setimageArray(balljump);
        // The ball frame only advances on even Gamesign values. Frame 4 lifts the ball by jumpDist
        // and frame 3 drops it again, on every call while that frame is shown.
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

    public void playerresume(){
        PlayerState = 0;
        finshfire = true;
        playerinvincibility = false;
        if(skill_1!=null){
            skill_1 = null;
        }
        if(skill_2!=null){
            skill_3 = null;
        }
        if(skill_3!=null){
            skill_3 = null;
        }
        if(skilleffect!=null){
            skilleffect = null;
        }
        // The walk sheet is cut into 4 columns by 5 rows. The facing is then restored from the
        // last horizontal key, as in keyReleased.
        player.setimage(walk, walk.getWidth()/4, walk.getHeight()/5, true);
        if(beforekey == -3){
            player.frame = 15;
        }
        if(beforekey == -4){
            player.frame = 0;
        }
    }

    public void drawRect(Graphics g,int x,int y,int w,int h){
        g.setClip(0,0,CanvasW,CanvasH);
        g.setColor(0xff00ff00);
        g.drawRect(x,y,w,h);
    }

}
