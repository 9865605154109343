/*
 * Delivers changed GATT characteristic values. CppProxy forwards each value array, together with
 * its stored handle, to native code, and it releases the native side once through nativeDestroy.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public interface GattCharacteristicCallback {

    void onGattCharacteristicValueChanged(byte[] value);
    final class CppProxy implements GattCharacteristicCallback
    {

        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so every forwarded call carries a non-zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // Only the first caller, explicit destroy or finalize, sees false and frees the native
            // side; later calls do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onGattCharacteristicValueChanged(byte[] value)
        {
            native_onGattCharacteristicValueChanged(this.nativeRef, value);
        }
        private native void native_onGattCharacteristicValueChanged(long _nativeRef, byte[] value);
    }
}
