/*
 * Declares a single execute action and a proxy that carries it out on a native object held by
 * handle. The handle is released at most once, either by an explicit _djinni_private_destroy or at
 * finalization, with an atomic flag guarding it.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public interface Operation {
    void execute();

    /**
     * execute passes nativeRef to native_execute without checking the destroyed flag, so it must
     * not be called after destroy.
     */
    final class CppProxy implements Operation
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
        public void execute()
        {
            native_execute(this.nativeRef);
        }
        private native void native_execute(long _nativeRef);
    }
}
