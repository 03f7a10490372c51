/*
 * Starts the app from its launcher on an 800 x 600 px, scale 2 screen. It checks that the database
 * is at version 1 and that the base layout sizes and places the character panel. It then checks
 * that clicking that panel starts the stickers activity.
 */
package misano.grade.preklite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h300dp-xhdpi")
public class StartTest {
	@Test
	public void launcherStartsStarterThenBaseLayoutAndOpensStickers() throws Exception {
		main m = AppRun.startMain().get();
		assertEquals("1", modutil._sql.ExecQuerySingleResult("SELECT version FROM DBVersion"));
		// LS_base at 800 x 600 px, scale 2: a square of 35 % of the height at the bottom, 18 px past the left edge.
		assertEquals(210, m._pnlpersonaje.getWidth());
		assertEquals(210, m._pnlpersonaje.getHeight());
		// 390 is 600 minus the 210 px side, so the square sits on the bottom edge of the screen.
		assertEquals(390, m._pnlpersonaje.getTop());
		assertEquals(-18, m._pnlpersonaje.getLeft());
		assertEquals(600, m._pnlcontainer.getHeight());
		m._pnlpersonaje.getObject().performClick();
		Intent next = shadowOf(m).getNextStartedActivity();
		assertEquals(stickers.class.getName(), next.getComponent().getClassName());
	}
}
