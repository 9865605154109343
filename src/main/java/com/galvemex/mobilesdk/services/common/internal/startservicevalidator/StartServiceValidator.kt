package com.galvemex.mobilesdk.services.common.internal.startservicevalidator

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.Result

/**
 * One condition a service checks before it starts.
 */
interface StartServiceValidator {
    fun validate(): Result<Unit, SMError>
}
