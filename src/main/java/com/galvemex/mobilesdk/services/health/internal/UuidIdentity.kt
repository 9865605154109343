package com.galvemex.mobilesdk.services.health.internal

import java.util.UUID

/**
 * Identity mapping for a UUID.
 */
private val UuidIdentity = object : (UUID) -> UUID {
    // Returns its argument unchanged, for use wherever a (UUID) -> UUID mapper is required.
    override fun invoke(result: UUID): UUID = result
}
