// Stand-in for the B4A runtime's Intent: a wrapper around an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;

    /** A new intent with the action and, when uri is not empty, the data uri. */
    public void Initialize(String action, String uri) {
        Intent intent = new Intent(action);
        if (uri != null && uri.length() > 0)
            intent.setData(Uri.parse(uri));
        setObject(intent);
    }

    /** Sets the MIME type, keeping the data uri. */
    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    public void PutExtra(String name, Object value) {
        // Every extra is stored as a string in this stub, whereas B4A's Intent keeps the value's
        // own type.
        getObject().putExtra(name, String.valueOf(value));
    }

    /** Replaces the intent with a chooser over it, titled title. */
    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }

    /** The data uri as a string, or null when the intent has none. */
    public String GetData() {
        return getObject().getDataString();
    }
}
