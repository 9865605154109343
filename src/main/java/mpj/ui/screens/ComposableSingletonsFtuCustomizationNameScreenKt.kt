/*
 * Provides a sample render of the name step and a top bar that shows the name-step title.
 */
package mpj.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mpj.ui.R
import mpj.ui.compose.SmallBlackTopAppBar

internal object ComposableSingletonsFtuCustomizationNameScreenKt {
    /**
     * Passes an empty devicePairAcknowledged string and a continue callback that does nothing.
     */
    @JvmField
    val nameFieldContent: @Composable (() -> Unit) =
        {
            FtuCustomizationNameScreen(
                devicePairAcknowledged =
                    "",
                onContinueClick =
                    {
                    },
            )
        }

    /**
     * Shows no back icon because hasBackIcon is false. The title is read from string resources
     * during composition, so it follows the current locale.
     */
    @JvmField
    val titleBarContent: @Composable (() -> Unit) =
        {
            SmallBlackTopAppBar(
                title =
                    stringResource(
                        id =
                            R.string.ftu_customization_name_title,
                    ),
                hasBackIcon =
                    false,
            )
        }
}
