/*
 * Runs AppRun under Robolectric's native graphics mode with screenshot() true, so the PNG is
 * written too.
 */
package renvalia.mz.insatel;

import org.robolectric.annotation.GraphicsMode;

/** The start command on a machine whose Robolectric draws (x86_64): also saves a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunScreenshot extends AppRun {
    @Override
    boolean screenshot() {
        return true;
    }
}
