// Stand-in for the B4A runtime's ImageViewWrapper: an ImageView showing one bitmap.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView createView(BA ba) {
        ImageView v = new ImageView(ba.context);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        return v;
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    /**
     * The gravity argument is ignored, so every value gives FIT_CENTER; B4A's ImageView applies
     * the gravity it is given.
     */
    public void setGravity(int gravity) {
        getObject().setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
