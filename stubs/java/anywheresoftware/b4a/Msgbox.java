// Stand-in for the B4A runtime's Msgbox: keeps the open dialogs, closes them when the activity pauses, and runs
// the nested message loop that makes Msgbox2 modal (the main thread's queue is dispatched until an answer).
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<AlertDialog> open = new ArrayList<>();
    private static Method next;

    public interface Answer {
        void answered(int result);
    }

    public static void remember(AlertDialog dialog) {
        open.add(dialog);
    }

    public static void forget(AlertDialog dialog) {
        open.remove(dialog);
    }

    /** Closes every open dialog (the activity is pausing). */
    public static void dismiss(boolean onlyMsgboxes) {
        isDismissing = true;
        for (AlertDialog d : new ArrayList<>(open)) {
            try {
                d.dismiss();
            } catch (RuntimeException e) {
                // its window is already gone
            }
        }
        open.clear();
    }

    /** Dispatches the main thread's messages until answer[0] is set. */
    public static void runUntil(AlertDialog dialog, int[] answer) {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("A modal dialog must be shown on the main thread.");
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
            }
            MessageQueue queue = Looper.myQueue();
            while (answer[0] == Integer.MIN_VALUE) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    return;
                Handler target = msg.getTarget();
                target.dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new RuntimeException(cause);
        }
    }
}
