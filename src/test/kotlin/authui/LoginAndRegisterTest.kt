package authui

import analytics.AnalyticsLogger2
import androidx.test.core.app.ApplicationProvider
import app.domain.EventBus
import app.remotecontrol.RemoteControlController
import datalake.DataLakeFixture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mpj.backend.api.ApiServerApiFactory
import mpj.backend.api.ApiServerConfig
import mpj.backend.identity.IdentityServerApiFactory
import mpj.backend.identity.IdentityServerConfig
import mpj.data.network.BackendRepository
import mpj.domain.network.ConnectionStatus2
import mpj.model.Credentials
import mpj.model.LoginFlowType
import mpj.observablex.observableOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import register.RegisterPasswordNavigator
import register.RegisterPasswordPresenter
import register.RegisterPasswordView
import register.registerCountries
import standin.BackendStandIn

/** Registers an account and logs in with it through the presenters, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginAndRegisterTest {
    private val server = BackendStandIn.start()
    private val identity = IdentityServerApiFactory.create(
        IdentityServerConfig("${server.url}/", "client", "secret", "client_credentials", "test"),
    ) { _, _ -> }
    private val backend = BackendRepository(
        identity,
        ApiServerApiFactory.create(ApiServerConfig("${server.url}/", "key", "test"), { _, _ -> }) {
            identity.getAnonymousToken().accessToken
        },
    )
    private val analytics = AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(ApplicationProvider.getApplicationContext())))
    private val online = object : ConnectionStatus2 {
        override fun isConnected() = true
        override fun observeConnected() = observableOf(true)
    }
    private val steps = mutableListOf<String>()

    private val registerScreen = object : RegisterPasswordView, RegisterPasswordNavigator {
        override fun setLoading(show: Boolean) { steps += "loading $show" }
        override fun showServerError() { steps += "server error" }
        override fun showNoInternetConnection() { steps += "offline" }
        override fun navigateToAccountCreated() { steps += "created" }
        override fun navigateToAccountExists() { steps += "exists" }
    }

    private val loginScreen = object : RegisterLoginView, RegisterLoginNavigator {
        override fun c(loading: Boolean) { steps += "loading $loading" }
        override fun m2() { steps += "register" }
        override fun Y1() { steps += "invitations" }
        override fun v() { steps += "account" }
        override fun z0() { steps += "add invitation" }
        override fun C() { steps += "inactive" }
        override fun K() { steps += "check inbox" }
        override fun C0() { steps += "wrong credentials" }
        override fun i() { steps += "offline" }
        override fun a() { steps += "server error" }
    }

    private fun loginPresenter(flow: LoginFlowType?) =
        RegisterLoginPresenter(Dispatchers.Main, EventBus(), analytics, online, backend).apply {
            loginFlowType = flow
            attachView(loginScreen)
            start(loginScreen)
        }

    @After
    fun stop() = server.close()

    @Test
    fun registersThenLogsInForRemoteSupport() = runBlocking {
        val presenter = RegisterPasswordPresenter(Dispatchers.Main, EventBus(), analytics, online, backend)
        presenter.attachView(registerScreen)
        presenter.attachNavigator(registerScreen)
        val credentials = Credentials("kid@example.org", "s3cret", "Ada", "L", registerCountries().indexOf("CH"))
        presenter.register(credentials)
        presenter.register(credentials)
        assertEquals(listOf("created", "loading false", "exists", "loading false"), steps)

        steps.clear()
        val login = loginPresenter(LoginFlowType.REMOTE_SUPPORT)
        login.login("kid@example.org", "wrong")
        login.login("kid@example.org", "s3cret")
        assertEquals(listOf("wrong credentials", "loading false", "invitations", "loading false"), steps)
    }

    @Test
    fun profileLoginOpensTheAccountAndForgottenPasswordMailsTheUser() = runBlocking {
        backend.register(mpj.network.models.CreateUserModel("kid@example.org", "Ada", "L", "s3cret", "kid@example.org", "CH"))
        val login = loginPresenter(null)
        login.login("kid@example.org", "s3cret")
        login.checkEmail("kid@example.org", "CH", "de")
        assertEquals(listOf("account", "loading false", "check inbox", "loading false"), steps)
        assertEquals(listOf(Triple("kid@example.org", "CH", "de")), server.passwordResets)
    }

    @Test
    fun loginOpenedToRegisterGoesOnToRegistrationOnce() {
        val login = loginPresenter(LoginFlowType.REMOTE_SUPPORT_REGISTER)
        login.stop(loginScreen)
        login.start(loginScreen)
        assertEquals(listOf("register"), steps)
    }
}
