package services

import zaltaro.state.ConnectionInfo2

/**
 * The phone's current network connection (type, operator, signal), as the remote support session
 * reports it; mpj.interactors.GetConnectionInfo reads it from the system.
 */
interface ApplicationServices {
    suspend operator fun invoke(): ConnectionInfo2
}
