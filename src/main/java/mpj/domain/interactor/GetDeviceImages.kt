/*
 * Loads device images for a family and size as a flow: it rebuilds a response from lists held in
 * preferences and emits it when it has keys, then fetches from the backend and emits that result.
 * createFlow drives the order, fetch talks to the backend and image cache, and saveImages writes
 * the fetched result into the same preferences the next call reads as its cache.
 */
package mpj.domain.interactor

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import mpj.domain.customization.DeviceImage
import mpj.domain.customization.ImageCacheRepository
import mpj.domain.customization.cacheImageNames
import mpj.domain.network.BackendRepository
import mpj.domain.network.DeviceImagesResponse
import mpj.domain.network.firstKeys
import mpj.domain.network.firstPaths
import mpj.domain.network.firstUrls
import mpj.domain.network.secondKeys
import mpj.domain.network.secondPaths
import mpj.domain.network.secondUrls
import preferences.Preferences
import preferences.clear

class GetDeviceImages(
    private val imageCacheRepository: ImageCacheRepository,
    private val backendRepository: BackendRepository,
    private val preferencesRepository: Preferences
) : FlowUseCase<DeviceImagesRequest, DeviceImagesResponse>() {
    // Emits the cached images first (if any), then the freshly fetched ones.
    override fun createFlow(request: DeviceImagesRequest) = flow {
        // Zip stops at the shortest of the three lists, so if ids, names and urls differ in
        // length, the extra trailing entries are dropped.
        val cacheResponse = DeviceImagesResponse(
            thumbnails = preferencesRepository.thumbnailIds
                .zip(preferencesRepository.thumbnailNames)
                .zip(preferencesRepository.thumbnailUrls)
                .map { DeviceImage(it.first.first.toLong(), it.first.second, it.second) },
            images = preferencesRepository.imageIds
                .zip(preferencesRepository.imageNames)
                .zip(preferencesRepository.imageUrls)
                .map { DeviceImage(it.first.first.toLong(), it.first.second, it.second) }
        )

        if (cacheResponse.firstKeys().isNotEmpty()) {
            emit(cacheResponse)
        }

        // The fetched response is saved before it is emitted, so collectors only see it after the
        // preferences already hold it.
        val fetchResponse = fetch(request)
        saveImages(fetchResponse)
        emit(fetchResponse)
    }

    private suspend fun fetch(request: DeviceImagesRequest): DeviceImagesResponse {
        val response = backendRepository.getDeviceImages(request.family, request.size)

        if (response.thumbnails.isNotEmpty()) {
            // supervisorScope suspends until both caching jobs finish, and a failure in one does
            // not cancel the other.
            supervisorScope {
                launch { imageCacheRepository.cacheImageNames(response.firstPaths()) }
                launch { imageCacheRepository.cacheImageNames(response.secondPaths()) }
            }
        }

        return response
    }

    /**
     * Name and id are written only while still unset (null or 0), so the first values chosen
     * persist across fetches, while the key, path and url lists are replaced every time.
     */
    private fun saveImages(response: DeviceImagesResponse) {
        if (response.thumbnails.isNotEmpty()) {
            val first = response.thumbnails.firstOrNull()
            if (first != null) {
                if (preferencesRepository.firstImageName == null) {
                    preferencesRepository.firstImageName = first.name
                }
                if (preferencesRepository.firstImageId == 0L) {
                    preferencesRepository.firstImageId = first.id
                }
            }

            preferencesRepository.firstKeys = response.firstKeys()
            preferencesRepository.firstPaths = response.firstPaths()
            preferencesRepository.firstUrls = response.firstUrls()

            // This is taken from images, though the branch is guarded only on thumbnails, so it
            // can be null here.
            val second = response.images.firstOrNull()
            if (second != null) {
                if (preferencesRepository.secondImageName == null) {
                    preferencesRepository.secondImageName = second.name
                }
                if (preferencesRepository.secondImageId == 0L) {
                    preferencesRepository.secondImageId = second.id
                }
            }

            preferencesRepository.secondKeys = response.secondKeys()
            preferencesRepository.secondPaths = response.secondPaths()
            preferencesRepository.secondUrls = response.secondUrls()
        } else {
            // An empty thumbnail list clears the preferences instead of storing anything, so the
            // next call emits no cached response.
            clear(preferencesRepository)
        }
    }
}
