package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** This interface represents the functions to manage and operate presets provided by preset kit. */
public interface PresetKitService {
    /** Activates the preset with given id.
     * @param presetId Id of the preset to be activated
     * @param isPreemptive Whether the request may interrupt a running activation.
     * @param activationHandler Callback to be called after the operation.
     */
    void activatePresetAsync(int presetId, boolean isPreemptive, PreemptiveCallCompletedCallback activationHandler);

    /** Adds a new custom preset that is based on the active preset.
     * @param basedOnPresetId Based on preset id.
     * @param displayName Custom preset name.
     * @param withEAdjust Whether the preset contains enabled E-Adjust modifiers.
     * @param operationHandler Callback to be called after the operation.
     */
    void addCustomPresetBasedOnActivePresetAsync(int basedOnPresetId, @NonNull String displayName, boolean withEAdjust, CallCompletedCallback operationHandler);

    /** Adds a new pre-defined presets.
     * @param presetRequests Request object array.
     * @param operationHandler Callback to be called after the operation.
     */
    void addPredefinedPresetsAsync(@NonNull ArrayList<PredefinedPresetRequest> presetRequests, AddPredefinedPresetsCallback operationHandler);

    /** Cancels an ongoing custom preset change triggered by enterCustomPresetChange(). */
    void cancelCustomPresetChange();

    /** Whether pre-defined presets have ever been added. */
    Boolean didEverAddPredefinedPresets();

    /** Sets the custom preset in change flag. */
    void enterCustomPresetChange();

    /** Gets the currently active preset. */
    void getActivePresetAsync();

    /** Gets the current custom preset in toggle functionality. */
    void getCustomPresetInToggleAsync();

    /** Gets a list of deletable presets on exceeding base program limit; the result is delivered via PresetKitObserver. */
    void getListOfDeletablePresetsOnExceedingBaseProgramLimitAsync();

    /** Gets a list of deletable presets on exceeding custom preset limit; the result is delivered via PresetKitObserver. */
    void getListOfDeletablePresetsOnExceedingCustomPresetLimitAsync();

    /** Gets the preset types which can be selected as the base preset for new automat programs.
     * @param operationHandler Callback to be called after the operation.
     */
    void getMainAutomatProgramTypesAsync(GetMainAutomatPresetTypesCallback operationHandler);

    /** Gets details of the preset with given id.
     * @param presetId Id of the preset
     */
    void getPresetAsync(int presetId);

    /** Gets the list of all presets. */
    void getPresetListAsync();

    /** Gets the current toggle sequence ordering. */
    void getToggleSequenceOrderingAsync();

    /** Processes the modifications of multiple custom presets.
     * @param updatedCustomPresetIds Updated custom preset ids.
     * @param updatedCustomPresetNames Updated names of the custom presets
     * @param originalActiveCustomPresetName Original name of the active custom preset
     * @param operationHandler Callback to be called after the operation.
     */
    void processMultipleCustomPresetsAsync(@NonNull ArrayList<Integer> updatedCustomPresetIds, @NonNull ArrayList<String> updatedCustomPresetNames, String originalActiveCustomPresetName, CallCompletedCallback operationHandler);

    /** Register an observer for preset kit related events.
     * @param observer Observer for preset related events.
     */
    void registerObserverAsync(PresetKitObserver observer);

    /** Removes the preset with given id.
     * @param presetId id of the preset to be removed
     * @param operationHandler Callback to be called after the operation.
     */
    void removePresetAsync(int presetId, CallCompletedCallback operationHandler);

    /** Renames the preset with the given id.
     * @param presetId Preset id.
     * @param newName New name.
     * @param operationHandler Callback to be called after the operation.
     */
    void renamePresetAsync(int presetId, @NonNull String newName, CallCompletedCallback operationHandler);

    /** Unregister observer.
     * @param observer Observer to unregister.
     * @param operationHandler Callback to be called after the operation.
     */
    void unregisterObserverAsync(PresetKitObserver observer, CallCompletedCallback operationHandler);

    /** Updates the active custom preset based on the current active levels.
     * @param originalActivePresetId original preset id
     * @param newActiveCustomPresetName Custom preset name.
     * @param operationHandler Callback to be called after the operation.
     */
    void updateActiveCustomPresetFromActiveLevelsAsync(int originalActivePresetId, String newActiveCustomPresetName, CallCompletedCallback operationHandler);

    /**
     * Java side of an object that lives in native code. Each method forwards to a native call with
     * nativeRef as the handle and returns what that call returns. No argument is checked or
     * changed on this side.
     */
    public final static class CppProxy implements PresetKitService
    {
        /**
         * Handle to the native object. It is fixed for the proxy's lifetime and passed as the
         * first argument of every native call.
         */
        private final long nativeRef;
        /**
         * Ensures the native object is released at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle refers to no native object, so construction fails at once instead of
            // on the first call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet swaps the flag and returns its previous value in one atomic step. When an
            // explicit call and finalize race, or the method is called twice, only the first
            // caller sees false and frees the handle.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Releases the native object when the proxy is collected, unless that was already done
            // explicitly. In that case the flag turns this into a no-op.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void activatePresetAsync(int presetId, boolean isPreemptive, PreemptiveCallCompletedCallback activationHandler)
        {
            // The outcome of the activation arrives through activationHandler, not as a return
            // value. isPreemptive is only passed on, and its effect is decided in native code.
            native_activatePresetAsync(this.nativeRef, presetId, isPreemptive, activationHandler);
        }
        private native void native_activatePresetAsync(long _nativeRef, int presetId, boolean isPreemptive, PreemptiveCallCompletedCallback activationHandler);

        @Override
        public void addCustomPresetBasedOnActivePresetAsync(int basedOnPresetId, String displayName, boolean withEAdjust, CallCompletedCallback operationHandler)
        {
            // displayName is forwarded unchanged, and neither an empty name nor a duplicate name
            // is rejected here.
            native_addCustomPresetBasedOnActivePresetAsync(this.nativeRef, basedOnPresetId, displayName, withEAdjust, operationHandler);
        }
        private native void native_addCustomPresetBasedOnActivePresetAsync(long _nativeRef, int basedOnPresetId, String displayName, boolean withEAdjust, CallCompletedCallback operationHandler);

        @Override
        public void addPredefinedPresetsAsync(ArrayList<PredefinedPresetRequest> presetRequests, AddPredefinedPresetsCallback operationHandler)
        {
            // The outcome for the whole list is reported through the single operationHandler.
            native_addPredefinedPresetsAsync(this.nativeRef, presetRequests, operationHandler);
        }
        private native void native_addPredefinedPresetsAsync(long _nativeRef, ArrayList<PredefinedPresetRequest> presetRequests, AddPredefinedPresetsCallback operationHandler);

        @Override
        public void cancelCustomPresetChange()
        {
            native_cancelCustomPresetChange(this.nativeRef);
        }
        private native void native_cancelCustomPresetChange(long _nativeRef);

        @Override
        public Boolean didEverAddPredefinedPresets()
        {
            // This is a boxed return value. Assigning it to a primitive boolean unboxes it, which
            // throws NullPointerException if the native call gives back null.
            return native_didEverAddPredefinedPresets(this.nativeRef);
        }
        private native Boolean native_didEverAddPredefinedPresets(long _nativeRef);

        @Override
        public void enterCustomPresetChange()
        {
            // Synchronous, with no result or callback. cancelCustomPresetChange undoes what this
            // sets.
            native_enterCustomPresetChange(this.nativeRef);
        }
        private native void native_enterCustomPresetChange(long _nativeRef);

        @Override
        public void getActivePresetAsync()
        {
            // The active preset is not returned here, and no callback is taken. Register a
            // PresetKitObserver before calling in order to see it.
            native_getActivePresetAsync(this.nativeRef);
        }
        private native void native_getActivePresetAsync(long _nativeRef);

        @Override
        public void getCustomPresetInToggleAsync()
        {
            native_getCustomPresetInToggleAsync(this.nativeRef);
        }
        private native void native_getCustomPresetInToggleAsync(long _nativeRef);

        @Override
        public void getListOfDeletablePresetsOnExceedingBaseProgramLimitAsync()
        {
            native_getListOfDeletablePresetsOnExceedingBaseProgramLimitAsync(this.nativeRef);
        }
        private native void native_getListOfDeletablePresetsOnExceedingBaseProgramLimitAsync(long _nativeRef);

        @Override
        public void getListOfDeletablePresetsOnExceedingCustomPresetLimitAsync()
        {
            native_getListOfDeletablePresetsOnExceedingCustomPresetLimitAsync(this.nativeRef);
        }
        private native void native_getListOfDeletablePresetsOnExceedingCustomPresetLimitAsync(long _nativeRef);

        @Override
        public void getMainAutomatProgramTypesAsync(GetMainAutomatPresetTypesCallback operationHandler)
        {
            native_getMainAutomatProgramTypesAsync(this.nativeRef, operationHandler);
        }
        private native void native_getMainAutomatProgramTypesAsync(long _nativeRef, GetMainAutomatPresetTypesCallback operationHandler);

        @Override
        public void getPresetAsync(int presetId)
        {
            // Like getActivePresetAsync, this returns nothing directly. The preset details are
            // only visible to a registered observer.
            native_getPresetAsync(this.nativeRef, presetId);
        }
        private native void native_getPresetAsync(long _nativeRef, int presetId);

        @Override
        public void getPresetListAsync()
        {
            native_getPresetListAsync(this.nativeRef);
        }
        private native void native_getPresetListAsync(long _nativeRef);

        @Override
        public void getToggleSequenceOrderingAsync()
        {
            native_getToggleSequenceOrderingAsync(this.nativeRef);
        }
        private native void native_getToggleSequenceOrderingAsync(long _nativeRef);

        @Override
        public void processMultipleCustomPresetsAsync(ArrayList<Integer> updatedCustomPresetIds, ArrayList<String> updatedCustomPresetNames, String originalActiveCustomPresetName, CallCompletedCallback operationHandler)
        {
            // Both lists go to native code as given. This method does not check that they have the
            // same length or that the ids are unique.
            native_processMultipleCustomPresetsAsync(this.nativeRef, updatedCustomPresetIds, updatedCustomPresetNames, originalActiveCustomPresetName, operationHandler);
        }
        private native void native_processMultipleCustomPresetsAsync(long _nativeRef, ArrayList<Integer> updatedCustomPresetIds, ArrayList<String> updatedCustomPresetNames, String originalActiveCustomPresetName, CallCompletedCallback operationHandler);

        @Override
        public void registerObserverAsync(PresetKitObserver observer)
        {
            // Register before issuing the get calls above, since their results go to observers
            // instead of being returned.
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, PresetKitObserver observer);

        @Override
        public void removePresetAsync(int presetId, CallCompletedCallback operationHandler)
        {
            native_removePresetAsync(this.nativeRef, presetId, operationHandler);
        }
        private native void native_removePresetAsync(long _nativeRef, int presetId, CallCompletedCallback operationHandler);

        @Override
        public void renamePresetAsync(int presetId, String newName, CallCompletedCallback operationHandler)
        {
            // newName is forwarded without trimming or checking.
            native_renamePresetAsync(this.nativeRef, presetId, newName, operationHandler);
        }
        private native void native_renamePresetAsync(long _nativeRef, int presetId, String newName, CallCompletedCallback operationHandler);

        @Override
        public void unregisterObserverAsync(PresetKitObserver observer, CallCompletedCallback operationHandler)
        {
            // Unlike registerObserverAsync, this takes operationHandler, the only signal that the
            // removal has completed.
            native_unregisterObserverAsync(this.nativeRef, observer, operationHandler);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, PresetKitObserver observer, CallCompletedCallback operationHandler);

        @Override
        public void updateActiveCustomPresetFromActiveLevelsAsync(int originalActivePresetId, String newActiveCustomPresetName, CallCompletedCallback operationHandler)
        {
            native_updateActiveCustomPresetFromActiveLevelsAsync(this.nativeRef, originalActivePresetId, newActiveCustomPresetName, operationHandler);
        }
        private native void native_updateActiveCustomPresetFromActiveLevelsAsync(long _nativeRef, int originalActivePresetId, String newActiveCustomPresetName, CallCompletedCallback operationHandler);
    }
}
