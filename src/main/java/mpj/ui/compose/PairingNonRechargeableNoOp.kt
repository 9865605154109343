/*
 * Callback object with an empty invoke, used for close and back.
 */
package mpj.ui.compose

internal object PairingNonRechargeableNoOp : () -> Unit { override fun invoke() { } }
