import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable {

    protected void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, CanvasW, CanvasH);
        g.setFont(sf);
        switch (GameState) {
            case 1:
            case 10:
            case 13:
            case 14:
            case 15:
                // Music is stopped on every frame of state 15, not just once.
                if (GameState == 15 && music != null)
                    music.stop();
                // The clip is reset because the previous frame may have narrowed it to one dialog
                // row.
                g.setClip(0, 0, CanvasW, CanvasH);
                map.drawMap(g, level);
                g.setColor(0x000000);
                g.fillRect(0, 0, CanvasW, 15);
                
                if (propVt.size() > 0) {
                    for (int i = 0; i < propVt.size(); i++) {
                        Prop p = (Prop) propVt.elementAt(i);
                        p.paint(g, map.mapX, map.mapY);
                    }
                }
               
                manage(g);
                if (isshoweffect)
                    draweffect(g);
                // The basket is drawn in map coordinates, so it scrolls with mapX and mapY. It is
                // hidden while PlayerState is 10.
                if (PlayerState != 10) {
                    g.setClip(0, 0, CanvasW, CanvasH);
                    g.drawImage(basket, 423 + map.mapX, 67 + map.mapY, 0);
                }
                if (doskillball) {
                    drawnumber(g);
                }
                
                if (BallState == 8) {
                    Ball.paint(g);
                    
                }
                // The indicator floats above the player only past map x 360 while holding the
                // ball. Its frame advances every 5 paints.
                if (player.SpriteMapX > 360 && !doskillball && haveball) {
                    showprop.setPosition(player.imX + 2, player.imY - showprop.imH - 15);
                    // The alternate frames are used only when skill_value is over 200 and
                    // canskillball is set.
                    if (player.skill_value>200&&canskillball)showprop.setimageArray(showprop_arry1);
                    else showprop.setimageArray(showprop_arry);
                    if (Gamesign % 5 == 0)
                        showprop.nextframe();
                    showprop.paint(g);
                }
                if (showballway) {
                    showway.setPosition(0, 20);
                    // The hint blinks, visible for frames 10–19 of every 20.
                    if (Gamesign % 20 >= 10)
                        showway.paint(g);
                }
                drawplayerlife(g);
                if (opendialog) {
                    // Keys stay locked on every frame the dialog is open, and are released only
                    // when the last line ends.
                    lock_key = true;
                    dialog = foundImage("dialog", dialog);
                    g.setClip(0, 0, CanvasW, CanvasH);
                    g.drawImage(this.dialog, 0, CanvasH - dialog.getHeight(), 0);
                    int x = 15;
                    int y;
                    String s = null;
                    // c counts the full 13-character rows in the current line. dialogcount is the
                    // number of rows already typed at 3 frames per character. Once it passes c,
                    // the line is finished.
                    int c = this.dialogstr[this.dialogNum].length() / 13;
                    if ((Gamesign / 3) / 13 > 0) {
                        dialogcount = (Gamesign / 3) / 13;
                        // Each finished row moves the text up by one row height. The clip at line
                        // 88 then shows only the row sitting at y = 180.
                        y = 180 - (sf.getHeight() + 3) * dialogcount;
                    } else
                        y = 180;
                    if (dialogcount > c) {
                        // Resetting Gamesign restarts show_str from the first character of the
                        // next line.
                        Gamesign = 0;
                        dialogNum = dialogNum + 1;
                        dialogcount = 0;
                        if (dialogNum >= this.dialogstr.length) {
                            opendialog = false;
                            lock_key = false;
                            // dialogNum is clamped back to the last line so dialogstr and train
                            // stay in range after the dialog closes.
                            dialogNum = this.dialogstr.length - 1;
                        }
                    }
                    // Only one text row, at y = 180, is visible, so rows that have scrolled up are
                    // hidden.
                    g.setClip(0, 180, CanvasW, sf.getHeight());
                    show_str(g, dialogstr[dialogNum], Gamesign, 13, x, y, 3, 0xffffff, 0x000000, sf);
                    // A train value of 0 picks the speaker label from chooseSprite, and a value of
                    // 1 uses a fixed label. Other values draw no label.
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
                    drawrightmenu(g, "\u83dc\u5355", "\u4efb\u52a1");
                }
                if (GameState == 13)
                    drawGamepause(g);
                if (GameState == 14)
                    drawGametask(g);
                if (GameState == 15) {
                    // For the first 52 frames of state 15 drawplayerdie is shown. After that
                    // drawplayersuccess is shown with the centred prompt.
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
                // The notice stays up for 11 frames, then the flag clears itself.
                if(g_BNoJiNeng){
                	g_NNoJiNeng++;
                	if(g_NNoJiNeng>10){
                		g_NNoJiNeng=0;
                    	g_BNoJiNeng = false;
                	}
                	drawNoJiNeng(g);
                }
                
                break;
            // The bar runs from 0 to 151 frames, then state 8 starts with Gamesign reset.
            case 16:
            	drawPlan(g,GamePlan);
            	help_about.drawBeautyString(g, "\u52a0\u8f7d\u4e2d....",50,100, 0xff0000, 0xffffff);
            	GamePlan++;
            	if(GamePlan>150){
	                Gamesign = 0;
	                GameState = 8;
            	}
            	break;
            case 17: {
            	drawplayersuccess(g);
            	int x = CanvasW / 2 - sf.stringWidth("\u606d\u559c!\u4f60\u5df2\u7ecf\u8fc7\u5173\u4e86!") / 2;
                drawBeautyString(g, "\u606d\u559c!\u4f60\u5df2\u7ecf\u8fc7\u5173\u4e86!", x, 175, 0xff0000, 0xffffff);
            	// After 50 frames state 2 starts again. GamePlan is reset there so its loading bar
            	// begins empty.
            	if(Gamesign>50) {
            		GameState = 2;
            		Gamesign=0;
            		GamePlan = 0;
            	}
            	break;
            }
            // Loading sequence: images load at Gamesign 10, level init runs at GamePlan 140 only
            // if images are loaded, and after 150 the music loops (-1) and play starts in state 1.
            case 2:
            case 18: {
                drawPlan(g,GamePlan);
                g.setColor(0xff0000);
                if (sound) {
                    // The player is created only when sound is on, so music.play at line 184 is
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
                // After the loop, y holds the last title row, and the typed text goes one row
                // below it.
                for (int i = 0; i < gamestr[level].length; i++) {
                    x = CanvasW / 2 - sf.stringWidth(gamestr[level][i]) / 2;
                    y = 10 + (5 + sf.getHeight()) * i;
                    drawBeautyString(g, gamestr[level][i], x, y, 0x0000ff, 0xffffff);
                }
                // The text is centred on the width of this fixed string, not on gamestr1[level].
                x = CanvasW / 2 - sf.stringWidth("\u5c0f\u7fd4\u8ddf\u8e2a\u6d41\u6c13\u6765\u5230\u4e86\u9e1f") / 2;
                boolean bo = false;
                
                show_str(g, gamestr1[level], Gamesign, 10, x, y + sf.getHeight() + 5, 2, 0x0000ff, 0xffffff, sf);
                
                if(!isloadimage && Gamesign == 10){
	                load_image();
                }
                if(isloadimage && GamePlan == 140)
	                init(level);
                if(GamePlan>150){
	                if (sound) music.play(-1);
	                Gamesign = 0;
	                dialogcount = 0;
	                GameState = 1;
	                // This break skips GamePlan++, so the bar stops at 151.
	                break;
                }
                GamePlan++;
                break;
            }
            case 3: {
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
            case 4:
                help_about.painthelp(g);
                break;
            case 5:
                help_about.paintabout(g);
                break;
            case 23://\u5546\u57ce
            	g.setColor(0xff0000);
                g.drawImage(shopbg, CanvasW/2-shopbg.getWidth()/2, CanvasH/2-shopbg.getHeight()/2, 0);
                for(int i=0;i<3;i++){
                	// shoptype is a vertical strip of six equal frames. The clip shows one frame,
                	// and the image is shifted up by frameH * n to select frame n: frames 0–2 in
                	// the top row, frames 3–5 in the bottom row.
                	g.setClip(35+(10+shoptype.getWidth())*i, 61, shoptype.getWidth(), shoptype.getHeight()/6);
                    g.drawImage(shoptype,35+(10+shoptype.getWidth())*i, 61-(shoptype.getHeight()/6)*i, 0);
                	g.setClip(35+(10+shoptype.getWidth())*i, 97, shoptype.getWidth(), shoptype.getHeight()/6);
                    g.drawImage(shoptype,35+(10+shoptype.getWidth())*i, 97-(shoptype.getHeight()/6)*(i+3), 0);
                }
                g.setClip(0, 0, CanvasW, CanvasH);
                // The cursor steps 39 px per column and 38 px per row, from (30, 54).
                g.drawImage(shopchoose, 30+g_nShopbtX*39, 54+g_nShopbtY*38, 0);
                
                help_about.drawBeautyString(g, "\u8fd4\u56de", setStrX("\u8fd4\u56de", !RightMenu),
                        CanvasH - sf.getHeight() - 5, 0xff0000, 0xffffff);
                help_about.drawBeautyString(g, "\u8d2d\u4e70",5, CanvasH - sf.getHeight() - 5, 0xff0000, 0xffffff);
				
                g.setFont(sf);
                // g_nShopbtX picks the column (0–2) and g_nShopbtY picks the row (0–1). Row 0
                // lists propArr1, row 1 lists propArr2, and each line is 15 px lower than the one
                // before.
                if(g_nShopbtX == 0 && g_nShopbtY==0){
                	if(momojineng1){
                		g.setColor(0xff0000);
                    	// The asterisk is placed against the width of propArr1[0][0] in every
                    	// cell.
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
            case 7:
                g.setColor(0xffffff);
                g.fillRect(0, 0, CanvasW, CanvasH);
                Ripple ripple = new Ripple();
                if (Gamesign < 20)
                    g.drawImage(sp, CanvasW / 2 - sp.getWidth() / 2, CanvasH / 2 - sp.getHeight() / 2, 0);
                if (Gamesign >= 20 && Gamesign < 40)
                    g.drawImage(sp, CanvasW / 2 - sp.getWidth() / 2, CanvasH / 2 - sp.getHeight() / 2, 0);
                // Between frames 40 and 75 logo2 fades in. At exactly frame 40 only the white fill
                // is drawn.
                if ((Gamesign > 40) && (Gamesign < 75))
                    ripple.paintImageFade(g, Gamesign, 70, 0, logo2, CanvasW / 2 - logo2.getWidth() / 2, CanvasH / 2 -
                            logo2.getHeight() / 2, 4);
                break;
            case 8:
                drawStarFrame(g);
                break;
            case 11: {
                g.drawImage(chooseplayer, 0, 0, 0);
                int x = 0;
                int y = 0;
                int w = choose_im.getWidth() / 2;
                int h = choose_im.getHeight();

                // choose_im holds two halves side by side, each w wide. The first choice clips the
                // left half at x = 0.
                if (!chooseSprite) {
                    x = 0;
                    y = 46;
                    g.setClip(x, y, w, h);
                    g.drawImage(choose_im, x, y, 0);
                } else {
                    x = 176;
                    y = 46;
                    g.setClip(x - w, y, w, h);
                    // The clip ends at x = 176. Shifting the image left by 2w puts its right half
                    // inside the clip.
                    g.drawImage(choose_im, x - 2 * w, y, 0);
                }
                chooseP.paint(g);
                 
                break;
            }
            case 12:
                showGameDialog(g);
                break;
                
            case 24:
            	drawPay(g);
            	break;
            	
            case 25:
            	drawPay1(g);
            	break;
            	
            	
            case 26://\u83dc\u5355
            	drawMenu1(g);
                drawMainMenu(g,CanvasW/2-MainMenu.getWidth()/2,170);
            	break;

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
        // Gamesign and skillsign advance once per paint, so every timer in this method counts
        // frames. States 13 and 14 skip the increment, which freezes dialog typing, blinking and
        // frame-based timers while those screens are drawn.
        if (GameState != 13 && GameState != 14) {
            Gamesign++;
            skillsign++;
        }
    }

    /**
     * The track is 150 px wide and the fill is Gamesign px wide, so values from 0 to 150 fit. The
     * red bar is 3 px shorter and leaves a blue edge at its tip.
     */
    public void drawPlan(Graphics g, int Gamesign) {
		g.setColor(0xffffff);
		g.fillRoundRect(10, 195, 150, 5, 3, 3);
		g.setColor(0x0000ff);
		g.fillRoundRect(10, 195, Gamesign, 5, 3, 3);
		g.setColor(0xff0000);
		g.fillRoundRect(10, 195, Gamesign-3, 5, 3, 3);
	}

    public void show_str(Graphics g, String str, int Gamesign, int col, int x, int y, int speed, int color1,
                         int color2, Font f) {
        // One character is revealed every `speed` frames, wrapped into rows of `col`. For example,
        // Gamesign 40, speed 3, col 13 gives temp 13: row 0 is full and row 1 gets 0 characters.
        int temp = Gamesign / speed;
        int temp1[] = new int[str.length() / col + 1];
        int h = f.getHeight() + 3;
        if (temp > str.length())
            temp = str.length();
        for (int i = 0; i < temp / col; i++) {
            temp1[i] = col;
        }
        // temp never exceeds str.length(), so temp / col is at most str.length() / col, which is
        // the last index of temp1.
        if ((temp / col) < temp1.length) {
            temp1[temp / col] = temp % col;
        } else {
            if ((temp % col) <= (str.length() % col))
                temp1[temp / col] = temp % col;
        }
        for (int i = 0; i <= temp / col; i++) {
            g.setColor(color1);
            // Four copies offset by one pixel in color1 form an outline, and the copy in color2 on
            // top is the readable text.
            g.drawSubstring(str, i * col, temp1[i], x - 1, y + i * h, 0);
            g.drawSubstring(str, i * col, temp1[i], x + 1, y + i * h, 0);
            g.drawSubstring(str, i * col, temp1[i], x, y + i * h + 1, 0);
            g.drawSubstring(str, i * col, temp1[i], x - 1, y + i * h - 1, 0);
            g.setColor(color2);
            g.drawSubstring(str, i * col, temp1[i], x, y + i * h, 0);
        }
    }

    public static int CanvasW;
    public static int CanvasH;
    public boolean RightMenu = false;
    public int dialogcount;
    public boolean opendialog;
    byte GameState;
    public byte level;
    public boolean sound;
    public int GamePlan;
    public boolean isloadimage;
    public String[] dialogstr;
    public int[] train;
    public String[] gamestr_P2;
    public String[] gamestr_P1;
    public String[] gamestr1;
    public String[][] gamestr;
    public int dialogNum;
    public int Gamesign;
    public int skillsign;
    public boolean canskillball;
    public Image logo2;
    public Image MainMenu;
    public Image basket;
    public Image chooseplayer;
    public Image choose_im;
    public Image sp;
    public Image dialog;
    public Image shopbg;
    public Image shopchoose;
    public Image shoptype;
    public Frame Ball;
    private mainSprite player;
    private Map map;

    public MusicPlayer music;
    public boolean showballway;
    private ClipImage chooseP;
    public byte PlayerState;
    public byte BallState;
    public int temp1;
    public boolean haveball;
    public Frame showprop;
    public byte[] showprop_arry;
    public byte[] showprop_arry1;
    public Vector propVt;
    public ClipImage showway;
    public boolean chooseSprite;
    public Font sf;
    public Help_About help_about;
    private boolean momojineng1;
    private boolean xiaoxiangjineng1;
    private boolean momojineng2;
    private boolean xiaoxiangjineng2;
    private boolean momojineng3;
    private boolean xiaoxiangjineng3;
    private byte g_nShopbtX;
    private byte g_nShopbtY;
    final String[][] propArr1;
    final String[][] propArr2;
    private boolean g_BNoJiNeng;
    private int g_NNoJiNeng;
    boolean lock_key;
    boolean doskillball;
    boolean isshoweffect;
    int x;
}
