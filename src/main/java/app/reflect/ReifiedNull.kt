package app.reflect

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/** Returns the [KType] of [T], or null when it cannot be resolved. */
@PublishedApi
internal inline fun <reified T> sum(): KType? =
    try {
        typeOf<T>()
    } catch (e: Throwable) {
        // Any Throwable, errors included, becomes null rather than propagating.
        null
    }
