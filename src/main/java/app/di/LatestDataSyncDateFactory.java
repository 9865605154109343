/*
 * Produces GetLatestDataSyncDate as a Dagger Factory from a single HealthSdk dependency. get()
 * reads the HealthSdk Provider and passes it to provideLatestDataSyncDate, which delegates to
 * InteractorModule.INSTANCE.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import sdk.HealthSdk;
import javax.inject.Provider;
import app.domain.health.GetLatestDataSyncDate;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LatestDataSyncDateFactory implements Factory<GetLatestDataSyncDate> {
  public final Provider<HealthSdk> healthStore;

  public LatestDataSyncDateFactory(Provider<HealthSdk> healthStore) {
    this.healthStore = healthStore;
  }

  @Override
  public GetLatestDataSyncDate get() {
    return provideLatestDataSyncDate(healthStore.get());
  }

  public static LatestDataSyncDateFactory create(Provider<HealthSdk> healthStore) {
    return new LatestDataSyncDateFactory(healthStore);
  }

  public static GetLatestDataSyncDate provideLatestDataSyncDate(HealthSdk healthStore) {
    // Each call returns whatever the module builds, and the factory keeps no copy; a null result
    // throws NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.provideLatestDataSyncDate(healthStore));
  }
}
