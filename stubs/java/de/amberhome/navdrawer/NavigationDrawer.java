// Stand-in for the B4A library de.amberhome.navdrawer.NavigationDrawer: an androidx DrawerLayout filling a parent
// panel, holding a content panel and a navigation panel that slides in from one side.
package de.amberhome.navdrawer;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class NavigationDrawer extends AbsObjectWrapper<DrawerLayout> {
    public static final int GRAVITY_RIGHT = Gravity.RIGHT;
    public static final int LOCK_MODE_UNLOCKED = DrawerLayout.LOCK_MODE_UNLOCKED,
            LOCK_MODE_LOCKED_CLOSED = DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    private BALayout content, navigation;

    /** Puts the drawer layout over the whole parent: the content panel, and a navigation panel of width on gravity's side. */
    public void Initialize2(BA ba, String eventName, PanelWrapper parent, int width, int gravity) {
        DrawerLayout drawer = new DrawerLayout(ba.context);
        content = new BALayout(ba.context);
        navigation = new BALayout(ba.context);
        navigation.setClickable(true); // touches on the open drawer stay in it
        drawer.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        drawer.addView(navigation, new DrawerLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        parent.getObject().addView(drawer, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(drawer);
    }

    public PanelWrapper getContentPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), content);
    }

    public PanelWrapper getNavigationPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), navigation);
    }

    public void SetLockMode(int gravity, int lockMode) {
        getObject().setDrawerLockMode(lockMode, gravity);
    }

    /** Opens the drawer on gravity's side at once (no animation, so it needs no drawing pass). */
    public void OpenDrawer2(int gravity) {
        getObject().openDrawer(gravity, false);
    }

    public void CloseDrawer2(int gravity) {
        getObject().closeDrawer(gravity, false);
    }

    public boolean IsDrawerOpen2(int gravity) {
        return getObject().isDrawerOpen(gravity);
    }
}
