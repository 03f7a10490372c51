/*
 * Lays out pnlads along the bottom and pnlcontainer above it, then fills the container's width
 * with a title row, four stacked labels in pnllabels, three equal button panels in pnlbuttons, and
 * lblstep last. adsheight is 95 when LayoutBuilder.getScreenSize() exceeds 6, else 51. Each
 * vertical position is the previous view's top plus height, so the statements must run in this
 * order.
 */
package misano.grade.preklite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_dggdpr{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
String adsheight;
LayoutBuilder.setScaleRate(0.3);
if (LayoutBuilder.getScreenSize()>6) {
	adsheight = "95";
}
else {
	adsheight = "51";
}
views.get("pnlads").vw.setLeft((int)(0d));
views.get("pnlads").vw.setHeight((int)(Double.parseDouble(adsheight)));
views.get("pnlads").vw.setWidth((int)(1d*width));
// Height is set before top because top reads it back: 800-51 gives top 749.
views.get("pnlads").vw.setTop((int)(1d*height-views.get("pnlads").vw.getHeight()));
views.get("pnlcontainer").vw.setWidth((int)(0.9d*width));
// The container is 99% of the height minus the ads height. At height 800 with 51 this is 741, and
// after the next lines it sits right above the ads strip with its top at 8.
views.get("pnlcontainer").vw.setHeight((int)(0.99d*height-Double.parseDouble(adsheight)));
// A left of 0.05*width centres the 0.9*width container, 24 and 432 at width 480.
views.get("pnlcontainer").vw.setLeft((int)(0.05d*width));
views.get("pnlcontainer").vw.setTop((int)(views.get("pnlads").vw.getTop()-views.get("pnlcontainer").vw.getHeight()));
views.get("pnltit").vw.setTop((int)(0d));
views.get("pnltit").vw.setLeft((int)(0d));
views.get("pnltit").vw.setWidth(views.get("pnlcontainer").vw.getWidth());
views.get("pnltit").vw.setHeight((int)(0.05d*height));
views.get("imgtit").vw.setTop((int)(0d));
views.get("imgtit").vw.setLeft((int)(0d));
// imgtit is a square of the title row's height at its left, and lbltit takes the rest to its
// right, 40 and 392 at 480x800.
views.get("imgtit").vw.setHeight(views.get("pnltit").vw.getHeight());
views.get("imgtit").vw.setWidth(views.get("pnltit").vw.getHeight());
views.get("lbltit").vw.setTop((int)(0d));
views.get("lbltit").vw.setHeight(views.get("pnltit").vw.getHeight());
views.get("lbltit").vw.setWidth((int)(views.get("pnltit").vw.getWidth()-views.get("imgtit").vw.getWidth()));
views.get("lbltit").vw.setLeft((int)(views.get("imgtit").vw.getLeft()+views.get("imgtit").vw.getWidth()));
views.get("pnllabels").vw.setTop((int)(views.get("pnltit").vw.getTop()+views.get("pnltit").vw.getHeight()));
views.get("pnllabels").vw.setLeft((int)(0.05d*width));
// pnllabels is inset 0.05*width and is 0.1*width narrower than the container, 384 at width 480.
views.get("pnllabels").vw.setWidth((int)(views.get("pnlcontainer").vw.getWidth()-0.1d*width));
views.get("pnllabels").vw.setHeight((int)(0.32d*height));
views.get("lblgdpr1").vw.setTop((int)(0d));
views.get("lblgdpr1").vw.setLeft((int)(0d));
views.get("lblgdpr1").vw.setWidth(views.get("pnllabels").vw.getWidth());
views.get("lblgdpr1").vw.setHeight((int)(0.07d*height));
// Each label's top is the previous label's top plus height, so they sit flush with heights of
// 0.07, 0.13, 0.06 and 0.08 of height.
views.get("lblgdpr2").vw.setTop((int)(views.get("lblgdpr1").vw.getTop()+views.get("lblgdpr1").vw.getHeight()));
views.get("lblgdpr2").vw.setLeft((int)(0d));
views.get("lblgdpr2").vw.setWidth(views.get("pnllabels").vw.getWidth());
views.get("lblgdpr2").vw.setHeight((int)(0.13d*height));
views.get("lblgdpr3").vw.setTop((int)(views.get("lblgdpr2").vw.getTop()+views.get("lblgdpr2").vw.getHeight()));
views.get("lblgdpr3").vw.setLeft((int)(0d));
views.get("lblgdpr3").vw.setWidth(views.get("pnllabels").vw.getWidth());
views.get("lblgdpr3").vw.setHeight((int)(0.06d*height));
views.get("lblgdpr4").vw.setTop((int)(views.get("lblgdpr3").vw.getTop()+views.get("lblgdpr3").vw.getHeight()));
views.get("lblgdpr4").vw.setLeft((int)(0d));
views.get("lblgdpr4").vw.setWidth(views.get("pnllabels").vw.getWidth());
views.get("lblgdpr4").vw.setHeight((int)(0.08d*height));
views.get("pnlbuttons").vw.setTop((int)(views.get("pnllabels").vw.getTop()+views.get("pnllabels").vw.getHeight()));
views.get("pnlbuttons").vw.setLeft((int)(0d));
views.get("pnlbuttons").vw.setWidth(views.get("pnlcontainer").vw.getWidth());
// pnlbuttons takes what is left of the container under pnllabels, minus 0.08*height kept for
// lblstep: 741-(256+40)-64=381 at 480x800.
views.get("pnlbuttons").vw.setHeight((int)(views.get("pnlcontainer").vw.getHeight()-(views.get("pnllabels").vw.getHeight()+views.get("pnllabels").vw.getTop())-0.08d*height));
views.get("pnlbtnyes").vw.setTop((int)(0.02d*height));
views.get("pnlbtnyes").vw.setLeft((int)(0.05d*width));
views.get("pnlbtnyes").vw.setWidth((int)(views.get("pnlcontainer").vw.getWidth()-0.1d*width));
// Three panels with 0.02*height gaps share pnlbuttons: (381-64)/3 truncates to 105, and the tops
// come out 16, 137 and 258.
views.get("pnlbtnyes").vw.setHeight((int)((views.get("pnlbuttons").vw.getHeight()-0.08d*height)/(double)3));
// The label sits 0.006*height down and is 0.012*height shorter than its panel, 4 and 95 at height
// 800 after truncation.
views.get("lblbtnyes").vw.setTop((int)(0.006d*height));
views.get("lblbtnyes").vw.setLeft((int)(0d));
views.get("lblbtnyes").vw.setHeight((int)(views.get("pnlbtnyes").vw.getHeight()-0.012d*height));
views.get("lblbtnyes").vw.setWidth(views.get("pnlbtnyes").vw.getWidth());
views.get("pnlbtnno").vw.setTop((int)(views.get("pnlbtnyes").vw.getTop()+views.get("pnlbtnyes").vw.getHeight()+0.02d*height));
views.get("pnlbtnno").vw.setLeft(views.get("pnlbtnyes").vw.getLeft());
views.get("pnlbtnno").vw.setWidth(views.get("pnlbtnyes").vw.getWidth());
views.get("pnlbtnno").vw.setHeight(views.get("pnlbtnyes").vw.getHeight());
views.get("lblbtnno").vw.setTop(views.get("lblbtnyes").vw.getTop());
views.get("lblbtnno").vw.setLeft((int)(0d));
views.get("lblbtnno").vw.setHeight(views.get("lblbtnyes").vw.getHeight());
views.get("lblbtnno").vw.setWidth(views.get("pnlbtnyes").vw.getWidth());
views.get("pnlbtnmarket").vw.setTop((int)(views.get("pnlbtnno").vw.getTop()+views.get("pnlbtnno").vw.getHeight()+0.02d*height));
views.get("pnlbtnmarket").vw.setLeft(views.get("pnlbtnyes").vw.getLeft());
views.get("pnlbtnmarket").vw.setWidth(views.get("pnlbtnyes").vw.getWidth());
views.get("pnlbtnmarket").vw.setHeight(views.get("pnlbtnyes").vw.getHeight());
views.get("lblbtnmarket").vw.setTop(views.get("lblbtnyes").vw.getTop());
views.get("lblbtnmarket").vw.setLeft((int)(0d));
views.get("lblbtnmarket").vw.setHeight(views.get("lblbtnyes").vw.getHeight());
views.get("lblbtnmarket").vw.setWidth(views.get("pnlbtnyes").vw.getWidth());
// lblstep starts where pnlbuttons ends, 296+381=677, so its 64 px height ends at 741, the
// container's height.
views.get("lblstep").vw.setTop((int)(views.get("pnlbuttons").vw.getTop()+views.get("pnlbuttons").vw.getHeight()));
views.get("lblstep").vw.setHeight((int)(0.08d*height));
views.get("lblstep").vw.setWidth(views.get("pnlcontainer").vw.getWidth());
views.get("lblstep").vw.setLeft((int)(0d));
}
}
