/*
 * Creates GetHealthStatistics.Average as a Dagger Factory from a HealthSdk and a ZeroValueHelper.
 * get() resolves both providers on each call and forwards them to provideAverage, which defers to
 * InteractorModule.INSTANCE.provideHealthAverage; HealthTotalFactory takes the same two inputs but
 * asks for the Total variant.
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
public final class HealthAverageFactory implements Factory<GetHealthStatistics.Average> {
  public final Provider<HealthSdk> healthStore;

  public final Provider<ZeroValueHelper> healthConfig;

  public HealthAverageFactory(Provider<HealthSdk> healthStore,
      Provider<ZeroValueHelper> healthConfig) {
    this.healthStore = healthStore;
    this.healthConfig = healthConfig;
  }

  @Override
  public GetHealthStatistics.Average get() {
    return provideAverage(healthStore.get(), healthConfig.get());
  }

  public static HealthAverageFactory create(Provider<HealthSdk> healthStore,
      Provider<ZeroValueHelper> healthConfig) {
    return new HealthAverageFactory(healthStore, healthConfig);
  }

  public static GetHealthStatistics.Average provideAverage(HealthSdk healthStore,
      ZeroValueHelper healthConfig) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // injection fails at this point rather than later.
    return Preconditions.checkNotNullFromProvides(
        InteractorModule.INSTANCE.provideHealthAverage(healthStore, healthConfig));
  }
}
