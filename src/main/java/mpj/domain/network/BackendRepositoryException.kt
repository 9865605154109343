/*
 * Repository failure that always carries a non-null cause throwable.
 */
package mpj.domain.network

class BackendRepositoryException(
    override val message: String,
    override val cause: Throwable
) : RuntimeException(message, cause)
