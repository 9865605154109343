/*
 * Composition locals for a nav controller, analytics logger and permission requester set, each
 * null unless provided higher up.
 */
package mpj.ui.compose.local

import analytics.AnalyticsLogger2
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController
import app.ui.activitycontract.PermissionRequesterSet

val LocalNavController = compositionLocalOf<NavController?> { null }
/**
 * Static local: replacing the provided logger recomposes the whole provided subtree rather than
 * tracking individual readers.
 */
val LocalAnalyticsLogger = staticCompositionLocalOf<AnalyticsLogger2?> { null }
val LocalPermissionRequesterProvider = compositionLocalOf<PermissionRequesterSet?> { null }
