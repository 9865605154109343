/*
 * Lets code outside field injection pull single objects from the activity component, one getter
 * per binding. Callers first fetch this interface from that component, then call the getters they
 * need.
 */
package dependencies

import analytics.AnalyticsLogger2
import app.badge.BadgeStore
import app.domain.DateTimeUtil
import app.domain.health.GetHealthStatistics
import app.domain.health.GetLatestDataSyncDate
import app.domain.health.GetUsageTimeBreakdown
import app.domain.health.SyncHealthData
import app.logging2.Logger2
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import feature.Toggleable
import interactor.StringRequestHandler
import interactor.StringRequestInteractor
import mpj.domain.configuration.ReadAndTransferRid
import mpj.domain.customization.GetDeviceImages
import mpj.domain.customization.ImageCacheRepository
import mpj.domain.network.ConnectionStatus2
import notifications.LocalStorage
import preferences.Preferences
import sdk.HealthSdk
import services.ApplicationServices

/**
 * What the view model factories take from the activity's component (app.DaggerAppComponent's
 * activity component implements it).
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface AppDependencies {
    fun getDateTimeUtil(): DateTimeUtil
    /**
     * Both this and getSettingsStore ask for the same unqualified Preferences binding, so whether
     * they give one shared instance depends on that binding's scope.
     */
    fun getPreferences(): Preferences
    fun getUsageTimeBreakdown(): GetUsageTimeBreakdown
    fun getLogger(): Logger2
    /**
     * Callers see the controller only through Toggleable.
     */
    fun getBluetoothController(): Toggleable
    fun getBadgeStore(): BadgeStore
    fun getNotificationsRepository(): LocalStorage
    fun getConnectionStatus(): ConnectionStatus2
    /**
     * The two image pickers come through different types: the camera one as StringRequestHandler,
     * the gallery one as StringRequestInteractor.
     */
    fun getCameraImagePicker(): StringRequestHandler
    fun getSettingsStore(): Preferences
    fun getSyncHealthData(): SyncHealthData
    /**
     * This getter and getCustomizationRepository ask for the same ImageCacheRepository binding.
     */
    fun getImageCacheRepository(): ImageCacheRepository
    fun getDeviceImages(): GetDeviceImages
    fun getCustomizationRepository(): ImageCacheRepository
    fun getAnalyticsLogger(): AnalyticsLogger2
    /**
     * Total and Average are separate nested types, so each needs its own getter.
     */
    fun getHealthStatisticsTotal(): GetHealthStatistics.Total
    fun getReadAndTransferRid(): ReadAndTransferRid
    fun getHealthStatisticsAverage(): GetHealthStatistics.Average
    fun getPlatformInfo(): ApplicationServices
    fun getHealthSdk(): HealthSdk
    fun getGalleryImagePicker(): StringRequestInteractor
    fun getLatestDataSyncDate(): GetLatestDataSyncDate
}
