/*
 * Hilt module that provides, app-wide, one shared SnackbarShower, backed by a
 * NoOpFragmentMessageHandler instance.
 */
package app

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import mpj.util.SnackbarShower

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides @Singleton
    fun provideDispatcherProvider(): SnackbarShower = NoOpFragmentMessageHandler()
}
