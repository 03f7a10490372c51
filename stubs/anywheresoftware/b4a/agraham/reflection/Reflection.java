// Stand-in for the B4A Reflection library, written from this project's callers; not the original.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class Reflection {
	private static final HashMap<String, Class<?>> PRIMITIVES = new HashMap<String, Class<?>>();
	static {
		for (Class<?> c : new Class<?>[] {int.class, long.class, float.class, double.class, boolean.class, byte.class, short.class, char.class})
			PRIMITIVES.put("java.lang." + c.getName(), c);
	}

	/** The object that RunMethod4 calls. */
	public Object Target;

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}

	public Activity GetActivity(BA ba) {
		return ba.sharedProcessBA.activityBA.get().activity;
	}

	/** Calls Target's public method with the given argument types ("java.lang.int" for int). */
	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = PRIMITIVES.containsKey(types[i]) ? PRIMITIVES.get(types[i]) : Class.forName(types[i]);
		return Target.getClass().getMethod(method, classes).invoke(Target, args);
	}
}
