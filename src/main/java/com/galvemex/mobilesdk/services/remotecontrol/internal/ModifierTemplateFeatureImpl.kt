/*
 * Mirrors the modifier-template state of the active preset on a connected remote control into
 * three observables: the selected template, the available templates and whether the feature is
 * available. The remote control's templates are read through the active preset each time they are
 * needed, so the code follows whichever preset is active at that moment.
 * registerForRcFeatureChanges subscribes to the feature's property changes, and each change
 * refreshes the list, availability and selection. select and deselect check availability, then the
 * feature's presence, then act on the remote control's template objects.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.addRecurringHandlerAndCallItOnce
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.getTAG
import com.galvemex.mobilesdk.common.internal.toModifierTemplate
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.Feature
import com.galvemex.mobilesdk.services.remotecontrol.ModifierTemplate
import com.galvemex.mobilesdk.services.remotecontrol.ModifierTemplateFeature
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.common.EventHandlerToken
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierTemplatesFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierTemplatesFeatureTrackableProperty
import java.lang.ref.WeakReference

/**
 * All observables are created with the same handler and logger; each update below goes through
 * asyncCond with that handler.
 */
internal class ModifierTemplateFeatureImpl(
    remoteControl: RemoteControl?,
    internal val handler: Handler,
    internal val logger: Logger
) : ModifierTemplateFeature, Feature {
    /**
     * Starts as no selection, an empty list and unavailable, until registration and the first
     * updates fill them in.
     */
    override val selectedTemplate: Observable<ModifierTemplate?> = Observable(null, handler, logger)
    override val availableTemplates: Observable<List<ModifierTemplate>> =
        Observable(listOf(), handler, logger)

    override val available: Observable<Boolean> = Observable(false, handler, logger)

    /** Remote control instance. Can be null if no remote control is connected. */
    internal var remoteControl: RemoteControl? = remoteControl
        set(value) {
            field = value
            // Clearing the remote control also drops the subscription and recomputes availability.
            // Assigning a non-null value does not subscribe, so registerForRcFeatureChanges must
            // be called afterwards.
            if (value == null) {
                unregisterForRcFeatureChanges()
            }
        }
    /**
     * Re-evaluated on each access, so it is null whenever the remote control, its preset kit value
     * or its active preset is null.
     */
    private val rcModifierFeature: ModifierTemplatesFeature?
        get() = activePreset?.modifierTemplates

    /** Returns the active [Preset] or null if there is none. */
    val activePreset: Preset?
        get() = remoteControl?.presetKit?.value?.active

    // The event handler token for the remote control feature changes.
    private var eventHandlerToken: EventHandlerToken? = null

    /** Updates [availableTemplates] according to Remote Control AvailableTemplates. */
    private fun updateAvailableTemplates() {
        asyncCond(handler) {
            logger.logMessage(
                MessageSeverity.DEBUG,
                getTAG(this@ModifierTemplateFeatureImpl),
                "Update available templates."
            )
            // mapNotNull drops remote templates whose toModifierTemplate result is null, so the
            // list can be shorter than the remote control's list. With no feature, the list
            // becomes empty.
            availableTemplates.value = rcModifierFeature?.availableTemplates?.mapNotNull {
                it.toModifierTemplate()
            } ?: emptyList()

            // Availability depends on the list being non-empty, so it is recomputed after each
            // list change.
            updateFeatureAvailability()
        }
    }

    /** Updates [available] according to the registration for Remote Control changes and the available templates. */
    private fun updateFeatureAvailability() {
        asyncCond(handler) {
            logger.logMessage(
                MessageSeverity.DEBUG,
                getTAG(this@ModifierTemplateFeatureImpl),
                "Update feature availability."
            )
            // For example, with a registered handler and two templates this yields true; after
            // unregistering, or with an empty list, it yields false.
            available.value = eventHandlerToken != null && availableTemplates.value.isNotEmpty()
        }
    }

    /** Updates [selectedTemplate] according to Remote Control SelectedTemplate. */
    private fun updateSelectedTemplate() {
        asyncCond(handler) {
            logger.logMessage(
                MessageSeverity.DEBUG,
                getTAG(this@ModifierTemplateFeatureImpl),
                "Update selected template."
            )
            // Only a selection that also appears in availableTemplates is reported. If the remote
            // selection maps to TV_CLARITY but the list lacks it, or if it maps to null,
            // firstOrNull finds nothing and the value becomes null.
            selectedTemplate.value = if (rcModifierFeature?.selectedTemplate != null) {
                availableTemplates.value.firstOrNull { template ->
                    template == rcModifierFeature?.selectedTemplate?.toModifierTemplate()
                }
            } else {
                null
            }
        }
    }

    override fun select(selectedTemplate: ModifierTemplate, result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.logMessage(MessageSeverity.DEBUG, getTAG(this), "Select ModifierTemplate $selectedTemplate")
        asyncCond(handler) {
            // The checks run in a fixed order: unavailable gives InvalidRequest, a missing feature
            // gives InternalError, and an unknown template gives InvalidArgument. Only the first
            // failing case reports.
            when {
                !available.value -> {
                    logger.logMessage(
                        MessageSeverity.ERROR,
                        getTAG(this@ModifierTemplateFeatureImpl),
                        "ModifierTemplateFeature not available."
                    )
                    result?.invoke(
                        AsyncResult.Failure(
                            SMError.InvalidRequest(
                                InvalidRequestReason.Unavailable(
                                    message = "ModifierTemplateFeature not available."
                                )
                            )
                        )
                    )
                }

                rcModifierFeature == null -> {
                    logger.logMessage(
                        MessageSeverity.ERROR,
                        getTAG(this@ModifierTemplateFeatureImpl),
                        "ModifierTemplateFeature not available."
                    )
                    result?.invoke(
                        AsyncResult.Failure(
                            SMError.InternalError(message = "ModifierTemplateFeature not available.")
                        )
                    )
                }

                else -> {
                    // The template is looked up in the remote control's own current list, not in
                    // availableTemplates, and matched on its mapped enum value.
                    val availableTemplate = rcModifierFeature?.availableTemplates?.firstOrNull {
                        it.toModifierTemplate() == selectedTemplate
                    }
                    if (availableTemplate != null) {
                        logger.logMessage(
                            MessageSeverity.DEBUG,
                            getTAG(this@ModifierTemplateFeatureImpl),
                            "Selecting ModifierTemplate: ${availableTemplate.symbolicName}"
                        )
                        // selectedTemplate is not set here; it changes only through
                        // updateSelectedTemplate, so success is reported before the observable
                        // reflects the new choice.
                        availableTemplate.select()
                        result?.invoke(AsyncResult.Success(Unit))
                    } else {
                        logger.logMessage(
                            MessageSeverity.ERROR,
                            getTAG(this@ModifierTemplateFeatureImpl),
                            "ModifierTemplate not available."
                        )
                        result?.invoke(
                            AsyncResult.Failure(
                                SMError.InvalidArgument(
                                    InvalidArgumentReason.OutOfRange(message = "ModifierTemplate not available.")
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    override fun deselect(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.logMessage(MessageSeverity.DEBUG, getTAG(this), "Deselect ModifierTemplate.")
        asyncCond(handler) {
            // Uses the same check order and error types as select.
            when {
                !available.value -> {
                    logger.logMessage(
                        MessageSeverity.ERROR,
                        getTAG(this@ModifierTemplateFeatureImpl),
                        "ModifierTemplateFeature not available."
                    )
                    result?.invoke(
                        AsyncResult.Failure(
                            SMError.InvalidRequest(
                                InvalidRequestReason.Unavailable(
                                    message = "ModifierTemplateFeature not available."
                                )
                            )
                        )
                    )
                }

                rcModifierFeature == null -> {
                    logger.logMessage(
                        MessageSeverity.ERROR,
                        getTAG(this@ModifierTemplateFeatureImpl),
                        "ModifierTemplateFeature not available."
                    )
                    result?.invoke(
                        AsyncResult.Failure(
                            SMError.InternalError(
                                message = "ModifierTemplateFeature not available."
                            )
                        )
                    )
                }

                else -> {
                    // Does not touch selectedTemplate. The observable is only refreshed through
                    // updateSelectedTemplate.
                    rcModifierFeature?.deselect()
                    logger.logMessage(
                        MessageSeverity.DEBUG,
                        getTAG(this@ModifierTemplateFeatureImpl),
                        "Deselected ModifierTemplate."
                    )
                    result?.invoke(AsyncResult.Success(Unit))
                }
            }
        }
    }

    internal fun registerForRcFeatureChanges() {
        // Removing any earlier handler first means at most one subscription is held at a time.
        unregisterForRcFeatureChanges()
        logger.logMessage(MessageSeverity.DEBUG, getTAG(this), "Register remote control feature changes.")
        // The handler keeps only a weak reference, so it does not keep this object alive. Once the
        // object is collected, the handler does nothing.
        val weakSelf = WeakReference(this)
        // The subscription is bound to the feature of the preset that is active now. If there is
        // no feature, the token stays null and the feature stays unavailable.
        val rcPropertyChanged = rcModifierFeature?.propertyChanged
        eventHandlerToken = rcPropertyChanged?.addRecurringHandlerAndCallItOnce(
            ModifierTemplatesFeatureTrackableProperty.values().toList()
        ) { properties ->
            // Each property is checked on its own, so a change set containing both properties
            // updates the list first and then the selection.
            if (ModifierTemplatesFeatureTrackableProperty.AvailableTemplates in properties) {
                // Each property is checked on its own, so a change set containing both properties
                // updates the list first and then the selection.
                weakSelf.get()?.updateAvailableTemplates()
            }
            if (ModifierTemplatesFeatureTrackableProperty.SelectedTemplate in properties) {
                weakSelf.get()?.updateSelectedTemplate()
            }
        }

        // Update availability with RC feature availability.
        updateFeatureAvailability()

        // Let's start fresh if feature is available.
        if (available.value) {
            // The list is refreshed before the selection because updateSelectedTemplate matches
            // against availableTemplates.
            updateAvailableTemplates()
            updateSelectedTemplate()
        }
    }

    internal fun unregisterForRcFeatureChanges() {
        logger.logMessage(MessageSeverity.DEBUG, getTAG(this), "Unregister remote control feature changes.")
        // Safe to call when nothing is registered, because the token is null then and only
        // availability is recomputed.
        eventHandlerToken?.remove()
        eventHandlerToken = null
        // With the token cleared, this makes available false whatever the list holds.
        updateFeatureAvailability()
    }
}
