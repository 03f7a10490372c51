/*
 * Robolectric tests of the modutil helpers, run on the app as it really starts. Every test begins
 * with AppRun.startMain on an 800 x 600 px screen at scale 2, so the database is open and the
 * sounds are loaded, and it uses the activity's BA. The tests cover the highscore table, queries
 * into lists and list views, texts by language, device type, string and number helpers, slot
 * positions, label text sizes, sounds and transitions. Static modutil fields such as _elengua and
 * _devicetype are set directly where a case needs them.
 */
package misano.grade.preklite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h300dp-xhdpi")
public class ModutilTest {
	BA ba;

	@Before
	public void start() throws Exception {
		AppRun.startMain();
		// activityBA exists only after afterFirstLayout, which the idle time in startMain lets
		// run.
		ba = main.mostCurrent.activityBA;
	}

	void add(String name, int score, String act) throws Exception {
		// Every score is added with the same last argument, "d".
		modutil._addscore(ba, name, score, act, "d");
	}

	String q(String sql, String... args) {
		return modutil._sql.ExecQuerySingleResult2(sql, args);
	}

	/** "id name" of an activity's rows, best first. */
	String ranks(String act) {
		// group_concat joins id||name in id order, for example 1a,2c,3b, where the id is the rank.
		return q("SELECT group_concat(r) FROM (SELECT id||name r FROM highscore WHERE actividad=? ORDER BY id)", act);
	}

	// high scores
	@Test
	public void addScoreRanksHighFirstInOrdenarLowFirstElsewhereNewTieFirst() throws Exception {
		add("a", 10, "Ordenar");
		add("b", 8, "Ordenar");
		add("c", 8, "Ordenar");
		// _getposition is the zero-based rank of the score added last. c ranks 2nd, ahead of the
		// older tie b, so the result is 1.
		assertEquals(1, modutil._getposition(ba));
		add("x", 5, "Sumar");
		add("y", 3, "Sumar");
		// In Sumar the lower score comes first, so y with 3 ranks 1st and the position is 0.
		assertEquals(0, modutil._getposition(ba));
		assertEquals("1a,2c,3b", ranks("Ordenar"));
		assertEquals("1y,2x", ranks("Sumar"));
	}

	@Test
	public void eleventhScoreDropsTheLastOfItsActivityOnlyAndResetClearsAll() throws Exception {
		for (int i = 1; i <= 10; i++) {
			if (i == 10) {
				// While an activity has fewer than ten rows, the lowest score is 0 for Ordenar and
				// 9999 for Sumar, so any new score gets in.
				assertEquals(0, modutil._getlowestscore(ba, "Ordenar"));
				assertEquals(9999, modutil._getlowestscore(ba, "Sumar"));
			}
			add("o" + i, i, "Ordenar");
			add("s" + i, i, "Sumar");
		}
		// With ten rows each, the worst scores are 1 in Ordenar, where high is best, and 10 in
		// Sumar, where low is best.
		assertEquals(1, modutil._getlowestscore(ba, "Ordenar"));
		assertEquals(10, modutil._getlowestscore(ba, "Sumar"));
		// A score of 20 pushes out o1. _lowestscore becomes 2, o2's score, and Sumar keeps all ten
		// rows.
		add("top", 20, "Ordenar");
		assertEquals(2, modutil._lowestscore);
		assertEquals("1top,2o10,3o9,4o8,5o7,6o6,7o5,8o4,9o3,10o2", ranks("Ordenar"));
		assertEquals("1s1,2s2,3s3,4s4,5s5,6s6,7s7,8s8,9s9,10s10", ranks("Sumar"));
		assertEquals("", modutil._resetscores(ba));
		// _resetscores returns an empty string and empties the whole table.
		assertEquals("0", q("SELECT count(*) FROM highscore"));
	}

	// score lists
	@Test
	public void executeMemoTableReadsRowsWithAndWithoutParamsUpToMaxsize() throws Exception {
		String sel = "SELECT Num, Word FROM AudioNum WHERE Languaje=? ORDER BY Num";
		// A maximum of 0 returns every row. Each row is a String[] of its columns, so with Num
		// starting at 0, item 3 is {"3", "tres"}.
		List all = modutil._executememotable(ba, modutil._sql, sel, new String[] {"ES"}, 0);
		assertEquals(15, all.getSize());
		assertArrayEquals(new String[] {"3", "tres"}, (String[]) all.Get(3));
		assertEquals(2, modutil._executememotable(ba, modutil._sql, sel, new String[] {"ES"}, 2).getSize());
		// A maximum above the row count still gives all 15 rows, and null parameters run a query
		// that has none.
		assertEquals(15, modutil._executememotable(ba, modutil._sql, sel, new String[] {"ES"}, 20).getSize());
		List v = modutil._executememotable(ba, modutil._sql, "SELECT version FROM DBVersion", null, 0);
		assertArrayEquals(new String[] {"1"}, (String[]) v.Get(0));
	}

	/**
	 * Joins the text of every TextView, depth first, each one followed by "/".
	 */
	static String lines(View v) {
		if (v instanceof TextView)
			return ((TextView) v).getText() + "/";
		String s = "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			s += lines(((ViewGroup) v).getChildAt(i));
		return s;
	}

	@Test
	public void executeLstViewAddsOneTwoLineAndHighlightedItemsWithRowValues() throws Exception {
		ListViewWrapper lv = new ListViewWrapper();
		lv.Initialize(ba, "");
		ListAdapter ad = lv.getObject().getAdapter();
		String sel = "SELECT Num, Word, Languaje FROM AudioNum WHERE Languaje='EN' ORDER BY Num";
		// With these arguments, row 0 shows one line holding its first column and row 1 shows two
		// lines. Each item's value is the whole row as a String[].
		modutil._executelstview(ba, modutil._sql, sel, null, 3, lv, false, false, true, 1);
		assertEquals(3, ad.getCount());
		assertEquals("0/", lines(ad.getView(0, null, lv.getObject())));
		assertEquals("1/one/", lines(ad.getView(1, null, lv.getObject())));
		assertArrayEquals(new String[] {"2", "two", "EN"}, (String[]) ad.getItem(2));
		// The count of 2 shows that earlier items are cleared. With these flags, a row reads "1.
		// one" followed by the third column.
		modutil._executelstview(ba, modutil._sql, sel, null, 2, lv, true, true, false, 0);
		assertEquals(2, ad.getCount());
		assertEquals("1. one/EN/", lines(ad.getView(1, null, lv.getObject())));
		modutil._executelstview(ba, modutil._sql, sel, null, 1, lv, false, true, true, 0);
		assertEquals("0. zero/EN/", lines(ad.getView(0, null, lv.getObject())));
	}

	// texts by language
	@Test
	public void textsFollowTheLanguageAndMissingNamesKeepTheDefault() throws Exception {
		modutil._elengua = modutil._elespa;
		// _getstring looks the name up for the language in _elengua.
		assertEquals("¡Juega para ganar pegatinas!", modutil._getstring(ba, "PlayToWin", "d"));
		assertEquals("tres", modutil._getnomnum(ba, 3));
		// An unknown name returns the default given.
		assertEquals("d", modutil._getstring(ba, "Nope", "d"));
		modutil._elengua = modutil._elangl;
		assertEquals("Play to win stickers!", modutil._getstring(ba, "PlayToWin", "d"));
		assertEquals("three", modutil._getnomnum(ba, 3));
		String ord = "";
		for (int l : new int[] {modutil._elangl, modutil._elespa, modutil._elfrances, modutil._eldeutsch}) {
			modutil._elengua = l;
			ord += modutil._getnomordinal(ba, 1) + " ";
		}
		assertEquals("first primero premier erste ", ord);
		modutil._elengua = 99;
		// An unknown language code also falls back to the default.
		assertEquals("d", modutil._getstring(ba, "PlayToWin", "d"));
	}

	@Test
	public void dbVersionIsReadAndCopyKeepsAnExistingFile() throws Exception {
		assertEquals(1, modutil._getdbversion(ba, modutil._sql));
		modutil._sql.ExecNonQuery("UPDATE DBVersion SET version='x'");
		// A version that is not a number reads as 0.
		assertEquals(0, modutil._getdbversion(ba, modutil._sql));
		// The database is closed and replaced with the bytes "mine". The copy returns the internal
		// folder and leaves an existing file as it is.
		modutil._sql.getObject().close();
		Path db = new java.io.File(File.getDirInternal(), "misanoPreK.db").toPath();
		Files.write(db, "mine".getBytes());
		assertEquals(File.getDirInternal(), modutil._copydbfromassets(ba, "misanoPreK.db"));
		assertEquals("mine", new String(Files.readAllBytes(db)));
	}

	// device type
	@Test
	public void phoneAtScale2IsNotATabletAndTypeIsDetectedOnce() throws Exception {
		// An empty _devicetype forces detection: 800 x 600 at scale 2 gives "Smartphone 5", which
		// is not a tablet.
		modutil._devicetype = "";
		assertFalse(modutil._istablet(ba));
		assertEquals("Smartphone 5", modutil._devicetype);
		// A type already set is used without detecting again.
		modutil._devicetype = "Tablet 7";
		assertTrue(modutil._istablet(ba));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-mdpi")
	public void screen1280x800AtScale1IsATablet10() throws Exception {
		// 1280 x 800 at scale 1 gives "Tablet 10" and also turns on the big text size.
		modutil._devicetype = "";
		assertTrue(modutil._istablet(ba));
		assertEquals("Tablet 10", modutil._devicetype);
		assertTrue(modutil._blnsizetextbig);
	}

	// text and number helpers
	@Test
	public void textHelpersFollowTheirComments() throws Exception {
		// _left and _right return the whole string when it is shorter than the count asked for.
		assertEquals("Tab", modutil._left(ba, "Tab", 6));
		assertEquals("Tablet", modutil._left(ba, "Tablet 7", 6));
		assertEquals("abc", modutil._right(ba, "abc", 5));
		assertEquals("bc", modutil._right(ba, "abc", 2));
		// _mid counts from 1: position 2 for 3 characters of "Hello" gives "ell".
		assertEquals("ell", modutil._mid(ba, "Hello", 2, 3));
		// _instr counts from 0 and starts searching at the index given: the second l of "Hello" is
		// at 3. A miss gives -1.
		assertEquals(3, modutil._instr(ba, "Hello", "l", 3));
		assertEquals(-1, modutil._instr(ba, "Hello", "z", 0));
		assertEquals(5, modutil._len(ba, "Hello"));
		// The separator is a regular expression, so | has to be escaped.
		assertArrayEquals(new String[] {"a", "b", "c"}, modutil._split(ba, "a|b|c", "\\|"));
		// Outside Spanish only a single capital letter counts. LL and Ñ count once _elengua is
		// Spanish.
		assertTrue(modutil._islletra(ba, "L"));
		for (String bad : new String[] {"LL", "Ñ", "a", "", "AB"})
			assertFalse(bad, modutil._islletra(ba, bad));
		modutil._elengua = modutil._elespa;
		assertTrue(modutil._islletra(ba, "LL") && modutil._islletra(ba, "Ñ"));
	}

	@Test
	public void numberHelpersFollowTheirComments() throws Exception {
		// _cint rounds down, not toward zero: 2.9 gives 2 and -2.5 gives -3.
		assertEquals(2, modutil._cint(ba, 2.9));
		assertEquals(-3, modutil._cint(ba, -2.5));
		assertEquals(7L, modutil._clng(ba, "7.9"));
		// _cstr drops the .0 of a whole number.
		assertEquals("5", modutil._cstr(ba, 5.0));
		assertTrue(modutil._isnumeric(ba, "3.5"));
		assertFalse(modutil._isnumeric(ba, "abc"));
		assertFalse(modutil._isnumeric(ba, ""));
		// The result is minutes:seconds, and minutes do not wrap into hours: 3725 s is 62 min 5 s.
		assertEquals("02:05", modutil._converttotimeformat(ba, 125));
		assertEquals("62:05", modutil._converttotimeformat(ba, 3725));
		// 6 degrees per minute, so 15 gives 90. _getanglevara uses 30 per unit with no wrap, so 15
		// gives 450.
		assertEquals(90f, modutil._getangleminuts(ba, 15), 0);
		assertEquals(90f, modutil._getanglevara(ba, 3), 0);
		assertEquals(450f, modutil._getanglevara(ba, 15), 0);
	}

	// slots; the activity is 800 x 600 px
	static String box(modutil._tyview v) {
		return v.Left + "," + v.Top + "," + v.Width + "," + v.Height;
	}

	@Test
	public void slotsArePercentagesOfTheActivity() throws Exception {
		// Slot 1 is 15% of 800 across, 70% of 600 down and 23% of 600 square. Slot 6 gives the
		// origin.
		assertEquals("120,420,138,138", box(modutil._getposdiferents(ba, 0, 1)));
		assertEquals("0,0,138,138", box(modutil._getposdiferents(ba, 0, 6)));
		// 520 is 65% of 800 and 372 is 62% of 600.
		assertEquals("520,372,138,138", box(modutil._getposviewcount(ba, 0, 5)));
	}

	// views
	@Test
	public void labelTextShrinksOnlyWhenItDoesNotFitAndNotPastTheEnd() throws Exception {
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, "lbl");
		main.mostCurrent._activity.AddView(l.getObject(), 0, 0, 100, 60);
		String text = "A long text for a small label";
		// The text fits in the 100 x 60 label at 20 sp, so the size stays 40 px and the lower
		// limit of 5 never comes into play.
		modutil._setlabeltextsize(ba, l, text, 20, 5);
		assertEquals(40f, l.getObject().getTextSize(), 0);
		// In a 40 px label the text no longer fits, so the size shrinks, but not below the lower
		// limit of 12.
		l.setHeight(40);
		modutil._setlabeltextsize(ba, l, text, 20, 12);
		float px = l.getObject().getTextSize(); // scale 2: 12 sp is 24 px
		assertTrue(px + " px", px < 40f && px >= 24f);
	}

	@Test
	public void viewByTagFindsTheTaggedChildOrNull() throws Exception {
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba, "p");
		for (String t : new String[] {"a", "b"}) {
			View v = new View(ba.context);
			v.setTag(t);
			p.AddView(v, 0, 0, 10, 10);
		}
		// The child whose tag matches is returned; when no child matches, the result is null.
		assertSame(p.getObject().getChildAt(1), modutil._getviewbytagfrompanel(ba, "b", p).getObject());
		assertNull(modutil._getviewbytagfrompanel(ba, "z", p));
	}

	// sounds and transitions
	@Test
	public void buttonSoundPlaysUnlessArbreOrMuted() throws Exception {
		ShadowSoundPool sp = shadowOf(modutil._sounds.getObject());
		String path = new java.io.File(File.getDirInternal(), "button.wav").getPath();
		// A file named arbre.png plays no sound, and neither does any button while sounds are
		// muted.
		modutil._buttonsound(ba, "arbre.png");
		modutil._blnmutesounds = true;
		modutil._buttonsound(ba, "x.png");
		assertFalse(sp.wasPathPlayed(path));
		modutil._blnmutesounds = false;
		modutil._buttonsound(ba, "x.png");
		// Robolectric's SoundPool shadow records played paths. Only the last call, unmuted with
		// x.png, plays the button sound.
		assertTrue(sp.wasPathPlayed(path));
	}

	@Test
	public void audioSizesAndAnimationApply() throws Exception {
		modutil._setaudiomapsize(ba, 3);
		modutil._setaudionumbermapsize(ba, 4);
		modutil._setaudiolletres(ba, 5);
		// A negative size is ignored, so the 5 slots from the call before stay.
		modutil._setaudiolletres(ba, -1);
		assertEquals("3,4,5", modutil._soid.length + "," + modutil._numberid.length + "," + modutil._solletres.length);
		// The names are matched to R.anim resources and set as the current activity's pending
		// enter and exit transitions.
		modutil._setanimation(ba, "fadein", "fadeout");
		assertEquals(R.anim.fadein, shadowOf(main.mostCurrent).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.fadeout, shadowOf(main.mostCurrent).getPendingTransitionExitAnimationResourceId());
	}
}
