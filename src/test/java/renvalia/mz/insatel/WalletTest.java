package renvalia.mz.insatel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.objects.streams.File;

/** The wallet (payment_ac) opened from main's wallet button, against the server stand-in (fresh data per test). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * TOMAN is the suffix on every amount. OK and FAILED are the two status texts of a row, and
     * FAILED contains U+200C (zero-width non-joiner), so a version with a plain space would not
     * match. BOUNDS is only the start of the toast for an amount out of range, compared with
     * startsWith.
     */
    static final String TOMAN = " \u062a\u0648\u0645\u0627\u0646", OK = "\u062a\u0631\u0627\u06a9\u0646\u0634 \u0645\u0648\u0641\u0642",
            FAILED = "\u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0646\u0627\u0645\u0648\u0641\u0642",
            BOUNDS = "\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0646";
    /**
     * Not final, because the paging test replaces it with a server restarted on the same data.
     */
    Device.Server server;

    @Before
    public void up() throws Exception {
        server = new Device.Server("IR");
    }

    @After
    public void down() throws Exception {
        server.stop();
    }

    /** A logged-in user (userinfo as _loginuser writes it; "help" marks the rules read) starts the app, taps the wallet. */
    static Device wallet(String user, String password) throws Exception {
        Device.storeUser(true, "username", user, "password", password);
        Device d = Device.start();
        // The wallet button is found by its label anywhere in the decor view, after 3000 ms have
        // been advanced so that main has finished its start-up work.
        d.advance(3000);
        d.click(Device.find(d.current().getWindow().getDecorView(), "\u0627\u0641\u0632\u0627\u06cc\u0634 \u0645\u0648\u062c\u0648\u062f\u06cc"));
        assertTrue(d.current() instanceof payment_ac);
        return d;
    }

    static payment_ac pay() {
        return payment_ac.mostCurrent;
    }

    static RecyclerView list() {
        return pay()._rv_0.getObject();
    }

    /** The view at index i of the transaction row at position. */
    @SuppressWarnings("unchecked")
    static <T extends View> T cell(int position, int i) {
        // RecyclerView gives null here for a position that is not currently laid out, so this only
        // works for rows on screen. Otherwise it fails with a NullPointerException.
        ViewGroup holder = (ViewGroup) list().findViewHolderForAdapterPosition(position).itemView;
        // Each row holds one ViewGroup whose children the tests read by index: 0 date, 1 time, 2
        // and 3 images, 4 amount, 5 status, and 6 the reference that a click copies.
        return (T) ((ViewGroup) holder.getChildAt(0)).getChildAt(i);
    }

    static String text(int position, int i) {
        return ((TextView) cell(position, i)).getText().toString();
    }

    static int colour(int position, int i) {
        return ((TextView) cell(position, i)).getCurrentTextColor();
    }

    static String balance() {
        return pay()._lblmojudi.getText();
    }

    /** The user's own top-up request (ac 24) made straight to the server, as another device of theirs would. */
    void topUpRequest(String user, String password) throws Exception {
        // The same ac=24 top-up action the app sends, posted directly to client_webservices.php
        // with a fixed price of 5000. Each call adds one transaction for the user.
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + Device.Server.IP + "/client_webservices.php").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("ac=24&appname=fk&price=5000&username=" + user + "&password=" + password).getBytes("UTF-8"));
        // Reading the whole answer makes each request finish on the server before the next one is
        // sent.
        c.getInputStream().readAllBytes();
    }

    @Test
    public void balanceTabsAndTransactionRowsFromMain() throws Exception {
        Device d = wallet("09120000001", "091200000014321");
        assertEquals("150,000" + TOMAN, balance());
        // The wallet opens on page 1, the top-up page. Clicking the transaction tab must move the
        // pager to page 0 and colour that tab 0xff349400.
        assertEquals(1, pay()._pager.getObject().getCurrentItem());
        d.click(pay()._transaction.getObject());
        d.advance(300);
        assertEquals(0, pay()._pager.getObject().getCurrentItem());
        assertEquals(0xff349400, pay()._transaction.getTextColor());
        // The fixture user has four transactions, listed newest first.
        assertEquals(4, list().getAdapter().getItemCount());
        // newest first: the unpaid online top-up of 2024-05-06 22:15:09, then a paid one of 2024-05-02 08:40:00
        assertEquals("1403/02/17", text(0, 0));
        // Only the time text is compared, including its digit characters, so a change in number
        // formatting breaks this.
        assertEquals("\u06f2\u06f2:\u06f1\u06f5:\u06f0\u06f9", text(0, 1));
        assertEquals("\u06f3\u06f0,\u06f0\u06f0\u06f0" + TOMAN, text(0, 4));
        assertEquals(FAILED, text(0, 5));
        // An unpaid row shows FAILED, and both its status and its time are coloured 0xfff44336.
        assertEquals(0xfff44336, colour(0, 5));
        assertEquals(0xfff44336, colour(0, 1));
        assertEquals("\u062a\u06a9\u0645\u06cc\u0644 \u0646\u0634\u062f\u0647", text(0, 6));
        // Both images of the row must have a drawable set.
        assertTrue(((ImageView) cell(0, 2)).getDrawable() != null && ((ImageView) cell(0, 3)).getDrawable() != null);
        assertEquals("1403/02/13", text(1, 0));
        assertEquals(OK, text(1, 5));
        // A paid row shows OK in 0xff33cc66.
        assertEquals(0xff33cc66, colour(1, 5));
        // myket reports a completed purchase with consumption state 0
        assertEquals("1403/01/22", text(2, 0));
        assertEquals(OK, text(2, 5));
        // Clicking cell 6 of the paid row puts that row's reference, 1834500921, on the clipboard
        // and shows a toast.
        d.click(cell(1, 6));
        ClipboardManager cb = (ClipboardManager) d.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1834500921", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("\u0634\u0646\u0627\u0633\u0647 \u062a\u0631\u0627\u06a9\u0646\u0634 \u06a9\u067e\u06cc \u0634\u062f", d.toast());
        d.click(pay()._increase_money.getObject());
        d.advance(300);
        // The top-up tab brings the pager back to page 1 with the same highlight colour.
        assertEquals(1, pay()._pager.getObject().getCurrentItem());
        assertEquals(0xff349400, pay()._increase_money.getTextColor());
    }

    @Test
    public void topUpThroughThePaymentPageIsReportedOnceAndRaisesTheBalance() throws Exception {
        Device d = wallet("09120000001", "091200000014321");
        // Robolectric's package manager resolves no activities until told to. Registering this
        // fake browser with an https ACTION_VIEW filter lets the app's payment-page intent
        // resolve.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(d.app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(d.app().getPackageManager()).addIntentFilterForActivity(browser, web);
        pay()._edinc.getObject().setText("10000");
        d.settle();
        // Setting "10000" and letting the main thread settle must leave "10,000": the field
        // regroups its own text on change.
        assertEquals("10,000", pay()._edinc.getText());
        d.click(payButton());
        d.press(AlertDialog.BUTTON_POSITIVE);
        // The last intent the app sent outside is the payment page.
        Intent page = d.external.get(d.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The id is everything after the first "id=" in the URL, so ".../pay?id=77" gives "77".
        String url = page.getDataString(), id = url.substring(url.indexOf("id=") + 3);
        assertTrue(url, url.startsWith("https://"));

        // the user leaves the page unpaid: the return carries "break"
        String link = server.visit(url);
        assertEquals("insatel://renvalia.mz.insatel.charge/break", link);
        d.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertTrue(d.current() instanceof payment_ac);
        assertEquals("\u067e\u0627\u06cc\u0627\u0646\n\u067e\u0631\u062f\u0627\u062e\u062a \u0644\u063a\u0648 \u0634\u062f", d.dialogText());
        d.press(AlertDialog.BUTTON_POSITIVE);
        // A cancelled payment leaves the balance at its starting 150,000.
        assertEquals("150,000" + TOMAN, balance());

        // paid: the id comes back, is reported once and the balance is refreshed
        server.markPaid(id);
        link = server.visit(url);
        assertEquals("insatel://renvalia.mz.insatel.charge/" + id, link);
        d.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertTrue(d.dialogText(), d.dialogText().endsWith(": " + id));
        // The reported id is also written to the file pay2 in the app's files directory.
        assertEquals(id, File.ReadString(d.app().getFilesDir().getPath(), "pay2"));
        d.press(AlertDialog.BUTTON_POSITIVE);
        // 150,000 + 10,000 = 160,000 after the refresh.
        assertEquals("160,000" + TOMAN, balance());
        // Kept because pay() follows mostCurrent, which changes once another activity starts.
        payment_ac reported = pay();
        d.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // the second delivery of the same id finishes at once, without a second report
        assertTrue(reported.isFinishing());
        assertTrue(d.current() instanceof main);
        // The repeat delivery must show no dialog at all.
        assertNull(d.dialog());
    }

    @Test
    public void amountFormatsAsTypedAndOnlyFiveThousandToAMillionTomanIsSent() throws Exception {
        Device d = wallet("09120000001", "091200000014321");
        // 4999 and 1000001 sit one step outside the accepted range of 5000 to 1,000,000. Each is
        // rejected with a toast and no confirmation dialog.
        for (String amount : new String[] {"4999", "1000001"}) {
            // The field is cleared first so that each amount is typed into an empty field.
            pay()._edinc.setText("");
            type(d, amount);
            d.click(payButton());
            assertTrue(d.toast(), d.toast().startsWith(BOUNDS));
            assertNull(d.dialog());
        }
        // A rejected amount stays in the field, still grouped with commas.
        assertEquals("1,000,001", pay()._edinc.getText());
        // Neither rejected amount reached the server log as an ac=24 request.
        assertFalse(server.file("server.out").contains("ac=24"));
        pay()._edinc.setText("");
        type(d, "1000000");
        assertEquals("1,000,000", pay()._edinc.getText());
        d.click(payButton());
        // The commas are stripped before sending. The request is already in the server log on the
        // click itself, before the dialog is answered.
        assertTrue(server.file("server.out").contains("price=1000000"));
        d.press(AlertDialog.BUTTON_NEGATIVE);
        // Declining the dialog must open no external page.
        assertTrue(d.external.isEmpty());
    }

    @Test
    public void emptyListShowsRetryNextPageLoadsAtTheLastRowAndAFailedLoadShowsRetry() throws Exception {
        Device d = wallet("sara_ah", "sara1234");
        d.click(pay()._transaction.getObject());
        d.advance(300);
        // This user starts with no transactions, so the empty list shows the retry button and no
        // progress bar.
        assertTrue(pay()._retrybutton0.getVisible());
        assertFalse(pay()._progressbar0.getVisible());
        for (int i = 0; i < 24; i++)
            topUpRequest("sara_ah", "sara1234");
        d.click(pay()._retrybutton0.getObject());
        d.advance(300);
        assertFalse(pay()._retrybutton0.getVisible());
        // The 24 new rows arrive as a first page of 20, and the remaining 4 are loaded when the
        // last row comes into view.
        assertEquals(20, list().getAdapter().getItemCount());
        server.stop(); // a next page that fails is asked for again, not skipped
        list().scrollBy(0, 100000);
        d.advance(300);
        // The failed next-page load ends in this toast. The list must ask for that page again
        // later rather than move past it.
        assertEquals("\u0646\u0627\u0645\u0648\u0641\u0642", d.toast());
        // Restarting with --data on the old server's data path keeps the 24 rows created above.
        server = new Device.Server("IR", "--data", server.data.getPath());
        // Scrolling up and back down makes the last row appear again, which triggers the next-page
        // load a second time.
        list().scrollBy(0, -300);
        list().scrollBy(0, 100000);
        d.advance(300);
        assertEquals("بارگذاری...", d.toast());
        assertEquals(24, list().getAdapter().getItemCount());
        // The second page is asked for from offset 20, right after the first 20 rows.
        assertTrue(server.file("server.out").contains("limitfrom=20"));
        server.stop();
        d.click(pay()._retrybutton0.getObject());
        d.advance(300);
        assertTrue(pay()._retrybutton0.getVisible());
        // A full reload that fails empties the list and shows the retry button again.
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void loggedOutUserIsAskedToLogInInsteadOfAWallet() throws Exception {
        // No user is stored, so the app starts logged out.
        Device d = Device.start();
        d.advance(3000);
        d.answerModal(AlertDialog.BUTTON_NEGATIVE);
        // Tapping the wallet button must show a dialog with this text and leave main in front
        // instead of opening payment_ac.
        d.click(Device.find(d.current().getWindow().getDecorView(), "\u0627\u0641\u0632\u0627\u06cc\u0634 \u0645\u0648\u062c\u0648\u062f\u06cc"));
        assertTrue(Device.lastDialog().contains("\u062b\u0628\u062a \u0646\u0627\u0645 \u06cc\u0627 \u0648\u0631\u0648\u062f"));
        assertTrue(d.current() instanceof main);
    }

    /** Types text into the amount field one key at a time. */
    static void type(Device d, String text) throws Exception {
        for (char c : text.toCharArray()) {
            // Appending one character at a time and settling after each one feeds the field's
            // change handling as typing would. This is why the field regroups as it goes, for
            // example "1000" becoming "1,000" before the next digit.
            pay()._edinc.getObject().append(String.valueOf(c));
            d.settle();
        }
    }

    /** The top-up page's pay button (btnpayment), beside the amount field. */
    static View payButton() {
        // The pay button is taken to be the first Button among the amount field's siblings. The
        // method returns null if there is none.
        ViewGroup page = (ViewGroup) pay()._edinc.getObject().getParent();
        for (int i = 0; i < page.getChildCount(); i++)
            if (page.getChildAt(i) instanceof android.widget.Button)
                return page.getChildAt(i);
        return null;
    }
}
