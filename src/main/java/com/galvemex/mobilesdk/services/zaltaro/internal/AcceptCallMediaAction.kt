/*
 * Accepts the call into the given view container with the requested audio and video mute flags,
 * then registers the service as observer of the fitting, conference audio/video and session.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import android.view.ViewGroup
import com.galvemex.zaltaro.model.factory.Factory

internal class AcceptCallMediaAction(
    private val viewContainer: ViewGroup,
    private val audioMuted: Boolean?,
    private val videoMuted: Boolean?,
    private val service: ZaltaRoServiceImpl
) : () -> Unit {

    override operator fun invoke() {
        // A null Factory lookup skips only its own step, and the rest still run.
        Factory.getZaltaRoService()?.acceptHcpWithViewAndMedia(
            viewContainer,
            audioMuted,
            videoMuted
        )
        Factory.getFitting()?.registerObserver(service)
        Factory.getConference()?.registerAudioVideoObserver(service)
        Factory.getSession()?.register(service)
    }
}
