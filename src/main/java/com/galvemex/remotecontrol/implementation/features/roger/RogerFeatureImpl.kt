/*
 * Keeps the Roger license list for one side in step with device model state updates from the
 * remote control service. Constructing the object registers it as an observer. Each state callback
 * is posted to the handler, where that side's licenses are mapped and stored. Storing a different
 * list fires notifierToken, which drives propertyChanged. Registering a handler on propertyChanged
 * asks the service for the current states, so a first update arrives.
 */
package com.galvemex.remotecontrol.implementation.features.roger

import android.os.Handler
import com.galvemex.remotecontrol.BinauralDeviceModelState
import com.galvemex.remotecontrol.DeviceInfo
import com.galvemex.remotecontrol.DeviceModelStateObserver
import com.galvemex.remotecontrol.RemoteControlService
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.SupportedFeatures
import com.galvemex.remotecontrol.gluehelper.deglued
import com.galvemex.remotecontrol.interfacemodel.common.EventNotifierToken
import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.features.roger.RogerFeature
import com.galvemex.remotecontrol.interfacemodel.features.roger.RogerLicense
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class RogerFeatureImpl(
    var handler: Handler,
    private var remoteControlService: RemoteControlService,
    var side: Side
) : RogerFeature, DeviceModelStateObserver {

    init {
        registerObservers()
    }

    internal var notifierToken: EventNotifierToken<Unit> = EventNotifierToken()

    override var licenses: List<RogerLicense> by object : ObservableProperty<List<RogerLicense>>(emptyList()) {
        // Only a different value is stored and announced.
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: List<RogerLicense>,
            newValue: List<RogerLicense>
        ): Boolean = oldValue != newValue

        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<RogerLicense>,
            newValue: List<RogerLicense>
        ) {
            notifierToken.notify()
        }
    }

    /**
     * The lambda is given to OneTimeEvent alongside the token; handlers are attached to it with
     * addOneTimeHandler, as OneTimeHandlerImpl does.
     */
    override val propertyChanged = OneTimeEvent(notifierToken) { onRegisteredHandler() }

    private fun onRegisteredHandler() {
        // Query current state to obtain the necessary information on the first run.
        remoteControlService.getDeviceModelStatesAsync()
    }

    private fun registerObservers() {
        remoteControlService.registerDeviceModelStateObserverAsync(this)
    }

    private fun updateLicenses(deviceInfo: DeviceInfo) {
        // Set licenses determined by state update.
        licenses = when (side) {
            // Each entry's status and category are converted with deglued. A null list for the
            // side becomes empty, which clears stored licenses and notifies if there were any.
            Side.LEFT -> deviceInfo.rogerLicensesLeft?.map {
                RogerLicense(
                    it.status.deglued,
                    it.category.deglued
                )
            } ?: emptyList()

            Side.RIGHT -> deviceInfo.rogerLicensesRight?.map {
                RogerLicense(
                    it.status.deglued,
                    it.category.deglued
                )
            } ?: emptyList()
        }
    }

    override fun onDeviceModelStateChanged(
        binauralResult: BinauralDeviceModelState,
        supportedFeatures: SupportedFeatures,
        deviceInfo: DeviceInfo
    ) {
        // Runs the update on the handler's thread instead of the calling one, so the write and its
        // notification happen there.
        handler.post {
            updateLicenses(deviceInfo)
        }
    }
}
