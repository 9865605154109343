package mpj.ui.screens

import androidx.compose.runtime.Composable
import mpj.domain.badge.Badge
import mpj.domain.customization.CustomBackground
import mpj.ui.model.MultiGuideModel
import mpj.ui.screens.help.HelpScreenState

/**
 * Preview content of the help screen: a fixed state with one new badge; every callback is a no-op.
 */
internal val HelpScreenLambda2: @Composable () -> Unit = {
    HelpScreenContent(
        HelpScreenState(background = CustomBackground.default, badges = listOf(Badge.TUTORIAL_VIDEOS)),
        {}, CustomBackground.CYAN, { _: MultiGuideModel -> }, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
    )
}
