/*
 * Declares a run callback and a proxy that carries it out on a native object, released at most
 * once by destroy or finalize. Inside this package, this interface takes precedence over
 * java.lang.Runnable wherever the plain name Runnable is used.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public interface Runnable {
    void run();

    /**
     * run passes nativeRef to native_run without checking the destroyed flag, so it must not be
     * called after destroy.
     */
    final class CppProxy implements Runnable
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
            // getAndSet returns the old value atomically, so only the first of several racing
            // destroy or finalize calls reaches nativeDestroy.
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
