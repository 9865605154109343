package mpj.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mpj.ui.AppResources
import mpj.ui.compose.WhiteTopAppBar

/** The help screen's app bar: the help title and a back button. */
@Composable
internal fun HelpScreenTopBar(
    onBack: () -> Unit,
) {
    WhiteTopAppBar(stringResource(AppResources.Strings.helpTitle), onBack)
}
