import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable{
    public int enemycanball;//控制敌人产生球的时间
    public boolean opendialog;
    byte GameState;//游戏的各种状态
    public byte[] ballrun;//存放球跑动的数据
    public int key;
    public int Gamesign;
    public int skillsign;
    public int [] tempnum;//存放enemy的sign的参数
    public Image MainMenu;//选择角色的背景图片
    public Image ball;
    public Image effect1,prop;
    public boolean canskillball;//是否可以放球出来
    public Frame Ball;//球1
    public Frame Ball1;//球2
    public Frame effect;
    private mainSprite player;
    private Map map;
    private int[][] effect1_array;
    public int[][] prop_array;//道具数组
    public byte PlayerState;//人物状态
    public byte BallState;
    public int numtime;
    public boolean haveball;//是否拿到球
    public boolean isdieEnemy;
    public Vector enemyVt,propVt;
    public int enemydiedata;//死掉的敌人数
    public int ballsign;
    int beforekey;
    boolean finshskillfire;//技能是否完成发射
    boolean finshfire;//火焰是否已经消失
    boolean lock_key;//控制普通攻击技能攻击是否能使用
    boolean doskillball;//如果选择了第3个技能球的前提下，按下2会自动处理弹球(把玩)
    boolean isshoweffect,effectway;
    int temp;//暂时储存小球的k数值，
    byte e;


    /**
     * 玩家1技能
     */
    public void drawskill1_P1(){
        // Cases without a break fall through. Case 1 moves down 3 then shows frame 0. Case 7 moves
        // up 12 and case 19 moves up 5 before running the following cases' hit checks. Case 20
        // scrolls and then hits. Values with no case, such as 14 or 27, change nothing and keep
        // the last frame.
        switch(skillsign){//聚气
            case 1:
                player.Move(0, 3);
            case 2:
            case 3:
            case 6:
                player.setframe(0);
                break;
            case 7://斩马刀
                player.Move(0, -12);
            case 10:
            case 11:
            case 12:
                // Enemies in state 9 are never hit. The same exclusion is used in every skill
                // loop.
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1collision(e);//碰撞检测，如果点中敌人则扣血
                    }
                }
                player.setframe(1);
                break;
            case 13:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1collision(e);
                    }
                }
                player.setframe(2);
                break;
            case 15:
            case 16:
            case 17:
            case 18:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1collision(e);
                    }
                }mapMove(5);
                player.setframe(3);
                break;
            case 19: //跳
                player.Move(0, -5);
            case 20:
                mapMove(5);
            case 21:
            case 22:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1collision(e);
                    }
                }
                player.setframe(4);
                break;
            case 23:
                player.Move(0, -10);
            case 24:
            case 25:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1_1collision(e);//特殊的攻击方式
                    }
                }
                mapMove(10);
                player.setframe(5);
                break;
            // There is no setframe here, so frame 5 from cases 23–25 stays on screen while the
            // player drops 10.
            case 26:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1_1collision(e);
                    }
                }
                player.Move(0, 10);
                mapMove(10);
                break;
            case 28:
            case 29:
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState !=9) {
                        skill1_1collision(e);
                    }
                }
                mapMove(5);
                player.setframe(4);
                break;
            case 30:
                player.Move(0, 17);
            case 31 :
                player.setframe(0);
                break;
            // This is the last step of the skill. It restores the player and sets the flags so
            // normal attacks and keys work again.
            case 32:
                player.Move(0, -2);
                playerresume();
                finshskillfire=true;
                finshfire=true;
                lock_key=false;
                break;
        }
    }
    /**
     * 游戏主流程
     */
    public void Gameflow(){
        switch(GameState){
            case 1:
            case 10:
                if(!opendialog){
                    playerlogic();
                    Prop p=null;
                    for (int i = 0; i < enemyVt.size(); i++) {
                        Enemy e = (Enemy) enemyVt.elementAt(i);
                        if(e.life_value<=0){
                            // isdieEnemy is one flag shared by all enemies. Only the first dead
                            // enemy found while it is false resets its enemysign to 0. The flag
                            // stays set until some enemy's enemysign passes 100.
                            if(!isdieEnemy){
                                e.enemysign=0;
                            }
                            isdieEnemy=true;
                            e.EnemyState=10;
                            // A dead enemy is parked in state 10 until its enemysign exceeds 100.
                            // Then the shared flag is cleared, a prop may drop, and the enemy is
                            // re-initialised and counted in enemydiedata.
                            if(e.enemysign>100){
                                isdieEnemy=false;
                                // A prop is skipped only when getRandom returns 0 or less. The
                                // type index passed to Prop comes from getRandom(0, 6).
                                if(getRandom(0, 10)>0){
                                    //敌人死亡后随机掉落道具
                                    p=new Prop(prop, prop_array, getRandom(0, 6));
                                    // Converts the enemy's screen position into map coordinates by
                                    // removing the current scroll. The prop is offset by half its
                                    // width and by its full height.
                                    p.setMapPosition(e.imX-map.mapX+p.imW/2, e.imY-map.mapY+p.imH);
                                    propVt.addElement(p);
                                }
                                e.init();
                                enemydiedata++;
                            }
                        }
                    }
                    // This is a fixed 40x35 area at map position (390,120), shifted by the scroll.
                    // canskillball is set only when the player holds the ball inside it. It is
                    // cleared on leaving the area. Being inside without the ball leaves it
                    // unchanged.
                    if(collision(player.imX, player.imY, player.imW, player.imH, 390+map.mapX, 120+map.mapY, 40, 35)){
                        if(haveball){
                            canskillball=true;
                        }
                    }else{
                        canskillball=false;
                    }
                    switch(PlayerState){
                        case 1:
                        case 2:
                        case 4:
                            // The map scrolls only for keys other than -1, -2, KEY_NUM2 (50) and
                            // KEY_NUM8 (56).
                            if(key!=-1 && key!=50 && key!=-2 && key!=56){
                                mapMove(4);
                            }
                            break;
                    }
                    // Ends the skill-ball period once Gamesign passes numtime. GameState returns
                    // to 1 before the enemy-logic check below, so enemies move again in this same
                    // pass.
                    if(Gamesign>numtime && GameState==10){
                        //技能球时间结束，恢复状态
                        GameState=1;
                        playerresume();
                        BallState=6;
                        player.skill_value=0;
                        Gamesign=0;
                        isshoweffect=false;
                        canskillball=false;
                        haveball=false;
                        doskillball=false;
                        lock_key=false;
                        // Clears every saved enemy sign parameter so the next skill ball starts
                        // from zero.
                        for (int i = 0; i < tempnum.length; i++) {
                            tempnum[i]=0;
                        }
                    }
                    if(propVt.size()>0){
                        for (int i = 0; i < propVt.size(); i++) {
                            Prop p1 = (Prop) propVt.elementAt(i);
                            propcollision(p1, i);
                        }
                    }
                    // While GameState is 10, enemy logic is not run and enemies hold still.
                    if(GameState!=10){
                        for (int i = 0; i < enemyVt.size(); i++) {
                            Enemy e = (Enemy) enemyVt.elementAt(i);
                            e.logic(skillsign, player, Ball, map);
                        }
                    }
                    balllogic();
                    presslevel();
                    Gameover();
                    // Both counters change on every pass while no dialog is open.
                    ballsign++;
                    enemycanball--;
                }
                break;
            case 7:
                // Waits for Gamesign to equal exactly 75, then moves to state 8 and restarts the
                // counter.
                if(Gamesign==75){
                    GameState=8;
                    Gamesign=0;
                }
                break;
            case 26:
                Ball.setimage(ball, 10, 9, false);
                // Both balls share the same ballrun frame data and advance one frame per pass.
                Ball.setimageArray(ballrun);
                Ball1.setimageArray(ballrun);
                Ball.nextframe();
                Ball1.nextframe();
                Ball.setPosition(50, 170);
                // The second ball sits to the right of the MainMenu image with an 18-pixel gap.
                // With a 100-pixel-wide image it lands at x=168.
                Ball1.setPosition(50+MainMenu.getWidth()+18, 170);
                break;
        }
    }
    public void drawskill3_P2(){
        switch (skillsign) {
            case 0:
            case 6:
                player.setframe(0);
                break;
            // Step 7 hides the effect and then falls through into the thrust steps 8–9.
            case 7: //突刺
                isshoweffect=false;
            case 8:
            case 9:
                player.setframe(1);
                mapMove(5);
                player.Move(0, -5);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,18,24,0,24,18,5);
                    }
                }
                break;
            case 10:
            case 11:
            case 12://放球
                player.setframe(0);
                player.Move(0, 5);
                mapMove(5);
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                player.setframe(2);
                mapMove(5);//旋风连
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,14,24,0,24,16,5);
                    }
                }
                player.Move(0, -5);
                break;
            case 20:
            case 21://龙卷风
                player.setframe(3);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,14,24,0,24,16,5);
                    }
                }
                player.Move(0, 5);
                mapMove(2);
                break;
            case 22:
            case 23://力波连击
                 player.setframe(4);
                 for (int i = 0; i < enemyVt.size(); i++) {
                 Enemy e = (Enemy) enemyVt.elementAt(i);
                 if (e.EnemyState != 9) {
                 skill1collision_P2(e,14,24,0,24,16,5);
                 }
                 }
                player.Move(0, 5);
                mapMove(2);
                break;
            case 25:
            case 26://力波震
                player.setframe(5);
                for (int i = 0; i < enemyVt.size(); i++) {
                 Enemy e = (Enemy) enemyVt.elementAt(i);
                 if (e.EnemyState != 9) {
                 skill1collision_P2(e,14,24,0,24,16,5);
                 }
                 }
                player.Move(0, 5);
                mapMove(2);
                break;
            case 27:
            case 28: //跳
                player.setframe(0);
                mapMove(2);
                break;
            case 29: //恢复状态,对变量重新初始化
                playerresume();
                finshskillfire=true;
                finshfire=true;
                lock_key=false;
                break;
        }
    }
    /**
     * effectway true places the effect for a right-facing player, false for a left-facing one. The
     * two branches use different offsets for the same skill step.
     */
    public void drawskill2effect_P2(){
        if(effectway){
            switch (skillsign) {
                case 0: //画出保护罩
                case 2: //圣光弹
                    effect.setPosition(player.imX-10, player.imY);
                    effect.frame=0;
                    break;
                case 3: //剑
                case 4:
                    effect.setPosition(player.imX-5, player.imY+5);
                    effect.frame=1;
                    break;
                case 5: //惩罚
                case 6:
                    effect.setPosition(player.imX+8, player.imY+15);
                    effect.frame=2;
                    break;
                case 17: //火龙
                case 18:
                    // From step 17 the effect switches to the effect1 image. Nothing here switches
                    // it back.
                    effect.setimage(effect1, effect1_array);
                    effect.setPosition(player.imX+player.imW+10, player.imY-150);
                    effect.frame=0;
                    break;
                // On the right-facing side, steps 19–20 only change the frame. The position set at
                // 17–18 is kept.
                case 19:
                case 20:
                    effect.frame=1;
                    break;
            }
        }else{
            switch (skillsign) {
                case 1: //画出保护罩
                case 2: //圣光弹
                    effect.setPosition(player.imX-7, player.imY);
                    effect.frame=0;
                    break;
                case 3: //剑
                case 4:
                    effect.setPosition(player.imX+2, player.imY+5);
                    effect.frame=1;
                    break;
                case 5: //惩罚
                case 6:
                    effect.setPosition(player.imX+8, player.imY+15);
                    effect.frame=2;
                    break;
                case 17: //火龙
                case 18:
                    effect.setimage(effect1, effect1_array);
                    effect.setPosition(player.imX-20, player.imY-150);
                    effect.frame=0;
                    break;
                case 19:
                case 20:
                    effect.setPosition(player.imX-10, player.imY-150);
                    effect.frame=1;
                    break;
            }
        }

    }
    public void drawskill2_P2(){
        switch (skillsign) {
            case 0:
            case 6://保护罩
                player.setframe(0);
                // Step 10 moves the player down 10 and then falls into step 11's frame.
                break;
            case 10:
                player.Move(0, 10);
            case 11://圣光弹
                player.setframe(2);
                break;
            // Step 7 hides the effect before falling into the sword steps. Step 18 below shows it
            // again for the fire dragon.
            case 7:
                isshoweffect=false;
            case 8://剑
                player.setframe(1);
                player.Move(0, -5);
                mapMove(5);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,14,25,0,25,18,5);
                    }
                }
                break;
            case 13:
            case 14://惩罚
                player.setframe(3);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,17,18,0,18,25,5);
                    }
                }
                break;
            case 18:
                isshoweffect=true;
            case 19:
            case 20:
            case 21://火龙
                player.setframe(4);
                player.Move(0, -5);
                mapMove(5);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        // The left-facing box starts 14 pixels right of the player, since x2 is
                        // -14, and is 34 wide.
                        skill1collision_P2(e,22,25,-14,25,34,5);
                    }
                }
                break;
            case 16:
            case 17://怒光邪能斩
                player.setframe(0);
                mapMove(5);
                break;
            // Hides the effect again and moves the player down while hitting.
            case 22:
            case 23://超神怒斩
                isshoweffect=false;
                player.setframe(5);
                player.Move(0, 5);
                mapMove(3);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,18,19,0,19,33,5);
                    }
                }
                break;
            case 28:
            case 29:
                player.Move(0, 5);
                mapMove(3);
                player.setframe(0);
                break;
            case 30:
                playerresume();
                finshskillfire=true;
                finshfire=true;
                lock_key=false;
                break;

        }
    }
    public void drawskill1effect_P2(){
        if(effectway){//右边
            switch (skillsign) {
                case 1: //画出保护罩
                case 2: //圣光弹
                    effect.setPosition(player.imX-10, player.imY);
                    effect.frame=0;
                    break;
                case 3: //剑
                case 4:
                    effect.setPosition(player.imX-5, player.imY+5);
                    effect.frame=1;
                    break;
                case 5: //惩罚
                case 6:
                    effect.setPosition(player.imX+8, player.imY+15);
                    effect.frame=2;
                    break;
            }
        }else{
            switch (skillsign) {
                case 1: //画出保护罩
                case 2: //圣光弹
                    effect.setPosition(player.imX-7, player.imY);
                    effect.frame=0;
                    break;
                case 3: //剑
                case 4:
                    effect.setPosition(player.imX+2, player.imY+5);
                    effect.frame=1;
                    break;
                case 5: //惩罚
                case 6:
                    effect.setPosition(player.imX+8, player.imY+15);
                    effect.frame=2;
                    break;
            }
        }

    }

    /**
     * effectway true hits to the right with a box at (imX+x1, imY+y1). False hits to the left with
     * a box at (imX-x2, imY+y2). Both boxes are w by h. A negative x2 moves the left box
     * rightward: x2=-14 puts it at imX+14. Each hit costs 15 life. enemyWay is always set to the
     * opposite of effectway.
     */
    public void skill1collision_P2(Enemy enemy01,int x1,int y1,int x2,int y2,int w,int h){
        if(effectway){
            if (collision(player.imX+x1, player.imY+y1, w, h, enemy01.imX+8, enemy01.imY+20,9,5)) {
                // 右边攻击到敌人
                enemy01.EnemyState=6;
                enemy01.enemyWay=false;
                enemy01.life_value-=15;
            }
        }else{
            if(collision(player.imX-x2, player.imY+y2, w, h, enemy01.imX+15, enemy01.imY+20,9,5)){
                // 左边攻击到敌人
                enemy01.EnemyState=6;
                enemy01.enemyWay=true;
                enemy01.life_value-=15;
            }
        }
    }

    public void drawskill1_P2(){
        switch (skillsign) {
            case 0:
            case 6://保护罩
                player.setframe(0);
                break;
            case 7:
                isshoweffect=false;
            case 8: //圣光弹
                player.setframe(1);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,21,17,-2,17,26,5);
                    }
                }
                mapMove(3);
                break;
            case 9:
            case 10:
                player.setframe(2);
                mapMove(3);
                break;
            case 11:
            case 12://狂龙连环踢
                player.setframe(3);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,16,20,-2,20,32,5);
                    }
                }
                break;
            case 13:
            case 14: //怦射
                player.setframe(2);
                break;
            case 15:
            case 16://怒光邪能斩
            case 17:
            case 18:
                player.setframe(4);
                player.Move(0, -5);
                mapMove(2);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,16,20,-2,20,32,5);
                    }
                }
                break;
            case 19:
            case 20: //怦射
                player.setframe(5);
                player.Move(0, -5);
                mapMove(5);
                break;
            case 25:
            case 26://狂龙连环踢
            case 27:
            case 28:
                player.setframe(5);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,21,17,-2,17,26,5);
                    }
                }
                player.Move(0, 5);
                mapMove(3);
                break;
            case 29://跳
            case 30:
                player.setframe(4);
                for (int i = 0; i < enemyVt.size(); i++) {
                    Enemy e = (Enemy) enemyVt.elementAt(i);
                    if (e.EnemyState != 9) {
                        skill1collision_P2(e,16,21,-2,21,23,5);
                    }
                }
                mapMove(3);
                break;
            case 31:
            case 32:
                player.setframe(2);
                player.Move(0, 5);
                mapMove(3);
                break;
            case 33:
                playerresume();
                finshskillfire=true;
                finshfire=true;
                lock_key=false;
                break;
        }
    }
    /**
     * beforekey -3 uses the box at (imX1, imY1) against enemies on the left. -4 uses (imX, imY)
     * against the right. Both share imW and imH. Each hit stuns the enemy (fixedly=3), costs 10
     * life and adds 5 to the player's skill value.
     */
    public void fiercollision_P2(Enemy enemy01,int imX,int imY,int imW,int imH,int imX1,int imY1){
        if(beforekey==-3)
            if(collision(player.imX+imX1, player.imY+imY1, imW, imH, enemy01.imX+14, enemy01.imY+14,11,5)){//左边的敌人
                enemy01.EnemyState=5;//受击状态
                enemy01.fixedly=3;
                enemy01.enemyWay=true;
                player.addskill_value(5);
                enemy01.life_value-=10;
            }
        if (beforekey==-4)
            if(collision(player.imX+imX, player.imY+imY, imW, imH, enemy01.imX+7, enemy01.imY+14,11,5)){//右边敌人
                enemy01.EnemyState=5;//受击状态
                enemy01.fixedly=3;
                enemy01.enemyWay=false;
                player.addskill_value(5);
                enemy01.life_value-=10;
            }
    }

    /**
     * This does the same as fiercollision_P2, with fixed boxes. Facing -3 gets a 14x5 box at the
     * player's x. Facing -4 gets a 24x5 box 10 pixels to the right.
     */
    public void fireCollision_P1(Enemy enemy01) {
        if (beforekey == -3)
            if (collision(player.imX, player.imY + 14, 14, 5, enemy01.imX + 14, enemy01.imY + 14, 11, 5)) {
                enemy01.EnemyState = 5; //受击状态
                enemy01.fixedly = 3;
                enemy01.enemyWay = true;
                player.addskill_value(5);
                enemy01.life_value -= 10;
            }
        if (beforekey == -4)
            if (collision(player.imX + 10, player.imY + 16, 24, 5, enemy01.imX + 7, enemy01.imY + 14, 11, 5)) {
                enemy01.EnemyState = 5;
                enemy01.fixedly = 3;
                enemy01.enemyWay = false;
                player.addskill_value(5);
                enemy01.life_value -= 10;
            }
    }


    /**
     * Same boxes as skill1collision, but 12 pixels lower (imY+35) and doing 10 damage instead of
     * 5.
     */
    public void skill1_1collision(Enemy enemy01){
        if(effectway){
            if (collision(player.imX+5, player.imY+35, 45, 5, enemy01.imX+8, enemy01.imY+20,9,5)) {
                // 右边攻击到敌人
                enemy01.EnemyState=6;
                // 削减敌人的生命
                enemy01.enemyWay=false;
                enemy01.life_value-=10;
            }
        }else{
            if(collision(player.imX-20, player.imY+35, 40, 5, enemy01.imX+15, enemy01.imY+20,9,5)){
                // 左边攻击到敌人
                enemy01.EnemyState=6;
                // 削减敌人的生命
                enemy01.enemyWay=true;
                enemy01.life_value-=10;
            }
        }
    }
    public void skill1collision(Enemy enemy01){
        if(effectway){
            if (collision(player.imX+5, player.imY+23, 45, 5, enemy01.imX+8, enemy01.imY+20,9,5)) {
                // 右边攻击到敌人
                enemy01.EnemyState=6;
                // 削减敌人的生命
                enemy01.enemyWay=false;
                enemy01.life_value-=5;
            }
        }else{
            if(collision(player.imX-20, player.imY+23, 40, 5, enemy01.imX+15, enemy01.imY+20,9,5)){
                // 左边攻击到敌人
                enemy01.EnemyState=6;
                // 削减敌人的生命
                enemy01.enemyWay=true;
                enemy01.life_value-=5;
            }
        }
    }

    /**
     * Puts the enemy in state 8. The right-facing box is 35 wide and the left one only 14.
     */
    public void skill3collision(Enemy enemy01){
        if(effectway){
            if (collision(player.imX+5, player.imY+15, 35, 5, enemy01.imX+8, enemy01.imY+20,9,5)) {
                // 右边攻击到敌人
                enemy01.EnemyState=8;
                // 削减敌人的生命
                enemy01.enemyWay=false;
                enemy01.life_value-=10;
            }
        }else{
            if(collision(player.imX-7, player.imY+15, 14, 5, enemy01.imX+15, enemy01.imY+20,9,5)){
                // 左边攻击到敌人
                enemy01.EnemyState=8;
                // 削减敌人的生命
                enemy01.enemyWay=true;
                enemy01.life_value-=10;
            }
        }
    }
    /**
     * Puts the enemy in state 7. The right-facing box starts 3 pixels inside the player's right
     * edge.
     */
    public void skill2collision(Enemy enemy01){
        if(effectway){
            if (collision(player.imX+player.imW-3, player.imY+14, 30, 5, enemy01.imX+8, enemy01.imY+20,9,5)) {
                // 右边攻击到敌人
                enemy01.EnemyState=7;
                // 削减敌人的生命
                enemy01.enemyWay=false;
                enemy01.life_value-=10;
            }
        }else{
            if(collision(player.imX-20, player.imY+14, 30, 5, enemy01.imX+15, enemy01.imY+20,9,5)){
                // 左边攻击到敌人
                enemy01.EnemyState=7;
                // 削减敌人的生命
                enemy01.enemyWay=true;
                enemy01.life_value-=10;
            }
        }
    }

    /**
     * Edges that only touch still count as a hit, because the tests are strict. For example, x=0
     * and w=10 against x1=10 overlaps, since 0+10<10 is false. A zero-width box still collides
     * with anything it touches.
     */
    public static boolean collision(int x, int y, int w, int h, int x1, int y1, int w1, int h1)
    {
        boolean bo = true;
        if((x + w <x1 || x > x1 + w1 || y + h < y1 || y > y1 + h1))
            bo = false;
        return bo;
    }
    /**
     * The Gamesign parameter hides the field of the same name. Steps 0–1 and 7–10 move only
     * horizontally. Steps 2–4 and 6 move by (x,y). Step 5 reverses y. Step 11 moves nothing and
     * resets BallState and temp to 0. Other values leave the ball in place.
     */
    public void ballrebound(Frame ball,int Gamesign ,int x,int y){
        switch(Gamesign){
            case 0:
            case 1://圆形小球移动状态：向左
                ball.Move(x, 0);
                break;
            case 2:
            case 3:
            case 4:
                ball.Move(x, y);
                break;
            case 5:
                ball.Move(x, -y);
                break;
            case 6:
                ball.Move(x, y);//按了方向键后向下移动的状态
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                ball.Move(x, 0);
                break;
            case 11:
                BallState=0;
                temp=0;
                break;
        }
    }

}
