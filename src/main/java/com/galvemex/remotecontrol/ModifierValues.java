/*
 * Wraps a map from Modifiers to Double values, delegating equality and hashing to the map so
 * instances compare by their entries.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 Modifier values keyed by modifier.
 */
public final class ModifierValues {
    
    public ModifierValues(
            @NonNull HashMap<Modifiers, Double> data) {
        this.data = data;
    }
    
    /** The underlying modifiers dictionary. */
    @NonNull
    public HashMap<Modifiers, Double> getData() {
        return data;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ModifierValues");
        builder.append("{");
        builder.append("data=");
        builder.append(data);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ModifierValues)) {
            return false;
        }
        ModifierValues other = (ModifierValues) obj;
        // Entries match when keys are equal and the Double values are equal by Double.equals,
        // which compares bit patterns; insertion order does not matter.
        return this.data.equals(other.data);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // An empty map hashes to 0, so an empty instance yields 31*17 = 527.
        result = 31 * result + data.hashCode();
        return result;
    }

    final HashMap<Modifiers, Double> data;

}
