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

/**
 * The callers' name for [HdStates]: the left and right states of a hearing device pair.
 */
typealias HdStatePair = HdStates
