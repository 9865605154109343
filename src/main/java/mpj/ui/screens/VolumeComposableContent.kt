/*
 * Adapts a composable body that takes a Modifier into a (Composer, Int) lambda. It calls the body
 * with the base Modifier, wrapped in trace start and end events when tracing is active.
 */
package mpj.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal class VolumeComposableContent(
    private val content: (Modifier, Composer?, Int) -> Unit,
) : Function2<Composer?, Int, Unit> {

    override operator fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // When the change flags mark nothing as changed and the composer is skipping, the group is
        // skipped and content is never invoked.
        if ((changed and 0x0b) == 0x2 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                key = 1573578496,
                dirty1 = changed,
                dirty2 = -1,
                info = "mpj.ui.screens.Volume.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:808)"
            )
        }
        content.invoke(Modifier, composer, 54)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
