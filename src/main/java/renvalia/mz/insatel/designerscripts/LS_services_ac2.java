/*
 * Lays out the same kind of screen: a back button and label at the top right, a wide banner with
 * an icon and labels over it, and a progress bar and refresh button centred at 76% of the height.
 * It adds an alert panel under the first label and builds a chain of views inside it. A small
 * square label sits in the panel's top-right corner, with a title to its left, a text area beneath
 * the title and a button in that area's bottom-left corner. Each step reads positions written by
 * earlier steps, so the statement order defines the layout.
 */
package renvalia.mz.insatel.designerscripts;

import java.util.Map;

public class LS_services_ac2 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwAnchors,
 int width, int height, float scale) throws Exception{
if (true) { anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwAnchors);vwAnchors.get("btnback").vw.setWidth((int)(0.14*width));
vwAnchors.get("btnback").vw.setHeight((int)(0.14*width));
vwAnchors.get("btnback").vw.setLeft(1*width - (vwAnchors.get("btnback").vw.getWidth()));
vwAnchors.get("btnback").vw.setTop(0);
vwAnchors.get("lblback").vw.setWidth((int)(0.25*width));
vwAnchors.get("lblback").vw.setHeight((int)(0.14*width));
vwAnchors.get("lblback").vw.setLeft(vwAnchors.get("btnback").vw.getLeft() - (vwAnchors.get("lblback").vw.getWidth()));
vwAnchors.get("lblback").vw.setTop(vwAnchors.get("btnback").vw.getTop());
vwAnchors.get("imageview1").vw.setWidth((int)(0.95*width));
vwAnchors.get("imageview1").vw.setHeight((int)(0.4*width));
vwAnchors.get("imageview1").vw.setTop(vwAnchors.get("lblback").vw.getTop() + vwAnchors.get("lblback").vw.getHeight());
vwAnchors.get("imageview1").vw.setLeft((int)(0.5*width - (vwAnchors.get("imageview1").vw.getWidth()/2)));
vwAnchors.get("imageview2").vw.setWidth((int)(0.11*width));
vwAnchors.get("imageview2").vw.setHeight((int)(0.11*width));
vwAnchors.get("imageview2").vw.setLeft((int)(0.83*width - (vwAnchors.get("imageview2").vw.getWidth())));
vwAnchors.get("imageview2").vw.setTop((int)((vwAnchors.get("imageview1").vw.getTop() + 0.145*width)));
vwAnchors.get("label1").vw.setWidth((int)(0.55*width));
vwAnchors.get("label1").vw.setHeight((int)(0.13*width));
vwAnchors.get("label1").vw.setTop((int)((vwAnchors.get("imageview1").vw.getTop() + 0.06*width)));
vwAnchors.get("label1").vw.setLeft((int)(0.1*width));
vwAnchors.get("label2").vw.setWidth((int)(0.7*width));
vwAnchors.get("label2").vw.setHeight((int)(0.13*width));
vwAnchors.get("label2").vw.setTop((int)((vwAnchors.get("imageview1").vw.getTop() + 0.19*width)));
vwAnchors.get("progressbar1").vw.setWidth((int)(0.12*width));
vwAnchors.get("progressbar1").vw.setHeight((int)(0.12*width));
vwAnchors.get("progressbar1").vw.setLeft((int)(0.5*width - (vwAnchors.get("progressbar1").vw.getWidth()/2)));
vwAnchors.get("progressbar1").vw.setTop((int)(((0.5*height + 0.26*height) - (vwAnchors.get("progressbar1").vw.getHeight()/2))));
vwAnchors.get("btnrefresh").vw.setWidth((int)(0.35*width));
vwAnchors.get("btnrefresh").vw.setHeight((int)(0.12*width));
vwAnchors.get("btnrefresh").vw.setLeft((int)(0.5*width - (vwAnchors.get("btnrefresh").vw.getWidth()/2)));
vwAnchors.get("btnrefresh").vw.setTop((int)(((0.5*height + 0.26*height) - (vwAnchors.get("btnrefresh").vw.getHeight()/2))));
vwAnchors.get("panel1").vw.setWidth((int)(0.53*width));
vwAnchors.get("panel1").vw.setHeight((int)(0.16*width));
// The panel starts 1% of the width above label1's bottom, so the two overlap slightly. With width
// 1080, label1 ends at 215 + 140 = 355, and the panel's top is (int)344.2 = 344.
vwAnchors.get("panel1").vw.setTop((int)((vwAnchors.get("label1").vw.getTop() + vwAnchors.get("label1").vw.getHeight() - 0.01*width)));
vwAnchors.get("panel1").vw.setLeft((int)(vwAnchors.get("imageview1").vw.getLeft() + 0.06*width));
// From here label2 takes its final size and place: a square 4% of the width across, set 2% below
// the panel's top and 4% in from its right edge. With width 1080 it is 43 square, and its left is
// (91 + 572) - 43.2 - 43 = 576.
vwAnchors.get("label2").vw.setWidth((int)(0.04*width));
vwAnchors.get("label2").vw.setHeight((int)(0.04*width));
vwAnchors.get("label2").vw.setTop((int)((vwAnchors.get("panel1").vw.getTop() + 0.02*width)));
vwAnchors.get("label2").vw.setLeft((int)((vwAnchors.get("panel1").vw.getLeft() + vwAnchors.get("panel1").vw.getWidth()) - 0.04*width - vwAnchors.get("label2").vw.getWidth()));
vwAnchors.get("lblalerttitle").vw.setWidth((int)(0.4*width));
vwAnchors.get("lblalerttitle").vw.setHeight((int)(0.04*width));
vwAnchors.get("lblalerttitle").vw.setTop((int)((vwAnchors.get("label2").vw.getTop() - 0.005*width)));
// The title ends 1.5% of the width to the left of the small label. With width 1080 its left is
// (576 - 16.2) - 432 = 127.
vwAnchors.get("lblalerttitle").vw.setLeft((int)((vwAnchors.get("label2").vw.getLeft() - 0.015*width) - (vwAnchors.get("lblalerttitle").vw.getWidth())));
vwAnchors.get("lblalertsc").vw.setLeft((int)(vwAnchors.get("panel1").vw.getLeft() + 0.01*width));
vwAnchors.get("lblalertsc").vw.setWidth((int)((vwAnchors.get("label2").vw.getLeft() + vwAnchors.get("label2").vw.getWidth()) - (vwAnchors.get("panel1").vw.getLeft() + 0.01*width)));
vwAnchors.get("lblalertsc").vw.setTop(vwAnchors.get("lblalerttitle").vw.getTop() + vwAnchors.get("lblalerttitle").vw.getHeight());
// The text area runs from the title's bottom to two scaled units above the panel's bottom. With
// scale 3, a panel spanning 344 to 516 and a title bottom at 402, its height is (516 - 6) - 402 =
// 108.
vwAnchors.get("lblalertsc").vw.setHeight((int)(((vwAnchors.get("panel1").vw.getTop() + vwAnchors.get("panel1").vw.getHeight()) - (2d*scale)) - (vwAnchors.get("lblalerttitle").vw.getTop() + vwAnchors.get("lblalerttitle").vw.getHeight())));
vwAnchors.get("morebutton").vw.setWidth((int)(0.17*width));
vwAnchors.get("morebutton").vw.setHeight((int)(0.045*width));
vwAnchors.get("morebutton").vw.setLeft((int)((vwAnchors.get("lblalertsc").vw.getLeft() + 2d*scale)));
// The button sits two scaled units inside the text area's left and bottom edges. With the numbers
// above, its top is (402 + 108 - 6) - 48 = 456.
vwAnchors.get("morebutton").vw.setTop((int)(((vwAnchors.get("lblalertsc").vw.getTop() + vwAnchors.get("lblalertsc").vw.getHeight()) - (2d*scale)) - (vwAnchors.get("morebutton").vw.getHeight())));
}
}
}
