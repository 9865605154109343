/*
 * Shows the live values error as a permanent snackbar with a dismiss action and forwards onAction;
 * the AnimatedVisibilityScope receiver means it can only be called inside animated visibility
 * content, such as LiveValuesAnimatedBlock.
 */
package mpj.ui.screens.health

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mpj.ui.AppResources.Strings
import mpj.ui.compose.permanentSnackbar

@Composable
internal fun AnimatedVisibilityScope.AnimatedSnackbar(onAction: () -> Unit) {
    permanentSnackbar(
        text = stringResource(Strings.live_values_error_text),
        actionText = stringResource(Strings.live_values_error_action),
        showDismissAction = true,
        onAction = onAction
    )
}
