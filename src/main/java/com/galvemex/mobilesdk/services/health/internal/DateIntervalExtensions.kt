/*
 * Converts date intervals both ways between the SDK's common DateInterval and the health common
 * DateInterval, keeping start and end unchanged.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.DateInterval

internal fun com.galvemex.mobilesdk.services.common.DateInterval.toCompDateInterval(): DateInterval =
    DateInterval.create(start, end)

internal fun DateInterval.toSdkDateInterval(): com.galvemex.mobilesdk.services.common.DateInterval =
    com.galvemex.mobilesdk.services.common.DateInterval(start, end)
