/*
 * Produces ObserveHdStates as a Dagger Factory from one HealthSdk, through
 * InteractorModule.INSTANCE.provideObserveHdStates. get() resolves the HealthSdk Provider each
 * time and holds no built instance.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import sdk.HealthSdk;
import javax.inject.Provider;
import mpj.domain.interactor.ObserveHdStates;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ObserveHdStatesFactory implements Factory<ObserveHdStates> {
  public final Provider<HealthSdk> healthStore;

  public ObserveHdStatesFactory(Provider<HealthSdk> healthStore) {
    this.healthStore = healthStore;
  }

  @Override
  public ObserveHdStates get() {
    return provideObserveHdStates(healthStore.get());
  }

  public static ObserveHdStatesFactory create(Provider<HealthSdk> healthStore) {
    return new ObserveHdStatesFactory(healthStore);
  }

  public static ObserveHdStates provideObserveHdStates(HealthSdk healthStore) {
    // A null from the module is turned into a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.provideObserveHdStates(healthStore));
  }
}
