// Stand-in for the B4A runtime's Canvas object; only its nested Bitmap wrapper is used here.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    /** Holds an android.graphics.Bitmap (Common.LoadBitmap fills it). */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
