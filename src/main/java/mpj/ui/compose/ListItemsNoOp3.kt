/*
 * A no-argument callback object whose invoke does nothing and returns.
 */
package mpj.ui.compose

internal object ListItemsNoOp3 : () -> Unit { override fun invoke() { } }
