package app

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.help.zaltaro.ZaltaRoCallFragment
import com.galvemex.devicestandin.StandInHearingDevices
import com.google.firebase.messaging.FirebaseMessagingService
import datalake.DataLakeFixture
import fm.websync.DisconnectArgs
import fm.websync.Server
import mpj.analytics.FcmService
import mpj.ui.screens.zaltaro.ZaltaRoCallViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** From home: help's remote support, the call with the care professional (stand-ins) and the call-ended screen. */
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS speaks to the stand-in's HTTPS side
class RemoteSupportJourneyTest : Journey() {
    private val hcp = CareProfessional("https://signaling-liveswitch.vendor.example", "room1")

    @Before
    fun setUp() {
        // The phone is on a working Wi-Fi, its devices hold room1's RID.
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).run { addCapability(NET_CAPABILITY_INTERNET); addCapability(NET_CAPABILITY_VALIDATED); addTransportType(TRANSPORT_WIFI) }
        })
        onboardedAndPaired()
        StandInHearingDevices.all.forEach { it.rendezvousId = "room1" }
    }

    @After
    fun leave() = hcp.client.disconnect(DisconnectArgs())

    /** Help's remote support card and the start button; the user allows the call's permissions when asked. */
    private fun startCall() {
        listOf(R.string.home_help_card_title, R.string.help_remote_support_title, R.string.remote_support_start_button).forEach(::click)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(3)); idle()
    }

    /** The call started, the care professional joining: the conference. */
    private fun call(): ZaltaRoCallViewModel {
        startCall()
        see(R.string.remote_support_connecting)
        waitFor("the phone in room1") { Server.forUrl(hcp.client.requestUrl).subscriberCount("/rid/room1") == 1 }
        assertEquals("room1", DataLakeFixture.server.transferredRids.last())
        hcp.join()
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as ZaltaRoCallFragment
        return ViewModelProvider(screen)[ZaltaRoCallViewModel::class.java].also { model -> waitFor("the conference") { model.uiState.value.isControlEnabled } }
    }

    /** The call's buttons: video, camera, audio, hang up. */
    private fun press(button: Int) {
        nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }[button].config[SemanticsActions.OnClick].action!!()
        idle()
    }

    @Test
    fun callGoesFromHelpThroughTheConferenceToTheCallEndedScreen() {
        val model = call()
        // Left for the background, the call shows its notification, which leads back to MainActivity (the call).
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        background()
        assertEquals(MainActivity::class.java.name, shadowOf(notifications.getNotification(4).contentIntent).savedIntent.component!!.className)
        background(back = true)
        waitFor("the call notification gone") { notifications.getNotification(4) == null }
        back() // the call is left only by hanging up
        assertEquals("zaltaRoCallFragment", name(destination()))
        press(2)
        waitFor("audio muted") { model.uiState.value.isClientAudioMuted }
        press(0)
        waitFor("video off") { model.uiState.value.isClientVideoMuted }
        press(3)
        click(R.string.zalta_ro_ask_end_call_confirm)
        see(R.string.how_did_we_do)
        assertEquals("zaltaRoCallEnded", name(destination()))
        // Its message shows above the buttons (its bounds, clipped by the screen's layout, are not empty).
        for (id in listOf(R.string.remote_support_call_ended_title, R.string.remote_support_call_ended_description))
            assertTrue(app.getString(id), find(app.getString(id))!!.boundsInWindow.height > 0)
        // No browser: the survey can't open, the user is told so and stays.
        click(R.string.how_did_we_do)
        waitFor("the browser dialog") { name(destination()) == "alertDialog" }
        click(R.string.ok)
        assertEquals("zaltaRoCallEnded", name(destination()))
        val survey = Intent(Intent.ACTION_VIEW, Uri.parse("https://survey.example/r/remote-support-EN"))
        browser(survey)
        click(R.string.how_did_we_do)
        assertEquals(survey.data, shadowOf(activity).nextStartedActivity.data)
        waitFor("help") { name(destination()) == "helpFragment" }
    }

    @Test
    fun incomingCallOpensTheAppAndTheCareProfessionalHangingUpEndsTheCall() {
        // The care professional's push: its notification, from the app's own push service, opens MainActivity.
        Robolectric.buildService(FcmService::class.java).create().get()
            .onStartCommand(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("type", "incomingCall"), 0, 1)
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(5).contentIntent.send()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        call()
        hcp.connection!!.close()
        see(R.string.how_did_we_do)
        click(R.string.no_thanks)
        waitFor("help") { name(destination()) == "helpFragment" }
        assertTrue(app.getString(R.string.help_remote_support_title) in texts())
    }

    /** Devices whose RID (the room) can't be read can't be called: the dialog says so, and confirming it leaves the call. */
    @Test
    fun devicesWithoutARoomCannotBeCalled() {
        StandInHearingDevices.all.forEach { it.rendezvousId = "" }
        startCall()
        see(R.string.zalta_ro_hi_disconnected_title)
        click(R.string.acknowledge)
        waitFor("the start screen") { name(destination()) == "zaltaRoDestination" }
    }
}
