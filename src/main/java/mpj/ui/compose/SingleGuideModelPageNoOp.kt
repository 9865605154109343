package mpj.ui.compose

/** Empty callback used by the single guide page. */
object SingleGuideModelPageNoOp : () -> Unit {

  /**
   * Does nothing; a single shared instance serves wherever a callback is required.
   */
  override fun invoke() { /* No-op */ }

}
