package com.galvemex.mobilecore;

/** Turns a device identity into a string and back. */
public interface DeviceIdentitySerializer {
    DeviceIdentity deserialize(String serializedString);

    String serialize(DeviceIdentity deviceIdentity);
}
