/*
 * Runs the app inside Robolectric as a device would and gives tests a set of actions and readers.
 * start() first resets the modules' static state as a new process would, then builds main. Every
 * action ends in settle(), which idles the main looper, waits for pending network calls and lets
 * follow() turn started intents into activities on the stack and pop finished ones. answerModal()
 * must come before the action that raises a modal, since its helper thread gives the answer.
 * Server runs the HTTP server in a separate JVM with its own temporary data directory.
 */
package renvalia.mz.insatel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import aghajari.retrofit.Retrofit;
import anywheresoftware.b4a.BA;

/**
 * Drives the app as a device would: starts main, follows the activities it starts and finishes, moves the
 * clock, waits for the network, and reads the screen. Also runs the server stand-in.
 */
public class Device {
    /**
     * newProcess() resets the statics of exactly these classes, so a module left out keeps its
     * static state from one start to the next.
     */
    static final String[] MODULES = {"main", "services_ac", "product_app", "notifsac", "starter", "services_ac2",
            "peygirisefaresh", "payment_ac", "yoursefaresh", "advertise_services_ac", "book", "book2", "editprofile",
            "readme_ac", "supportac", "taxfifact", "book_new", "showtext_new", "pncodehelper_ti"};
    /**
     * The top is the current activity; the bottom is the main built by start().
     */
    final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents for other apps (browser, Telegram) that the app started. */
    final List<Intent> external = new ArrayList<>();

    /**
     * Each test (and each start) is a new process: the last one's network answers are taken, its queue (timers,
     * sleeps) is dropped, and the modules' static state starts afresh.
     */
    static void newProcess() throws Exception {
        // Before resetting, calls still in flight get up to 5 s to land, with the main looper
        // idled every 5 ms so their callbacks run.
        for (long end = System.currentTimeMillis() + 5000; Retrofit.pendingCalls() > 0 && System.currentTimeMillis() < end; Thread.sleep(5))
            shadowOf(Looper.getMainLooper()).idle();
        // Drops everything still queued on BA.handler, so a timer from the last start cannot fire
        // in the next.
        BA.handler.removeCallbacksAndMessages(null);
        Field pending = Retrofit.class.getDeclaredField("pending"); // answers a failed test left queued are gone
        pending.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicInteger) pending.get(null)).set(0);
        for (String m : MODULES) {
            for (Field f : Class.forName("renvalia.mz.insatel." + m).getDeclaredFields()) {
                // Instance fields, final fields and pncodehelper_ti.mostCurrent keep their values.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())
                        || m.equals("pncodehelper_ti") && f.getName().equals("mostCurrent"))
                    continue;
                f.setAccessible(true);
                Class<?> t = f.getType();
                // isFirst becomes true, boolean false, int 0, long 0L, String empty and any other
                // type null. A static of another primitive type would make set() throw
                // IllegalArgumentException.
                f.set(null, f.getName().equals("isFirst") ? Boolean.TRUE : t == boolean.class ? Boolean.FALSE
                        : t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : t == String.class ? "" : null);
            }
        }
        // storeUser() sets applicationContext again before it calls into pncodehelper_ti.
        BA.applicationContext = null;
        BA.errorHandler = null;
    }

    /** Stores a user (keys and values) as a log-in does; rulesRead also marks the rules read ("help"). */
    static void storeUser(boolean rulesRead, String... keysAndValues) throws Exception {
        // Needed because newProcess() cleared it and storeUser may run between starts.
        BA.applicationContext = RuntimeEnvironment.getApplication();
        pncodehelper_ti._loginuser(null, anywheresoftware.b4a.keywords.Common.createMap(keysAndValues));
        if (rulesRead)
            new File(BA.applicationContext.getFilesDir(), "help").createNewFile();
    }

    /** Starts the app from its launcher activity and lets it settle. */
    static Device start() throws Exception {
        // The reset comes first and leaves files and preferences untouched, so what earlier starts
        // stored is still there.
        newProcess();
        Device d = new Device();
        // setup() drives the activity through create, start and resume before it goes on the
        // stack.
        d.stack.push(Robolectric.buildActivity(main.class).setup());
        d.settle();
        return d;
    }

    Activity current() {
        // peek() gives null on an empty stack, so this throws NullPointerException once every
        // activity has finished.
        return stack.peek().get();
    }

    Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what is due, waits for the network and follows activity changes until nothing is left. */
    void settle() throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        // Returns only after three passes in a row with no pending call and no activity change. A
        // busy pass resets the count and sleeps 5 ms so network threads can deliver. E.g. busy,
        // quiet, busy, quiet, quiet, quiet returns on the sixth pass.
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = follow();
            if (Retrofit.pendingCalls() > 0 || changed) {
                quiet = 0;
                Thread.sleep(5);
            } else
                quiet++;
            // Fails after 20 s without three quiet passes rather than hang.
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("the app did not settle");
        }
    }

    /** Moves the clock by ms in steps, as time passes on a device. */
    void advance(long ms) throws Exception {
        // Runs whole 100 ms steps and then the rest, settling after each, so 250 ms runs as 100,
        // 100 and 50. Answers and activity changes can then happen between timer ticks. A value of
        // 0 or less does nothing.
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - done)));
            settle();
        }
    }

    private boolean follow() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            ComponentName c = next.getComponent();
            // Implicit intents get the component the package manager resolves for them.
            if (c == null && next.resolveActivity(app().getPackageManager()) != null)
                c = next.resolveActivity(app().getPackageManager());
            // Intents with no resolved activity, for another package, or for a class under
            // renvalia.mz.insatel.test are recorded in external and never started.
            if (c == null || !c.getPackageName().equals(app().getPackageName())
                    || c.getClassName().startsWith("renvalia.mz.insatel.test")) {
                external.add(next);
                continue;
            }
            open(next, c);
            changed = true;
        }
        // Pops every finishing activity off the top, destroys it, and restarts and resumes the one
        // below, so a chain of finishes unwinds in one pass.
        while (!stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            done.pause().stop().destroy();
            if (!stack.isEmpty())
                stack.peek().restart().resume();
            changed = true;
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, ComponentName c) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            ActivityController<? extends Activity> top = stack.peek();
            // The old top is paused before the new activity is created and stopped after it
            // resumes, as Android orders it. A top that is already finishing is left to the pop
            // loop.
            if (top != null && !top.get().isFinishing())
                top.pause();
            ActivityController<? extends Activity> ctl = Robolectric.buildActivity(cls, intent).setup();
            if (top != null && !top.get().isFinishing())
                top.stop();
            stack.push(ctl);
        } catch (ClassNotFoundException e) {
            // An intent for a class missing from the test classpath fails the test.
            throw new AssertionError(e);
        }
    }

    /** Delivers an intent (e.g. the payment page's return link) the way Android starts its activity. */
    void deliver(Intent intent) throws Exception {
        // Unlike follow(), this opens whatever the package manager resolves, with no package
        // check.
        ComponentName c = intent.resolveActivity(app().getPackageManager());
        if (c == null)
            throw new AssertionError("no activity takes " + intent);
        open(intent, c);
        settle();
    }

    void click(View v) throws Exception {
        // performClick() returns false when the view has no click listener, and the test then
        // fails instead of passing silently.
        if (!v.performClick())
            throw new AssertionError("not clickable: " + v);
        settle();
    }

    void back() throws Exception {
        // down and up through the window, as a device sends them: an activity that leaves back to Android
        // finishes on the up of a tracked down
        current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        settle();
    }

    /**
     * Answers the next modal dialog (Msgbox2) with button which (AlertDialog.BUTTON_*): a driver thread waits
     * for it to show (a progress dialog is no answer) and posts the click to the main thread, whose nested loop then runs it.
     */
    void answerModal(final int which) {
        // Taken before the helper starts, so a dialog that was already the latest is never the one
        // answered.
        final Dialog before = ShadowDialog.getLatestDialog();
        Thread t = new Thread(() -> {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d != before && d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) {
                    // The click runs on the main thread through BA.handler and the helper thread
                    // then ends. If no such dialog shows within 10 s, it gives up without failing.
                    BA.handler.post(() -> ((AlertDialog) d).getButton(which).performClick());
                    return;
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // A daemon thread never keeps the JVM alive while it waits.
        t.setDaemon(true);
        t.start();
    }

    /** The showing alert dialog, or null. */
    AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // An answered or dismissed dialog is no longer showing and gives null.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    String dialogText() {
        AlertDialog d = dialog();
        // Gives an empty string when no alert is showing.
        return d == null ? "" : String.valueOf(shadowOf(d).getTitle()) + "\n" + shadowOf(d).getMessage();
    }

    /** Title and message of the latest alert dialog, showing or already answered. */
    static String lastDialog() {
        // There is no check for null or for showing, so dialogs answered earlier are read too.
        AlertDialog a = (AlertDialog) ShadowDialog.getLatestDialog();
        return shadowOf(a).getTitle() + "\n" + shadowOf(a).getMessage();
    }

    /** The view showing text that takes a tap. */
    static View find(View v, String text) {
        // Searches depth-first in child order. The first TextView (Buttons included) with exactly
        // this text and a click listener wins, and the result is null when there is none.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners())
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null)
                return f;
        }
        return null;
    }

    /** Presses a button of the showing (non-modal) dialog. */
    void press(int which) throws Exception {
        // Throws NullPointerException when no alert dialog is showing.
        dialog().getButton(which).performClick();
        settle();
    }

    String toast() {
        // Gives null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the visible text views of the current screen. */
    List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown() is false when the view or any ancestor is not visible, so a hidden panel is
        // skipped whole; empty texts are left out as well.
        if (!v.isShown())
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The server stand-in, on port 80 (the app's base URL) with its own data. */
    static class Server {
        /** The address the base URL's name resolves to, from the hosts file the tests run with. */
        static final String IP = hostsIp();
        final Process process;
        final File data;

        /** extra: further options of the server stand-in, e.g. "--seed", a seed file the test prepared. */
        Server(String country, String... extra) throws Exception {
            // Each Server gets a new temporary directory, so no files remain from an earlier run.
            data = Files.createTempDirectory("server").toFile();
            // Runs the source file with the tests' own JDK, bound to the hosts-file address on
            // port 80. The constructor's country becomes --country and the extra options go last.
            List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                    "stubs/server/Server.java", "--port", "80", "--bind", IP, "--data", data.getPath(), "--country", country));
            cmd.addAll(List.of(extra));
            ProcessBuilder pb = new ProcessBuilder(cmd);
            // Output and errors both go to server.out, which the start check and the tests read
            // through file().
            pb.redirectErrorStream(true).redirectOutput(new File(data, "server.out"));
            process = pb.start();
            // it is up when it says so (a port that answers may be another server's, e.g. one bound to all addresses)
            long end = System.currentTimeMillis() + 30000;
            while (!file("server.out").contains("server stand-in on port")) {
                // Fails after 30 s, or at once if the process has exited, and shows what the
                // server printed.
                if (System.currentTimeMillis() > end || !process.isAlive())
                    throw new IllegalStateException("server stand-in did not start: " + file("server.out"));
                Thread.sleep(100);
            }
        }

        /** A test's own call: marks payment id paid at the billing stand-in. */
        void markPaid(String id) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + IP + "/pay/mark").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("id=" + id).getBytes("UTF-8"));
            // Reading the answer is what sends the POST; the body is thrown away.
            c.getInputStream().readAllBytes();
        }

        /** Visits the payment page as the browser does and returns where it sends the user back. */
        String visit(String pageUrl) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL(pageUrl.replace("https://", "http://")).openConnection();
            // Redirects are not followed, so this returns the first answer's Location header, or
            // null if it has none. https becomes http because the server listens on port 80.
            c.setInstanceFollowRedirects(false);
            c.getResponseCode();
            return c.getHeaderField("Location");
        }

        String file(String name) throws Exception {
            File f = new File(data, name);
            // A missing file reads as an empty string, so a contains() check fails rather than
            // throws.
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
        }

        private static String hostsIp() {
            try {
                // Takes the first whitespace-separated token of the file named by
                // jdk.net.hosts.file. When the property is unset, new File(null) throws and the
                // catch returns the loopback fallback, as it does for an unreadable file.
                return new String(Files.readAllBytes(new File(System.getProperty("jdk.net.hosts.file")).toPath()))
                        .trim().split("\\s+")[0];
            } catch (Exception e) {
                return "127.0.0.1";
            }
        }

        void stop() throws Exception {
            // Asks the process to end and waits at most 10 s for it.
            process.destroy();
            process.waitFor(10, TimeUnit.SECONDS);
        }
    }
}
