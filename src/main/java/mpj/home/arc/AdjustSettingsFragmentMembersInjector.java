/*
 * Fills an AdjustSettingsFragment's presenter and error notificator fields from two stored
 * providers. injectMembers asks each provider once per call, presenter first, and hands the values
 * to the static setters, which can also be called on their own with values already in hand.
 */
package mpj.home.arc;

import app.home.adjustsettings.AdjustSettingsFragment;
import app.home.adjustsettings.AdjustSettingsPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import mpj.util.SnackbarShower;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AdjustSettingsFragmentMembersInjector implements MembersInjector<AdjustSettingsFragment> {
  public final Provider<AdjustSettingsPresenter> presenterProvider;

  public final Provider<SnackbarShower> errorNotificatorProvider;

  public AdjustSettingsFragmentMembersInjector(
      Provider<AdjustSettingsPresenter> presenterProvider,
      Provider<SnackbarShower> errorNotificatorProvider) {
    this.presenterProvider = presenterProvider;
    this.errorNotificatorProvider = errorNotificatorProvider;
  }

  /**
   * Same as the constructor; arguments go in the order presenter, then error notificator.
   */
  public static MembersInjector<AdjustSettingsFragment> create(
      Provider<AdjustSettingsPresenter> presenterProvider,
      Provider<SnackbarShower> errorNotificatorProvider) {
    return new AdjustSettingsFragmentMembersInjector(presenterProvider, errorNotificatorProvider);
  }

  @Override
  public void injectMembers(AdjustSettingsFragment instance) {
    // If the presenter provider throws, errorNotificator keeps its old value, since the second
    // lookup never runs.
    injectPresenter(instance, presenterProvider.get());
    injectErrorNotificator(instance, errorNotificatorProvider.get());
  }

  @InjectedFieldSignature(
      value = "mpj.home.arc.AdjustSettingsFragment.presenter"
  )
  public static void injectPresenter(AdjustSettingsFragment instance,
      AdjustSettingsPresenter presenter) {
    // Reassigned directly with no null check, so a repeat injection replaces the earlier
    // presenter.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature(
      value = "mpj.home.arc.AdjustSettingsFragment.errorNotificator"
  )
  public static void injectErrorNotificator(AdjustSettingsFragment instance,
      SnackbarShower errorNotificator) {
    instance.errorNotificator = errorNotificator;
  }
}
