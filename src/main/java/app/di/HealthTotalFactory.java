/*
 * Creates GetHealthStatistics.Total as a Dagger Factory from a HealthSdk and a ZeroValueHelper,
 * matching HealthAverageFactory input for input but calling
 * InteractorModule.INSTANCE.provideHealthTotal. get() fetches both dependencies from their
 * providers each time, so the factory stores providers only, never built objects.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import sdk.HealthSdk;
import javax.inject.Provider;
import app.domain.health.GetHealthStatistics;
import app.domain.health.ZeroValueHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HealthTotalFactory implements Factory<GetHealthStatistics.Total> {
  public final Provider<HealthSdk> healthStore;

  public final Provider<ZeroValueHelper> healthConfig;

  public HealthTotalFactory(Provider<HealthSdk> healthStore,
      Provider<ZeroValueHelper> healthConfig) {
    this.healthStore = healthStore;
    this.healthConfig = healthConfig;
  }

  @Override
  public GetHealthStatistics.Total get() {
    return provideTotal(healthStore.get(), healthConfig.get());
  }

  public static HealthTotalFactory create(Provider<HealthSdk> healthStore,
      Provider<ZeroValueHelper> healthConfig) {
    return new HealthTotalFactory(healthStore, healthConfig);
  }

  public static GetHealthStatistics.Total provideTotal(HealthSdk healthStore,
      ZeroValueHelper healthConfig) {
    // A null from provideHealthTotal is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(
        InteractorModule.INSTANCE.provideHealthTotal(healthStore, healthConfig));
  }
}
