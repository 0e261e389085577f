// Stand-in for the B4A runtime's Typeface: holds a Typeface; LoadFromAssets reads (once) a font from the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.HashMap;
import java.util.Locale;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface LoadFromAssets(String fileName) {
        Typeface tf = cache.get(fileName);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
            } catch (RuntimeException e) {
                // B4A keeps asset names in lower case
                String lower = fileName.toLowerCase(Locale.US);
                if (lower.equals(fileName))
                    throw e;
                tf = Typeface.createFromAsset(BA.applicationContext.getAssets(), lower);
            }
            cache.put(fileName, tf);
        }
        return tf;
    }
}
