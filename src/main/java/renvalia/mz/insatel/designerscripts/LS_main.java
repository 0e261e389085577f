/*
 * Sets the position and size of every named view in one screen layout, in a fixed sequence. It
 * places a full-size main panel with a title bar and scroll area, a splash panel, and several
 * full-size panels that each hold a centred card (panel2dialog, panel4dialog, panel2payamak,
 * panel2update, panel1) with child views stacked inside it. Most sizes are fractions of drawWidth,
 * while thin lines and small gaps are multiples of scale. Many views read the left, top, width or
 * height already set on earlier ones, so the statements form a dependency chain and must keep
 * their order. The method returns nothing and works only by changing the view objects held in the
 * views map.
 */
package renvalia.mz.insatel.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Has no fields or instances; its one static method works only through its arguments and static
 * LayoutBuilder calls.
 */
public class LS_main  {

// Positions and sizes the views of the main layout relative to the drawing area.
public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String,LayoutBuilder.ViewWrapperAndAnchor> views, int drawWidth, int drawHeight, float scale) throws Exception{
// The rate is set before scaleAll runs so that it applies to that pass.
LayoutBuilder.setScaleRate(0.3);
// scaleAll runs first, so each explicit setLeft, setTop, setWidth or setHeight below replaces
// whatever that pass gave the property. Every key used below must exist in views, otherwise
// Map.get returns null and the .vw access throws a NullPointerException out of this method.
LayoutBuilder.scaleAll(views);
		// Full-size panels cover the whole drawing area, so their width and height are simply
		// drawWidth and drawHeight with zero margins.
		views.get("panelmain").vw.setLeft((int)((0d)));
		views.get("panelmain").vw.setWidth((int)((drawWidth) - ((0d)) - ((0d))));
		views.get("panelmain").vw.setTop((int)((0d)));
		views.get("panelmain").vw.setHeight((int)((drawHeight) - ((0d)) - ((0d))));
		views.get("paneltitle").vw.setLeft((int)((0d)));
		views.get("paneltitle").vw.setWidth((int)((drawWidth) - ((0d)) - ((0d))));
		// Only the title height depends on the screen-size check: with scale 2 it is 128 above 6.5
		// and 112 otherwise. Views later in the method copy this height, so the check reaches the
		// title bar's buttons and the scroll view too.
		if ((LayoutBuilder.getScreenSize()>6.5)) { 
		views.get("paneltitle").vw.setHeight((int)((64d) * (scale)));
		} else {
		views.get("paneltitle").vw.setHeight((int)((56d) * (scale)));
		};
		views.get("panelsplash").vw.setLeft((int)((0d)));
		views.get("panelsplash").vw.setWidth((int)((drawWidth) - ((0d)) - ((0d))));
		views.get("panelsplash").vw.setTop((int)((0d)));
		views.get("panelsplash").vw.setHeight((int)((drawHeight) - ((0d)) - ((0d))));
		// The image is square, with both sides taken from drawWidth, so it keeps its shape on tall
		// screens; with drawWidth 1000 it is 440 by 440.
		views.get("imageview1").vw.setWidth((int)((drawWidth) * (0.44)));
		views.get("imageview1").vw.setHeight((int)((drawWidth) * (0.44)));
		// Centring needs the width that was just set: left = 500 - 440/2 = 280. Setting the width
		// after this line would shift the image off centre.
		views.get("imageview1").vw.setLeft((int)((((drawWidth) * (0.5))) - ((views.get("imageview1").vw.getWidth() / 2))));
		views.get("imageview1").vw.setTop((int)((drawHeight) * (0.16)));
		views.get("lbl1spalsh").vw.setLeft((int)((0d)));
		views.get("lbl1spalsh").vw.setWidth((int)((drawWidth) - ((0d)) - ((0d))));
		views.get("lbl1spalsh").vw.setHeight((int)((drawWidth) * (0.18)));
		// The label starts below the image's bottom edge plus 5% of the width: with image top 288
		// (0.16 of drawHeight 1800) and height 440, top = 288 + 440 + 50 = 778.
		views.get("lbl1spalsh").vw.setTop((int)((views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight()) - ((0d)) + ((drawWidth) * (0.05))));
		views.get("lbl2splash").vw.setLeft((int)((0d)));
		views.get("lbl2splash").vw.setWidth((int)((drawWidth) - ((0d)) - ((0d))));
		views.get("lbl2splash").vw.setHeight((int)((drawWidth) * (0.16)));
		// Here the gap is subtracted, so this label overlaps the one above by 1% of the width: 778
		// + 180 - 10 = 948.
		views.get("lbl2splash").vw.setTop((int)((views.get("lbl1spalsh").vw.getTop() + views.get("lbl1spalsh").vw.getHeight()) - ((0d)) - ((drawWidth) * (0.01))));
		// This width is replaced two statements later by the title height, so the button ends up
		// square with a side equal to the title bar height, for example 112.
		views.get("btnslide").vw.setWidth((int)((drawWidth) * (0.15)));
		views.get("btnslide").vw.setHeight(views.get("paneltitle").vw.getHeight());
		views.get("btnslide").vw.setWidth(views.get("paneltitle").vw.getHeight());
		views.get("btnslide").vw.setTop((int)((0d)));
		// Right-aligned against the drawing area: 1000 - 112 = 888, so the width must already be
		// final.
		views.get("btnslide").vw.setLeft((drawWidth) - views.get("btnslide").vw.getWidth());
		views.get("appnamelbl").vw.setWidth((int)((drawWidth) * (0.3)));
		views.get("appnamelbl").vw.setHeight(views.get("paneltitle").vw.getHeight());
		views.get("appnamelbl").vw.setTop(views.get("btnslide").vw.getTop());
		// Placed directly to the left of the slide button with no gap: 888 - 300 = 588. It
		// therefore depends on btnslide's left being set first.
		views.get("appnamelbl").vw.setLeft((views.get("btnslide").vw.getLeft()) - views.get("appnamelbl").vw.getWidth());
		views.get("newnotification").vw.setWidth((int)((drawWidth) * (0.085)));
		views.get("newnotification").vw.setHeight((int)((drawWidth) * (0.08)));
		// Centres the view vertically in the title bar: (112 - 80) / 2 = 16. The title's own top
		// is not added, so the result is relative to a title placed at zero.
		views.get("newnotification").vw.setTop((int)(((views.get("paneltitle").vw.getHeight()) - views.get("newnotification").vw.getHeight()) / (double)2));
		views.get("newnotification").vw.setLeft((int)((drawWidth) * (0.03)));
		views.get("tnotes").vw.setWidth((int)((drawWidth) * (0.09)));
		views.get("tnotes").vw.setHeight((int)((drawWidth) * (0.06)));
		views.get("tnotes").vw.setTop((int)(((views.get("paneltitle").vw.getHeight()) - views.get("tnotes").vw.getHeight()) / (double)2));
		// Follows newnotification with a gap of 1% of the width: 30 + 85 + 10 = 125.
		views.get("tnotes").vw.setLeft((int)((views.get("newnotification").vw.getLeft() + views.get("newnotification").vw.getWidth()) - ((0d)) + ((drawWidth) * (0.01))));
		views.get("newnotificationlbl").vw.setWidth((int)((drawWidth) * (0.27)));
		views.get("newnotificationlbl").vw.setHeight((int)((drawWidth) * (0.15)));
		// When this view is taller than the title bar the centred top goes negative: with title
		// height 112, (112 - 150) / 2 = -19.
		views.get("newnotificationlbl").vw.setTop((int)(((views.get("paneltitle").vw.getHeight()) - views.get("newnotificationlbl").vw.getHeight()) / (double)2));
		// The gap here is 5 times scale rather than a width fraction, so it grows with pixel
		// density: 125 + 90 + 10 = 225 with scale 2.
		views.get("newnotificationlbl").vw.setLeft((int)((views.get("tnotes").vw.getLeft() + views.get("tnotes").vw.getWidth()) - ((0d)) + ((5d) * (scale))));
		views.get("scrollview1main").vw.setLeft((int)((0d)));
		views.get("scrollview1main").vw.setWidth((int)((drawWidth) - ((0d)) - ((0d))));
		// paneltitle's top is never set in this method, so the scroll view uses the top the title
		// already had on entry, plus the final title height.
		views.get("scrollview1main").vw.setTop((int)((views.get("paneltitle").vw.getTop() + views.get("paneltitle").vw.getHeight()) - ((0d))));
		// The height is whatever remains between the title's bottom and drawHeight, so the scroll
		// view reaches exactly to the bottom edge.
		views.get("scrollview1main").vw.setHeight((int)((drawHeight) - (views.get("paneltitle").vw.getTop() + views.get("paneltitle").vw.getHeight()) - ((0d))));
		views.get("panel1dialog").vw.setLeft((int)((0d)));
		views.get("panel1dialog").vw.setWidth((int)((drawWidth) - ((0d)) - ((0d))));
		views.get("panel1dialog").vw.setTop((int)((0d)));
		views.get("panel1dialog").vw.setHeight((int)((drawHeight) - ((0d)) - ((0d))));
		// The decorative panel sticks out beyond the left and top edges: left = -0.1 × 1000 = -100
		// and top = -0.2 × 1000 = -200.
		views.get("paneldesign1").vw.setLeft((int)((0 - ((0d)) - ((drawWidth) * (0.1)))));
		// Width is the right edge (1.1 × drawWidth) minus the negative left, so 1100 - (-100) =
		// 1200, overhanging the right edge by 100.
		views.get("paneldesign1").vw.setWidth((int)((1.1) * (drawWidth) - (0 - ((0d)) - ((drawWidth) * (0.1)))));
		views.get("paneldesign1").vw.setTop((int)((0 - ((0d)) - ((drawWidth) * (0.2)))));
		// Height is the bottom edge (0.4 × drawWidth) minus the negative top: 400 + 200 = 600, so
		// the panel's visible bottom sits at 400.
		views.get("paneldesign1").vw.setHeight((int)((0.4) * (drawWidth) - (0 - ((0d)) - ((drawWidth) * (0.2)))));
		views.get("panel2dialog").vw.setLeft((int)((0d)));
		views.get("panel2dialog").vw.setWidth((int)((drawWidth) * (0.85) - ((0d)) - ((0d))));
		// The left of 0 set earlier is only a placeholder; after the width (0.85 × 1000 = 850) is
		// known the card is centred: 500 - 425 = 75.
		views.get("panel2dialog").vw.setLeft((int)((((drawWidth) * (0.5))) - ((views.get("panel2dialog").vw.getWidth() / 2))));
		views.get("panel2dialog").vw.setTop((int)((0d)));
		views.get("panel2dialog").vw.setHeight((int)((drawWidth) * (0.9) - ((0d)) - ((0d))));
		// The top of 0 set earlier is replaced here: the card starts below paneldesign1's bottom
		// plus 6% of the width, 400 + 60 = 460. That makes it depend on paneldesign1 being placed
		// first.
		views.get("panel2dialog").vw.setTop((int)((views.get("paneldesign1").vw.getTop() + views.get("paneldesign1").vw.getHeight()) - ((0d)) + ((drawWidth) * (0.06))));
		views.get("dialoglbl1").vw.setLeft((int)((views.get("panel2dialog").vw.getLeft()) + ((drawWidth) * (0.03))));
		// Width is the card's right edge less 3% minus its left plus 3%, an inset of 30 on each
		// side: (925 - 30) - (75 + 30) = 790.
		views.get("dialoglbl1").vw.setWidth((int)(((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - ((drawWidth) * (0.03))) - ((views.get("panel2dialog").vw.getLeft()) + ((drawWidth) * (0.03)))));
		views.get("dialoglbl1").vw.setHeight((int)((drawWidth) * (0.13)));
		views.get("dialoglbl1").vw.setTop((int)((views.get("panel2dialog").vw.getTop()) + ((5d) * (scale))));
		// The separator line spans the card's full width (850) and is 1 × scale thick, sitting
		// directly on the header label's bottom edge (470 + 130 = 600).
		views.get("lblline1dialog").vw.setLeft(views.get("panel2dialog").vw.getLeft());
		views.get("lblline1dialog").vw.setWidth((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - (views.get("panel2dialog").vw.getLeft()));
		views.get("lblline1dialog").vw.setHeight((int)((1) * (scale)));
		views.get("lblline1dialog").vw.setTop((int)((views.get("dialoglbl1").vw.getTop() + views.get("dialoglbl1").vw.getHeight()) - ((0d))));
		// Child rows use a 5% inset on each side of the card: left 125, width (925 - 50) - 125 =
		// 750.
		views.get("phonelogin").vw.setLeft((int)((views.get("panel2dialog").vw.getLeft()) + ((drawWidth) * (0.05))));
		views.get("phonelogin").vw.setWidth((int)(((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - ((drawWidth) * (0.05))) - ((views.get("panel2dialog").vw.getLeft()) + ((drawWidth) * (0.05)))));
		views.get("phonelogin").vw.setHeight((int)((drawWidth) * (0.14)));
		views.get("phonelogin").vw.setTop((int)((views.get("lblline1dialog").vw.getTop() + views.get("lblline1dialog").vw.getHeight()) - ((0d)) + ((20d) * (scale))));
		// The icon is a square whose side equals the field height, so phonelogin's height must be
		// set before these lines.
		views.get("phonenumberlogin_icon").vw.setWidth(views.get("phonelogin").vw.getHeight());
		views.get("phonenumberlogin_icon").vw.setHeight(views.get("phonelogin").vw.getHeight());
		// Right-aligns the icon inside the field: 125 + 750 - 140 = 735, with the same top as the
		// field.
		views.get("phonenumberlogin_icon").vw.setLeft((int)((views.get("phonelogin").vw.getLeft() + views.get("phonelogin").vw.getWidth()) - ((0d)) - views.get("phonenumberlogin_icon").vw.getWidth()));
		views.get("phonenumberlogin_icon").vw.setTop((int)((views.get("phonelogin").vw.getTop()) - ((0d))));
		views.get("label4").vw.setLeft((int)((views.get("panel2dialog").vw.getLeft()) + ((drawWidth) * (0.05))));
		views.get("label4").vw.setWidth((int)(((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - ((drawWidth) * (0.05))) - ((views.get("panel2dialog").vw.getLeft()) + ((drawWidth) * (0.05)))));
		views.get("label4").vw.setHeight((int)((drawWidth) * (0.18)));
		// Each row stacks on the bottom of the previous one plus a scale-based gap: 642 + 140 + 4
		// = 786.
		views.get("label4").vw.setTop((int)((views.get("phonelogin").vw.getTop() + views.get("phonelogin").vw.getHeight()) - ((0d)) + ((2) * (scale))));
		views.get("loginbtn").vw.setWidth((int)((drawWidth) * (0.75)));
		views.get("loginbtn").vw.setHeight((int)((drawWidth) * (0.12)));
		views.get("loginbtn").vw.setTop((int)((views.get("label4").vw.getTop() + views.get("label4").vw.getHeight()) - ((0d)) + ((10d) * (scale))));
		// Buttons are centred on the drawing area rather than on the card. That lines up only
		// because the card is centred as well: left 500 - 375 = 125.
		views.get("loginbtn").vw.setLeft((int)((((drawWidth) * (0.5))) - ((views.get("loginbtn").vw.getWidth() / 2))));
		views.get("registerinloginbtn").vw.setWidth((int)((drawWidth) * (0.75)));
		views.get("registerinloginbtn").vw.setHeight((int)((drawWidth) * (0.12)));
		views.get("registerinloginbtn").vw.setTop((int)((views.get("loginbtn").vw.getTop() + views.get("loginbtn").vw.getHeight()) - ((0d)) + ((4) * (scale))));
		views.get("registerinloginbtn").vw.setLeft((int)((((drawWidth) * (0.5))) - ((views.get("registerinloginbtn").vw.getWidth() / 2))));
		views.get("closelbl").vw.setLeft((int)((views.get("panel2dialog").vw.getLeft()) + ((drawWidth) * (0.05))));
		views.get("closelbl").vw.setWidth((int)(((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - ((drawWidth) * (0.05))) - ((views.get("panel2dialog").vw.getLeft()) + ((drawWidth) * (0.05)))));
		views.get("closelbl").vw.setHeight((int)((drawWidth) * (0.09)));
		// Anchored to the card's bottom rather than to the rows above: 1360 - 10 - 90 = 1260. The
		// height must be set first because the top subtracts it.
		views.get("closelbl").vw.setTop((int)(((views.get("panel2dialog").vw.getTop() + views.get("panel2dialog").vw.getHeight()) - ((0d))) - ((5d) * (scale)) - views.get("closelbl").vw.getHeight()));
		views.get("panel3dialog").vw.setLeft((int)((0d)));
		views.get("panel3dialog").vw.setWidth((int)((drawWidth) - ((0d)) - ((0d))));
		views.get("panel3dialog").vw.setTop((int)((0d)));
		views.get("panel3dialog").vw.setHeight((int)((drawHeight) - ((0d)) - ((0d))));
		// Same overhanging geometry as paneldesign1; it anchors panel4dialog in the same way.
		views.get("paneldesign3").vw.setLeft((int)((0 - ((0d)) - ((drawWidth) * (0.1)))));
		views.get("paneldesign3").vw.setWidth((int)((1.1) * (drawWidth) - (0 - ((0d)) - ((drawWidth) * (0.1)))));
		views.get("paneldesign3").vw.setTop((int)((0 - ((0d)) - ((drawWidth) * (0.2)))));
		views.get("paneldesign3").vw.setHeight((int)((0.4) * (drawWidth) - (0 - ((0d)) - ((drawWidth) * (0.2)))));
		views.get("panel4dialog").vw.setLeft((int)((0d)));
		views.get("panel4dialog").vw.setWidth((int)((drawWidth) * (0.85) - ((0d)) - ((0d))));
		views.get("panel4dialog").vw.setLeft((int)((((drawWidth) * (0.5))) - ((views.get("panel4dialog").vw.getWidth() / 2))));
		views.get("panel4dialog").vw.setTop((int)((0d)));
		views.get("panel4dialog").vw.setHeight((int)((drawWidth) * (0.95) - ((0d)) - ((0d))));
		// Same steps as panel2dialog, but with height 0.95 × drawWidth (950). With drawWidth 1000
		// its top is also 460, so its bottom is at 1410.
		views.get("panel4dialog").vw.setTop((int)((views.get("paneldesign3").vw.getTop() + views.get("paneldesign3").vw.getHeight()) - ((0d)) + ((drawWidth) * (0.06))));
		views.get("label2").vw.setLeft((int)((views.get("panel4dialog").vw.getLeft()) + ((drawWidth) * (0.03))));
		views.get("label2").vw.setWidth((int)(((views.get("panel4dialog").vw.getLeft() + views.get("panel4dialog").vw.getWidth()) - ((drawWidth) * (0.03))) - ((views.get("panel4dialog").vw.getLeft()) + ((drawWidth) * (0.03)))));
		views.get("label2").vw.setHeight((int)((drawWidth) * (0.13)));
		views.get("label2").vw.setTop((int)((views.get("panel4dialog").vw.getTop()) + ((5d) * (scale))));
		views.get("lblline2").vw.setLeft(views.get("panel4dialog").vw.getLeft());
		views.get("lblline2").vw.setWidth((views.get("panel4dialog").vw.getLeft() + views.get("panel4dialog").vw.getWidth()) - (views.get("panel4dialog").vw.getLeft()));
		views.get("lblline2").vw.setHeight((int)((1) * (scale)));
		views.get("lblline2").vw.setTop((int)((views.get("label2").vw.getTop() + views.get("label2").vw.getHeight()) - ((0d))));
		views.get("fullname").vw.setLeft((int)((views.get("panel4dialog").vw.getLeft()) + ((drawWidth) * (0.05))));
		views.get("fullname").vw.setWidth((int)(((views.get("panel4dialog").vw.getLeft() + views.get("panel4dialog").vw.getWidth()) - ((drawWidth) * (0.05))) - ((views.get("panel4dialog").vw.getLeft()) + ((drawWidth) * (0.05)))));
		views.get("fullname").vw.setHeight((int)((drawWidth) * (0.14)));
		views.get("fullname").vw.setTop((int)((views.get("lblline2").vw.getTop() + views.get("lblline2").vw.getHeight()) - ((0d)) + ((10d) * (scale))));
		views.get("fullnameicon").vw.setWidth(views.get("fullname").vw.getHeight());
		views.get("fullnameicon").vw.setHeight(views.get("fullname").vw.getHeight());
		views.get("fullnameicon").vw.setLeft((int)((views.get("fullname").vw.getLeft() + views.get("fullname").vw.getWidth()) - ((0d)) - views.get("fullnameicon").vw.getWidth()));
		views.get("fullnameicon").vw.setTop((int)((views.get("fullname").vw.getTop()) - ((0d))));
		// phonereg stacks 2 × scale below fullname, and its icon copies fullname's pattern: a
		// square as tall as the field, right-aligned inside it.
		views.get("phonereg").vw.setLeft((int)((views.get("panel4dialog").vw.getLeft()) + ((drawWidth) * (0.05))));
		views.get("phonereg").vw.setWidth((int)(((views.get("panel4dialog").vw.getLeft() + views.get("panel4dialog").vw.getWidth()) - ((drawWidth) * (0.05))) - ((views.get("panel4dialog").vw.getLeft()) + ((drawWidth) * (0.05)))));
		views.get("phonereg").vw.setHeight((int)((drawWidth) * (0.14)));
		views.get("phonereg").vw.setTop((int)((views.get("fullname").vw.getTop() + views.get("fullname").vw.getHeight()) - ((0d)) + ((2) * (scale))));
		views.get("phonenumbericon").vw.setWidth(views.get("phonereg").vw.getHeight());
		views.get("phonenumbericon").vw.setHeight(views.get("phonereg").vw.getHeight());
		views.get("phonenumbericon").vw.setLeft((int)((views.get("phonereg").vw.getLeft() + views.get("phonereg").vw.getWidth()) - ((0d)) - views.get("phonenumbericon").vw.getWidth()));
		views.get("phonenumbericon").vw.setTop((int)((views.get("phonereg").vw.getTop()) - ((0d))));
		// This view and closelbl2 take their horizontal span from panel2dialog, although they are
		// stacked with panel4dialog's rows. Both cards are 0.85 × drawWidth wide and centred, so
		// the left and width come out the same (125 and 750).
		views.get("label5").vw.setLeft((int)((views.get("panel2dialog").vw.getLeft()) + ((drawWidth) * (0.05))));
		views.get("label5").vw.setWidth((int)(((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - ((drawWidth) * (0.05))) - ((views.get("panel2dialog").vw.getLeft()) + ((drawWidth) * (0.05)))));
		views.get("label5").vw.setHeight((int)((drawWidth) * (0.16)));
		// No gap is added here, so this label starts exactly at phonereg's bottom edge.
		views.get("label5").vw.setTop((int)((views.get("phonereg").vw.getTop()) + views.get("phonereg").vw.getHeight() - ((0d))));
		views.get("registerbtn").vw.setWidth((int)((drawWidth) * (0.75)));
		views.get("registerbtn").vw.setHeight((int)((drawWidth) * (0.12)));
		views.get("registerbtn").vw.setTop((int)((views.get("label5").vw.getTop() + views.get("label5").vw.getHeight()) - ((0d)) + ((10d) * (scale))));
		views.get("registerbtn").vw.setLeft((int)((((drawWidth) * (0.5))) - ((views.get("registerbtn").vw.getWidth() / 2))));
		views.get("logininregbtn").vw.setWidth((int)((drawWidth) * (0.75)));
		views.get("logininregbtn").vw.setHeight((int)((drawWidth) * (0.12)));
		views.get("logininregbtn").vw.setTop((int)((views.get("registerbtn").vw.getTop() + views.get("registerbtn").vw.getHeight()) - ((0d)) + ((4) * (scale))));
		views.get("logininregbtn").vw.setLeft((int)((((drawWidth) * (0.5))) - ((views.get("logininregbtn").vw.getWidth() / 2))));
		views.get("closelbl2").vw.setLeft((int)((views.get("panel2dialog").vw.getLeft()) + ((drawWidth) * (0.05))));
		views.get("closelbl2").vw.setWidth((int)(((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - ((drawWidth) * (0.05))) - ((views.get("panel2dialog").vw.getLeft()) + ((drawWidth) * (0.05)))));
		views.get("closelbl2").vw.setHeight((int)((drawWidth) * (0.09)));
		// The top comes from panel4dialog's bottom, not panel2dialog's: 1410 - 10 - 90 = 1310.
		views.get("closelbl2").vw.setTop((int)(((views.get("panel4dialog").vw.getTop() + views.get("panel4dialog").vw.getHeight()) - ((0d))) - ((5d) * (scale)) - views.get("closelbl2").vw.getHeight()));
		views.get("panelpayamak").vw.setLeft((int)((0d)));
		views.get("panelpayamak").vw.setWidth((int)((drawWidth) - ((0d)) - ((0d))));
		views.get("panelpayamak").vw.setTop((int)((0d)));
		views.get("panelpayamak").vw.setHeight((int)((drawHeight) - ((0d)) - ((0d))));
		views.get("panel2payamak").vw.setLeft((int)((0d)));
		views.get("panel2payamak").vw.setWidth((int)((drawWidth) * (0.85) - ((0d)) - ((0d))));
		views.get("panel2payamak").vw.setLeft((int)((((drawWidth) * (0.5))) - ((views.get("panel2payamak").vw.getWidth() / 2))));
		views.get("panel2payamak").vw.setTop((int)((0d)));
		views.get("panel2payamak").vw.setHeight((int)((drawWidth) * (0.65) - ((0d)) - ((0d))));
		// Unlike the dialog cards, this card is centred vertically in the drawing area: 900 -
		// 650/2 = 575. The height must therefore be set before this line.
		views.get("panel2payamak").vw.setTop((int)((((drawHeight) * (0.5))) - ((views.get("panel2payamak").vw.getHeight() / 2))));
		views.get("label3").vw.setLeft((int)((views.get("panel2payamak").vw.getLeft()) + ((drawWidth) * (0.03))));
		views.get("label3").vw.setWidth((int)(((views.get("panel2payamak").vw.getLeft() + views.get("panel2payamak").vw.getWidth()) - ((drawWidth) * (0.03))) - ((views.get("panel2payamak").vw.getLeft()) + ((drawWidth) * (0.03)))));
		views.get("label3").vw.setHeight((int)((drawWidth) * (0.13)));
		views.get("label3").vw.setTop((int)((views.get("panel2payamak").vw.getTop()) + ((5d) * (scale))));
		views.get("lblline3").vw.setLeft(views.get("panel2payamak").vw.getLeft());
		views.get("lblline3").vw.setWidth((views.get("panel2payamak").vw.getLeft() + views.get("panel2payamak").vw.getWidth()) - (views.get("panel2payamak").vw.getLeft()));
		views.get("lblline3").vw.setHeight((int)((1) * (scale)));
		views.get("lblline3").vw.setTop((int)((views.get("label3").vw.getTop() + views.get("label3").vw.getHeight()) - ((0d))));
		views.get("codeedittext").vw.setLeft((int)((views.get("panel2payamak").vw.getLeft()) + ((drawWidth) * (0.05))));
		views.get("codeedittext").vw.setWidth((int)(((views.get("panel2payamak").vw.getLeft() + views.get("panel2payamak").vw.getWidth()) - ((drawWidth) * (0.05))) - ((views.get("panel2payamak").vw.getLeft()) + ((drawWidth) * (0.05)))));
		views.get("codeedittext").vw.setHeight((int)((drawWidth) * (0.14)));
		views.get("codeedittext").vw.setTop((int)((views.get("lblline3").vw.getTop() + views.get("lblline3").vw.getHeight()) - ((0d)) + ((20d) * (scale))));
		// Narrower than the dialog buttons (0.55 × drawWidth = 550) and centred on the drawing
		// area: left 225.
		views.get("taeidpayamak").vw.setWidth((int)((drawWidth) * (0.55)));
		views.get("taeidpayamak").vw.setHeight((int)((drawWidth) * (0.12)));
		views.get("taeidpayamak").vw.setTop((int)((views.get("codeedittext").vw.getTop() + views.get("codeedittext").vw.getHeight()) - ((0d)) + ((4) * (scale))));
		views.get("taeidpayamak").vw.setLeft((int)((((drawWidth) * (0.5))) - ((views.get("taeidpayamak").vw.getWidth() / 2))));
		views.get("lbltimer").vw.setLeft((int)((views.get("panel2payamak").vw.getLeft()) + ((drawWidth) * (0.05))));
		views.get("lbltimer").vw.setWidth((int)(((views.get("panel2payamak").vw.getLeft() + views.get("panel2payamak").vw.getWidth()) - ((drawWidth) * (0.05))) - ((views.get("panel2payamak").vw.getLeft()) + ((drawWidth) * (0.05)))));
		views.get("lbltimer").vw.setHeight((int)((drawWidth) * (0.1)));
		// Bottom-anchored inside the card: 575 + 650 - 10 - 100 = 1115.
		views.get("lbltimer").vw.setTop((int)(((views.get("panel2payamak").vw.getTop() + views.get("panel2payamak").vw.getHeight()) - ((0d))) - ((5d) * (scale)) - views.get("lbltimer").vw.getHeight()));
		views.get("panelupdate").vw.setLeft((int)((0d)));
		views.get("panelupdate").vw.setWidth((int)((drawWidth) - ((0d)) - ((0d))));
		views.get("panelupdate").vw.setTop((int)((0d)));
		views.get("panelupdate").vw.setHeight((int)((drawHeight) - ((0d)) - ((0d))));
		views.get("panel2update").vw.setLeft((int)((0d)));
		views.get("panel2update").vw.setWidth((int)((drawWidth) * (0.85) - ((0d)) - ((0d))));
		views.get("panel2update").vw.setLeft((int)((((drawWidth) * (0.5))) - ((views.get("panel2update").vw.getWidth() / 2))));
		views.get("panel2update").vw.setTop((int)((0d)));
		views.get("panel2update").vw.setHeight((int)((drawWidth) * (0.8) - ((0d)) - ((0d))));
		// Centred vertically the same way: 900 - 800/2 = 500, so the card's bottom is at 1300.
		views.get("panel2update").vw.setTop((int)((((drawHeight) * (0.5))) - ((views.get("panel2update").vw.getHeight() / 2))));
		views.get("label1").vw.setLeft((int)((views.get("panel2update").vw.getLeft()) + ((drawWidth) * (0.03))));
		views.get("label1").vw.setWidth((int)(((views.get("panel2update").vw.getLeft() + views.get("panel2update").vw.getWidth()) - ((drawWidth) * (0.03))) - ((views.get("panel2update").vw.getLeft()) + ((drawWidth) * (0.03)))));
		views.get("label1").vw.setHeight((int)((drawWidth) * (0.13)));
		views.get("label1").vw.setTop((int)((views.get("panel2update").vw.getTop()) + ((5d) * (scale))));
		views.get("label6").vw.setLeft(views.get("panel2update").vw.getLeft());
		views.get("label6").vw.setWidth((views.get("panel2update").vw.getLeft() + views.get("panel2update").vw.getWidth()) - (views.get("panel2update").vw.getLeft()));
		views.get("label6").vw.setHeight((int)((1) * (scale)));
		views.get("label6").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) - ((0d))));
		views.get("lblupdatetext").vw.setLeft((int)((views.get("panel2update").vw.getLeft()) + ((drawWidth) * (0.05))));
		views.get("lblupdatetext").vw.setWidth((int)(((views.get("panel2update").vw.getLeft() + views.get("panel2update").vw.getWidth()) - ((drawWidth) * (0.05))) - ((views.get("panel2update").vw.getLeft()) + ((drawWidth) * (0.05)))));
		// This is the only child height taken from drawHeight rather than drawWidth: 0.33 × 1800 =
		// 594.
		views.get("lblupdatetext").vw.setHeight((int)((drawHeight) * (0.33)));
		// Placed 5 × scale below label1's bottom, which is also where the 1-pixel-scaled label6
		// line sits: 640 + 10 = 650.
		views.get("lblupdatetext").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) - ((0d)) + ((5d) * (scale))));
		views.get("updatebtn1").vw.setWidth((int)((drawWidth) * (0.35)));
		views.get("updatebtn1").vw.setHeight((int)((drawWidth) * (0.12)));
		// Both buttons share one bottom line, 8 × scale above the card's bottom: 1300 - 16 - 120 =
		// 1164.
		views.get("updatebtn1").vw.setTop((int)(((views.get("panel2update").vw.getTop() + views.get("panel2update").vw.getHeight()) - ((0d))) - ((8) * (scale)) - views.get("updatebtn1").vw.getHeight()));
		// Right-aligned with lblupdatetext's right edge (125 + 750 = 875), so the left is 875 -
		// 350 = 525. This needs lblupdatetext's left and width to be final.
		views.get("updatebtn1").vw.setLeft((int)((views.get("lblupdatetext").vw.getLeft() + views.get("lblupdatetext").vw.getWidth()) - ((0d)) - views.get("updatebtn1").vw.getWidth()));
		views.get("updatebtn2").vw.setWidth((int)((drawWidth) * (0.25)));
		views.get("updatebtn2").vw.setHeight((int)((drawWidth) * (0.12)));
		views.get("updatebtn2").vw.setTop((int)(((views.get("panel2update").vw.getTop() + views.get("panel2update").vw.getHeight()) - ((0d))) - ((8) * (scale)) - views.get("updatebtn2").vw.getHeight()));
		// Sits to the left of updatebtn1 with a 5 × scale gap: 525 - 10 - 250 = 265. Therefore
		// updatebtn1 must be placed first.
		views.get("updatebtn2").vw.setLeft((int)((views.get("updatebtn1").vw.getLeft()) - ((5d) * (scale)) - views.get("updatebtn2").vw.getWidth()));
		views.get("panelsupport").vw.setLeft((int)((0d)));
		views.get("panelsupport").vw.setWidth((int)((drawWidth) - ((0d)) - ((0d))));
		views.get("panelsupport").vw.setTop((int)((0d)));
		views.get("panelsupport").vw.setHeight((int)((drawHeight) - ((0d)) - ((0d))));
		views.get("panel1").vw.setLeft((int)((0d)));
		views.get("panel1").vw.setWidth((int)((drawWidth) * (0.9) - ((0d)) - ((0d))));
		// The card is 0.9 × drawWidth wide, so it is centred with left 500 - 450 = 50.
		views.get("panel1").vw.setLeft((int)((((drawWidth) * (0.5))) - ((views.get("panel1").vw.getWidth() / 2))));
		views.get("panel1").vw.setHeight((int)((drawWidth) * (1.27)));
		// The height (1.27 × drawWidth = 1270) is set before the vertical centring: top = 900 -
		// 635 = 265. On a screen whose drawHeight is below that height, the top goes negative.
		views.get("panel1").vw.setTop((int)((((drawHeight) * (0.5))) - ((views.get("panel1").vw.getHeight() / 2))));
		views.get("imageview_supbg").vw.setWidth((int)((drawWidth) * (0.86)));
		views.get("imageview_supbg").vw.setHeight((int)((drawWidth) * (1.21)));
		views.get("imageview_supbg").vw.setLeft((int)((((drawWidth) * (0.5))) - ((views.get("imageview_supbg").vw.getWidth() / 2))));
		// Centred horizontally on the drawing area and placed 4% of the width below the card's
		// top: 265 + 40 = 305.
		views.get("imageview_supbg").vw.setTop((int)((views.get("panel1").vw.getTop()) + ((drawWidth) * (0.04))));
		views.get("support_telegram").vw.setWidth((int)((drawWidth) * (0.85)));
		views.get("support_telegram").vw.setHeight((int)((drawWidth) * (0.14)));
		views.get("support_telegram").vw.setLeft((int)((((drawWidth) * (0.5))) - ((views.get("support_telegram").vw.getWidth() / 2))));
		// Bottom-anchored 2% of the width above the card's bottom: (265 + 1270 - 20) - 140 = 1375.
		// Its height must already be set because the top subtracts it.
		views.get("support_telegram").vw.setTop((int)(((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()) - ((drawWidth) * (0.02))) - views.get("support_telegram").vw.getHeight()));
}
}
