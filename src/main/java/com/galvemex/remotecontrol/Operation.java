/*
 * Defines a single-method executable action and a proxy that runs it on a native object referenced
 * by a handle, releasing that object at most once.
 */
package com.galvemex.remotecontrol;

import java.util.concurrent.atomic.AtomicBoolean;

/** {@link Operation} represents an executable operation. */
public interface Operation {
    
    /** Executes the operation. */
    void execute();
    
    final class CppProxy implements Operation {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Private, so only this class can build a proxy; a zero handle throws RuntimeException.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long _nativeRef);

        /** Releases the native object; only the first call has an effect. */
        public void _djinni_private_destroy()
        {
            // getAndSet makes the check and the flag update one atomic step, so two threads
            // calling at once still free the native object only once.
            if (!this.destroyed.getAndSet(true)) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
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
