package mpj.data.customization

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import mpj.domain.customization.ImageCacheRepository
import mpj.domain.customization.ImageCacheRepositoryException

/**
 * Image cache repository implementation based on the [Coil] library.
 */
internal class CoilImageCacheRepository(
  private val appContext: Context,
  private val imageLoader: ImageLoader
) : ImageCacheRepository {

  /**
   * One builder is shared by every save call, and the disabled cache policy set here is never
   * reset.
   */
  private val requestBuilder =
      ImageRequest.Builder(appContext).apply { memoryCachePolicy(CachePolicy.DISABLED) }

  // Pre-downloads the image at the specified [uri] address and places it in the cache.
  override suspend fun cacheImage(uri: String) {
    try {
      // The uri for this call is put on the shared builder before each build.
      requestBuilder.data(uri)
      val request = requestBuilder.build()
      val result = imageLoader.execute(request)

      // An ErrorResult thrown here is caught by the Throwable handler below and wrapped again, so
      // its exception becomes the cause of the outer exception.
      when (result) {
        is ErrorResult -> throw ImageCacheRepositoryException(
          uri,
          "Error result occurred while executing the request: $result",
          result.throwable
        )
        is SuccessResult -> Unit
      }
    } catch (e: Throwable) {
      throw ImageCacheRepositoryException(uri, "Execution failed. Reason: ${e.message}", e)
    }
  }

  // Installs a singleton image loader whose memory and disk caches are limited to a share of the available space.
  override fun trimCache() {
    // A fraction from 0.0 to 1.0: 0.25 limits each cache to a quarter of the available memory or
    // disk space.
    val size = 0.25
    // Only loaders later obtained from Coil get these limits; the imageLoader this instance holds
    // is unchanged.
    Coil.setImageLoader(ImageLoader.Builder(appContext)
        .respectCacheHeaders(false)
        .diskCache(DiskCache.Builder()
            .directory(appContext.cacheDir.resolve("image_cache"))
            .maxSizePercent(size)
            .build())
        .memoryCache(MemoryCache.Builder(appContext)
            .maxSizePercent(size)
            .build()
        ).build())
  }

  // Clears cache in In-Memory and On-Disk.
  override fun clear() {
    // Either cache may be absent, and a null cache is skipped.
    imageLoader.memoryCache?.clear()
    imageLoader.diskCache?.clear()
  }

  // Checks if the image from the specified [uri] address exists in the cache.
  override fun contains(uri: String): Boolean {
    // Only the disk cache is consulted, so an image held only in memory, or a missing disk cache,
    // gives false.
    return imageLoader.diskCache?.openSnapshot(uri)?.also { it.close() } != null
  }
}
