/*
 * Runs the app once for a set time and writes a plain-text report of the current activity's
 * visible texts, any showing dialog and the latest toast to target/app-screen.txt. When
 * screenshot() returns true it also draws the window to target/app-screen.png.
 */
package renvalia.mz.insatel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the app's launcher activity in Robolectric as the host, against the
 * server stand-in that is already running, moves the clock as a device would and prints what the screen shows.
 * Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    /** Whether this machine draws (native graphics): see AppRunScreenshot. */
    boolean screenshot() {
        // The base run writes text only; AppRunScreenshot turns drawing on.
        return false;
    }

    @Test
    public void run() throws Exception {
        Device d = Device.start();
        // app.seconds defaults to 5. E.g. -Dapp.seconds=30 advances 30000 ms in 100 ms steps, with
        // the app settled after each step.
        d.advance(Long.getLong("app.seconds", 5) * 1000);
        StringBuilder out = new StringBuilder("\n===== the screen of " + d.current().getClass().getSimpleName() + " =====\n");
        for (String t : d.texts())
            out.append("  ").append(t.replace('\n', ' ')).append('\n');
        if (d.dialog() != null)
            out.append("----- dialog -----\n  ").append(d.dialogText().replace("\n", "\n  ")).append('\n');
        if (d.toast() != null)
            out.append("----- last toast: ").append(d.toast()).append('\n');
        if (screenshot()) {
            android.view.View root = d.current().getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, and a zero width or height makes
            // createBitmap throw.
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(b));
            try (java.io.FileOutputStream f = new java.io.FileOutputStream("target/app-screen.png")) {
                b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, f);
            }
            out.append("screenshot: target/app-screen.png\n");
        }
        // The target directory must already exist, or this write fails.
        java.nio.file.Files.write(java.nio.file.Paths.get("target/app-screen.txt"), out.toString().getBytes("UTF-8"));
    }
}
