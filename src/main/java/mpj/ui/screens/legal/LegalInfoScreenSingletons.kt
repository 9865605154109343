package mpj.ui.screens.legal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object LegalInfoScreenSingletons {

    @Suppress("UNCHECKED_CAST")
    val legalInfoContent: (Composer, Int) -> Unit =
        composableLambdaInstance(-1171651019, false) { composer: Composer, changed: Int ->
            if (changed and 0xB != 2 || !composer.skipping) {
                // This test is the negation of the skip test in the sibling objects: the body runs
                // unless the masked flags equal 2 and the composer allows skipping.
                if (isTraceInProgress()) traceEventStart(-1171651019, changed, -1, "mpj.ui.screens.legal.ComposableSingletons\$LegalInfoScreenKt.lambda-1.<anonymous> (LegalInfoScreen.kt:95)")
                LegalInfoScreen({}, {}, {}, {}, {}, {}, {}, null, null, composer, 1797558, 384)
                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        } as (Composer, Int) -> Unit

}
