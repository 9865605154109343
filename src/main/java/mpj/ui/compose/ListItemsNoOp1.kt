/*
 * A no-argument callback object whose invoke returns without doing anything.
 */
package mpj.ui.compose

internal object ListItemsNoOp1 : () -> Unit { override fun invoke() { } }
