/*
 * Declares a tick callback, plus a nested CppProxy that implements it by forwarding onTick to a
 * native object reached through a stored handle.
 */
package com.galvemex.remotecontrol;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * General purpose timer
 */
public interface TimerObserver {
    /**
     * Callback which is called after the timer interval has completed, see TimerService
     */
    public void onTick();

    static final class CppProxy implements TimerObserver {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle throws here, so a constructed proxy never holds a zero handle.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * getAndSet makes the release run once: only the first call, whether direct or from
         * finalize, passes the handle to nativeDestroy.
         */
        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onTick()
        {
            native_onTick(this.nativeRef);
        }
        private native void native_onTick(long _nativeRef);
    }
}
