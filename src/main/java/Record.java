/**
 * The saved game: the level reached, the skills bought and whether the game was played before.
 */
public class Record
{
	public byte level;
	public boolean momojineng1, momojineng2, momojineng3;
	public boolean xiaoxiangjineng1, xiaoxiangjineng2, xiaoxiangjineng3;
	public boolean OncePlay;

	public Record(byte level, boolean momojineng1, boolean momojineng2, boolean momojineng3,
			boolean xiaoxiangjineng1, boolean xiaoxiangjineng2, boolean xiaoxiangjineng3, boolean OncePlay)
	{
		this.level = level;
		this.momojineng1 = momojineng1;
		this.momojineng2 = momojineng2;
		this.momojineng3 = momojineng3;
		this.xiaoxiangjineng1 = xiaoxiangjineng1;
		this.xiaoxiangjineng2 = xiaoxiangjineng2;
		this.xiaoxiangjineng3 = xiaoxiangjineng3;
		this.OncePlay = OncePlay;
	}

	// The record's bytes: the level, then one byte (0 or 1) for each flag in constructor order
	Record(byte[] b)
	{
		this(b[0], b[1] == 1, b[2] == 1, b[3] == 1, b[4] == 1, b[5] == 1, b[6] == 1, b[7] == 1);
	}

	byte[] getBytes()
	{
		boolean[] flags = {momojineng1, momojineng2, momojineng3, xiaoxiangjineng1, xiaoxiangjineng2,
				xiaoxiangjineng3, OncePlay};
		byte[] b = new byte[flags.length + 1];
		b[0] = level;
		for (int i = 0; i < flags.length; i++) {
			b[i + 1] = (byte) (flags[i] ? 1 : 0);
		}
		return b;
	}
}
