/*
 * Checks the start-up screens and the main menu by stepping a fresh Game_Canvas and sending it key
 * codes: the logo, intro and story sequence, the first-run notice, the wrapping cursor, settings,
 * the help and about pages, and save and quit. After each test the host is started again, so a
 * game that quit or a record written to the in-memory store does not carry over into the next
 * test.
 */
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class MenuTest extends GameTest
{
	// A new host: the game may have quit, and its record store is kept in memory
	@After
	public void forgetSave() throws Exception
	{
		relaunch();
	}

	@Test
	public void startShowsLogoIntroStoryThenTheFirstRunNoticeOrTheMenuOnceSaved() throws Exception
	{
		fresh();
		assertEquals(7, c.GameState);
		until(() -> c.GameState == 8, 100);
		until(() -> c.GameState == 24, 100);
		until(() -> c.GameState == 25, 100);

		// With a saved record whose OncePlay flag is set, the start skips state 25 and goes from
		// 24 straight to the menu, 26.
		new Rms("Player").addRecord(new Record((byte) 0, false, false, false, false, false, false, true));
		fresh();
		until(() -> c.GameState == 24, 200);
		until(() -> c.GameState != 24, 100);
		assertEquals(26, c.GameState);
	}

	@Test
	public void firstRunNoticeGoesOnWithTheLeftSoftKeyAndQuitsWithTheRight() throws Exception
	{
		fresh();
		c.GameState = 25;
		press(-6);
		waitFor(() -> c.GameState == 26);
		c.GameState = 25;
		// The right soft key goes to the canvas the MIDlet shows, and that canvas is the one
		// checked for having stopped.
		Game_MID.mid.canvas.GameState = 25;
		Game_MID.mid.canvas.keyPressed(-7);
		assertFalse(Game_MID.mid.canvas.isrun);
	}

	@Test
	public void mainMenuCursorWrapsOverSevenEntries() throws Exception
	{
		fresh();
		c.GameState = 26;
		// From entry 0, key -1 wraps to 6 and key -2 from 6 wraps back to 0, so the menu has seven
		// entries; '8' steps forward and '2' steps back.
		press(-1);
		assertEquals(6, c.choose);
		press(-2);
		assertEquals(0, c.choose);
		press('8');
		press('8');
		assertEquals(2, c.choose);
		press('2');
		assertEquals(1, c.choose);
	}

	@Test
	public void settingsTurnTheSoundOnAndOff() throws Exception
	{
		fresh();
		c.GameState = 26;
		c.choose = 3;
		press(-5);
		assertEquals(3, c.GameState);
		press(-4);
		assertFalse(c.sound);
		tick();
		press('4');
		assertTrue(c.sound);
		press(-7);
		assertEquals(26, c.GameState);
	}

	@Test
	public void helpAndAboutPagesWrapBothWaysAndGoBack() throws Exception
	{
		fresh();
		c.GameState = 26;
		c.choose = 4;
		press(-5);
		assertEquals(4, c.GameState);
		int pages = c.help_about.HELP_PAGE;
		assertTrue(pages > 1);
		press(-1);
		assertEquals(pages - 1, c.help_about.helpPageNum);
		tick();
		press(-2);
		assertEquals(0, c.help_about.helpPageNum);
		press(-6);
		assertEquals(1, c.help_about.helpPageNum);
		press(-7);
		assertEquals(26, c.GameState);

		c.choose = 5;
		press('5');
		assertEquals(5, c.GameState);
		tick();
		press(-1);
		assertEquals(c.help_about.ABOUT_PAGE - 1, c.help_about.aboutPageNum);
		press(-7);
		assertEquals(26, c.GameState);
	}

	@Test
	public void saveAndQuitKeepsLevelSkillsAndFirstPlayForTheNextStart() throws Exception
	{
		fresh();
		c.level = 2;
		set("momojineng2", true);
		set("xiaoxiangjineng3", true);
		set("OncePlay", true);
		c.GameState = 26;
		c.choose = 6;
		press(-5);
		assertFalse(c.isrun);

		// The new canvas reads the skill and first-play flags from the save at once but keeps
		// level 0 until entry 1 is chosen, which takes the saved level 2 and goes to loading,
		// state 2.
		fresh();
		assertEquals(true, get("OncePlay"));
		assertEquals(true, get("momojineng2"));
		assertEquals(true, get("xiaoxiangjineng3"));
		assertEquals(false, get("momojineng1"));
		assertEquals(0, c.level);
		c.GameState = 26;
		c.choose = 1;
		press(-5);
		assertEquals(2, c.level);
		assertEquals(2, c.GameState);
	}
}
