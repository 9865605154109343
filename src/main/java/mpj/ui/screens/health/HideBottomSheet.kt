/*
 * Suspending wrapper that passes the given ModalBottomSheetState to its o() call and returns that
 * result.
 */
package mpj.ui.screens.health

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun HideBottomSheet(state: ModalBottomSheetState) = state.o()
