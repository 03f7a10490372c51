// Stand-in for the B4A runtime's view of any type, written from this project's callers; not the original.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
