// Stand-in for the B4A runtime's keywords, written from this project's callers; not the original.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** Set by BALayout.setDeviceScale when an activity starts. */
	public static float Density = 1f;
	public static final File File = null;
	public static final DateTime DateTime = null;

	public static class Colors {
		public static final int Transparent = 0;

		public static int ARGB(int alpha, int r, int g, int b) {
			return android.graphics.Color.argb(alpha, r, g, b);
		}
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	/** The activity layout that percentages refer to: the BA's own, or that of its process's activity. */
	private static BALayout activityLayout(BA ba) {
		if (ba.vg != null)
			return ba.vg;
		return ba.sharedProcessBA.activityBA.get().vg;
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (activityLayout(ba).getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (activityLayout(ba).getHeight() * percentage / 100);
	}

	/** Decodes an image, halving it while it stays at least as big as the given size. */
	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName)) {
			BitmapFactory.decodeStream(in, null, o);
		}
		int sample = 1;
		while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
			sample *= 2;
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = sample;
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName)) {
			bw.setObject(BitmapFactory.decodeStream(in, null, o2));
		}
		return bw;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	/** Starts an activity given as its class or as an intent. */
	public static void StartActivity(BA ba, Object activity) {
		Context c = ba.activity != null ? ba.activity : BA.applicationContext;
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
		if (ba.activity == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Abs(double a) {
		return Math.abs(a);
	}

	public static long Round(double a) {
		return Math.round(a);
	}

	public static double Floor(double a) {
		return Math.floor(a);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	/** Every event here runs on the main thread, one after another: there is no queue to drain. */
	public static void DoEvents() {
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Scale = dm.density;
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		return lv;
	}
}
