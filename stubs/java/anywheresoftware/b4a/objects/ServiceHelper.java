// Stand-in for the B4A runtime's ServiceHelper: StarterHelper brings up the app's starter service module
// (process globals, Service_Create, Service_Start) before the first activity runs, and routes errors of event
// subs to its Application_Error.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** Starts the starter module once per process; returns true: the caller goes on at once. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
                boolean isService) {
            // This stub ignores waitForLayout and isService, starts no Android service, and runs
            // the starter's subs at once in the calling thread; B4A's helper starts the starter
            // service and can return false, running waitForLayout once the service is ready.
            try {
                Class<?> starter = Class.forName(activity.getPackageName() + ".starter");
                Field f = starter.getField("processBA");
                if (f.get(null) != null)
                    return true;
                final BA ba = new BA(activity.getApplicationContext(), null, null, activity.getPackageName(),
                        starter.getName());
                ba.loadHtSubs(starter);
                f.set(null, ba);
                starter.getMethod("initializeProcessGlobals").invoke(null);
                BA.errorHandler = new BA.ErrorHandler() {
                    public boolean handle(String sub, Throwable error) {
                        if (!ba.subExists("application_error"))
                            return true;
                        Exception e = error instanceof Exception ? (Exception) error : new RuntimeException(error);
                        Object r = ba.raiseEvent2(null, true, "application_error", false,
                                AbsObjectWrapper.ConvertToWrapper(new B4AException(), e),
                                "sub: " + sub + "\n" + Log.getStackTraceString(error));
                        return r == null || (Boolean) r;
                    }
                };
                ba.raiseEvent2(null, true, "service_create", false);
                ba.raiseEvent2(null, true, "service_start", false,
                        AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), new Intent(activity, starter)));
                return true;
            } catch (ClassNotFoundException e) {
                return true;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
