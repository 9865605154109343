/*
 * Builds web API clients from the configuration given by the WebApiClientAccess. Every client gets
 * a new OAuth2 client-credentials token provider built from that configuration's token settings.
 */
package com.galvemex.remotecontrol.adapters

import com.galvemex.remotecontrol.FittingStateClientFactory
import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.tokenprovider.OAuth2ClientCredentialsTokenProvider
import com.galvemex.remotecontrol.fittingstateclient.fittingstateclient.FittingStateClient
import com.galvemex.remotecontrol.fittingstateclient.stateupload.BusinessStateUploadClient
import com.galvemex.remotecontrol.requiredinterface.WebApiClientAccess

class FittingStateClientFactoryAdapter(private val adaptee: WebApiClientAccess) : FittingStateClientFactory {
    /**
     * Not part of the factory interface, so it is reachable only through this concrete type.
     */
    fun createBusinessStateUploadClient(): BusinessStateUploadClient {
        // A new token provider is made for each client, so clients from separate calls never share
        // one.
        val tokenProvider = OAuth2ClientCredentialsTokenProvider(adaptee.configuration.tokenConfiguration)
        return BusinessStateUploadClient(adaptee.configuration, tokenProvider)
    }

    override fun createFittingStateClient(): FittingStateClient {
        val tokenProvider = OAuth2ClientCredentialsTokenProvider(adaptee.configuration.tokenConfiguration)
        return FittingStateClient(adaptee.configuration, tokenProvider)
    }
}
