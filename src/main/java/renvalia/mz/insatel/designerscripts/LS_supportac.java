/*
 * Lays out one screen from the parent width after scaling every wrapped view: a full-width image
 * across the top, a back button with a label to its left in the top-right corner, a centered image
 * and a title, then three stacked rows. Each row is a centered box holding a text label, a thin
 * divider and an icon near its right edge. Most positions are read back from views already placed,
 * so the statements must keep their order. Each named key must exist in mWrappers, since Map.get
 * returns null for a missing key and the following .vw access then throws NullPointerException.
 */
package renvalia.mz.insatel.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_supportac {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> mWrappers, int width, int height, float Scale) throws Exception {
    double cd = 0.3;
// The scale rate is set before scaleAll runs, so the general scaling uses 0.3. The explicit sizes
// below then overwrite the scaled size and position of each named view.
LayoutBuilder.setScaleRate(cd);
LayoutBuilder.scaleAll(mWrappers);
int barSizeA = width;
double cd2 = 1.0;
// barSizeB is the full width truncated to an int, for example 1000 when width is 1000; the back
// button is right-aligned against it.
double barSizeB = (int)(barSizeA * cd2);
  mWrappers.get("imageview1").vw.setWidth((int)(barSizeA * cd2));
double cd3 = 0.52;
mWrappers.get("imageview1").vw.setHeight((int)(width*cd3));
mWrappers.get("imageview1").vw.setTop(0);
mWrappers.get("imageview1").vw.setLeft(0);
double cd4 = 0.14;
mWrappers.get("btnback").vw.setWidth((int)(width*cd4));
mWrappers.get("btnback").vw.setHeight((int)(width*cd4));
// This reads back the width just set, so with width 1000 the button is 140 wide and its left is
// 1000 - 140 = 860, flush with the right edge.
mWrappers.get("btnback").vw.setLeft((int) (barSizeB - (mWrappers.get("btnback").vw.getWidth())));
mWrappers.get("btnback").vw.setTop(0);
double cd5 = 0.25;
mWrappers.get("lblback").vw.setWidth((int)(width*cd5));
mWrappers.get("lblback").vw.setHeight((int)(width*cd4));
// The label sits directly left of the back button (860 - 250 = 610), so btnback must be placed
// first.
mWrappers.get("lblback").vw.setLeft(mWrappers.get("btnback").vw.getLeft()-mWrappers.get("lblback").vw.getWidth());
mWrappers.get("lblback").vw.setTop(mWrappers.get("btnback").vw.getTop());
double cd6 = 0.17;
mWrappers.get("imageview2").vw.setWidth((int)(width*cd6));
mWrappers.get("imageview2").vw.setHeight((int)(width*cd6));
double cd7 = 0.5*barSizeA;
// This centers the view on half the width; getWidth()/2 is integer division, so 170 gives 85 and
// the left is 500 - 85 = 415.
mWrappers.get("imageview2").vw.setLeft((int)(cd7 - (mWrappers.get("imageview2").vw.getWidth()/2)));
double cd8 = 0.05;
mWrappers.get("imageview2").vw.setTop((int)(((mWrappers.get("lblback").vw.getTop() + mWrappers.get("lblback").vw.getHeight())+(barSizeA*cd8))));
mWrappers.get("label1").vw.setLeft(0);
mWrappers.get("label1").vw.setWidth((int)(barSizeB-0.0));
double cd13 = 0.13;
mWrappers.get("label1").vw.setHeight((int)(width*cd13));
// The title starts 5 scaled units below imageview2, which lies at 140 + 50 = 190 and is 170 tall,
// giving 360 + 5*Scale.
mWrappers.get("label1").vw.setTop((int)(((mWrappers.get("imageview2").vw.getTop() + mWrappers.get("imageview2").vw.getHeight())+5.0*Scale)));
double cd10 = 0.95;
mWrappers.get("label2").vw.setWidth((int)(barSizeA*cd10));
mWrappers.get("label2").vw.setLeft((int)(cd7 - (mWrappers.get("label2").vw.getWidth()/2)));
mWrappers.get("label2").vw.setHeight((int)(width*cd4));
double cd11 = 0.15;
// label2 is placed below the header image rather than below the title: 0 + 520 + 150 = 670 when
// width is 1000.
mWrappers.get("label2").vw.setTop((int)(((mWrappers.get("imageview1").vw.getTop() + mWrappers.get("imageview1").vw.getHeight())+(barSizeA*cd11))));
double cd17 = 0.7;
mWrappers.get("supportlbl1").vw.setWidth((int)(width*cd17));
mWrappers.get("supportlbl1").vw.setHeight((int)(width*cd4));
mWrappers.get("supportlbl1").vw.setLeft((int)(cd7 - (mWrappers.get("supportlbl1").vw.getWidth()/2)));
// The first row box is 700 wide, centered at left 150, with top 670 + 140 + 50 = 860.
mWrappers.get("supportlbl1").vw.setTop((int)(((mWrappers.get("label2").vw.getTop() + mWrappers.get("label2").vw.getHeight())+(barSizeA*cd8))));
mWrappers.get("label5").vw.setWidth((int)(cd7));
mWrappers.get("label5").vw.setHeight((int)(width*cd4));
// The row text starts 5% of the width inside the box (150 + 50 = 200), takes half the width and
// shares the box's top.
mWrappers.get("label5").vw.setLeft((int)(mWrappers.get("supportlbl1").vw.getLeft()+(barSizeA*cd8)));
mWrappers.get("label5").vw.setTop(mWrappers.get("supportlbl1").vw.getTop());
double cd20 = 0.09;
// The divider is one Scale unit wide and sits 12% of the width in from the box's right edge: 150 +
// 700 - 120 = 730.
mWrappers.get("label16").vw.setWidth((int)(Scale*1.0));
mWrappers.get("label16").vw.setHeight((int)(width*cd20));
double cd22 = 0.12;
mWrappers.get("label16").vw.setLeft((int)(mWrappers.get("supportlbl1").vw.getLeft() + mWrappers.get("supportlbl1").vw.getWidth()-(width*cd22)));
double cd24 = 0.025;
mWrappers.get("label16").vw.setTop((int)(mWrappers.get("supportlbl1").vw.getTop()+(width*cd24)));
double cd25 = 0.11;
mWrappers.get("callicon1").vw.setWidth((int)(width*cd25));
mWrappers.get("callicon1").vw.setHeight((int)(width*cd25));
double cd26 = 0.01;
// The icon's right edge sits 1% of the width inside the box: 850 - 10 - 110 = 730.
mWrappers.get("callicon1").vw.setLeft((int)((mWrappers.get("supportlbl1").vw.getLeft() + mWrappers.get("supportlbl1").vw.getWidth()-(width*cd26)) - mWrappers.get("callicon1").vw.getWidth()));
// This centers the icon vertically in the box: (140 - 110) / 2.0 + 860 = 875.
mWrappers.get("callicon1").vw.setTop((int)(((mWrappers.get("supportlbl1").vw.getHeight() - mWrappers.get("callicon1").vw.getHeight())/2.0+ mWrappers.get("supportlbl1").vw.getTop())));
mWrappers.get("supportlbl2").vw.setWidth((int)(width*cd17));
mWrappers.get("supportlbl2").vw.setHeight((int)(width*cd4));
mWrappers.get("supportlbl2").vw.setLeft((int)(cd7 - (mWrappers.get("supportlbl2").vw.getWidth()/2)));
double cd35 = 0.04;
// Each later row starts 4% of the width below the row above, so supportlbl2's top is 860 + 140 +
// 40 = 1040.
mWrappers.get("supportlbl2").vw.setTop((int)(((mWrappers.get("supportlbl1").vw.getTop() + mWrappers.get("supportlbl1").vw.getHeight())+(width*cd35))));
mWrappers.get("label3").vw.setWidth((int)(cd7));
mWrappers.get("label3").vw.setHeight((int)(width*cd4));
mWrappers.get("label3").vw.setLeft((int)(mWrappers.get("supportlbl2").vw.getLeft()+(barSizeA*cd8)));
mWrappers.get("label3").vw.setTop(mWrappers.get("supportlbl2").vw.getTop());
mWrappers.get("label4").vw.setWidth((int)(Scale*1.0));
mWrappers.get("label4").vw.setHeight((int)(width*cd20));
mWrappers.get("label4").vw.setLeft((int)(mWrappers.get("supportlbl2").vw.getLeft() + mWrappers.get("supportlbl2").vw.getWidth()-(width*cd22)));
mWrappers.get("label4").vw.setTop((int)(mWrappers.get("supportlbl2").vw.getTop()+(width*cd24)));
mWrappers.get("callicon2").vw.setWidth((int)(width*cd25));
mWrappers.get("callicon2").vw.setHeight((int)(width*cd25));
mWrappers.get("callicon2").vw.setLeft((int)((mWrappers.get("supportlbl2").vw.getLeft() + mWrappers.get("supportlbl2").vw.getWidth()-(width*cd26)) - mWrappers.get("callicon2").vw.getWidth()));
mWrappers.get("callicon2").vw.setTop((int)(((mWrappers.get("supportlbl2").vw.getHeight() - mWrappers.get("callicon2").vw.getHeight())/2.0+ mWrappers.get("supportlbl2").vw.getTop())));
mWrappers.get("supportlbl3").vw.setWidth((int)(width*cd17));
mWrappers.get("supportlbl3").vw.setHeight((int)(width*cd4));
mWrappers.get("supportlbl3").vw.setLeft((int)(cd7 - (mWrappers.get("supportlbl3").vw.getWidth()/2)));
mWrappers.get("supportlbl3").vw.setTop((int)(((mWrappers.get("supportlbl2").vw.getTop() + mWrappers.get("supportlbl2").vw.getHeight())+(width*cd35))));
mWrappers.get("label7").vw.setWidth((int)(cd7));
mWrappers.get("label7").vw.setHeight((int)(width*cd4));
mWrappers.get("label7").vw.setLeft((int)(mWrappers.get("supportlbl3").vw.getLeft()+(barSizeA*cd8)));
mWrappers.get("label7").vw.setTop(mWrappers.get("supportlbl3").vw.getTop());
mWrappers.get("label8").vw.setWidth((int)(Scale*1.0));
mWrappers.get("label8").vw.setHeight((int)(width*cd20));
mWrappers.get("label8").vw.setLeft((int)(mWrappers.get("supportlbl3").vw.getLeft() + mWrappers.get("supportlbl3").vw.getWidth()-(width*cd22)));
mWrappers.get("label8").vw.setTop((int)(mWrappers.get("supportlbl3").vw.getTop()+(width*cd24)));
double cd45 = 0.07;
// The third icon is smaller, 70 instead of 110, and is inset 2.5% rather than 1%, so its left is
// 850 - 25 - 70 = 755.
mWrappers.get("callicon3").vw.setWidth((int)(width*cd45));
mWrappers.get("callicon3").vw.setHeight((int)(width*cd45));
mWrappers.get("callicon3").vw.setLeft((int)((mWrappers.get("supportlbl3").vw.getLeft() + mWrappers.get("supportlbl3").vw.getWidth()-(width*cd24)) - mWrappers.get("callicon3").vw.getWidth()));
// The vertical centering uses the box's own height, so the 70-tall icon sits (140 - 70) / 2 = 35
// below the box top.
mWrappers.get("callicon3").vw.setTop((int)(((mWrappers.get("supportlbl3").vw.getHeight() - mWrappers.get("callicon3").vw.getHeight())/2.0+ mWrappers.get("supportlbl3").vw.getTop())));
}
}
