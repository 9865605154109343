/*
 * Adapts identity-server and API-server calls to the BackendRepository2 interface. Every call runs
 * inside executeOrThrow, so any Exception reaches the caller as a BackendRepositoryException that
 * keeps the original as its cause. Most methods forward one call and return a single field or the
 * whole result. fetchCustomization turns the device families and image size into string keys and
 * requests assets for the distinct families in one call. It then groups the response by family and
 * by type, and builds one DeviceImages per side, with empty lists when a requested family has no
 * assets.
 */
package mpj.data.network

import mpj.backend.api.ApiServerApi
import mpj.backend.api.GetAssetsResponse
import mpj.backend.identity.IdentityServerApi
import mpj.domain.compatibility.DeviceFamily
import mpj.domain.customization.DeviceImages
import mpj.domain.customization.DeviceImagesData
import mpj.domain.customization.ImageSize
import mpj.domain.network.BackendRepository2
import mpj.domain.network.BackendRepositoryException
import mpj.domain.msdk.common.Side
import mpj.network.models.CreateUserModel
import mpj.network.models.FcmModel
import mpj.network.models.LoginModel
import mpj.network.models.UserInfoModel

class BackendRepository(
    private val identityServerApi: IdentityServerApi,
    private val apiServerApi: ApiServerApi,
) : BackendRepository2 {

    override suspend fun getAnonymousToken(): String {
        return executeOrThrow {
            // Only the access token is returned; the rest of the token response is discarded.
            identityServerApi.getAnonymousToken().accessToken
        }
    }

    override suspend fun register(user: CreateUserModel): String {
        return executeOrThrow {
            // The caller receives only the b2CUserId of the created user.
            apiServerApi.createUser(user).b2CUserId
        }
    }

    override suspend fun login(username: String, password: String): LoginModel {
        return executeOrThrow {
            identityServerApi.login(username, password)
        }
    }

    override suspend fun getUserInfo(accessToken: String): UserInfoModel {
        return executeOrThrow {
            identityServerApi.getUserInfo(accessToken)
        }
    }

    override suspend fun requestPasswordReset(email: String, country: String, language: String) {
        executeOrThrow {
            identityServerApi.requestPasswordReset(email, country, language)
        }
    }

    override suspend fun registerFcmToken(model: FcmModel) {
        executeOrThrow {
            apiServerApi.registerFcmToken(model)
        }
    }

    override suspend fun fetchCustomization(
        leftDeviceFamily: DeviceFamily?,
        rightDeviceFamily: DeviceFamily?,
        primarySide: Side,
        imageSize: ImageSize,
    ): DeviceImagesData {
        // This check runs outside executeOrThrow, so a call with both families null throws
        // IllegalArgumentException unwrapped, before any request is made.
        require(leftDeviceFamily != null || rightDeviceFamily != null) {
            "At least one device family parameter should be provided"
        }
        val leftFamilyParam = leftDeviceFamily?.toFamilyKey()
        val rightFamilyParam = rightDeviceFamily?.toFamilyKey()
        // setOfNotNull drops the null side and removes duplicates: two sides of family AUDEO_P_R
        // send the single key "audeo-p-r".
        val deviceFamilies = setOfNotNull(leftFamilyParam, rightFamilyParam).toList()
        val response = executeOrThrow {
            apiServerApi.getAssets(
                familyList = deviceFamilies,
                size = imageSize.toSizeKey(),
            )
        }
        // Parsing is wrapped as well, so a failure here surfaces as BackendRepositoryException
        // just like a network error (for example a non-hex color rejected in parseHexColor).
        return executeOrThrow {
            // Builds a map from family key to a map from asset type to its items.
            val dataByFamily = response
                .groupBy { it.family }
                .mapValues { (_, items) -> items.groupBy { it.type } }

            // Each side looks up its own key, so two sides with the same family both get images
            // from the one shared group. A side with no family stays null, while a requested
            // family that has no assets gets empty lists.
            val data = DeviceImagesData(
                left = leftFamilyParam?.let { family ->
                    dataByFamily[family]?.parseCustomization().withDefaultCustomization()
                },
                right = rightFamilyParam?.let { family ->
                    dataByFamily[family]?.parseCustomization().withDefaultCustomization()
                },
                primarySide = primarySide,
            )
            data
        }
    }

    /**
     * Returns this [DeviceImages], or an instance with empty image lists when it is null.
     */
    private fun DeviceImages?.withDefaultCustomization(): DeviceImages {
        return this
            ?: DeviceImages(
                bodies = emptyList(),
                hooks = emptyList(),
            )
    }

    /**
     * Being inline lets the block call suspend functions from the enclosing suspend method. A null
     * exception message becomes an empty string.
     */
    private inline fun <T> executeOrThrow(block: () -> T): T {
        try {
            return block()
        } catch (exception: Exception) {
            throw BackendRepositoryException(
                message = exception.message.orEmpty(),
                cause = exception,
            )
        }
    }

    private fun Map<String, List<GetAssetsResponse>>.parseCustomization(): DeviceImages {
        return DeviceImages(
            bodies = this["body"].toDomainImages(),
            hooks = this["hook"].toDomainImages(),
        )
    }

    /**
     * There is no else branch, so a new DeviceFamily value needs a key here before the code
     * compiles.
     */
    private fun DeviceFamily.toFamilyKey(): String = when (this) {
        DeviceFamily.SKY_M_M -> "sky-m-m"
        DeviceFamily.SKY_M_PR -> "sky-m-pr"
        DeviceFamily.SKY_M_SP -> "sky-m-sp"
        DeviceFamily.SKY_LINK_M -> "sky-link-m"
        DeviceFamily.NAIDA_P_UP -> "naida-p-up"
        DeviceFamily.NAIDA_P_PR -> "naida-p-pr"
        DeviceFamily.NAIDA_M_SP -> "naida-m-sp"
        DeviceFamily.BOLERO_M_M -> "bolero-m-m"
        DeviceFamily.BOLERO_M_PR -> "bolero-m-pr"
        DeviceFamily.AUDEO_P_312 -> "audeo-p-312"
        DeviceFamily.AUDEO_P_13T -> "audeo-p-13t"
        DeviceFamily.AUDEO_P_R -> "audeo-p-r"
        DeviceFamily.AUDEO_P_RT -> "audeo-p-rt"
        DeviceFamily.AUDEO_M_312 -> "audeo-m-312"
        DeviceFamily.AUDEO_M_312T -> "audeo-m-312t"
        DeviceFamily.AUDEO_M_13T -> "audeo-m-13t"
        DeviceFamily.AUDEO_M_R -> "audeo-m-r"
        DeviceFamily.AUDEO_M_RT -> "audeo-m-rt"
        DeviceFamily.AUDEO_P_RL -> "audeo-p-rl"
        DeviceFamily.CROS_P_13 -> "cros-p-13"
        DeviceFamily.CROS_P_R -> "cros-p-r"
        DeviceFamily.CROS_L_R -> "cros-l-r"
        DeviceFamily.AUDEO_L_R -> "audeo-l-r"
        DeviceFamily.AUDEO_L_RT -> "audeo-l-rt"
        DeviceFamily.AUDEO_L_RL -> "audeo-l-rl"
        DeviceFamily.SKY_L_PR -> "sky-l-pr"
        DeviceFamily.SKY_L_UP -> "sky-l-up"
        DeviceFamily.NAIDA_L_PR -> "naida-l-pr"
        DeviceFamily.NAIDA_L_UP -> "naida-l-up"
    }

    /**
     * These keys are sent as the size parameter of the assets request.
     */
    private fun ImageSize.toSizeKey(): String = when (this) {
        ImageSize.X1 -> "x1"
        ImageSize.X1H -> "x1h"
        ImageSize.X2 -> "x2"
        ImageSize.X3 -> "x3"
        ImageSize.X4 -> "x4"
    }
}
