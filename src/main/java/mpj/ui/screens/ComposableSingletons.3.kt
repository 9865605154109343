package mpj.ui.screens

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.j_2
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import io.backgroundImage
import mpj.domain.customization.CustomBackground
import mpj.ui.compose.aspectRatioImage
import mpj.ui.model.PinLockedScreen
import mpj.ui.screens.profile.ProfileScreenState
import mpj.ui.theme.AppTheme

object `ComposableSingletons$ProfileScreenKt` {
    val profileScreenLambda: (Composer, Int) -> Unit = composableLambdaInstance(1122169386, false, { composer: Composer, changedParam: Int ->
        var changed = changedParam
        // When the caller reports no changed inputs and the composer allows skipping, the previous
        // output is kept and the body does not run.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end sit under the same check, so a started trace section is always
            // closed below.
            if (isTraceInProgress()) {
                traceEventStart(1122169386, changed, -1, "mpj.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda-4.<anonymous> (ProfileScreen.kt:565)")
            }
            // Fixed sample state and empty callbacks, so this content never reacts to user
            // actions.
            profileContent(
                ProfileScreenState(
                    "Alex",
                    null,
                    "",
                    null,
                    PinLockedScreen.None,
                    true,
                ),
                rememberScaffoldState(null, null, composer, 0, 3),
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                null,
                composer,
                920350088,
                224694,
                0x10000,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }) as (Composer, Int) -> Unit

    val profileContentLambda: (Composer, Int) -> Unit = composableLambdaInstance(727474580, false, { composer: Composer, changedParam: Int ->
        var changed = changedParam
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(727474580, changed, -1, "mpj.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda-5.<anonymous> (ProfileScreen.kt:595)")
            }
            themeSelectSheetContent(
                { },
                { },
                null,
                { },
                null,
                composer,
                0xC36,
                20,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }) as (Composer, Int) -> Unit

    val backgroundLambda: (CustomBackground, Composer, Int) -> Unit = composableLambdaInstance(
        382456331,
        false,
        { backgroundSample: CustomBackground, composer: Composer, changedParam: Int ->
            var changed = changedParam
            // Bits under mask 14 carry the change state of backgroundSample. When the caller left
            // them unset, they are resolved by comparing with the remembered value: 4 means
            // changed, 2 means unchanged.
            if (((changed and 14) == 0)) {
                changed = changed or if (composer.changed(backgroundSample)) 4 else 2
            }

            // The body is skipped only when the argument was resolved as unchanged and the
            // composer is skipping.
            if (((changed and 91) == 18) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(
                    382456331, changed, -1,
                    "mpj.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda-2.<anonymous> (ProfileScreen.kt:306)"
                )

                // Only the argument's own change bits are forwarded, so backgroundImage can skip
                // on its own when backgroundSample is unchanged.
                aspectRatioImage(backgroundImage(backgroundSample, composer, changed and 14), null, composer, 0x8, 2)

                if (isTraceInProgress()) traceEventEnd()
            }
        }
    ) as (CustomBackground, Composer, Int) -> Unit

    val screenWithBackgroundLambda: (j_2, Composer, Int) -> Unit = composableLambdaInstance(
        824945695,
        false,
        { screenScope: j_2, composer: Composer, changed: Int ->
            if (((changed and 81) == 16) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        824945695,
                        changed,
                        -1,
                        "mpj.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda-3.<anonymous> (ProfileScreen.kt:303)"
                    )
                }

                // Crossfade animates from the old background to the new one whenever this value
                // changes, drawing each through backgroundLambda.
                val background = AppTheme.background(composer, AppTheme.stableFlags)

                Crossfade(
                    background,
                    null,
                    null,
                    "background_crossfade",
                    backgroundLambda,
                    composer,
                    0x6C00,
                    6,
                )

                if (isTraceInProgress()) traceEventEnd()
            }
        }
    ) as (j_2, Composer, Int) -> Unit

    val snackbarHostLambda: (SnackbarHostState, Composer, Int) -> Unit = composableLambdaInstance(
        1740546179,
        false,
        { hostState: SnackbarHostState, composer: Composer, changedParam: Int ->
            var changed = changedParam
            // As above, an unknown change state for hostState is resolved by comparison before the
            // skip check.
            if (((changed and 14) == 0)) {
                changed = changed or if (composer.changed(hostState)) 4 else 2
            }

            if (((changed and 91) == 18) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // SnackbarHost receives only the hostState change bits.
                SnackbarHost(hostState, null, null, composer, changed and 14, 6)
            }
        }
    ) as (SnackbarHostState, Composer, Int) -> Unit
}
