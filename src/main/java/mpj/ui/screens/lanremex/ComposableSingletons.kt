/*
 * Holds ready-made composable lambdas as fields of singleton objects, so each one is created once
 * and can be reused wherever these screens are composed. Each screen object pairs a title lambda
 * with a content lambda. The title lambda resolves its string and padding from resources at
 * composition time. The content lambda renders the screen with a fixed checked and active state
 * and a callback that ignores changes.
 */
package mpj.ui.screens.lanremex

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import mpj.ui.R
import mpj.ui.compose.TextStyles

// Compose lambdas for the Auto On and HFP wide band screens
internal object ComposableSingletons {
    /**
     * The title here passes no color, so Text takes its color from TextStyles.title10 or, if that
     * is unspecified, from the surrounding content color.
     */
    object AutoOnScreen {
        // Title text for AutoOnScreen
        val lambda1: @Composable () -> Unit =
            {
                Text(
                    text = stringResource(R.string.auto_on_title),
                    modifier =
                        Modifier
                            .padding(dimensionResource(R.dimen.title_padding)),
                    style = TextStyles.title10,
                )
            }

        // Preview lambda for AutoOnScreen content
        val lambda2: @Composable () -> Unit =
            {
                AutoOnScreenContent(
                    state =
                        ConfigurationScreenState(
                            checked = true,
                            active = true,
                        ),
                    onCheckedChange = {},
                )
            }
    }

    /**
     * Unlike the Auto On title, this title forces Color.Black, overriding any color set in
     * TextStyles.title10 or the theme.
     */
    object HfpWideBandScreen {
        // Title text for HfpWideBandScreen
        val lambda1: @Composable () -> Unit =
            {
                Text(
                    text = stringResource(R.string.hfp_wide_band_title),
                    style = TextStyles.title10,
                    color = Color.Black,
                    modifier =
                        Modifier
                            .padding(dimensionResource(R.dimen.title_padding)),
                )
            }

        // Preview lambda for HfpWideBandScreen content
        val lambda2: @Composable () -> Unit =
            {
                HfpWideBandScreenContent(
                    state =
                        ConfigurationScreenState(
                            checked = true,
                            active = true,
                        ),
                    onCheckedChange = {},
                )
            }
    }
}
