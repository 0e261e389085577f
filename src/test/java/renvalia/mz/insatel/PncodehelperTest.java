/*
 * Calls the pncodehelper_ti code module's subs directly, with no activity running. context builds
 * a BA for the app's package and main class and runs _process_globals before each test, so module
 * fields such as the fonts are set. Most subs are called with a null BA; only the text-size and
 * tablet subs receive ba.
 */
package renvalia.mz.insatel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/** The code module's public subs: digits, currency, time, token, checks, stored user and ids. */
@RunWith(RobolectricTestRunner.class)
public class PncodehelperTest {
    BA ba;

    @Before
    public void context() throws Exception {
        Device.newProcess();
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "renvalia.mz.insatel", "renvalia.mz.insatel.main");
        pncodehelper_ti._process_globals();
    }

    @Test
    public void digitsRoundTripBetweenEnglishAndPersian() throws Exception {
        String fa = pncodehelper_ti._convertenglishtofarsi(null, "0912-345 6789");
        // Only digits change, and _fa2en restores the exact input including the dash and space.
        assertEquals("\u06f0\u06f9\u06f1\u06f2-\u06f3\u06f4\u06f5 \u06f6\u06f7\u06f8\u06f9", fa);
        assertEquals("0912-345 6789", pncodehelper_ti._fa2en(null, fa));
    }

    @Test
    public void currencyGroupsThousandsAndTimePadsMinutesAndSeconds() throws Exception {
        // Thousands are grouped with commas. Time is h:mm:ss without wrapping hours: 3725000 ms
        // gives 1:02:05, 90000000 ms gives 25:00:00, and 59999 ms truncates to 0:00:59.
        assertEquals("1,234,567", pncodehelper_ti._tocurrencyformat(null, 1234567));
        assertEquals("5,000", pncodehelper_ti._tocurrencyformat(null, 5000));
        assertEquals("1:02:05", pncodehelper_ti._convertmillisecondstostring(null, 3725000));
        assertEquals("25:00:00", pncodehelper_ti._convertmillisecondstostring(null, 90000000));
        assertEquals("0:00:59", pncodehelper_ti._convertmillisecondstostring(null, 59999));
    }

    @Test
    public void tokenIsTenCharactersOfItsList() throws Exception {
        for (int i = 0; i < 50; i++)
            assertTrue(pncodehelper_ti._maketoken(null).matches("[A-Za-uw-z0-9]{10}"));
    }

    @Test
    public void emailAndUserNameChecks() throws Exception {
        assertTrue(pncodehelper_ti._verify_email(null, "a.user@mail.example"));
        assertFalse(pncodehelper_ti._verify_email(null, "no-at-sign.example"));
        assertTrue(pncodehelper_ti._verify_username(null, "sara_ah.1"));
        // "ab" is refused and so is a name with a space, while dots and underscores are accepted.
        assertFalse(pncodehelper_ti._verify_username(null, "ab"));
        assertFalse(pncodehelper_ti._verify_username(null, "sara ah"));
    }

    @Test
    public void userAndSeenIdsAreStoredAndSignOutDeletesTheUser() throws Exception {
        // Nothing is stored at the start, so both reads give null.
        assertNull(pncodehelper_ti._getuserinfo(null));
        assertNull(pncodehelper_ti._getnotifsids(null));
        Map m = new Map();
        m.Initialize();
        m.Put("username", "u1");
        m.Put("password", "p1");
        pncodehelper_ti._loginuser(null, m);
        assertEquals("p1", ((java.util.Map<?, ?>) pncodehelper_ti._getuserinfo(null)).get("password"));
        List ids = new List();
        ids.Initialize();
        ids.Add("3");
        ids.Add("7");
        pncodehelper_ti._savenotifsids(null, ids);
        pncodehelper_ti._savevipids(null, ids);
        assertEquals(java.util.Arrays.asList("3", "7"), pncodehelper_ti._getnotifsids(null));
        assertEquals(java.util.Arrays.asList("3", "7"), pncodehelper_ti._getvipids(null));
        // Saving the notice and VIP id lists does not fill the home-notice ids.
        assertNull(pncodehelper_ti._getnotifsids_home(null));
        // _signout returns true only when a stored user was deleted, and false once none is left.
        assertTrue(pncodehelper_ti._signout(null));
        assertNull(pncodehelper_ti._getuserinfo(null));
        assertFalse(pncodehelper_ti._signout(null));
    }

    @Test
    public void fontsAndTextSizeFollowTheScreen() throws Exception {
        assertTrue(pncodehelper_ti._fontiransansbold.IsInitialized());
        android.widget.TextView t = new android.widget.TextView(RuntimeEnvironment.getApplication());
        anywheresoftware.b4a.objects.ConcreteViewWrapper v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
        v.setObject(t);
        pncodehelper_ti._settextsize(ba, v, 14);
        // The ratio is 1.5 on a tablet and 1 otherwise. The default screen reports -1, so the
        // expected size is 14 × scaledDensity.
        float ratio = pncodehelper_ti._gettabletinch(ba) == -1 ? 1f : 1.5f;
        assertEquals(14 * ratio * t.getResources().getDisplayMetrics().scaledDensity, t.getTextSize(), 0.01);
        assertEquals(-1, pncodehelper_ti._gettabletinch(ba));
    }
}
