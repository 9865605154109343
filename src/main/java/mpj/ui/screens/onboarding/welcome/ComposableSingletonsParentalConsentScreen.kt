/*
 * Holds two shared composable lambdas for the parental consent screen. The first takes content
 * padding and shows the parental consent HTML in an HTMLViewer, with a modifier that applies that
 * padding and a remembered scroll state. The second renders ParentalConsentScreen with two empty
 * callbacks and a null third argument. Before deciding whether to skip, the padding lambda runs
 * its own change check on the padding.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import mpj.ui.AppResources
import mpj.ui.compose.HTMLViewer

object `ComposableSingletons$ParentalConsentScreenKt` {

    @Suppress("UNCHECKED_CAST")
    val lambda1: (PaddingValues, Composer, Int) -> Unit = composableLambdaInstance(
        -659599278, false,
        { contentPadding: PaddingValues, composer: Composer, changed: Int ->
            var dirty = changed
            // Record whether the padding changed since the last composition
            if ((dirty and 0x0E) == 0) {
                // Runs only when the caller left the padding bits empty. composer.changed compares
                // the padding with the value stored last time and records the new one, setting 4
                // when it changed or 2 when it is the same.
                dirty = dirty or if (composer.changed(contentPadding)) 4 else 2
            }
            // Example: changed 16 with the same padding gives dirty 18, and 18 and 0x5B is 18, so
            // the lambda may skip. A new padding gives dirty 20, which masks to 16 and forces a
            // redraw.
            if ((dirty and 0x5B) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -659599278, dirty, -1,
                        "mpj.ui.screens.onboarding.welcome.ComposableSingletons\$ParentalConsentScreenKt.lambda-1.<anonymous> (ParentalConsentScreen.kt:65)"
                    )
                }
                // The modifier is built from the inside out: SizeKt.f on the bare Modifier, then
                // the content padding, then ScrollKt.f with a scroll state that
                // rememberScrollState starts at 0 and keeps across recompositions.
                HTMLViewer(
                    AppResources.Drawables2.parentalConsentHtml,
                    ScrollKt.f(
                        PaddingKt.padding(
                            SizeKt.f(Modifier, 0.0F, 1, null),
                            contentPadding
                        ),
                        ScrollKt.rememberScrollState(0, composer, 0, 1),
                        false,
                        null,
                        false,
                        14,
                        null
                    ),
                    composer,
                    0,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (PaddingValues, Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    val lambda2: (Composer, Int) -> Unit = composableLambdaInstance(
        -6065973, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Same skip test as lambda1; this lambda has no parameter of its own, so only the
                // changed bits decide.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -6065973, changed, -1,
                        "mpj.ui.screens.onboarding.welcome.ComposableSingletons\$ParentalConsentScreenKt.lambda-2.<anonymous> (ParentalConsentScreen.kt:136)"
                    )
                }
                ParentalConsentScreen({}, {}, null, composer, 54, 4)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit
}
