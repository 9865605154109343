/*
 * Declares a single run callback and a proxy that carries it out on a native object held by
 * handle. The handle is released at most once, either by _djinni_private_destroy or at
 * finalization, with an atomic flag guarding it.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

interface MCRunnable {
    void run();

    /**
     * run passes nativeRef to native_run without checking the destroyed flag, so it must not be
     * called after destroy.
     */
    final class CppProxy implements MCRunnable
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected with a RuntimeException before any native call can receive
            // it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void run()
        {
            native_run(this.nativeRef);
        }
        private native void native_run(long _nativeRef);
    }
}
