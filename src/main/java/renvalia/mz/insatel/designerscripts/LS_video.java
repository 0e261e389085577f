/*
 * Scales the wrapped views, then makes the player view fill the parent, from the top-left corner
 * to the full width and height; the offset cd2 is zero, so nothing is subtracted.
 */
package renvalia.mz.insatel.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_video {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> mWrappers, int width, int height, float Scale) throws Exception {
    double cd = 0.3;
LayoutBuilder.setScaleRate(cd);
LayoutBuilder.scaleAll(mWrappers);
double cd2 = 0.0;
mWrappers.get("simpleexoplayerview1").vw.setLeft(0);
double cd3 = 1.0;
mWrappers.get("simpleexoplayerview1").vw.setWidth((int)((width*cd3)-cd2));
mWrappers.get("simpleexoplayerview1").vw.setTop(0);
mWrappers.get("simpleexoplayerview1").vw.setHeight((int)((height*cd3)-cd2));
}
}
