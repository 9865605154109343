package mpj.ui.screens

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.g1_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material.TextKt
import androidx.compose.material.z0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.p1_2
import androidx.compose.ui.text.style.i_2
import mpj.ui.AppResources
import mpj.ui.compose.SmallWhiteTopAppBar
import resources.DimenResources
import resources.StringResources

/**
 * Each lambda is kept in a singleton object, so one instance is created once and reused on every
 * composition.
 */
object ComposableSingletons {
    object FtuCustomizationStartScreenKt {
        var lambda_1: Function3<j_2, Composer, Int, Unit> =
            composableLambdaInstance(
                -600582936, false,
                { it: j_2, composer: Composer, changedFlags: Int ->
                    var changed = changedFlags
                    // Only checks the argument when the caller left its change bits unset: 4 marks
                    // it as changed, 2 as unchanged.
                    if ((changed and 0xe) == 0) changed =
                        changed or if (composer.changed(it)) 4 else 2
                    // Skips the body only when the argument is reported unchanged and the composer
                    // allows skipping; otherwise it recomposes in full.
                    if ((changed and 0x5b) == 18 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        // The key here must stay equal to the one passed to
                        // composableLambdaInstance, and traceEventEnd must run under the same
                        // check.
                        if (isTraceInProgress()) traceEventStart(-600582936, changed, -1, "mpj.ui.screens.ComposableSingletons\$FtuCustomizationStartScreenKt.lambda-1.<anonymous> (FtuCustomizationStartScreen.kt:39)")
                        // Unlike the others, this text is a fixed literal and is not read from
                        // string resources.
                        TextKt.c(
                            "Text color and size is customizable",
                            PaddingKt.m(Modifier, DimenResources.dimensionResource(AppResources.Dimens.horizontal_padding, composer, 0), 0.0f, 2, null),
                            p1_2.l(),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            i_2(i_2.a()),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            z0_2.a.c(composer, z0_2.b).b,
                            composer,
                            384,
                            0,
                            65016
                        )
                        if (isTraceInProgress()) traceEventEnd()
                    }
                }
            ) as Function3<j_2, Composer, Int, Unit>

        /**
         * Has no arguments, so only the lambda's own change bits decide whether it can skip.
         */
        var lambda_2: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                -751146770, false,
                { composer: Composer, changed: Int ->
                    if ((changed and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) traceEventStart(-751146770, changed, -1, "mpj.ui.screens.ComposableSingletons\$FtuCustomizationStartScreenKt.lambda-2.<anonymous> (FtuCustomizationStartScreen.kt:45)")
                        SmallWhiteTopAppBar(
                            StringResources.stringResource(AppResources.Strings.ftu_customization_start_title, composer, 0),
                            false,
                            null,
                            false,
                            composer,
                            48,
                            12
                        )
                        if (isTraceInProgress()) traceEventEnd()
                    }
                }
            ) as Function2<Composer, Int, Unit>

        var lambda_3: Function3<m_2, Composer, Int, Unit> =
            composableLambdaInstance(
                -531733253, false,
                { scaffold: m_2, composer: Composer, changedFlags: Int ->
                    var changed = changedFlags
                    if ((changed and 0xe) == 0) changed =
                        changed or if (composer.changed(scaffold)) 4 else 2
                    if ((changed and 0x5b) == 18 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) traceEventStart(-531733253, changed, -1, "mpj.ui.screens.ComposableSingletons\$FtuCustomizationStartScreenKt.lambda-3.<anonymous> (FtuCustomizationStartScreen.kt:59)")
                        // Golden-ratio split of the free space above and below the text
                        g1_2.a(m_2.c(scaffold, Modifier, 0.381966f, false, 2, null), composer, 0)
                        val text = StringResources.stringResource(AppResources.Strings.ftu_customization_start_message, composer, 0)
                        // This start must stay paired with the end two lines down; an unbalanced
                        // group breaks the composer's slot tracking.
                        composer.startReplaceableGroup(-1564747752)
                        val horizontalPadding = DimenResources.dimensionResource(AppResources.Dimens.horizontal_padding, composer, 0)
                        composer.endReplaceableGroup()
                        TextKt.c(
                            text,
                            PaddingKt.m(Modifier, horizontalPadding, 0.0f, 2, null),
                            p1_2.l(),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            i_2(i_2.a()),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            z0_2.a.c(composer, z0_2.b).b,
                            composer,
                            384,
                            0,
                            65016
                        )
                        // The two factors add up to 1, and 0.381966 × 1.618034 ≈ 0.618034, so the
                        // lower share is the golden ratio times the upper. With 500 px free, about
                        // 191 px go above and 309 px below.
                        g1_2.a(m_2.c(scaffold, Modifier, 0.618034f, false, 2, null), composer, 0)
                        if (isTraceInProgress()) traceEventEnd()
                    }
                }
            ) as Function3<m_2, Composer, Int, Unit>

        var lambda_4: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                -1330963190, false,
                { composer: Composer, changed: Int ->
                    if ((changed and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) traceEventStart(-1330963190, changed, -1, "mpj.ui.screens.ComposableSingletons\$FtuCustomizationStartScreenKt.lambda-4.<anonymous> (FtuCustomizationStartScreen.kt:75)")
                        // The callback is empty, so any action the screen reports does nothing
                        // here.
                        FtuCustomizationStartScreen({}, null, composer, 6, 2)
                        if (isTraceInProgress()) traceEventEnd()
                    }
                }
            ) as Function2<Composer, Int, Unit>
    }
}
