/*
 * Suspending wrapper that passes the given ModalBottomSheetState to its v() call and returns that
 * result.
 */
package mpj.ui.screens.health

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ShowBottomSheet(state: ModalBottomSheetState) = state.v()
