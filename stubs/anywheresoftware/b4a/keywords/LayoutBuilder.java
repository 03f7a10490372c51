// Stand-in for the B4A runtime's layout loader, written from this project's callers; not the original.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	public static class ViewWrapperAndAnchor {
		public ConcreteViewWrapper vw;
	}

	/** The scripts here size every view themselves, so the rate changes nothing. */
	public static void setScaleRate(double rate) {
	}

	/** The display's diagonal in inches. */
	public static double getScreenSize() {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return Math.hypot(dm.widthPixels, dm.heightPixels) / dm.densityDpi;
	}

	/**
	 * Inflates layout resource name into parent, wires each view's events under its name, sets the
	 * module's field of that name and runs the designer script LS_name.LS_general.
	 */
	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		int first = parent.getChildCount();
		// Reads an Android layout resource of that name, whereas B4A loads its layouts from .bal
		// files in the assets.
		int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", BA.packageName);
		LayoutInflater.from(ba.context).inflate(id, parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			addViews(ba, parent.getChildAt(i), views);
		Class.forName(BA.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, parent.getWidth(), parent.getHeight(), Common.Density);
	}

	private static void addViews(BA ba, View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String viewName = v.getResources().getResourceEntryName(v.getId());
			String key = viewName.toLowerCase(BA.cul);
			ViewWrapperAndAnchor va = new ViewWrapperAndAnchor();
			va.vw = new ConcreteViewWrapper();
			va.vw.setObject(v);
			views.put(key, va);
			ViewWrapper.setEvents(ba, v, viewName);
			Object module = ba.activity;
			try {
				Field f = module.getClass().getField("_" + key);
				AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().newInstance();
				w.setObject(v);
				f.set(module, w);
			} catch (NoSuchFieldException e) {
				// the module keeps no field for this view
			}
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				addViews(ba, ((ViewGroup) v).getChildAt(i), views);
	}
}
