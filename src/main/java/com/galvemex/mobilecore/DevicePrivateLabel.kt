package com.galvemex.mobilecore

/** Private label of a device, or No. */
enum class DevicePrivateLabel(val value: Int) {
    No(0),
    NHS(1),
    Lapperre(2),
    SpecSaver(3),
    UnitronGenericPL(4),
    Costco(5),
    Argosy(6),
    Istok(7),
    Balance(8),
    Selectic(9),
    NovaSense(10),
    Amplifon(11),
    CostcoKirkland(12),
    Relate(13),
    ;

    companion object {
        /** The entry with [value], or the first entry for a value not listed. */
        fun from(value: Int): DevicePrivateLabel = entries.firstOrNull { it.value == value } ?: entries.first()
    }
}
