/*
 * Lets a connect operation poll whether it should stop. CppProxy answers by asking native code
 * through its stored handle and frees that handle once, either explicitly or when finalized.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public interface ConnectCancelCallback {
    /**
     * Returns <code>true</code> when cancellation was requested.
     *
     * @return Boolean flag indicating if cancellation was requested.
     */
    boolean isCancellationRequested();

    final class CppProxy implements ConnectCancelCallback
    {

        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // Explicit destroy and finalize share this flag, so whichever runs first releases the
            // native object and the other does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean isCancellationRequested()
        {
            // Each call asks native code afresh, and nothing is cached on the Java side.
            return native_isCancellationRequested(this.nativeRef);
        }
        private native boolean native_isCancellationRequested(long _nativeRef);
    }
}
