package com.galvemex.remotecontrol.interfacemodel.features

/**
 * Identifier for a modifier template.
 */
enum class ModifierTemplateIdentifier {
    /**
     * Declaration order fixes ordinals, so reordering changes ordinal and compareTo results.
     */
    NONE, //< No modifier template is applied.
    A,    //< Modifier template "A" will be selected.
    B     //< Modifier template "B" will be selected.
}
