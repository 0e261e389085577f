/*
 * Positions the views of a drawer layout. It first scales all views by a fixed rate, then sizes a
 * square header from the parent width and puts a line under it. Six labels are stacked below the
 * line and six icons are offset from their labels. Each step reads positions set by earlier steps,
 * so the order matters, and any missing key makes views.get return null and throw.
 */
package renvalia.mz.insatel.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lytdrawer {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

// header image is square, full width, centered horizontally
views.get("slidehead").vw.setWidth((int)(width*1.0));
views.get("slidehead").vw.setHeight((int)(width*1.0));
// The width was just set to the full parent width, so the left edge works out to 0; for example,
// width 480 gives 240 - 240.
views.get("slidehead").vw.setLeft((int)((width*0.5)-(views.get("slidehead").vw.getWidth()/2))) ;

views.get("lblline").vw.setTop(views.get("slidehead").vw.getTop()+views.get("slidehead").vw.getHeight()) ;

// menu labels stacked below the line
views.get("slb1").vw.setTop((int)((views.get("lblline").vw.getTop()+views.get("lblline").vw.getHeight()) + (width *0.04))) ;
// Later labels use a gap of 10 scaled units instead, which is 20 px when scale is 2.
views.get("slb2").vw.setTop((int)((views.get("slb1").vw.getTop()+views.get("slb1").vw.getHeight()) + (10.0* scale))) ;
views.get("slb3").vw.setTop((int)((views.get("slb2").vw.getTop()+views.get("slb2").vw.getHeight()) + (10.0* scale))) ;
views.get("slb4").vw.setTop((int)((views.get("slb3").vw.getTop()+views.get("slb3").vw.getHeight()) + (10.0* scale))) ;
views.get("slb5").vw.setTop((int)((views.get("slb4").vw.getTop()+views.get("slb4").vw.getHeight()) + (10.0* scale))) ;
views.get("slb6").vw.setTop((int)((views.get("slb5").vw.getTop()+views.get("slb5").vw.getHeight()) + (10.0* scale))) ;

// icons aligned with their labels
views.get("sic1").vw.setTop((int)(views.get("slb1").vw.getTop() + (3.0* scale) )) ;
views.get("sic2").vw.setTop((int)(views.get("slb2").vw.getTop() + (3.0* scale) )) ;
views.get("sic3").vw.setTop((int)(views.get("slb3").vw.getTop() + (3.0* scale) )) ;
views.get("sic4").vw.setTop((int)(views.get("slb4").vw.getTop() + (3.0* scale) )) ;
views.get("sic5").vw.setTop((int)(views.get("slb5").vw.getTop() + (3.0* scale) )) ;
views.get("sic6").vw.setTop((int)(views.get("slb6").vw.getTop() + (3.0* scale) )) ;


}
}
