/*
 * Sizes and positions the views of one screen layout from the parent width pw and height ph,
 * inside a single static method that receives the views as a name-keyed map. After a global scale
 * pass, each block sets one view's width, height, left and top, mostly as fractions of pw. Many
 * blocks read geometry already written to earlier views, so the blocks form one chain from the top
 * card down through the service tiles to the bottom button row. Only the top card's vertical
 * offset uses ph; every other size and gap follows pw, so the column's height grows with screen
 * width.
 */
package renvalia.mz.insatel.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_mainly {
    /**
     * Every name read below must be a key in views: a missing one makes Map.get return null, and
     * the .vw access then throws. The blocks must keep their order, because later views read the
     * left, top, width or height written just before; moving a block up would make it read values
     * that have not been set yet.
     */
    public static void LS_general (BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int pw, int ph, float density) throws Exception {
        // The scale rate is set before scaleAll runs over the whole map, and every explicit setter
        // below runs after it, so those later values replace whatever scaling gave for the same
        // properties.
        LayoutBuilder.setScaleRate(0.3);
         LayoutBuilder.scaleAll(views);
         views.get("panel_top_cadr").vw.setWidth((int)(pw*0.94));
                views.get("panel_top_cadr").vw.setHeight((int)(pw*0.48));
                // Centers the card horizontally: with pw = 1000 the width is 940, and the int
                // division 940/2 gives 470, so left = 500 - 470 = 30. Each (int) cast here
                // truncates, so pw = 1080 gives a width of 1015.2, stored as 1015.
                views.get("panel_top_cadr").vw.setLeft((int)((pw*0.50d)-(views.get("panel_top_cadr").vw.getWidth()/2)));
                views.get("panel_top_cadr").vw.setTop((int)(ph*0.01));

                views.get("panel1profile").vw.setWidth((int)(pw*0.17));
                views.get("panel1profile").vw.setHeight((int)(pw*0.17));
                views.get("panel1profile").vw.setTop((int)(pw*0.06));
                // Uses only the card's width, not its left, so the value is an offset from the
                // left edge of a frame as wide as that card: 940 - 110 - 170 = 660 at pw = 1000.
                views.get("panel1profile").vw.setLeft((int)(views.get("panel_top_cadr").vw.getWidth()-(pw*0.11)-views.get("panel1profile").vw.getWidth()));

                views.get("imageview1profile").vw.setWidth((int)((views.get("panel1profile").vw.getWidth())-(pw*0.06)));
                views.get("imageview1profile").vw.setHeight((int)((views.get("panel1profile").vw.getWidth())-(pw*0.06)));
                // Centers the image vertically within panel1profile's height, plus a small nudge:
                // (170 - 110) / 2.0 + 2 = 32 at pw = 1000.
                views.get("imageview1profile").vw.setTop((int)(((views.get("panel1profile").vw.getHeight()-views.get("imageview1profile").vw.getHeight())/2.0)+(pw*0.002)));
                views.get("imageview1profile").vw.setLeft((int)(pw*0.032));

                views.get("userfullname").vw.setWidth((int)(pw*0.32));
                views.get("userfullname").vw.setHeight((int)(pw*0.10));
                views.get("userfullname").vw.setTop((int)((views.get("panel1profile").vw.getTop()+views.get("panel1profile").vw.getHeight())-(pw*0.02)));
                views.get("userfullname").vw.setLeft((
                        views.get("panel1profile").vw.getLeft()+(views.get("panel1profile").vw.getWidth()/2)-(views.get("userfullname").vw.getWidth()/2)
                ));

                views.get("charge_btn").vw.setWidth((int)(pw*0.45));
                views.get("charge_btn").vw.setHeight((int)(pw*0.16));
                views.get("charge_btn").vw.setTop((int)(pw*0.10));
                views.get("charge_btn").vw.setLeft((int)(pw*0.10));

                views.get("wallet_title").vw.setWidth((int)(pw*0.29));
                views.get("wallet_title").vw.setHeight((int)(pw*0.10));
                views.get("wallet_title").vw.setTop((int)(pw*0.313));
                // Right-anchored inside the card's width: 940 - 210 - 290 = 440 at pw = 1000.
                // wallet_value starts at 150 and is 290 wide, so the two labels meet exactly at
                // 440.
                views.get("wallet_title").vw.setLeft((int)(views.get("panel_top_cadr").vw.getWidth()-(pw*0.21)-views.get("wallet_title").vw.getWidth()));

                views.get("wallet_value").vw.setWidth((int)(pw*0.29));
                views.get("wallet_value").vw.setHeight((int)(pw*0.10));
                views.get("wallet_value").vw.setTop((int)(pw*0.313));
                views.get("wallet_value").vw.setLeft((int)(pw*0.15));

                views.get("supportlbl").vw.setWidth((int)(pw*0.48));
                views.get("supportlbl").vw.setHeight((int)(pw*0.18));
                // The two labels sit just under the card, each sticking out 0.01pw past one side.
                // At pw = 1000 supportlbl spans 20 to 500, and sefarsheat's left is 30 + 940 + 10
                // - 480 = 500, so they meet in the middle.
                views.get("supportlbl").vw.setTop((int)((views.get("panel_top_cadr").vw.getTop()+views.get("panel_top_cadr").vw.getHeight())-(pw*0.01)));
                views.get("supportlbl").vw.setLeft((int)((views.get("panel_top_cadr").vw.getLeft())-(pw*0.01)));

                views.get("sefarsheat").vw.setWidth((int)(pw*0.48));
                views.get("sefarsheat").vw.setHeight((int)(pw*0.18));
                views.get("sefarsheat").vw.setTop((int)((views.get("panel_top_cadr").vw.getTop()+views.get("panel_top_cadr").vw.getHeight())-(pw*0.01)));
                views.get("sefarsheat").vw.setLeft((int)((views.get("panel_top_cadr").vw.getLeft()+views.get("panel_top_cadr").vw.getWidth())+(pw*0.01)-views.get("sefarsheat").vw.getWidth()));

                views.get("taxfif1").vw.setWidth((int)(pw*0.94));
                views.get("taxfif1").vw.setHeight((int)(pw*0.23));
                // Centered with an extra 0.002pw shift left: 500 - 2 - 470 = 28 at pw = 1000, two
                // pixels left of the top card.
                views.get("taxfif1").vw.setLeft((int)((pw*0.50)-(pw*0.002)-(views.get("taxfif1").vw.getWidth()/2)));
                views.get("taxfif1").vw.setTop((int)((views.get("supportlbl").vw.getTop()+views.get("supportlbl").vw.getHeight())+(pw*0.01)));

                views.get("taxfnum_back").vw.setWidth((int)(pw*0.22));
                views.get("taxfnum_back").vw.setHeight((int)(pw*0.07));
                views.get("taxfnum_back").vw.setTop((int)(views.get("taxfif1").vw.getTop()+(pw*0.03)));
                // Right-aligned 0.04pw in from taxfif1's right edge: 28 + 940 - 40 - 220 = 708 at
                // pw = 1000.
                views.get("taxfnum_back").vw.setLeft((int)((views.get("taxfif1").vw.getLeft()+views.get("taxfif1").vw.getWidth())-(pw*0.04)-views.get("taxfnum_back").vw.getWidth()));

                views.get("taxfnum").vw.setWidth((int)(pw*0.145));
                views.get("taxfnum").vw.setHeight((int)(pw*0.07));
                views.get("taxfnum").vw.setTop(0);
                views.get("taxfnum").vw.setLeft((int)(pw*0.01));

                views.get("panel_time_back").vw.setWidth((int)(pw*0.20));
                views.get("panel_time_back").vw.setHeight((int)(pw*0.06));
                views.get("panel_time_back").vw.setTop((int)((views.get("taxfnum_back").vw.getTop()+views.get("taxfnum_back").vw.getHeight())+(pw*0.02)));
                views.get("panel_time_back").vw.setLeft((int)(views.get("taxfnum_back").vw.getLeft()+(pw*0.01)));

                views.get("ringic").vw.setWidth((int)(pw*0.055));
                views.get("ringic").vw.setHeight((int)(pw*0.055));
                views.get("ringic").vw.setLeft((int)((views.get("panel_time_back").vw.getLeft()+views.get("panel_time_back").vw.getWidth())-(pw*0.035)));
                // The icon overhangs panel_time_back's top right corner: it starts 0.035pw before
                // the panel's right edge and 0.018pw above its top.
                views.get("ringic").vw.setTop((int)(views.get("panel_time_back").vw.getTop()-(pw*0.018000000000000002)));

                views.get("timelb").vw.setWidth((int)(pw*0.145));
                views.get("timelb").vw.setHeight((int)(pw*0.06));
                views.get("timelb").vw.setTop(0);
                views.get("timelb").vw.setLeft((int)(pw*0.02));

                views.get("telegram_card").vw.setWidth((int)(pw*0.46));
                views.get("telegram_card").vw.setHeight((int)(pw*0.37));
                views.get("telegram_card").vw.setLeft(views.get("taxfif1").vw.getLeft());
                views.get("telegram_card").vw.setTop((int)((views.get("taxfif1").vw.getTop()+views.get("taxfif1").vw.getHeight())+(pw*0.01)));

                views.get("instagram_card").vw.setWidth((int)(pw*0.46));
                views.get("instagram_card").vw.setHeight((int)(pw*0.37));
                // instagram_card's right edge lines up with taxfif1's, while telegram_card shares
                // its left. Two tiles 0.46pw wide inside 0.94pw leave a 0.02pw gap between them.
                views.get("instagram_card").vw.setLeft((views.get("taxfif1").vw.getLeft()+views.get("taxfif1").vw.getWidth())-views.get("instagram_card").vw.getWidth());
                views.get("instagram_card").vw.setTop((int)((views.get("taxfif1").vw.getTop()+views.get("taxfif1").vw.getHeight())+(pw*0.01)));

                views.get("direct_card").vw.setWidth((int)(pw*0.94));
                views.get("direct_card").vw.setHeight((int)(pw*0.22));
                // Centered with a 0.003pw shift left: 500 - 3 - 470 = 27 at pw = 1000.
                views.get("direct_card").vw.setLeft((int)(((pw*0.50)-(pw*0.003))-(views.get("direct_card").vw.getWidth()/2)));
                views.get("direct_card").vw.setTop((int)((views.get("instagram_card").vw.getTop()+views.get("instagram_card").vw.getHeight())+(pw*0.015)));

                views.get("club_sers").vw.setWidth((int)(pw*0.46));
                views.get("club_sers").vw.setHeight((int)(pw*0.41));
                views.get("club_sers").vw.setLeft(views.get("direct_card").vw.getLeft());
                views.get("club_sers").vw.setTop((int)((views.get("direct_card").vw.getTop()+views.get("direct_card").vw.getHeight())+(pw*0.01)));

                views.get("vip_sers").vw.setWidth((int)(pw*0.46));
                views.get("vip_sers").vw.setHeight((int)(pw*0.20));
                views.get("vip_sers").vw.setLeft((views.get("direct_card").vw.getLeft()+views.get("direct_card").vw.getWidth())-views.get("vip_sers").vw.getWidth());
                views.get("vip_sers").vw.setTop((views.get("club_sers").vw.getTop()));

                views.get("vip_count").vw.setWidth((int)(pw*0.07));
                views.get("vip_count").vw.setHeight((int)(pw*0.07));
                // The badge sits 0.01pw above and left of vip_sers's top left corner, so it
                // overlaps that corner.
                views.get("vip_count").vw.setLeft((int)(views.get("vip_sers").vw.getLeft()-(pw*0.01)));
                views.get("vip_count").vw.setTop((int)(views.get("vip_sers").vw.getTop()-(pw*0.01)));

                views.get("website_sers").vw.setWidth((int)(pw*0.46));
                views.get("website_sers").vw.setHeight((int)(pw*0.20));
                views.get("website_sers").vw.setLeft((views.get("direct_card").vw.getLeft()+views.get("direct_card").vw.getWidth())-views.get("website_sers").vw.getWidth());
                views.get("website_sers").vw.setTop((views.get("club_sers").vw.getTop()+views.get("club_sers").vw.getHeight())-views.get("website_sers").vw.getHeight());

                views.get("others_sers").vw.setWidth((int)(pw*0.94));
                views.get("others_sers").vw.setHeight((int)(pw*0.22));
                views.get("others_sers").vw.setLeft((int)((pw*0.50)-(pw*0.002)-(views.get("others_sers").vw.getWidth()/2)));
                // others_sers is placed below website_sers, whose bottom equals club_sers's
                // bottom, so it clears both columns.
                views.get("others_sers").vw.setTop((int)((views.get("website_sers").vw.getTop()+views.get("website_sers").vw.getHeight())+(pw*0.01)));

                views.get("ghavaninbtn").vw.setWidth((int)(pw*0.15));
                views.get("ghavaninbtn").vw.setHeight((int)(pw*0.15));
                views.get("ghavaninbtn").vw.setLeft((int)((pw*0.50d)-(views.get("ghavaninbtn").vw.getWidth()/2)));
                views.get("ghavaninbtn").vw.setTop((int)((views.get("others_sers").vw.getTop()+views.get("others_sers").vw.getHeight())+(pw*0.04)));

                views.get("infobtn").vw.setWidth((int)(pw*0.15));
                views.get("infobtn").vw.setHeight((int)(pw*0.15));
                // The three buttons form a row around the centered ghavaninbtn. At pw = 1000
                // ghavaninbtn is at 425, infobtn at 425 - 60 - 150 = 215 and helpbtn at 425 + 150
                // + 60 = 635.
                views.get("infobtn").vw.setLeft((int)((views.get("ghavaninbtn").vw.getLeft()-(pw*0.06)-views.get("infobtn").vw.getWidth())));
                views.get("infobtn").vw.setTop((int)((views.get("others_sers").vw.getTop()+views.get("others_sers").vw.getHeight())+(pw*0.04)));

                views.get("helpbtn").vw.setWidth((int)(pw*0.15));
                views.get("helpbtn").vw.setHeight((int)(pw*0.15));
                views.get("helpbtn").vw.setLeft((int)((views.get("ghavaninbtn").vw.getLeft()+views.get("ghavaninbtn").vw.getWidth())+(pw*0.06)));
                views.get("helpbtn").vw.setTop((int)((views.get("others_sers").vw.getTop()+views.get("others_sers").vw.getHeight())+(pw*0.04)));

                views.get("helpbtn_lbl").vw.setLeft((int)(views.get("helpbtn").vw.getLeft()-(pw*0.02)));
                // The width is right minus left of the widened span, which reduces to the button
                // width plus 0.04pw, i.e. 190 at pw = 1000. ghavaninbtn_lbl uses 0.04pw on each
                // side instead, giving 230.
                views.get("helpbtn_lbl").vw.setWidth((int)((views.get("helpbtn").vw.getLeft()+views.get("helpbtn").vw.getWidth()+(pw*0.02))-(views.get("helpbtn").vw.getLeft()-(pw*0.02))));
                views.get("helpbtn_lbl").vw.setHeight((int)(pw*0.10));
                views.get("helpbtn_lbl").vw.setTop((int)((views.get("helpbtn").vw.getTop()+views.get("helpbtn").vw.getHeight())+(pw*0.02)));

                views.get("infobtn_lbl").vw.setLeft((int)(views.get("infobtn").vw.getLeft()-(pw*0.02)));
                views.get("infobtn_lbl").vw.setWidth((int)((views.get("infobtn").vw.getLeft()+views.get("infobtn").vw.getWidth()+(pw*0.02))-(views.get("infobtn").vw.getLeft()-(pw*0.02))));
                views.get("infobtn_lbl").vw.setHeight((int)(pw*0.10));
                // All three labels take their top from helpbtn; the three buttons share one top,
                // so the labels line up in one row.
                views.get("infobtn_lbl").vw.setTop((int)((views.get("helpbtn").vw.getTop()+views.get("helpbtn").vw.getHeight())+(pw*0.02)));

                views.get("ghavaninbtn_lbl").vw.setLeft((int)(views.get("ghavaninbtn").vw.getLeft()-(pw*0.04)));
                views.get("ghavaninbtn_lbl").vw.setWidth((int)((views.get("ghavaninbtn").vw.getLeft()+views.get("ghavaninbtn").vw.getWidth()+(pw*0.04))-(views.get("ghavaninbtn").vw.getLeft()-(pw*0.04))));
                views.get("ghavaninbtn_lbl").vw.setHeight((int)(pw*0.10));
                views.get("ghavaninbtn_lbl").vw.setTop((int)((views.get("helpbtn").vw.getTop()+views.get("helpbtn").vw.getHeight())+(pw*0.02)));

                views.get("menu3_bg").vw.setWidth((int)(pw*0.68));
                views.get("menu3_bg").vw.setHeight((int)(pw*0.20));
                views.get("menu3_bg").vw.setLeft((int)((pw*0.50d)-(views.get("menu3_bg").vw.getWidth()/2)));
                // The strip starts 0.025pw above the button row and is centered at 0.68pw wide:
                // left 160, right 840 at pw = 1000. That covers the buttons, which span 215 to
                // 785.
                views.get("menu3_bg").vw.setTop((int)((views.get("infobtn").vw.getTop())-(pw*0.025)));

    }
}
