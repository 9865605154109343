package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/**
 Defines a set of associated modifier templates, one for each template selection.
 */
public final class ModifierTemplateSet {
    
    /**
     * Holds one template id for A and one for B. NONE has no id here, so a caller mapping a
     * selection to an id must handle NONE separately.
     */
    public ModifierTemplateSet(
            @NonNull String modifierTemplateIdA,
            @NonNull String modifierTemplateIdB) {
        this.modifierTemplateIdA = modifierTemplateIdA;
        this.modifierTemplateIdB = modifierTemplateIdB;
    }
    
    /** The ID of the modifier template associated with {@link ModifierTemplateSelection#A}. */
    @NonNull
    public String getModifierTemplateIdA() {
        return modifierTemplateIdA;
    }
    
    /** The ID of the modifier template associated with {@link ModifierTemplateSelection#B}. */
    @NonNull
    public String getModifierTemplateIdB() {
        return modifierTemplateIdB;
    }

    /**
     * The class has no equals or hashCode, so two sets with the same ids compare unequal.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ModifierTemplateSet");
        builder.append("{");
        builder.append("modifierTemplateIdA=");
        builder.append(modifierTemplateIdA);
        builder.append(",");
        builder.append("modifierTemplateIdB=");
        builder.append(modifierTemplateIdB);
        builder.append("}");
        return builder.toString();
    }

    final String modifierTemplateIdA;

    final String modifierTemplateIdB;

}
