/*
 * Holds two shared composable lambdas for the privacy notice screen. The first draws a
 * SmallBlackTopAppBar titled with the localized privacy notice string, and the second renders
 * OnboardingPrivacyNoticeScreen with an empty callback and a null second argument. Both skip when
 * nothing changed and the composer permits it. Otherwise they open an optional trace event, draw
 * and close the event.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import mpj.ui.AppResources
import mpj.ui.compose.SmallBlackTopAppBar
import resources.StringResources

object `ComposableSingletons$OnboardingPrivacyNoticeScreenKt` {

    @Suppress("UNCHECKED_CAST")
    val lambda1: (Composer, Int) -> Unit = composableLambdaInstance(
        -1981324885, false,
        { composer: Composer, changed: Int ->
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Keeps what the previous composition emitted for this group instead of calling
                // the app bar again.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1981324885, changed, -1,
                        "mpj.ui.screens.onboarding.welcome.ComposableSingletons\$OnboardingPrivacyNoticeScreenKt.lambda-1.<anonymous> (OnboardingPrivacyNoticeScreen.kt:104)"
                    )
                }
                // The title is resolved through StringResources with the current composer, so it
                // is read during composition rather than fixed when the lambda is created.
                SmallBlackTopAppBar(
                    StringResources.stringResource(AppResources.Strings.privacyNoticeTitle, composer, 0),
                    false,
                    null,
                    false,
                    false,
                    composer,
                    48,
                    28
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    val lambda2: (Composer, Int) -> Unit = composableLambdaInstance(
        501630568, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Same skip test as lambda1: for example, changed 2 masks to 2 and may skip, while
                // changed 3 masks to 3 and forces a redraw.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        501630568, changed, -1,
                        "mpj.ui.screens.onboarding.welcome.ComposableSingletons\$OnboardingPrivacyNoticeScreenKt.lambda-2.<anonymous> (OnboardingPrivacyNoticeScreen.kt:220)"
                    )
                }
                OnboardingPrivacyNoticeScreen({}, null, composer, 6, 2)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit
}
