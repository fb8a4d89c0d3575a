import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A pick-up dropped by a defeated enemy: types 0..2 give life, 3..5 skill energy. It keeps its
 * place on the map; imX, imY follow the scroll when painted.
 */
public class Prop
{
	static final int[] LIFT = {300, 200, 100, 0, 0, 0};
	static final int[] SKILL = {0, 0, 0, 300, 200, 100};
	public int imX, imY, imW, imH;
	public int lift, skill;
	int mapX, mapY;
	boolean visiable = true;
	Image image;
	int[] region;

	public Prop(Image image, int[][] regions, int type)
	{
		this.image = image;
		region = regions[type];
		imW = region[2];
		imH = region[3];
		lift = LIFT[type];
		skill = SKILL[type];
	}

	public void setMapPosition(int x, int y)
	{
		mapX = x;
		mapY = y;
	}

	public void paint(Graphics g, int mapX, int mapY)
	{
		imX = this.mapX + mapX;
		imY = this.mapY + mapY;
		if (visiable) {
			g.drawRegion(image, region[0], region[1], imW, imH, 0, imX, imY, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void setvisiable(boolean visiable)
	{
		this.visiable = visiable;
	}
}
