/*
 * Represents a selectable modifier template and asks the TuningService to select it by id. copy
 * keeps the same service instance. Equality and hashing use only id and symbolicName, so a copy
 * equals its source.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures

import com.galvemex.remotecontrol.TuningService
import com.galvemex.remotecontrol.gluehelper.glued
import com.galvemex.remotecontrol.interfacemodel.features.ModifierTemplateIdentifier
import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierTemplate

internal class ModifierTemplateImpl(
    private val tuningService: TuningService,
    override var id: ModifierTemplateIdentifier,
    override var symbolicName: String,
) : ModifierTemplate, Copyable<ModifierTemplateImpl> {
    override fun select() {
        // The id is converted with glued before the call, and the call's return value is
        // discarded.
        tuningService.selectModifierTemplateAsync(id.glued)
    }

    override fun copy(): ModifierTemplateImpl {
        return ModifierTemplateImpl(
            tuningService = tuningService,
            id = id,
            symbolicName = symbolicName,
        )
    }

    override fun equals(
        other: Any?,
    ): Boolean {
        // Equality covers symbolicName and id, consistent with hashCode; tuningService is not part of it.
        return other is ModifierTemplateImpl && other.symbolicName == symbolicName && other.id == id
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal templates get equal hash
        // codes.
        return 31 * symbolicName.hashCode() + id.hashCode()
    }
}
