package com.galvemex.mobilecore;

import java.util.ArrayList;

/** Receives the device objects a paired device reports as changed. */
public interface MCObjectNotificationObserver {
    void onObjectsChanged(String pairedDeviceHandle, ArrayList<MCObjectNotification> notifications);
}
