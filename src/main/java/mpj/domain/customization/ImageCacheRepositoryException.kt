/*
 * Defines an unchecked exception that pairs a URI with a required, non-null message and cause.
 */
package mpj.domain.customization

class ImageCacheRepositoryException(
  val uri: String,
  override val message: String,
  override val cause: Throwable,
) : RuntimeException(message, cause)
