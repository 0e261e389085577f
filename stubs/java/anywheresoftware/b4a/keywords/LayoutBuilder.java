// Stand-in for the B4A runtime's LayoutBuilder. B4A's designer files are binary; this stand-in reads the
// plain layout files assets/layouts/<name>.json instead (one entry per view: name, type, parent, left, top,
// width, height in dip, event, tag, visible, text, hint, textSize, textColor, color, image, gravity,
// inputType, singleLine, panelHeight; a custom view's type is its wrapper class; the root may have a color),
// builds the views, puts each into the activity field _<name> and runs
// the layout's designer script designerscripts.LS_<name>.LS_general.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate = 0.3;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2) + Math.pow(dm.heightPixels / dm.ydpi, 2));
    }

    public static boolean isPortrait() {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return dm.heightPixels >= dm.widthPixels;
    }

    /** AutoScaleAll: grows positions, sizes and text by the rate times how far the screen is from 320 x 480 dip. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double w = dm.widthPixels / dm.density, h = dm.heightPixels / dm.density;
        // B4A's AutoScale takes its delta from width plus height against 320 + 430 dip. This stub
        // compares the screen diagonal with the 320 x 480 dip diagonal instead, so its factor can
        // differ a little from B4A's for the same screen and rate.
        double factor = 1 + scaleRate * (Math.sqrt(w * w + h * h) / Math.sqrt(320 * 320 + 480 * 480) - 1);
        if (Math.abs(factor - 1) < 1e-6)
            return;
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> v = a.vw;
            v.SetLayout((int) (v.getLeft() * factor), (int) (v.getTop() * factor), (int) (v.getWidth() * factor),
                    (int) (v.getHeight() * factor));
            if (v instanceof TextViewWrapper)
                ((TextViewWrapper<?>) v).setTextSize((float) (((TextViewWrapper<?>) v).getTextSize() * factor));
        }
    }

    public static LayoutValues loadLayout(String name, BA ba, ViewGroup root) throws Exception {
        String file = name.toLowerCase(BA.cul);
        JSONArray list;
        try (InputStream in = ba.context.getAssets().open("layouts/" + file + ".json")) {
            JSONObject layout = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            list = layout.getJSONArray("views");
            if (layout.has("color"))
                root.setBackgroundColor(Color.parseColor(layout.getString("color")));
        }
        float scale = BALayout.getDeviceScale();
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        Object target = ba.activity;
        for (int i = 0; i < list.length(); i++) {
            JSONObject j = list.getJSONObject(i);
            String viewName = j.getString("name").toLowerCase(BA.cul);
            ViewWrapper<?> vw = create(j.optString("type", "Panel"));
            vw.Initialize(ba, j.optString("event", viewName));
            String parent = j.optString("parent", "").toLowerCase(BA.cul);
            ViewGroup group = root;
            if (parent.length() > 0) {
                ViewWrapper<?> p = views.get(parent).vw;
                group = p instanceof ScrollViewWrapper ? ((ScrollViewWrapper) p).getPanel().getObject() : (ViewGroup) p.getObject();
            }
            group.addView(vw.getObject(), new BALayout.LayoutParams((int) (j.optDouble("left", 0) * scale),
                    (int) (j.optDouble("top", 0) * scale), (int) (j.optDouble("width", 100) * scale),
                    (int) (j.optDouble("height", 40) * scale)));
            apply(ba, vw, j, scale);
            views.put(viewName, new ViewWrapperAndAnchor(vw));
            if (target != null)
                setField(target, "_" + viewName, vw);
        }
        int width = sizeOf(root, true), height = sizeOf(root, false);
        LayoutValues lv = new LayoutValues();
        try {
            Class<?> script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + file);
            script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class,
                    int.class, float.class).invoke(null, ba, root, lv, new HashMap<String, Object>(), views, width, height, scale);
        } catch (ClassNotFoundException e) {
            // a layout without a designer script keeps its base positions
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
        return lv;
    }

    private static ViewWrapper<?> create(String type) {
        switch (type) {
            case "Label": return new LabelWrapper();
            case "Button": return new ButtonWrapper();
            case "EditText": return new EditTextWrapper();
            case "ImageView": return new ImageViewWrapper();
            case "ScrollView": return new ScrollViewWrapper();
            case "ProgressBar": return new ProgressBarWrapper();
            case "Panel": return new PanelWrapper();
            default: // a custom view names its wrapper class
                try {
                    return (ViewWrapper<?>) Class.forName(type).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unknown view type in layout: " + type, e);
                }
        }
    }

    private static void apply(BA ba, ViewWrapper<?> vw, JSONObject j, float scale) throws Exception {
        View v = vw.getObject();
        if (j.has("tag"))
            v.setTag(j.getString("tag"));
        if (!j.optBoolean("visible", true))
            v.setVisibility(View.GONE);
        if (j.has("color"))
            v.setBackgroundColor(Color.parseColor(j.getString("color")));
        if (j.has("image")) {
            android.graphics.Bitmap bmp = Common.LoadBitmap(Common.File.getDirAssets(), j.getString("image")).getObject();
            if (v instanceof ImageView)
                ((ImageView) v).setImageBitmap(bmp);
            else
                v.setBackground(new BitmapDrawable(v.getResources(), bmp));
        }
        if (vw instanceof ScrollViewWrapper && j.has("panelHeight"))
            ((ScrollViewWrapper) vw).getPanel().setHeight((int) (j.getDouble("panelHeight") * scale));
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (j.has("text"))
                t.setText(j.getString("text"));
            if (j.has("hint"))
                t.setHint(j.getString("hint"));
            if (j.has("textSize"))
                ((TextViewWrapper<?>) vw).setTextSize((float) j.getDouble("textSize"));
            if (j.has("textColor"))
                t.setTextColor(Color.parseColor(j.getString("textColor")));
            if (j.has("gravity"))
                t.setGravity(gravity(j.getString("gravity")));
            if (j.has("singleLine"))
                t.setSingleLine(j.getBoolean("singleLine"));
            String input = j.optString("inputType", "");
            if (input.equals("PHONE"))
                t.setInputType(InputType.TYPE_CLASS_PHONE);
            else if (input.equals("NUMBER"))
                t.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    private static int gravity(String spec) throws Exception {
        int g = 0;
        for (String part : spec.split("\\|"))
            g |= Gravity.class.getField(part.trim()).getInt(null);
        return g;
    }

    @SuppressWarnings("unchecked")
    private static void setField(Object target, String name, ViewWrapper<?> vw) throws Exception {
        Field f;
        try {
            f = target.getClass().getField(name);
        } catch (NoSuchFieldException e) {
            return;
        }
        if (f.getType().isInstance(vw))
            f.set(target, vw);
        else if (ObjectWrapper.class.isAssignableFrom(f.getType())) {
            ObjectWrapper<Object> w = (ObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
            w.setObject(vw.getObject());
            f.set(target, w);
        }
    }

    /** The size the layout is loaded at: the group's own size, else its layout params, else its parent's. */
    private static int sizeOf(View v, boolean width) {
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            int measured = width ? v.getWidth() : v.getHeight();
            if (measured > 0)
                return measured;
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp != null && (width ? lp.width : lp.height) > 0)
                return width ? lp.width : lp.height;
        }
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }
}
