/*
 * Application-wide bindings: one notification store exposed under two types, the coroutine
 * dispatchers, WorkManager, a single DateTimeUtil and a ZeroValueHelper built from HealthSdk.
 */
package app.di

import android.content.Context
import androidx.work.WorkManager
import work.BackgroundWorkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.AndroidNotificationsRepository
import app.domain.DateTimeUtil
import app.domain.health.ZeroValueHelper
import mpj.worker.WorkManagerImpl
import sdk.HealthSdk
import notifications.LocalStorage

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideLocalStorageImpl(
        @ApplicationContext context: Context
    ): AndroidNotificationsRepository {
        return AndroidNotificationsRepository(context)
    }

    /**
     * This binding and the provider above are both singletons, so injecting LocalStorage or
     * AndroidNotificationsRepository returns the same object.
     */
    @Provides
    @Singleton
    fun bindLocalStorage(impl: AndroidNotificationsRepository): LocalStorage {
        return impl
    }

    @IoDispatcher
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * The immediate dispatcher runs work in place when already on the main thread instead of
     * posting it to a later loop iteration.
     */
    @MainDispatcher
    @Provides
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate


    @Provides
    @Singleton
    fun bindBackgroundWorkManager(backgroundWorkManager: WorkManagerImpl): BackgroundWorkManager {
        return backgroundWorkManager
    }

    @Provides
    @Singleton
    fun provideWorkManager(
        @ApplicationContext app: Context,
    ): WorkManager {
        return WorkManager.getInstance(app)
    }

    @Provides
    @Singleton
    fun provideDateTimeUtil(): DateTimeUtil {
        return DateTimeUtil()
    }

    /**
     * Unscoped, so each injection calls findHiGroup again, and requireNotNull throws
     * IllegalArgumentException when it returns null, failing whatever is being injected.
     */
    @Provides
    fun provideZeroValueHelper(
        sdk: HealthSdk,
        dateTimeUtil: DateTimeUtil
    ): ZeroValueHelper {
        return ZeroValueHelper(
            requireNotNull(sdk.findHiGroup()),
            dateTimeUtil = dateTimeUtil
        )
    }
}
