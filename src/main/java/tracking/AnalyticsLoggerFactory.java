/*
 * Supplies the analytics logger to the dependency graph by taking a DataLake from its provider and
 * handing it to AnalyticsModule.
 */
package tracking;

import analytics.AnalyticsLogger2;
import analyticsdi.AnalyticsModule;
import datalake.DataLake;
import javax.inject.Provider;

/**
 * Builds the AnalyticsLogger2 through AnalyticsModule from the DataLake. A null from the module
 * throws NullPointerException.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class AnalyticsLoggerFactory implements dagger.internal.Factory<AnalyticsLogger2> {
  public final Provider<DataLake> dataLakeProvider;

  public AnalyticsLoggerFactory(Provider<DataLake> dataLakeProvider) {
    this.dataLakeProvider = dataLakeProvider;
  }

  @Override
  public AnalyticsLogger2 get() {
    // Each call asks the provider for a DataLake anew and asks the module for a logger built from
    // it.
    return provideAnalyticsLogger(dataLakeProvider.get());
  }

  public static AnalyticsLoggerFactory create(Provider<DataLake> dataLakeProvider) {
    return new AnalyticsLoggerFactory(dataLakeProvider);
  }

  /**
   * Static so the logger can be built from a DataLake directly, without a factory instance.
   */
  public static AnalyticsLogger2 provideAnalyticsLogger(DataLake dataLake) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsLogger(dataLake));
  }
}
