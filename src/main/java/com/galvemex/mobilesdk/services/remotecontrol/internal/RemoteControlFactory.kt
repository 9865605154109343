/*
 * Creates and caches hardware remote-control instances, one per distinct set of paired devices.
 * getRemoteControl looks up a weakly held instance for the device set and calls createRCInstance
 * only when no live instance is found. disposeRemoteControl tears down a live instance and forgets
 * it. Each new instance is wired to the SDK's logger, info repository, fitting-state
 * configuration, core controller, handler and context.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.content.Context
import android.os.Handler
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.toMessageSeverity
import com.galvemex.mobilesdk.requiredinterface.FittingStateClientConfiguration
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.remotecontrol.HardwareRemoteControlFactory
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import java.lang.ref.WeakReference

internal class RemoteControlFactory(
    private val mobileCoreController: MobileCoreController,
    private val context: Context,
    private val handler: Handler,
    private val logger: Logger,
    private val forwardCompatibilityDecorator: InfoRepositoryForwardCompatibilityDecorator,
    private val fittingStateClientConfiguration: FittingStateClientConfiguration,
) {

    /**
     * Entries are keyed by set equality, so {A, B} and {B, A} share one entry. Weak values let an
     * unused instance be garbage collected; after that the entry remains but its reference yields
     * null.
     */
    private val remoteControlInstances = mutableMapOf<Set<PairedDevice>, WeakReference<RemoteControl>>()
    /**
     * Passed unchanged as the event URL of every fitting-state configuration. It is the only value
     * there that is not taken from fittingStateClientConfiguration.
     */
    private val fittingStateClientConfigurationEventUrl = ""

    init {
        logger.logMessage(MessageSeverity.DEBUG, TAG, "Initialize RemoteControlFactory.")
    }

    /**
     * Builds a fresh HardwareRemoteControlFactory on each call. The info lookup ignores its third
     * argument and reorders qualifier and itemKey into the order getInfoItem expects. The
     * configuration lambda rebuilds both configuration objects each time it is invoked.
     */
    private fun createRCInstance(): RemoteControl =
            HardwareRemoteControlFactory().create(
                    { severity, key, message -> logger.logMessage(severity.toMessageSeverity(), key, message) },
                    { productKey, productVersion, _, qualifier, itemKey ->
                        forwardCompatibilityDecorator.getInfoItem(
                                productKey,
                                productVersion,
                                itemKey,
                                qualifier
                        )
                    },
                    {
                        val oauthConfig = fittingStateClientConfiguration.tokenConfiguration.let {
                            com.galvemex.remotecontrol.fittingstateclient.clientlibrary.OAuth2ClientCredentialsTokenConfiguration(
                                    it.timeout,
                                    it.tokenServerUrl,
                                    it.clientID,
                                    it.clientSecret,
                                    it.scopes
                            )
                        }
                        com.galvemex.remotecontrol.fittingstateclient.fittingstateclient.FittingStateClientConfiguration(
                                oauthConfig,
                                fittingStateClientConfiguration.totalTimeout,
                                fittingStateClientConfiguration.singleTimeout,
                                fittingStateClientConfiguration.pollingInterval,
                                fittingStateClientConfiguration.fittingStateUrl,
                                fittingStateClientConfigurationEventUrl,
                                fittingStateClientConfiguration.apiKey
                        )
                    },
                    { mobileCoreController },
                    { handler },
                    context
            )

    fun getRemoteControl(devices: Set<PairedDevice>): RemoteControl {
        logger.debug(TAG, "Get RemoteControl for ${devices.map { it.serialNumber }}.")

        // The result is null both when the set was never requested and when its instance was
        // collected. Either case falls through to creating a new instance.
        val remoteControl = remoteControlInstances[devices]?.get()
        if (remoteControl != null) {
            logger.debug(TAG, "Reuse existing RemoteControl instance.")
            return remoteControl
        }

        logger.debug(TAG, "Create new RemoteControl instance.")

        // Storing the new instance overwrites any stale entry for the same set, so collected
        // references do not accumulate under one key.
        return createRCInstance().apply { remoteControlInstances[devices] = WeakReference(this) }
    }

    fun disposeRemoteControl(devices: Set<PairedDevice>) {
        logger.debug(TAG, "Dispose RemoteControl for ${devices.map { it.serialNumber }}.")
        // If the instance was already collected, nothing is torn down and the entry is left in
        // place. For a live instance, tearDown runs before the entry is removed.
        remoteControlInstances[devices]?.get()?.let {
            it.tearDown()
            remoteControlInstances.remove(devices)
            logger.debug(TAG, "Disposed RemoteControl.")
        }
    }
}
