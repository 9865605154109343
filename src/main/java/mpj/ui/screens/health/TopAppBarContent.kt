/*
 * Builds the health details top app bar with its title string read from resources and passes the
 * back and action callbacks through unchanged.
 */
package mpj.ui.screens.health

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mpj.ui.AppResources.Strings

@Composable
internal fun TopAppBarContent(
    onBack: () -> Unit,
    onAction: () -> Unit,
) = showHealthDetailsTopAppBar(
    title = stringResource(Strings.health_details_title),
    onBack = onBack,
    onAction = onAction,
)
