/*
 * Defines the scan callback with separate failure and result events, and a proxy that passes each
 * event with its payload to a native object through a stored handle. Release of the native side
 * happens at most once, by explicit destroy or by finalize, guarded by an atomic flag.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("finalize")
public interface BleScanCallback
{

    void onBleScanFailed(BleScanError error);

    void onBleScanResult(BleScanResult result);

    static final class CppProxy implements BleScanCallback
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * Private, so no other Java class can build a proxy; a zero handle is rejected before it
         * is stored.
         */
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
        public void onBleScanFailed(BleScanError errorCode)
        {
            native_onBleScanFailed(this.nativeRef, errorCode);
        }

        private native void native_onBleScanFailed(long _nativeRef, BleScanError errorCode);

        @Override
        public void onBleScanResult(BleScanResult result)
        {
            native_onBleScanResult(this.nativeRef, result);
        }

        private native void native_onBleScanResult(long _nativeRef, BleScanResult result);
    }
}
