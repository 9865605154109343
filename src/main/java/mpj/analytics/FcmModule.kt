package mpj.analytics

import app.logging2.Logger2
import ci.TokenHandler
import ci.TokenRegistrar
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mpj.domain.network.BackendRepository2
import mpj.domain.network.BackendRepositoryException

/**
 * The push token handling FcmService is given: the current token is the messaging SDK's, and it is
 * registered with the backend off the main thread. A failed registration is only logged; the next
 * new token registers again.
 */
@Module
@InstallIn(SingletonComponent::class)
object FcmModule {

    @Provides
    @Singleton
    fun provideTokenHandler(backendRepository: BackendRepository2, logger: Logger2): TokenHandler {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        return TokenRegistrar(
            currentToken = { FirebaseMessaging.getInstance().token.takeIf { it.isSuccessful }?.result },
            registration = { model ->
                scope.launch {
                    try {
                        backendRepository.registerFcmToken(model)
                    } catch (e: BackendRepositoryException) {
                        logger.debug("FcmModule", "push token registration failed: ${e.message}")
                    }
                }
            },
        )
    }
}
