/*
 * Hilt module that binds the logger interface to one app-wide discarding logger, so injected
 * logging produces no output.
 */
package mpj.data

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.logging2.Logger2

@Module
@InstallIn(SingletonComponent::class)
object LoggerModule {

    @Provides
    @Singleton
    fun provideLogger(): Logger2 =
        EmptyLogger()
}
