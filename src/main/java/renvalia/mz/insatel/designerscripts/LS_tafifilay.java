/*
 * Lays out a screen with a back button and label in the top-right corner, an image with two text
 * lines and a time label stacked to its left, and a progress bar and refresh button sharing one
 * center point in the lower middle. Horizontal sizes come from the width; the shared center's
 * vertical position comes from the height. Each view is placed from views set before it, so
 * statement order matters.
 */
package renvalia.mz.insatel.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_tafifilay {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> mWrappers, int width, int height, float Scale) throws Exception {
    double cd = 0.3;
LayoutBuilder.setScaleRate(cd);
LayoutBuilder.scaleAll(mWrappers);
double cd2 = 0.14;
mWrappers.get("btnback").vw.setWidth((int)(width*cd2));
mWrappers.get("btnback").vw.setHeight((int)(width*cd2));
int barSizeA = width;
double cd4 = 1.0;
double barSizeB = (int)(barSizeA * cd4);
// With width 1000 the button is 140 square and its left is 1000 - 140 = 860, flush with the right
// edge.
mWrappers.get("btnback").vw.setLeft((int) (barSizeB - (mWrappers.get("btnback").vw.getWidth())));
mWrappers.get("btnback").vw.setTop(0);
double cd5 = 0.25;
mWrappers.get("lblback").vw.setWidth((int)(width*cd5));
mWrappers.get("lblback").vw.setHeight((int)(width*cd2));
mWrappers.get("lblback").vw.setLeft(mWrappers.get("btnback").vw.getLeft()-mWrappers.get("lblback").vw.getWidth());
mWrappers.get("lblback").vw.setTop(mWrappers.get("btnback").vw.getTop());
double cd8 = 0.12;
mWrappers.get("progressbar1").vw.setWidth((int)(width*cd8));
mWrappers.get("progressbar1").vw.setHeight((int)(width*cd8));
double cd9 = 0.5*barSizeA;
mWrappers.get("progressbar1").vw.setLeft((int)(cd9 - (mWrappers.get("progressbar1").vw.getWidth()/2)));
double cd10 = 0.5*height;
double cd11 = 0.15;
// The center lies 15% of the height below the middle; with height 2000 the 120-tall bar gets top
// 1000 + 300 - 60 = 1240.
mWrappers.get("progressbar1").vw.setTop((int)((cd10+(height*cd11) - (mWrappers.get("progressbar1").vw.getHeight()/2))));
double cd12 = 0.35;
mWrappers.get("btnrefresh").vw.setWidth((int)(width*cd12));
mWrappers.get("btnrefresh").vw.setHeight((int)(width*cd8));
mWrappers.get("btnrefresh").vw.setLeft((int)(cd9 - (mWrappers.get("btnrefresh").vw.getWidth()/2)));
// The refresh button uses the same center as the progress bar, so the two occupy the same area:
// 350 wide at left 325, top 1240.
mWrappers.get("btnrefresh").vw.setTop((int)((cd10+(height*cd11) - (mWrappers.get("btnrefresh").vw.getHeight()/2))));
double cd16 = 0.23;
mWrappers.get("imageview1").vw.setWidth((int)(width*cd16));
mWrappers.get("imageview1").vw.setHeight((int)(width*cd16));
double cd17 = 0.02;
mWrappers.get("imageview1").vw.setTop((int)(((mWrappers.get("lblback").vw.getTop() + mWrappers.get("lblback").vw.getHeight())+(width*cd17))));
double cd18 = 0.9;
// The image's right edge sits at 90% of the width: 900 - 230 = 670, with its top 20 below the back
// label at 160.
mWrappers.get("imageview1").vw.setLeft((int)(((width*cd18) - mWrappers.get("imageview1").vw.getWidth())));
double cd24 = 0.6;
mWrappers.get("label1").vw.setWidth((int)(width*cd24));
double cd21 = 0.13;
mWrappers.get("label1").vw.setHeight((int)(width*cd21));
mWrappers.get("label1").vw.setTop((int)(((mWrappers.get("lblback").vw.getTop() + mWrappers.get("lblback").vw.getHeight())+(width*cd17))));
double cd23 = 0.06;
// The title's right edge keeps a gap of 6% of the width from the image: 670 - 60 - 600 = 10.
mWrappers.get("label1").vw.setLeft((int)((mWrappers.get("imageview1").vw.getLeft()-(width*cd23)) - mWrappers.get("label1").vw.getWidth()));
mWrappers.get("label2").vw.setWidth((int)(width*cd5));
double cd22 = 0.09;
mWrappers.get("label2").vw.setHeight((int)(width*cd22));
// label2 starts exactly where label1 ends (160 + 130 = 290) and is right-aligned with the same
// gap, at left 360.
mWrappers.get("label2").vw.setTop(mWrappers.get("label1").vw.getTop() + mWrappers.get("label1").vw.getHeight());
mWrappers.get("label2").vw.setLeft((int)((mWrappers.get("imageview1").vw.getLeft()-(width*cd23)) - mWrappers.get("label2").vw.getWidth()));
double cd29 = 0.2;
mWrappers.get("timelb").vw.setWidth((int)(width*cd29));
double cd30 = 0.07;
mWrappers.get("timelb").vw.setHeight((int)(width*cd30));
double cd31 = 0.01;
mWrappers.get("timelb").vw.setTop((int)(((mWrappers.get("label1").vw.getTop() + mWrappers.get("label1").vw.getHeight())+(width*cd31))));
// timelb starts 1% of the width below label1 (300), which overlaps label2 vertically, and its
// right edge touches label2's left, giving 360 - 200 = 160.
mWrappers.get("timelb").vw.setLeft(mWrappers.get("label2").vw.getLeft() - mWrappers.get("timelb").vw.getWidth());
}
}
