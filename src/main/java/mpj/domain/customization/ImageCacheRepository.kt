package mpj.domain.customization

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

/**
 * Caches every image that is not cached yet, concurrently.
 * A failure of one image does not stop the others.
 */
suspend fun ImageCacheRepository.saveAll(urls: List<String>) {
    // supervisorScope keeps one failed download from cancelling the rest; runCatching drops each
    // failure.
    supervisorScope {
        urls
            .filter { !contains(it) }
            .map { url -> async { cacheImage(url) } }
            .forEach { runCatching { it.await() } }
    }
}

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
