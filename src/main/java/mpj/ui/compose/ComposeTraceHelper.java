/*
 * Calls n0, then D, then n0 three more times on the composer, and returns the result of
 * ComposerKt.c0().
 */
package mpj.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ComposeTraceHelper {
    public static boolean checkTracing(Composer composer) {
        composer.n0();
        composer.D();
        composer.n0();
        composer.n0();
        composer.n0();
        return ComposerKt.c0();
    }
}
