/*
 * Defines the error sink that BleDeviceImpl fills in when an operation fails, taking an error type
 * and a reason string, and a proxy that writes both into a native object through its handle. As
 * with the other callbacks, the native object is freed at most once by destroy or finalize.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("finalize")
public interface BluetoothStackAdapterError
{

    void set(BluetoothStackAdapterErrorType type, String reason);

    static final class CppProxy implements BluetoothStackAdapterError
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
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
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void set(BluetoothStackAdapterErrorType type, String reason)
        {
            // Forwards type and reason unchanged; the message text is built entirely by the
            // caller.
            native_set(this.nativeRef, type, reason);
        }

        private native void native_set(long _nativeRef, BluetoothStackAdapterErrorType type, String reason);
    }
}
