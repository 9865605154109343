package com.galvemex.mobilecore;

import java.util.List;
import java.util.Set;

/** Reports device objects the device changed by itself. */
public interface ObjectNotifier {
    interface ObjectObserver {
        void onObjectChanged(Device device, List<ObjectNotification> objects);
    }

    interface NotificationTableChangeObserver {
        void onNotificationTableChanged(Device device, Set<ObjectId> ids);
    }

    /** Registers for changes of the objects [ids]; only while the device is connected. */
    void registerObserver(Set<ObjectId> ids, ObjectObserver observer);

    void unregisterObserver(ObjectObserver observer);

    void registerObserver(NotificationTableChangeObserver observer);

    void unregisterObserver(NotificationTableChangeObserver observer);
}
