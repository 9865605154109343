/*
 * Keeps two reusable composable lambdas: one draws the black top app bar titled with the
 * safety-information string, the other draws SafetyInformationContent from a state built with
 * false and two empty callbacks.
 */
package mpj.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mpj.ui.R
import mpj.ui.compose.SmallBlackTopAppBar
import safetyinfo.SafetyInformationState

internal object ComposableSingletonsSafetyInformationScreenKt {
    val `contentOne-long`: @Composable () -> Unit = {
        SmallBlackTopAppBar(
            stringResource(R.string.safety_information_title), false
        )
    }
    val `contentTwo-long`: @Composable () -> Unit = { SafetyInformationContent(SafetyInformationState(false),{},{})}
    /**
     * Both getters return the stored instances, so repeated reads share one lambda.
     */
    val contentOne: @Composable () -> Unit
        get() = `contentOne-long`
    val contentTwo: @Composable () -> Unit
        get() = `contentTwo-long`
}
