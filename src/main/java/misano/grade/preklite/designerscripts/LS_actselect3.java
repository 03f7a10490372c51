/*
 * Lays out a bottom pnlads, a centred lbltarea and a row of three equal square option panels, each
 * with a square image, from the given width and height. Computed sizes are turned into strings
 * with BA.NumberToString (bsize, btop, imgm) and read back with Double.parseDouble at each use.
 * Bounds read from views set earlier, so the order of lines matters.
 */
package misano.grade.preklite.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_actselect3{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
String adsheight;
LayoutBuilder.setScaleRate(0.3);
if (LayoutBuilder.getScreenSize()>6) {
	adsheight = "100";
}
else {
	adsheight = "65";
}
views.get("pnlads").vw.setTop((int)(1d*height-Double.parseDouble(adsheight)));
views.get("pnlads").vw.setLeft((int)(0d));
views.get("pnlads").vw.setHeight((int)(Double.parseDouble(adsheight)));
views.get("pnlads").vw.setWidth((int)(1d*width));
views.get("lbltarea").vw.setTop((int)(0.02d*height));
views.get("lbltarea").vw.setHeight((int)(0.15d*height));
views.get("lbltarea").vw.setLeft((int)(Math.max(0.1d*width,50)));
views.get("lbltarea").vw.setWidth((int)(1d*width-2*views.get("lbltarea").vw.getLeft()));
// bsize is the panel side and btop places the row 0.1*height under lbltarea; at 1280x800 these
// come to 256 and 16+120+80=216.
String bsize = BA.NumberToString(0.32d*height);
String btop = BA.NumberToString(views.get("lbltarea").vw.getTop()+views.get("lbltarea").vw.getHeight()+0.1d*height);
views.get("pnloption1").vw.setTop((int)(Double.parseDouble(btop)));
views.get("pnloption1").vw.setWidth((int)(Double.parseDouble(bsize)));
views.get("pnloption1").vw.setHeight(views.get("pnloption1").vw.getWidth());
// Left is a centre point minus half the side, putting the panel centres at a quarter, half and
// three quarters of width: lefts 192, 512 and 832 at width 1280.
views.get("pnloption1").vw.setLeft((int)(0.25d*width-views.get("pnloption1").vw.getWidth()/2));
views.get("pnloption2").vw.setTop((int)(Double.parseDouble(btop)));
views.get("pnloption2").vw.setWidth((int)(Double.parseDouble(bsize)));
views.get("pnloption2").vw.setHeight(views.get("pnloption2").vw.getWidth());
views.get("pnloption2").vw.setLeft((int)(0.5d*width-views.get("pnloption2").vw.getWidth()/2));
views.get("pnloption3").vw.setTop((int)(Double.parseDouble(btop)));
views.get("pnloption3").vw.setWidth((int)(Double.parseDouble(bsize)));
views.get("pnloption3").vw.setHeight(views.get("pnloption3").vw.getWidth());
views.get("pnloption3").vw.setLeft((int)(0.75d*width-views.get("pnloption3").vw.getWidth()/2));
String imgm;
// The image inset imgm is 0.05*height when getScreenSize() exceeds 6, else 0.03*height (24 at
// height 800).
if (LayoutBuilder.getScreenSize()>6) {
imgm = BA.NumberToString(0.05d*height);
}else {
imgm = BA.NumberToString(0.03d*height);
}
views.get("imgvwoption1").vw.setLeft((int)(Double.parseDouble(imgm)));
views.get("imgvwoption1").vw.setTop((int)(Double.parseDouble(imgm)));
// The image side is the panel side minus imgm at both ends, 256-2*24=208, and height copies width
// to keep it square.
views.get("imgvwoption1").vw.setWidth((int)(views.get("pnloption1").vw.getHeight()-Double.parseDouble(imgm)*2));
views.get("imgvwoption1").vw.setHeight(views.get("imgvwoption1").vw.getWidth());
// Images 2 and 3 copy image 1's geometry; using its height as their width works because image 1
// was made square above.
views.get("imgvwoption2").vw.setLeft(views.get("imgvwoption1").vw.getLeft());
views.get("imgvwoption2").vw.setTop(views.get("imgvwoption1").vw.getTop());
views.get("imgvwoption2").vw.setWidth(views.get("imgvwoption1").vw.getHeight());
views.get("imgvwoption2").vw.setHeight(views.get("imgvwoption2").vw.getWidth());
views.get("imgvwoption3").vw.setLeft(views.get("imgvwoption1").vw.getLeft());
views.get("imgvwoption3").vw.setTop(views.get("imgvwoption1").vw.getTop());
views.get("imgvwoption3").vw.setWidth(views.get("imgvwoption1").vw.getHeight());
views.get("imgvwoption3").vw.setHeight(views.get("imgvwoption3").vw.getWidth());
}
}
