/*
 * Holds only a string constant used as an identifier prefix; the class has no instance fields.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

public final class EmulationStorageKeys {
    
    /**
     Prefix for identifiers of read-only static files.
     */
    @NonNull
    public static final String STATIC_FILES_PREFIX = "readOnly";

    @Override
    public String toString() {
        // Always yields EmulationStorageKeys{} because there are no fields to print.
        StringBuilder builder = new StringBuilder();
        builder.append("EmulationStorageKeys");
        builder.append("{");
        builder.append("}");
        return builder.toString();
    }

}
