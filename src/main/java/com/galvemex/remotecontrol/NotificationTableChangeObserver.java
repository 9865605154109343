package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public interface NotificationTableChangeObserver {
    
    /**
     Will be called when any addressed object in a table has changed, been inserted, or deleted.
    
     - parameter device: The changed device
     - parameter changedTables: The id's of the changed tables
     */
    void onNotificationTableChangeObserver(Device device, @NonNull HashSet<Integer> changedTables);
    
    /**
     * Forwards each notification to the native object behind nativeRef. A zero handle fails at
     * construction.
     */
    final class CppProxy implements NotificationTableChangeObserver {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long _nativeRef);

        /** Releases the native object; only the first call has an effect. */
        public void _djinni_private_destroy()
        {
            // getAndSet makes the release happen at most once, even when explicit destroy and
            // finalize race.
            if (!this.destroyed.getAndSet(true)) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            // Fallback release when destroy was never called. It runs only when the collector
            // finalizes this proxy.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onNotificationTableChangeObserver(Device device, HashSet<Integer> changedTables)
        {
            // device carries no non-null annotation and is passed through unchecked. changedTables
            // is declared non-null.
            native_onNotificationTableChangeObserver(this.nativeRef, device, changedTables);
        }
        private native void native_onNotificationTableChangeObserver(long _nativeRef, Device device, HashSet<Integer> changedTables);
    }
}
