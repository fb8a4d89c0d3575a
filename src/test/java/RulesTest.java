/*
 * Checks single game rules: the static collision and random helpers directly, and the rest by
 * starting a game, setting fields of c and its sprites, advancing ticks and reading the resulting
 * states, frame indices and flags. Together they fix how dialogue pages turn, which HUD frames are
 * chosen, when a mission ends and how enemies and the ball react.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class RulesTest extends GameTest
{
	@Test
	public void touchingBoxesCollideAndSeparateOnesDoNot()
	{
		// As the cases show, boxes that meet at an edge or corner collide, a one-pixel gap does
		// not, and a zero-size box inside another collides.
		assertTrue(Game_Canvas.collision(0, 0, 10, 10, 10, 10, 5, 5));
		assertFalse(Game_Canvas.collision(0, 0, 10, 10, 11, 0, 5, 5));
		assertFalse(Game_Canvas.collision(0, 0, 10, 10, 0, 11, 5, 5));
		assertTrue(Game_Canvas.collision(5, 5, 0, 0, 0, 0, 10, 10));
	}

	@Test
	public void randomNumbersStayInTheirRangeCappedAtIt()
	{
		for (int i = 0; i < 200; i++) {
			// Over 200 draws, getRandom(0, 6) stays in 0..5, while getRandom(5, 6) may reach 6 but
			// never more.
			int r = Game_Canvas.getRandom(0, 6);
			assertTrue(r >= 0 && r < 6);
			assertTrue(Game_Canvas.getRandom(5, 6) <= 6);
		}
	}

	@Test
	public void dialogueTurnsToTheNextLineOnceTheLineIsTypedOut() throws Exception
	{
		fresh();
		c.GameState = 26;
		press(-5);
		press(-5);
		press(-6);
		until(() -> c.GameState == 1, 400);
		assertEquals(0, c.dialogNum);
		int rows = c.dialogstr[0].length() / 13 + 1;
		ticks(rows * 13 * 3 - 1);
		assertEquals(0, c.dialogNum);
		ticks(2);
		assertEquals(1, c.dialogNum);
		assertTrue(c.lock_key);
		until(() -> !c.opendialog, 2000);
		assertEquals(c.dialogstr.length - 1, c.dialogNum);
	}

	@Test
	public void hudShowsTwoDigitCountersTheClockAndBars() throws Exception
	{
		fresh();
		play(false);
		c.enterballdata = 12;
		c.enemydiedata = 107;
		c.gametime = 95;
		player().skill_value = 300;
		player().life_value = 250;
		c.GameState = 13;
		// One tick in state 13 is enough to refresh every HUD frame index checked below.
		tick();
		assertEquals(13, c.num_im1[0].num);
		assertEquals(14, c.num_im1[1].num);
		assertEquals(22, c.num_im2[0].num);
		assertEquals(29, c.num_im2[1].num);
		int[] clock = {34, 35, 33, 37, 39};
		for (int i = 0; i < 5; i++) {
			assertEquals(clock[i], c.time_num[i].num);
		}
		// Life 250 and skill 300 pick bar rows whose third column is 15 and 30.
		assertEquals(15, c.life_value.data[c.life_value.num][2]);
		assertEquals(30, c.skill_value.data[c.skill_value.num][2]);
		assertEquals(9, c.skill_data.num);
	}

	@Test
	public void aMissionPassesOnlyWithBothQuotasAndTimeOverWinsOverLifeOver() throws Exception
	{
		fresh();
		play(false);
		calm();
		// Either quota alone keeps the game in state 1; with both met, presslevel goes to state 17
		// and level stays 1.
		c.enterballdata = c.success;
		tick();
		assertEquals(1, c.GameState);
		c.enterballdata = 0;
		c.enemydiedata = c.dieenemydata;
		tick();
		assertEquals(1, c.GameState);
		c.enterballdata = c.success;
		c.presslevel();
		assertEquals(17, c.GameState);
		assertEquals(1, c.level);

		c.GameState = 1;
		player().life_value = 0;
		c.gametime = 0;
		// With life and time both at 0, Gameover must pick state 15.
		c.Gameover();
		assertEquals(15, c.GameState);
	}

	@Test
	public void enemiesReactToHitsFallAfterFourAndTheBallReboundsOffAStaggeredOne() throws Exception
	{
		fresh();
		play(false);
		calm();
		mainSprite p = player();
		Enemy e = (Enemy) c.enemyVt.elementAt(1);
		e.setPosition(p.imX + 60, p.imY);
		// Each forced hit (state 5, fixedly 3) shows the bruise image, raises enemytemp and pushes
		// the enemy right; the fourth leaves it in state 9, invincible until it is back in state
		// 0.
		for (int hits = 1; hits <= 4; hits++) {
			e.EnemyState = 5;
			e.fixedly = 3;
			int x = e.imX;
			tick();
			assertSame(e.bruise, e.image);
			assertEquals(hits, e.enemytemp);
			assertTrue("pushed away", e.imX > x);
			until(() -> e.EnemyState != 5, 5);
		}
		assertEquals(9, e.EnemyState);
		assertTrue(e.invincibility);
		until(() -> e.EnemyState == 0, 30);
		assertFalse(e.invincibility);

		// With enemytemp 3, a thrown ball makes the ball rebound (BallState 3) and puts the enemy
		// in state 4.
		e.enemytemp = 3;
		e.setPosition(p.imX + 60, p.imY);
		c.Ball.setPosition(p.imX + 8, p.imY + p.imH - 8);
		tick();
		hit(-5);
		until(() -> c.BallState == 3, 20);
		assertEquals(4, e.EnemyState);

		// A dead enemy in state 10 keeps its place for 20 ticks and stays invincible.
		e.life_value = 0;
		tick();
		int x = e.imX, y = e.imY;
		ticks(20);
		assertEquals(10, e.EnemyState);
		assertEquals(x, e.imX);
		assertEquals(y, e.imY);
		assertTrue(e.invincibility);
	}

	@Test
	public void theBallEnemyCarriesALooseBallAndThrowsItAtThePlayer() throws Exception
	{
		fresh();
		play(false);
		calm();
		mainSprite p = player();
		Enemy e = (Enemy) c.enemyVt.elementAt(0);
		// Enemy 0, with speedX 2 and no cooldown, takes a ball placed at its feet on the first
		// tick and shows walkWithBall on the next; the ball moves left with it until the throw,
		// which costs the player life and sets PlayerState 4.
		e.speedX = 2;
		e.cooldown = 0;
		c.Ball.setPosition(e.imX + 10, e.imY + e.imH - 9);
		tick();
		assertTrue(e.carrying);
		tick();
		assertSame(e.walkWithBall, e.image);
		int x = c.Ball.imX;
		until(() -> e.EnemyState == 3, 200);
		assertTrue("the ball goes along", c.Ball.imX < x);
		until(() -> p.life_value < 1000, 40);
		assertEquals(4, c.PlayerState);
		assertFalse(c.haveball);
	}

	@Test
	public void noSavedRecordKeepsTheLevelAndTheSkillsUnbought() throws Exception
	{
		// A new store has no record 1, so fresh() leaves the flags false, and choice 1 from state
		// 26 reaches state 2 with level unchanged.
		assertNull(new Rms("empty").getRecord(1));
		fresh();
		assertEquals(false, get("momojineng1"));
		assertEquals(false, get("OncePlay"));
		c.level = 1;
		c.GameState = 26;
		c.choose = 1;
		press(-5);
		assertEquals(1, c.level);
		assertEquals(2, c.GameState);
	}
}
