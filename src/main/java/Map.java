import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The scrolling court. width and height are the walkable part of the image, offX and offY
 * where it starts; mapX and mapY are where the image's corner is drawn.
 */
public class Map
{
	public int mapX, mapY;
	public int width, height, offX, offY;
	Image image;

	public Map(Image image, int width, int height, int offX, int offY, Game_Canvas canvas)
	{
		this.image = image;
		this.width = width;
		this.height = height;
		this.offX = offX;
		this.offY = offY;
	}

	public Image getImage()
	{
		return image;
	}

	public void setPosition(int x, int y)
	{
		mapX = x;
		mapY = y;
	}

	public void move(int dx, int dy)
	{
		mapX += dx;
		mapY += dy;
	}

	// Each mission has its own image, so the level needs nothing more here.
	public void drawMap(Graphics g, int level)
	{
		g.drawImage(image, mapX, mapY, Graphics.TOP | Graphics.LEFT);
	}
}
