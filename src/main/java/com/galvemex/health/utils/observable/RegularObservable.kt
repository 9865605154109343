package com.galvemex.health.utils.observable

import android.os.Handler
import java.util.UUID

/**
 * An Observable without any side effects on registration or unregistration.
 */
class RegularObservable<T>(value: T, handler: Handler) : Observable<T>(value, handler) {

    /**
     * Both hooks are empty; the base class still stores observers and sends the current value.
     */
    override fun onRegister(observer: (T) -> Unit, notifyOnRegistration: Boolean) {}

    override fun onUnregister(observer: UUID) {}

}
