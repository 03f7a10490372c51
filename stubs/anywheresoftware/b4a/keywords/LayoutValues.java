// Stand-in for the B4A runtime's LayoutValues, written from this project's callers; not the original.
package anywheresoftware.b4a.keywords;

/** The display's scale and its size in pixels. */
public class LayoutValues {
	public float Scale;
	public int Width;
	public int Height;
}
