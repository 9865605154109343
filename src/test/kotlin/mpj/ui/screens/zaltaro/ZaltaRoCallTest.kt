package mpj.ui.screens.zaltaro

import analytics.AnalyticsLogger2
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.AndroidNotificationsRepository
import app.EmptyMarker
import app.domain.EventBus
import app.help.zaltaro.ZaltaRoHandler
import app.help.zaltaro.ZaltaRoStartPresenter
import app.ui.activitycontract.PermissionRequester
import kotlinx.coroutines.Dispatchers
import app.remotecontrol.RemoteControlController
import battery.BatteryRepository
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.requiredinterface.LogData
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.NetworkConfig
import com.galvemex.mobilesdk.requiredinterface.UserAgent
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.Distributor
import com.galvemex.mobilesdk.services.common.FittingType
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.MainBrand
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.PrivateLabel
import com.galvemex.mobilesdk.services.common.ProductId
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceSerializer
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.zaltaro.ZaltaRoConfiguration
import com.galvemex.mobilesdk.services.zaltaro.internal.UrlConnectionProvider
import com.galvemex.mobilesdk.services.zaltaro.internal.ZaltaRoServiceImpl
import configuration.ConfigurationApi
import datalake.DataLakeFixture
import event.Event2
import event.ValueEvent
import fm.SingleAction
import fm.icelink.Connection
import fm.icelink.SessionDescription
import fm.websync.Client
import fm.websync.ConnectArgs
import fm.websync.PublishArgs
import fm.websync.Server
import fm.websync.SubscribeArgs
import fm.websync.SubscribeReceiveArgs
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection
import java.time.Duration
import monitoring.MonitoringApi
import mpj.backend.api.ApiServerApiFactory
import mpj.backend.api.ApiServerConfig
import mpj.backend.identity.IdentityServerApiFactory
import mpj.backend.identity.IdentityServerConfig
import mpj.data.EmptyLogger
import app.preferences.PreferenceStore
import com.russhwolf.settings.SharedPreferencesSettings
import mpj.data.SharedFactory
import storage.PreferencesConfig
import mpj.data.network.BackendRepository
import mpj.domain.configuration.ReadAndTransferRid
import mpj.domain.msdk.services.common.DeviceState
import mpj.domain.msdk.services.common.ServiceState
import mpj.domain.msdk.services.rs.ConnectionType
import mpj.domain.network.ConnectionStatus2
import mpj.msdk.impl.remotecontrol.toDeviceInfo
import mpj.msdk.impl.rs.ZaltaRoGateway
import mpj.observablex.observableOf
import mpj.ui.ComposeHostRule
import mpj.ui.AppResources
import mpj.ui.R
import mpj.ui.theme.AppTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phonecall.PhoneCallStateRepository
import sdk.HealthSdk
import services.ApplicationServices
import standin.BackendStandIn
import zaltaro.state.ConnectionInfo2

/**
 * A remote support call from the start screen to the call-ended screen: the start button (with
 * permissions given and the phone online) opens the call screen, whose view model reads the
 * hearing device's RID, opens its room (backend stand-in), starts the session through the SDK's
 * remote support service (signalling and call stand-ins), the test plays the care professional,
 * and the user hangs up.
 */
@RunWith(RobolectricTestRunner::class)
class ZaltaRoCallTest {
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = BackendStandIn.start()
    private val signalling = "https://signaling.test/zscreens"
    private val handler = Handler(HandlerThread("sdk").apply { start() }.looper)
    private val sdkLogger = object : Logger {
        override fun logMessage(severity: MessageSeverity, source: String, message: String) = Unit
        override fun logData(severity: MessageSeverity, source: String, data: Array<LogData>) = Unit
    }
    private val identity = IdentityServerApiFactory.create(
        IdentityServerConfig("${server.url}/", "client", "secret", "client_credentials", "test"),
    ) { _, _ -> }
    private val backend = BackendRepository(
        identity,
        ApiServerApiFactory.create(ApiServerConfig("${server.url}/", "key", "test"), { _, _ -> }) {
            identity.getAnonymousToken().accessToken
        },
    )
    private val storage = PairedDeviceStorage(
        context.getSharedPreferences("zaltaro-call-test", Context.MODE_PRIVATE),
        object : PairedDeviceSerializer {
            override fun serialize(device: PairedDevice): String? = null
            override fun deserialize(data: String): PairedDevice? = null
        },
        sdkLogger, handler,
    )
    private val leftDevice = PairedDevice(
        7u, "HD 1", HearingSystemType.BINAURAL, CrosIdentification.NO_CROS, MainBrand.UNDEFINED,
        PrivateLabel.NO, Distributor.NONE, FittingType.CUSTOMER, ProductId("HW1;1.2.3.4"), "1", Side.LEFT, sdkLogger, handler,
    ).toDeviceInfo()

    /** The SDK asks for HTTPS; the backend stand-in speaks plain HTTP on the loopback address. */
    private val plainHttp = object : UrlConnectionProvider {
        override fun connectionForUrl(url: String): HttpsURLConnection {
            val http = URL(url).openConnection() as HttpURLConnection
            return object : HttpsURLConnection(URL(url)) {
                override fun setRequestMethod(method: String) { http.requestMethod = method }
                override fun setUseCaches(useCaches: Boolean) { http.useCaches = useCaches }
                override fun addRequestProperty(key: String, value: String) = http.addRequestProperty(key, value)
                override fun getResponseCode() = http.responseCode
                override fun connect() = http.connect()
                override fun disconnect() = http.disconnect()
                override fun usingProxy() = false
                override fun getCipherSuite() = ""
                override fun getLocalCertificates(): Array<Certificate>? = null
                override fun getServerCertificates(): Array<Certificate> = emptyArray()
            }
        }
    }

    /** The hearing devices' side of the SDK: one device connected, whose RID names room1. */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val monitoring = proxy<MonitoringApi> { name, _ ->
        if (name == "getDeviceStates") mapOf(leftDevice to DeviceState.RUNNING) else error(name)
    }
    private val configuration = proxy<ConfigurationApi> { name, args ->
        when (name) {
            "getServiceState" -> ServiceState.RUNNING
            "readRendezvousId" -> @Suppress("UNCHECKED_CAST") (args[0] as (Event2) -> Unit)(ValueEvent(mapOf(leftDevice to "room1")))
            else -> error(name)
        }
    }
    private val sdk = proxy<HealthSdk> { name, args ->
        when (name) {
            "getMonitoringGateway" -> monitoring
            "getConfiguration" -> configuration
            "createZaltaRoGateway" -> ZaltaRoGateway(EmptyLogger()) {
                @Suppress("UNCHECKED_CAST")
                ZaltaRoServiceImpl(
                    context, handler, sdkLogger,
                    object : NetworkConfig { override val userAgent = UserAgent("test", "1.0") },
                    ZaltaRoConfiguration(signalling, "key", "${server.url}/features/rendezvous", args[1] as List<String>, args[0] as String),
                    storage,
                    connectionProvider = plainHttp,
                )
            }
            else -> error(name)
        }
    }

    private val analytics = AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context)))
    private val online = object : ConnectionStatus2 {
        override fun isConnected() = true
        override fun observeConnected() = observableOf(true)
    }

    private val model = ZaltaRoCallViewModel(
        BatteryRepository(context),
        PhoneCallStateRepository(context),
        analytics,
        online,
        sdk,
        AndroidNotificationsRepository(context),
        ReadAndTransferRid(sdk, backend),
        object : ApplicationServices {
            override suspend fun invoke() = ConnectionInfo2("", ConnectionType.WIFI, 0.0)
        },
        SharedFactory.createPreferencesRepository(
            PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("zaltaro-call-prefs", Context.MODE_PRIVATE))),
            PreferencesConfig(),
        ),
        EmptyLogger(),
    )

    @After
    fun stop() = server.close()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what; state ${model.uiState.value}")
    }

    /** The care professional: answers the app's offer in room1's channel. */
    private fun careProfessional(): Client {
        val hcp = Client("$signalling?access_token=hcp")
        hcp.connect(ConnectArgs().apply { setSynchronous(fm.NullableBoolean.trueValue()) })
        hcp.subscribe(SubscribeArgs("/rid-room1").apply {
            setOnReceive(object : SingleAction<SubscribeReceiveArgs>() {
                override fun invoke(p: SubscribeReceiveArgs) {
                    if (p.wasSentByMe) return
                    val offer = SessionDescription.fromJson(p.dataJson) ?: return
                    val connection = Connection()
                    connection.setRemoteDescription(offer).then { _ ->
                        connection.createAnswer().then { answer ->
                            connection.setLocalDescription(answer).then { _ ->
                                hcp.publish(PublishArgs("/rid-room1", answer.toJson()))
                            }
                        }
                    }
                }
            })
        })
        return hcp
    }

    @Test
    fun callGoesFromTheStartScreenThroughTheConferenceToTheCallEndedScreen() {
        var screen by mutableStateOf("start")
        val permissions = object : PermissionRequester {
            override suspend fun launchAndAwait(input: Array<String>) = emptyMap<String, Boolean>()
            override fun shouldShowRationale() = false
            override suspend fun requestGranted() = true
            override fun isAllGranted() = true
            override fun isNeverAskAgain() = false
        }
        val start = ZaltaRoStartPresenter(Dispatchers.Main, EventBus(), analytics, online, permissions)
        val startScreen = object : ZaltaRoHandler, EmptyMarker {
            override fun start() { screen = "call" }
            override fun stop() = Unit
            override fun update() = Unit
            override fun reset() = Unit
        }
        start.attachView(startScreen)
        start.attachScreen(startScreen)
        compose.setContent {
            AppTheme {
                when (screen) {
                    "start" -> ZaltaRoStartScreen(onStartClick = { start.onStartButtonClicked() })
                    "call" -> ZaltaRoCallScreen(model = model, onNavigateUp = {}, onNavigateToCallEnded = { screen = "ended" })
                    else -> ZaltaRoCallEndedScreen(onHowDidWeDoButtonClick = {}, onNoThanksButtonClick = {})
                }
            }
        }
        val hcp = careProfessional()
        compose.onNodeWithText(context.getString(R.string.remote_support_start_button)).performClick()
        waitFor("the call screen") { screen == "call" }
        compose.onNodeWithText(context.getString(R.string.remote_support_connecting)).assertIsDisplayed()
        waitFor("the phone in room1") { Server.forUrl(signalling).subscriberCount("/rid/room1") == 1 }
        assertEquals(listOf("room1"), server.transferredRids)

        hcp.publish(PublishArgs("/rid/room1",
            """{"sessionId":"s1","firstName":"Ann","lastName":"Lee","anonymous":false,"iceServers":[{"url":"stun:stun.test:3478"}]}"""))
        waitFor("the conference") { model.uiState.value.isControlEnabled }

        // Hang up (the last call button) and confirm.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[3].performClick()
        compose.onNodeWithText(context.getString(AppResources.Strings.zaltaRoAskEndCallConfirm)).performClick()
        waitFor("the call-ended screen") { screen == "ended" }
        compose.onNodeWithText(context.getString(R.string.how_did_we_do)).assertIsDisplayed()
    }
}
