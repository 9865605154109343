/*
 * Holds two fixed composable lambdas, each showing one string resource as plain Text; as object
 * fields, each lambda is created only once.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mpj.ui.AppResources

/** Singleton wrapper cluster for FdaAlertDialogKt. */
internal object FdaAlertDialogSingletons {
    /**
     * Shows the string from AppResources.Strings.firstText.
     */
    val firstTextLambda: @Composable () -> Unit = {
        Text(stringResource(AppResources.Strings.firstText))
    }

    /**
     * Shows the string from AppResources.Strings.secondText.
     */
    val secondTextLambda: @Composable () -> Unit = {
        Text(stringResource(AppResources.Strings.secondText))
    }
}
