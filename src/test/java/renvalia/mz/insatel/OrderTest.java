/*
 * Walks ordering and tracking from main's start through services_ac, yoursefaresh and
 * peygirisefaresh, against a new Device.Server for every test. Because of that, wallet changes,
 * orders and SMS logs written by one test never reach another. started runs the app and then
 * registers a browser for https only, so tg links never resolve and the app falls back to web
 * links. openService and pay chain the taps for one order, card and text read RecyclerView rows,
 * and sms builds a raw SMS-DELIVER PDU to feed the log-in code back to the app.
 */
package renvalia.mz.insatel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Telephony;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.objects.streams.File;

/** Ordering a service (services_ac, yoursefaresh) and tracking the orders (peygirisefaresh), from main's start. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    static Device.Server server;

    /** Each test with the server's seed data. */
    @Before
    public void up() throws Exception {
        // A fresh server per test starts every balance and order list from the seed. down stops it
        // after each test.
        server = new Device.Server("IR");
    }

    @After
    public void down() throws Exception {
        server.stop();
    }

    /** The seed user stored as pncodehelper_ti._loginuser stores it, the rules already read. */
    static Device startLoggedIn() throws Exception {
        // Key and value pairs. The id "1" is the same id that the SMS log-in later stores.
        Device.storeUser(true, "id", "1", "username", "09120000001", "password", "091200000014321",
                "phonenumber", "09120000001");
        return started();
    }

    /** Starts the app on a device with a browser (for https links) and no Telegram app. */
    static Device started() throws Exception {
        Device d = Device.start();
        d.advance(1000);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        // The browser is registered after the start, which is enough because links resolve only
        // when they are clicked.
        shadowOf(d.app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(d.app().getPackageManager()).addIntentFilterForActivity(browser, web);
        return d;
    }

    /** The card at position of a list, scrolled into view. */
    static View card(Device d, RecyclerView rv, int position) throws Exception {
        // Off-screen rows have no view holder, so the list is scrolled and settled first. Without
        // that, findViewHolderForAdapterPosition returns null and the cast throws. The card is the
        // first child of the row.
        rv.scrollToPosition(position);
        d.settle();
        return ((ViewGroup) rv.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
    }

    static String text(View card, int child) {
        // child indexes the card's TextViews. For example, 0 is the title, 3 ends with the ordered
        // field and 4 holds the date.
        return ((TextView) ((ViewGroup) card).getChildAt(child)).getText().toString();
    }

    /** main's service card -> the services list -> the service at position -> the order form. */
    static yoursefaresh openService(Device d, View serviceCard, int position) throws Exception {
        d.click(serviceCard);
        d.click(card(d, services_ac.mostCurrent._lv_su1.getObject(), position));
        return (yoursefaresh) d.current();
    }

    static final String WALLET_PAY = "\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644";
    static final String ONLINE_PAY = "\u067e\u0631\u062f\u0627\u062e\u062a \u0622\u0646\u0644\u0627\u06cc\u0646";
    static final String BACK = "\u0628\u0627\u0632\u06af\u0634\u062a";

    /** Fills the form and picks how to pay. */
    static void pay(Device d, String field, String how) throws Exception {
        yoursefaresh.mostCurrent._edittextet.setText(field);
        d.click(yoursefaresh.mostCurrent._buttonpaymant.getObject());
        // The payment choices are found by their visible text inside the pay-type panel.
        d.click(Device.find(yoursefaresh.mostCurrent._panelpaytype.getObject(), how));
    }

    @Test
    public void ordersFromWalletAndSeesItInTracking() throws Exception {
        Device d = startLoggedIn();
        openService(d, main.mostCurrent._telegram_card.getObject(), 0);
        pay(d, "@my_channel", WALLET_PAY);
        d.press(AlertDialog.BUTTON_POSITIVE); // pay from the wallet?
        assertTrue(d.dialogText().startsWith("\u0645\u0648\u0641\u0642\u06cc\u062a")); // sucpay
        d.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(d.current() instanceof services_ac);
        // The seed wallet holds 150000 (see the refusal test), and 90000 remains, so service 0
        // cost 60000.
        assertTrue(server.file("users.txt").contains("token=seedtoken1\twallet=90000"));
        // The back button is found by its text on services_ac and leads to main.
        d.click(Device.find(d.current().getWindow().getDecorView(), BACK));
        d.click(main.mostCurrent._sefarsheat.getObject());
        View top = card(d, peygirisefaresh.mostCurrent._lv_su1.getObject(), 0);
        assertEquals("\u06f1\u06f0\u06f0\u06f0 \u0639\u0636\u0648 \u06a9\u0627\u0646\u0627\u0644 \u062a\u0644\u06af\u0631\u0627\u0645", text(top, 0));
        assertTrue(text(top, 3).endsWith("@my_channel"));
    }

    @Test
    public void trackingShowsDatesStatusesNotesAndSendsToSupport() throws Exception {
        Device d = startLoggedIn();
        d.click(main.mostCurrent._sefarsheat.getObject());
        RecyclerView rv = peygirisefaresh.mostCurrent._lv_su1.getObject();
        // Four orders are listed newest first, so position 3 is the oldest seed order.
        View done = card(d, rv, 3); // seed order 1 (newest first), done
        assertTrue(text(done, 4).endsWith("\u06f1\u06f4\u06f0\u06f3/\u06f0\u06f1/\u06f1\u06f7 \u06f1\u06f0:\u06f2\u06f0:\u06f3\u06f0"));
        Spanned status = (Spanned) ((TextView) ((ViewGroup) done).getChildAt(5)).getText();
        // The {r} marker is removed from the status text, and the first colour span must be
        // 0xFF0048B3.
        assertFalse(status.toString().contains("{r}"));
        assertEquals(0xFF0048B3, status.getSpans(0, status.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        View cancelled = card(d, rv, 1); // seed order 3: cancelled, with the support note
        assertTrue(text(cancelled, 6).contains("\u0645\u0628\u0644\u063a \u0628\u0647 \u06a9\u06cc\u0641 \u067e\u0648\u0644"));
        d.click(((ViewGroup) cancelled).getChildAt(7)); // copy and send
        ClipboardManager clip = (ClipboardManager) d.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("https://example.com"));
        // With no Telegram app, copy and send opens the web link, which is the first external
        // intent of this test.
        assertEquals("https://t.me/helpdesk_user", d.external.get(0).getDataString()); // no Telegram app
        server.stop(); // refresh: a failed load offers it again, a load that works lists the orders
        d.click(peygirisefaresh.mostCurrent._btnrefresh.getObject());
        assertTrue(peygirisefaresh.mostCurrent._btnrefresh.getVisible());
        // up builds a new server on the seed, replacing the one stopped above. Refresh then hides
        // its button and lists the four seed orders.
        up();
        d.click(peygirisefaresh.mostCurrent._btnrefresh.getObject());
        assertFalse(peygirisefaresh.mostCurrent._btnrefresh.getVisible());
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    @Test
    public void onlinePayComesBackCancelledThenPaidAndIsReportedOnce() throws Exception {
        Device d = startLoggedIn();
        openService(d, main.mostCurrent._telegram_card.getObject(), 1);
        // Queued for the question raised when service 1 opens.
        d.answerModal(AlertDialog.BUTTON_POSITIVE); // to the browser
        pay(d, "https://t.me/my_channel/12", ONLINE_PAY);
        // Visiting the payment page while it is unpaid returns a link ending in /break. Delivering
        // that link brings services_ac back and writes no order.
        String back = server.visit(d.external.get(0).getDataString()); // not paid
        assertTrue(back.endsWith("/break"));
        d.answerModal(AlertDialog.BUTTON_POSITIVE);
        d.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse(back)));
        assertTrue(d.current() instanceof services_ac);
        assertFalse(server.file("orders.txt").contains("https://t.me/my_channel/12"));

        d.click(card(d, services_ac.mostCurrent._lv_su1.getObject(), 1));
        d.answerModal(AlertDialog.BUTTON_POSITIVE);
        pay(d, "https://t.me/my_channel/12", ONLINE_PAY);
        String page = d.external.get(1).getDataString();
        // The payment id is the query text after "id="; indexOf + 3 skips those three characters.
        // Once marked paid, the returned link ends in the order id.
        server.markPaid(page.substring(page.indexOf("id=") + 3));
        back = server.visit(page);
        d.answerModal(AlertDialog.BUTTON_POSITIVE);
        d.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse(back)));
        assertTrue(server.file("orders.txt").contains("https://t.me/my_channel/12"));
        String id = back.substring(back.lastIndexOf('/') + 1);
        // The id from the returned link is stored in the "pay" file. Delivering the same link
        // again raises no new dialog, so an order is reported only once.
        assertEquals(id, File.ReadString(d.app().getFilesDir().getPath(), "pay"));
        Dialog reported = ShadowDialog.getLatestDialog();
        d.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse(back))); // the same return again: no second report
        assertSame(reported, ShadowDialog.getLatestDialog());
        assertTrue(d.current() instanceof services_ac);
    }

    @Test
    public void shortWalletAndEmptyFieldAreRefused() throws Exception {
        Device d = startLoggedIn();
        openService(d, Device.find(d.current().getWindow().getDecorView(), "\u062f\u0627\u06cc\u0631\u06a9\u062a"), 1); // 400,000 toman
        // An empty field sets an error on the field and keeps the pay-type panel hidden.
        d.click(yoursefaresh.mostCurrent._buttonpaymant.getObject());
        assertNotNull(yoursefaresh.mostCurrent._edittextet.getObject().getError());
        assertFalse(yoursefaresh.mostCurrent._panelpaytype.getVisible());
        pay(d, "my_page - hello", WALLET_PAY);
        d.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(d.toast().contains("\u06a9\u0627\u0641\u06cc \u0646\u06cc\u0633\u062a")); // ERRWALLET
        // The refused wallet payment leaves the balance at its seed value, and the form stays
        // open.
        assertTrue(server.file("users.txt").contains("token=seedtoken1\twallet=150000"));
        assertTrue(d.current() instanceof yoursefaresh);
    }

    /** An SMS_RECEIVED broadcast whose 3GPP SMS-DELIVER PDU carries body (UCS-2). */
    static void sms(Device d, String from, String body) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(new byte[] {0, 4, (byte) from.length(), (byte) 0x81}); // no SMSC, SMS-DELIVER, sender length, type
        // Digits are packed two per octet, low nibble first, and an odd count is padded with 0xF.
        // For example, "98100" gives 0x89, 0x01, 0xF0.
        for (int i = 0; i < from.length(); i += 2)
            o.write((i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF) << 4 | from.charAt(i) - '0');
        o.write(new byte[] {0, 8, 0x42, 0x50, 0x10, 0x21, 0x43, 0x05, 0}); // PID, UCS-2, time stamp
        byte[] ud = body.getBytes(StandardCharsets.UTF_16BE);
        // The length octet counts bytes of UTF-16BE. It is one byte, so only bodies shorter than
        // 128 UTF-16 units are described correctly.
        o.write(ud.length);
        o.write(ud);
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // The PDU is carried as a byte array in "pdus", with format "3gpp", and settle lets
        // receivers handle the broadcast.
        sms.putExtra("pdus", new Object[] {o.toByteArray()});
        sms.putExtra("format", "3gpp");
        d.app().sendBroadcast(sms);
        d.settle();
    }

    /** No stored user: the form asks to sign up or log in (ac 9 / ac 10), and the code SMS confirms it (ac 12). */
    @Test
    public void logsInInsideTheFormByTheSmsCode() throws Exception {
        Device d = started(); // main's own log-in panel covers its cards; the card beneath is tapped
        d.answerModal(AlertDialog.BUTTON_POSITIVE); // sign up or log in first
        openService(d, main.mostCurrent._telegram_card.getObject(), 0);
        ViewGroup login = yoursefaresh.mostCurrent._panel1dialog.getObject(), reg = yoursefaresh.mostCurrent._panel3dialog.getObject();
        assertTrue(login.isShown());
        d.click(Device.find(login, "\u062b\u0628\u062a \u0646\u0627\u0645")); // to sign up
        yoursefaresh.mostCurrent._usernamereg.setText("sara_ah");
        yoursefaresh.mostCurrent._fullname.setText("Sara");
        yoursefaresh.mostCurrent._passwordreg.setText("secret12");
        // A number with a 0098 prefix is refused with a toast. The 09… form that follows is
        // accepted, but the seed user name is already taken.
        yoursefaresh.mostCurrent._phonereg.setText("00989350000009");
        d.click(Device.find(reg, "\u062b\u0628\u062a \u0646\u0627\u0645"));
        assertTrue(d.toast().contains("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0627\u06cc\u0631\u0627\u0646")); // a phone as main takes it
        yoursefaresh.mostCurrent._phonereg.setText("09350000009");
        d.click(Device.find(reg, "\u062b\u0628\u062a \u0646\u0627\u0645"));
        assertTrue(d.toast().contains("\u062a\u06a9\u0631\u0627\u0631\u06cc")); // the user name is taken
        d.click(Device.find(reg, "\u0648\u0631\u0648\u062f")); // back to log in
        // Logging in by phone makes the server log an SMS. The message body is the text after ": "
        // in that line.
        yoursefaresh.mostCurrent._phonelogin.setText("09120000001");
        d.click(Device.find(login, "\u0648\u0631\u0648\u062f"));
        assertTrue(yoursefaresh.mostCurrent._panelpayamak.getVisible());
        String sms = server.file("sms.log").trim();
        d.answerModal(AlertDialog.BUTTON_POSITIVE); // welcome
        sms(d, "98100", sms.substring(sms.indexOf(": ") + 2));
        // The code is the digit run just before " #teleinsta" at the end of the logged SMS. The
        // form must fill it in from the incoming SMS and then close the SMS panel.
        assertEquals(sms.replaceAll(".* (\\d+) #teleinsta$", "$1"), yoursefaresh.mostCurrent._codeedittext.getText());
        assertFalse(yoursefaresh.mostCurrent._panelpayamak.getVisible());
        assertEquals("1", File.ReadMap(d.app().getFilesDir().getPath(), "userinfo").Get("id"));
        assertTrue(d.current() instanceof yoursefaresh);
    }
}
