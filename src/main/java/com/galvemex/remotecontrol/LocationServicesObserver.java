/*
 * Callback for changes to an enabled flag, plus CppProxy, which implements it by forwarding each
 * call to a native object identified by nativeRef. The native object is freed once, by whichever
 * of _djinni_private_destroy or finalize runs first.
 */
package com.galvemex.remotecontrol;

import java.util.concurrent.atomic.AtomicBoolean;

public interface LocationServicesObserver {
    void onEnabledStateChanged(boolean enabled);

    final class CppProxy implements LocationServicesObserver {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero reference is rejected at construction, since every native call passes this
            // value.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_onEnabledStateChanged(long _nativeRef, boolean enabled);

        public void _djinni_private_destroy() {
            // getAndSet checks and marks in one atomic step, so repeated or concurrent destroy
            // calls, including the one from finalize, free the native object only once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onEnabledStateChanged(boolean enabled) {
            native_onEnabledStateChanged(nativeRef, enabled);
        }
    }
}
