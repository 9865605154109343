package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 Service providing knee point information.
 */
public interface GraphService {
    
    /**
     Kicks off an asynchronous call to receive info about current effective knee points for the given side.
     */
    void getEffectiveKneePointsAsync(@NonNull Side side);
    
    /**
     Registers a {@link GraphObserver} to receive asynchronous notifications when knee points related information changes.
     */
    void registerGraphObserverAsync(GraphObserver graphObserver);
    
    /** Removes a {@link GraphObserver} which no longer needs to receive notifications. */
    void unregisterGraphObserverAsync(GraphObserver graphObserver);
    
    /**
     * Forwards each call to the native object identified by nativeRef. A zero handle fails at
     * construction.
     */
    final class CppProxy implements GraphService {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long _nativeRef);

        /** Releases the native object; only the first call has an effect. */
        public void _djinni_private_destroy()
        {
            // The atomic flag makes a second call a no-op, whether it comes from code or from
            // finalize, so nativeDestroy runs at most once.
            if (!this.destroyed.getAndSet(true)) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            // Releases the native object only if destroy was not called earlier. Until the
            // collector runs, the native object stays alive.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void getEffectiveKneePointsAsync(Side side)
        {
            // Returns nothing. The knee point result arrives later, asynchronously.
            native_getEffectiveKneePointsAsync(this.nativeRef, side);
        }
        private native void native_getEffectiveKneePointsAsync(long _nativeRef, Side side);

        @Override
        public void registerGraphObserverAsync(GraphObserver graphObserver)
        {
            // Registration itself is asynchronous, so the observer may miss changes that happen
            // right after this returns.
            native_registerGraphObserverAsync(this.nativeRef, graphObserver);
        }
        private native void native_registerGraphObserverAsync(long _nativeRef, GraphObserver graphObserver);

        @Override
        public void unregisterGraphObserverAsync(GraphObserver graphObserver)
        {
            native_unregisterGraphObserverAsync(this.nativeRef, graphObserver);
        }
        private native void native_unregisterGraphObserverAsync(long _nativeRef, GraphObserver graphObserver);
    }
}
