/*
 * Fetches the static device images for one device family and image size from the assets endpoint,
 * read back as a list of ImageDataResponse items.
 */
package mpj.data.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import mpj.domain.compatibility.DeviceFamily
import mpj.domain.customization.ImageSize

class ImageAssetsApi(
    private val httpClient: HttpClient
) {
    suspend fun getDeviceImages(deviceFamily: DeviceFamily, imageSize: ImageSize): List<ImageDataResponse>{
        return httpClient.get("features/static-assets/management/assets") {
            url {
                // Brand and client are fixed query values on every call; only family and size
                // vary, each sent as its googleName.
                parameters.append("brand", "examplebrand")
                parameters.append("client", "juniormobile")
                parameters.append("family", deviceFamily.googleName)
                parameters.append("size", imageSize.googleName)
            }
        }.body()
    }
}
