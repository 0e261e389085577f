/*
 * Lays out a screen with a back button and its label along the top-right edge and a wide banner
 * image below them. A small icon and two labels sit over the banner, and a progress bar and a
 * refresh button are centred lower down. Most sizes are fractions of the width and a few come from
 * the height, applied after the layout builder scales all views at a 0.3 rate. Views that take
 * positions from other views are set after those views.
 */
package renvalia.mz.insatel.designerscripts;

import java.util.Map;

public class LS_services_ac {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwAnchors,
 int width, int height, float scale) throws Exception{
if (true) { anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwAnchors);vwAnchors.get("btnback").vw.setWidth((int)(0.14*width));
vwAnchors.get("btnback").vw.setHeight((int)(0.14*width));
// Pins the square back button to the right edge. With width 1080 it is 151 wide, so its left is
// 1080 - 151 = 929.
vwAnchors.get("btnback").vw.setLeft(1*width - (vwAnchors.get("btnback").vw.getWidth()));
vwAnchors.get("btnback").vw.setTop(0);
vwAnchors.get("lblback").vw.setWidth((int)(0.25*width));
vwAnchors.get("lblback").vw.setHeight((int)(0.14*width));
vwAnchors.get("lblback").vw.setLeft(vwAnchors.get("btnback").vw.getLeft() - (vwAnchors.get("lblback").vw.getWidth()));
vwAnchors.get("lblback").vw.setTop(vwAnchors.get("btnback").vw.getTop());
vwAnchors.get("imageview1").vw.setWidth((int)(0.95*width));
vwAnchors.get("imageview1").vw.setHeight((int)(0.4*width));
vwAnchors.get("imageview1").vw.setTop(vwAnchors.get("lblback").vw.getTop() + vwAnchors.get("lblback").vw.getHeight());
// Centres the banner horizontally, and getWidth()/2 uses integer division. With width 1080 the
// image is 1026 wide, so its left is 540 - 513 = 27.
vwAnchors.get("imageview1").vw.setLeft((int)(0.5*width - (vwAnchors.get("imageview1").vw.getWidth()/2)));
vwAnchors.get("imageview2").vw.setWidth((int)(0.11*width));
vwAnchors.get("imageview2").vw.setHeight((int)(0.11*width));
vwAnchors.get("imageview2").vw.setLeft((int)(0.83*width - (vwAnchors.get("imageview2").vw.getWidth())));
vwAnchors.get("imageview2").vw.setTop((int)((vwAnchors.get("imageview1").vw.getTop() + 0.145*width)));
vwAnchors.get("label1").vw.setWidth((int)(0.55*width));
vwAnchors.get("label1").vw.setHeight((int)(0.13*width));
vwAnchors.get("label1").vw.setTop((int)((vwAnchors.get("imageview1").vw.getTop() + 0.08*width)));
vwAnchors.get("label1").vw.setLeft((int)(0.1*width));
vwAnchors.get("label2").vw.setWidth((int)(0.55*width));
vwAnchors.get("label2").vw.setHeight((int)(0.13*width));
vwAnchors.get("label2").vw.setTop((int)((vwAnchors.get("imageview1").vw.getTop() + 0.19*width)));
vwAnchors.get("label2").vw.setLeft((int)(0.1*width));
vwAnchors.get("progressbar1").vw.setWidth((int)(0.12*width));
vwAnchors.get("progressbar1").vw.setHeight((int)(0.12*width));
vwAnchors.get("progressbar1").vw.setLeft((int)(0.5*width - (vwAnchors.get("progressbar1").vw.getWidth()/2)));
// The progress bar and the refresh button below share one centre point at 65% of the height. With
// height 1920 and width 1080 the bar is 129 tall, 129/2 truncates to 64, and its top is 1248 - 64
// = 1184.
vwAnchors.get("progressbar1").vw.setTop((int)(((0.5*height + 0.15*height) - (vwAnchors.get("progressbar1").vw.getHeight()/2))));
vwAnchors.get("btnrefresh").vw.setWidth((int)(0.35*width));
vwAnchors.get("btnrefresh").vw.setHeight((int)(0.12*width));
vwAnchors.get("btnrefresh").vw.setLeft((int)(0.5*width - (vwAnchors.get("btnrefresh").vw.getWidth()/2)));
vwAnchors.get("btnrefresh").vw.setTop((int)(((0.5*height + 0.15*height) - (vwAnchors.get("btnrefresh").vw.getHeight()/2))));
}
}
}
