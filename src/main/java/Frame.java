import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into frames, shown one frame at a time at a screen position.
 */
public class Frame
{
	public int imX, imY;
	/**
	 * Size of the frame shown; set whenever the frame changes through a method, and on paint.
	 */
	public int imW, imH;
	// Index of the frame shown
	public int frame;
	// Position in the sequence set by setimageArray
	public int tempframe;
	Image image;
	// One row {x, y, w, h} per frame index
	int[][] regions;
	byte[] imageArray;

	/**
	 * Cuts the image into a grid of cellW x cellH cells. rowByRow tells how the cells are
	 * numbered: true counts along each row, then down (the many-row sheets of the characters and
	 * the rolling ball); false counts down each column, then right (the ball strips).
	 */
	public Frame(Image image, int cellW, int cellH, boolean rowByRow)
	{
		setimage(image, cellW, cellH, rowByRow);
	}

	public Frame(Image image, int[][] regions)
	{
		setimage(image, regions);
	}

	static int[][] cut(Image image, int cellW, int cellH, boolean rowByRow)
	{
		int cols = image.getWidth() / cellW;
		int rows = image.getHeight() / cellH;
		int[][] cells = new int[cols * rows][];
		for (int i = 0; i < cells.length; i++) {
			int col = rowByRow ? i % cols : i / rows;
			int row = rowByRow ? i / cols : i % rows;
			cells[i] = new int[] {col * cellW, row * cellH, cellW, cellH};
		}
		return cells;
	}

	public void setimage(Image image, int cellW, int cellH, boolean rowByRow)
	{
		setimage(image, cut(image, cellW, cellH, rowByRow));
	}

	// Keeps the frame shown where the new table holds it, else starts at frame 0
	public void setimage(Image image, int[][] regions)
	{
		this.image = image;
		this.regions = regions;
		if (frame >= regions.length) {
			frame = 0;
		}
		size();
	}

	void size()
	{
		if (frame < regions.length) {
			imW = regions[frame][2];
			imH = regions[frame][3];
		}
	}

	/**
	 * A new sequence starts from its first entry; setting the same one again keeps its place.
	 */
	public void setimageArray(byte[] array)
	{
		if (array != imageArray) {
			imageArray = array;
			tempframe = 0;
		}
	}

	public void nextframe()
	{
		tempframe = (tempframe + 1) % imageArray.length;
		frame = imageArray[tempframe];
		size();
	}

	public int getframe()
	{
		return frame;
	}

	public void setPosition(int x, int y)
	{
		imX = x;
		imY = y;
	}

	public void Move(int dx, int dy)
	{
		imX += dx;
		imY += dy;
	}

	public void paint(Graphics g)
	{
		size();
		int[] r = regions[frame];
		if (r[2] > 0 && r[3] > 0) {
			g.drawRegion(image, r[0], r[1], r[2], r[3], 0, imX, imY, Graphics.TOP | Graphics.LEFT);
		}
	}
}
