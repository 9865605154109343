package app.di

import javax.inject.Qualifier

/**
 * Qualifier for the IO CoroutineDispatcher.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
