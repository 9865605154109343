/*
 * Defines a disconnect callback carrying a reason, along with a proxy that hands each call to a
 * native object addressed by a non-zero handle.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("finalize")
public interface BleDeviceConnectCallback
{

    void onDisconnect(BleDeviceDisconnectionReason disconnectReason);

    static final class CppProxy implements BleDeviceConnectCallback
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused with a RuntimeException, so every constructed proxy holds a
            // non-zero reference.
            if (nativeRef == 0)
                throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Fallback release when the owner never called destroy; the flag makes a second call a
            // no-op, then Object.finalize runs.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onDisconnect(BleDeviceDisconnectionReason disconnectReason)
        {
            native_onDisconnect(this.nativeRef, disconnectReason);
        }

        private native void native_onDisconnect(long _nativeRef, BleDeviceDisconnectionReason disconnectReason);
    }
}
