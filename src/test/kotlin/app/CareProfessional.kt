package app

import fm.SingleAction
import fm.icelink.Connection
import fm.icelink.SessionDescription
import fm.websync.Client
import fm.websync.ConnectArgs
import fm.websync.PublishArgs
import fm.websync.SubscribeArgs
import fm.websync.SubscribeReceiveArgs

/** The care professional: joins [room]'s channel on the [signalling] server and answers the app's offer. */
class CareProfessional(signalling: String, private val room: String) {
    val client = Client("$signalling?access_token=hcp")
    /** The call, once the app's offer is answered. */
    @Volatile var connection: Connection? = null

    init {
        client.connect(ConnectArgs().apply { setSynchronous(fm.NullableBoolean.trueValue()) })
        client.subscribe(SubscribeArgs("/rid-$room").apply {
            setOnReceive(object : SingleAction<SubscribeReceiveArgs>() {
                override fun invoke(p: SubscribeReceiveArgs) {
                    if (p.wasSentByMe) return
                    val offer = SessionDescription.fromJson(p.dataJson) ?: return
                    val call = Connection().also { connection = it }
                    call.setRemoteDescription(offer).then { _ ->
                        call.createAnswer().then { answer ->
                            call.setLocalDescription(answer).then { _ -> client.publish(PublishArgs("/rid-$room", answer.toJson())) }
                        }
                    }
                }
            })
        })
    }

    /** Enters the room the phone waits in, as the care professional's software announces itself. */
    fun join() = client.publish(PublishArgs("/rid/$room",
        """{"sessionId":"s1","firstName":"Ann","lastName":"Lee","anonymous":false,"iceServers":[{"url":"stun:stun.test:3478"}]}"""))
}
