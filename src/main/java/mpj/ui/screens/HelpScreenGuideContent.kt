package mpj.ui.screens

import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import app.guide.AskPinCodeModel
import app.guide.AskPinCodeScreen
import app.guide.HowToStreamKey
import app.guide.MultiGuideScreen
import guide.WearingTimeGuideScreen
import mpj.ui.compose.howToStreamGuide
import mpj.ui.compose.multiGuideModelPage
import mpj.ui.compose.wearingTimeGuide
import mpj.ui.screens.help.HelpScreenState
import mpj.ui.screens.parentalcontrol.AskPinCodeSingleGuidePage

internal class HelpScreenGuideContent(
    private val state: HelpScreenState,
    private val onBack: () -> Unit,
    private val changed: Int,
    private val onNext: () -> Unit,
    private val onForgotPin: () -> Unit,
    private val onZaltaRo: () -> Unit
) : (j_2, Composer?, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        scope: j_2,
        composer: Composer?,
        changed: Int
    ) {
        // The bare changed is the invoke argument, while this.changed is the constructor value
        // used for the child flags.
        if (changed and 0x51 == 0b10000 && composer!!.p()) {
            composer.Y()
            return
        }
        if (ComposerKt.c0()) {
            ComposerKt.traceEventStart(-2116209677, changed, -1, "mpj.ui.screens.HelpScreenContent.<anonymous>.<anonymous> (HelpScreen.kt:222)")
        }
        // A null guide draws nothing and skips n0(). Every branch below calls L() once with its
        // own key, the else branch too, so n0() always follows exactly one L().
        state.guide?.let { guide ->
            when (guide) {
                is MultiGuideScreen -> {
                    composer!!.L(-77239923)
                    multiGuideModelPage(
                        guide.model,
                        onBack,
                        null,
                        composer,
                        this.changed shr 3 and 0x70,
                        0b100
                    )
                }

                is AskPinCodeScreen -> {
                    composer!!.L(-77239694)
                    // Flags mix this.changed bits with a constant 8. For example, this.changed
                    // 0x380 gives 0x78, and 0xE000 gives 0x70008.
                    AskPinCodeSingleGuidePage(
                        AskPinCodeModel(state.pinCode),
                        onBack,
                        null,
                        onNext,
                        null,
                        onForgotPin,
                        onZaltaRo,
                        composer,
                        (this.changed shr 3 and 0x70) or 8 or (this.changed and 0x1c00) or (0x70000 and (this.changed shl 3)) or ((this.changed shl 3) and 0x380000)
                        ,
                        0b10100
                    )
                }

                // Matched by equality rather than by type, unlike the other branches.
                HowToStreamKey -> {
                    composer!!.L(-77239235)
                    howToStreamGuide(onBack, null, composer, this.changed shr 6 and 0b1110, 0b10)
                }

                is WearingTimeGuideScreen -> {
                    composer!!.L(-77239122)
                    wearingTimeGuide(onBack, guide.model, null, composer, this.changed shr 6 and 0b1110, 0b100)
                }

                else -> {
                    composer!!.L(-77238924)
                }
            }
            composer!!.n0()
        }
        if (ComposerKt.c0()) {
            ComposerKt.q0()
        }
    }
}
