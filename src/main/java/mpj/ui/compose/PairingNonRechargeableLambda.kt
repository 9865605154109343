/*
 * Shows SingleGuideModelPage for the PAIRING_NON_RECHARGEABLE model. One do-nothing object serves
 * as both the close handler and the back handler, so neither handler performs any action.
 */
package mpj.ui.compose

import androidx.compose.runtime.Composable
import mpj.ui.model.SingleGuideModel

/** Compose lambda body for pairing non rechargeable. */
internal object PairingNonRechargeableLambda {
    @Composable
    fun composeContent() {
        SingleGuideModelPage(
            model = SingleGuideModel.PAIRING_NON_RECHARGEABLE,
            onCloseClick = PairingNonRechargeableNoOp,
            onBackClick = PairingNonRechargeableNoOp,
        )
    }
}
