/*
 * Qualifier marking the main-thread CoroutineDispatcher binding, retained at runtime.
 */
package app.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
