// Stand-in for the B4A runtime's DateTime keyword, written from this project's callers; not the original.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		// The pattern is fixed here, whereas B4A takes it from DateTime.DateFormat.
		return new SimpleDateFormat("MM/dd/yyyy").format(new Date(ticks));
	}

	public static String Time(long ticks) {
		return new SimpleDateFormat("HH:mm:ss").format(new Date(ticks));
	}
}
