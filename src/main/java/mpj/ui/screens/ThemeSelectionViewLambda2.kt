package mpj.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import mpj.domain.customization.CustomBackground
import mpj.ui.compose.rememberState
import mpj.ui.theme.Theme

// Sample content showing the theme selection view with local state.
internal val ThemeSelectionViewLambda2: @Composable () -> Unit = {
    var background by rememberState(CustomBackground.default)
    var enabled by rememberState(true)
    ThemeSelectionView(
        true,
        theme = Theme.LEO,
        background = background,
        onBackgroundChange = { background = it },
        onEnabledChange = { enabled = it },
        enabled = enabled
    )
}
