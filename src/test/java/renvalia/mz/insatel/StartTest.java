package renvalia.mz.insatel;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static Device.Server server;

    @BeforeClass
    public static void up() throws Exception {
        server = new Device.Server("IR");
    }

    @AfterClass
    public static void down() throws Exception {
        server.stop();
    }

    @Test
    public void startShowsMainScreen() throws Exception {
        Device d = Device.start();
        d.advance(3000);
        System.out.println("TEXTS " + d.texts());
        System.out.println("DIALOG " + d.dialogText());
        System.out.println("ACT " + d.current());
        assertTrue(d.current() instanceof main);
    }
}
