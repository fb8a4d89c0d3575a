/*
 * Drives play scenarios key by key and tick by tick through helpers inherited from GameTest, then
 * checks the fields of c and of the player, enemy, ball and map objects. Most tests call fresh(),
 * play() and calm() before moving sprites or setting fields directly, so each scenario starts from
 * the same play state. The assertions fix the state numbers, life and skill amounts and positions
 * that the gameplay code must keep.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class PlayTest extends GameTest
{
	/**
	 * Casts the i-th element of c.enemyVt; index 1 is the enemy these tests place next to the
	 * player.
	 */
	Enemy enemy(int i)
	{
		return (Enemy) c.enemyVt.elementAt(i);
	}

	@Test
	public void newGameChoosesTheCharacterSkipsTheStoryAndOpensWithTheDialogue() throws Exception
	{
		fresh();
		// From GameState 26, key -5 must reach state 11, and -4 and -3 open and close chooseSprite
		// before '6' and -5 move on to state 12.
		c.GameState = 26;
		press(-5);
		assertEquals(11, c.GameState);
		press(-4);
		assertTrue(c.chooseSprite);
		press(-3);
		assertFalse(c.chooseSprite);
		press('6');
		press(-5);
		assertEquals(12, c.GameState);
		ticks(3);
		press(-6);
		// State 2 must turn into play state 1 within 400 ticks, with the dialogue open and keys
		// locked until it closes.
		assertEquals(2, c.GameState);
		until(() -> c.GameState == 1, 400);
		assertTrue(c.opendialog);
		assertTrue(player() instanceof Sprite2);
		assertEquals(1, c.maxkeytemp);
		assertSame(c.walk, player().image);
		assertEquals(c.train1_P2, c.train);
		until(() -> !c.opendialog, 2000);
		assertFalse(c.lock_key);
	}

	@Test
	public void walkingMovesInsideTheCourtAndScrollsIt() throws Exception
	{
		fresh();
		play(false);
		calm();
		mainSprite p = player();
		int x = p.imX, y = p.imY;
		// Each direction is checked only by the sign of the move, so walking speeds can change
		// without breaking the test.
		hold(-4, 5);
		assertTrue(p.imX > x);
		hold(-2, 5);
		assertTrue(p.imY > y);
		// After 100 ticks of '8', the sprite's bottom must stay inside CanvasH, with 2 pixels of
		// slack.
		hold('8', 100);
		assertTrue(p.imY <= Game_Canvas.CanvasH - p.imH + 2);
		hold(-1, 100);
		// The feet line (imY + imH - 5) may not pass map().offY by more than 2 pixels.
		assertTrue(p.imY + p.imH - 5 >= map().offY - 2);
		int mapX = map().mapX;
		hold('6', 60);
		// Moving with '6' must scroll the map (mapX falls) rather than let the player cross the
		// right edge.
		assertTrue(map().mapX < mapX);
		assertTrue(p.imX < Game_Canvas.CanvasW - p.imW);
		hold(-3, 200);
		// Holding -3 for 200 ticks must bring mapX back to 0 and stop the player within 4 pixels
		// of offX.
		assertEquals(0, map().mapX);
		assertTrue(p.imX >= map().offX - 4);
		takeBall();
		hold(-4, 2);
		// The gap is taken after two ticks of -4, so it is measured while moving, and must be
		// unchanged once the map stops at CanvasW minus the map image width.
		int apart = c.Ball.imX - p.imX;
		hold(-4, 200);
		assertEquals(Game_Canvas.CanvasW - map().getImage().getWidth(), map().mapX);
		assertEquals("the ball stays in hand", apart, c.Ball.imX - p.imX);
	}

	// Puts the ball at the player's feet and lets the player pick it up
	void takeBall() throws Exception
	{
		mainSprite p = player();
		// Offsets 8 and imH - 8 put the ball inside the player's lower box, so a single tick is
		// enough to set haveball.
		c.Ball.setPosition(p.imX + 8, p.imY + p.imH - 8);
		tick();
		assertTrue(c.haveball);
	}

	@Test
	public void theBallIsPickedUpAndShotAtTheBasket() throws Exception
	{
		fresh();
		play(false);
		calm();
		takeBall();
		assertEquals(9, c.PlayerState);
		// With the ball (PlayerState 9), '0' far from the basket must keep the ball in hand.
		hit('0');
		assertTrue("no throw outside the zone", c.haveball);
		// Map at -304 and player at (105, 100) is a spot where '0' throws: PlayerState 10, then a
		// score within 30 ticks.
		map().setPosition(-304, map().mapY);
		player().setPosition(105, 100);
		hit('0');
		assertFalse(c.haveball);
		assertEquals(10, c.PlayerState);
		until(() -> c.enterballdata == 1, 30);
		assertEquals(0, c.fireball);
		assertFalse(Enemy.canfollowball);
		assertEquals(20, c.enemycanball, 2);
	}

	@Test
	public void theBallThrownAlongTheRowHitsAnEnemy() throws Exception
	{
		fresh();
		play(false);
		calm();
		takeBall();
		mainSprite p = player();
		Enemy e = enemy(1);
		// The enemy sits 60 pixels ahead on the same row, so -5 with the ball throws it
		// (PlayerState 11, BallState 2) and the enemy must lose life within 20 ticks.
		e.setPosition(p.imX + 60, p.imY);
		hit(-5);
		assertEquals(11, c.PlayerState);
		assertEquals(2, c.BallState);
		until(() -> e.life_value < 200, 20);
		assertTrue(e.EnemyState == 4 || e.enemytemp > 0);

		// The second half retakes the ball and places the enemy 60 pixels on the other side, so
		// the throw is checked in both directions.
		until(() -> c.BallState == 0 && c.PlayerState == 0, 60);
		hold(-4, 20);
		takeBall();
		hit(-3);
		e.life_value = 200;
		e.setPosition(p.imX - 60, p.imY);
		hit(-5);
		assertEquals(2, c.BallState);
		until(() -> e.life_value < 200, 20);
	}

	@Test
	public void strikesRunTheComboAndHurtAnEnemyInReach() throws Exception
	{
		fresh();
		play(false);
		calm();
		mainSprite p = player();
		Enemy e = enemy(1);
		// An enemy 20 pixels ahead is in reach: one -5 strike (PlayerState 3) takes it from 200 to
		// 190 and sets skill_value to 5.
		e.setPosition(p.imX + 20, p.imY + 2);
		hit(-5);
		assertEquals(3, c.PlayerState);
		until(() -> c.PlayerState == 0, 10);
		assertEquals(190, e.life_value);
		assertEquals(5, p.skill_value);
		tick();
		hit('5');
		assertEquals(1, c.keytemp);
	}

	@Test
	public void xiaoxiangsStrikesPassOverAnEnemyLyingDown() throws Exception
	{
		fresh();
		play(true);
		calm();
		mainSprite p = player();
		Enemy e = enemy(1);
		// Each of the two strikes hits an enemy forced back into state 9 with invincibility on;
		// keytemp must equal the strike index and the enemy must keep state 9 and all 200 life.
		for (int strike = 0; strike < 2; strike++) {
			e.setPosition(p.imX + 20, p.imY + 2);
			e.EnemyState = 9;
			e.invincibility = true;
			e.count = 0;
			hit('5');
			assertEquals(strike, c.keytemp);
			until(() -> c.PlayerState == 0, 10);
			tick();
			assertEquals(9, e.EnemyState);
			assertEquals(200, e.life_value);
		}
	}

	@Test
	public void boughtSkillsPlayAndHurtWithoutThemANoticeOrTheEnergyScreen() throws Exception
	{
		fresh();
		play(false);
		calm();
		mainSprite p = player();
		// Keys and flags pair by index: key k gives PlayerState 5 + k and costs 200 of 600 skill;
		// for example k = 2 is '7', PlayerState 7, leaving 400.
		int[] keys = {'1', '3', '7'};
		String[] bought = {"momojineng1", "momojineng2", "momojineng3"};
		for (int k = 0; k < 3; k++) {
			set(bought[k], true);
			p.skill_value = 600;
			Enemy e = enemy(1);
			e.life_value = 200;
			e.EnemyState = 0;
			e.setPosition(p.imX + 24, p.imY - 2);
			hit(keys[k]);
			assertEquals(5 + k, c.PlayerState);
			assertEquals(400, p.skill_value);
			until(() -> c.PlayerState == 0, 60);
			assertTrue("skill " + keys[k], e.life_value < 200);
			ticks(5);
		}
		set("momojineng1", false);
		hit('1');
		assertTrue((Boolean) get("g_BNoJiNeng"));
		set("momojineng1", true);
		p.skill_value = 0;
		hit('1');
		assertEquals(59, c.GameState);
	}

	@Test
	public void aSkillStartedRightAfterAQuickTapPlaysThrough() throws Exception
	{
		fresh();
		play(false);
		calm();
		set("momojineng3", true);
		player().skill_value = 600;
		hit('5');
		until(() -> c.PlayerState == 0, 20);
		// A '5' tap, then -3 and '7' right after, must still play PlayerState 7 and end with keys
		// unlocked within 60 ticks.
		press(-3);
		hit('7');
		assertEquals(7, c.PlayerState);
		until(() -> c.PlayerState == 0 && !c.lock_key, 60);
	}

	// Holding the ball in the zone under the basket, skill 1 starts the combo
	void startCombo() throws Exception
	{
		// The same map offset as the shooting test, with the player at (90, 110), is where
		// canskillball becomes true.
		map().setPosition(-304, map().mapY);
		mainSprite p = player();
		p.setPosition(90, 110);
		takeBall();
		assertTrue(c.canskillball);
		set("momojineng1", true);
		p.skill_value = 600;
		hit('1');
		assertEquals(10, c.GameState);
	}

	@Test
	public void comboDunkScoresWhenTheDigitsAreTypedAndEndsWhenTimeRunsOut() throws Exception
	{
		fresh();
		play(false);
		calm();
		startCombo();
		// Typing the three digits held in c.skillnum makes the dunk: state 1, PlayerState 8, a
		// score within 30 ticks and skill still 600.
		for (int i = 0; i < 3; i++) {
			press('0' + c.skillnum[i].num);
		}
		assertEquals(1, c.GameState);
		assertEquals(8, c.PlayerState);
		until(() -> c.enterballdata == 1, 30);
		assertEquals(600, player().skill_value);

		ticks(5);
		// The second run types nothing; within 100 ticks play resumes with skill 0, the score
		// still 1 and the ball gone.
		startCombo();
		until(() -> c.GameState == 1, 100);
		assertEquals(0, player().skill_value);
		assertEquals(1, c.enterballdata);
		assertFalse(c.haveball);
	}

	@Test
	public void enemiesCloseInHurtDieRespawnAndAreCounted() throws Exception
	{
		fresh();
		play(false);
		mainSprite p = player();
		Enemy e = enemy(1);
		// far is the Manhattan distance to the enemy; after 10 ticks it must be smaller, and
		// within 300 ticks the player must drop below 1000 life.
		int far = Math.abs(e.imX - p.imX) + Math.abs(e.imY - p.imY);
		ticks(10);
		assertTrue(Math.abs(e.imX - p.imX) + Math.abs(e.imY - p.imY) < far);
		until(() -> p.life_value < 1000, 300);

		// Zero life sends the enemy to state 10 on the next tick; it is then counted in
		// enemydiedata and returns with 200 life in state 0.
		e.life_value = 0;
		tick();
		assertEquals(10, e.EnemyState);
		until(() -> c.enemydiedata == 1, 200);
		assertEquals(200, e.life_value);
		assertEquals(0, e.EnemyState);
	}

	@Test
	public void aPlayerStandingStillStaysInViewIsHitAtMostEveryTwoSecondsAndFalls() throws Exception
	{
		fresh();
		play(false);
		mainSprite p = player();
		// lastHit starts at -100, so the first hit always passes the 30-tick spacing check.
		int life = p.life_value, lastHit = -100;
		for (int t = 0; c.GameState == 1; t++) {
			int middle = p.imX + p.imW / 2;
			assertTrue("out of view at tick " + t, middle >= 0 && middle <= Game_Canvas.CanvasW);
			tick();
			if (p.life_value < life) {
				assertTrue("hits " + (t - lastHit) + " ticks apart", t - lastHit >= 30);
				life = p.life_value;
				lastHit = t;
			}
		}
		// The run ends in state 56 with time still left on the clock.
		assertEquals(56, c.GameState);
		assertTrue(c.gametime > 0);
	}

	@Test
	public void propsAddLifeOrSkillWhenTouchedAndGo() throws Exception
	{
		fresh();
		play(false);
		calm();
		mainSprite p = player();
		p.life_value = 500;
		for (int type : new int[] {0, 3}) {
			Prop prop = new Prop(c.prop, c.prop_array, type);
			// setMapPosition takes map coordinates, so the player's screen position is shifted by
			// -mapX and -mapY.
			prop.setMapPosition(p.imX - map().mapX + 4, p.imY - map().mapY + p.imH - 10);
			c.propVt.addElement(prop);
			until(() -> c.propVt.size() == 0, 5);
		}
		// Each prop must vanish within 5 ticks; together they take life from 500 to 800 and leave
		// skill at 300.
		assertEquals(800, p.life_value);
		assertEquals(300, p.skill_value);
	}

	@Test
	public void theClockRunsInPlayAndStopsWhilePaused() throws Exception
	{
		fresh();
		play(false);
		calm();
		int time = c.gametime;
		// Zeroing temp_time starts the count on a boundary, so 40 ticks take exactly 2 off
		// gametime; after -6 (state 13), 40 more ticks take nothing.
		c.temp_time = 0;
		ticks(40);
		assertEquals(time - 2, c.gametime);
		press(-6);
		assertEquals(13, c.GameState);
		ticks(40);
		assertEquals(time - 2, c.gametime);
	}
}
