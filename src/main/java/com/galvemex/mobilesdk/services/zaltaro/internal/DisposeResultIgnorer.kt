package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

// result callback used on dispose, where the outcome is not needed
internal object DisposeResultIgnorer :
    (AsyncResult<Unit, SMError>) -> Unit {
    /**
     * Success and failure are both dropped, so dispose errors are never reported.
     */
    override operator fun invoke(result: AsyncResult<Unit, SMError>) {
        //ignore
    }
}
