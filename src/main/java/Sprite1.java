import javax.microedition.lcdui.Image;

/**
 * Momo: the 37x41 fire sheet holds eight strike frames a direction, row by row; the skill
 * tables alternate facing right and facing left (skill 1), or list the right-facing half
 * first and the left-facing half mirrored (skills 2 and 3).
 */
public class Sprite1 extends mainSprite
{
	public Sprite1(Image image, int cellW, int cellH, boolean rowByRow, Game_Canvas canvas)
	{
		super(image, cellW, cellH, rowByRow, canvas);
		rightfire = new byte[] {0, 1, 2, 3, 4, 5, 6, 7};
		leftfire = new byte[] {8, 9, 10, 11, 12, 13, 14, 15};
		rightskill1_frame = new byte[] {0, 2, 4, 6, 8, 10};
		leftskill1_frame = new byte[] {1, 3, 5, 7, 9, 11};
		rightskill2_frame = new byte[] {0, 1, 2, 3};
		leftskill2_frame = new byte[] {7, 6, 5, 4};
		rightskill3_frame = new byte[] {0, 1, 2};
		leftskill3_frame = new byte[] {5, 4, 3};
	}
}
