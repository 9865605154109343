package mpj.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import mpj.domain.customization.CustomBackground
import mpj.ui.compose.rememberMutableStateOf
import mpj.ui.theme.Theme

// Sample content showing the theme selection view with local state.
internal val ThemeSelectionViewLambda2: @Composable () -> Unit = {
    var background by rememberMutableStateOf(CustomBackground.default)
    var enabled by rememberMutableStateOf(true)
    ThemeSelectionView(
        isExpanded = true,
        selectedTheme = Theme.LEO,
        selectedColor = background,
        onBackgroundChanged = { background = it },
        onThemeCardClick = { enabled = !enabled },
    )
}
