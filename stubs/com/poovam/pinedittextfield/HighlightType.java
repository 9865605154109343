// Stand-in for the pin-edittext-field library (not served): only the members the project calls.
package com.poovam.pinedittextfield;

/** Which fields of a pin field are drawn highlighted. */
public enum HighlightType {
    ALL_FIELDS(0), CURRENT_FIELD(1), COMPLETED_FIELDS(2), NO_FIELDS(3);

    private final int code;

    HighlightType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
