/*
 * Produces GetUsageTimeBreakdown as a Dagger Factory from a single HealthSdk. get() reads the
 * HealthSdk Provider each time and forwards it to provideUsageTimeBreakdown, which calls
 * InteractorModule.INSTANCE.provideUsageTimeBreakdown and keeps nothing.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import sdk.HealthSdk;
import javax.inject.Provider;
import app.domain.health.GetUsageTimeBreakdown;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UsageTimeBreakdownFactory implements Factory<GetUsageTimeBreakdown> {
  public final Provider<HealthSdk> healthStore;

  public UsageTimeBreakdownFactory(Provider<HealthSdk> healthStore) {
    this.healthStore = healthStore;
  }

  @Override
  public GetUsageTimeBreakdown get() {
    return provideUsageTimeBreakdown(healthStore.get());
  }

  public static UsageTimeBreakdownFactory create(Provider<HealthSdk> healthStore) {
    return new UsageTimeBreakdownFactory(healthStore);
  }

  public static GetUsageTimeBreakdown provideUsageTimeBreakdown(HealthSdk healthStore) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, stopping a
    // null GetUsageTimeBreakdown from being injected.
    return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.provideUsageTimeBreakdown(healthStore));
  }
}
