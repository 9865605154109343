package mpj.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mpj.ui.AppResources
import mpj.ui.compose.WhiteTopAppBar

// Top app bar of the screen with a back action.
private class AppBarContent(
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WhiteTopAppBar(
            title = stringResource(AppResources.Strings.lanreMexTitle),
            onBackClick = onBack,
        )
    }
}
