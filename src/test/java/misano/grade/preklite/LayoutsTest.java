/*
 * Robolectric tests that start the app with fixed screen qualifiers, load layouts into main's
 * activity and compare each named view's layout parameters and laid-out frame, in pixels, with
 * expected figures. At xhdpi one dp is 2 px, so w400dp-h300dp is an 800 x 600 screen. At mdpi,
 * 1280dp is 1280 px.
 */
package misano.grade.preklite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each layout's views where its designer script places them, relative to their parents. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
	/**
	 * Rebuilt on every load, so each batch of checks sees only the views of the layout loaded
	 * last.
	 */
	private Map<String, View> v;

	/** Loads a layout into main's activity and keys its new views by id name. */
	private void load(String name) throws Exception {
		ViewGroup p = main.mostCurrent._activity.getObject();
		// Only children added after this count are walked, so views from earlier loads, the base
		// layout among them, are left out.
		int first = p.getChildCount();
		main.mostCurrent._activity.LoadLayout(name, main.mostCurrent.activityBA);
		// Lets the layout pass run, so the frames checked by at are set.
		AppRun.idle(20);
		v = new HashMap<>();
		for (int i = first; i < p.getChildCount(); i++)
			walk(p.getChildAt(i));
	}

	private void walk(View x) {
		// A later view with the same id name replaces an earlier one in the map.
		v.put(x.getResources().getResourceEntryName(x.getId()), x);
		if (x instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) x).getChildCount(); i++)
				walk(((ViewGroup) x).getChildAt(i));
	}

	/** Checks the view's LayoutParams and the frame it was laid out in: left, top, width, height. */
	private void at(String name, int l, int t, int w, int h) {
		View x = v.get(name);
		BALayout.LayoutParams lp = (BALayout.LayoutParams) x.getLayoutParams();
		String want = l + "," + t + "," + w + "," + h;
		// Both checks compare one joined string, so a failure shows all four numbers at once.
		assertEquals(name, want, lp.left + "," + lp.top + "," + lp.width + "," + lp.height);
		assertEquals(name + " frame", want, x.getLeft() + "," + x.getTop() + "," + x.getWidth() + "," + x.getHeight());
	}

	private void in(String child, String parent) {
		// Checks only the direct parent, with the child's name as the message.
		assertSame(child, v.get(parent), v.get(child).getParent());
	}

	@Test
	@Config(qualifiers = "w400dp-h300dp-xhdpi")
	public void smallScreen800x600PlacesActSelect3AndActOrderDrag() throws Exception {
		AppRun.startMain();
		load("actselect3");
		// 535 + 65 = 600, so the ads panel ends at the bottom of the screen.
		at("pnlAds", 0, 535, 800, 65);
		at("lblTarea", 80, 12, 640, 90);
		// The option panels start 200 px apart. Each image is inset by 18 on every side: 18 + 156
		// + 18 = 192.
		at("pnlOption1", 104, 162, 192, 192);
		at("pnlOption2", 304, 162, 192, 192);
		at("pnlOption3", 504, 162, 192, 192);
		at("imgvwOption1", 18, 18, 156, 156);
		at("imgvwOption3", 18, 18, 156, 156);
		in("imgvwOption1", "pnlOption1");
		in("imgvwOption3", "pnlOption3");
		load("actorderdrag");
		at("pnlAds", 0, 535, 800, 65);
		at("lblTarea", 80, 12, 640, 90);
		// These option panels are 205 px apart. The middle drag and the middle option both start
		// at 325, so both are centred at 400.
		at("pnlOption1", 120, 117, 150, 150);
		at("pnlOption2", 325, 117, 150, 150);
		at("pnlOption3", 530, 117, 150, 150);
		at("imgMini1", 6, 6, 138, 138);
		at("pnlDrag1", 152, 297, 150, 150);
		at("pnlDrag2", 325, 297, 150, 150);
		at("pnlDrag3", 498, 297, 150, 150);
		at("imgDrag3", 0, 0, 150, 150);
		in("imgMini1", "pnlOption1");
		in("imgDrag3", "pnlDrag3");
	}

	@Test
	@Config(qualifiers = "w600dp-h400dp-xhdpi")
	public void smallScreen1200x800PlacesDgGdpr() throws Exception {
		AppRun.startMain();
		load("dggdpr");
		// 749 + 51 = 800, and the container ends at 8 + 741 = 749, just above the ads.
		at("pnlAds", 0, 749, 1200, 51);
		at("pnlContainer", 60, 8, 1080, 741);
		at("lblTit", 40, 0, 1040, 40);
		at("pnlLabels", 60, 40, 960, 256);
		at("lblGdpr4", 0, 208, 960, 64);
		// The buttons panel ends at 296 + 381 = 677, where lblStep begins; lblStep fills the
		// container down to 677 + 64 = 741.
		at("pnlButtons", 0, 296, 1080, 381);
		at("pnlBtnYes", 60, 16, 960, 105);
		at("lblBtnYes", 0, 4, 960, 95);
		at("pnlBtnMarket", 60, 258, 960, 105);
		at("lblStep", 0, 677, 1080, 64);
		in("lblBtnYes", "pnlBtnYes");
		in("pnlBtnMarket", "pnlButtons");
		in("lblStep", "pnlContainer");
		in("lblGdpr4", "pnlLabels");
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-mdpi")
	public void tablet1280x800UsesTheLargeScreenFigures() throws Exception {
		main m = AppRun.startMain().get();
		// LS_base at scale 1: side 280, top 520, 9 px past the left edge.
		assertEquals(-9, m._pnlpersonaje.getLeft());
		assertEquals(520, m._pnlpersonaje.getTop());
		load("actselect3");
		// 700 + 100 = 800, the bottom of the 1280 x 800 screen.
		at("pnlAds", 0, 700, 1280, 100);
		at("pnlOption1", 192, 216, 256, 256);
		at("imgvwOption1", 40, 40, 176, 176);
		load("actorderdrag");
		at("pnlAds", 0, 700, 1280, 100);
		at("pnlOption3", 888, 156, 200, 200);
		at("pnlDrag1", 243, 396, 200, 200);
		at("pnlDrag3", 836, 396, 200, 200);
		load("dggdpr");
		// In dggdpr the ads panel starts at 705, so the container ends at 8 + 697 = 705.
		at("pnlAds", 0, 705, 1280, 95);
		at("pnlContainer", 64, 8, 1152, 697);
		at("pnlButtons", 0, 296, 1152, 337);
		at("pnlBtnYes", 64, 16, 1024, 91);
		at("lblStep", 0, 633, 1152, 64);
	}
}
