/*
 * Sizes and positions the views of one screen layout at runtime from the screen Width, Height and
 * density Scale. LS_general first scales every view in the map, then overwrites the size and
 * position of each named view, mostly as fractions of Width. Many views are placed relative to
 * views set earlier by reading back their getters, so a view must be positioned before any view
 * that reads it. Each view is fetched by a fixed key on every use, so a key absent from the map
 * fails at its first lookup.
 */
package renvalia.mz.insatel.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_yoursefareshly{

public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception{
// The global scale runs before any explicit setter, so the width, height, left and top values set
// below replace the scaled ones for those views.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

views.get("panel_bg").vw.setWidth((int) (0.94 * Width));
// Centres horizontally as half the screen minus half the view width, with integer division; at
// Width 1000 the width is 940 and the left is 500 - 470 = 30.
views.get("panel_bg").vw.setLeft((int) (0.5 * Width - views.get("panel_bg").vw.getWidth() / 2));
views.get("panel_bg").vw.setHeight((int) (1.45 * Width));
views.get("panel_bg").vw.setTop(0);
views.get("imageview2").vw.setWidth((int) (Width * 0.3));
views.get("imageview2").vw.setHeight((int) (0.19 * Width));
// Right-aligns inside panel_bg with a 0.05*Width margin; at Width 1000 this gives 30 + 940 - 50 -
// 300 = 620.
views.get("imageview2").vw.setLeft((int) (views.get("panel_bg").vw.getLeft() + views.get("panel_bg").vw.getWidth() - 0.05 * Width - views.get("imageview2").vw.getWidth()));
views.get("imageview2").vw.setTop((int) (views.get("panel_bg").vw.getTop() + 0.07 * Width));
views.get("label2").vw.setWidth((int) (0.46 * Width));
views.get("label2").vw.setHeight((int) (0.095 * Width));
views.get("label2").vw.setLeft((int) (views.get("panel_bg").vw.getLeft() + 0.06 * Width));
views.get("label2").vw.setTop((int) (views.get("imageview2").vw.getTop() + 0.01 * Width));
views.get("lbl_mojodi_kharid").vw.setWidth((int) (0.48 * Width));
views.get("lbl_mojodi_kharid").vw.setHeight((int) (0.13 * Width));
views.get("lbl_mojodi_kharid").vw.setLeft((int) (views.get("panel_bg").vw.getLeft() + 0.048 * Width));
// Stacks directly under label2 with no gap, so moving or resizing label2 shifts this label too.
views.get("lbl_mojodi_kharid").vw.setTop(views.get("label2").vw.getTop() + views.get("label2").vw.getHeight());
views.get("panelinfo").vw.setWidth((int) (Width * 0.8));
views.get("panelinfo").vw.setHeight((int) (Width * 0.82));
views.get("panelinfo").vw.setLeft((int) (0.5 * Width - views.get("panelinfo").vw.getWidth() / 2));
// The only vertical position taken from Height rather than Width, so this panel moves with screen
// height while its neighbours follow width.
views.get("panelinfo").vw.setTop((int) (Height * 0.3));
views.get("sefareshname2").vw.setWidth((int) (0.62 * Width));
views.get("sefareshname2").vw.setHeight((int) (0.15 * Width));
views.get("sefareshname2").vw.setLeft((int) (views.get("panel_bg").vw.getLeft() + 0.04 * Width));
views.get("sefareshname2").vw.setTop((int) (views.get("lbl_mojodi_kharid").vw.getTop() + views.get("lbl_mojodi_kharid").vw.getHeight() + 0.03 * Width));
views.get("image_iconlink").vw.setWidth((int) (0.13 * Width));
views.get("image_iconlink").vw.setHeight((int) (0.13 * Width));
views.get("image_iconlink").vw.setLeft((int) (views.get("panel_bg").vw.getLeft() + views.get("panel_bg").vw.getWidth() - 0.06 * Width - views.get("image_iconlink").vw.getWidth()));
// Centres the icon vertically on sefareshname2; at Width 1000 the heights are 150 and 130, so the
// offset is (150 - 130) / 2 = 10.
views.get("image_iconlink").vw.setTop((int) (views.get("sefareshname2").vw.getTop() + (views.get("sefareshname2").vw.getHeight() - views.get("image_iconlink").vw.getHeight()) / 2.0));
views.get("sefareshname").vw.setWidth((int) (Width * 0.3));
views.get("sefareshname").vw.setHeight((int) (0.105 * Width));
// The gap below sefareshname2 is Scale * 20, so it tracks density rather than screen width like
// the other gaps.
views.get("sefareshname").vw.setTop((int) (views.get("sefareshname2").vw.getTop() + views.get("sefareshname2").vw.getHeight() + Scale * 20.0));
// Right-aligns to panelinfo with a 0.095*Width margin; at Width 1000 panelinfo spans 100 to 900,
// giving 100 + 800 - 95 - 300 = 505.
views.get("sefareshname").vw.setLeft((int) (views.get("panelinfo").vw.getLeft() + views.get("panelinfo").vw.getWidth() - 0.095 * Width - views.get("sefareshname").vw.getWidth()));
views.get("sefareshdahandeh").vw.setWidth((int) (Width * 0.3));
views.get("sefareshdahandeh").vw.setHeight((int) (0.105 * Width));
views.get("sefareshdahandeh").vw.setTop(views.get("sefareshname").vw.getTop() + views.get("sefareshname").vw.getHeight());
views.get("sefareshdahandeh").vw.setLeft((int) (views.get("panelinfo").vw.getLeft() + views.get("panelinfo").vw.getWidth() - 0.095 * Width - views.get("sefareshdahandeh").vw.getWidth()));
views.get("gheymat2").vw.setWidth((int) (0.4 * Width));
views.get("gheymat2").vw.setHeight((int) (0.105 * Width));
// Shares the top of sefareshname and is left-aligned to panelinfo, so gheymat2 and sefareshname
// form two columns on one row, as do shenasehsefarsh and sefareshdahandeh below.
views.get("gheymat2").vw.setTop((int) (views.get("sefareshname2").vw.getTop() + views.get("sefareshname2").vw.getHeight() + Scale * 20.0));
views.get("gheymat2").vw.setLeft(views.get("panelinfo").vw.getLeft());
views.get("shenasehsefarsh").vw.setWidth((int) (0.4 * Width));
views.get("shenasehsefarsh").vw.setHeight((int) (0.105 * Width));
views.get("shenasehsefarsh").vw.setTop(views.get("sefareshname").vw.getTop() + views.get("sefareshname").vw.getHeight());
views.get("shenasehsefarsh").vw.setLeft(views.get("panelinfo").vw.getLeft());
views.get("panel2").vw.setLeft(0);
views.get("panel2").vw.setWidth((int) (0.85 * Width - 0.0));
// The earlier left of 0 is replaced here, because centring needs the width set on the line before.
views.get("panel2").vw.setLeft((int) (0.5 * Width - views.get("panel2").vw.getWidth() / 2));
views.get("panel2").vw.setHeight((int) (0.35 * Width));
views.get("panel2").vw.setTop((int) (views.get("shenasehsefarsh").vw.getTop() + views.get("shenasehsefarsh").vw.getHeight() + 0.01 * Width));
views.get("feilddesc").vw.setWidth((int) (views.get("panel2").vw.getWidth() - 0.02 * Width));
// Centres across panel2's width rather than the screen's; at Width 1000 the width is 850 - 20 =
// 830 and the left is (850 - 830) / 2 = 10.
views.get("feilddesc").vw.setLeft((int) ((views.get("panel2").vw.getWidth() - views.get("feilddesc").vw.getWidth()) / 2.0));
views.get("feilddesc").vw.setHeight((int) (0.17 * Width));
views.get("feilddesc").vw.setTop(0);
views.get("bacedit").vw.setHeight((int) (0.15 * Width));
views.get("bacedit").vw.setWidth((int) (Width * 0.8));
views.get("bacedit").vw.setLeft((int) (0.025 * Width));
views.get("bacedit").vw.setTop((int) (views.get("feilddesc").vw.getTop() + views.get("feilddesc").vw.getHeight() + 0.01 * Width));
views.get("edittextet").vw.setLeft((int) (views.get("bacedit").vw.getLeft() + 0.02 * Width));
// The width runs from 0.02*Width inside bacedit's left edge to 0.02*Width inside its right edge;
// at Width 1000 that is 800 - 40 = 760.
views.get("edittextet").vw.setWidth((int) ((views.get("bacedit").vw.getLeft() + views.get("bacedit").vw.getWidth() - 0.02 * Width) - (views.get("bacedit").vw.getLeft() + 0.02 * Width)));
views.get("edittextet").vw.setHeight((int) (0.15 * Width));
views.get("edittextet").vw.setTop(views.get("bacedit").vw.getTop());
views.get("label1").vw.setLeft((int) (views.get("bacedit").vw.getLeft() + 0.01 * Width));
views.get("label1").vw.setWidth((int) ((views.get("edittextet").vw.getLeft() - 0.01 * Width) - (views.get("bacedit").vw.getLeft() + 0.01 * Width)));
views.get("label1").vw.setHeight((int) (0.15 * Width));
views.get("label1").vw.setTop(views.get("bacedit").vw.getTop());
views.get("buttonpaymant").vw.setLeft((int) (0.0 * Width));
views.get("buttonpaymant").vw.setWidth((int) (Width * 0.76 - 0.0 * Width));
views.get("buttonpaymant").vw.setHeight((int) (0.13 * Width));
// Centres after the width is known, replacing the left of 0 set earlier; at Width 1000 the left is
// 500 - 380 = 120.
views.get("buttonpaymant").vw.setLeft((int) (0.5 * Width - views.get("buttonpaymant").vw.getWidth() / 2));
views.get("buttonpaymant").vw.setTop((int) (views.get("panel2").vw.getTop() + views.get("panel2").vw.getHeight() + 0.02 * Width));
views.get("label3").vw.setLeft((int) (0.0 * Width));
views.get("label3").vw.setWidth((int) (Width * 0.8 - 0.0 * Width));
views.get("label3").vw.setHeight((int) (0.13 * Width));
views.get("label3").vw.setLeft((int) (0.5 * Width - views.get("label3").vw.getWidth() / 2));
// Placed directly below buttonpaymant, so it follows any change to the button's top or height.
views.get("label3").vw.setTop(views.get("buttonpaymant").vw.getTop() + views.get("buttonpaymant").vw.getHeight());

}
}
