package mpj.ui.screens

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import mpj.ui.compose.JuniorSnackbarHost

/**
 * The arity passed to Lambda must match Function3.
 */
internal object HelpScreenSnackbarHostLambda : Lambda<Unit>(3),
    Function3<SnackbarHostState, Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        it: SnackbarHostState,
        composer: Composer,
        changedFlags: Int
    ) {
        var changed = changedFlags
        if ((changed and 0xe) == 0) changed =
            changed or if (composer.changed(it)) 4 else 2
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(14938568, changed, -1, "mpj.ui.screens.ComposableSingletons\$HelpScreenKt.lambda-1.<anonymous> (HelpScreen.kt:258)")
            // Forwards only the change bits for the snackbar state argument, so the host can reuse
            // what is already known about it.
            JuniorSnackbarHost(it, composer, changed and 0xe)
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
