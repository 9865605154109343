package mpj.backend.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import mpj.network.models.B2CUserIdModel
import mpj.network.models.CreateUserModel
import mpj.network.models.FcmModel

public class ApiServerApi public constructor(
    public val httpClient: HttpClient,
) {
    public suspend fun getAssets(familyList: List<String>, size: String): List<GetAssetsResponse> {
        val response = httpClient.get("features/static-assets/management/assets") {
            url {
                parameters.append("brand", "examplebrand")
                parameters.append("client", "YOUR_CLIENT_ID")
                // Adds one "family" parameter per list entry; an empty list adds none.
                parameters.appendAll("family", familyList)
                parameters.append("size", size)
            }
        }
        // Fails if the response body cannot be read as this list type.
        return response.body<List<GetAssetsResponse>>()
    }

    /**
     * Creates a user account under the app's token; the reply names the new user's id. An
     * existing user name or e-mail is refused with 409.
     */
    public suspend fun createUser(user: CreateUserModel): B2CUserIdModel =
        httpClient.post("features/account/users") {
            contentType(ContentType.Application.Json)
            setBody(user)
        }.body()

    /**
     * Registers the phone's push token under the app's token, so that the remote support backend
     * can announce incoming calls to it.
     */
    public suspend fun registerFcmToken(model: FcmModel) {
        httpClient.post("features/remote-support/fcm-tokens") {
            contentType(ContentType.Application.Json)
            setBody(model)
        }
    }
}
