package mpj.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import mpj.domain.badge.Badge
import mpj.domain.customization.CustomBackground
import mpj.ui.model.MultiGuideModel
import mpj.ui.screens.help.HelpScreenState

internal object HelpScreenLambda2 : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changedFlags: Int) {
        val changed = changedFlags
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(1603725662, changed, -1, "mpj.ui.screens.ComposableSingletons\$HelpScreenKt.lambda-2.<anonymous> (HelpScreen.kt:752)")
            // Builds a fixed state: not loading, an empty version string, no error, and one new
            // badge. Every callback is a no-op. The three trailing ints are packed change flags,
            // so they must follow HelpScreenContent's parameter order.
            HelpScreenContent(HelpScreenState(background = CustomBackground.defaultBackground(), isLoading = false, appVersion = "", error = null, newBadges = listOf(Badge.TUTORIAL_VIDEOS)), {}, CustomBackground.CYAN, { _: MultiGuideModel -> }, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, null, null, null, composer, 920350136, 224694, 458752)
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
