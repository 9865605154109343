package mpj.ui.screens

import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import background.backgroundImage
import mpj.domain.customization.CustomBackground
import mpj.ui.compose.aspectRatioImage

internal class HelpScreenBackground(
    private val background: CustomBackground,
    private val changed: Int
) : (j_2, Composer?, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        it: j_2,
        composer: Composer?,
        changed: Int
    ) {
        if (changed and 0x51 == 0b10000 && composer!!.p()) {
            composer.Y()
            return
        }
        // Tracing starts only when c0() is true. The q0() call at the end uses the same check, so
        // both stay paired.
        if (ComposerKt.c0()) {
            ComposerKt.traceEventStart(
                1638257765,
                changed,
                -1,
                "mpj.ui.screens.HelpScreenContent.<anonymous>.<anonymous>.<anonymous> (HelpScreen.kt:252)"
            )
        }
        // Flags come from this.changed. For example, 0x380 shifted right by 6 is 0xE, which the
        // 0b1110 mask keeps.
        aspectRatioImage(
            backgroundImage(background, composer, this.changed shr 6 and 0b1110),
            null,
            composer,
            0b1000,
            0b10
        )
        if (ComposerKt.c0()) {
            ComposerKt.q0()
        }
    }
}
