/*
 * Supplies the nearby-devices PermissionRequester of an activity Context as a Dagger Factory,
 * obtained from the stored ActivityContractModule through provideAndroid12PermissionRequester. The
 * Context Provider is resolved on every get(), and the static provideNearbyDevicesContract lets
 * the same construction run without a factory instance.
 */
package app.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.ui.activitycontract.PermissionRequester;

@DaggerGenerated
@QualifierMetadata({
    "mpj.ui.activitycontract.Permissions.NearbyDevices",
    "dagger.hilt.android.qualifiers.ActivityContext"
})
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class NearbyDevicesContractFactory implements Factory<PermissionRequester> {
  public final ActivityContractModule module;

  public final Provider<Context> context;

  public NearbyDevicesContractFactory(ActivityContractModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public PermissionRequester get() {
    return provideNearbyDevicesContract(module, context.get());
  }

  public static NearbyDevicesContractFactory create(ActivityContractModule module,
      Provider<Context> context) {
    return new NearbyDevicesContractFactory(module, context);
  }

  public static PermissionRequester provideNearbyDevicesContract(ActivityContractModule instance,
      Context context) {
    // A null from provideAndroid12PermissionRequester becomes a NullPointerException instead of an
    // injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroid12PermissionRequester(context));
  }
}
