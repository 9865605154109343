package register

import analytics.AnalyticsLogger2
import app.Presenter
import app.di.MainDispatcher
import app.domain.EventBus
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import mpj.domain.network.BackendRepository2
import mpj.domain.network.BackendRepositoryException
import mpj.domain.network.ConnectionStatus2
import mpj.model.Credentials
import mpj.network.models.CreateUserModel

/**
 * Creates the account with the account backend. The e-mail is also the user name; the country is
 * the one picked from [registerCountries]. A taken e-mail leads to the account-exists screen.
 */
class RegisterPasswordPresenter @Inject constructor(
    @MainDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: AnalyticsLogger2,
    val networkChecker: ConnectionStatus2,
    private val backendRepository: BackendRepository2,
) : Presenter<RegisterPasswordView, RegisterPasswordNavigator>(uiDispatcher, eventBus, analytics) {

    fun view(): RegisterPasswordView? = super.view

    fun coroutineScope(): CoroutineScope = requireJob()

    fun attachNavigator(navigator: RegisterPasswordNavigator) = attachRouter(navigator)

    fun detachNavigator(navigator: RegisterPasswordNavigator) = detachRouter(navigator)

    fun onNoInternetConnection() {
        super.view?.showNoInternetConnection()
    }

    suspend fun register(credentials: Credentials) {
        val user = CreateUserModel(
            email = credentials.email,
            firstName = credentials.firstName,
            lastName = credentials.lastName,
            password = credentials.password.orEmpty(),
            username = credentials.email,
            country = registerCountries()[credentials.countryIndex],
        )
        try {
            backendRepository.register(user)
            router?.navigateToAccountCreated()
        } catch (e: BackendRepositoryException) {
            val status = (e.cause as? ClientRequestException)?.response?.status
            if (status == HttpStatusCode.Conflict) router?.navigateToAccountExists() else super.view?.showServerError()
        } finally {
            super.view?.setLoading(false)
        }
    }
}

/**
 * The countries an account can be registered in (ISO 3166 codes), in the order the registration
 * lists them; the picked index is stored in Credentials.countryIndex.
 */
fun registerCountries(): List<String> = Locale.getISOCountries().toList()
