/*
 * Sealed level type; WithLevel carries a percentage as an Int.
 */
package hearing

sealed interface Level {
	data class WithLevel(
		val percent: Int
	) : Level
}
