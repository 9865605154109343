package mpj.domain.network

import kotlin.coroutines.cancellation.CancellationException
import mpj.domain.compatibility.DeviceFamily
import mpj.domain.customization.DeviceImagesData
import mpj.domain.customization.ImageSize
import mpj.domain.msdk.common.Side
import mpj.network.models.CreateUserModel
import mpj.network.models.FcmModel
import mpj.network.models.LoginModel
import mpj.network.models.UserInfoModel

/**
 * Failures are reported by throwing BackendRepositoryException; fetchCustomization may still
 * return null, and either device family may be null.
 */
interface BackendRepository2 {
    /**
     * @return the token string; or throw an exception
     */
    @Throws(BackendRepositoryException::class, CancellationException::class)
    suspend fun getAnonymousToken(): String

    /**
     * @return the [DeviceImagesData] for the provided device families and [primarySide].
     */
    @Throws(BackendRepositoryException::class, CancellationException::class)
    suspend fun fetchCustomization(
        leftDeviceFamily: DeviceFamily?,
        rightDeviceFamily: DeviceFamily?,
        primarySide: Side,
        imageSize: ImageSize
    ): DeviceImagesData?

    /**
     * Creates a user account. @return the new user's id; or throw an exception (also when the
     * user name or e-mail is taken)
     */
    @Throws(BackendRepositoryException::class, CancellationException::class)
    suspend fun register(user: CreateUserModel): String

    /**
     * @return the user's token for the given credentials; or throw an exception
     */
    @Throws(BackendRepositoryException::class, CancellationException::class)
    suspend fun login(username: String, password: String): LoginModel

    /**
     * @return the account of the user the token belongs to; or throw an exception
     */
    @Throws(BackendRepositoryException::class, CancellationException::class)
    suspend fun getUserInfo(accessToken: String): UserInfoModel

    /**
     * Asks for a password reset link to be mailed to [email], written for the user's [country] and
     * [language]; or throw an exception
     */
    @Throws(BackendRepositoryException::class, CancellationException::class)
    suspend fun requestPasswordReset(email: String, country: String, language: String)

    /**
     * Registers the phone's push token for incoming remote support calls; or throw an exception
     */
    @Throws(BackendRepositoryException::class, CancellationException::class)
    suspend fun registerFcmToken(model: FcmModel)
}
