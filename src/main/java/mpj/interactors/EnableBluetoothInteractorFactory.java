/*
 * Builds an EnablePermission from an ActivityContractLauncher that takes Unit and yields a
 * Boolean, supplied through a provider. get asks the provider for a launcher on each call and
 * passes it to newInstance, so every get builds a new EnablePermission; create and newInstance let
 * callers build the factory or the object without an existing factory.
 */
package mpj.interactors;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import kotlin.Unit;

import app.ui.activitycontract.ActivityContractLauncher;

@ScopeMetadata
@QualifierMetadata("mpj.di.ActivityResults.EnableBluetooth")
@DaggerGenerated
public final class EnableBluetoothInteractorFactory implements Factory<EnablePermission> {
  public final javax.inject.Provider<ActivityContractLauncher<Unit, Boolean>>
      contractProvider;

  public EnableBluetoothInteractorFactory(
      javax.inject.Provider<ActivityContractLauncher<Unit, Boolean>>
          contractProvider) {
    this.contractProvider = contractProvider;
  }

  @Override
  public EnablePermission get() {
    return newInstance(contractProvider.get());
  }

  public static EnableBluetoothInteractorFactory create(
      javax.inject.Provider<ActivityContractLauncher<Unit, Boolean>>
          contractProvider) {
    return new EnableBluetoothInteractorFactory(contractProvider);
  }

  public static EnablePermission newInstance(
      ActivityContractLauncher<Unit, Boolean> contract) {
    return new EnablePermission(contract);
  }
}
