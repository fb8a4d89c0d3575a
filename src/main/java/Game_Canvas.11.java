import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable {
	public static int CanvasW;			//画布宽度
	public static int CanvasH;			//画布高度
	byte GameState;
	public boolean isrun;
	public int GameStatetemp;
	private String[] str;
	private int Gamesleep;
	public int Gamesign;
	public Image menusetting;
	public Image menu1;
	public Image menu2;
	public Image menu3;
	public Image menu4;
	private mainSprite player;
	public Font sf;
	private MsgPay msgPay;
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
	private byte g_nShopbtX;		
	private byte g_nShopbtY;
	int x;
	byte e;
	int k;
	long time;
	long lasttime;
	//--------------------------------
	public void drawPay(Graphics g)
	{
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
		// Text is clipped to the lower box starting at two thirds of the height, so lines scrolled
		// above it are hidden.
		g.setClip(0, 2 * CanvasH / 3, CanvasW, 2 * CanvasH / 3);
		g.setColor(255,255,255);
		g.setFont(sf);
		for(int i = 0;i<str.length;i++)
		{
			// Lines are 15 px apart, start at y 320 and rise by x. x grows by 10 per call, so the
			// scroll resets after 35 calls, when x reaches 350.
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
		g.drawImage(menusetting, 0, 0, 0);
		g.drawImage(menu3, CanvasW - menu3.getWidth(), CanvasH, Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(menu4, CanvasW / 2 - menu4.getWidth() / 2, 10, 0);
		g.drawImage(menu2, 0, CanvasH, Graphics.LEFT | Graphics.BOTTOM);
	}
	public void drawPay1(Graphics g)
	{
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
		
		g.drawImage(menusetting, 0, 0, 0);
		
		if (Gamesign < 26) {
			g.drawImage(menu1, 0, CanvasH, Graphics.LEFT | Graphics.BOTTOM);

		}
		if(Gamesign < 12)
		{
			// menu3 slides in from the right edge by 10 px per step; at Gamesign 11 its left edge
			// is at CanvasW - 110.
			g.drawImage(menu3, CanvasW-10*Gamesign, CanvasH, Graphics.LEFT | Graphics.BOTTOM);
		}
		else
		{
			g.drawImage(menu3, CanvasW - menu3.getWidth(), CanvasH, Graphics.LEFT | Graphics.BOTTOM);

		}
		if(Gamesign > 12 && Gamesign > 21)
			{			
			
			// The screen is white while Gamesign is 22 to 25.
			if (Gamesign < 26) {			
				g.setColor(0xffffff);
				g.fillRect(0, 0, CanvasW, CanvasH);			
				
				
			}
			if(Gamesign > 26){
				System.out.println("Gamesign");
				// Past 26 the intro hands over to state 24.
				GameState = 24;
				g.drawImage(menu4, CanvasW / 2 - menu4.getWidth() / 2, 10, 0);				
				g.drawImage	(menu2, 0, CanvasH, Graphics.LEFT | Graphics.BOTTOM);				
			}
			
  		}
		
	}
	//--------------------------------
	private void menuUserCancel(Graphics g){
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
	final void runPay() {    // sends the SMS payment and handles the result
			
		// The state is cleared before the blocking send, and each known result overwrites it. A
		// result other than 1, 0, -1 or 2 leaves it at 0.
		GameState = 0; 
		System.out.println("in run");
		byte send = msgPay.payOneYuan((byte) 12);
		switch (send) {
		case 1:
			GameState = 54;
			System.out.println("send SEND_USERCANCLE");
			break;
		case 0:			
			// e counts the successful sends still needed. At zero or below, OncePlay is set, so
			// later credit scrolls end in state 26 instead of 25.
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
		// -1 and 2 share the failure path: paging restarts at the first line and strContent takes
		// the failure text that menuSendFail lists.
		case 2:
			iCurrLine = 0;
			GameState = 55;
			strContent = MsgPay.strPayFail;
			System.out.println("send SEND_FAIL");
			break;
		}
		System.out.println("Pay finish");
	}
	final void runPay1() {    // sends the SMS payment and handles the result
		
		System.out.println("in run");
		byte send = msgPay.payOneYuan((byte) 12);
		switch (send) {
		case 1:
			GameState = 33;
			System.out.println("send SEND_USERCANCLE");
			break;
		case 0:			
			
			// The skill under the shop cursor is unlocked only on success. The state saved in
			// GameStatetemp is then restored, narrowed to a byte like GameState.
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
	final void runPayfuhuo() {    // sends the SMS payment and handles the result
		
		System.out.println("in run");
		byte send = msgPay.payOneYuan((byte) 12);
		switch (send) {
		case 1:
			GameState = 57;
			System.out.println("send SEND_USERCANCLE");
			break;
		case 0:	
			
			// k counts the sends still needed for a revive, matching the 2 messages in drawFuhuo.
			// Until it reaches zero the state is left unchanged. At zero, life and skill are
			// refilled and k is reset to 2 for the next revive.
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
	final void runPayPower() {    // sends the SMS payment and handles the result
		
		System.out.println("in run");
		byte send = msgPay.payOneYuan((byte) 12);
		switch (send) {
		case 1:
			// Every outcome returns to state 1; only success refills skill_value.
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
	 * x is the shop column 0 to 2 and y the row 0 or 1. Row 0 unlocks the momojineng skills and
	 * row 1 the xiaoxiangjineng ones; any other pair changes nothing.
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
	 * Any pair outside the 3 by 2 grid reports false.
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
		g.setFont(sf);
		g.setColor(255, 255, 255);
		String arr ="还未购买此技能";
		g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);
	}
	public void drawFuhuo(Graphics g)
	{
		g.setFont(sf);
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, CanvasW, CanvasH);
	g.setColor(0x0fff0000);
		String arr0 = "连续发送2条短信";
		String arr = "原地复活(1元/条)";		
		g.drawString(arr0, CanvasW / 2 - sf.stringWidth(arr0) / 2, CanvasH / 2 - 20, 0);
		g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);			
		// 4|32 is LEFT|BOTTOM and 8|32 is RIGHT|BOTTOM, placing the soft-key labels in the bottom
		// corners.
		g.drawString("确定", 2, CanvasH - 2, 4|32);	
		g.drawString("返回", CanvasW - 2, CanvasH - 2, 8|32);	
	}
	
	public void drawPayPower(Graphics g)
	{
		g.setFont(sf);
	g.setColor(0x0fff0000);
		String arr ="发送1条短信获得能量(1元/条)";
		g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);
		g.drawString("确定", 2, CanvasH - 2, 4|32);	
		g.drawString("返回", CanvasW - 2, CanvasH - 2, 8|32);	
	}
	
	public void drawPaytishi(Graphics g)
	{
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
		while(isrun){
			time =System.currentTimeMillis();			
			// Keys are read only in state 1; other states are driven by Gameflow or the pay
			// handlers.
			if(GameState == 1)input();			
			Gameflow();
			repaint(0, 0, CanvasW, CanvasH);
			// serviceRepaints waits until the queued paint has finished, so the frame time
			// measured below includes drawing.
			serviceRepaints();			
			gamegc();
			lasttime =System.currentTimeMillis();
			if(Gamesleep>lasttime-time)
			{
				// Sleeps only for what is left of the frame budget. With Gamesleep 100 and a 30 ms
				// frame it sleeps 70 ms; a frame slower than Gamesleep starts the next one at
				// once.
				try{Thread.sleep(Gamesleep-(lasttime-time));} catch (InterruptedException e){e.printStackTrace();}
			}
		}
	}
}
