/*
 * Produces UpdateTimeStamp as a Dagger Factory from a single HealthSdk. get() resolves the
 * HealthSdk Provider on every call and passes it to provideUpdateTimeStamp, which delegates to
 * InteractorModule.INSTANCE; no built instance is kept.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import sdk.HealthSdk;
import javax.inject.Provider;
import mpj.domain.configuration.UpdateTimeStamp;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateTimeStampFactory implements Factory<UpdateTimeStamp> {
  public final Provider<HealthSdk> healthStore;

  public UpdateTimeStampFactory(Provider<HealthSdk> healthStore) {
    this.healthStore = healthStore;
  }

  @Override
  public UpdateTimeStamp get() {
    return provideUpdateTimeStamp(healthStore.get());
  }

  public static UpdateTimeStampFactory create(Provider<HealthSdk> healthStore) {
    return new UpdateTimeStampFactory(healthStore);
  }

  public static UpdateTimeStamp provideUpdateTimeStamp(HealthSdk healthStore) {
    // A null from the module becomes a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.provideUpdateTimeStamp(healthStore));
  }
}
