/*
 * Places every view of one screen by hand: each view's left, top, width and height come from the
 * screen width or height, the scale factor, or the bounds of a view already placed. The layout is
 * built from several full-screen overlay panels, each holding a centered inner panel whose header,
 * divider line, inputs and buttons hang below one another. It also places a main area made of a
 * strip, a scroll view, an alert label with an icon, and a bottom panel split into two payment
 * columns. All the work runs top to bottom in one static method. Statement order matters, because
 * many lines read bounds that earlier lines have just written.
 */
package renvalia.mz.insatel.designerscripts;

/**
 * Holds a single static layout routine and no state, so nothing is kept between calls.
 */
public class LS_yoursefaresh {

// Positions and sizes the layout's views relative to the screen width and height.
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
// Scratch value that holds either the width or the height, whichever the next expression scales
// by. Lines that do not reassign it reuse whatever was stored last.
double d; 
// Sets the scale rate and scales every view first. Every explicit setLeft, setTop, setWidth or
// setHeight below then overrides the scaled value for that one property, and properties never set
// here keep the scaled result.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
d = width;
// Each lookup is views.get(name).vw, so every name used here must be a key in the map; an absent
// key gives null and a NullPointerException. A square 14% of the width: at 1080 pixels wide,
// (int)151.2 gives 151.
views.get("btnback").vw.setWidth((int) (0.14*d));
views.get("btnback").vw.setHeight((int) (0.14*d));
// Right-aligns the button: left = width - button width, for example 1080 - 151 = 929. The width
// must already be set, because getWidth is read here.
views.get("btnback").vw.setLeft((int) (1.0*d - views.get("btnback").vw.getWidth()));
views.get("btnback").vw.setTop((int) (0.0));
d = width;
views.get("lblback").vw.setWidth((int) (0.25*d));
views.get("lblback").vw.setHeight((int) (0.14*d));
// Puts the label flush against the button's left edge: 929 - 270 = 659 at 1080 wide.
views.get("lblback").vw.setLeft(views.get("btnback").vw.getLeft() - views.get("lblback").vw.getWidth());
views.get("lblback").vw.setTop(views.get("btnback").vw.getTop());
// First dialog overlay: a backdrop that covers the whole screen from the origin to width by
// height.
views.get("panel1dialog").vw.setLeft(0);
d = width;
views.get("panel1dialog").vw.setWidth((int) (1*d - 0));
views.get("panel1dialog").vw.setTop(0);
d = height;
views.get("panel1dialog").vw.setHeight((int) (1*d - 0));
views.get("panel2dialog").vw.setLeft(0);
d = width;
// The inner dialog is 85% of the width. Its left is then recomputed so that it is centered.
views.get("panel2dialog").vw.setWidth((int) (0.85*d - 0));
d = width;
// Centers horizontally. getWidth()/2 is integer division, so at 1080 wide: width 918, left = 540 -
// 459 = 81.
views.get("panel2dialog").vw.setLeft((int) (0.5*d - views.get("panel2dialog").vw.getWidth() / 2));
views.get("panel2dialog").vw.setTop(0);
d = width;
// The height is taken from the width, not the height, so the dialog keeps the same shape on any
// screen height: 0.8 × 1080 = 864.
views.get("panel2dialog").vw.setHeight((int) (0.8*d - 0));
d = height;
// Centers vertically on the screen height. With a 1920 height and an 864 dialog: 960 - 432 = 528.
// The height must be set before this line, since it is read here.
views.get("panel2dialog").vw.setTop((int) (0.5*d - views.get("panel2dialog").vw.getHeight() / 2));
d = width;
// Title inset 3% of the width from the dialog's left edge: 81 + 32.4 truncates to 113.
views.get("dialoglbl1").vw.setLeft((int) (views.get("panel2dialog").vw.getLeft() + 0.03*d));
d = width;
// Width is the dialog's right edge minus the inset, minus the inset left edge: (999 - 32.4) -
// 113.4 = 853.2, which truncates to 853. The same pattern with 0.05 gives the 5% insets used for
// the fields below.
views.get("dialoglbl1").vw.setWidth((int) ((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - 0.03*d - (views.get("panel2dialog").vw.getLeft() + 0.03*d)));
d = width;
views.get("dialoglbl1").vw.setHeight((int) (0.13*d));
views.get("dialoglbl1").vw.setTop((int) (views.get("panel2dialog").vw.getTop() + 5.0*scale));
views.get("lblline1dialog").vw.setLeft(views.get("panel2dialog").vw.getLeft());
// Divider width works out to the dialog's own width: left + width - left.
views.get("lblline1dialog").vw.setWidth(views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth() - views.get("panel2dialog").vw.getLeft());
// A line one unit thick, scaled by the scale factor, not by a fraction of the screen.
views.get("lblline1dialog").vw.setHeight((int) (1*scale));
// Divider sits directly under the title, so the title's top and height must be final before this
// line.
views.get("lblline1dialog").vw.setTop(views.get("dialoglbl1").vw.getTop() + views.get("dialoglbl1").vw.getHeight());
d = width;
views.get("phonelogin").vw.setLeft((int) (views.get("panel2dialog").vw.getLeft() + 0.05*d));
d = width;
views.get("phonelogin").vw.setWidth((int) ((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - 0.05*d - (views.get("panel2dialog").vw.getLeft() + 0.05*d)));
views.get("phonelogin").vw.setHeight((int) (0.14*d));
// The phone field starts 20 × scale below the divider's bottom edge. Each field below stacks the
// same way on the previous view's bottom.
views.get("phonelogin").vw.setTop((int) (views.get("lblline1dialog").vw.getTop() + views.get("lblline1dialog").vw.getHeight() + 20.0*scale));
d = width;
views.get("label4").vw.setLeft((int) (views.get("panel2dialog").vw.getLeft() + 0.05*d));
d = width;
views.get("label4").vw.setWidth((int) ((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - 0.05*d - (views.get("panel2dialog").vw.getLeft() + 0.05*d)));
d = width;
views.get("label4").vw.setHeight((int) (0.18*d));
// A 2 × scale gap below the phone field. This label's height, 18% of the width, is the tallest in
// this dialog.
views.get("label4").vw.setTop((int) (views.get("phonelogin").vw.getTop() + views.get("phonelogin").vw.getHeight() + 2.0*scale));
d = width;
views.get("loginbtn").vw.setWidth((int) (0.3*d));
d = width;
views.get("loginbtn").vw.setHeight((int) (0.12*d));
views.get("loginbtn").vw.setTop((int) (views.get("label4").vw.getTop() + views.get("label4").vw.getHeight() + 4.0*scale));
// Right-aligns the login button with label4's right edge, so label4 must be placed before this
// line.
views.get("loginbtn").vw.setLeft(views.get("label4").vw.getLeft() + views.get("label4").vw.getWidth() - views.get("loginbtn").vw.getWidth());
d = width;
views.get("registerinloginbtn").vw.setWidth((int) (0.4*d));
views.get("registerinloginbtn").vw.setHeight((int) (0.12*d));
views.get("registerinloginbtn").vw.setTop((int) (views.get("label4").vw.getTop() + views.get("label4").vw.getHeight() + 4.0*scale));
// Places the register button to the left of the login button, with a 5 × scale gap between them:
// its left = login left - gap - its own width.
views.get("registerinloginbtn").vw.setLeft((int) (views.get("loginbtn").vw.getLeft() - 5.0*scale - views.get("registerinloginbtn").vw.getWidth()));
d = width;
views.get("closelbl").vw.setLeft((int) (views.get("panel2dialog").vw.getLeft() + 0.05*d));
d = width;
views.get("closelbl").vw.setWidth((int) ((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - 0.05*d - (views.get("panel2dialog").vw.getLeft() + 0.05*d)));
d = width;
views.get("closelbl").vw.setHeight((int) (0.09*d));
// Bottom-anchors the close label inside the dialog: its bottom edge sits 5 × scale above the
// dialog's bottom.
views.get("closelbl").vw.setTop((int) (views.get("panel2dialog").vw.getTop() + views.get("panel2dialog").vw.getHeight() - 5.0*scale - views.get("closelbl").vw.getHeight()));
views.get("panel3dialog").vw.setLeft(0);
// d still holds the width stored before the close label's height, so this overlay spans the full
// width. Inserting a height assignment above this line would change that.
views.get("panel3dialog").vw.setWidth((int) (1*d - 0));
views.get("panel3dialog").vw.setTop(0);
d = height;
views.get("panel3dialog").vw.setHeight((int) (1*d - 0));
views.get("panel4dialog").vw.setLeft(0);
d = width;
views.get("panel4dialog").vw.setWidth((int) (0.85*d - 0));
// Reuses d = width set just above for both the size and the centering of the second dialog.
views.get("panel4dialog").vw.setLeft((int) (0.5*d - views.get("panel4dialog").vw.getWidth() / 2));
views.get("panel4dialog").vw.setTop(0);
d = width;
// This dialog is taller than the first, at 1.17 times the width, which leaves room for more
// fields. At 1080 wide that is (int)1263.6 = 1263.
views.get("panel4dialog").vw.setHeight((int) (1.17*d - 0));
d = height;
views.get("panel4dialog").vw.setTop((int) (0.5*d - views.get("panel4dialog").vw.getHeight() / 2));
d = width;
views.get("label2").vw.setLeft((int) (views.get("panel4dialog").vw.getLeft() + 0.03*d));
d = width;
// Same 3% header inset as the first dialog, applied to panel4dialog's bounds.
views.get("label2").vw.setWidth((int) ((views.get("panel4dialog").vw.getLeft() + views.get("panel4dialog").vw.getWidth()) - 0.03*d - (views.get("panel4dialog").vw.getLeft() + 0.03*d)));
d = width;
views.get("label2").vw.setHeight((int) (0.13*d));
views.get("label2").vw.setTop((int) (views.get("panel4dialog").vw.getTop() + 5.0*scale));
views.get("lblline2").vw.setLeft(views.get("panel4dialog").vw.getLeft());
views.get("lblline2").vw.setWidth(views.get("panel4dialog").vw.getLeft() + views.get("panel4dialog").vw.getWidth() - views.get("panel4dialog").vw.getLeft());
views.get("lblline2").vw.setHeight((int) (1*scale));
views.get("lblline2").vw.setTop(views.get("label2").vw.getTop() + views.get("label2").vw.getHeight());
d = width;
views.get("usernamereg").vw.setLeft((int) (views.get("panel4dialog").vw.getLeft() + 0.05*d));
d = width;
views.get("usernamereg").vw.setWidth((int) ((views.get("panel4dialog").vw.getLeft() + views.get("panel4dialog").vw.getWidth()) - 0.05*d - (views.get("panel4dialog").vw.getLeft() + 0.05*d)));
d = width;
views.get("usernamereg").vw.setHeight((int) (0.14*d));
// The first registration field sits 10 × scale below the divider. The next two fields follow 2 ×
// scale apart.
views.get("usernamereg").vw.setTop((int) (views.get("lblline2").vw.getTop() + views.get("lblline2").vw.getHeight() + 10.0*scale));
d = width;
views.get("fullname").vw.setLeft((int) (views.get("panel4dialog").vw.getLeft() + 0.05*d));
d = width;
views.get("fullname").vw.setWidth((int) ((views.get("panel4dialog").vw.getLeft() + views.get("panel4dialog").vw.getWidth()) - 0.05*d - (views.get("panel4dialog").vw.getLeft() + 0.05*d)));
d = width;
views.get("fullname").vw.setHeight((int) (0.14*d));
views.get("fullname").vw.setTop((int) (views.get("usernamereg").vw.getTop() + views.get("usernamereg").vw.getHeight() + 2.0*scale));
d = width;
views.get("phonereg").vw.setLeft((int) (views.get("panel4dialog").vw.getLeft() + 0.05*d));
d = width;
views.get("phonereg").vw.setWidth((int) ((views.get("panel4dialog").vw.getLeft() + views.get("panel4dialog").vw.getWidth()) - 0.05*d - (views.get("panel4dialog").vw.getLeft() + 0.05*d)));
d = width;
views.get("phonereg").vw.setHeight((int) (0.14*d));
views.get("phonereg").vw.setTop((int) (views.get("fullname").vw.getTop() + views.get("fullname").vw.getHeight() + 2.0*scale));
d = width;
views.get("label5").vw.setLeft((int) (views.get("panel2dialog").vw.getLeft() + 0.05*d));
d = width;
views.get("label5").vw.setWidth((int) ((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - 0.05*d - (views.get("panel2dialog").vw.getLeft() + 0.05*d)));
d = width;
views.get("label5").vw.setHeight((int) (0.16*d));
// label5 is placed directly under phonereg with no gap. passwordreg then follows 2 × scale below
// it.
views.get("label5").vw.setTop(views.get("phonereg").vw.getTop() + views.get("phonereg").vw.getHeight());
d = width;
views.get("passwordreg").vw.setLeft((int) (views.get("panel2dialog").vw.getLeft() + 0.05*d));
d = width;
views.get("passwordreg").vw.setWidth((int) ((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - 0.05*d - (views.get("panel2dialog").vw.getLeft() + 0.05*d)));
d = width;
views.get("passwordreg").vw.setHeight((int) (0.14*d));
views.get("passwordreg").vw.setTop((int) (views.get("label5").vw.getTop() + views.get("label5").vw.getHeight() + 2.0*scale));
d = width;
views.get("registerbtn").vw.setWidth((int) (0.3*d));
d = width;
views.get("registerbtn").vw.setHeight((int) (0.12*d));
views.get("registerbtn").vw.setTop((int) (views.get("passwordreg").vw.getTop() + views.get("passwordreg").vw.getHeight() + 4.0*scale));
// The register button is right-aligned with passwordreg, so passwordreg's left and width must
// already be set.
views.get("registerbtn").vw.setLeft(views.get("passwordreg").vw.getLeft() + views.get("passwordreg").vw.getWidth() - views.get("registerbtn").vw.getWidth());
d = width;
views.get("logininregbtn").vw.setWidth((int) (0.4*d));
d = width;
views.get("logininregbtn").vw.setHeight((int) (0.12*d));
views.get("logininregbtn").vw.setTop((int) (views.get("passwordreg").vw.getTop() + views.get("passwordreg").vw.getHeight() + 4.0*scale));
// Mirrors the login dialog: the second button sits left of the register button with a 5 × scale
// gap.
views.get("logininregbtn").vw.setLeft((int) (views.get("registerbtn").vw.getLeft() - 5.0*scale - views.get("logininregbtn").vw.getWidth()));
d = width;
views.get("closelbl2").vw.setLeft((int) (views.get("panel2dialog").vw.getLeft() + 0.05*d));
d = width;
views.get("closelbl2").vw.setWidth((int) ((views.get("panel2dialog").vw.getLeft() + views.get("panel2dialog").vw.getWidth()) - 0.05*d - (views.get("panel2dialog").vw.getLeft() + 0.05*d)));
d = width;
views.get("closelbl2").vw.setHeight((int) (0.09*d));
// Bottom-anchored to panel4dialog: its bottom edge sits 5 × scale above that dialog's bottom.
views.get("closelbl2").vw.setTop((int) (views.get("panel4dialog").vw.getTop() + views.get("panel4dialog").vw.getHeight() - 5.0*scale - views.get("closelbl2").vw.getHeight()));
views.get("panelpayamak").vw.setLeft(0);
// d still equals the width from the close label step, so this overlay spans the full width.
views.get("panelpayamak").vw.setWidth((int) (1*d - 0));
views.get("panelpayamak").vw.setTop(0);
d = height;
views.get("panelpayamak").vw.setHeight((int) (1*d - 0));
views.get("panel2payamak").vw.setLeft(0);
d = width;
views.get("panel2payamak").vw.setWidth((int) (0.85*d - 0));
d = width;
views.get("panel2payamak").vw.setLeft((int) (0.5*d - views.get("panel2payamak").vw.getWidth() / 2));
views.get("panel2payamak").vw.setTop(0);
// The height reuses d = width from the centering line: 0.65 × 1080 = 702. d is switched to the
// height only afterwards, for the vertical centering.
views.get("panel2payamak").vw.setHeight((int) (0.65*d - 0));
d = height;
views.get("panel2payamak").vw.setTop((int) (0.5*d - views.get("panel2payamak").vw.getHeight() / 2));
d = width;
views.get("label3").vw.setLeft((int) (views.get("panel2payamak").vw.getLeft() + 0.03*d));
d = width;
// The header spans the panel's width minus a 3% inset on each side.
views.get("label3").vw.setWidth((int) ((views.get("panel2payamak").vw.getLeft() + views.get("panel2payamak").vw.getWidth()) - 0.03*d - (views.get("panel2payamak").vw.getLeft() + 0.03*d)));
d = width;
views.get("label3").vw.setHeight((int) (0.13*d));
views.get("label3").vw.setTop((int) (views.get("panel2payamak").vw.getTop() + 5.0*scale));
views.get("lblline3").vw.setLeft(views.get("panel2payamak").vw.getLeft());
views.get("lblline3").vw.setWidth(views.get("panel2payamak").vw.getLeft() + views.get("panel2payamak").vw.getWidth() - views.get("panel2payamak").vw.getLeft());
views.get("lblline3").vw.setHeight((int) (1*scale));
views.get("lblline3").vw.setTop(views.get("label3").vw.getTop() + views.get("label3").vw.getHeight());
d = width;
views.get("codeedittext").vw.setLeft((int) (views.get("panel2payamak").vw.getLeft() + 0.05*d));
d = width;
views.get("codeedittext").vw.setWidth((int) ((views.get("panel2payamak").vw.getLeft() + views.get("panel2payamak").vw.getWidth()) - 0.05*d - (views.get("panel2payamak").vw.getLeft() + 0.05*d)));
d = width;
views.get("codeedittext").vw.setHeight((int) (0.14*d));
// The code field starts 20 × scale below the divider.
views.get("codeedittext").vw.setTop((int) (views.get("lblline3").vw.getTop() + views.get("lblline3").vw.getHeight() + 20.0*scale));
d = width;
views.get("taeidpayamak").vw.setWidth((int) (0.55*d));
d = width;
views.get("taeidpayamak").vw.setHeight((int) (0.12*d));
views.get("taeidpayamak").vw.setTop((int) (views.get("codeedittext").vw.getTop() + views.get("codeedittext").vw.getHeight() + 4.0*scale));
// Centered on the screen, not on the panel. Both share a center line, because the panel itself is
// centered on 0.5 × width.
views.get("taeidpayamak").vw.setLeft((int) (0.5*d - views.get("taeidpayamak").vw.getWidth() / 2));
d = width;
views.get("lbltimer").vw.setLeft((int) (views.get("panel2payamak").vw.getLeft() + 0.05*d));
d = width;
views.get("lbltimer").vw.setWidth((int) ((views.get("panel2payamak").vw.getLeft() + views.get("panel2payamak").vw.getWidth()) - 0.05*d - (views.get("panel2payamak").vw.getLeft() + 0.05*d)));
d = width;
views.get("lbltimer").vw.setHeight((int) (0.1*d));
// The timer label is pinned to the panel's bottom edge with a 5 × scale margin.
views.get("lbltimer").vw.setTop((int) (views.get("panel2payamak").vw.getTop() + views.get("panel2payamak").vw.getHeight() - 5.0*scale - views.get("lbltimer").vw.getHeight()));
views.get("panelcard").vw.setLeft(0);
// d is still the width from the timer height, giving a full-width overlay.
views.get("panelcard").vw.setWidth((int) (1*d - 0));
views.get("panelcard").vw.setTop(0);
d = height;
views.get("panelcard").vw.setHeight((int) (1*d - 0));
views.get("panel2").vw.setLeft(0);
d = width;
views.get("panel2").vw.setWidth((int) (0.85*d - 0));
d = width;
views.get("panel2").vw.setLeft((int) (0.5*d - views.get("panel2").vw.getWidth() / 2));
views.get("panel2").vw.setTop(0);
d = width;
// The card panel's height is 1.1 times the width. It is then centered vertically on the screen
// height.
views.get("panel2").vw.setHeight((int) (1.1*d - 0));
d = height;
views.get("panel2").vw.setTop((int) (0.5*d - views.get("panel2").vw.getHeight() / 2));
d = width;
views.get("label6").vw.setLeft((int) (views.get("panel2").vw.getLeft() + 0.03*d));
d = width;
// The left inset is 3% and the right inset is 5%, so the header leaves room on the right: at 1080
// wide that is 918 - 32.4 - 54 = 831.6, which truncates to 831.
views.get("label6").vw.setWidth((int) ((views.get("panel2").vw.getLeft() + views.get("panel2").vw.getWidth()) - 0.05*d - (views.get("panel2").vw.getLeft() + 0.03*d)));
d = width;
views.get("label6").vw.setHeight((int) (0.13*d));
views.get("label6").vw.setTop(views.get("panel2").vw.getTop());
d = width;
views.get("imageview3").vw.setWidth((int) (0.1*d));
d = width;
views.get("imageview3").vw.setHeight((int) (0.1*d));
d = width;
// The icon is a square 10% of the width, placed 1.5% of the width below the panel's top and 3% in
// from its left.
views.get("imageview3").vw.setTop((int) (views.get("panel2").vw.getTop() + 0.015*d));
d = width;
views.get("imageview3").vw.setLeft((int) (views.get("panel2").vw.getLeft() + 0.03*d));
views.get("label7").vw.setLeft(views.get("panel2").vw.getLeft());
views.get("label7").vw.setWidth(views.get("panel2").vw.getLeft() + views.get("panel2").vw.getWidth() - views.get("panel2").vw.getLeft());
views.get("label7").vw.setHeight((int) (1*scale));
// A one-unit line directly under the header label.
views.get("label7").vw.setTop(views.get("label6").vw.getTop() + views.get("label6").vw.getHeight());
d = width;
// The buttons are built upward from the panel's bottom: close first, then support above it, then
// copy above that. Each one reads the top of the one below, so this order must hold.
views.get("closecard").vw.setWidth((int) (views.get("panel2").vw.getWidth() - 0.07*d));
d = width;
views.get("closecard").vw.setLeft((int) (0.5*d - views.get("closecard").vw.getWidth() / 2));
d = width;
views.get("closecard").vw.setHeight((int) (0.12*d));
d = width;
// Close button bottom sits 2% of the width above the panel's bottom edge.
views.get("closecard").vw.setTop((int) (views.get("panel2").vw.getTop() + views.get("panel2").vw.getHeight() - 0.02*d - views.get("closecard").vw.getHeight()));
d = width;
views.get("supportcard").vw.setWidth((int) (views.get("panel2").vw.getWidth() - 0.07*d));
d = width;
views.get("supportcard").vw.setLeft((int) (0.5*d - views.get("supportcard").vw.getWidth() / 2));
d = width;
views.get("supportcard").vw.setHeight((int) (0.12*d));
d = width;
// Support button sits 1% of the width above the close button's top.
views.get("supportcard").vw.setTop((int) (views.get("closecard").vw.getTop() - 0.01*d - views.get("supportcard").vw.getHeight()));
d = width;
views.get("copycard").vw.setWidth((int) (views.get("panel2").vw.getWidth() - 0.07*d));
d = width;
views.get("copycard").vw.setLeft((int) (0.5*d - views.get("copycard").vw.getWidth() / 2));
d = width;
views.get("copycard").vw.setHeight((int) (0.12*d));
d = width;
// Copy button sits 1% of the width above the support button's top.
views.get("copycard").vw.setTop((int) (views.get("supportcard").vw.getTop() - 0.01*d - views.get("copycard").vw.getHeight()));
// Square icon as tall as the copy button, placed at its right end 2% of the width in from the
// edge.
views.get("cicon1").vw.setWidth(views.get("copycard").vw.getHeight());
views.get("cicon1").vw.setHeight(views.get("copycard").vw.getHeight());
d = width;
views.get("cicon1").vw.setLeft((int) (views.get("copycard").vw.getLeft() + views.get("copycard").vw.getWidth() - 0.02*d - views.get("cicon1").vw.getWidth()));
views.get("cicon1").vw.setTop(views.get("copycard").vw.getTop());
// A one-unit-wide vertical divider, 4% of the width shorter than the button: it is inset 2% top
// and bottom.
views.get("label8").vw.setWidth((int) (1*scale));
d = width;
views.get("label8").vw.setHeight((int) (views.get("copycard").vw.getHeight() - 0.04*d));
d = width;
// The divider's right edge sits 2% of the width left of the icon.
views.get("label8").vw.setLeft((int) (views.get("cicon1").vw.getLeft() - 0.02*d - views.get("label8").vw.getWidth()));
d = width;
views.get("label8").vw.setTop((int) (views.get("copycard").vw.getTop() + 0.02*d));
views.get("label9").vw.setLeft(views.get("copycard").vw.getLeft());
// The text label fills from the button's left edge up to the divider's left edge.
views.get("label9").vw.setWidth(views.get("label8").vw.getLeft() - views.get("copycard").vw.getLeft());
views.get("label9").vw.setHeight(views.get("copycard").vw.getHeight());
views.get("label9").vw.setTop(views.get("copycard").vw.getTop());
d = width;
views.get("copycard").vw.setWidth((int) (views.get("panel2").vw.getWidth() - 0.07*d));
d = width;
views.get("copycard").vw.setLeft((int) (0.5*d - views.get("copycard").vw.getWidth() / 2));
d = width;
views.get("copycard").vw.setHeight((int) (0.12*d));
d = width;
views.get("copycard").vw.setTop((int) (views.get("supportcard").vw.getTop() - 0.01*d - views.get("copycard").vw.getHeight()));
// This icon square takes its size from copycard's height and its position from supportcard's right
// edge and top.
views.get("cicon2").vw.setWidth(views.get("copycard").vw.getHeight());
views.get("cicon2").vw.setHeight(views.get("copycard").vw.getHeight());
d = width;
views.get("cicon2").vw.setLeft((int) (views.get("supportcard").vw.getLeft() + views.get("supportcard").vw.getWidth() - 0.02*d - views.get("cicon2").vw.getWidth()));
views.get("cicon2").vw.setTop(views.get("supportcard").vw.getTop());
views.get("label10").vw.setWidth((int) (1*scale));
d = width;
views.get("label10").vw.setHeight((int) (views.get("supportcard").vw.getHeight() - 0.04*d));
d = width;
// The second divider is placed 2% of the width left of cicon2 and is centered vertically on
// supportcard.
views.get("label10").vw.setLeft((int) (views.get("cicon2").vw.getLeft() - 0.02*d - views.get("label10").vw.getWidth()));
d = width;
views.get("label10").vw.setTop((int) (views.get("supportcard").vw.getTop() + 0.02*d));
views.get("label11").vw.setLeft(views.get("supportcard").vw.getLeft());
views.get("label11").vw.setWidth(views.get("label8").vw.getLeft() - views.get("supportcard").vw.getLeft());
views.get("label11").vw.setHeight(views.get("supportcard").vw.getHeight());
views.get("label11").vw.setTop(views.get("supportcard").vw.getTop());
d = width;
views.get("lbltextcard").vw.setLeft((int) (views.get("panel2").vw.getLeft() + 0.03*d));
d = width;
views.get("lbltextcard").vw.setWidth((int) ((views.get("panel2").vw.getLeft() + views.get("panel2").vw.getWidth()) - 0.03*d - (views.get("panel2").vw.getLeft() + 0.03*d)));
d = width;
// The card text starts 2% of the width below the header line.
views.get("lbltextcard").vw.setTop((int) (views.get("label7").vw.getTop() + views.get("label7").vw.getHeight() + 0.02*d));
d = width;
// Its height fills the gap between its top and a point 2% of the width above copycard's top.
// copycard therefore has to be placed first, and a small panel can make this value zero or
// negative.
views.get("lbltextcard").vw.setHeight((int) (views.get("copycard").vw.getTop() - 0.02*d - (views.get("label7").vw.getTop() + views.get("label7").vw.getHeight() + 0.02*d)));
d = width;
// The strip is 97% of the width and 4.5% tall, centered horizontally. Its top is never set here,
// so it keeps the scaled layout value.
views.get("mile_bg").vw.setWidth((int) (0.97*d));
d = width;
views.get("mile_bg").vw.setHeight((int) (0.045*d));
views.get("mile_bg").vw.setLeft((int) (0.5*d - views.get("mile_bg").vw.getWidth() / 2));
d = width;
views.get("alertlbl").vw.setWidth((int) (0.75*d));
d = width;
views.get("alertlbl").vw.setHeight((int) (0.26*d));
// The alert label sits 5% of the width from the left, and its bottom edge sits at the screen's
// bottom.
views.get("alertlbl").vw.setLeft((int) (0.05*d));
d = height;
// top = height - label height: with 1920 high and (int)280.8 = 280, top is 1640.
views.get("alertlbl").vw.setTop((int) (1*d - views.get("alertlbl").vw.getHeight()));
d = width;
views.get("imageviewalert").vw.setWidth((int) (0.08*d));
d = width;
views.get("imageviewalert").vw.setHeight((int) (0.08*d));
d = width;
views.get("imageviewalert").vw.setLeft((int) (0.93*d - views.get("imageviewalert").vw.getWidth()));
// Vertically centers the icon on the alert label: (280 - 86) / 2.0 + 1640 = 1737 at 1080 by 1920.
// The icon's right edge sits at 93% of the width.
views.get("imageviewalert").vw.setTop((int) ((views.get("alertlbl").vw.getHeight() - views.get("imageviewalert").vw.getHeight()) / 2.0 + views.get("alertlbl").vw.getTop()));
d = width;
views.get("scrollview1").vw.setWidth((int) (1*d));
// The scroll view starts 2% of the width below mile_bg's top, and that top comes from the scaled
// layout.
views.get("scrollview1").vw.setTop((int) (views.get("mile_bg").vw.getTop() + 0.02*d));
// Its height runs down to 2% of the width above the alert label. Both mile_bg and alertlbl must
// therefore be placed before this line.
views.get("scrollview1").vw.setHeight((int) (views.get("alertlbl").vw.getTop() - 0.02*d - (views.get("mile_bg").vw.getTop() + 0.02*d)));
d = width;
views.get("scrollview1").vw.setLeft((int) (0.5*d - views.get("scrollview1").vw.getWidth() / 2));
d = width;
views.get("label12").vw.setWidth((int) (0.7*d));
d = width;
views.get("label12").vw.setHeight((int) (0.12*d));
d = width;
// The title is raised 6% of the width above the scroll view's top, so the two overlap unless that
// gap exceeds the title's height.
views.get("label12").vw.setTop((int) (views.get("scrollview1").vw.getTop() - 0.06*d));
d = width;
views.get("label12").vw.setLeft((int) (0.5*d - views.get("label12").vw.getWidth() / 2));
views.get("panelsupport").vw.setLeft(0);
views.get("panelsupport").vw.setWidth((int) (1*d - 0));
views.get("panelsupport").vw.setTop(0);
d = height;
views.get("panelsupport").vw.setHeight((int) (1*d - 0));
views.get("panel1").vw.setLeft(0);
d = width;
views.get("panel1").vw.setWidth((int) (0.83*d - 0));
d = width;
views.get("panel1").vw.setLeft((int) (0.5*d - views.get("panel1").vw.getWidth() / 2));
d = width;
// The support panel is 83% of the width across and 1.2 times the width tall, centered on the
// screen.
views.get("panel1").vw.setHeight((int) (1.2*d - 0));
d = height;
views.get("panel1").vw.setTop((int) (0.5*d - views.get("panel1").vw.getHeight() / 2));
views.get("label1").vw.setLeft(views.get("panel1").vw.getLeft());
views.get("label1").vw.setWidth(views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth() - views.get("panel1").vw.getLeft());
d = width;
views.get("label1").vw.setHeight((int) (0.15*d));
views.get("label1").vw.setTop(views.get("panel1").vw.getTop());
d = width;
views.get("panel3").vw.setWidth((int) (0.6*d));
views.get("panel3").vw.setHeight((int) (1*scale));
views.get("panel3").vw.setLeft((int) (0.5*d - views.get("panel3").vw.getWidth() / 2));
// The one-unit line overlaps label1's bottom edge: top = label1 bottom - 1 × scale.
views.get("panel3").vw.setTop((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() - 1.0*scale));
d = width;
views.get("label13").vw.setWidth((int) (0.78*d));
d = width;
views.get("label13").vw.setLeft((int) (0.5*d - views.get("label13").vw.getWidth() / 2));
d = width;
views.get("label13").vw.setHeight((int) (0.2*d));
// Three text labels, each 78% of the width, stack without gaps. The first starts 3% of the width
// under the line.
views.get("label13").vw.setTop((int) (views.get("panel3").vw.getTop() + views.get("panel3").vw.getHeight() + 0.03*d));
d = width;
views.get("label14").vw.setWidth((int) (0.78*d));
d = width;
views.get("label14").vw.setLeft((int) (0.5*d - views.get("label14").vw.getWidth() / 2));
d = width;
views.get("label14").vw.setHeight((int) (0.35*d));
// label14 is the tallest of the three at 35% of the width. label15 follows at 20%.
views.get("label14").vw.setTop(views.get("label13").vw.getTop() + views.get("label13").vw.getHeight());
d = width;
views.get("label15").vw.setWidth((int) (0.78*d));
d = width;
views.get("label15").vw.setLeft((int) (0.5*d - views.get("label15").vw.getWidth() / 2));
d = width;
views.get("label15").vw.setHeight((int) (0.2*d));
views.get("label15").vw.setTop(views.get("label14").vw.getTop() + views.get("label14").vw.getHeight());
d = width;
views.get("support_telegram").vw.setWidth((int) (0.5*d));
d = width;
views.get("support_telegram").vw.setHeight((int) (0.14*d));
d = width;
views.get("support_telegram").vw.setLeft((int) (0.5*d - views.get("support_telegram").vw.getWidth() / 2));
// The button is centered and placed 10% of the width below label15. It is not tied to panel1's
// bottom.
views.get("support_telegram").vw.setTop((int) (views.get("label15").vw.getTop() + views.get("label15").vw.getHeight() + 0.1*d));
views.get("panelpaytype").vw.setLeft(0);
// d is still the width from the button's left step, giving a full-width overlay.
views.get("panelpaytype").vw.setWidth((int) (1*d - 0));
views.get("panelpaytype").vw.setTop(0);
d = height;
views.get("panelpaytype").vw.setHeight((int) (1*d - 0));
d = width;
// The panel is widened 2% of the width past each side: its left is (int)(-21.6) = -21, since the
// cast truncates toward zero.
views.get("panelpay2").vw.setLeft((int) (0 - 0.02*d));
d = width;
// The width is 1.02w - (-0.02w) = 1.04w: at 1080 that is (int)1123.2 = 1123.
views.get("panelpay2").vw.setWidth((int) (1.02*d - (0 - 0.02*d)));
d = height;
views.get("panelpay2").vw.setHeight((int) (0.5*d));
d = height;
// The panel is half the screen height, with its bottom edge at 1.2 times the height: top = 1.2h -
// 0.5h = 0.7h, for example 1344 at a 1920 height.
views.get("panelpay2").vw.setTop((int) (1.2*d - views.get("panelpay2").vw.getHeight()));
views.get("lineppay").vw.setWidth((int) (1*scale));
d = width;
// A one-unit vertical divider centered on the width. It spans the panel's full height from its
// top.
views.get("lineppay").vw.setLeft((int) (0.5*d - views.get("lineppay").vw.getWidth() / 2));
views.get("lineppay").vw.setHeight(views.get("panelpay2").vw.getHeight());
views.get("lineppay").vw.setTop(views.get("panelpay2").vw.getTop());
// d still holds the width from the divider's left, so the icon is a square 15% of the width.
views.get("ppayicon1").vw.setWidth((int) (0.15*d));
views.get("ppayicon1").vw.setHeight((int) (0.15*d));
d = width;
// The first icon goes in the right column, 18% of the width past the divider's right edge. The
// second goes in the left column at 18% of the width.
views.get("ppayicon1").vw.setLeft((int) (views.get("lineppay").vw.getLeft() + views.get("lineppay").vw.getWidth() + 0.18*d));
d = height;
// The vertical offset uses the height, not the width: 1% of the screen height below the panel's
// top.
views.get("ppayicon1").vw.setTop((int) (views.get("panelpay2").vw.getTop() + 0.01*d));
d = width;
views.get("ppayicon2").vw.setWidth((int) (0.15*d));
views.get("ppayicon2").vw.setHeight((int) (0.15*d));
d = width;
views.get("ppayicon2").vw.setLeft((int) (0.18*d));
d = height;
views.get("ppayicon2").vw.setTop((int) (views.get("panelpay2").vw.getTop() + 0.01*d));
d = width;
views.get("onlinepaybutton").vw.setWidth((int) (0.36*d));
d = width;
views.get("onlinepaybutton").vw.setHeight((int) (0.12*d));
d = width;
// The right-column button starts 7.5% of the width past the divider. Its top is read from
// ppayicon1 plus 1% of the height.
views.get("onlinepaybutton").vw.setLeft((int) (views.get("lineppay").vw.getLeft() + views.get("lineppay").vw.getWidth() + 0.075*d));
d = height;
views.get("onlinepaybutton").vw.setTop((int) (views.get("ppayicon1").vw.getTop() + views.get("ppayicon1").vw.getHeight() + 0.01*d));
d = width;
views.get("darayipaybutton").vw.setWidth((int) (0.36*d));
d = width;
views.get("darayipaybutton").vw.setHeight((int) (0.12*d));
d = width;
// The left-column button starts 7.5% of the width from the screen's left and shares its top with
// the right-column button.
views.get("darayipaybutton").vw.setLeft((int) (0.075*d));
d = height;
views.get("darayipaybutton").vw.setTop((int) (views.get("ppayicon1").vw.getTop() + views.get("ppayicon1").vw.getHeight() + 0.01*d));
d = width;
// The info label is 46% of the width and starts 2% of the width from the left edge, so it stays
// left of the center divider.
views.get("ppinfolbl").vw.setWidth((int) (0.46*d));
views.get("ppinfolbl").vw.setLeft((int) (0.02*d));
views.get("ppinfolbl").vw.setTop(views.get("darayipaybutton").vw.getTop() + views.get("darayipaybutton").vw.getHeight());
// The info label runs from the button's bottom edge down to panelpaytype's height. That panel's
// top is 0, so its height is also its bottom edge.
views.get("ppinfolbl").vw.setHeight(views.get("panelpaytype").vw.getHeight() - (views.get("darayipaybutton").vw.getTop() + views.get("darayipaybutton").vw.getHeight()));
d = width;
views.get("ppinfolbl2").vw.setWidth((int) (0.46*d));
// The right-column info label starts 2% of the width past the divider.
views.get("ppinfolbl2").vw.setLeft((int) (views.get("lineppay").vw.getLeft() + views.get("lineppay").vw.getWidth() + 0.02*d));
views.get("ppinfolbl2").vw.setTop(views.get("onlinepaybutton").vw.getTop() + views.get("onlinepaybutton").vw.getHeight());
// Filled down to the overlay's bottom in the same way as the left-column label.
views.get("ppinfolbl2").vw.setHeight(views.get("panelpaytype").vw.getHeight() - (views.get("onlinepaybutton").vw.getTop() + views.get("onlinepaybutton").vw.getHeight()));
}
}
