/*
 * Compose list entries for the analytics libraries and the analytics settings item, each drawn
 * only while the constant isCrashlyticsEnabled is true; being const, that check is fixed at
 * compile time.
 */
package mpj.ui

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import mpj.ui.compose.ListItemOneLineStandard
import mpj.ui.screens.legal.LibraryListItem

const val isCrashlyticsEnabled = true
const val isAnalyticsEnabled = true
const val isAnalyticsDebugEnabled = false

@Composable
fun AnalyticsLibraries(onUrlClick: (String) -> Unit) {
    if (isCrashlyticsEnabled) {
        // The click lambda is remembered with onUrlClick as key, so it is rebuilt only when a new
        // callback is passed.
        LibraryListItem(
            "Firebase Crashlytics",
            "Crashlytics Agreement",
            remember(onUrlClick) { { onUrlClick("https://firebase.google.com/terms/crashlytics") } }
        )
    }
}

@Composable
fun AnalyticsListItem(onItemClick: () -> Unit) {
    if (isCrashlyticsEnabled) {
        Divider()
        ListItemOneLineStandard(
            stringResource(AppResources.Strings.analyticsListItemTitle),
            onClick = onItemClick
        )
    }
}
