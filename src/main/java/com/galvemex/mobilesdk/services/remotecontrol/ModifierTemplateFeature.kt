package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.Feature

/**
 * Interface for setting and getting the current information about the Modifier Template
 */
interface ModifierTemplateFeature : Feature {
    /** Observable current selection of the ModifierTemplate. Can be null if nothing is selected */
    val selectedTemplate: Observable<ModifierTemplate?>

    /**
     * Observable list of all available ModifierTemplates. Use [select] to change the selected template.
     * ModifierTemplates can change according to the active preset.
     */
    val availableTemplates: Observable<List<ModifierTemplate>>

    /**
     * Select a [ModifierTemplate].
     *
     * @param selectedTemplate The [ModifierTemplate] to be set.
     * @param result Handler that is asynchronously called when the ModifierTemplate has been selected (or when the
     * action has failed).
     */
    fun select(selectedTemplate: ModifierTemplate, result: ((AsyncResult<Unit, SMError>) -> Unit)?)

    /**
     * This method is used to deselect the [ModifierTemplate]
     */
    fun deselect(result: ((AsyncResult<Unit, SMError>) -> Unit)?)
}
