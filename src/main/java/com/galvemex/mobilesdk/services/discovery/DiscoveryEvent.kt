package com.galvemex.mobilesdk.services.discovery

/** Discovery event fired by the discovery service. */
public sealed class DiscoveryEvent private constructor(public val device: DiscoveredDevice) {
    /** A new hearing system has been discovered. */
    public class DeviceDiscovered(device: DiscoveredDevice) : DiscoveryEvent(device)

    /** A previously discovered hearing system is no longer available. */
    public class DeviceDisappeared(device: DiscoveredDevice) : DiscoveryEvent(device)

    /** Connect button is pressed by the user on a discovered hearing system. */
    public class DeviceButtonPressed(device: DiscoveredDevice) : DiscoveryEvent(device)
}
