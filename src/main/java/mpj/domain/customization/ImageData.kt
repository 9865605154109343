/*
 * One image's ARGB colour as a Long, its URI and its custom string.
 */
package mpj.domain.customization

data class ImageData(
	val colorArgb: Long,
	val uri: String,
	val custom: String,
)
