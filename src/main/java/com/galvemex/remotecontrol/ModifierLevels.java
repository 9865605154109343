/*
 * Wraps a map from Modifiers to Level, delegating equality and hashing to that map so two
 * instances compare by their entries.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 Modifier levels keyed by modifier.
 */
public final class ModifierLevels {
    
    public ModifierLevels(
            @NonNull HashMap<Modifiers, Level> data) {
        // The map reference is stored and returned as is, so changes made through getData show up
        // in equals and hashCode.
        this.data = data;
    }
    
    /** The underlying modifiers dictionary. */
    @NonNull
    public HashMap<Modifiers, Level> getData() {
        return data;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ModifierLevels");
        builder.append("{");
        builder.append("data=");
        builder.append(data);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ModifierLevels)) {
            return false;
        }
        ModifierLevels other = (ModifierLevels) obj;
        // HashMap.equals ignores insertion order and compares each Level with Level.equals.
        return this.data.equals(other.data);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + data.hashCode();
        return result;
    }

    final HashMap<Modifiers, Level> data;

}
