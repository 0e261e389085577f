/*
 * Lays out a profile screen: a full-width header image at the top, a square button in its
 * top-right corner and a label just left of that button. label1 is placed inside the lower part of
 * the header, and scrollview1 takes every pixel from the header's bottom to the screen bottom. The
 * header must be sized first since the label and scroll view both read its top and height.
 */
package renvalia.mz.insatel.designerscripts;

import java.util.Map;

public class LS_editprofile {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setWidth((int)((100d / 100 * width)));
views.get("imageview1").vw.setHeight((int)((52d / 100 * width)));
views.get("imageview1").vw.setTop((int)((0d / 100 * height)));
views.get("imageview1").vw.setLeft((int)((0d / 100 * width)));
views.get("btnback").vw.setWidth((int)((14d / 100 * width)));
views.get("btnback").vw.setHeight((int)((14d / 100 * width)));
// For width 400 the button is 56 wide and starts at 344, so it touches the right edge.
views.get("btnback").vw.setLeft((int)((100d / 100 * width)-views.get("btnback").vw.getWidth()));
views.get("btnback").vw.setTop((int)((0d / 100 * height)));
views.get("lblback").vw.setWidth((int)((25d / 100 * width)));
views.get("lblback").vw.setHeight((int)((14d / 100 * width)));
// This needs btnback's left already set: the label's right edge meets the button's left edge.
views.get("lblback").vw.setLeft((views.get("btnback").vw.getLeft())-views.get("lblback").vw.getWidth());
views.get("lblback").vw.setTop(views.get("btnback").vw.getTop());
views.get("label1").vw.setLeft((int)((0d / 100 * width)));
views.get("label1").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("label1").vw.setHeight((int)((14d / 100 * width)));
// label1's bottom sits 10% of width above the header's bottom. For width 400: header 208, label 56
// high, so top = 208 - 40 - 56 = 112.
views.get("label1").vw.setTop((int)((views.get("imageview1").vw.getTop()) + views.get("imageview1").vw.getHeight() - 10d / 100 * width - views.get("label1").vw.getHeight()));
views.get("scrollview1").vw.setLeft((int)((0d / 100 * width)));
views.get("scrollview1").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("scrollview1").vw.setTop((views.get("imageview1").vw.getTop()) + views.get("imageview1").vw.getHeight());
// The height is the screen height minus the header bottom, e.g. 800 - 208 = 592, so the scroll
// view ends exactly at the bottom edge.
views.get("scrollview1").vw.setHeight((int)((100d / 100 * height) - (views.get("imageview1").vw.getTop()) - views.get("imageview1").vw.getHeight()));
}
}
