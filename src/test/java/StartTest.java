import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends GameTest
{
	@Test
	public void logoIntroAndStoryLeadToTheFirstRunNotice() throws Exception
	{
		fresh();
		assertEquals(7, c.GameState);
		until(() -> c.GameState == 8, 100);
		until(() -> c.GameState == 24, 100);
		until(() -> c.GameState == 25, 100);
	}
}
