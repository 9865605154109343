package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interface for tuning operations in general
 */
public interface TuningService {
    /**
     * Queries if all modifiers values are enabled for the adjusted preset in an adjustment session
     */
    public void areAllPersistedModifierValuesEnabledAsync(TuningObserver observer);
    /**
     * Combines two values to one being a combination of them both
     *
     * @return the combined ModifierLevels
     *
     * @param first is the first ModifierLevels to combine
     *
     * @param second is the second ModifierLevels to combine
     */
    @NonNull
    public ModifierLevels combineModifierLevels(
            @NonNull ModifierLevels first,
            @NonNull ModifierLevels second);
    /**
     * Takes no completion callback, so this call itself reports neither success nor failure.
     */
    public void enableAllPersistedModifierValuesAsync(boolean enable);
    /**
     * Same shape as the method above: only a flag, with no completion callback.
     */
    public void enablePersistedActiveModifierValuesAsync(boolean enable);
    public void forceAutomatDominantSituationAsync(
            @NonNull ProgramType dominantProgram,
            ForceAutomatDominantSituationCallback completion);
    /**
     * Queries whether the active preset is modified compared to its persisted state
     */
    public void getActivePresetPersistedModificationStateAsync(GetActivePresetPersistedModificationStateCallback completion);
    /**
     * Use this function to store all current sound settings in the live tuning session on the hearing aids
     *
     * For a pull model operation on persisted modifier changes, see also GetAreAllPersistedModifierValuesEnabledAsync
     *
     * @param completion Called when the fine tuning values has been stored to the hearing aid.
     */
    public void persistActiveModifierValuesAsync(CallCompletedCallback completion);
    /**
     * Prepares the hearing system for a fitting software roundtrip
     */
    public void prepareFittingSoftwareRoundtripAsync(PrepareFittingSoftwareRoundtripCallback completion);
    /**
     * RegisterObserver without waiting for result
     */
    public void registerTuningObserverAsync(TuningObserver observer);
    /**
     * Use this function to select the active modifier template on the hearing system
     */
    public void selectModifierTemplateAsync(@NonNull ModifierTemplateSelection modifierTemplateSelection);
    /**
     * Use this function to set additional values to the current gain settings and activate them
     *
     * @param fineTuningTargetMask is the mask which identifies fine tuning targets
     *
     * @param modifierLevelsToAdd represents the values which should be added to the current gain settings
     *
     * @param fineTuningApplicationVariantModifier represents the values used to vary the final processing loudness
     */
    public void setAndActivateModifierValuesAsync(
            int fineTuningTargetMask,
            ModifierValues modifierLevelsToAdd,
            ModifierValues fineTuningApplicationVariantModifier);
    /**
     * Start fine tuning adjustment session
     */
    public void startAdjustmentSessionAsync(TuningObserver observer);
    /**
     *
     * @param stopReason shall represent why the adjustment has been stopped
     */
    public void stopAdjustmentSessionAsync(
            @NonNull AdjustmentStoppedReason stopReason,
            CallCompletedCallback completion);
    /**
     * UnregisterObserver without waiting for result
     */
    public void unregisterTuningObserverAsync(
            TuningObserver observer,
            CallCompletedCallback completion);

    /**
     * Java side of a native tuning service. Each method passes nativeRef and its arguments
     * straight to a native method, and no tuning state is kept in Java.
     */
    static final class CppProxy implements TuningService {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle refers to no native object, so it is rejected here instead of being
            // passed to every later native call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * After nativeDestroy has run, no other method of this proxy may be called, because every
         * forwarding method still passes the same nativeRef to native code.
         */
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // getAndSet(true) returns the old flag, so only the first caller sees false and calls
            // nativeDestroy. An explicit destroy followed by finalize, or two threads racing,
            // frees the native object once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback release when the proxy is collected. Finalization timing is up to the garbage
         * collector, so calling _djinni_private_destroy directly frees the native object sooner.
         */
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void areAllPersistedModifierValuesEnabledAsync(TuningObserver observer)
        {
            native_areAllPersistedModifierValuesEnabledAsync(this.nativeRef, observer);
        }
        private native void native_areAllPersistedModifierValuesEnabledAsync(
                long _nativeRef,
                TuningObserver observer);

        /**
         * The only synchronous call in this service: the combined levels come back as the return
         * value rather than through a callback.
         */
        @Override
        public ModifierLevels combineModifierLevels(
                ModifierLevels first,
                ModifierLevels second)
        {
            // The @NonNull marks of the interface are not repeated on these overrides, and no null
            // check happens in Java; arguments reach native code as given.
            return native_combineModifierLevels(this.nativeRef, first, second);
        }
        private native ModifierLevels native_combineModifierLevels(
                long _nativeRef,
                ModifierLevels first,
                ModifierLevels second);

        @Override
        public void enableAllPersistedModifierValuesAsync(boolean enable)
        {
            native_enableAllPersistedModifierValuesAsync(this.nativeRef, enable);
        }
        private native void native_enableAllPersistedModifierValuesAsync(
                long _nativeRef,
                boolean enable);

        @Override
        public void enablePersistedActiveModifierValuesAsync(boolean enable)
        {
            native_enablePersistedActiveModifierValuesAsync(this.nativeRef, enable);
        }
        private native void native_enablePersistedActiveModifierValuesAsync(
                long _nativeRef,
                boolean enable);

        @Override
        public void forceAutomatDominantSituationAsync(
                ProgramType dominantProgram,
                ForceAutomatDominantSituationCallback completion)
        {
            native_forceAutomatDominantSituationAsync(this.nativeRef, dominantProgram, completion);
        }
        private native void native_forceAutomatDominantSituationAsync(
                long _nativeRef,
                ProgramType dominantProgram,
                ForceAutomatDominantSituationCallback completion);

        @Override
        public void getActivePresetPersistedModificationStateAsync(GetActivePresetPersistedModificationStateCallback completion)
        {
            native_getActivePresetPersistedModificationStateAsync(this.nativeRef, completion);
        }
        private native void native_getActivePresetPersistedModificationStateAsync(
                long _nativeRef,
                GetActivePresetPersistedModificationStateCallback completion);

        @Override
        public void persistActiveModifierValuesAsync(CallCompletedCallback completion)
        {
            native_persistActiveModifierValuesAsync(this.nativeRef, completion);
        }
        private native void native_persistActiveModifierValuesAsync(
                long _nativeRef,
                CallCompletedCallback completion);

        @Override
        public void prepareFittingSoftwareRoundtripAsync(PrepareFittingSoftwareRoundtripCallback completion)
        {
            native_prepareFittingSoftwareRoundtripAsync(this.nativeRef, completion);
        }
        private native void native_prepareFittingSoftwareRoundtripAsync(
                long _nativeRef,
                PrepareFittingSoftwareRoundtripCallback completion);

        @Override
        public void registerTuningObserverAsync(TuningObserver observer)
        {
            native_registerTuningObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerTuningObserverAsync(
                long _nativeRef,
                TuningObserver observer);

        @Override
        public void selectModifierTemplateAsync(ModifierTemplateSelection modifierTemplateSelection)
        {
            native_selectModifierTemplateAsync(this.nativeRef, modifierTemplateSelection);
        }
        private native void native_selectModifierTemplateAsync(
                long _nativeRef,
                ModifierTemplateSelection modifierTemplateSelection);

        @Override
        public void setAndActivateModifierValuesAsync(
                int fineTuningTargetMask,
                ModifierValues modifierLevelsToAdd,
                ModifierValues fineTuningApplicationVariantModifier)
        {
            // fineTuningTargetMask is an int passed on unchanged, and both ModifierValues
            // arguments lack @NonNull and are forwarded as given.
            native_setAndActivateModifierValuesAsync(this.nativeRef, fineTuningTargetMask, modifierLevelsToAdd, fineTuningApplicationVariantModifier);
        }
        private native void native_setAndActivateModifierValuesAsync(
                long _nativeRef,
                int fineTuningTargetMask,
                ModifierValues modifierLevelsToAdd,
                ModifierValues fineTuningApplicationVariantModifier);

        @Override
        public void startAdjustmentSessionAsync(TuningObserver observer)
        {
            native_startAdjustmentSessionAsync(this.nativeRef, observer);
        }
        private native void native_startAdjustmentSessionAsync(
                long _nativeRef,
                TuningObserver observer);

        @Override
        public void stopAdjustmentSessionAsync(
                AdjustmentStoppedReason stopReason,
                CallCompletedCallback completion)
        {
            native_stopAdjustmentSessionAsync(this.nativeRef, stopReason, completion);
        }
        private native void native_stopAdjustmentSessionAsync(
                long _nativeRef,
                AdjustmentStoppedReason stopReason,
                CallCompletedCallback completion);

        @Override
        public void unregisterTuningObserverAsync(
                TuningObserver observer,
                CallCompletedCallback completion)
        {
            // Unlike registerTuningObserverAsync, this takes a completion callback, so the caller
            // learns when unregistering has finished.
            native_unregisterTuningObserverAsync(this.nativeRef, observer, completion);
        }
        private native void native_unregisterTuningObserverAsync(
                long _nativeRef,
                TuningObserver observer,
                CallCompletedCallback completion);
    }
}
