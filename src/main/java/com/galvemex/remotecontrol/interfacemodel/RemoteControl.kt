package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.mobilecore.Device
import com.galvemex.remotecontrol.PresetPurposeLocalizationCallback
import com.galvemex.remotecontrol.interfacemodel.common.HearingDeviceInfo
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlError
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarning
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.Handleable
import com.galvemex.remotecontrol.interfacemodel.features.accumulatedwirelessstatistics.AccumulatedWirelessStatisticsFeature
import com.galvemex.remotecontrol.interfacemodel.features.batterystate.BatteryStateFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature
import com.galvemex.remotecontrol.interfacemodel.features.wearingtime.WearingTimeFeature

//region interface
/**
 * RemoteControl interface
 *
 * General remote control facade that allows one to subscribe to available Remote Control features
 *
 */
interface RemoteControl : Cascadeable<RemoteControlTrackableProperty, RecurringEvent<RemoteControlTrackableProperty>> {

    /**
     * Initializes the remote control interface models
     *
     * This method must be called before any feature interfaces can be used, e.g. before [tearDown] is called.
     *
     * da::synchronous_execution
     *
     * @param pair device side related tuple containing
     *  - Device: The device instance
     *  - Int: The timeout in ms
     *
     * @param localizationCallback
     */
    fun initialize(pair: SideRelated.Individual<Pair<Device, Int>>, localizationCallback: PresetPurposeLocalizationCallback?)

    /**
     * Tears down an active interface model
     *
     * da::synchronous_execution
     *
     */
    fun tearDown()

    /**
     * Permanently clears data from the specified device side (device is disconnecting)
     *
     * da::synchronous_execution
     *
     * @param side Side to clear information from
     */
    fun clearData(side: SideRelated.Individual<Device>)

    /**
     * A state representing whether the connected Device is already initialized.
     *
     * After successfully calling [initialize], this state will change to [RemoteControlModelState.SETTING_UP].
     * At this point, the connected Device can be initialized, meaning that different sub-models will be retrieved
     * and published. After all sub-models were published, the new state is set to [RemoteControlModelState.ACTIVE].
     *
     * Feature models should not be subscribed to before this state is [RemoteControlModelState.ACTIVE].
     *
     * After calling [tearDown], or if an error occurred,
     * the state will be changed to [RemoteControlModelState.INACTIVE].
     *
     * da::side_related
     */
    val modelState: SideRelated.Individual<RemoteControlModelState>

    /**
     * The last error that occurred within the [RemoteControl] or one of its feature interfaces
     *
     * Note: this property is kept unchanged upon feature model switch (only re-initialize does reset it)
     *
     * da::side_related
     */
    @Deprecated("Use handleableError", ReplaceWith("handleableError"))
    val lastError: SideRelated<RemoteControlError?>?

    /**
     * The last error that occurred within the [RemoteControl] or one of its feature interfaces
     *
     * Note: this property is kept unchanged upon feature model switch (only re-initialize does reset it)
     *
     * da::side_related
     */
    val handleableError: SideRelated<Handleable<RemoteControlError>?>?

    /**
     * The last warning that occurred within the [RemoteControl] or one of its feature interfaces
     *
     * Note: this property is kept unchanged upon feature model switch (only re-initialize does reset it)
     *
     * da::side_related
     */
    @Deprecated("Use handleableWarning", ReplaceWith("handleableWarning"))
    val lastWarning: SideRelated<RemoteControlWarning?>?

    /**
     * The last warning that occurred within the [RemoteControl] or one of its feature interfaces
     *
     * Note: this property is kept unchanged upon feature model switch (only re-initialize does reset it)
     *
     * da::side_related
     */
    val handleableWarning: SideRelated<Handleable<RemoteControlWarning>?>?

    /**
     * The information about the hearing devices on item side, e.g. vendor information
     *
     * da::side_related
     */
    val deviceInfo: SideRelated.Individual<HearingDeviceInfo?>?

    //<editor-fold  desc="Features">
    /**
     * The battery state information of a lateral hearing device
     *
     * da::side_related
     *
     * da::feature
     */
    val batteryState: SideRelated.Individual<BatteryStateFeature?>?

    /**
     * The wearing time information of a lateral hearing device
     *
     * da::side_related
     *
     * da::feature
     */
    val wearingTime: SideRelated<WearingTimeFeature?>?

    /**
     * The accumulated wireless statistics information of a lateral hearing device
     *
     * da::side_related
     *
     * da::feature
     */
    val accumulatedWirelessStatistics: SideRelated.Individual<AccumulatedWirelessStatisticsFeature?>?

    /**
     * Access object for the current preset kit
     *
     * The preset kit consists of all directly accessible and fittingkit presets plus an optional RogueASC (if exists)
     *
     * da::side_related
     *
     * da::feature
     */
    val presetKit: SideRelated.Combined<PresetKitFeature?>?
    //</editor-fold>
}
//endregion
