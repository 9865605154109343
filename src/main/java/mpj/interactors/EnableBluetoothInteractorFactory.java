package mpj.interactors;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

import kotlin.w1_2;

import app.ui.activitycontract.ActivityContractLauncher;

@e_2
@q_2("mpj.di.ActivityResults.EnableBluetooth")
@r_2
public final class EnableBluetoothInteractorFactory implements Factory<EnablePermission> {
  /**
   * Read on every get() call; the factory itself keeps no EnablePermission.
   */
  public final pj.c_2<ActivityContractLauncher<w1_2, Boolean>>
      contractProvider;

  public EnableBluetoothInteractorFactory(
      pj.c_2<ActivityContractLauncher<w1_2, Boolean>>
          contractProvider) {
    this.contractProvider = contractProvider;
  }

  @Override
  public EnablePermission get() {
    // Each call returns a new EnablePermission; nothing is cached between calls.
    return newInstance(contractProvider.get());
  }

  public static EnableBluetoothInteractorFactory create(
      pj.c_2<ActivityContractLauncher<w1_2, Boolean>>
          contractProvider) {
    return new EnableBluetoothInteractorFactory(contractProvider);
  }

  /**
   * Builds straight from a contract the caller already holds, with no factory instance.
   */
  public static EnablePermission newInstance(
      ActivityContractLauncher<w1_2, Boolean> contract) {
    return new EnablePermission(contract);
  }
}
