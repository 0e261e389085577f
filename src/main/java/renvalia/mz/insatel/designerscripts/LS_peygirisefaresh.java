/*
 * Lays out a header screen from the given width, height and scale after one scaling pass over all
 * views. It places a full-width header image, a back button pinned top-right with its label to its
 * left, and a full-width label set inside the image's lower part. A progress bar and refresh
 * button share one centre point. Lines read values set earlier, so their order must hold.
 */
package renvalia.mz.insatel.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_peygirisefaresh {

	public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
    		Map<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
		final double sw = 0.3;
		LayoutBuilder.setScaleRate(sw);
		LayoutBuilder.scaleAll(views);
		views.get("imageview1").vw.setWidth((int)(1.0 * width));
        views.get("imageview1").vw.setHeight((int)(0.52 * width));
        views.get("imageview1").vw.setTop(0);
        views.get("imageview1").vw.setLeft(0);
        views.get("btnback").vw.setWidth((int)(0.14 * width));
        views.get("btnback").vw.setHeight((int)(0.14 * width));
        views.get("btnback").vw.setLeft((int)((1.0 * width)-(views.get("btnback").vw.getWidth())));
        views.get("btnback").vw.setTop(0);
        views.get("lblback").vw.setWidth((int)(0.25 * width));
        views.get("lblback").vw.setHeight((int)(0.14 * width));
        views.get("lblback").vw.setLeft(views.get("btnback").vw.getLeft()-(views.get("lblback").vw.getWidth()));
        views.get("lblback").vw.setTop(views.get("btnback").vw.getTop());
        views.get("label1").vw.setLeft(0);
        views.get("label1").vw.setWidth((int)(1.0 * width - 0));
        views.get("label1").vw.setHeight((int)(0.145 * width));
        // Label1's bottom sits 0.1 × width above imageview1's bottom: with width 1080, imageview1
        // is 561 high and label1 is 156, so top = 561 − 108 − 156 = 297.
        views.get("label1").vw.setTop((int)((views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight()-(0.1 * width))-views.get("label1").vw.getHeight()));
        views.get("progressbar1").vw.setWidth((int)(0.12 * width));
        views.get("progressbar1").vw.setHeight((int)(0.12 * width));
        views.get("progressbar1").vw.setLeft((int)((0.5 * width)-(views.get("progressbar1").vw.getWidth()/2)));
        // 0.15 + 0.5 centres it at 65% of height. btnrefresh below uses the same centre and, at
        // 0.12 × width high, the same top.
        views.get("progressbar1").vw.setTop((int)((0.15 * height)+(0.5 * height)-(views.get("progressbar1").vw.getHeight()/2)));
        views.get("btnrefresh").vw.setWidth((int)(0.35 * width));
        views.get("btnrefresh").vw.setHeight((int)(0.12 * width));
        views.get("btnrefresh").vw.setLeft((int)((0.5 * width)-(views.get("btnrefresh").vw.getWidth()/2)));
        views.get("btnrefresh").vw.setTop((int)((0.15 * height)+(0.5 * height)-(views.get("btnrefresh").vw.getHeight()/2)));
    
	}
}
