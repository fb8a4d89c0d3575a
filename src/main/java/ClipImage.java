import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One cut-out of an image: region num of the table data, drawn at X, Y.
 */
public class ClipImage
{
	public int num;
	public int X, Y;
	// Width of the region shown
	public int imW;
	// One row {x, y, w, h} per region; read again on every paint
	public int[][] data;
	Image image;

	public ClipImage(Image image, int[][] data, int num)
	{
		this.image = image;
		this.data = data;
		this.num = num;
		imW = data[num][2];
	}

	/**
	 * Cuts the image into cells as Frame does, with the same meaning of rowByRow.
	 */
	public ClipImage(Image image, int cellW, int cellH, int num, boolean rowByRow)
	{
		this(image, Frame.cut(image, cellW, cellH, rowByRow), num);
	}

	public void setPosition(int x, int y)
	{
		X = x;
		Y = y;
	}

	public void paint(Graphics g)
	{
		int[] r = data[num];
		imW = r[2];
		if (r[2] > 0 && r[3] > 0) {
			g.drawRegion(image, r[0], r[1], r[2], r[3], 0, X, Y, Graphics.TOP | Graphics.LEFT);
		}
	}
}
