/*
 * Fades the live values error snackbar in and out, driven by state.showLiveValuesError.
 */
package mpj.ui.screens.health

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mpj.ui.compose.AppColors

@Composable
internal fun LiveValuesAnimatedBlock(
    state: HealthDetailsScreenState,
    onAction: () -> Unit
) {
    // Background and padding sit on the animated container, with 10 dp on start, bottom and end
    // and none on top; AnimatedSnackbar needs the AnimatedVisibilityScope, so it is called inside
    // this content lambda.
    AnimatedVisibility(
        visible = state.showLiveValuesError,
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = Modifier
            .background(AppColors.Placeholder)
            .padding(
                start = 10.dp,
                bottom = 10.dp,
                end = 10.dp
            )
    ) { AnimatedSnackbar(onAction) }
}
