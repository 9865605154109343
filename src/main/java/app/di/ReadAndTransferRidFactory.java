/*
 * Builds ReadAndTransferRid as a Dagger Factory from a HealthSdk and a BackendRepository2. get()
 * resolves both providers on every call, HealthSdk first, and forwards them in that order to
 * provideReadAndTransferRid, which delegates to
 * InteractorModule.INSTANCE.provideReadAndTransferRid.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import sdk.HealthSdk;
import javax.inject.Provider;
import mpj.domain.configuration.ReadAndTransferRid;
import mpj.domain.network.BackendRepository2;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReadAndTransferRidFactory implements Factory<ReadAndTransferRid> {
  public final Provider<HealthSdk> healthStore;

  public final Provider<BackendRepository2> networkClient;

  public ReadAndTransferRidFactory(Provider<HealthSdk> healthStore,
      Provider<BackendRepository2> networkClient) {
    this.healthStore = healthStore;
    this.networkClient = networkClient;
  }

  @Override
  public ReadAndTransferRid get() {
    return provideReadAndTransferRid(healthStore.get(), networkClient.get());
  }

  public static ReadAndTransferRidFactory create(Provider<HealthSdk> healthStore,
      Provider<BackendRepository2> networkClient) {
    return new ReadAndTransferRidFactory(healthStore, networkClient);
  }

  public static ReadAndTransferRid provideReadAndTransferRid(HealthSdk healthStore,
      BackendRepository2 networkClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing ReadAndTransferRid fails at injection time.
    return Preconditions.checkNotNullFromProvides(
        InteractorModule.INSTANCE.provideReadAndTransferRid(healthStore, networkClient));
  }
}
