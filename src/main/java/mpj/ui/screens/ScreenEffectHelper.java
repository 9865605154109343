/*
 * Runs EffectsKt.TagEffect with the tag, calls composer.n0(), and returns the result of
 * ComposerKt.c0().
 */
package mpj.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import mpj.ui.compose.effect.EffectsKt;

public final class ScreenEffectHelper {
    public static boolean runEffect(String tag, Composer composer, int scope) {
        EffectsKt.TagEffect(tag, composer, scope);
        composer.n0();
        return ComposerKt.c0();
    }
}
