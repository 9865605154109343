package mpj.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import mpj.ui.AppResources
import mpj.ui.compose.WhiteTopAppBar
import resources.StringResources

internal class HelpScreenAppBar(
    private val onBack: () -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // The mask here is 0b1011, not the 0x51 of the two-argument lambdas. Changed 0b10 passes
        // it and 0b11 does not.
        if (changed and 0b1011 == 0b10 && composer!!.p()) {
            composer.Y()
            return
        }
        if (ComposerKt.c0()) {
            ComposerKt.traceEventStart(920306900, changed, -1, "mpj.ui.screens.HelpScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HelpScreen.kt:260)")
        }
        // Passes bits 0x70 of the constructor value, not of the invoke argument.
        WhiteTopAppBar(StringResources.getString(AppResources.Strings.helpTitle, composer, 0), onBack, false, composer, this.changed and 0x70, 0b100)
        if (ComposerKt.c0()) {
            ComposerKt.q0()
        }
    }
}
