/*
 * Builds a title bar with a button at each end and a title between them, and fills the rest of the
 * screen with a scroll view below the bar. The bar's height is chosen first, from the screen size
 * and orientation. Every other view is sized or placed from that height, so the bar must be set
 * before them.
 */
package renvalia.mz.insatel.designerscripts;

import java.util.Map;

public class LS_showtext {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwAnchors,
 int width, int height, float scale) throws Exception{
// A screen size above 6.5 gets a 64-unit bar; otherwise portrait gets 56 and landscape gets 48,
// each multiplied by scale. With scale 2 these come to 128, 112 or 96.
if (true) { anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwAnchors);if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize() > 6.5) {
		vwAnchors.get("titlepanel").vw.setHeight((int)(64d*scale));
}
else if (anywheresoftware.b4a.BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) {
		vwAnchors.get("titlepanel").vw.setHeight((int)(56d*scale));
} else {
		vwAnchors.get("titlepanel").vw.setHeight((int)(48d*scale));
};vwAnchors.get("titlepanel").vw.setLeft(0);
vwAnchors.get("titlepanel").vw.setWidth(1*width - (0));
vwAnchors.get("titlepanel").vw.setTop(0);
vwAnchors.get("backbutton").vw.setHeight(vwAnchors.get("titlepanel").vw.getHeight());
vwAnchors.get("backbutton").vw.setWidth(vwAnchors.get("titlepanel").vw.getHeight());
vwAnchors.get("backbutton").vw.setLeft(1*width - (vwAnchors.get("backbutton").vw.getWidth()));
vwAnchors.get("backbutton").vw.setTop(0);
vwAnchors.get("sharebutton").vw.setHeight(vwAnchors.get("titlepanel").vw.getHeight());
vwAnchors.get("sharebutton").vw.setWidth(vwAnchors.get("titlepanel").vw.getHeight());
vwAnchors.get("sharebutton").vw.setLeft(0);
vwAnchors.get("sharebutton").vw.setTop(0);
vwAnchors.get("lbltitle").vw.setLeft(vwAnchors.get("sharebutton").vw.getLeft() + vwAnchors.get("sharebutton").vw.getWidth());
// The title's width is the gap between the share button's right edge and the back button's left
// edge, so both buttons must be placed first.
vwAnchors.get("lbltitle").vw.setWidth(vwAnchors.get("backbutton").vw.getLeft() - ((vwAnchors.get("sharebutton").vw.getLeft() + vwAnchors.get("sharebutton").vw.getWidth())));
vwAnchors.get("lbltitle").vw.setHeight(vwAnchors.get("titlepanel").vw.getHeight());
vwAnchors.get("lbltitle").vw.setTop(0);
vwAnchors.get("scrollview1").vw.setLeft(0);
vwAnchors.get("scrollview1").vw.setWidth(1*width - (0));
vwAnchors.get("scrollview1").vw.setTop(vwAnchors.get("titlepanel").vw.getTop() + vwAnchors.get("titlepanel").vw.getHeight());
// The scroll view takes all the height below the bar. With height 1920 and a 112-high bar it is
// 1808 tall.
vwAnchors.get("scrollview1").vw.setHeight(1*height - ((vwAnchors.get("titlepanel").vw.getTop() + vwAnchors.get("titlepanel").vw.getHeight())));
}
}
}
