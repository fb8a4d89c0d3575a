import javax.microedition.lcdui.Image;

/**
 * One opponent. Its sheets are cut into 31x40 cells, row by row, the frames facing left first:
 * walk 4 a side, fire (light attack) 2, skill (heavy attack) 3, bruise 2 (hit, lying), fireball
 * (throwing the ball) 2. States: 0 walking, 1 light attack, 2 heavy attack, 3 throwing the ball,
 * 4 hit by the thrown ball, 5 struck, 6, 7, 8 hit by skill 1, 2, 3, 9 knocked down, 10 dead.
 */
public class Enemy extends Frame
{
	// Cleared by the canvas when the player scores; set again once enemycanball is down to 0
	public static boolean canfollowball = true;
	public int life_value = 200;
	public int EnemyState;
	// The attacker's side: true when hit by a player facing left, so it is pushed left
	public boolean enemyWay;
	// Hits taken in a row: from 3 on the thrown ball rebounds off it, at 4 it is knocked down
	public int enemytemp;
	public boolean invincibility;
	// Ticks left in a hit; a normal strike sets 3
	public int fixedly;
	// Ticks counted; the canvas respawns a dead enemy by it
	public int enemysign;
	public int speedX;
	public byte[] leftwalk1 = {0, 1, 2, 3};
	byte[] rightwalk1 = {4, 5, 6, 7};
	Game_Canvas canvas;
	Image walk, fire, skill, bruise, fireball, walkWithBall;
	byte AItype;
	boolean left = true;
	boolean carrying;
	// Ticks in the current state, attacks made, ticks before it may attack or throw again
	int count, attacks, cooldown;
	int lastState;

	public Enemy(Image walk, int cellW, int cellH, boolean rowByRow, Game_Canvas canvas)
	{
		super(walk, cellW, cellH, rowByRow);
		this.walk = walk;
		this.canvas = canvas;
	}

	// Set-up at the first mission entered; sign starts the tick counter
	public void init(int sign)
	{
		init();
		enemysign = sign;
	}

	// Respawn at the right edge of the screen, on a random row of the court
	public void init()
	{
		life_value = 200;
		EnemyState = lastState = 0;
		enemytemp = fixedly = count = cooldown = 0;
		invincibility = carrying = false;
		left = true;
		setPosition(Game_Canvas.CanvasW - 31, 70 + Game_Canvas.getRandom(0, 80));
		show(walk, 0);
		setimageArray(leftwalk1);
		inittempframe();
	}

	/**
	 * 1 chases on both axes, 2 gets onto the player's row first, 3 closes the distance first,
	 * 4 lurks until the player comes within 80 pixels, then chases.
	 */
	public void setAItype(byte type)
	{
		AItype = type;
	}

	// enemy01: the shared sheets, with the ball
	public void getImage(Image walk, Image fire, Image bruise, Image fireball, Image walkWithBall)
	{
		getImage(walk, fire, null, bruise);
		this.fireball = fireball;
		this.walkWithBall = walkWithBall;
	}

	public void getImage(Image walk, Image fire, Image skill, Image bruise)
	{
		this.walk = walk;
		this.fire = fire;
		this.skill = skill;
		this.bruise = bruise;
		show(walk, 0);
	}

	public void inittempframe()
	{
		tempframe = 0;
	}

	void show(Image sheet, int f)
	{
		if (image != sheet) {
			setimage(sheet, 31, 40, true);
		}
		frame = f;
		size();
	}

	public void logic(int skillsign, mainSprite player, Frame ball, Map map)
	{
		enemysign++;
		count++;
		cooldown--;
		if (canvas.enemycanball <= 0) {
			canfollowball = true;
		}
		if (EnemyState != lastState && EnemyState >= 4 && EnemyState <= 8) {
			enemytemp++;
			count = 0;
			carrying = false;
			if (EnemyState != 5) {
				fixedly = 4;
			}
		}
		switch (EnemyState) {
		case 0:
			walking(player, ball, map);
			break;
		case 1:
		case 2:
			attack(player);
			break;
		case 3:
			throwing(player, ball);
			break;
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			show(bruise, left ? 0 : 2);
			step(enemyWay ? -2 : 2, 0, map);
			if (--fixedly <= 0) {
				EnemyState = enemytemp >= 4 ? 9 : 0;
				invincibility = EnemyState == 9;
				count = 0;
			}
			break;
		case 9:
			show(bruise, left ? 1 : 3);
			if (count > 20) {
				invincibility = false;
				enemytemp = 0;
				EnemyState = 0;
			}
			break;
		case 10:
			invincibility = true;
			carrying = false;
			show(bruise, left ? 1 : 3);
			break;
		}
		// An attack or a throw that ends, however it ends, gives every enemy a pause of 30 ticks
		// (1.8 s at the 60 ms tick): a player standing still is hit about once every two seconds
		if (EnemyState != lastState && lastState >= 1 && lastState <= 3) {
			for (int i = 0; i < canvas.enemyVt.size(); i++) {
				Enemy e = (Enemy) canvas.enemyVt.elementAt(i);
				e.cooldown = Math.max(e.cooldown, 30);
			}
		}
		lastState = EnemyState;
	}

	void walking(mainSprite player, Frame ball, Map map)
	{
		if (canvas.haveball || canvas.BallState != 0) {
			carrying = false;
		}
		boolean forBall = fireball != null && !carrying && canfollowball && canvas.BallState == 0 && !canvas.haveball;
		// Comes at the player from the side it is on; where the player stands within a quarter of
		// the screen of an edge, from the side that pushes it back toward the middle, so the fight
		// stays in view
		int middle = player.imX + player.imW / 2;
		boolean fromRight = imX > player.imX;
		if (middle < Game_Canvas.CanvasW / 4 || middle > Game_Canvas.CanvasW * 3 / 4) {
			fromRight = middle > Game_Canvas.CanvasW / 2;
		}
		// Heads for a spot on the player's row, beside it or at throwing range with the ball, at
		// least half on the screen, or for the ball
		int gap = carrying ? 60 : 22;
		int spot = player.imX + (fromRight ? gap : -gap);
		int dx = Math.max(-imW / 2, Math.min(Game_Canvas.CanvasW - imW / 2, spot)) - imX;
		int dy = player.imY + player.imH - imY - imH;
		int apart = Math.abs(player.imX - imX);
		// One attacker at a time: it attacks or throws from its side once its pause is over and
		// no other enemy is attacking or throwing
		boolean ready = cooldown <= 0 && fromRight == imX > player.imX;
		for (int i = 0; i < canvas.enemyVt.size(); i++) {
			Enemy e = (Enemy) canvas.enemyVt.elementAt(i);
			ready &= e.EnemyState < 1 || e.EnemyState > 3;
		}
		if (forBall) {
			dx = ball.imX - imX - imW / 2;
			dy = ball.imY + ball.imH - imY - imH;
		}
		if (carrying && ready && Math.abs(dy) <= 4 && apart < 100) {
			left = player.imX < imX;
			EnemyState = 3;
			count = 0;
			return;
		}
		if (!forBall && !carrying && ready && Math.abs(dy) <= 6 && apart < 28) {
			left = player.imX < imX;
			enemytemp = 0;
			// Every third attack is heavy where the enemy has a skill sheet
			EnemyState = skill != null && attacks++ % 3 == 2 ? 2 : 1;
			count = 0;
			return;
		}
		int mx = Math.max(-speedX, Math.min(speedX, dx));
		int my = Math.max(-2, Math.min(2, dy));
		boolean lurking = AItype == 4 && !forBall && apart > 80;
		if (AItype == 2 && my != 0 || lurking) {
			mx = 0;
		}
		if (AItype == 3 && Math.abs(dx) > 30 || lurking) {
			my = 0;
		}
		step(mx, my, map);
		if (mx != 0) {
			left = mx < 0;
		}
		Image sheet = carrying ? walkWithBall : walk;
		if (image != sheet) {
			setimage(sheet, 31, 40, true);
		}
		setimageArray(left ? leftwalk1 : rightwalk1);
		if (mx == 0 && my == 0) {
			frame = imageArray[0];
		} else if (count % 2 == 0) {
			nextframe();
		}
		if (forBall && Game_Canvas.collision(imX, imY + imH - 10, imW, 10, ball.imX, ball.imY, ball.imW, ball.imH)) {
			carrying = true;
		}
		if (carrying) {
			ball.setPosition(left ? imX : imX + imW - ball.imW, imY + imH - ball.imH);
		}
	}

	void attack(mainSprite player)
	{
		boolean heavy = EnemyState == 2;
		int frames = heavy ? 3 : 2;
		show(heavy ? skill : fire, (left ? 0 : frames) + Math.min(count / 3, frames - 1));
		if (count == 3 * (frames - 1)
				&& Math.abs(player.imY + player.imH - imY - imH) <= 8 && Math.abs(player.imX - imX) < 30) {
			hurt(player, heavy);
		}
		if (count > 3 * frames + 2) {
			EnemyState = 0;
		}
	}

	void throwing(mainSprite player, Frame ball)
	{
		show(fireball, (left ? 0 : 2) + (count < 4 ? 0 : 1));
		if (count < 4) {
			return;
		}
		carrying = false;
		if (canvas.haveball || canvas.BallState != 0 || count > 30) {
			EnemyState = 0;
			return;
		}
		ball.Move(left ? -6 : 6, 0);
		if (canvas.ball_player_collision(ball, player)) {
			hurt(player, false);
			EnemyState = 0;
		}
	}

	// Lowers the player's life and knocks it about, unless it can't be hit now
	void hurt(mainSprite player, boolean heavy)
	{
		byte s = canvas.PlayerState;
		if (!canvas.playerinvincibility && (s == 0 || s == 1 || s == 2 || s == 3 || s == 9)) {
			canvas.PlayerState = (byte) (heavy ? 12 : 4);
			canvas.bruiseWay = imX < player.imX;
			canvas.temp1 = 0;
			player.life_value -= heavy ? 80 : 30;
		}
	}

	// Moves within the court, as input keeps the player, and up to its own width past either end,
	// so it can reach a player at an end from its outer side
	void step(int dx, int dy, Map map)
	{
		int h = map.getImage().getHeight() - map.height - map.offY;
		if (dy < 0 && imY + imH - 5 <= map.offY || dy > 0 && imY >= Game_Canvas.CanvasH - imH - h) {
			dy = 0;
		}
		int x = Math.max(map.mapX + map.offX - imW, Math.min(map.mapX + map.offX + map.width, imX + dx));
		setPosition(x, imY + dy);
	}
}
