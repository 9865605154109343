/*
 * Suspending helper that calls o on the given sheet state and returns its result.
 */
package mpj.ui.screens

import androidx.compose.material.ModalBottomSheetState

internal suspend fun showProfileSheet(s: ModalBottomSheetState) = s.o()
