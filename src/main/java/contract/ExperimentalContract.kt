package contract

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention

/**
 * Makes [Effect]'s declarations experimental; using them requires opt-in.
 */
@SinceKotlin("1.3")
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
public annotation class ExperimentalContract
