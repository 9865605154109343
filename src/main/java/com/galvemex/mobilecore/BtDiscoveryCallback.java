/*
 * Declares the callback that delivers Bluetooth discovery failures and results. CppProxy
 * implements it by forwarding both calls, together with a stored handle, to native methods, and it
 * releases the native side through nativeDestroy.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public interface BtDiscoveryCallback {

    void onBtDiscoveryFailed(BtDiscoveryError error);

    void onBtDiscoveryResult(BtDiscoveryResult btDiscoveryResult);

    final class CppProxy implements BtDiscoveryCallback
    {

        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at construction, so the forwarding methods never pass zero
            // to native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // getAndSet lets only the first of _djinni_private_destroy or finalize see false and
            // call nativeDestroy, so the handle is released at most once even if both run or race.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onBtDiscoveryFailed(BtDiscoveryError error)
        {
            native_onBtDiscoveryFailed(this.nativeRef, error);
        }
        private native void native_onBtDiscoveryFailed(long _nativeRef, BtDiscoveryError error);

        @Override
        public void onBtDiscoveryResult(BtDiscoveryResult btDiscoveryResult)
        {
            native_onBtDiscoveryResult(this.nativeRef, btDiscoveryResult);
        }
        private native void native_onBtDiscoveryResult(long _nativeRef, BtDiscoveryResult btDiscoveryResult);
    }
}
