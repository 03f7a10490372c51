// Stand-in for the B4A runtime's Timer, written from this project's callers; not the original.
package anywheresoftware.b4a.objects;

/** Nothing in this project starts a timer; stickers only disables main's. */
public class Timer {
	private boolean enabled;

	public void setEnabled(boolean value) {
		// Only stores the flag, so no Tick event ever fires here, unlike B4A's Timer, which raises
		// eventName_Tick at its interval while enabled.
		enabled = value;
	}
}
