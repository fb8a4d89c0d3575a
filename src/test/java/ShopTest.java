/*
 * Drives the shop with key presses, reading the cursor through get on g_nShopbtX and g_nShopbtY.
 * Buying item (0, 0) must set momojineng1 only, and an owned item must not be sold again.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ShopTest extends GameTest
{
	byte cursor(String axis) throws Exception
	{
		return (Byte) get("g_nShopbt" + axis);
	}

	@Test
	public void cursorWrapsOverTheGridAndBuyingGrantsThatCharactersSkill() throws Exception
	{
		fresh();
		c.GameState = 26;
		c.choose = 2;
		press(-5);
		assertEquals(23, c.GameState);
		// The cursor wraps: -3 from column 0 goes to 2 and '6' back to 0, and the rows wrap
		// between 0 and 1.
		press(-3);
		assertEquals(2, cursor("X"));
		press('6');
		assertEquals(0, cursor("X"));
		press(-1);
		assertEquals(1, cursor("Y"));
		press('8');
		assertEquals(0, cursor("Y"));

		press(-6);
		assertEquals(60, c.GameState);
		press(-6);
		waitFor(() -> c.GameState == 30);
		assertEquals(true, get("momojineng1"));
		assertEquals(false, get("xiaoxiangjineng1"));
		assertTrue(c.PropHave((byte) 0, (byte) 0));
		press(-7);
		assertEquals(23, c.GameState);

		press(-6);
		press(-6);
		Thread.sleep(300);
		assertEquals("an owned item is not sold again", 60, c.GameState);
		press(-7);

		press(-2);
		press(-4);
		press(-6);
		press(-6);
		waitFor(() -> c.GameState == 30);
		assertEquals(true, get("xiaoxiangjineng2"));
		assertEquals(false, get("momojineng2"));
		press(-7);
		press(-7);
		assertEquals(26, c.GameState);

		// Back in play, the skill bought in the shop must start PlayerState 5 on '1'.
		play(false);
		player().skill_value = 600;
		hit('1');
		assertEquals("Momo's bought skill works for Momo", 5, c.PlayerState);
	}
}
