// Stand-in for the B4A runtime's message boxes, written from this project's callers; not the original.
package anywheresoftware.b4a;

/** This project shows no message box, so there is never one to dismiss. */
public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean notUsed) {
	}
}
