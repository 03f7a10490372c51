// Stand-in for the B4A runtime's activity marker, written from this project's callers; not the original.
package anywheresoftware.b4a;

public interface B4AActivity {
}
