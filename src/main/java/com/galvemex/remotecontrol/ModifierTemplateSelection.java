package com.galvemex.remotecontrol;

/**
 Describes which modifier template is currently selected by the user.
 */
public enum ModifierTemplateSelection {
    
    /** The user selects none of the available template combinations. */
    NONE,
    /** The user selects the template combination "A". */
    A,
    /** The user selects the template combination "B". */
    B
}
