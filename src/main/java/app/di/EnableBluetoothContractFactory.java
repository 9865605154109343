/*
 * Builds, as a Dagger Factory, a launcher whose input is kotlin Unit and whose result is a
 * Boolean, for an activity Context. The stored ActivityContractModule instance does the building
 * through its provideRequestPermissionContract method, and the Context Provider is read again on
 * each get().
 */
package app.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlin.Unit;
import app.ui.activitycontract.ActivityContractLauncher;

@DaggerGenerated
@QualifierMetadata({
    "mpj.di.ActivityResults.EnableBluetooth",
    "dagger.hilt.android.qualifiers.ActivityContext"
})
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class EnableBluetoothContractFactory implements Factory<ActivityContractLauncher<Unit, Boolean>> {
  // Kept as a plain instance rather than a Provider because the provide call is an instance method
  // on it.
  public final ActivityContractModule module;

  public final Provider<Context> context;

  public EnableBluetoothContractFactory(ActivityContractModule module,
      Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public ActivityContractLauncher<Unit, Boolean> get() {
    return provideEnableBluetoothContract(module, context.get());
  }

  public static EnableBluetoothContractFactory create(ActivityContractModule module,
      Provider<Context> context) {
    return new EnableBluetoothContractFactory(module, context);
  }

  public static ActivityContractLauncher<Unit, Boolean> provideEnableBluetoothContract(
      ActivityContractModule instance, Context context) {
    // checkNotNullFromProvides turns a null from provideRequestPermissionContract into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestPermissionContract(context));
  }
}
