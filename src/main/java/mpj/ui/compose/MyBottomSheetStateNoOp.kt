/*
 * A singleton zero-argument callback whose invocation does nothing.
 */
package mpj.ui.compose

object MyBottomSheetStateNoOp : () -> Unit {

  override fun invoke() { /* No-op */ }

}
