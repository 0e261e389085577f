/*
 * Lays out a text screen from the given width, height and scale after one scaling pass over all
 * views. The top part follows the same chain as the header screens: a full-width image, a back
 * button top-right with its label beside it, a centred icon, then two labels. A scroll view fills
 * the rest of the height below the image. Lines must keep their order because positions are read
 * back from views set earlier.
 */
package renvalia.mz.insatel.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_readme_ac {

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
        views.get("imageview2").vw.setWidth((int)(0.15 * width));
        views.get("imageview2").vw.setHeight((int)(0.15 * width));
        views.get("imageview2").vw.setLeft((int)((0.5 * width)-(views.get("imageview2").vw.getWidth()/2)));
        // The icon starts directly below the back label, whose top and height were copied from the
        // button.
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
        views.get("scrollview1").vw.setWidth((int)(0.9 * width));
        views.get("scrollview1").vw.setTop((int)((views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight())+(10 * scale)));
        // Starts 10 × scale below imageview1 and takes the remaining height, so its bottom meets
        // the given height: with width 1080, height 1920 and scale 3, top = 561 + 30 = 591 and
        // height = 1329.
        views.get("scrollview1").vw.setHeight((int)((1.0 * height)-((views.get("imageview1").vw.getTop()+views.get("imageview1").vw.getHeight())+(10 * scale))));
        // Width was set first because the centring reads it: 540 − 972 / 2 = 54.
        views.get("scrollview1").vw.setLeft((int)((0.5 * width)-(views.get("scrollview1").vw.getWidth()/2)));
    
	}
}
