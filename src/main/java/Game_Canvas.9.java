import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game canvas with player states, attack and skill sequences, pickups and level progress. Each
 * sequence is keyed to a per-tick counter (Gamesign, skillsign, tempsign or temp1), and a counter
 * value picks the frame and movement.
 */
public class Game_Canvas extends Canvas implements Runnable {

    byte GameState;
    public byte level;
    public int success;
    public int dieenemydata;

    public int key;
    public int Gamesign;
    public int skillsign;
    public Image fireball_im;
    public Image ball_aggress;
    public Image skilleffect;
    public Image effect1;
    public Image playerbruise;
    public Frame Ball;
    public Frame effect;
    private mainSprite player;
    private Map map;
    public int tempsign;
    public boolean showballway;
    public boolean playerinvincibility;

    private int[][] skilleffect_array;
    private int[][] fireball_array;
    private int[][] effect1_array;
    private byte[] skillball;
    public byte PlayerState;
    public byte BallState;
    public int temp1;
    public boolean haveball;
    public Vector enemyVt;
    public Vector propVt;
    public int enterballdata;
    public int enemydiedata;
    public boolean chooseSprite;
    public boolean bruiseWay;
    public int ballsign;
    int beforekey;
    int fireball;
    int keytemp;
    boolean finshskillfire;
    boolean finshfire;
    boolean lock_key;
    boolean isshoweffect;
    boolean effectway;
    byte e;

    /**
     * Sets the double-blade effect frame and position from skillsign and facing, with effectway
     * true meaning right. Values up to 6 step through frames 0-2 near the player. Ticks 8-11
     * switch to the effect1 sheet 150 pixels above. Tick 14 returns to skilleffect with frame 19
     * on the right or 20 on the left. Ticks 15-30 toggle visibility.
     */
    public void drawskill2effect_P1() {
        //双刀技效果的绘制
        if (effectway) {
            switch (skillsign) {//向右的效果
                case 0:
                case 2:
                    effect.setPosition(player.imX - 15, player.imY);
                    effect.frame = 0;
                    break;
                case 3:
                case 4:
                    effect.setPosition(player.imX - 10, player.imY + 5);
                    effect.frame = 1;
                    break;
                case 5:
                case 6:
                    effect.setPosition(player.imX, player.imY + 10);
                    effect.frame = 2;
                    break;
                case 8:
                case 9:
                    effect.setimage(effect1, effect1_array);
                    effect.setPosition(player.imX + player.imW + 10, player.imY - 150);
                    effect.frame = 0;
                    break;
                case 10:
                case 11:
                    // There is no setPosition here, so the effect stays where ticks 8-9 placed it.
                    effect.frame = 1;
                    break;
                case 14:
                    effect.setimage(skilleffect, skilleffect_array);
                    effect.setPosition(player.imX + player.imW + 10, player.imY + 2);
                    effect.frame = 19;
                    break;
                case 15:
                    isshoweffect = false;
                    break;
                case 17:
                    isshoweffect = true;
                    break;
                case 19:
                    isshoweffect = false;
                    break;
                case 21:
                    isshoweffect = true;
                    break;
                case 30:
                    isshoweffect = false;
                    break;
                default:
                    break;
            }
        } else {//向左的效果
            switch (skillsign) {
                case 1:
                case 2:
                    effect.setPosition(player.imX - 7, player.imY);
                    effect.frame = 0;
                    break;
                case 3:
                case 4:
                    effect.setPosition(player.imX + 5, player.imY + 5);
                    effect.frame = 1;
                    break;
                case 5:
                case 6:
                    effect.setPosition(player.imX + 18, player.imY + 12);
                    effect.frame = 2;
                    break;
                case 8:
                case 9:
                    effect.setimage(effect1, effect1_array);
                    effect.setPosition(player.imX - 25, player.imY - 150);
                    effect.frame = 0;
                    break;
                case 10:
                case 11:
                    effect.setPosition(player.imX - 18, player.imY - 150);
                    effect.frame = 1;
                    break;
                case 14:
                    effect.setimage(skilleffect, skilleffect_array);
                    effect.setPosition(player.imX - 22, player.imY + 2);
                    effect.frame = 20;
                    break;
                case 15:
                    isshoweffect = false;
                    break;
                case 17:
                    isshoweffect = true;
                    break;
                case 19:
                    isshoweffect = false;
                    break;
                case 21:
                    isshoweffect = true;
                    break;
                case 30:
                    isshoweffect = false;
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Big-blade effect: hidden on ticks 7-8, 13-14 and from 21, shown with a fixed frame on ticks
     * 9, 12 and 17-18. Ticks not listed keep whatever the previous tick set.
     */
    public void drawskill1effect_P1() {
        //大刀技
        if (effectway) {//向右的效果
            switch (skillsign) {
                case 0:
                case 2:
                    effect.setPosition(player.imX - 15, player.imY);
                    effect.frame = 0;
                    break;
                case 3:
                case 4:
                    effect.setPosition(player.imX - 10, player.imY + 5);
                    effect.frame = 1;
                    break;
                case 5:
                case 6:
                    effect.setPosition(player.imX, player.imY + 10);
                    effect.frame = 2;
                    break;
                case 7:
                case 8:
                    isshoweffect = false;
                    break;
                case 9:
                case 12:
                    isshoweffect = true;
                    effect.setPosition(player.imX + 25, player.imY + 15);
                    effect.frame = 13;
                    break;
                case 13:
                case 14:
                    isshoweffect = false;
                    break;
                case 17:
                case 18:
                    isshoweffect = true;
                    effect.setPosition(player.imX + 40, player.imY + 10);
                    effect.frame = 11;
                    break;
                case 21:
                    isshoweffect = false;
                    break;
                default:
                    break;
            }
        } else {//向左的效果
            switch (skillsign) {
                case 1:
                case 2:
                    effect.setPosition(player.imX - 7, player.imY);
                    effect.frame = 0;
                    break;
                case 3:
                case 4:
                    effect.setPosition(player.imX + 2, player.imY + 5);
                    effect.frame = 1;
                    break;
                case 5:
                case 6:
                    effect.setPosition(player.imX + 8, player.imY + 12);
                    effect.frame = 2;
                    break;
                case 7:
                case 8:
                    isshoweffect = false;
                    break;
                case 9:
                case 12:
                    isshoweffect = true;
                    effect.setPosition(player.imX - 17, player.imY + 10);
                    effect.frame = 18;
                    break;
                case 13:
                case 14:
                    isshoweffect = false;
                    break;
                case 17:
                case 18:
                    isshoweffect = true;
                    effect.setPosition(player.imX - 30, player.imY + 10);
                    effect.frame = 12;
                    break;
                case 21:
                    isshoweffect = false;
                    break;
                default:
                    break;
            }
        }
    }

    public void commonfire_P1() {
        switch (Gamesign) {
            // Tick 0 lifts the player 4 pixels and falls into tick 1. Tick 4 moves 4 pixels back
            // down, so the attack leaves the height unchanged.
            case 0:
                player.Move(0, -4);
            case 1:
                // Two frames per direction: keytemp selects the pair, keytemp*2 for the wind-up
                // and +1 for the strike.
                player.setframe(keytemp * 2);
                mapMove(3);
                break;
            case 2:
            case 3:
                player.setframe(keytemp * 2 + 1);
                Enemy e1;
                // The strike can hit only during ticks 2-3, and it skips enemies in state 5 or
                // invincible ones.
                for (int i = 0; i < enemyVt.size(); i++) {
                    e1 = (Enemy) enemyVt.elementAt(i);
                    if (e1.EnemyState != 5 && ((!e1.invincibility))) {
                        fireCollision_P1(e1);
                    }
                }
                break;
            case 4:
                player.Move(0, 4);
                // Ending the attack clears the key lock and marks both attack flags finished
                // before playerresume.
                finshfire = true;
                finshskillfire = true;
                lock_key = false;
                playerresume();
                break;
            default:
                break;
        }

    }

    //逐字显示字符串，每行 col 个字符
    public void show_str(Graphics g, String str, int Gamesign, int col, int x, int y, int speed) {
        // Characters shown so far: one more every speed ticks of Gamesign. For example, a
        // 10-character string with col 4, speed 2 and Gamesign 14 gives temp 7, so line 0 shows 4
        // characters and line 1 shows 3. A speed or col of zero makes this division throw.
        int temp = Gamesign / speed;
        // One slot per full line of col characters plus one for a partial line. The 10-character,
        // col 4 case gets 3 slots.
        int temp1[] = new int[(str.length()) / col + 1];
        // Clamp so that a counter still running after the text is complete never reaches past the
        // string.
        if (temp > str.length()) {
            temp = str.length();
        }
        for (int i = 0; i < temp / col; i++) {
            temp1[i] = col;
        }
        // Records the length of the line now being revealed. It is 0 when temp is an exact
        // multiple of col.
        if (temp / col < temp1.length) {
            temp1[temp / col] = temp % col;
        } else {
            if (temp % col <= str.length() % col) {
                temp1[temp / col] = temp % col;
            }
        }
        // Lines are drawn 20 pixels apart. A trailing line with count 0 draws nothing.
        for (int i = 0; i <= temp / col; i++) {
            g.drawSubstring(str, i * col, temp1[i], x, y + i * 20, 0);

        }

    }

    public void commonfire_P2() {
        switch (Gamesign) {
            case 0:
            case 1:
                // Three frames per direction: keytemp*3 plus a phase from 0 to 2.
                player.setframe(keytemp * 3);
                mapMove(2);
                break;
            case 2:
            case 3:
                player.setframe(keytemp * 3 + 1);
                mapMove(2);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                player.setframe(keytemp * 3 + 2);
                mapMove(2);
                Enemy e1;
                // Hits are tested during ticks 4-7. The hit-box arguments differ for keytemp 0 and
                // 1.
                if (keytemp == 0) {
                    for (int i = 0; i < enemyVt.size(); i++) {
                        e1 = (Enemy) enemyVt.elementAt(i);
                        if (e1.EnemyState != 5 && ((!e1.invincibility))) {
                            fiercollision_P2(e1, 17, 16, 16, 5, 0, 15);
                        }
                    }
                }
                if (keytemp == 1) {
                    for (int i = 0; i < enemyVt.size(); i++) {
                        e1 = (Enemy) enemyVt.elementAt(i);
                        if (e1.EnemyState != 5) {
                            fiercollision_P2(e1, 20, 16, 34, 5, -2, 16);
                        }
                    }
                }
                break;
            case 8:
                finshfire = true;
                finshskillfire = true;
                lock_key = false;
                playerresume();
                break;
            default:
                break;
        }
    }

    public void playerlogic() {
        switch (PlayerState) {
            case 0://空状态
            case 1:
                // Any key other than 0 and -5 starts walking unless keys are locked. Holding the
                // ball chooses state 2 over state 1.
                if (key != 0 && key != -5 && (!lock_key)) {

                    if (haveball) {
                        PlayerState = 2;
                    } else {
                        PlayerState = 1;
                    }


                }
                // Touching a loose ball (BallState 0) moves the player to state 9 and marks the
                // ball held. Gamesign and ballsign are reset so the hold animation starts from
                // tick 0.
                if (ball_player_collision(Ball, player) && (BallState == 0)) {
                    PlayerState = 9;
                    haveball = true;
                    BallState = 1;
                    Gamesign = 0;
                    ballsign = 0;
                    Ball.frame = 3;
                    Ball.tempframe = 0;
                    showballway = false;
                    // beforekey -3 and -4 go with the left and right walk sheets below. The ball
                    // is put at the player's centre, 10 pixels further left for -4.
                    if (beforekey == -4) {
                        Ball.setPosition(player.imX + player.imW / 2 - 10, player.imY + player.imH / 2);
                    }
                    if (beforekey == -3) {
                        Ball.setPosition(player.imX + player.imW / 2, player.imY + player.imH / 2);
                    }
                }
                if (!haveball) {
                    if (beforekey == -3) {
                        player.setimageArray(player.Leftwalk1_array);
                    }
                    if (beforekey == -4) {
                        player.setimageArray(player.Rightwalk1_array);
                    }
                }
                break;

            case 2://有球状态
                if (key != 0 && key != -5 && (!lock_key)) {

                    if (haveball) {
                        PlayerState = 2;
                    } else {
                        PlayerState = 1;
                    }
                }
                if (beforekey == -3) {
                    player.setimageArray(player.Leftwalk2_array);
                }
                if (beforekey == -4) {
                    player.setimageArray(player.Rightwalk2_array);
                }
                break;
            case 3:
                //普通攻击
                if (!chooseSprite) {//调用不同人物状态
                    commonfire_P1();
                } else {
                    commonfire_P2();
                }

                break;
            case 4:
                //受伤
                temp1++;
                lock_key = true;
                finshfire = true;
                // Being hit while carrying the ball drops it: BallState becomes 6 and haveball is
                // cleared.
                if (haveball) {
                    BallState = 6;
                    haveball = false;
                }

                // Frame size is half the sheet width by a quarter of its height.
                player.setimage(playerbruise, playerbruise.getWidth() / 2, playerbruise.getHeight() / 4, true);
                if (bruiseWay) {
                    player.frame = 4;
                    beforekey = -3;
                    player.imX++;
                } else {
                    player.imX--;
                    player.frame = 0;
                    beforekey = -4;
                }
                if (temp1 > 4) {
                    temp1 = 0;
                    lock_key = false;
                    playerresume();
                }
                break;
            case 5:
                // Skill states 5-7 keep the player invincible while they run. chooseSprite selects
                // the second character's routines.
                playerinvincibility = true;
                if (!chooseSprite) {//根据选择的人物技能状态不同，调用不同方法
                    drawskill1effect_P1();
                    drawskill1_P1();
                } else {
                    drawskill1effect_P2();
                    drawskill1_P2();
                }
                break;
            case 6:
                //二技能
                playerinvincibility = true;
                if (!chooseSprite) {
                    drawskill2effect_P1();
                    drawskill2_P1();
                } else {
                    drawskill2effect_P2();
                    drawskill2_P2();
                }
                break;
            case 7:
                //三技能
                playerinvincibility = true;
                if (!chooseSprite) {
                    drawskill3effect_P1();
                    drawskill3_P1();
                } else {
                    drawskill1effect_P2();
                    drawskill3_P2();
                }
                break;
            case 8:
                //按 Gamesign 逐帧播放的进球动画
                switch (Gamesign) {
                    case 0:
                        // Positions here are map-relative. Adding map.mapX and mapY keeps the
                        // player on the same map spot whatever the scroll.
                        player.setPosition(398 + map.mapX - player.imW + 10, 104 + map.mapY);
                        break;
                    // Tick 1 swaps in the shot sheet and falls through to tick 2, so it also
                    // advances a frame and rises 15 pixels.
                    case 1:
                        player.setimage(fireball_im, fireball_array);
                        player.setimageArray(skillball);
                    case 2:
                        player.nextframe();
                        player.Move(0, -15);
                        break;
                    case 3:
                    case 4:
                        player.nextframe();
                        player.Move(2, -15);
                        break;
                    // Ticks 1-4 rise 60 pixels in total and ticks 5-10 fall 50. Tick 12 then
                    // places the player absolutely, so this drift does not carry over.
                    case 5:
                    case 6:
                        player.nextframe();
                        player.Move(4, 10);
                        break;
                    case 7:
                    case 8:
                        player.nextframe();
                        player.Move(4, 10);
                        break;
                    case 9:
                    case 10:
                        player.frame = 4;
                        player.Move(2, 5);
                        break;
                    case 11:
                        player.Move(0, 0);
                        break;
                    case 12:
                        player.setPosition(425 + map.mapX - player.imW + 10, 94 + map.mapY);
                        break;
                    case 13:
                        // Ticks 13-18 shake the map and the player together by 2 pixels each way,
                        // ending where they started.
                        map.move(0, 2);
                        player.Move(0, 2);
                        break;
                    case 14:
                        map.move(0, -2);
                        player.Move(0, -2);
                        break;
                    case 15:
                        map.move(0, 2);
                        player.Move(0, 2);
                        break;
                    case 16:
                        map.move(0, -2);
                        player.Move(0, -2);
                        break;
                    case 17:
                        map.move(0, 2);
                        player.Move(0, 2);
                        break;
                    case 18:
                        map.move(0, -2);
                        player.Move(0, -2);
                        break;
                    case 19:
                        // The goal is complete: skill is refilled to its maximum and
                        // enterballdata, which presslevel checks, is counted up.
                        haveball = false;
                        lock_key = false;
                        player.setPosition(420 + map.mapX - player.imW + 10, 110 + map.mapY);
                        player.skill_value = player.maxskill_value;
                        playerresume();
                        enterballdata++;
                        showballway = true;
                        break;
                }
                break;
            case 9:

                // While the ball is carried, any key leaves the hold state, including -5 and
                // regardless of lock_key.
                if (key != 0) {
                    if (haveball) {
                        PlayerState = 2;
                    }
                }
                // State is checked again because the key test above may already have moved the
                // player to state 2. The hold animation steps one frame every third Gamesign tick.
                if (PlayerState == 9) {
                    if (haveball) {
                        if (Gamesign % 3 == 0) {
                            player.nextframe();
                        }
                    }
                }
                if (beforekey == -3) {
                    player.setimageArray(player.Leftpausewalk2);
                }
                if (beforekey == -4) {
                    player.setimageArray(player.Rightpausewalk2);
                }
                break;
            case 10:
                fireball_AI(player, fireball);
                break;
            case 11:
                // Frame 0 on ticks 0-1 and frame 1 on ticks 2-4. On tick 5 control returns to the
                // player.
                switch (Gamesign) {
                    case 0:
                    case 1:
                        player.setframe(0);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        player.setframe(1);
                        break;
                    case 5:
                        lock_key = false;
                        playerresume();
                        break;
                }

                break;
            case 12:
                // Knockdown counter. On ticks 1-2 the player slides 2 pixels per tick, on 3-24
                // lies down, on 25 rises, and after 27 recovers. A carried ball is dropped on the
                // first tick.
                temp1++;
                lock_key = true;
                finshfire = true;
                if (haveball) {
                    BallState = 6;
                    haveball = false;
                }
                player.setimage(playerbruise, playerbruise.getWidth() / 2, playerbruise.getHeight() / 4, true);
                if (bruiseWay) {
                    // bruiseWay picks the side: slide +2 with frames 5-7 and beforekey -3, or
                    // slide -2 with frames 1-3 and beforekey -4.
                    switch (temp1) {
                        case 1:
                        case 2:
                            player.frame = 5;
                            player.Move(2, 0);
                            break;
                        // Tick 3 drops the player 5 pixels and falls through into tick 4, so both
                        // ticks set the lying frame and invincibility. Tick 25 lifts the same 5
                        // pixels back.
                        case 3:
                            player.Move(0, 5);
                        case 4:
                            playerinvincibility = true;
                            player.frame = 6;
                            player.shadow.frame = 0;
                            break;
                        case 25:
                            player.Move(0, -5);
                            player.frame = 7;

                            break;
                    }
                    beforekey = -3;
                } else {
                    switch (temp1) {
                        case 1:
                        case 2:
                            player.frame = 1;
                            player.Move(-2, 0);
                            break;
                        case 3:
                            player.Move(0, 5);
                        case 4:
                            playerinvincibility = true;
                            player.frame = 2;
                            player.shadow.frame = 0;
                            break;
                        case 25:
                            player.Move(0, -5);
                            player.frame = 3;

                            break;
                    }
                    beforekey = -4;
                }

                // The shadow frame, set to 0 while lying down, is put back to 1 here.
                if (temp1 > 27) {
                    temp1 = 0;
                    lock_key = false;
                    player.shadow.frame = 1;
                    playerresume();
                }
                break;
            case 13:

                // tempsign drives this effect apart from Gamesign and wraps to 0 after 15, so the
                // sequence repeats.
                tempsign++;
                skilleffect = foundImage("skilleffect", skilleffect);
                // The effect Frame is created on first use and reused after that.
                if (effect == null) {
                    effect = new Frame(skilleffect, skilleffect_array);
                }
                effect.setimage(skilleffect, skilleffect_array);
                switch (tempsign) {
                    // Tick 1 turns the effect on and falls through to share tick 2's frame and
                    // position. Tick 7 hides it, and ticks 8-15 only advance the counter.
                    case 1:
                        isshoweffect = true;
                    case 2:
                        effect.frame = 0;
                        effect.setPosition(player.imX - 18, player.imY - 2);
                        break;
                    case 3:
                    case 4:
                        effect.frame = 1;
                        effect.setPosition(player.imX - 10, player.imY + 8);
                        break;
                    case 5:
                    case 6:
                        effect.frame = 2;
                        effect.setPosition(player.imX - 2, player.imY + 12);
                        break;
                    case 7:
                        isshoweffect = false;
                        break;
                }
                if (tempsign > 15) {
                    tempsign = 0;

                }
                player.setimage(ball_aggress, 28, 34, true);
                player.frame = 0;
                break;
        }
    }

    public void presslevel() {
        // Both quotas must be met, enemies defeated and goals scored. level is a byte, so past 127
        // it wraps to negative.
        if (enemydiedata >= dieenemydata && enterballdata >= success) {
            level++;
            GameState = 17;
            Gamesign = 0;
        }
    }

    public void drawskill3_P1() {
        // Contact with every enemy not in state 9 is tested on ticks 7-12, 20, 21 and 23. On ticks
        // 7-12 the map also scrolls by 5 each tick. Tick 30 ends the skill.
        switch (skillsign) {
            case 1:
                player.setframe(0);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                player.setframe(1);
                mapMove(5);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);

                    if (e.EnemyState != 9) {
                        skill3collision(e);
                    }
                }
                break;
            case 11:
            case 12:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill3collision(e);
                    }
                }
                mapMove(5);
                player.setframe(2);

                break;
            case 20:
            case 21:
            case 23:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill3collision(e);
                    }
                }
                break;
            case 30:
                lock_key = false;
                finshskillfire = true;
                finshfire = true;
                playerresume();
                break;
        }
    }

    public void propcollision(Prop p, int i) {
        // Only the lower half of the player box, 2 pixels narrower, is tested against the prop.
        if (collision(player.imX, player.imY + player.imH / 2, player.imW - 2, player.imH / 2, p.imX, p.imY, p.imW, p.imH)) {
            player.addlift_value(p.lift);
            player.addskill_value(p.skill);
            p.setvisiable(false);
            // Removing shifts later props down to index i. A caller looping upward over propVt
            // must not step past i after a pickup, or it skips the next prop.
            propVt.removeElementAt(i);
        }
    }

    public void drawskill2_P1() {
        // Hits are tested on odd ticks 7-21. Frames alternate between 2 and 3, with a 2-pixel
        // scroll on ticks 11, 15 and 19. Tick 30 ends the skill.
        switch (skillsign) {
            case 1:
            case 6:
                player.setframe(0);
                break;
            case 7:
                player.setframe(1);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }
                break;
            case 11:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }

                player.setframe(2);
                mapMove(2);
                break;
            case 13:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }

                player.setframe(3);
                break;
            case 15:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }

                player.setframe(2);
                mapMove(2);
                break;
            case 17:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }

                player.setframe(3);
                break;
            case 19:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }
                player.setframe(2);
                mapMove(2);
                break;
            case 21:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill2collision(e);
                    }
                }
                player.setframe(3);
                break;
            case 30:
                finshskillfire = true;
                finshfire = true;
                lock_key = false;
                playerresume();
                break;

        }

    }
}
