/*
 * Positions a header bar's views from the screen's width and height, after the layout builder
 * scales every view at a 0.3 rate. A full-width bar takes the top tenth of the height, and a
 * square icon sits near each of its ends. The name label fills the gap between the icons, so both
 * icons must be placed before the label reads their positions.
 */
package renvalia.mz.insatel.designerscripts;

import java.util.Map;

public class LS_sclayout {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwAnchors,
 int width, int height, float scale) throws Exception{
if (true) { anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwAnchors);vwAnchors.get("panelsc").vw.setLeft(0);vwAnchors.get("panelsc").vw.setWidth((1)*width - ((0)));
vwAnchors.get("panelsc").vw.setHeight((int)((0.1)*height));
vwAnchors.get("panelsc").vw.setTop(0);
vwAnchors.get("licon").vw.setWidth((int)(0.07*height));
vwAnchors.get("licon").vw.setHeight((int)(0.07*height));
vwAnchors.get("licon").vw.setLeft((int)(0.97*width - (vwAnchors.get("licon").vw.getWidth())));
// Centres the icon vertically in the bar. On a 1080x1920 screen the bar is 192 high and the icon
// is 134 square, so its top is (192-134)/2 = 29.
vwAnchors.get("licon").vw.setTop((int)((vwAnchors.get("panelsc").vw.getHeight() - vwAnchors.get("licon").vw.getHeight() - 0)/2d));
vwAnchors.get("feleshicon").vw.setWidth((int)(0.07*height));
vwAnchors.get("feleshicon").vw.setHeight((int)(0.07*height));
vwAnchors.get("feleshicon").vw.setLeft((int)(0.03*width));
vwAnchors.get("feleshicon").vw.setTop((int)((vwAnchors.get("panelsc").vw.getHeight() - vwAnchors.get("feleshicon").vw.getHeight() - 0)/2d));
vwAnchors.get("lblname").vw.setLeft(vwAnchors.get("feleshicon").vw.getLeft() + vwAnchors.get("feleshicon").vw.getWidth());
vwAnchors.get("lblname").vw.setWidth(vwAnchors.get("licon").vw.getLeft() - ((vwAnchors.get("feleshicon").vw.getLeft() + vwAnchors.get("feleshicon").vw.getWidth())));
vwAnchors.get("lblname").vw.setHeight((int)((0.1)*height - ((0))));
vwAnchors.get("lblname").vw.setTop(0);
}
}
}
