package app

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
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
import datalake.DataLakeFixture
import fm.websync.Server
import mpj.ui.screens.zaltaro.ZaltaRoCallViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** From home: help's remote support, the call with the care professional (stand-ins) and the call-ended screen. */
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS speaks to the stand-in's HTTPS side
class RemoteSupportJourneyTest : Journey() {
    private val hcp = CareProfessional("https://signaling-liveswitch.vendor.example", "room1")

    @Before
    fun setUp() {
        // The phone is on a working Wi-Fi, its devices hold room1's RID, the call's permissions are given.
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).run { addCapability(NET_CAPABILITY_INTERNET); addCapability(NET_CAPABILITY_VALIDATED); addTransportType(TRANSPORT_WIFI) }
        })
        onboardedAndPaired()
        StandInHearingDevices.all.forEach { it.rendezvousId = "room1" }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
    }

    /** Help's remote support card, the start button, the care professional joining: the conference. */
    private fun call(): ZaltaRoCallViewModel {
        click(R.string.home_help_card_title)
        click(R.string.help_remote_support_title)
        click(R.string.remote_support_start_button)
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
        press(2)
        waitFor("audio muted") { model.uiState.value.isClientAudioMuted }
        press(0)
        waitFor("video off") { model.uiState.value.isClientVideoMuted }
        press(3)
        click(R.string.zalta_ro_ask_end_call_confirm)
        see(R.string.how_did_we_do)
        assertEquals("zaltaRoCallEnded", name(destination()))
        // No browser: the survey can't open, the user is told so and stays.
        click(R.string.how_did_we_do)
        waitFor("the browser dialog") { name(destination()) == "alertDialog" }
        click(R.string.ok)
        assertEquals("zaltaRoCallEnded", name(destination()))
        val survey = Intent(Intent.ACTION_VIEW, Uri.parse("https://survey.example/r/remote-support-EN"))
        shadowOf(app.packageManager).addResolveInfoForIntent(survey, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        click(R.string.how_did_we_do)
        assertEquals(survey.data, shadowOf(activity).nextStartedActivity.data)
        waitFor("help") { name(destination()) == "helpFragment" }
    }

    @Test
    fun careProfessionalHangingUpEndsTheCall() {
        call()
        hcp.connection!!.close()
        see(R.string.how_did_we_do)
        click(R.string.no_thanks)
        waitFor("help") { name(destination()) == "helpFragment" }
        assertTrue(app.getString(R.string.help_remote_support_title) in texts())
    }
}
