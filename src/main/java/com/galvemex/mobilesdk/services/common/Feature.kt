/*
 * Exposes whether a feature is available as an observable Boolean.
 */
package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable

interface Feature {
    val available: Observable<Boolean>
}
