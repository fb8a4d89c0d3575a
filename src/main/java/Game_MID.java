import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts: it shows the one Game_Canvas.
 */
public class Game_MID extends MIDlet
{
	public static Game_MID mid;
	Game_Canvas canvas;

	public Game_MID()
	{
		mid = this;
	}

	protected void startApp()
	{
		if (canvas == null) {
			canvas = new Game_Canvas();
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp()
	{
	}

	public void destroyApp(boolean unconditional)
	{
	}
}
