/*
 * Deprecated empty generic class, internal yet usable inside public inline functions.
 */
package app.reflect

@Deprecated(message = "Will be removed")
@PublishedApi
internal open class LegacyHolder<T>
