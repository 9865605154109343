/*
 * Remote party details, all nullable, published through ZaltaRoService.hcpInfo.
 */
package com.galvemex.mobilesdk.services.zaltaro

data class HcpInfo (
    val firstName: String?,
    val lastName: String?,
    val sessionId: String?,
    val imageUrl: String?
)
