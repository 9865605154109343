package ci

import mpj.network.models.FcmModel

/**
 * Registers the current push token: [register] reads it from [currentToken] and hands it, as the
 * FcmModel body, to [registration]. Nothing is sent while there is no token.
 */
class TokenRegistrar(
    private val currentToken: () -> String?,
    private val registration: (FcmModel) -> Unit,
) : TokenHandler {
    fun register() {
        currentToken()?.let { registration(FcmModel(it)) }
    }
}
