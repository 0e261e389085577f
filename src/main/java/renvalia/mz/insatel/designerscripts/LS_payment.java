/*
 * Positions a payment-style screen from the given width, height and scale after one scaling pass
 * over all views. A centred title panel comes first, then a horizontal line, a label and a centred
 * box with its own inner label, then a second line. Next is a panel holding three children placed
 * in the panel's own coordinates. The pager fills everything left below that panel. Each top is
 * chained from the view above it, so the lines must keep their order, and every key read must
 * exist in the map.
 */
package renvalia.mz.insatel.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_payment {

	public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
    		Map<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
		final double sw = 0.3;
		LayoutBuilder.setScaleRate(sw);
		LayoutBuilder.scaleAll(views);
		// paneltitle's top is never set here, so it keeps whatever scaleAll gave it, and every
		// view chained below hangs from it.
		views.get("paneltitle").vw.setWidth((int)(0.75 * width));
        views.get("paneltitle").vw.setHeight((int)(0.26 * width));
        views.get("paneltitle").vw.setLeft((int)((0.5 * width)-(views.get("paneltitle").vw.getWidth()/2)));
        views.get("btnback").vw.setWidth((int)(0.1 * width));
        views.get("btnback").vw.setHeight((int)(0.1 * width));
        views.get("btnback").vw.setLeft((int)((0.985 * width)-(views.get("btnback").vw.getWidth())));
        views.get("btnback").vw.setTop((int)(0.03 * width));
        views.get("appnamelbl").vw.setWidth((int)(0.7 * width));
        views.get("appnamelbl").vw.setHeight((int)(0.15 * width));
        views.get("appnamelbl").vw.setTop(0);
        // Ends 0.05 × width left of btnback: with width 1080, btnback's left is int(1063.8 − 108)
        // = 955, so this left is int(955 − 54 − 756) = 145.
        views.get("appnamelbl").vw.setLeft((int)(views.get("btnback").vw.getLeft()-(0.05 * width)-(views.get("appnamelbl").vw.getWidth())));
        views.get("line").vw.setWidth((int)(0.93 * width));
        views.get("line").vw.setHeight((int)(1 * scale));
        views.get("line").vw.setLeft((int)((0.5 * width)-(views.get("line").vw.getWidth()/2)));
        // With scale as a multiplier, the line is always 1 × scale thick; its top sits 0.04 ×
        // width below the title panel.
        views.get("line").vw.setTop((int)(views.get("paneltitle").vw.getTop()+views.get("paneltitle").vw.getHeight()+(0.04 * width)));
        views.get("label1").vw.setWidth((int)(0.4 * width));
        views.get("label1").vw.setHeight((int)(0.13 * width));
        views.get("label1").vw.setTop(views.get("line").vw.getTop()+views.get("line").vw.getHeight());
        views.get("label1").vw.setLeft((int)((0.5 * width)-(views.get("label1").vw.getWidth()/2)));
        views.get("bgmojudi").vw.setWidth((int)(0.63 * width));
        views.get("bgmojudi").vw.setHeight((int)(0.12 * width));
        views.get("bgmojudi").vw.setTop(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight());
        views.get("bgmojudi").vw.setLeft((int)((0.5 * width)-(views.get("bgmojudi").vw.getWidth()/2)));
        views.get("line2").vw.setWidth((int)(0.93 * width));
        views.get("line2").vw.setHeight((int)(1 * scale));
        views.get("line2").vw.setLeft((int)((0.5 * width)-(views.get("line2").vw.getWidth()/2)));
        views.get("line2").vw.setTop((int)(views.get("bgmojudi").vw.getTop()+views.get("bgmojudi").vw.getHeight()+(0.04 * width)));
        views.get("lblmojudi").vw.setHeight(views.get("bgmojudi").vw.getHeight());
        // Left is measured from 0 across bgmojudi's width, not from bgmojudi's own left.
        // lblmojudi's width is not set here and stays as scaleAll left it.
        views.get("lblmojudi").vw.setLeft((int)((views.get("bgmojudi").vw.getWidth()/2.0)-(views.get("lblmojudi").vw.getWidth()/2)));
        views.get("panel1").vw.setHeight((int)(0.15 * width));
        views.get("panel1").vw.setWidth((int)(0.815 * width));
        views.get("panel1").vw.setTop((int)(views.get("line2").vw.getTop()+views.get("line2").vw.getHeight()+(0.03 * width)));
        views.get("panel1").vw.setLeft((int)((0.5 * width)-(views.get("panel1").vw.getWidth()/2)));
        views.get("lblanim").vw.setHeight((int)((views.get("panel1").vw.getHeight())-(4 * scale)));
        views.get("lblanim").vw.setWidth((int)(0.4 * width));
        // Right-aligned within panel1's width with a 2 × scale gap: with width 1080 and scale 3,
        // 880 − (432 + 6) = 442. Height is 4 × scale short of panel1's, and top is 5 × scale.
        views.get("lblanim").vw.setLeft((int)((views.get("panel1").vw.getWidth())-((views.get("lblanim").vw.getWidth())+(2 * scale))));
        views.get("lblanim").vw.setTop((int)(5 * scale));
        views.get("increase_money").vw.setHeight(views.get("panel1").vw.getHeight());
        views.get("increase_money").vw.setWidth((int)(0.4 * width));
        // Reads lblanim's width, so it must come after lblanim is sized. Both are 0.4 × width,
        // giving the two views the same left.
        views.get("increase_money").vw.setLeft((int)((views.get("panel1").vw.getWidth())-((views.get("lblanim").vw.getWidth())+(2 * scale))));
        views.get("increase_money").vw.setTop(0);
        views.get("transaction").vw.setHeight(views.get("panel1").vw.getHeight());
        views.get("transaction").vw.setWidth((int)(0.4 * width));
        // Left-aligned in panel1 with a 3 × scale gap, opposite increase_money.
        views.get("transaction").vw.setLeft((int)(3 * scale));
        views.get("transaction").vw.setTop(0);
        views.get("pager").vw.setTop((int)((views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight())+(5 * scale)));
        // Runs from 5 × scale below panel1 down to the full height, so pager's bottom meets the
        // given height.
        views.get("pager").vw.setHeight((int)((1.0 * height)-((views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight())+(5 * scale))));
        views.get("pager").vw.setWidth((int)(1.0 * width));
        views.get("pager").vw.setLeft(0);
    
	}
}
