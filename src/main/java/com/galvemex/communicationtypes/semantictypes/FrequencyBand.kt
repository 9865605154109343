/*
 * Lists twenty frequency bands, each carrying a raw value equal to its one-based position in the
 * list.
 */
package com.galvemex.communicationtypes.semantictypes

import kotlinx.serialization.Serializable

@Serializable
enum class FrequencyBand(val rawValue: Int) {
    BAND1(1),
    BAND2(2),
    BAND3(3),
    BAND4(4),
    BAND5(5),
    BAND6(6),
    BAND7(7),
    BAND8(8),
    BAND9(9),
    BAND10(10),
    BAND11(11),
    BAND12(12),
    BAND13(13),
    BAND14(14),
    BAND15(15),
    BAND16(16),
    BAND17(17),
    BAND18(18),
    BAND19(19),
    BAND20(20)
}
