package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public interface ObjectNotifierObserver {
    
    /**
     Will be called when any stored object has changed, inserted, or deleted.
    
     - parameter device: The changed device
     - parameter notifications: The object messages
     */
    void onObjectChanged(Device device, @NonNull ArrayList<ObjectMessage> notifications);
    
    /**
     * Forwards each notification to the native object behind nativeRef. A zero handle fails at
     * construction.
     */
    final class CppProxy implements ObjectNotifierObserver {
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
        public void onObjectChanged(Device device, ArrayList<ObjectMessage> notifications)
        {
            // device is passed through unchecked. The notifications list goes to native code as
            // given.
            native_onObjectChanged(this.nativeRef, device, notifications);
        }
        private native void native_onObjectChanged(long _nativeRef, Device device, ArrayList<ObjectMessage> notifications);
    }
}
