/*
 * Carries a fitting state client configuration and a token provider together; the class declares
 * no methods, only these two properties.
 */
package com.galvemex.remotecontrol.fittingstateclient.stateupload

import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.tokenprovider.TokenProvider
import com.galvemex.remotecontrol.fittingstateclient.fittingstateclient.FittingStateClientConfiguration

class BusinessStateUploadClient(
    val configuration: FittingStateClientConfiguration,
    val tokenProvider: TokenProvider
)
