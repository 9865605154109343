/*
 * Wires the health, device, image and configuration use cases for the whole application, most of
 * them built directly around the HealthSdk binding. None of the providers is scoped, so every
 * injection constructs a fresh use case even though this is the singleton component. Any state a
 * use case holds is therefore not shared between injectees. Only the connection-info provider does
 * work of its own, fetching two system services before construction.
 */
package app.di

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.core.content.getSystemService
import services.ApplicationServices
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import mpj.domain.configuration.ReadAndTransferRid
import mpj.domain.configuration.UpdateTimeStamp
import mpj.domain.customization.GetDeviceImages
import mpj.domain.customization.ImageCacheRepository
import app.domain.health.GetHealthStatistics
import app.domain.health.GetLatestDataSyncDate
import app.domain.health.GetUsageTimeBreakdown
import app.domain.health.SyncHealthData
import app.domain.health.ZeroValueHelper
import mpj.domain.interactor.ObserveHdStates
import mpj.domain.network.BackendRepository2
import mpj.interactors.GetConnectionInfo
import app.Platform
import preferences.Preferences
import sdk.HealthSdk

@Module
@InstallIn(SingletonComponent::class)
object InteractorModule {
    /**
     * Needs ZeroValueHelper, whose provider throws when findHiGroup returns null, so this use case
     * and Total below cannot be built in that case.
     */
    @Provides
    fun provideHealthAverage(sdk: HealthSdk, zeroValueHelper: ZeroValueHelper): GetHealthStatistics.Average {
        return GetHealthStatistics.Average(sdk, zeroValueHelper)
    }

    @Provides
    fun provideLatestDataSyncDate(sdk: HealthSdk): GetLatestDataSyncDate {
        return GetLatestDataSyncDate(sdk)
    }

    @Provides
    fun provideHealthTotal(sdk: HealthSdk, zeroValueHelper: ZeroValueHelper): GetHealthStatistics.Total {
        return GetHealthStatistics.Total(sdk, zeroValueHelper)
    }

    @Provides
    fun provideDeviceInfo(
        @ApplicationContext context: Context,
        platform: Platform,
    ): ApplicationServices {
        // requireNotNull throws IllegalArgumentException if either system service is unavailable,
        // failing injection instead of passing a null manager to GetConnectionInfo.
        val connectivityManager = requireNotNull(context.getSystemService<ConnectivityManager>())
        val telephonyManager = requireNotNull(context.getSystemService<TelephonyManager>())

        // Callers see this only through the ApplicationServices type.
        return GetConnectionInfo(connectivityManager, telephonyManager, platform)
    }

    @Provides
    fun provideDeviceImages(
        imageCacheRepository: ImageCacheRepository,
        backendRepository: BackendRepository2,
        preferencesRepository: Preferences,
    ): GetDeviceImages {
        return GetDeviceImages(imageCacheRepository, backendRepository, preferencesRepository)
    }

    @Provides
    fun provideUsageTimeBreakdown(sdk: HealthSdk): GetUsageTimeBreakdown {
        return GetUsageTimeBreakdown(sdk)
    }

    @Provides
    fun provideObserveHdStates(sdk: HealthSdk): ObserveHdStates {
        return ObserveHdStates(sdk)
    }

    /**
     * Needs the backend repository as well as HealthSdk, unlike the SDK-only use cases around it.
     */
    @Provides
    fun provideReadAndTransferRid(sdk: HealthSdk, backendRepository: BackendRepository2): ReadAndTransferRid {
        return ReadAndTransferRid(sdk, backendRepository)
    }

    @Provides
    fun provideSyncHealthData(sdk: HealthSdk): SyncHealthData {
        return SyncHealthData(sdk)
    }

    @Provides
    fun provideUpdateTimeStamp(sdk: HealthSdk): UpdateTimeStamp {
        return UpdateTimeStamp(sdk)
    }
}
