import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The background music, a MIDI resource played through MMAPI. Where the host can't play it,
 * it says why on the console and stays silent.
 */
public class MusicPlayer
{
	Player player;

	public void load(String resource)
	{
		try {
			player = Manager.createPlayer(getClass().getResourceAsStream(resource), "audio/midi");
			player.realize();
		} catch (Exception e) {
			System.out.println("music off: " + e);
			player = null;
		}
	}

	// -1 loops for ever
	public void play(int loopCount)
	{
		if (player != null) {
			try {
				player.stop();
				player.setLoopCount(loopCount);
				player.start();
			} catch (Exception e) {
				System.out.println("music off: " + e);
			}
		}
	}

	public void stop()
	{
		if (player != null) {
			try {
				player.stop();
			} catch (Exception e) {
				System.out.println("music off: " + e);
			}
		}
	}

	public void destroyAt()
	{
		if (player != null) {
			player.close();
			player = null;
		}
	}
}
