/*
 * Defines a callback that receives a bonding status and a device identity, plus a proxy class that
 * forwards each onBonded call to a native object through a long handle. The proxy owns that handle
 * and releases it once, either through the explicit destroy method or from finalize, whichever
 * runs first.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("finalize")
public interface BleDeviceBondingObserverCallback
{

    void onBonded(BleDeviceBondingStatus status, DeviceIdentity identity);

    static final class CppProxy implements BleDeviceBondingObserverCallback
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
            // getAndSet flips the flag atomically, so a racing destroy and finalize free the
            // native object only once.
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
        public void onBonded(BleDeviceBondingStatus status, DeviceIdentity identity)
        {
            native_onBonded(this.nativeRef, status, identity);
        }

        private native void native_onBonded(long _nativeRef, BleDeviceBondingStatus status, DeviceIdentity identity);
    }
}
