/*
 * Sink that records an error as a type plus a message. CppProxy implements it by passing setError
 * through to a native object held by nativeRef, and releases that object through one guarded
 * destroy path.
 */
package com.galvemex.remotecontrol;

import java.util.concurrent.atomic.AtomicBoolean;

public interface PersistentStorageError {
    void setError(PersistentStorageErrorType type, String message);

    final class CppProxy implements PersistentStorageError {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Construction fails on a zero reference, so each proxy is tied to a non-zero native
            // handle.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_setError(long _nativeRef, PersistentStorageErrorType type, String message);

        public void _djinni_private_destroy() {
            // Only the first caller sees false here and frees the native object; every later call,
            // from code or from finalize, is a no-op.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        public void finalize() throws java.lang.Throwable {
            // Finalization goes through the same guarded destroy, so a proxy already destroyed
            // explicitly is not freed twice.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setError(PersistentStorageErrorType type, String message) {
            native_setError(nativeRef, type, message);
        }
    }
}
