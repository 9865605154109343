/*
 * Defines a callback for Bluetooth adapter state changes, reporting both the previous and the new
 * state, and a proxy that forwards the pair to a native object via a handle. The handle is
 * released once, from destroy or finalize, whichever comes first.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("finalize")
public interface BluetoothAdapterCallback
{

    void onBluetoothAdapterStateChanged(BluetoothAdapterState oldState, BluetoothAdapterState newState);

    static final class CppProxy implements BluetoothAdapterCallback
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
            // The atomic flag is set before nativeDestroy is called, so concurrent callers cannot
            // both reach the native release.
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
        public void onBluetoothAdapterStateChanged(BluetoothAdapterState oldState, BluetoothAdapterState newState)
        {
            native_onBluetoothAdapterStateChanged(this.nativeRef, oldState, newState);
        }

        private native void native_onBluetoothAdapterStateChanged(long _nativeRef, BluetoothAdapterState oldState, BluetoothAdapterState newState);
    }
}
