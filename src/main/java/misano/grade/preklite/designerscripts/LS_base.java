/*
 * Fills the area with pnlcontainer and sets pnlpersonaje as a square of 0.35*height pinned to the
 * bottom edge; at height 800 it is 280x280 with top 520.
 */
package misano.grade.preklite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_base{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnlcontainer").vw.setTop((int)(0d));
views.get("pnlcontainer").vw.setLeft((int)(0d));
views.get("pnlcontainer").vw.setWidth((int)(1d*width));
views.get("pnlcontainer").vw.setHeight((int)(1d*height));
views.get("pnlpersonaje").vw.setHeight((int)(0.35d*height));
views.get("pnlpersonaje").vw.setWidth(views.get("pnlpersonaje").vw.getHeight());
views.get("pnlpersonaje").vw.setTop((int)(1d*height-views.get("pnlpersonaje").vw.getHeight()));
// A left of -9*scale starts the square past the left edge, -18 at scale 2.
views.get("pnlpersonaje").vw.setLeft((int)(-9d*scale));
}
}
