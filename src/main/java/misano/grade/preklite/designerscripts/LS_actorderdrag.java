/*
 * Positions named views for a given width and height, deriving each view's bounds from fractions
 * of those sizes or from views set earlier in the same pass. pnlads is pinned to the bottom, and
 * lbltarea fixes the side margins. Three square pnloption panels form a row under lbltarea, and
 * three pnldrag panels form a second row, each panel holding an image. Later lines read back
 * getLeft, getTop, getWidth and getHeight of views already set, so the statement order is the
 * layout.
 */
package misano.grade.preklite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_actorderdrag{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
// adsheight is 100 when LayoutBuilder.getScreenSize() exceeds 6, else 65; it is kept as a string
// and parsed back with Double.parseDouble at each use.
String adsheight;
LayoutBuilder.setScaleRate(0.3);
if (LayoutBuilder.getScreenSize()>6) {
	adsheight = "100";
}
else {
	adsheight = "65";
}
// At height 800 in the 65 case, pnlads gets top 735 and height 65, so its bottom edge meets the
// full height.
views.get("pnlads").vw.setTop((int)(1d*height-Double.parseDouble(adsheight)));
views.get("pnlads").vw.setLeft((int)(0d));
views.get("pnlads").vw.setHeight((int)(Double.parseDouble(adsheight)));
views.get("pnlads").vw.setWidth((int)(1d*width));
views.get("lbltarea").vw.setTop((int)(0.02d*height));
views.get("lbltarea").vw.setHeight((int)(0.15d*height));
// The left margin is 10% of width but never under 50, and the width subtracts it twice, so
// lbltarea is centred; width 1280 gives left 128 and width 1024.
views.get("lbltarea").vw.setLeft((int)(Math.max(0.1d*width,50)));
views.get("lbltarea").vw.setWidth((int)(1d*width-2*views.get("lbltarea").vw.getLeft()));
views.get("pnloption1").vw.setHeight((int)(0.25d*height));
views.get("pnloption1").vw.setWidth(views.get("pnloption1").vw.getHeight());
// The row starts 0.025*height under lbltarea, e.g. 16+120+20=156 at height 800, with square panels
// a quarter of height (200) on a side.
views.get("pnloption1").vw.setTop((int)(views.get("lbltarea").vw.getTop()+views.get("lbltarea").vw.getHeight()+0.025d*height));
views.get("pnloption1").vw.setLeft((int)(0.05d*width+views.get("lbltarea").vw.getLeft()));
views.get("imgmini1").vw.setTop((int)(0.01d*height));
views.get("imgmini1").vw.setLeft((int)(0.01d*height));
// The image is 0.02*height smaller than a box the size of pnloption1 and placed at 0.01*height,
// leaving an 8 px margin and 184x184 at height 800.
views.get("imgmini1").vw.setWidth((int)(views.get("pnloption1").vw.getWidth()-0.02d*height));
views.get("imgmini1").vw.setHeight((int)(views.get("pnloption1").vw.getHeight()-0.02d*height));
views.get("pnloption2").vw.setHeight(views.get("pnloption1").vw.getHeight());
views.get("pnloption2").vw.setWidth(views.get("pnloption1").vw.getWidth());
views.get("pnloption2").vw.setTop(views.get("pnloption1").vw.getTop());
// Centred: width 1280 and panel width 200 give left 540.
views.get("pnloption2").vw.setLeft((int)(0.5d*width-views.get("pnloption2").vw.getWidth()/2));
views.get("imgmini2").vw.setTop(views.get("imgmini1").vw.getTop());
views.get("imgmini2").vw.setLeft(views.get("imgmini1").vw.getLeft());
views.get("imgmini2").vw.setWidth(views.get("imgmini1").vw.getWidth());
views.get("imgmini2").vw.setHeight(views.get("imgmini1").vw.getHeight());
views.get("pnloption3").vw.setHeight(views.get("pnloption1").vw.getHeight());
views.get("pnloption3").vw.setWidth(views.get("pnloption1").vw.getWidth());
views.get("pnloption3").vw.setTop(views.get("pnloption1").vw.getTop());
// Mirrors pnloption1 from lbltarea's right edge, giving left 888 at width 1280; its width must be
// set before this line reads it.
views.get("pnloption3").vw.setLeft((int)(views.get("lbltarea").vw.getLeft()+views.get("lbltarea").vw.getWidth()-0.05d*width-views.get("pnloption3").vw.getWidth()));
views.get("imgmini3").vw.setTop(views.get("imgmini1").vw.getTop());
views.get("imgmini3").vw.setLeft(views.get("imgmini1").vw.getLeft());
views.get("imgmini3").vw.setWidth(views.get("imgmini1").vw.getWidth());
views.get("imgmini3").vw.setHeight(views.get("imgmini1").vw.getHeight());
views.get("pnldrag1").vw.setHeight(views.get("pnloption1").vw.getHeight());
views.get("pnldrag1").vw.setWidth(views.get("pnloption1").vw.getWidth());
// The drag row sits 0.05*height under the option row (156+200+40=396 at height 800) and is inset
// 0.09*width from lbltarea, so pnldrag1's left is 243 and pnldrag3's is 836 at width 1280.
views.get("pnldrag1").vw.setTop((int)(views.get("pnloption1").vw.getTop()+views.get("pnloption1").vw.getHeight()+0.05d*height));
views.get("pnldrag1").vw.setLeft((int)(views.get("lbltarea").vw.getLeft()+0.09d*width));
// Each drag image starts at 0,0 with no inset and takes the full size of an option panel.
views.get("imgdrag1").vw.setTop((int)(0d));
views.get("imgdrag1").vw.setLeft((int)(0d));
views.get("imgdrag1").vw.setWidth(views.get("pnloption1").vw.getWidth());
views.get("imgdrag1").vw.setHeight(views.get("pnloption1").vw.getHeight());
views.get("pnldrag2").vw.setHeight(views.get("pnloption1").vw.getHeight());
views.get("pnldrag2").vw.setWidth(views.get("pnloption1").vw.getWidth());
views.get("pnldrag2").vw.setTop(views.get("pnldrag1").vw.getTop());
views.get("pnldrag2").vw.setLeft((int)(0.5d*width-views.get("pnldrag2").vw.getWidth()/2));
views.get("imgdrag2").vw.setTop((int)(0d));
views.get("imgdrag2").vw.setLeft((int)(0d));
views.get("imgdrag2").vw.setWidth(views.get("pnloption2").vw.getWidth());
views.get("imgdrag2").vw.setHeight(views.get("pnloption2").vw.getHeight());
views.get("pnldrag3").vw.setHeight(views.get("pnloption1").vw.getHeight());
views.get("pnldrag3").vw.setWidth(views.get("pnloption1").vw.getWidth());
views.get("pnldrag3").vw.setTop(views.get("pnldrag1").vw.getTop());
views.get("pnldrag3").vw.setLeft((int)(views.get("lbltarea").vw.getLeft()+views.get("lbltarea").vw.getWidth()-0.09d*width-views.get("pnldrag3").vw.getWidth()));
views.get("imgdrag3").vw.setTop((int)(0d));
views.get("imgdrag3").vw.setLeft((int)(0d));
views.get("imgdrag3").vw.setWidth(views.get("pnloption3").vw.getWidth());
views.get("imgdrag3").vw.setHeight(views.get("pnloption3").vw.getHeight());
}
}
