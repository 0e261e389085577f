/*
 * Lays out one screen by setting each named view's size and position as fractions of the parent's
 * width and height, plus a few offsets in scale units. A full-width header image sits at the top,
 * with a square button in the top-right corner and a label just left of it. A small centred image
 * and two full-width labels stack below the button. A wide button is pinned near the bottom, and
 * scrollview1 fills the space between the header image and that button. Positions are set in order
 * because later views read the sizes and tops already assigned to earlier ones.
 */
package renvalia.mz.insatel.designerscripts;

import java.util.Map;

public class LS_advertise_services_ac {

/**
 * Every views.get key must exist in the map, or the chained .vw access fails. Results are
 * truncated by the int casts; for width 400 and height 800, imageview1 becomes 400 by 208 at 0,0.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setWidth((int)((100d / 100 * width)));
views.get("imageview1").vw.setHeight((int)((52d / 100 * width)));
views.get("imageview1").vw.setTop((int)((0d / 100 * height)));
views.get("imageview1").vw.setLeft((int)((0d / 100 * width)));
views.get("btnback").vw.setWidth((int)((14d / 100 * width)));
views.get("btnback").vw.setHeight((int)((14d / 100 * width)));
// The right edge touches the screen edge: with width 400 the button is 56 wide, so left = 400 - 56
// = 344.
views.get("btnback").vw.setLeft((int)((100d / 100 * width)-views.get("btnback").vw.getWidth()));
views.get("btnback").vw.setTop((int)((0d / 100 * height)));
views.get("lblback").vw.setWidth((int)((25d / 100 * width)));
views.get("lblback").vw.setHeight((int)((14d / 100 * width)));
// The label ends where btnback begins, so this needs btnback's left already set (344 - 100 = 244
// for width 400).
views.get("lblback").vw.setLeft((views.get("btnback").vw.getLeft())-views.get("lblback").vw.getWidth());
views.get("lblback").vw.setTop(views.get("btnback").vw.getTop());
views.get("imageview2").vw.setWidth((int)((15d / 100 * width)));
views.get("imageview2").vw.setHeight((int)((15d / 100 * width)));
// Centred horizontally: for width 400 the width is 60, so left = 200 - 30 = 170.
views.get("imageview2").vw.setLeft((int)((50d / 100 * width)-views.get("imageview2").vw.getWidth()/2));
views.get("imageview2").vw.setTop((views.get("lblback").vw.getTop())+views.get("lblback").vw.getHeight());
views.get("label1").vw.setLeft((int)((0d / 100 * width)));
views.get("label1").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("label1").vw.setHeight((int)((13d / 100 * width)));
views.get("label1").vw.setTop((int)((views.get("imageview2").vw.getTop()) + views.get("imageview2").vw.getHeight() + 5d*scale));
views.get("label2").vw.setLeft((int)((0d / 100 * width)));
views.get("label2").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("label2").vw.setHeight((int)((9d / 100 * width)));
// The minus sign pulls label2 up by 6*scale, so it overlaps the bottom of label1 rather than
// leaving a gap.
views.get("label2").vw.setTop((int)((views.get("label1").vw.getTop()) + views.get("label1").vw.getHeight() - 6d*scale));
views.get("button1").vw.setWidth((int)((90d / 100 * width)));
views.get("button1").vw.setHeight((int)((15d / 100 * width)));
views.get("button1").vw.setLeft((int)((50d / 100 * width) - views.get("button1").vw.getWidth()/2));
// The bottom edge sits 1% of width above the screen bottom: width 400, height 800 gives top = 800
// - 4 - 60 = 736.
views.get("button1").vw.setTop((int)((100d / 100 * height)-(1d / 100 * width) - views.get("button1").vw.getHeight()));
views.get("scrollview1").vw.setWidth((int)((90d / 100 * width)));
views.get("scrollview1").vw.setTop((int)((views.get("imageview1").vw.getTop()) + views.get("imageview1").vw.getHeight() + 3d / 100 * width));
// The height repeats the top expression instead of reading scrollview1's top, and it relies on
// button1 being placed above. For width 400 and height 800: 736 - 8 - 220 = 508.
views.get("scrollview1").vw.setHeight((int)((views.get("button1").vw.getTop())-(2d / 100 * width) - ((views.get("imageview1").vw.getTop()) + views.get("imageview1").vw.getHeight() + 3d / 100 * width)));
// Width was set first because centring reads it: (200 - 180) gives left 20 for width 400.
views.get("scrollview1").vw.setLeft((int)((50d / 100 * width) - views.get("scrollview1").vw.getWidth()/2));
}
}
