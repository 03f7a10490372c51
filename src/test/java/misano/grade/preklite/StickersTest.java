/*
 * Opens the stickers activity from a freshly started main and checks the board: its background,
 * close button and opening toast, and the stickers restored from settings. It also covers the
 * chooser shown after a win, with four panels browsed by arrows and swipes, placing and dragging a
 * sticker, and saving on back or close. Each test sets up its state before opening, either through
 * statemanager settings or through the modutil._blnwonsticker flag.
 */
package misano.grade.preklite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The stickers board at 800 x 600 px, scale 2, opened from main as a person opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h300dp-xhdpi")
public class StickersTest {
	private main m;

	@Before
	public void start() throws Exception {
		m = AppRun.startMain().get();
	}

	/**
	 * Stores the entries as NumStickers and Stickers_0, Stickers_1 and so on, then writes them
	 * out, so the next stickers activity restores them. An entry reads left|top&image:
	 * "120|340&drac.png" comes back at left 120, top 340, with tag drac.png.
	 */
	private static void save(String... entries) throws Exception {
		statemanager._setsetting(main.processBA, "NumStickers", String.valueOf(entries.length));
		for (int i = 0; i < entries.length; i++)
			statemanager._setsetting(main.processBA, "Stickers_" + i, entries[i]);
		statemanager._savesettings(main.processBA);
	}

	/** What the settings file holds, read as a new process would. */
	private static String saved(String key) throws Exception {
		return (String) File.ReadMap(File.getDirInternal(), "settings.txt").Get(key);
	}

	/**
	 * x and y are in the touched view's own pixels, as dispatchTouchEvent takes them.
	 */
	private static void touch(View v, int action, float x, float y) {
		AppRun.idle(30);
		v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	private static View placed(stickers s, int i) {
		return ((clsfloatingwindow) s._lststickers.Get(i))._pnlwindow.getObject();
	}

	/**
	 * Raising modutil._blnwonsticker before opening makes the activity show the chooser, and the
	 * chooser clears the flag again; wonStickerShowsChooserWithSounds checks both.
	 */
	private static ActivityController<stickers> openChooser(main m) {
		modutil._blnwonsticker = true;
		ActivityController<stickers> c = AppRun.openStickers(m);
		AppRun.idle(300);
		return c;
	}

	/**
	 * The SoundPoolWrapper stub copies asset sounds into the internal folder and loads them from
	 * there, so played paths are compared against that folder.
	 */
	private static String wav(String name) {
		return new java.io.File(File.getDirInternal(), name).getPath();
	}

	@Test
	public void boardShowsBackgroundCloseButtonSavedStickersAndToast() throws Exception {
		save("120|340&drac.png");
		stickers s = AppRun.openStickers(m).get();
		assertTrue(s._activity.getObject().getBackground() instanceof BitmapDrawable);
		// The close button is taken as the last Button among the activity's children, while
		// closeButtonIs65DipOnATablet takes child 0 instead.
		Button close = null;
		for (int i = 0; i < s._activity.getObject().getChildCount(); i++)
			if (s._activity.getObject().getChildAt(i) instanceof Button)
				close = (Button) s._activity.getObject().getChildAt(i);
		// At scale 2 the button is 45 dip (90 px) wide with a 5 dip (10 px) margin at the top and
		// right, so its left is 800 - 90 - 10 = 700.
		assertEquals(90, close.getWidth());
		assertEquals(800 - 90 - 10, close.getLeft());
		assertEquals(10, close.getTop());
		assertEquals("Play to win stickers!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, s._lststickers.getSize());
		clsfloatingwindow w = (clsfloatingwindow) s._lststickers.Get(0);
		assertEquals(120, w._getleft());
		assertEquals(340, w._gettop());
		assertEquals("drac.png", w._gettag());
		assertEquals(120, placed(s, 0).getHeight());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-mdpi")
	public void closeButtonIs65DipOnATablet() throws Exception {
		stickers s = AppRun.openStickers(m).get();
		View close = s._activity.getObject().getChildAt(0);
		// At 1280 x 800 px and scale 1 the button is 65 dip wide rather than 45, with the same 5
		// dip margin, so its left is 1280 - 65 - 5 = 1210.
		assertEquals(65, close.getWidth());
		assertEquals(1280 - 65 - 5, close.getLeft());
	}

	@Test
	public void wonStickerShowsChooserWithSounds() throws Exception {
		stickers s = openChooser(m).get();
		assertFalse(modutil._blnwonsticker);
		assertEquals(4, s._sd.Panels.length);
		assertEquals("marciano_blanc.png", s._sd.Panels[0].GetView(1).getTag());
		for (PanelWrapper p : s._sd.Panels)
			assertEquals(6, p.getNumberOfViews());
		assertEquals("fantasmagroc.png", s._sd.Panels[3].GetView(5).getTag());
		// Panel 0 starts at top 0 and panel 1 waits one screen height below, at 600; up is enabled
		// and down disabled while the first panel shows.
		assertEquals(0, s._sd.currentPanel);
		assertEquals(0, s._sd.Panels[0].getObject().getTop());
		assertEquals(600, s._sd.Panels[1].getTop());
		assertTrue(s._imgup.getEnabled());
		assertFalse(s._imgdown.getEnabled());
		for (String w : new String[] {"aplause.wav", "tada.wav", "wonsticker.wav"})
			assertTrue(w, shadowOf(modutil._sounds.getObject()).wasPathPlayed(wav(w)));
	}

	@Test
	public void arrowsAndSwipesBrowseThePanels() throws Exception {
		stickers s = openChooser(m).get();
		s._imgup.getObject().performClick();
		AppRun.idle(300);
		assertEquals(1, s._sd.currentPanel);
		assertEquals(0, s._sd.Panels[1].getObject().getTop());
		assertEquals(600, s._sd.Panels[0].getTop());
		assertTrue(shadowOf(modutil._sounds.getObject()).wasPathPlayed(wav("efect.wav")));
		assertTrue(s._imgdown.getEnabled());
		// Two clicks with no idle between them still advance two panels, from 1 to 3, which is the
		// last panel and so disables up.
		s._imgup.getObject().performClick();
		s._imgup.getObject().performClick();
		AppRun.idle(300);
		assertEquals(3, s._sd.currentPanel);
		assertFalse(s._imgup.getEnabled());
		// a swipe down, off the stickers, brings the previous panel
		View p = s._sd.Panels[3].getObject();
		touch(p, MotionEvent.ACTION_DOWN, 2, 100);
		touch(p, MotionEvent.ACTION_MOVE, 2, 300);
		touch(p, MotionEvent.ACTION_UP, 2, 300);
		// -400 equals the 200 px the finger moved minus the 600 px screen height, and the 10 px
		// drag below leaves its panel at top 10, consistent with the panels following the finger.
		assertEquals(-400, s._sd.Panels[2].getTop()); // it comes in from above
		AppRun.idle(300);
		assertEquals(2, s._sd.currentPanel);
		// a short drag snaps back; a move within 20 ms (real time) of the last one is skipped
		Thread.sleep(25);
		// After the 25 ms sleep, which is past the 20 ms limit, the first move of this drag is not
		// skipped against the swipe's last move.
		p = s._sd.Panels[2].getObject();
		touch(p, MotionEvent.ACTION_DOWN, 2, 300);
		touch(p, MotionEvent.ACTION_MOVE, 2, 310);
		assertEquals(10, s._sd.Panels[2].getTop());
		touch(p, MotionEvent.ACTION_UP, 2, 310);
		AppRun.idle(300);
		assertEquals(2, s._sd.currentPanel);
		assertEquals(0, s._sd.Panels[2].getTop());
	}

	@Test
	public void tappingAStickerPlacesItAndRemovesTheChooser() throws Exception {
		stickers s = openChooser(m).get();
		s._sd.Panels[0].GetView(3).getObject().performClick();
		View v = placed(s, 0);
		assertSame(s._activity.getObject(), v.getParent());
		// Positions are read only after idling, as they come from a layout pass, while the parent
		// is set as soon as the view is added.
		AppRun.idle(30);
		// 320 and 240 are both 40 % of the 800 and 600 px sides.
		assertEquals(320, v.getLeft());
		assertEquals(240, v.getTop());
		assertEquals(120, v.getWidth());
		assertEquals("marciano_groc.png", v.getTag());
		for (PanelWrapper p : s._sd.Panels)
			assertNull(p.getObject().getParent());
		assertNull(s._imgup.getObject().getParent());
		assertNull(s._imgdown.getObject().getParent());
	}

	@Test
	public void aPlacedStickerIsDraggedAndStaysOnScreen() throws Exception {
		save("100|100&drac.png");
		stickers s = AppRun.openStickers(m).get();
		clsfloatingwindow w = (clsfloatingwindow) s._lststickers.Get(0);
		View v = placed(s, 0);
		// From 100,100, a finger moved by 50,30 moves the sticker by as much, to 150,130: at once
		// in its clsfloatingwindow, and on screen after the next layout.
		touch(v, MotionEvent.ACTION_DOWN, 10, 10);
		touch(v, MotionEvent.ACTION_MOVE, 60, 40);
		assertEquals(150, w._getleft());
		assertEquals(130, w._gettop());
		AppRun.idle(30);
		assertEquals(150, v.getLeft());
		// A far move is clamped so the 120 px sticker stays inside the board, giving left 800 -
		// 120 = 680 and top 0.
		touch(v, MotionEvent.ACTION_MOVE, 5000, -5000);
		touch(v, MotionEvent.ACTION_UP, 5000, -5000);
		assertEquals(800 - 120, w._getleft());
		assertEquals(0, w._gettop());
	}

	@Test
	public void backAndCloseSaveTheStickersThatReopeningRestores() throws Exception {
		save("120|340&drac.png", "10|20&abella.png");
		ActivityController<stickers> c = AppRun.openStickers(m);
		stickers s = c.get();
		s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppRun.idle(30);
		assertTrue(s.isFinishing());
		assertEquals("2", saved("NumStickers"));
		assertEquals("10|20&abella.png", saved("Stickers_1"));
		// The first instance ends its lifecycle before main opens a second one, which must restore
		// both stickers from the settings.
		c.pause().stop().destroy();
		stickers again = AppRun.openStickers(m).get();
		assertEquals(2, again._lststickers.getSize());
		assertEquals(10, ((clsfloatingwindow) again._lststickers.Get(1))._getleft());
		again._activity.getObject().getChildAt(0).performClick();
		assertTrue(again.isFinishing());
		assertEquals("120|340&drac.png", saved("Stickers_0"));
	}

	@Test
	public void moreThan30SavedResetsTheCountWithTheToast() throws Exception {
		// 31 entries is one past the 30 the test name allows: none is restored, NumStickers is
		// rewritten as "1", and the usual toast still shows.
		String[] many = new String[31];
		java.util.Arrays.fill(many, "1|1&drac.png");
		save(many);
		stickers s = AppRun.openStickers(m).get();
		assertEquals(0, s._lststickers.getSize());
		assertEquals("1", saved("NumStickers"));
		assertEquals("Play to win stickers!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPauseBySystemKeepsThePanelAndAUserCloseResetsIt() throws Exception {
		ActivityController<stickers> c = openChooser(m);
		c.get()._imgup.getObject().performClick();
		AppRun.idle(300);
		// The same pause stores the shown panel, 1 after one click up, while the activity is not
		// finishing, and 0 once finish() has been called.
		c.pause();
		assertEquals(1, stickers._currentpanelbeforepaused);
		c.resume();
		c.get().finish();
		c.pause();
		assertEquals(0, stickers._currentpanelbeforepaused);
	}
}
