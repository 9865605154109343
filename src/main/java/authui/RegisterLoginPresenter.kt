package authui

import analytics.AnalyticsLogger2
import app.Presenter
import app.di.MainDispatcher
import app.domain.EventBus
import io.ktor.client.plugins.ClientRequestException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import mpj.domain.network.BackendRepository2
import mpj.domain.network.BackendRepositoryException
import mpj.domain.network.ConnectionStatus2
import mpj.model.DeepLink
import mpj.model.LoginFlowType

/**
 * Logs the user in with the account backend and sends them on by the flow the login was opened
 * for; also asks for a password reset. The loading indicator is turned off when a request ends.
 */
class RegisterLoginPresenter @Inject constructor(
    @MainDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: AnalyticsLogger2,
    val networkChecker: ConnectionStatus2,
    private val backendRepository: BackendRepository2,
) : Presenter<RegisterLoginView, RegisterLoginNavigator>(uiDispatcher, eventBus, analytics) {

    /** Null for a login opened from the profile. */
    var loginFlowType: LoginFlowType? = null
    var deepLink: DeepLink = DeepLink.NO_DEEP_LINK

    /** True until the user tries to log in; an invitation link is then taken as handled. */
    var deepLinkPending: Boolean = true

    val coroutineScope: CoroutineScope
        get() = requireJob()

    fun view(): RegisterLoginView? = super.view

    fun navigator(): RegisterLoginNavigator? = router

    /**
     * Attaches the navigator. A login opened to register goes on to registration at once, the first
     * time only.
     */
    fun start(navigator: RegisterLoginNavigator) {
        attachRouter(navigator)
        if (loginFlowType == LoginFlowType.REMOTE_SUPPORT_REGISTER && !registerShown) {
            registerShown = true
            navigator.m2()
        }
    }

    fun stop(navigator: RegisterLoginNavigator) = detachRouter(navigator)

    fun detach(view: RegisterLoginView) = detachView(view)

    private var registerShown = false

    fun onNoInternetConnection() {
        super.view?.c(false)
        router?.i()
    }

    /**
     * Signs in, then reads the account: an account that is not active gets the inactive dialog.
     * Refused credentials get the wrong-credentials dialog, any other failure the server error.
     */
    suspend fun login(username: String, password: String) {
        try {
            val token = try {
                backendRepository.login(username, password).accessToken
            } catch (e: BackendRepositoryException) {
                if (e.cause is ClientRequestException) {
                    router?.C0()
                    return
                }
                throw e
            }
            val account = backendRepository.getUserInfo(token)
            when {
                !account.status.equals(ACTIVE, ignoreCase = true) -> router?.C()
                deepLink == DeepLink.REMOTE_SUPPORT_INVITE -> router?.z0()
                loginFlowType == LoginFlowType.REMOTE_SUPPORT ||
                    loginFlowType == LoginFlowType.REMOTE_SUPPORT_REGISTER -> router?.Y1()
                else -> router?.v()
            }
        } catch (e: BackendRepositoryException) {
            router?.a()
        } finally {
            super.view?.c(false)
        }
    }

    /**
     * Asks the account backend to mail a password reset link to [email], in the user's country and
     * language, then shows the check-your-inbox dialog.
     */
    suspend fun checkEmail(email: String, country: String, language: String) {
        try {
            backendRepository.requestPasswordReset(email, country, language)
            router?.K()
        } catch (e: BackendRepositoryException) {
            router?.a()
        } finally {
            super.view?.c(false)
        }
    }

    private companion object {
        const val ACTIVE = "active"
    }
}
