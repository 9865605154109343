package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/** Interface the application layer can use to interact with the Remote Control component. */
public interface RemoteControlService {
    /**
     * Takes the device to control and the PresetPurposeLocalizationCallback in one call. The proxy
     * names the first parameter hearingAidPair, but it is the same argument and is passed on
     * unchanged.
     */
    void initializeRemoteControlComponentAsync(@NonNull BinauralOptionalPairedDevice device, PresetPurposeLocalizationCallback presetPurposeLocalizationHandler);

    /** Tears down the remote control component. */
    void teardownRemoteControlComponentAsync();

    /** Registers the analytic logging observer and starts listening to events.
     *
     * @param observer Observer object.
     */
    void registerAnalyticLoggingObserverAsync(AnalyticLoggingObserver observer);

    /** Registers an Observer to listen for battery state changed events.
     *
     * @param observer Observer object.
     */
    void registerBatteryStateChangedObserverAsync(BatteryStateObserver observer);

    /** Registers Observer for device model state events.
     *
     * @param observer Observer object.
     */
    void registerDeviceModelStateObserverAsync(DeviceModelStateObserver observer);

    /** Registers Observer for RemoteControlErrors.
     *
     * @param observer Observer object.
     */
    void registerErrorObserverAsync(ErrorObserver observer);

    /** Registers Observer for RemoteControlWarnings.
     *
     * @param observer Observer object.
     */
    void registerWarningObserverAsync(WarningObserver observer);

    /** Unregisters the analytic logging observer and stops listening to events.
     *
     * @param observer Observer object.
     */
    void unregisterAnalyticLoggingObserverAsync(AnalyticLoggingObserver observer);

    /** Unregisters a battery state changed Observer and stops listening to battery state changed events.
     *
     * @param observer Observer object.
     */
    void unregisterBatteryStateChangedObserverAsync(BatteryStateObserver observer);

    /** Unregisters Observer for device model state events.
     *
     * @param observer Observer object.
     */
    void unregisterDeviceModelStateObserverAsync(DeviceModelStateObserver observer);

    /** Unregisters the Observer for RemoteControlErrors.
     *
     * @param observer Observer object.
     */
    void unregisterErrorObserverAsync(ErrorObserver observer);

    /** Unregisters the Observer for RemoteControlWarnings.
     *
     * @param observer Observer object.
     */
    void unregisterWarningObserverAsync(WarningObserver observer);

    /**
     * Java side of a native object, where every method forwards to native code with nativeRef.
     * Each register call has an unregister counterpart that takes the same observer type.
     */
    public final static class CppProxy implements RemoteControlService
    {
        /**
         * Handle to the native object, passed as the first argument of every native call and never
         * changed.
         */
        private final long nativeRef;
        /**
         * Ensures the native release happens at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle names no native object, so the proxy refuses it up front.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Only the first caller sees false from getAndSet, so nativeDestroy runs once even if
            // the explicit call and finalize overlap.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Releases the native object on collection unless it was already released explicitly.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void initializeRemoteControlComponentAsync(BinauralOptionalPairedDevice hearingAidPair, PresetPurposeLocalizationCallback presetPurposeLocalizationHandler)
        {
            native_initializeRemoteControlComponentAsync(this.nativeRef, hearingAidPair, presetPurposeLocalizationHandler);
        }
        private native void native_initializeRemoteControlComponentAsync(long _nativeRef, BinauralOptionalPairedDevice hearingAidPair, PresetPurposeLocalizationCallback presetPurposeLocalizationHandler);

        @Override
        public void teardownRemoteControlComponentAsync()
        {
            native_teardownRemoteControlComponentAsync(this.nativeRef);
        }
        private native void native_teardownRemoteControlComponentAsync(long _nativeRef);

        @Override
        public void registerAnalyticLoggingObserverAsync(AnalyticLoggingObserver observer)
        {
            // Pass the same observer object to unregisterAnalyticLoggingObserverAsync to stop the
            // events. The proxy keeps no Java-side list of observers.
            native_registerAnalyticLoggingObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerAnalyticLoggingObserverAsync(long _nativeRef, AnalyticLoggingObserver observer);

        @Override
        public void registerBatteryStateChangedObserverAsync(BatteryStateObserver observer)
        {
            native_registerBatteryStateChangedObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerBatteryStateChangedObserverAsync(long _nativeRef, BatteryStateObserver observer);

        @Override
        public void registerDeviceModelStateObserverAsync(DeviceModelStateObserver observer)
        {
            native_registerDeviceModelStateObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerDeviceModelStateObserverAsync(long _nativeRef, DeviceModelStateObserver observer);

        @Override
        public void registerErrorObserverAsync(ErrorObserver observer)
        {
            native_registerErrorObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerErrorObserverAsync(long _nativeRef, ErrorObserver observer);

        @Override
        public void registerWarningObserverAsync(WarningObserver observer)
        {
            native_registerWarningObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerWarningObserverAsync(long _nativeRef, WarningObserver observer);

        @Override
        public void unregisterAnalyticLoggingObserverAsync(AnalyticLoggingObserver observer)
        {
            // Unlike unregisterObserverAsync in PresetKitService, the unregister calls here take
            // no completion callback, so there is no signal when the removal has taken effect.
            native_unregisterAnalyticLoggingObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterAnalyticLoggingObserverAsync(long _nativeRef, AnalyticLoggingObserver observer);

        @Override
        public void unregisterBatteryStateChangedObserverAsync(BatteryStateObserver observer)
        {
            native_unregisterBatteryStateChangedObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterBatteryStateChangedObserverAsync(long _nativeRef, BatteryStateObserver observer);

        @Override
        public void unregisterDeviceModelStateObserverAsync(DeviceModelStateObserver observer)
        {
            native_unregisterDeviceModelStateObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterDeviceModelStateObserverAsync(long _nativeRef, DeviceModelStateObserver observer);

        @Override
        public void unregisterErrorObserverAsync(ErrorObserver observer)
        {
            native_unregisterErrorObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterErrorObserverAsync(long _nativeRef, ErrorObserver observer);

        @Override
        public void unregisterWarningObserverAsync(WarningObserver observer)
        {
            native_unregisterWarningObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterWarningObserverAsync(long _nativeRef, WarningObserver observer);
    }
}
