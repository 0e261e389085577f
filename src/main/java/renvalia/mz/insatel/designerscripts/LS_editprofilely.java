/*
 * Lays out a form screen as one vertical stack whose steps depend on width, except the first top
 * offset. A square panel1profile is centred near the top, with imageview1profile sized and centred
 * from the panel's own width. Below it come a title label, a horizontal scroll strip, a second
 * label, then four input fields and label5 in an 80%-wide column, and finally a centred button.
 * Each view's top is read from the bottom of the one before it, so the assignments must stay in
 * this order. Nothing limits the stack to the screen height.
 */
package renvalia.mz.insatel.designerscripts;

import java.util.Map;

public class LS_editprofilely {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1profile").vw.setWidth((int)((30d / 100 * width)));
views.get("panel1profile").vw.setHeight((int)((30d / 100 * width)));
// This is the only vertical position taken from height (4%); every later top chains down from this
// one.
views.get("panel1profile").vw.setTop((int)((4d / 100 * height)));
views.get("panel1profile").vw.setLeft((int)((50d / 100 * width)-views.get("panel1profile").vw.getWidth()/2));
// The side equals the panel's width minus 11% of width. For width 400: 120 - 44 = 76.
views.get("imageview1profile").vw.setWidth((int)((views.get("panel1profile").vw.getWidth())-11d / 100 * width));
views.get("imageview1profile").vw.setHeight((int)((views.get("panel1profile").vw.getWidth())-11d / 100 * width));
// (120 - 76) / 2 = 22 centres the image vertically. The left of 5.5% of width is half the 11%
// margin, also 22 for width 400, so the horizontal placement matches.
views.get("imageview1profile").vw.setTop((int)((views.get("panel1profile").vw.getHeight()-views.get("imageview1profile").vw.getHeight())/2d));
views.get("imageview1profile").vw.setLeft((int)((5.5d / 100 * width)));
views.get("label1").vw.setLeft((int)((2d / 100 * width)));
views.get("label1").vw.setWidth((int)((98d / 100 * width)-2d / 100 * width));
views.get("label1").vw.setHeight((int)((12d / 100 * width)));
views.get("label1").vw.setTop((views.get("panel1profile").vw.getTop())+views.get("panel1profile").vw.getHeight());
views.get("horizontalscrollview1").vw.setLeft((int)((2d / 100 * width)));
views.get("horizontalscrollview1").vw.setWidth((int)((98d / 100 * width) - 2d / 100 * width));
views.get("horizontalscrollview1").vw.setHeight((int)((21d / 100 * width)));
views.get("horizontalscrollview1").vw.setTop((views.get("label1").vw.getTop()) + views.get("label1").vw.getHeight());
views.get("label2").vw.setLeft((int)((2d / 100 * width)));
views.get("label2").vw.setWidth((int)((98d / 100 * width) - 2d / 100 * width));
views.get("label2").vw.setHeight((int)((12d / 100 * width)));
// This adds a 4%-of-width gap above label2: for width 400 the strip ends at 284, so label2 starts
// at 300.
views.get("label2").vw.setTop((int)((views.get("horizontalscrollview1").vw.getTop()) + views.get("horizontalscrollview1").vw.getHeight() + 4d / 100 * width));
views.get("usernamereg").vw.setLeft((int)((10d / 100 * width)));
views.get("usernamereg").vw.setWidth((int)((90d / 100 * width) - 10d / 100 * width));
views.get("usernamereg").vw.setHeight((int)((14d / 100 * width)));
// The input column spans 10% to 90% of width (80 to 320 for width 400). This first field sits
// 10*scale below label2, while the later fields use 2*scale gaps.
views.get("usernamereg").vw.setTop((int)((views.get("label2").vw.getTop()) + views.get("label2").vw.getHeight() + 10d * scale));
views.get("fullname").vw.setLeft((int)((10d / 100 * width)));
views.get("fullname").vw.setWidth((int)((90d / 100 * width) - 10d / 100 * width));
views.get("fullname").vw.setHeight((int)((14d / 100 * width)));
views.get("fullname").vw.setTop((int)((views.get("usernamereg").vw.getTop()) + views.get("usernamereg").vw.getHeight() + 2d * scale));
views.get("phonereg").vw.setLeft((int)((10d / 100 * width)));
views.get("phonereg").vw.setWidth((int)((90d / 100 * width) - 10d / 100 * width));
views.get("phonereg").vw.setHeight((int)((14d / 100 * width)));
views.get("phonereg").vw.setTop((int)((views.get("fullname").vw.getTop()) + views.get("fullname").vw.getHeight() + 2d * scale));
views.get("label5").vw.setLeft((int)((10d / 100 * width)));
views.get("label5").vw.setWidth((int)((90d / 100 * width) - 10d / 100 * width));
views.get("label5").vw.setHeight((int)((12d / 100 * width)));
// label5 has no gap in either direction, so it sits directly under phonereg.
views.get("label5").vw.setTop((views.get("phonereg").vw.getTop()) + views.get("phonereg").vw.getHeight());
views.get("passwordreg").vw.setLeft((int)((10d / 100 * width)));
views.get("passwordreg").vw.setWidth((int)((90d / 100 * width) - 10d / 100 * width));
views.get("passwordreg").vw.setHeight((int)((14d / 100 * width)));
views.get("passwordreg").vw.setTop((int)((views.get("label5").vw.getTop()) + views.get("label5").vw.getHeight() + 2d * scale));
views.get("registerbtn").vw.setWidth((int)((40d / 100 * width)));
views.get("registerbtn").vw.setHeight((int)((13d / 100 * width)));
views.get("registerbtn").vw.setTop((int)((views.get("passwordreg").vw.getTop()) + views.get("passwordreg").vw.getHeight() + 4d * scale));
// The button is 40% wide and centred. For width 400, height 800 and scale 2 the stack ends with
// this button at 660 to 712, left 120.
views.get("registerbtn").vw.setLeft((int)((50d / 100 * width)-views.get("registerbtn").vw.getWidth()/2));
}
}
