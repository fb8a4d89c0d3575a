import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Assert;
import org.junit.BeforeClass;

/**
 * Starts the MIDlet in MicroEmulator's headless host once, then drives a Game_Canvas of its own
 * as run() does, one tick at a time.
 */
public abstract class GameTest
{
	Game_Canvas c;
	Graphics g = Image.createImage(176, 208).getGraphics();

	@BeforeClass
	public static void host() throws Exception
	{
		if (Game_MID.mid == null) {
			org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Game_MID"});
		}
		for (int i = 0; i < 500 && (Game_MID.mid == null || Game_MID.mid.canvas == null); i++) {
			Thread.sleep(10);
		}
	}

	// After the game quits, the host has let go of the MIDlet and its resources: start it again
	void relaunch() throws Exception
	{
		Thread.sleep(100);
		Game_MID.mid = null;
		host();
	}

	// A new game whose own thread is stopped, so the test steps it
	Game_Canvas fresh() throws InterruptedException
	{
		c = new Game_Canvas();
		c.isrun = false;
		c.t.join();
		return c;
	}

	// One pass of run(); waits for the loading thread when the loading screen needs it
	void tick() throws InterruptedException
	{
		for (int i = 0; i < 200 && c.GameState == 2 && c.Gamesign > 10 && !c.isloadimage; i++) {
			Thread.sleep(10);
		}
		if (c.GameState == 1) {
			c.input();
		}
		c.Gameflow();
		c.paint(g);
		c.gamegc();
	}

	void ticks(int n) throws InterruptedException
	{
		for (int i = 0; i < n; i++) {
			tick();
		}
	}

	// Ticks until the condition holds
	void until(BooleanSupplier done, int max) throws InterruptedException
	{
		for (int i = 0; i < max && !done.getAsBoolean(); i++) {
			tick();
		}
		Assert.assertTrue("condition not reached in " + max + " ticks, state " + c.GameState, done.getAsBoolean());
	}

	// Waits for a key handler that changes the state on its own thread
	void waitFor(BooleanSupplier done) throws InterruptedException
	{
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
		Assert.assertTrue(done.getAsBoolean());
	}

	void press(int key)
	{
		c.keyPressed(key);
		c.keyReleased(key);
	}

	// A key held for one tick of play, as a player presses it
	void hit(int key) throws InterruptedException
	{
		c.keyPressed(key);
		tick();
		c.keyReleased(key);
	}

	void hold(int key, int n) throws InterruptedException
	{
		c.keyPressed(key);
		ticks(n);
		c.keyReleased(key);
	}

	Object get(String name) throws Exception
	{
		Field f = Game_Canvas.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(c);
	}

	void set(String name, Object value) throws Exception
	{
		Field f = Game_Canvas.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(c, value);
	}

	mainSprite player() throws Exception
	{
		return (mainSprite) get("player");
	}

	Map map() throws Exception
	{
		return (Map) get("map");
	}

	// Enemies that neither walk sideways nor attack
	void calm()
	{
		for (int i = 0; i < 3; i++) {
			Enemy e = (Enemy) c.enemyVt.elementAt(i);
			e.speedX = 0;
			e.cooldown = 1 << 30;
		}
	}

	// From the main menu through the character choice, the story and loading into play
	void play(boolean xiaoxiang) throws InterruptedException
	{
		c.GameState = 26;
		c.choose = 0;
		press(-5);
		press(xiaoxiang ? -4 : -3);
		press(-5);
		press(-6);
		until(() -> c.GameState == 1, 400);
		until(() -> !c.opendialog, 2000);
	}
}
