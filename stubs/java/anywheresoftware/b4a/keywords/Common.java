// Stand-in for the B4A runtime's Common keywords: dialogs, toasts, starting activities, bitmaps, scaling,
// resumable subs (Sleep, WaitFor), logging and number formatting.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final Regex Regex = null;
    public static final B4AApplication Application = null;
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    public static class Colors {
        public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Transparent = 0, Red = 0xFFFF0000,
                LightGray = 0xFFCDCDCD;

        public static int ARGB(int alpha, int r, int g, int b) {
            return (alpha << 24) | (r << 16) | (g << 8) | b;
        }
    }

    public static class Gravity {
        public static final int LEFT = android.view.Gravity.LEFT,
                RIGHT = android.view.Gravity.RIGHT, TOP = android.view.Gravity.TOP, BOTTOM = android.view.Gravity.BOTTOM,
                CENTER = android.view.Gravity.CENTER,
                CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, FILL = android.view.Gravity.FILL;
    }

    public static class Bit {
        public static int Or(int a, int b) {
            return a | b;
        }
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    /** The activity that dialogs and starts belong to: ba's own, or the live one of its module. */
    static Activity activityOf(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        BA processBA = ba.processBA != null ? ba.processBA : ba;
        BA live = processBA.sharedProcessBA.activityBA == null ? null : processBA.sharedProcessBA.activityBA.get();
        return live == null ? null : live.activity;
    }

    private static Context contextOf(BA ba) {
        Activity a = activityOf(ba);
        return a != null ? a : ba.context;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** o is an activity module's class, an Intent, or a module name. An intent that nothing can open throws. */
    public static void StartActivity(BA ba, Object o) throws ClassNotFoundException {
        Context context = contextOf(ba);
        Intent intent;
        if (o instanceof Intent) {
            intent = (Intent) o;
            if (intent.getComponent() == null && intent.resolveActivity(context.getPackageManager()) == null)
                throw new ActivityNotFoundException("No Activity found to handle " + intent);
        } else if (o instanceof Class)
            intent = new Intent(context, (Class<?>) o);
        else
            intent = new Intent(context, Class.forName(BA.applicationContext.getPackageName() + "."
                    + String.valueOf(o).toLowerCase(BA.cul)));
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        return LoadBitmapSample(dir, fileName, 0, 0);
    }

    /** Loads a bitmap, sampled down while it stays at least as large as width x height. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int width, int height)
            throws java.io.IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            try (InputStream in = open(dir, fileName)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
                sample *= 2;
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        try (InputStream in = open(dir, fileName)) {
            Bitmap bmp = BitmapFactory.decodeStream(in, null, options);
            if (bmp == null)
                throw new java.io.IOException("Error loading bitmap: " + fileName);
            return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), bmp);
        }
    }

    private static InputStream open(String dir, String fileName) throws java.io.IOException {
        if (dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets()))
            return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * size(ba, true));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * size(ba, false));
    }

    private static int size(BA ba, boolean width) {
        if (ba.vg != null && (width ? ba.vg.getWidth() : ba.vg.getHeight()) > 0)
            return width ? ba.vg.getWidth() : ba.vg.getHeight();
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static B4AException LastException(BA ba) {
        return AbsObjectWrapper.ConvertToWrapper(new B4AException(), ba.getLastException());
    }

    public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
        ba.sleep(sub, milliseconds);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub, sender);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return text.trim().length() == text.length() && !text.isEmpty();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        NumberFormat f = NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        return f.format(number);
    }

    /** B4A's $"..."$ number format: "minInt.maxFrac" (e.g. "2.0" pads to two digits). */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.length() == 0)
            return BA.ObjectToString(value);
        // This stub understands only an empty format and the numeric "minInt.maxFrac" form. B4A
        // smart strings also accept named formats such as xml, date, time and datetime, but here
        // those reach Integer.parseInt and throw NumberFormatException.
        String[] parts = format.split("\\.");
        return NumberFormat2(BA.ObjectToNumber(value), Integer.parseInt(parts[0]),
                parts.length > 1 ? Integer.parseInt(parts[1]) : 0, 0, false);
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity a = activityOf(ba);
        if (a == null || a.isFinishing())
            return;
        progressDialog = new ProgressDialog(a);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (RuntimeException e) {
                // its window is gone
            }
            progressDialog = null;
        }
    }

    /** A modal dialog: returns the DialogResponse of the button pressed. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) {
        final int[] answer = {Integer.MIN_VALUE};
        AlertDialog dialog = build(ba, message, title, positive, cancel, negative, icon, true, new Msgbox.Answer() {
            public void answered(int result) {
                answer[0] = result;
            }
        });
        if (dialog == null)
            return anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL;
        Msgbox.runUntil(dialog, answer);
        return answer[0];
    }

    /** Shows the dialog and raises msgbox_result(result) in ba's module when a button is pressed. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        final Object[] self = new Object[1];
        AlertDialog dialog = build(ba, message, title, positive, cancel, negative,
                icon == null || !icon.IsInitialized() ? null : icon.getObject(), cancelable, new Msgbox.Answer() {
                    public void answered(int result) {
                        ba.raiseEvent2(self[0], true, "msgbox_result", false, result);
                    }
                });
        self[0] = dialog;
        return dialog;
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    private static AlertDialog build(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, boolean cancelable, final Msgbox.Answer answer) {
        Activity a = activityOf(ba);
        if (a == null || a.isFinishing())
            return null;
        final int[] given = {Integer.MIN_VALUE};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                given[0] = which;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(a.getResources(), icon));
        b.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                Msgbox.forget((AlertDialog) d);
                answer.answered(given[0] == Integer.MIN_VALUE
                        ? anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL : given[0]);
            }
        });
        AlertDialog dialog = b.create();
        Msgbox.remember(dialog);
        dialog.show();
        return dialog;
    }
}
