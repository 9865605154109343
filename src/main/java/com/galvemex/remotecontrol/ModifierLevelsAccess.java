package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/**
 * addLevelIfNotNull mutates the ModifierLevels passed in. getLevelOrNull returns null for an
 * absent modifier, so callers must check.
 */
public interface ModifierLevelsAccess {
    
    /** Convenience method for optionally adding a `Level` instance to the modifier levels data. If `value` is null, no operation is executed. */
    void addLevelIfNotNull(@NonNull ModifierLevels modifierLevels, @NonNull Modifiers modifiers, Level value);
    
    /** Get the `Level` instance of a `Modifiers` if included in the modifier levels data. Otherwise, null is returned. */
    Level getLevelOrNull(@NonNull Modifiers modifiers);
    
}
