// Stand-in for the B4A runtime's BA: the event hub of one module. It maps a module's _name methods to
// events, raises them on the main thread, keeps the sender and the last exception, and runs
// resumable subs (Sleep, WaitFor).
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    /** Called with (sub name, error) when an event sub throws; set by the starter service helper. */
    public static ErrorHandler errorHandler;
    private static boolean inErrorHandler;

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;

    public interface ErrorHandler {
        boolean handle(String sub, Throwable error);
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        final HashMap<String, Method> htSubs = new HashMap<>();
        final HashMap<String, ArrayList<WaitingSub>> waiting = new HashMap<>();
        Exception lastException;
        Object sender;
        boolean isActivityPaused;
    }

    static class WaitingSub {
        final ResumableSub sub;
        final Object sender;

        WaitingSub(ResumableSub sub, Object sender) {
            this.sub = sub;
            this.sender = sender;
        }
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        if (applicationContext == null && context != null)
            applicationContext = context.getApplicationContext();
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
    }

    /** The BA that owns the subs: the process BA of an activity BA, else itself. */
    private BA owner() {
        return processBA != null ? processBA : this;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
                sharedProcessBA.htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return sharedProcessBA.htSubs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    public Object getSender() {
        return sharedProcessBA.sender;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub named event with params. Events of a paused activity are dropped unless
     * allowDuringPause. A waiting resumable sub (WaitFor) takes the event before any sub.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        BA ba = owner();
        String name = event.toLowerCase(cul);
        ArrayList<WaitingSub> waiters = ba.sharedProcessBA.waiting.get(name);
        if (waiters != null) {
            for (int i = 0; i < waiters.size(); i++) {
                WaitingSub w = waiters.get(i);
                if (w.sender == null || w.sender == sender) {
                    waiters.remove(i);
                    ba.sharedProcessBA.sender = sender;
                    resumeSub(ba, w.sub, params == null ? new Object[0] : params);
                    return null;
                }
            }
        }
        Method m = ba.sharedProcessBA.htSubs.get(name);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + name + " was not found.");
            return null;
        }
        if (ba.sharedProcessBA.isActivityPaused && !allowDuringPause) {
            LogInfo("ignoring event: " + name + " (activity paused)");
            return null;
        }
        Object oldSender = ba.sharedProcessBA.sender;
        ba.sharedProcessBA.sender = sender;
        try {
            return m.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            throw handleError(name, e.getCause());
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("Sub " + name + " could not be called: " + e, e);
        } finally {
            ba.sharedProcessBA.sender = oldSender;
        }
    }

    /** An error in a sub goes to the starter's Application_Error; it is rethrown when not handled. */
    static RuntimeException handleError(String sub, Throwable error) {
        if (error instanceof Error)
            throw (Error) error;
        Log.e("B4A", "Error occurred in sub " + sub, error);
        if (errorHandler != null && !inErrorHandler) {
            inErrorHandler = true;
            try {
                if (!errorHandler.handle(sub, error))
                    return new HandledError(error);
            } finally {
                inErrorHandler = false;
            }
        }
        return error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
    }

    /** An error that Application_Error took care of: the event is ended quietly. */
    public static class HandledError extends RuntimeException {
        public HandledError(Throwable cause) {
            super(cause);
        }
    }

    public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                quietly(sender, event, params);
            }
        });
        return null;
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                quietly(sender, event, params);
            }
        });
    }

    private void quietly(Object sender, String event, Object[] params) {
        try {
            raiseEvent(sender, event, params);
        } catch (HandledError e) {
            // already reported
        }
    }

    /**
     * The body is empty in this stub, so activity results reach nothing. B4A's BA passes them on
     * to the callback registered through its startActivityForResult.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static void resumeSub(BA ba, ResumableSub sub, Object[] result) {
        try {
            sub.resume(ba, result);
        } catch (Exception e) {
            RuntimeException r = handleError(sub.getClass().getSimpleName(), e);
            if (!(r instanceof HandledError))
                throw r;
        }
    }

    /** Registers sub to resume when event is raised on this module (by sender, when given). */
    public void waitFor(String event, ResumableSub sub, Object sender) {
        BA ba = owner();
        String name = event.toLowerCase(cul);
        ArrayList<WaitingSub> list = ba.sharedProcessBA.waiting.get(name);
        if (list == null)
            ba.sharedProcessBA.waiting.put(name, list = new ArrayList<>());
        list.add(new WaitingSub(sub, sender));
    }

    /** Resumes sub after milliseconds on the main thread. */
    public void sleep(final ResumableSub sub, long milliseconds) {
        final BA ba = owner();
        handler.postDelayed(new Runnable() {
            public void run() {
                resumeSub(ba, sub, null);
            }
        }, Math.max(0, milliseconds));
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        if (o instanceof ObjectWrapper)
            return ObjectToCharSequence(((ObjectWrapper<?>) o).getObject());
        return ObjectToString(o);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return Double.toString(d);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            return (Boolean) o ? 1 : 0;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    /** The index of the first option that equals value, or -1 (B4A's Select Case). */
    public static int switchObjectToInt(Object value, Object... options) {
        for (int i = 0; i < options.length; i++) {
            Object o = options[i];
            if (value instanceof Number && o instanceof Number) {
                if (((Number) value).doubleValue() == ((Number) o).doubleValue())
                    return i;
            } else if (String.valueOf(value).equals(String.valueOf(o)))
                return i;
        }
        return -1;
    }
}
