package mpj.ui.screens.legal

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import mpj.ui.R
import mpj.ui.compose.HTMLViewer

/**
 * Holds two reused composable lambdas: a list item that renders the terms HTML, and the full
 * TermsAndConditionsScreen.
 */
object TermsAndConditionsScreenSingletons {

    @Suppress("UNCHECKED_CAST")
    val termsItemContent: (LazyItemScope, Composer, Int) -> Unit =
        composableLambdaInstance(167015423, false) { _: LazyItemScope, composer: Composer, changed: Int ->
            if (changed and 0x51 == 16 && composer.skipping) {
                // This lambda takes a LazyItemScope before the composer, so its skip test masks
                // with 0x51 and compares to 16, not 0xB and 2.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(167015423, changed, -1, "mpj.ui.screens.legal.ComposableSingletons\$TermsAndConditionsScreenKt.lambda-1.<anonymous> (TermsAndConditionsScreen.kt:27)")
                // The HTML comes from the raw resource terms_and_conditions; the item scope
                // parameter is never read.
                HTMLViewer(R.raw.terms_and_conditions, SizeKt.h(BackgroundKt.d(Modifier, Color.l(), null, 2, null), 0F, 1, null), composer, 0, 0)
                if (isTraceInProgress()) traceEventEnd()
            }
        } as (LazyItemScope, Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    val termsAndConditionsContent: (Composer, Int) -> Unit =
        composableLambdaInstance(-1837542171, false) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(-1837542171, changed, -1, "mpj.ui.screens.legal.ComposableSingletons\$TermsAndConditionsScreenKt.lambda-2.<anonymous> (TermsAndConditionsScreen.kt:40)")
                // Only a no-op callback is passed; every other argument is fixed.
                TermsAndConditionsScreen({}, null, composer, 6, 2)
                if (isTraceInProgress()) traceEventEnd()
            }
        } as (Composer, Int) -> Unit

}
