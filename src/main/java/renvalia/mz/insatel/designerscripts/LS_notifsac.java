/*
 * Lays out a screen from the given width, height and scale: one scaling pass over all views, then
 * explicit sizes and positions, mostly as fractions of width. The back button is pinned top-right
 * with its label to its left. A centred icon and two full-width labels stack below them, and a
 * progress bar and refresh button share one centre point. Order matters, because later lines read
 * sizes and positions set above them. A missing map key makes views.get return null and the
 * chained call throw.
 */
package renvalia.mz.insatel.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_notifsac {

	public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
    		Map<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
		final double sw = 0.3;
		// The rate is set before scaleAll so that pass uses it; the setters below then replace the
		// sizes and positions it gave each view they touch.
		LayoutBuilder.setScaleRate(sw);
		LayoutBuilder.scaleAll(views);
		views.get("imageview1").vw.setWidth((int)(1.0 * width));
        views.get("imageview1").vw.setHeight((int)(0.52 * width));
        views.get("imageview1").vw.setTop(0);
        views.get("imageview1").vw.setLeft(0);
        views.get("btnback").vw.setWidth((int)(0.14 * width));
        views.get("btnback").vw.setHeight((int)(0.14 * width));
        // Right-aligned: with width 1080, the button is 151 wide (0.14 × 1080 = 151.2, cast
        // truncates), so its left is 929.
        views.get("btnback").vw.setLeft((int)((1.0 * width)-(views.get("btnback").vw.getWidth())));
        views.get("btnback").vw.setTop(0);
        views.get("lblback").vw.setWidth((int)(0.25 * width));
        views.get("lblback").vw.setHeight((int)(0.14 * width));
        // Flush against the button's left edge: with width 1080, 929 − 270 = 659.
        views.get("lblback").vw.setLeft(views.get("btnback").vw.getLeft()-(views.get("lblback").vw.getWidth()));
        views.get("lblback").vw.setTop(views.get("btnback").vw.getTop());
        views.get("imageview2").vw.setWidth((int)(0.15 * width));
        views.get("imageview2").vw.setHeight((int)(0.15 * width));
        views.get("imageview2").vw.setLeft((int)((0.5 * width)-(views.get("imageview2").vw.getWidth()/2)));
        views.get("imageview2").vw.setTop(views.get("lblback").vw.getTop()+views.get("lblback").vw.getHeight());
        views.get("label1").vw.setLeft(0);
        views.get("label1").vw.setWidth((int)(1.0 * width - 0));
        views.get("label1").vw.setHeight((int)(0.13 * width));
        views.get("label1").vw.setTop((int)(views.get("imageview2").vw.getTop()+views.get("imageview2").vw.getHeight()+(5 * scale)));
        views.get("label2").vw.setLeft(0);
        views.get("label2").vw.setWidth((int)(1.0 * width - 0));
        views.get("label2").vw.setHeight((int)(0.09 * width));
        // Label2 starts 6 × scale above label1's bottom, so the two labels overlap slightly.
        views.get("label2").vw.setTop((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()-(6 * scale)));
        views.get("progressbar1").vw.setWidth((int)(0.12 * width));
        views.get("progressbar1").vw.setHeight((int)(0.12 * width));
        views.get("progressbar1").vw.setLeft((int)((0.5 * width)-(views.get("progressbar1").vw.getWidth()/2)));
        // 0.15 + 0.5 centres the bar at 65% of height: with height 1920 and a 129-high bar (int
        // halving gives 64), top = 1248 − 64 = 1184.
        views.get("progressbar1").vw.setTop((int)((0.15 * height)+(0.5 * height)-(views.get("progressbar1").vw.getHeight()/2)));
        views.get("btnrefresh").vw.setWidth((int)(0.35 * width));
        views.get("btnrefresh").vw.setHeight((int)(0.12 * width));
        views.get("btnrefresh").vw.setLeft((int)((0.5 * width)-(views.get("btnrefresh").vw.getWidth()/2)));
        views.get("btnrefresh").vw.setTop((int)((0.15 * height)+(0.5 * height)-(views.get("btnrefresh").vw.getHeight()/2)));
    
	}
}
