/*
 * Declares a callback for reporting a typed error with a message, plus a proxy class that forwards
 * each setError call to a native object held by a numeric handle, which is released at most once.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public interface FittingStateError {
    
    /**
     Called to set a specific error for the fitting state.
     */
    void setError(@NonNull FittingStateErrorType errorType, @NonNull String message);
    
    final class CppProxy implements FittingStateError {
        /**
         * Handle of the native peer, passed to every native call this proxy makes.
         */
        private final long nativeRef;
        /**
         * Becomes true on the first destroy, so later calls, including the one from finalize, skip
         * nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so every proxy holds a non-zero reference.
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long _nativeRef);

        /** Releases the native object; only the first call has an effect. */
        public void _djinni_private_destroy()
        {
            if (!this.destroyed.getAndSet(true)) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setError(FittingStateErrorType errorType, String message)
        {
            native_setError(this.nativeRef, errorType, message);
        }
        private native void native_setError(long _nativeRef, FittingStateErrorType errorType, String message);
    }
}
