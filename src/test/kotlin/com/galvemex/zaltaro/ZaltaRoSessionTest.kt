/*
 * Runs a remote support session through Factory.zaltaRoService against fm.websync signalling
 * chosen by URL. A test client plays the care professional, and every hearing-device manager is
 * replaced by an object that does nothing. The observer records each change of state, the last
 * status and the last error, and waitFor advances the main looper while polling them. startCall
 * takes a session through STARTING, LOOKING_FOR_HCP and CALLING_HCP to CONFERENCE by publishing an
 * invitation and answering the app's offer with an fm.icelink Connection. The tests then end the
 * call, check muting, speak Thrift to the app over a data channel through ChannelTransport, or
 * expect a refused connect.
 */
package com.galvemex.zaltaro

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.test.core.app.ApplicationProvider
import com.galvemex.zaltaro.common.error.ZaltaRoError
import com.galvemex.zaltaro.common.utils.LogAll
import com.galvemex.zaltaro.manager.connection.ConnectionManager
import com.galvemex.zaltaro.manager.connection.ConnectionManagerListener
import com.galvemex.zaltaro.manager.ds.conference.App
import com.galvemex.zaltaro.manager.ds.shared.WebSyncClientHolder
import com.galvemex.zaltaro.manager.liveswitch.factory.ZaltaRoManagerFactory
import com.galvemex.zaltaro.manager.liveswitch.report.FittingSessionReportingFacility
import com.galvemex.zaltaro.manager.monitoring.MonitoringListener
import com.galvemex.zaltaro.manager.monitoring.MonitoringManager
import com.galvemex.zaltaro.manager.pairing.PairingManager
import com.galvemex.zaltaro.manager.pairing.PairingManagerListener
import com.galvemex.zaltaro.manager.scan.ScanManager
import com.galvemex.zaltaro.manager.scan.ScanManagerListener
import com.galvemex.zaltaro.model.factory.Factory
import com.galvemex.zaltaro.model.zaltaro.ZaltaRoObserver
import com.galvemex.zaltaro.model.zaltaro.ZaltaRoState
import com.galvemex.zaltaro.model.zaltaro.ZaltaRoStatus
import fm.icelink.Connection
import fm.icelink.SessionDescription
import fm.icelink.SessionDescriptionType
import fm.websync.Client
import fm.websync.ConnectArgs
import fm.websync.PublishArgs
import fm.websync.Server
import fm.websync.SubscribeArgs
import fm.websync.SubscribeReceiveArgs
import fm.SingleAction
import android.util.Base64
import com.galvemex.mobileapps.fittingchannel.CapabilityService
import com.galvemex.mobileapps.fittingchannel.ErrorCode
import com.galvemex.mobileapps.fittingchannel.MobileAppException
import org.apache.thrift.TConfiguration
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.protocol.TMultiplexedProtocol
import org.apache.thrift.transport.TTransport
import org.apache.thrift.transport.TTransportException
import org.json.JSONObject
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A remote support session against the signalling and call stand-ins, the test playing the care professional. */
@RunWith(RobolectricTestRunner::class)
class ZaltaRoSessionTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val states = mutableListOf<ZaltaRoState>()
    private var lastStatus: ZaltaRoStatus? = null
    private var lastError: ZaltaRoError? = null
    private val observer = object : ZaltaRoObserver {
        override fun initializeZaltaRoStatus(status: ZaltaRoStatus) = true
        override fun didChangeZaltaRoStatus(status: ZaltaRoStatus, error: ZaltaRoError?) {
            // A state is appended only when it differs from the last one, so repeated reports of
            // one state show once; the tests compare the whole list.
            if (states.lastOrNull() != status.state) states += status.state
            lastStatus = status
            // Only non-null errors are stored, so a later status without an error keeps the last
            // one for the failure message of waitFor.
            if (error != null) lastError = error
        }
    }

    /** No hearing devices: connection, pairing, monitoring and scan report nothing. */
    private val devices = object : ConnectionManager, PairingManager, MonitoringManager, ScanManager {
        override fun addListener(listener: ConnectionManagerListener?) {}
        override fun connect(deviceHandle: Int, serializedPairedDeviceHandle: String?) {}
        override fun disconnect(deviceHandle: Int) {}
        override fun getPairedDevices() = emptyList<com.galvemex.zaltaro.common.dto.PairedDevice>()
        override fun rebootHd(deviceHandle: Int) {}
        override fun send(deviceHandle: Int, data: ByteArray?) {}
        override fun pair(identifier: String?) {}
        override fun readRendezvousId() {}
        override fun remove(identifier: String?) {}
        override fun removeAllPairedDevices() {}
        override fun setPairingListener(listener: PairingManagerListener?) {}
        override fun stopPair() {}
        override fun addListener(listener: MonitoringListener?) {}
        override fun setScanListener(listener: ScanManagerListener?) {}
        override fun startScan(filters: Map<String, Any>?) {}
        override fun stopScan() {}
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            // Each round runs main-looper tasks due within 20 ms of Robolectric time, checks, then
            // sleeps 50 ms of real time for work on other threads; 300 rounds give about 15 s
            // before the AssertionError.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what; states: $states, error: $lastError")
    }

    private fun startSession(url: String, token: String) {
        // The holder is set to null before every start, so no test begins with a client set by an
        // earlier one.
        WebSyncClientHolder.setClient(null)
        val reporting = object : FittingSessionReportingFacility {
            override fun logParticipantEventStarted(sessionId: String) {}
            override fun logParticipantEventStopped(sessionId: String) {}
        }
        val managers = ZaltaRoManagerFactory(context, LogAll(), reporting)
        Factory.set(managers.conferenceManager, devices, managers.fittingManager, devices, devices,
            managers.presenceManager, devices, LogAll(), LogAll())
        Factory.configuration.setParameter(url, "ESOL_SIGNALING_URL")
        // For the single room "room1" the app subscribes to "/rid/room1", where the invitation is
        // published, while offer and answer travel on "/rid-room1".
        Factory.zaltaRoService.start(token, listOf("room1"), observer)
    }

    private fun hcpClient(url: String, onSessionMessage: (Client, String) -> Unit): Client {
        val hcp = Client("$url?access_token=hcp")
        // The connect is synchronous, so the client is connected before it subscribes.
        hcp.connect(ConnectArgs().apply { setSynchronous(fm.NullableBoolean.trueValue()) })
        hcp.subscribe(SubscribeArgs("/rid-room1").apply {
            setOnReceive(object : SingleAction<SubscribeReceiveArgs>() {
                override fun invoke(p: SubscribeReceiveArgs) {
                    // The answer this client publishes comes back on the same channel and is
                    // skipped here, so it is not taken for the app's offer.
                    if (!p.wasSentByMe) onSessionMessage(hcp, p.dataJson)
                }
            })
        })
        return hcp
    }

    @Before
    fun setUp() {
        states.clear()
    }

    /** Brings a session into the call; returns the care professional's client and connection. */
    private fun startCall(url: String, container: RelativeLayout, muted: Boolean = false): Pair<Client, () -> Connection?> {
        var hcpConnection: Connection? = null
        val hcp = hcpClient(url) { client, json ->
            // Answers the app's offer, as the care professional's side of the call.
            val offer = SessionDescription.fromJson(json) ?: return@hcpClient
            val connection = Connection()
            // The connection exists only once the offer arrives, so startCall returns a lambda
            // that reads this variable when it is called.
            hcpConnection = connection
            // Each step starts in the callback of the step before: remote offer, then answer, then
            // local description, and only then is the answer published.
            connection.setRemoteDescription(offer).then { _ ->
                connection.createAnswer().then { answer ->
                    connection.setLocalDescription(answer).then { _ ->
                        client.publish(PublishArgs("/rid-room1", answer.toJson()))
                    }
                }
            }
        }
        startSession(url, "token")
        waitFor("the app in the room") { Server.forUrl(url).subscriberCount("/rid/room1") == 1 }
        assertEquals(listOf(ZaltaRoState.STARTING, ZaltaRoState.LOOKING_FOR_HCP), states)

        // The invitation carries the session id, the care professional's names, the anonymous flag
        // and the ICE servers; the CALLING_HCP status reports the first name from it.
        hcp.publish(PublishArgs("/rid/room1",
            """{"sessionId":"s1","firstName":"Ann","lastName":"Lee","anonymous":false,"iceServers":[{"url":"stun:stun.test:3478"}]}"""))
        waitFor("the call") { lastStatus?.state == ZaltaRoState.CALLING_HCP }
        assertEquals("Ann", lastStatus?.hcpInfo?.firstName)

        Factory.zaltaRoService.acceptCall(container, muted, muted)
        waitFor("the conference") { lastStatus?.state == ZaltaRoState.CONFERENCE }
        return hcp to { hcpConnection }
    }

    @Test
    fun sessionGoesFromLookingForHcpThroughTheCallToStopped() {
        val container = RelativeLayout(context)
        val (_, hcpConnection) = startCall("https://signaling.test/session", container)
        waitFor("local and remote video") { container.childCount == 2 }

        // Closing the care professional's connection is what ends this session; the list then
        // checks every state in order, STOPPING included.
        hcpConnection()!!.close()
        waitFor("the end of the session") { lastStatus?.state == ZaltaRoState.STOPPED }
        assertEquals(listOf(ZaltaRoState.STARTING, ZaltaRoState.LOOKING_FOR_HCP, ZaltaRoState.CALLING_HCP,
            ZaltaRoState.CONFERENCE, ZaltaRoState.STOPPING, ZaltaRoState.STOPPED), states)
    }

    /** The mute flags of acceptCall were dropped: the call started with microphone and camera live. */
    @Test
    fun callAcceptedMutedStartsWithAudioAndVideoMuted() {
        startCall("https://signaling.test/muted", RelativeLayout(context), muted = true)
        val app = App.getInstance(context)
        waitFor("the local video hidden") { app.localVideoView?.visibility == View.INVISIBLE }
        assertTrue(app.isAudioMuted)
        Factory.zaltaRoService.stop()
        waitFor("the end of the session") { lastStatus?.state == ZaltaRoState.STOPPED }
    }

    /** The fitting software's end of a data channel of the call. */
    private class ChannelTransport(val client: Client, val channel: String) : TTransport() {
        private val received = LinkedBlockingQueue<ByteArray>()
        private var current = ByteArray(0)
        private var position = 0
        private val out = java.io.ByteArrayOutputStream()

        init {
            client.subscribe(SubscribeArgs(channel).apply {
                // Synchronous, so the subscription exists before the first request is flushed and
                // no reply can arrive ahead of it.
                setSynchronous(fm.NullableBoolean.trueValue())
                setOnReceive(object : SingleAction<SubscribeReceiveArgs>() {
                    override fun invoke(p: SubscribeReceiveArgs) {
                        // Requests this transport publishes come back on the same channel;
                        // wasSentByMe drops them so only the app's replies are queued.
                        if (!p.wasSentByMe) received += Base64.decode(JSONObject(p.dataJson).getString("data"), Base64.NO_WRAP)
                    }
                })
            })
        }

        override fun isOpen() = true
        override fun open() {}
        override fun close() {}
        /**
         * A read can return fewer bytes than asked, and Thrift's readAll calls again. Example: a
         * 10-byte chunk read with len 4 returns 4, 4 and 2, and only the next read takes a new
         * chunk. With nothing within 20 s the read fails with TIMED_OUT.
         */
        override fun read(buf: ByteArray, off: Int, len: Int): Int {
            if (position == current.size) {
                current = received.poll(20, TimeUnit.SECONDS) ?: throw TTransportException(TTransportException.TIMED_OUT)
                position = 0
            }
            val count = minOf(len, current.size - position)
            System.arraycopy(current, position, buf, off, count)
            position += count
            return count
        }
        override fun write(buf: ByteArray, off: Int, len: Int) = out.write(buf, off, len)
        /**
         * Sends everything written since the last flush as one Base64 NO_WRAP string in a "data"
         * field, then empties the buffer for the next message.
         */
        override fun flush() {
            client.publish(PublishArgs(channel, JSONObject().put("data", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)).toString()))
            out.reset()
        }
        override fun getConfiguration() = TConfiguration.DEFAULT
        override fun updateKnownMessageSize(size: Long) {}
        override fun checkReadBytesAvailable(numBytes: Long) {}
    }

    @Test
    fun fittingSoftwareNegotiatesTheServicesOverTheCallsDataChannel() {
        val url = "https://signaling.test/fitting"
        val (hcp, _) = startCall(url, RelativeLayout(context))
        // The app's side must be subscribed to the data channel before the first request is sent.
        waitFor("the fitting server") { Server.forUrl(url).subscriberCount("/rid-room1/ToMobileAppDataChannel") == 1 }

        val capability = CapabilityService.Client(
            TMultiplexedProtocol(TBinaryProtocol(ChannelTransport(hcp, "/rid-room1/ToMobileAppDataChannel")), "CA"))
        // Offering FHI and NO gets back four services; the next call, without FHI, must throw
        // MobileAppException with SERVICE_NOT_SUPPORTED.
        assertEquals(listOf("CA", "CO", "THI", "RB"), capability.GetSetSupportedServices(listOf("FHI", "NO")))
        try {
            capability.GetSetSupportedServices(listOf("NO"))
            throw AssertionError("a peer without FHI must be refused")
        } catch (e: MobileAppException) {
            assertEquals(ErrorCode.SERVICE_NOT_SUPPORTED, e.errorCode)
        }
        Factory.zaltaRoService.stop()
        waitFor("the end of the session") { lastStatus?.state == ZaltaRoState.STOPPED }
    }

    @Test
    fun refusedSignallingConnectEndsTheSessionWithTheServersError() {
        // With an empty token the session must still reach STOPPED, and its last error must
        // mention 401.
        startSession("https://signaling.test/refusing", "")
        waitFor("the end of the session") { lastStatus?.state == ZaltaRoState.STOPPED }
        assertTrue(lastError.toString(), lastError!!.errorMsg.contains("401"))
    }
}
