// Stand-in for the B4A runtime's Timer, written from this project's callers; not the original.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Raises eventName_Tick on its BA every interval ms while enabled. */
public class Timer {
	private BA ba;
	private String tick;
	private long interval;
	private boolean enabled;

	private final Runnable ticker = new Runnable() {
		public void run() {
			if (!enabled)
				return;
			BA.handler.postDelayed(this, interval);
			ba.raiseEvent(Timer.this, tick);
		}
	};

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.tick = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		if (value == enabled || ba == null)
			return;
		enabled = value;
		BA.handler.removeCallbacks(ticker);
		if (value)
			BA.handler.postDelayed(ticker, interval);
	}
}
