/*
 * Holds two composable lambdas as shared single instances: a left-aligned app bar titled from a
 * string resource with a divider, and the what's-new screen.
 */
package mpj.ui.screens.whatsnew

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import mpj.ui.R
import mpj.ui.compose.AppBar

object ComposableSingletons {
    val appBar: @Composable () -> Unit = {
        AppBar(
            title = stringResource(R.string.whats_new_title),
            centered = false,
            showHorizontalDivider = true
        )
    }

    // The screen with callbacks that do nothing.
    val whatsNewScreen: @Composable () -> Unit = {
        WhatsNewScreen({}, {}, {})
    }
}
