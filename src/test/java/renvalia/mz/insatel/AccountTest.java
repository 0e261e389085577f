/*
 * Exercises the app's account flows on Robolectric. Each test starts a fresh app process through
 * Device, types into main's fields, taps dialog buttons found by position, and checks main's
 * widgets, the stored user, toasts and dialogs. One server process serves the whole class and
 * keeps its data files between tests, so each registering test uses its own phone number.
 * SEED_PHONE is one the server already accepts for log-in. SMS codes are read back from the
 * server's sms.log, and post() plays a second client against the same server.
 */
package renvalia.mz.insatel;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;

/** Register, log in, review numbers, code countdown and log out, from main's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * These are compared by containment or equality with what main shows; SMS_MARKER is where
     * code() starts cutting the code out of a logged message.
     */
    static final String SEED_PHONE = "09120000001", LOGGED_OUT = "\u0648\u0627\u0631\u062f \u0634\u062f\u0646 \u0628\u0647 \u062d\u0633\u0627\u0628",
            WELCOME = "\u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f", SMS_MARKER = "\u062a\u0644\u0647 \u0627\u06cc\u0646\u0633\u062a\u0627:";
    static Device.Server server;

    @BeforeClass
    public static void up() throws Exception {
        // The country code reaches the server as its --country option.
        server = new Device.Server("IR");
    }

    @AfterClass
    public static void down() throws Exception {
        // JUnit runs this even when up() threw, and then server is null and this throws
        // NullPointerException.
        server.stop();
    }

    @Test
    public void registerConfirmsSmsCodeAndLogsIn() throws Exception {
        Device d = Device.start();
        main m = main.mostCurrent;
        // A fresh start shows the log-in panel; its second button (index 1) opens the registration
        // panel.
        assertTrue(m._panel1dialog.getVisible());
        d.click(button(m._panel1dialog, 1));
        register(d, "Reza", "09121110001");
        assertTrue(m._panelpayamak.getVisible());
        d.advance(1000);
        // One second into the countdown the label begins with "89 ", which fits the 90 seconds the
        // countdown test runs out.
        assertTrue(m._lbltimer.getText().startsWith("89 "));
        confirm(d, code("09121110001"));
        assertTrue(Device.lastDialog().contains(WELCOME));
        java.util.Map<?, ?> user = userinfo();
        assertEquals("09121110001", user.get("phonenumber"));
        assertTrue(((String) user.get("password")).length() > "09121110001".length() + 5); // not one of 89,000 guesses
        // The token kept in the app's preferences under tokenlogin must equal the stored user's
        // token.
        assertEquals(new preferenceactivity.PreferenceManager().GetString("tokenlogin"), user.get("token"));
        assertEquals("09121110001", m._userfullname.getText());
        assertTrue(m._slb6.getVisible());
        assertFalse(m._panelpayamak.getVisible() || m._panel3dialog.getVisible());
        // users.txt is read from the server's data directory, so this checks that the server
        // recorded the registration, not only the app.
        assertTrue(server.file("users.txt").contains("phonenumber=09121110001"));
    }

    @Test
    public void logInAsksUnknownPhoneToRegisterAndConfirmsKnownOne() throws Exception {
        Device d = Device.start();
        main m = main.mostCurrent;
        m._phonelogin.setText("09129990000");
        // Armed before the click, because the click raises a modal whose loop holds the main
        // thread, so the answer must already be waiting on the helper thread.
        d.answerModal(AlertDialog.BUTTON_POSITIVE);
        d.click(button(m._panel1dialog, 0));
        assertTrue(Device.lastDialog().contains("\u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u0634\u062f\u0647"));
        assertTrue(m._panel3dialog.getVisible() && !m._panel1dialog.getVisible() && !m._panelpayamak.getVisible());
        // From the registration panel its second button leads back, and then the known number logs
        // in normally.
        d.click(button(m._panel3dialog, 1));
        logIn(d, SEED_PHONE);
        assertTrue(Device.lastDialog().contains(WELCOME));
        assertEquals(SEED_PHONE, userinfo().get("phonenumber"));
        assertEquals(SEED_PHONE, m._userfullname.getText());
        assertFalse(m._panel1dialog.getVisible() || m._panelpayamak.getVisible());
    }

    @Test
    public void reviewNumberOpensBookNewNowAndOnNextStart() throws Exception {
        Device d = Device.start();
        main.mostCurrent._phonelogin.setText("+15550100002");
        // With this number the log-in button goes straight to book_new and stores the number as
        // the user.
        d.click(button(main.mostCurrent._panel1dialog, 0));
        assertTrue(d.current() instanceof book_new);
        assertEquals("+15550100002", userinfo().get("phonenumber"));
        // server.out holds everything the server printed, so the number's absence shows that no
        // request the server reported carried it.
        assertFalse(server.file("server.out").contains("+15550100002"));
        // A new start resets only static state, and the stored user survives, so the app lands on
        // book_new again.
        assertTrue(Device.start().current() instanceof book_new);
    }

    @Test
    public void codeCountdownEndsWithCloseTextAndBackAsksBeforeCancelling() throws Exception {
        Device d = Device.start();
        main m = main.mostCurrent;
        d.click(button(m._panel1dialog, 1));
        register(d, "Mina", "09121110002");
        // Running out the 90 seconds in 100 ms steps leaves the fixed text compared here on the
        // label; tapping it then hides the code panel.
        d.advance(90000);
        assertEquals("\u0628\u0633\u062a\u0646 \u067e\u0646\u062c\u0631\u0647(\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u062c\u062f\u06cc\u062f)",
                m._lbltimer.getText());
        d.click(m._lbltimer.getObject());
        assertFalse(m._panelpayamak.getVisible());
        // A negative answer to the back prompt keeps main current, and the positive answer armed
        // afterwards lets the second back finish it.
        d.answerModal(AlertDialog.BUTTON_NEGATIVE);
        d.back();
        assertTrue(Device.lastDialog().contains("\u0644\u063a\u0648 \u0634\u0648\u062f"));
        assertSame(m, d.current());
        d.answerModal(AlertDialog.BUTTON_POSITIVE);
        d.back();
        assertTrue(m.isFinishing());
    }

    @Test
    public void storedUserIsCheckedOnNextStartAndLogsOutFromDrawer() throws Exception {
        Device d = Device.start();
        logIn(d, SEED_PHONE);
        d.answerModal(AlertDialog.BUTTON_POSITIVE); // the rules, shown once to a logged-in user
        d = Device.start();
        main m = main.mostCurrent;
        // Answering the rules left a help file in internal storage, and it outlives the restart.
        assertTrue(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "help"));
        assertEquals(SEED_PHONE, m._userfullname.getText());
        assertTrue(m._slb6.getVisible());
        // Armed before the drawer tap so that the modal reached after it gets a positive answer.
        d.answerModal(AlertDialog.BUTTON_POSITIVE);
        d.click(m._slb6.getObject());
        // advance() lets 300 ms of posted work run before the last dialog, the stored user and
        // main's state are checked.
        d.advance(300);
        assertTrue(Device.lastDialog().contains("09120000001"));
        assertNull(userinfo());
        assertTrue(m.isFinishing());
    }

    @Test
    public void storedUserUnknownToServerShowsLoggedOut() throws Exception {
        Device d = Device.start();
        logIn(d, SEED_PHONE);
        // Overwrites the stored user with one the server is not expected to know, and without the
        // help file.
        Device.storeUser(false, "username", "removed_user", "password", "x");
        Device.start();
        main m = main.mostCurrent;
        assertEquals(LOGGED_OUT, m._userfullname.getText());
        assertEquals("0", m._userfullname.getTag());
        assertFalse(m._slb6.getVisible());
    }

    @Test
    public void badInputTakenPhoneWrongCodeAndPhoneTakenMeanwhile() throws Exception {
        Device d = Device.start();
        main m = main.mostCurrent;
        d.click(button(m._panel1dialog, 0));
        assertTrue(d.toast().startsWith("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646"));
        d.click(button(m._panel1dialog, 1));
        register(d, "", "09121110003");
        assertTrue(d.toast().startsWith("\u0644\u0637\u0641\u0627\u064b"));
        // Ten digits with no leading 0 get the same toast prefix as the empty log-in phone.
        register(d, "Sara", "9121110003");
        assertTrue(d.toast().startsWith("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646"));
        // SEED_PHONE is already registered, so the server's refusal keeps the code panel hidden.
        register(d, "Sara", SEED_PHONE);
        assertTrue(d.toast().contains("\u062a\u06a9\u0631\u0627\u0631\u06cc"));
        assertFalse(m._panelpayamak.getVisible());
        register(d, "Sara", "09121110003");
        String code = code("09121110003");
        // Always a wrong code: if the real code is 10000 the field gets 10001, otherwise 10000.
        m._codeedittext.setText(code.equals("10000") ? "10001" : "10000");
        d.click(m._taeidpayamak.getObject());
        assertTrue(d.toast().startsWith("\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647"));
        // another device registers the phone first: this code no longer verifies it
        post("ac", "9", "phonenumber", "09121110003", "token", "other");
        // code() reads the newest sms.log line for the phone when called, so this is the code
        // current after the other client's first call, while the local code still holds the app's.
        post("ac", "12", "phonenumber", "09121110003", "token", "other", "code", code("09121110003"));
        m._codeedittext.setText(code);
        d.click(m._taeidpayamak.getObject());
        assertTrue(d.toast().contains("\u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647"));
        assertNull(userinfo());
    }

    static void register(Device d, String name, String phone) throws Exception {
        main.mostCurrent._fullname.setText(name);
        main.mostCurrent._phonereg.setText(phone);
        // Button 0 of the registration panel submits the name and phone typed above.
        d.click(button(main.mostCurrent._panel3dialog, 0));
    }

    static void logIn(Device d, String phone) throws Exception {
        main.mostCurrent._phonelogin.setText(phone);
        d.click(button(main.mostCurrent._panel1dialog, 0));
        // A known number must reach the code panel, so the helper fails here rather than at the
        // code step.
        assertTrue(main.mostCurrent._panelpayamak.getVisible());
        confirm(d, code(phone));
    }

    static void confirm(Device d, String code) throws Exception {
        main.mostCurrent._codeedittext.setText(code);
        // Armed before the tap because confirming raises a modal (the welcome dialog in these
        // tests) that blocks the main thread until it is answered.
        d.answerModal(AlertDialog.BUTTON_POSITIVE);
        d.click(main.mostCurrent._taeidpayamak.getObject());
    }

    /** The code of the last SMS to phone, taken from the text as yoursefaresh._smsevent_messagereceived does. */
    static String code(String phone) throws Exception {
        String body = "";
        // The last matching line wins. The spaces around the number keep " to 0912111000 " from
        // matching a line for 09121110001.
        for (String line : server.file("sms.log").split("\n"))
            if (line.contains(" to " + phone + " "))
                body = line;
        // E.g. a line ending in the marker, then 12345 and #teleinsta, yields 12345. With no
        // matching line, or no marker in it, indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        return body.substring(body.indexOf(SMS_MARKER)).replace(SMS_MARKER, "").replace("#teleinsta", "").trim();
    }

    static java.util.Map<?, ?> userinfo() throws Exception {
        // Casts what pncodehelper_ti returns for the stored user; the tests expect null once no
        // user is stored.
        return (java.util.Map<?, ?>) pncodehelper_ti._getuserinfo(null);
    }

    /** The n-th button of a dialog panel (the layout's buttons that no activity field holds). */
    static View button(PanelWrapper panel, int n) {
        ViewGroup g = panel.getObject();
        // Only direct Button children count, and n-- counts down past earlier ones: with children
        // EditText, Button A, TextView, Button B, n = 1 skips A and returns B.
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof Button && n-- == 0)
                return g.getChildAt(i);
        throw new AssertionError("no such button");
    }

    /** Another client's call to the server. */
    static String post(String... kv) throws Exception {
        // Every call carries appname=fk first. Keys go in as given and only values are
        // URL-encoded, so kv must alternate key and value; an odd count throws
        // ArrayIndexOutOfBoundsException.
        StringBuilder form = new StringBuilder("appname=fk");
        for (int i = 0; i < kv.length; i += 2)
            form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + Device.Server.IP + "/client_webservices.php").openConnection();
        // Writing a body turns the request into a POST; reading the input stream sends it and
        // throws IOException on an HTTP error status.
        c.setDoOutput(true);
        c.getOutputStream().write(form.toString().getBytes("UTF-8"));
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }
}
