import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The logo fade.
 */
public class Ripple
{
	/**
	 * Draws image at x, y with an opacity that rises from `from` (0..255) at step 0 to full at
	 * step `steps`, changing once every `stride` steps.
	 */
	public void paintImageFade(Graphics g, int step, int steps, int from, Image image, int x, int y, int stride)
	{
		int alpha = from + (255 - from) * Math.min(step - step % stride, steps) / steps;
		int w = image.getWidth();
		int h = image.getHeight();
		int[] rgb = new int[w * h];
		image.getRGB(rgb, 0, w, 0, 0, w, h);
		for (int i = 0; i < rgb.length; i++) {
			rgb[i] = ((rgb[i] >>> 24) * alpha / 255) << 24 | (rgb[i] & 0xffffff);
		}
		g.drawImage(Image.createRGBImage(rgb, w, h, true), x, y, Graphics.TOP | Graphics.LEFT);
	}
}
