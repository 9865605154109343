package hearing

data class HdStates(
	val left: Level?,
	val right: Level?
) {
	/**
	 * An empty companion lets extensions be declared on HdStates.Companion.
	 */
	companion object {}
}
