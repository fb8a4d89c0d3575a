import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The player character: life, skill energy, its place on the map, its shadow and the frame
 * sequences into its sheets. On the 4x5 walk sheet row 0 walks right (frame 0 stands facing
 * right), row 1 walks right with the ball, row 2 walks left with the ball, row 3 walks left
 * (frame 15 stands facing left) and row 4 holds the ball.
 */
public class mainSprite extends Frame
{
	// 1000 is full
	public int life_value = 1000;
	public int skill_value;
	public int maxskill_value = 600;
	// Position on the map, set by input
	public int SpriteMapX, SpriteMapY;
	// Drawn under the player: frame 1 standing, 0 lying
	public Frame shadow;

	public byte[] Rightwalk1_array = {0, 1, 2, 3};
	public byte[] Leftwalk1_array = {15, 14, 13, 12};
	public byte[] Rightwalk2_array = {4, 5, 6, 7};
	public byte[] Leftwalk2_array = {11, 10, 9, 8};
	public byte[] Rightpausewalk2 = {16, 17};
	public byte[] Leftpausewalk2 = {18, 19};
	public byte[] rightfire, leftfire;
	public byte[] rightball_aggress = {0, 1};
	public byte[] leftball_aggress = {2, 3};
	public byte[] rightskill1_frame, leftskill1_frame;
	public byte[] rightskill2_frame, leftskill2_frame;
	public byte[] rightskill3_frame, leftskill3_frame;

	public mainSprite(Image image, int cellW, int cellH, boolean rowByRow, Game_Canvas canvas)
	{
		super(image, cellW, cellH, rowByRow);
		shadow = new Frame(canvas.shadow, canvas.shadow_array);
		shadow.frame = 1;
	}

	// Shows entry i of the current sequence
	public void setframe(int i)
	{
		tempframe = i;
		frame = imageArray[i];
		size();
	}

	// Moves to step i of the sequence without changing the frame shown
	public void setframe_degree(int i)
	{
		tempframe = i;
	}

	public void addskill_value(int value)
	{
		skill_value = Math.min(skill_value + value, maxskill_value);
	}

	public void addlift_value(int value)
	{
		life_value = Math.min(life_value + value, 1000);
	}

	public void paint(Graphics g)
	{
		shadow.size();
		shadow.setPosition(imX + (imW - shadow.imW) / 2, imY + imH - shadow.imH / 2);
		shadow.paint(g);
		super.paint(g);
	}
}
