/*
 * Builds the product info sheet body from the screen model: it reads model values during
 * composition, turns per-side HD and license data into flags and strings, and passes them to
 * productInfoSheetContent with a dismiss that hides the sheet in the given scope.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mpj.ui.screens.lanremex.LanreMexScreenModel

// Product info shown inside the bottom sheet; dismissing it hides the sheet.
class SheetContent(
    private val model: LanreMexScreenModel,
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(screenWithBottomSheet: ColumnScope) {
        val customizationSpec = model.customizationSpec
        val firstTypeModelName = model.firstTypeModelName
        val secondTypeModelName = model.secondTypeModelName
        val hdStates = model.hdStates

        // A side counts as having HD1 whenever its HD state is present, whatever that state holds.
        val hasHd1Left = hdStates.left != null
        val hasHd1Right = hdStates.right != null

        // Each side's license info maps to a string resource id, resolved to text here so the
        // sheet receives plain strings.
        val rogerStatusLeft = stringResource(model.rogerLicenseInfoLeft.licenseStatusResId())
        val rogerStatusRight = stringResource(model.rogerLicenseInfoRight.licenseStatusResId())

        productInfoSheetContent(
            customizationSpec = customizationSpec,
            firstTypeModelName = firstTypeModelName,
            secondTypeModelName = secondTypeModelName,
            softwareVersionLeft = model.softwareVersionLeft,
            softwareVersionRight = model.softwareVersionRight,
            hasHd1Left = hasHd1Left,
            hasHd1Right = hasHd1Right,
            rogerLicenseInfoLeft = rogerStatusLeft,
            rogerLicenseInfoRight = rogerStatusRight,
            isShimmer = model.shouldShowShimmer,
            onDismiss = { scope.launch { state.hide() } },
        )
    }
}
