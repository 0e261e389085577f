/*
 * Sizes a title bar whose height depends on screen size and orientation, then fits the title bar's
 * children into it. popbtn sits as a square at the left, imageview1 as a smaller square near the
 * right, and label1 fills the gap between them. scrollview1 fills the rest of the screen below the
 * bar, inset by 2% margins. Each step depends on titlepanel's height being settled first.
 */
package renvalia.mz.insatel.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_bookly {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Three cases: a screen size above 6.5 gives 64*scale. Otherwise, portrait gives 56*scale and
// anything else gives 48*scale.
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) { 
views.get("titlepanel").vw.setHeight((int)((64d*scale)));
 }else 
if (BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) { 
views.get("titlepanel").vw.setHeight((int)((56d*scale)));
 }else {
views.get("titlepanel").vw.setHeight((int)((48d*scale)));
 };
views.get("titlepanel").vw.setLeft(0);
double _titleelemtnt = (100d / 100 * width - 0);
views.get("titlepanel").vw.setWidth((int)((_titleelemtnt)));
views.get("titlepanel").vw.setTop(0);
// The icon is a square 25*scale smaller than the bar. With scale 2 and a 112 bar it is 62, and the
// next line's top works out to (112 - 62) / 2 = 25, which centres it vertically.
views.get("imageview1").vw.setHeight((int)((views.get("titlepanel").vw.getHeight())-25d*scale));
views.get("imageview1").vw.setWidth((int)((views.get("titlepanel").vw.getHeight())-25d*scale));
// The right edge sits at 97% of width: width 400 gives left = 388 - 62 = 326.
views.get("imageview1").vw.setLeft((int)((97d / 100 * width)-views.get("imageview1").vw.getWidth()));
views.get("imageview1").vw.setTop((int)((views.get("titlepanel").vw.getHeight()-views.get("imageview1").vw.getHeight())/2d));
views.get("popbtn").vw.setHeight(views.get("titlepanel").vw.getHeight());
views.get("popbtn").vw.setWidth(views.get("titlepanel").vw.getHeight());
views.get("popbtn").vw.setLeft(0);
views.get("popbtn").vw.setTop(0);
views.get("label1").vw.setLeft((views.get("popbtn").vw.getLeft())+views.get("popbtn").vw.getWidth());
// The label spans from popbtn's right edge to 4% of width before imageview1. With the numbers
// above: 326 - 16 - 112 = 198.
views.get("label1").vw.setWidth((int)((views.get("imageview1").vw.getLeft())-4d / 100 * width-(views.get("popbtn").vw.getLeft()+views.get("popbtn").vw.getWidth())));
views.get("label1").vw.setHeight(views.get("titlepanel").vw.getHeight());
views.get("label1").vw.setTop(0);
views.get("scrollview1").vw.setLeft((int)((2d / 100 * width)));
views.get("scrollview1").vw.setWidth((int)((98d / 100 * width) - 2d / 100 * width));
views.get("scrollview1").vw.setTop((int)((views.get("titlepanel").vw.getTop())+views.get("titlepanel").vw.getHeight()+2d / 100 * height));
// The bottom edge lands at 98% of height, leaving a 2% margin below just as there is one above.
views.get("scrollview1").vw.setHeight((int)((98d / 100 * height)-(views.get("titlepanel").vw.getTop()+views.get("titlepanel").vw.getHeight()+2d / 100 * height)));
}
}
