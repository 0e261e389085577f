/*
 * An Android Service that logs when it is created, asks not to be restarted, and refuses binding.
 * Its error sub packs an event-sub error into a Map and hands it to
 * pncodehelper_ti._sendlogtoserver. Its other subs return an empty string and do nothing.
 */
package renvalia.mz.insatel;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/** The starter service module: runs before the first activity and receives the errors of event subs. */
public class starter extends Service {
    public static BA processBA;

    @Override
    public void onCreate() {
        super.onCreate();
        BA.LogInfo("** Service (starter) Create **");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: if the system kills the process, the service is not recreated until
        // something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    public static void initializeProcessGlobals() {
        main.initializeProcessGlobals();
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _service_create() throws Exception {
        return "";
    }

    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        return "";
    }

    // The error and the sub it came from go to SendLog.php; True lets the default handling go on.
    public static boolean _application_error(B4AException _error, String _stacktrace) throws Exception {
        // A fresh Map is built for each error, with two keys: Error holds the exception as a
        // string, and StackTrace holds the trace text.
        Map _m = new Map();
        _m.Initialize();
        _m.Put((Object) ("Error"), (Object) (BA.ObjectToString(_error)));
        _m.Put((Object) ("StackTrace"), (Object) (_stacktrace));
        pncodehelper_ti._sendlogtoserver(processBA, _m);
        return Common.True;
    }

    public static String _service_destroy() throws Exception {
        return "";
    }
}
