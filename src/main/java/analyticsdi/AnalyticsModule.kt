package analyticsdi

import analytics.AnalyticsLogger2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import datalake.DataLake
import javax.inject.Singleton

/**
 * Dagger module for the analytics logger, which sends its events to the data lake.
 */
@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

  @Provides
  @Singleton
  fun provideAnalyticsLogger(dataLake: DataLake): AnalyticsLogger2 = AnalyticsLogger2(dataLake)
}
