/*
 * Plays missions from the menu through the real loading screens and checks what ends or interrupts
 * one: a pass, time running out, life running out, the pause menu, the mission screen, the music
 * and the canvas being hidden. pass() leaves the game back in play, state 1, with the opening
 * dialog closed, so it can be called several times in a row.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class MissionTest extends GameTest
{
	void pass() throws Exception
	{
		// Sets the goals scored and the enemies defeated equal to the quotas, so the next tick
		// finds the mission passed and goes to state 17.
		c.enterballdata = c.success;
		c.enemydiedata = c.dieenemydata;
		tick();
		assertEquals(17, c.GameState);
		until(() -> c.GameState == 2, 60);
		until(() -> c.GameState == 1, 400);
		until(() -> !c.opendialog, 2000);
	}

	@Test
	public void passedMissionsLeadToTheNextAndAfterTheThirdToTheFirst() throws Exception
	{
		fresh();
		play(false);
		pass();
		assertEquals(1, c.level);
		// The second mission asks for 15 defeated enemies and uses train2_P1. After the third,
		// level wraps to 0, the goal quota is 8 and goals scored are cleared.
		assertEquals(15, c.dieenemydata);
		assertEquals(c.train2_P1, c.train);
		pass();
		assertEquals(2, c.level);
		assertEquals(20, c.success);
		pass();
		assertEquals(0, c.level);
		assertEquals(8, c.success);
		assertEquals(0, c.enterballdata);
	}

	@Test
	public void timeOverClosesShowsTheScoresThenAnyKeyRestartsTheMission() throws Exception
	{
		fresh();
		play(true);
		c.enterballdata = 3;
		c.gametime = 0;
		tick();
		assertEquals(15, c.GameState);
		press('5');
		assertEquals("keys wait for the closing bars", 15, c.GameState);
		// After 53 more ticks a key takes effect and restarts the same mission: level stays 0, the
		// timer goes back to 600 and goals scored go back to 0.
		ticks(53);
		press('5');
		assertEquals(2, c.GameState);
		until(() -> c.GameState == 1, 400);
		assertEquals(0, c.level);
		assertEquals(600, c.gametime);
		assertEquals(0, c.enterballdata);
	}

	@Test
	public void lifeOverOffersReviveLeftReloadsRightEndsTheMission() throws Exception
	{
		fresh();
		play(false);
		player().life_value = 0;
		tick();
		assertEquals(56, c.GameState);
		press(-6);
		waitFor(() -> c.GameState == 2);
		until(() -> c.GameState == 1, 400);
		assertEquals(1000, player().life_value);
		until(() -> !c.opendialog, 2000);

		// Life below zero also ends play, and the right soft key then leads to state 15, as time
		// over does.
		player().life_value = -5;
		tick();
		press(-7);
		assertEquals(15, c.GameState);
	}

	@Test
	public void pauseMenuResumesShowsHelpOpensTheShopAndLeavesForTheMainMenu() throws Exception
	{
		fresh();
		play(false);
		press(-6);
		assertEquals(13, c.GameState);
		press(-5);
		assertEquals(1, c.GameState);

		press(-6);
		press(-2);
		press(-5);
		assertEquals(4, c.GameState);
		press(-7);
		assertEquals(13, c.GameState);

		press('8');
		press('8');
		press('5');
		assertEquals(23, c.GameState);
		press(-7);
		assertEquals(13, c.GameState);

		// Key -1 moves the pause cursor to its last entry, which leaves through state 16, the logo
		// (8) and 24 to the menu, which is 25 or 26 depending on whether the first-run notice
		// shows.
		press(-1);
		press(-6);
		assertEquals(16, c.GameState);
		until(() -> c.GameState == 8, 200);
		until(() -> c.GameState == 24, 100);
		until(() -> c.GameState != 24, 100);
		assertTrue(c.GameState == 25 || c.GameState == 26);
		c.GameState = 26;
		ticks(3);
	}

	@Test
	public void missionScreenShowsTheQuotasAndGoesBack() throws Exception
	{
		fresh();
		play(false);
		press(-7);
		assertEquals(14, c.GameState);
		ticks(3);
		press(-7);
		assertEquals(1, c.GameState);
		press(-7);
		press(-6);
		assertEquals(13, c.GameState);
	}

	@Test
	public void musicPlaysWithSoundOnOnlyAndStopsWhenHidden() throws Exception
	{
		fresh();
		c.sound = false;
		play(false);
		assertNull(c.music);

		fresh();
		play(false);
		assertNotNull(c.music);
		c.hideNotify();
		assertEquals(13, c.GameState);
		Player p = c.music.player;
		assertTrue(p == null || p.getState() != Player.STARTED);
	}

	@Test
	public void hidingBeforeTheImagesAreLoadedGoesToLoading() throws Exception
	{
		fresh();
		c.GameState = 26;
		c.choose = 3;
		// Hiding the canvas in the main menu goes to state 16 and resets the menu cursor to 0.
		c.hideNotify();
		assertEquals(16, c.GameState);
		assertEquals(0, c.choose);
	}
}
