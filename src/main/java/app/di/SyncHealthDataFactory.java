/*
 * Produces SyncHealthData as a Dagger Factory from one HealthSdk. get() pulls the HealthSdk from
 * its Provider on each call and hands it to provideSyncHealthData, which delegates to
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
import app.domain.health.SyncHealthData;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SyncHealthDataFactory implements Factory<SyncHealthData> {
  public final Provider<HealthSdk> healthStore;

  public SyncHealthDataFactory(Provider<HealthSdk> healthStore) {
    this.healthStore = healthStore;
  }

  @Override
  public SyncHealthData get() {
    return provideSyncHealthData(healthStore.get());
  }

  public static SyncHealthDataFactory create(Provider<HealthSdk> healthStore) {
    return new SyncHealthDataFactory(healthStore);
  }

  public static SyncHealthData provideSyncHealthData(HealthSdk healthStore) {
    // Throws NullPointerException if the module returns null rather than injecting it.
    return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.provideSyncHealthData(healthStore));
  }
}
