/*
 * Defines a callback with one onTick method and a nested proxy that forwards each tick to a native
 * object identified by a long handle. The proxy releases that handle at most once, through the
 * explicit destroy method or through finalize.
 */
package com.galvemex.monitoring;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MOTimerObserver {

    public abstract void onTick();

    public static final class CppProxy extends MOTimerObserver {
        private final long nativeRef;
        /**
         * Set on the first destroy call, so later calls, including the one from finalize, skip
         * nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Rejecting zero here means every constructed proxy holds a nonzero handle.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        @Override
        public void onTick() {
            native_onTick(this.nativeRef);
        }

        private native void native_onTick(long _nativeRef);

    }
}
