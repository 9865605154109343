package com.galvemex.mobilesdk.services.monitoring

/**
 * Ground type of a cochlear implant.
 */
enum class ImplantGroundType {
    CASE,
    RING,
}
