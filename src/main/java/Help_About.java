/*
 * Holds the help and about texts as fixed pages and paints the current page of either: a centred
 * outlined title, the text broken into lines that fit the screen, "page/pages" at bottom left and
 * the back label at bottom right. The canvas moves helpPageNum and aboutPageNum, and the paint
 * methods index the arrays with them, so each must stay between 0 and its page count minus one.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The help and about screens, a page at a time.
 */
public class Help_About
{
	static final String[] HELP = {
		"2、4、6、8或方向键：行走。5或确定键：出拳攻击；持球时把球掷向对手。0：在篮筐附近投篮。",
		"1、3、7：所选人物的三个技能，须先在商城购买，每次消耗三分之一能量。持球在篮下时按技能键开始连击，依次输入屏幕上的三个数字即可扣篮得分。",
		"左软键打开暂停菜单，右软键查看任务。在时间用完前完成任务规定的进球和击败对手数即可过关。击败的对手会掉落道具，拾取可恢复生命或能量。"
	};
	static final String[] ABOUT = {
		"街头篮球格斗游戏：选择两名人物之一，走过三个任务，在街头球场上抢球、投篮、扣篮，并击退前来挑战的对手。"
	};
	public final int HELP_PAGE = HELP.length;
	public final int ABOUT_PAGE = ABOUT.length;
	public int helpPageNum;
	public int aboutPageNum;
	int w, h;
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public Help_About(int w, int h)
	{
		this.w = w;
		this.h = h;
	}

	public void painthelp(Graphics g)
	{
		paintPage(g, "游戏帮助", HELP[helpPageNum], helpPageNum, HELP_PAGE);
	}

	public void paintabout(Graphics g)
	{
		paintPage(g, "关于游戏", ABOUT[aboutPageNum], aboutPageNum, ABOUT_PAGE);
	}

	// Title, the text wrapped to the screen's width, the page number and the back label
	void paintPage(Graphics g, String title, String text, int page, int pages)
	{
		g.setFont(font);
		drawBeautyString(g, title, -1, 10, 0xff0000, 0xffffff);
		g.setColor(0xffffff);
		int y = 20 + font.getHeight();
		int start = 0;
		// Grows a line one character at a time: once the text up to and including character i
		// would be wider than w - 20, it draws the text before i and starts the next line at i. At
		// the end of the text it draws the rest, and the short-circuit means nothing is measured
		// past the end. On a 176-wide screen a line holds up to 156 pixels.
		for (int i = 1; i <= text.length(); i++) {
			if (i == text.length() || font.substringWidth(text, start, i - start + 1) > w - 20) {
				g.drawSubstring(text, start, i - start, 10, y, Graphics.TOP | Graphics.LEFT);
				y += font.getHeight() + 3;
				start = i;
			}
		}
		String num = (page + 1) + "/" + pages;
		drawBeautyString(g, num, 5, h - font.getHeight() - 5, 0xff0000, 0xffffff);
		drawBeautyString(g, "返回", w - font.stringWidth("返回") - 5, h - font.getHeight() - 5, 0xff0000, 0xffffff);
	}

	/**
	 * Text outlined in color1 with color2 on top; x -1 centres it.
	 */
	public void drawBeautyString(Graphics g, String str, int x, int y, int color1, int color2)
	{
		// Centring measures with the current font, so the font must be set before this call, as
		// paintPage does.
		if (x == -1)
			x = (w - g.getFont().stringWidth(str)) / 2;
		g.setClip(0, 0, w, h);
		g.setColor(color1);
		g.drawString(str, x - 1, y, Graphics.TOP | Graphics.LEFT);
		g.drawString(str, x + 1, y, Graphics.TOP | Graphics.LEFT);
		g.drawString(str, x, y - 1, Graphics.TOP | Graphics.LEFT);
		g.drawString(str, x, y + 1, Graphics.TOP | Graphics.LEFT);
		g.setColor(color2);
		g.drawString(str, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
