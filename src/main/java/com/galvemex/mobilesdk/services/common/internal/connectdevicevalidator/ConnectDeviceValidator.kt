package com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator

import com.galvemex.mobilesdk.common.SMError

/**
 * Validator to check if the devices are compatible for connection.
 */
internal interface ConnectDeviceValidator {

    /**
     * The method to perform the further validations. Result will be success or Failure based on some cases.
     *
     */
    fun validate(): com.galvemex.mobilesdk.services.common.Result<Unit, SMError>
}
