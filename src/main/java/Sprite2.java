import javax.microedition.lcdui.Image;

/**
 * Xiaoxiang: fire_P2_array lists six frames facing right, then the same six facing left; the
 * skill tables alternate facing right and facing left, and skill 3's last step holds its fifth
 * frame.
 */
public class Sprite2 extends mainSprite
{
	public Sprite2(Image image, int cellW, int cellH, boolean rowByRow, Game_Canvas canvas)
	{
		super(image, cellW, cellH, rowByRow, canvas);
		rightfire = new byte[] {0, 1, 2, 3, 4, 5};
		leftfire = new byte[] {6, 7, 8, 9, 10, 11};
		rightskill1_frame = new byte[] {0, 2, 4, 6, 8, 10};
		leftskill1_frame = new byte[] {1, 3, 5, 7, 9, 11};
		rightskill2_frame = rightskill1_frame;
		leftskill2_frame = leftskill1_frame;
		rightskill3_frame = new byte[] {0, 2, 4, 6, 8, 8};
		leftskill3_frame = new byte[] {1, 3, 5, 7, 9, 9};
	}
}
