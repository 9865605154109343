/*
 * Holds two composable lambdas. The first shows the adjust-settings title string with the screen
 * padding and body2 text style. The second keeps an AdjustSettingsScreenState in a saveable state
 * holder and renders AdjustSettingsScreen from it. Only the nr and sf change callbacks update that
 * state; the other six arguments are empty lambdas.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import mpj.msdkx.api.remotecontrol.ModifierSetting
import mpj.ui.R
import mpj.ui.compose.rememberSaveableMutableStateOf

object ComposableSingletonsAdjustSettingsScreenKt {
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.adjust_settings_title),
            modifier = Modifier.padding(dimensionResource(R.dimen.screen_padding)),
            style = MaterialTheme.typography.body2
        )
    }

    /**
     * The cached callbacks stay correct because the delegated state is read when they run, not
     * when they are created. Each run writes back a copy of the whole state.
     */
    val lambda2: @Composable () -> Unit = {
        val stateHolder = rememberSaveableMutableStateOf(
            AdjustSettingsScreenState(
                nr = ModifierSetting(true, 10, 2),
                sf = ModifierSetting(false, 5, 4),
            )
        )
        var state by stateHolder
        // Change callbacks are cached per state holder; only the first argument is applied.
        AdjustSettingsScreen(
            state,
            {},
            {},
            {},
            remember(stateHolder) {
                { value: Int, _: Int -> state = state.copy(nr = state.nr.copy(value = value)) }
            },
            remember(stateHolder) {
                { value: Int, _: Int -> state = state.copy(sf = state.sf.copy(value = value)) }
            },
            {},
            {},
        )
    }
}
