package mpj.domain.customization

import kotlin.coroutines.cancellation.CancellationException

interface ImageCacheRepository {
    /**
     * Both exceptions are declared so callers outside Kotlin are told either may be thrown.
     */
    @Throws(ImageCacheRepositoryException::class, CancellationException::class)
    suspend fun cacheImage(uri: String)
    fun trimCache()
    fun clear()
    fun contains(uri: String): Boolean
}
