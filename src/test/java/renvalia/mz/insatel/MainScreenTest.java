/*
 * Drives main from a cold start against a Device.Server process, covering notice and VIP badges,
 * the forced-update panel, discount countdowns, asset dialogs, the drawer, support links and error
 * logging. All tests share the static server and the plain flag. serve restarts the server,
 * optionally on an edited copy of the seed, and plain records whether the running server uses the
 * unedited seed. up starts a fresh plain server only when the last test edited the seed or stopped
 * it, so consecutive plain tests reuse one server. Tests start the app with start or
 * startLoggedIn, make VIEW links resolvable with install, and locate clickable views by their B4A
 * event name through find.
 */
package renvalia.mz.insatel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.UnaryOperator;

import anywheresoftware.b4a.objects.ViewWrapper;

/** main's screen from its start against the server stand-in: notices, VIP, update, discounts, dialogs, drawer, support. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The running server shared by every test. It is null before the first serve and again after
     * down.
     */
    static Device.Server server;
    /**
     * True only while the server runs the unedited seed. serve sets it from edit, and a test that
     * stops the server sets it false by hand, so that the next up replaces the server.
     */
    static boolean plain;

    /** The server with the seed as shipped, or with the seed as edit leaves it. */
    static void serve(UnaryOperator<String> edit) throws Exception {
        // The old server is stopped before a new one is built, so the class never holds two at
        // once. On the very first call server is still null and nothing is stopped.
        if (server != null)
            server.stop();
        if (edit == null)
            server = new Device.Server("IR");
        else {
            // The edited seed goes into a temporary file and is passed with --seed, so
            // stubs/server/seed.txt itself is never changed.
            File seed = File.createTempFile("seed", ".txt");
            Files.writeString(seed.toPath(), edit.apply(Files.readString(Paths.get("stubs/server/seed.txt"))));
            server = new Device.Server("IR", "--seed", seed.getPath());
        }
        plain = edit == null;
    }

    @Before
    public void up() throws Exception {
        // plain starts false, so the first test always gets a server. After a test that edited or
        // stopped the server, this brings back the shipped seed before the next test runs.
        if (!plain)
            serve(null);
    }

    @AfterClass
    public static void down() throws Exception {
        // The statics are reset after stopping, so a later run of this class in the same class
        // loader starts from a null server and a non-plain state.
        server.stop();
        server = null;
        plain = false;
    }

    /** The seed user is logged in and has read the rules, as after an earlier run. */
    static Device startLoggedIn() throws Exception {
        // true marks the rules as read. The remaining arguments are key and value pairs for the
        // stored user.
        Device.storeUser(true, "username", "09120000001", "password", "091200000014321");
        return start();
    }

    static Device start() throws Exception {
        Device d = Device.start();
        // Moves the clock 1500 ms past the splash, so main is the current screen when a test
        // begins looking at it.
        d.advance(1500); // the splash
        return d;
    }

    /** A browser (and, with tg, Telegram) that takes the VIEW links. */
    static void install(String name, String... schemes) {
        // Registers a fake activity and a VIEW filter with the DEFAULT category for each given
        // scheme. Intents with those schemes then resolve instead of throwing
        // ActivityNotFoundException. For example, install("telegram", "tg") makes tg links open,
        // while without it only https links do.
        ComponentName c = new ComponentName("org.example." + name, "org.example." + name + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        List.of(schemes).forEach(f::addDataScheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, f);
    }

    /** The view of the current screen whose click raises <event>_click (and whose tag is tag, when given). */
    static View view(Device d, String event, String tag) throws Exception {
        // Searches depth-first from the current activity's decor view. The assert makes a missing
        // view fail with the event name rather than a later NullPointerException.
        View v = find(d.current().getWindow().getDecorView(), event, tag);
        assertNotNull("no view raises " + event + "_click", v);
        return v;
    }

    private static View find(View v, String event, String tag) throws Exception {
        // A view matches when its click listener has a field of a ViewWrapper type whose eventName
        // equals event. Views without a listener loop over an empty array and go straight on to
        // their children.
        View.OnClickListener l = shadowOf(v).getOnClickListener();
        for (Field f : l == null ? new Field[0] : l.getClass().getDeclaredFields()) { // the listener's wrapper
            // Both fields are opened with setAccessible before they are read, because the reads go
            // through reflection.
            Field e = ViewWrapper.class.getDeclaredField("eventName");
            f.setAccessible(true);
            e.setAccessible(true);
            // The type check comes first, so eventName is only read from a wrapper object. The tag
            // narrows views that share one event: for example, menuitem with tag "3" picks the
            // third drawer item.
            if (ViewWrapper.class.isAssignableFrom(f.getType()) && event.equals(e.get(f.get(l)))
                    && (tag == null || tag.equals(v.getTag())))
                return v;
        }
        // Children are searched in order, and the first match in pre-order wins. null goes back up
        // when no view in the subtree matches.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), event, tag);
                if (r != null)
                    return r;
            }
        return null;
    }

    static String asset(String name) throws Exception {
        // Reads the whole asset as UTF-8, so it can be compared with the end of a dialog's text.
        return new String(RuntimeEnvironment.getApplication().getAssets().open(name).readAllBytes(), "UTF-8");
    }

    static boolean saved(String name) { // in the app's files
        // The check is only for existence. For example, "help" appears once the rules dialog is
        // accepted.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name).exists();
    }

    static String last(Device d) {
        // Returns the data of the most recent external intent. With none recorded the index is -1
        // and get throws.
        return d.external.get(d.external.size() - 1).getDataString();
    }

    @Test
    public void noticesBadgeBellListAndRead() throws Exception {
        install("browser", "https");
        Device d = start();
        main m = main.mostCurrent;
        // The seed has three unread notices, so the badge shows "3" and the bell timer runs.
        assertTrue(m._tnotes.getVisible());
        assertEquals("3", m._tnotes.getText());
        assertTrue(main._timeani.getEnabled()); // the bell shakes
        d.click(m._newnotification.getObject());
        assertTrue(d.current() instanceof notifsac);
        assertFalse(notifsac.mostCurrent._progressbar1.getVisible());
        assertEquals(3, notifsac.mostCurrent._lv_su1.getObject().getAdapter().getItemCount());
        assertTrue(d.texts().toString(), d.texts().contains("\u06a9\u0627\u0646\u0627\u0644 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc"));
        d.click(view(d, "lnk", null));
        assertEquals("https://t.me/app_support", last(d));
        // Coming back from the list marks the notices read, which hides the badge and stops the
        // bell timer.
        d.back();
        assertTrue(d.current() instanceof main);
        assertFalse(m._tnotes.getVisible());
        assertFalse(main._timeani.getEnabled());
    }

    @Test
    public void noticesAndVipListRetryAfterNetworkError() throws Exception {
        Device d = start();
        // The server is stopped after the app has started, and plain is set false so the next
        // test's up restarts it.
        server.stop();
        plain = false;
        // The answer is queued before the click, so the error dialog the click raises is dismissed
        // with the negative button.
        d.answerModal(AlertDialog.BUTTON_NEGATIVE);
        d.click(view(d, "vip_sers", null));
        assertTrue(Device.lastDialog().contains("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644"));
        assertTrue(d.current() instanceof main);
        d.click(main.mostCurrent._newnotification.getObject());
        notifsac n = notifsac.mostCurrent;
        assertTrue(n._btnrefresh.getVisible());
        assertFalse(n._progressbar1.getVisible());
        // After the server is back, refresh loads the list and hides its own button, giving the
        // three seed notices.
        serve(null);
        d.click(n._btnrefresh.getObject());
        assertFalse(n._btnrefresh.getVisible());
        assertEquals(3, n._lv_su1.getObject().getAdapter().getItemCount());
    }

    @Test
    public void homeNoticeShowsOnceAndOpensItsLink() throws Exception {
        install("browser", "https");
        Device d = startLoggedIn();
        assertTrue(d.dialogText(), d.dialogText().contains("\u06a9\u0627\u0646\u0627\u0644 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc"));
        assertEquals("\u0639\u0636\u0648\u06cc\u062a \u062f\u0631 \u06a9\u0627\u0646\u0627\u0644", d.dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        d.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://t.me/app_support", last(d));
        // A second start shows no dialog, because the notice was stored as read when the first
        // start answered it.
        d = start();
        assertNull(d.dialog());
        // a newer home notice: once read, neither it nor the one read before comes back
        serve(s -> s.replace("\n\n[services]", "\nid=4\ttitle=T\ttext=New services\tshowin_home=1\topenlink=\topenlink_text=\tdate=2024-05-01 08:00:00\n\n[services]"));
        d = start();
        assertTrue(d.dialogText(), d.dialogText().contains("New services"));
        d.press(AlertDialog.BUTTON_POSITIVE);
        assertNull(start().dialog());
    }

    @Test
    public void vipBadgeListOpensLinksAndClears() throws Exception {
        install("browser", "https");
        Device d = start();
        assertTrue(main.mostCurrent._vip_count.getVisible());
        assertEquals("2", main.mostCurrent._vip_count.getText());
        d.click(view(d, "vip_sers", null));
        assertTrue(d.current() instanceof product_app);
        // The seed holds two VIP entries, matching the badge's "2".
        assertEquals(2, product_app._lst.getSize());
        assertTrue(d.texts().contains("\u0648\u06cc\u0631\u0627\u06cc\u0634\u06af\u0631 \u0639\u06a9\u0633 \u0628\u0627 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627\u06cc \u0622\u0645\u0627\u062f\u0647"));
        d.click(view(d, "pp", null));
        assertEquals("https://example.com/apps/photo-editor", last(d));
        d.back();
        assertTrue(d.current() instanceof main);
        // Visiting the VIP list clears its badge on return to main.
        assertFalse(main.mostCurrent._vip_count.getVisible());
    }

    @Test
    public void forcedUpdateShowsPanelAndOpensDownload() throws Exception {
        // Rewrites the first entry with versioncode=1 and ejbari=0 into versioncode 7 with
        // ejbari=1. The [^\t]* pattern replaces whatever change text was in that field.
        serve(s -> s.replaceFirst("versioncode=1\ttaghirat=[^\t]*\tejbari=0", "versioncode=7\ttaghirat=Faster orders\tejbari=1"));
        install("browser", "https");
        Device d = start();
        main m = main.mostCurrent;
        assertTrue(m._panelupdate.getVisible());
        assertEquals("Faster orders", m._lblupdatetext.getText());
        // A forced update hides the second button, and the panel stays up after the download link
        // opens.
        assertFalse(m._updatebtn2.getVisible()); // no "later"
        d.click(m._updatebtn1.getObject());
        assertEquals("https://example.com/insatel.apk", last(d));
        assertTrue(m._panelupdate.getVisible());
    }

    @Test
    public void discountCountdownTicksToZeroAndCount() throws Exception {
        // 0.01 h × 3600 = 36 s, so the countdown shows 0:00:36 or a little less and reaches zero
        // within the test.
        serve(s -> s.replace("discount_hours=720", "discount_hours=0.01")); // 36 s
        Device d = start();
        main m = main.mostCurrent;
        assertEquals("2 \u0645\u062d\u0635\u0648\u0644", m._taxfnum.getText());
        String first = m._timelb.getText();
        assertTrue(first, first.startsWith("0:00:"));
        // Steps 100 ms at a time until the label changes, so the next reading falls just after a
        // tick and a 1000 ms step moves it by exactly one second.
        while (m._timelb.getText().equals(first))
            d.advance(100);
        long s = seconds(m._timelb.getText()); // just ticked
        d.advance(1000);
        assertEquals(s - 1, seconds(m._timelb.getText()));
        // Advancing the remaining s seconds reaches zero. The label then shows 00:00:00 followed
        // by two spaces, and the tick timer is disabled.
        d.advance(s * 1000L);
        assertEquals("00:00:00  ", m._timelb.getText());
        assertFalse(m._tttimer.getEnabled());
    }

    @Test
    public void discountScreenCountsDownAndOpensService() throws Exception {
        Device d = startLoggedIn(); // the order form asks a guest to log in first
        long home = seconds(main.mostCurrent._timelb.getText());
        d.click(main.mostCurrent._taxfif1.getObject());
        assertTrue(d.current() instanceof taxfifact);
        taxfifact t = taxfifact.mostCurrent;
        // The shipped seed gives 720 h, far more than 3600 s. The discount screen's timer must lie
        // within 2 s of main's.
        assertTrue(t._timelb.getText(), Math.abs(seconds(t._timelb.getText()) - home) <= 2 && home > 3600);
        assertTrue(t._tttimer.getEnabled());
        assertEquals(2, t._lv_su1.getObject().getAdapter().getItemCount());
        assertFalse(t._progressbar1.getVisible());
        d.click(view(d, "pp", null));
        assertTrue(d.current() instanceof yoursefaresh);
        assertEquals("901", yoursefaresh._root.Get("id"));
    }

    static long seconds(String hms) {
        // trim drops trailing spaces, such as those after 00:00:00. For example, "1:02:05" gives
        // 3600 + 120 + 5 = 3725. Input with fewer than three parts throws.
        String[] p = hms.trim().split(":");
        return Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + Long.parseLong(p[2]);
    }

    @Test
    public void helpAboutAndRulesDialogsFromAssets() throws Exception {
        Device d = start();
        // Each modal answer is queued before the click that raises its dialog.
        d.answerModal(AlertDialog.BUTTON_NEGATIVE);
        d.click(view(d, "helpbtn", null));
        assertTrue(Device.lastDialog().endsWith("\n" + asset("help.txt")));
        d.answerModal(AlertDialog.BUTTON_NEGATIVE);
        d.click(view(d, "infobtn", null));
        assertTrue(Device.lastDialog().endsWith("\n" + asset("about.txt")));
        // The help and about dialogs save nothing. Only accepting the rules with the positive
        // answer creates the "help" file.
        assertFalse(saved("help"));
        d.answerModal(AlertDialog.BUTTON_POSITIVE);
        d.click(view(d, "ghavaninbtn", null));
        assertTrue(Device.lastDialog().endsWith("\n" + asset("ghavanin.txt")));
        assertTrue(saved("help"));
        d.click(view(d, "readin", null));
        assertTrue(d.current() instanceof readme_ac);
        assertTrue(d.texts().contains(asset("readme.txt")));
    }

    @Test
    public void drawerItems() throws Exception {
        install("browser", "http", "https");
        Device d = start();
        String[] seen = new String[5];
        // Items are tagged 1 to 5, and the drawer is reopened before each one. Items 2 and 3 raise
        // dialogs, which are answered negative; the others are read from the toast.
        for (int i = 1; i <= 5; i++) {
            d.click(view(d, "btnslide", null));
            assertTrue(main.mostCurrent._navi.IsDrawerOpen2(main.mostCurrent._navi.GRAVITY_RIGHT));
            if (i == 2 || i == 3)
                d.answerModal(AlertDialog.BUTTON_NEGATIVE);
            d.click(view(d, "menuitem", String.valueOf(i)));
            // 300 ms lets the drawer finish closing before it is checked.
            d.advance(300);
            assertFalse(main.mostCurrent._navi.IsDrawerOpen2(main.mostCurrent._navi.GRAVITY_RIGHT));
            seen[i - 1] = i == 2 || i == 3 ? Device.lastDialog() : d.toast();
        }
        // Item 1 opens an http link, which is why the browser here also takes http.
        assertEquals("http://www.policy.example/pvs/privacy_policy.html", d.external.get(0).getDataString());
        assertTrue(seen[1].endsWith(asset("help.txt")));
        assertTrue(seen[2].endsWith(asset("about.txt")));
        assertEquals("\u0646\u0633\u062e\u0647 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0634\u0645\u0627 \u0628\u0631\u0648\u0632 \u0645\u06cc \u0628\u0627\u0634\u062f", seen[3]);
        assertTrue(main.mostCurrent._panelsupport.getVisible());
    }

    @Test
    public void telegramLinkFirstThenWeb() throws Exception {
        install("browser", "https");
        Device d = start();
        d.click(main.mostCurrent._supportlbl.getObject());
        d.click(view(d, "support_telegram", null));
        // With no app for tg links, the web link is opened and a dialog follows.
        assertEquals("https://t.me/app_support", last(d));
        assertTrue(d.dialogText().contains("\u062a\u0644\u06af\u0631\u0627\u0645"));
        d.press(AlertDialog.BUTTON_POSITIVE);
        // Once a tg handler is installed, the same button opens the tg link directly.
        install("telegram", "tg");
        d.click(view(d, "support_telegram", null));
        assertEquals("tg://resolve?domain=app_support", last(d));
    }

    @Test
    public void backClosesDrawerThenPanelThenLeavesOnSecondPress() throws Exception {
        Device d = startLoggedIn();
        main m = main.mostCurrent;
        // Dismisses the home notice when one is shown, so back acts on main and not on a dialog.
        if (d.dialog() != null)
            d.press(AlertDialog.BUTTON_NEGATIVE);
        d.click(view(d, "btnslide", null));
        // The first back closes the drawer and the second hides the support panel. Only the third
        // back reaches the exit check, which shows a toast.
        d.back();
        assertFalse(m._navi.IsDrawerOpen2(m._navi.GRAVITY_RIGHT));
        d.click(m._supportlbl.getObject());
        d.back();
        d.advance(300);
        assertFalse(m._panelsupport.getVisible());
        d.back();
        assertEquals("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u062f\u06a9\u0645\u0647 \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0632\u0646\u06cc\u062f", d.toast());
        // After 6000 ms the first press no longer counts, so the next back only shows the toast
        // again and the back after that leaves.
        d.advance(6000); // the timer lets the first press lapse
        d.back();
        assertFalse(m.isFinishing());
        d.back();
        assertTrue(m.isFinishing() || d.stack.isEmpty());
    }

    @Test
    public void errorOfAnEventSubGoesToSendLog() throws Exception {
        // Nothing is installed, so startActivity for both links throws ActivityNotFoundException.
        // The exception escapes click after the app's error handler has run.
        Device d = start(); // no app takes the Telegram nor the web link
        d.click(main.mostCurrent._supportlbl.getObject());
        try {
            d.click(view(d, "support_telegram", null));
            fail("the error goes on after Application_Error");
        } catch (RuntimeException e) {
            assertTrue(e.toString(), e.toString().contains("ActivityNotFoundException"));
        }
        // settle lets the error report reach the server before errors.log is read. The log must
        // name the failing sub and the exception.
        d.settle();
        String log = server.file("errors.log");
        assertTrue(log, log.contains("sub: support_telegram_click") && log.contains("ActivityNotFoundException"));
    }
}
