/*
 * Supplies the location PermissionRequester for an activity Context as a Dagger Factory. It keeps
 * the ActivityContractModule as a direct reference because provideLocationPermissionRequester is
 * an instance method, and resolves the Context Provider on every get() before calling the static
 * provideLocationContract.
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
@QualifierMetadata({"mpj.ui.activitycontract.Permissions.Location", "dagger.hilt.android.qualifiers.ActivityContext"})
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class LocationContractFactory implements Factory<PermissionRequester> {
  public final ActivityContractModule module;

  public final Provider<Context> context;

  public LocationContractFactory(ActivityContractModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public PermissionRequester get() {
    return provideLocationContract(module, context.get());
  }

  public static LocationContractFactory create(ActivityContractModule module,
      Provider<Context> context) {
    return new LocationContractFactory(module, context);
  }

  public static PermissionRequester provideLocationContract(ActivityContractModule instance,
      Context context) {
    // A null requester from the module is rejected here with a NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPermissionRequester(context));
  }
}
