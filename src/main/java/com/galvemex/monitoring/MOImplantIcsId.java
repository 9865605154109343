/*
 * Carries a list of Short values, a boxed integer id and an error flag, each stored exactly as
 * passed and exposed by getters.
 */
package com.galvemex.monitoring;

import java.util.ArrayList;

public final class MOImplantIcsId {

    final ArrayList<Short> icsIdArray;

    final Integer icsId;

    final boolean hasError;

    public MOImplantIcsId(
            ArrayList<Short> icsIdArray,
            Integer icsId,
            boolean hasError) {
        this.icsIdArray = icsIdArray;
        this.icsId = icsId;
        this.hasError = hasError;
    }

    public boolean getHasError() {
        return hasError;
    }

    public Integer getIcsId() {
        return icsId;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes elements changes this
     * object's contents even though the field is final.
     */
    public ArrayList<Short> getIcsIdArray() {
        return icsIdArray;
    }

    @Override
    public String toString() {
        return "MOImplantIcsId{" +
                "icsIdArray=" + icsIdArray +
                "," + "icsId=" + icsId +
                "," + "hasError=" + hasError +
                "}";
    }

}
