package app.ui.screens.health

import androidx.compose.animation.g_2
import androidx.compose.runtime.c0
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Intrinsics

// Checks both arguments against the given parameter names, then reports the runtime's trace state.
fun isEntryTraceInProgress(
    scope: g_2?,
    scopeName: String,
    entry: NavBackStackEntry?,
    entryName: String,
): Boolean {
    // This throws if either argument is null, so the result is only reached when both are
    // non-null.
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(entry, entryName)
    return c0()
}
