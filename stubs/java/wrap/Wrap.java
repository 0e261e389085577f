// Stand-in for the Wrap library: colours the status bar of the current activity's window.
package wrap;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Wrap {
    private Activity activity;

    /** Takes the activity of ba, or the current activity of its process. */
    public void Initialize(BA ba) {
        activity = ba.activity;
        if (activity == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            activity = ba.sharedProcessBA.activityBA.get().activity;
        if (activity == null)
            throw new IllegalStateException("Wrap needs an activity.");
    }

    public void setStatusBarColor(int color) {
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(color);
    }
}
