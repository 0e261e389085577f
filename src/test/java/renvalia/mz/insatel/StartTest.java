/*
 * Robolectric tests of app start-up. Each test starts a Device against a local Device.Server whose
 * country code decides the route: "IR" ends on main, "DE" ends on book. The tests then check which
 * activity is current and what main shows. The server field is kept so that down() can stop
 * whichever server a test started, including one started partway through a test.
 */
package renvalia.mz.insatel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The launcher: splash, geo gate, and the main screen filled from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    Device.Server server;

    @After
    public void down() throws Exception {
        // server stays null when a test fails before it starts one, as the retry test can, since
        // it starts its server only after the first dialog.
        if (server != null)
            server.stop();
    }

    @Test
    public void startShowsMainScreenFromServerData() throws Exception {
        server = new Device.Server("IR");
        // Unlike WalletTest, which passes true, this stores the user with false as the first
        // argument. The rules are then expected on first run, and accepting them on the next line
        // is what the help-file assertion below relies on.
        Device.storeUser(false, "username", "09120000001", "password", "091200000014321", "phonenumber", "09120000001");
        Device d = new Device();
        d.answerModal(AlertDialog.BUTTON_POSITIVE); // the rules, shown on the first run of a logged-in user
        d = Device.start();
        assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "help").exists());
        main m = main.mostCurrent;
        assertEquals(View.GONE, m._panelsplash.getObject().getVisibility());
        assertEquals("150,000 \u062a\u0648\u0645\u0627\u0646", m._wallet_value.getText());
        assertEquals("09120000001", m._userfullname.getText());
        assertTrue(m._tnotes.getVisible());
        assertEquals("3", m._tnotes.getText());
        assertEquals("2 \u0645\u062d\u0635\u0648\u0644", m._taxfnum.getText());
        String before = m._timelb.getText();
        // Hours are any digits, minutes and seconds are two digits each, and the text ends in
        // exactly two spaces, so "9:05:07  " matches and "9:5:07" does not.
        assertTrue(before, before.matches("\\d+:\\d\\d:\\d\\d  "));
        d.advance(2000);
        // Two seconds later the label must read differently, so after start it is rewritten over
        // time rather than set once.
        assertNotEquals(before, m._timelb.getText());
        assertFalse(m._panel1dialog.getVisible());
    }

    @Test
    public void anotherCountryOpensBook() throws Exception {
        server = new Device.Server("DE");
        Device d = Device.start();
        assertTrue(d.current() instanceof book);
        // Either outcome passes: main may never have been created, or it may be finishing after
        // handing off to book.
        assertTrue(main.mostCurrent == null || main.mostCurrent.isFinishing());
    }

    @Test
    public void unreachableServerAsksToRetryAndRetryAsksAgain() throws Exception {
        Device d = Device.start();
        // No server is running yet, so the start-up request fails and the error dialog must
        // contain this text.
        assertTrue(d.dialogText(), d.dialogText().contains("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644"));
        // The server starts only now, so the retry pressed next is the first request that can
        // succeed and must land on main with the splash gone.
        server = new Device.Server("IR");
        d.press(AlertDialog.BUTTON_POSITIVE);
        d.advance(1000);
        assertTrue(d.current() instanceof main);
        assertEquals(View.GONE, main.mostCurrent._panelsplash.getObject().getVisibility());
    }
}
