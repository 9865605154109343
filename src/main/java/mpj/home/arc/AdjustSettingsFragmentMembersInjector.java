package mpj.home.arc;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import mpj.util.SnackbarShower;

import javax.inject.Provider;

/**
 * Writes the presenter and error notificator fields of AdjustSettingsFragment.
 */
@DaggerGenerated
@QualifierMetadata
public final class AdjustSettingsFragmentMembersInjector implements g_2<AdjustSettingsFragment> {
  public final c_2<AdjustSettingsPresenter> presenterProvider;

  public final c_2<SnackbarShower> errorNotificatorProvider;

  public AdjustSettingsFragmentMembersInjector(
      c_2<AdjustSettingsPresenter> presenterProvider,
      c_2<SnackbarShower> errorNotificatorProvider) {
    this.presenterProvider = presenterProvider;
    this.errorNotificatorProvider = errorNotificatorProvider;
  }

  public static g_2<AdjustSettingsFragment> create(
      c_2<AdjustSettingsPresenter> presenterProvider,
      c_2<SnackbarShower> errorNotificatorProvider) {
    return new AdjustSettingsFragmentMembersInjector(presenterProvider, errorNotificatorProvider);
  }

  @Override
  public void c(AdjustSettingsFragment instance) {
    // The presenter is set before the notificator, each queried once per call. Calling again
    // overwrites both fields.
    injectPresenter(instance, presenterProvider.get());
    injectErrorNotificator(instance, errorNotificatorProvider.get());
  }

  /**
   * The annotation names the target field. Renaming AdjustSettingsFragment.presenter requires
   * changing it here too, and the field must remain non-private.
   */
  @InjectedFieldSignature(
      value = "mpj.home.arc.AdjustSettingsFragment.presenter"
  )
  public static void injectPresenter(AdjustSettingsFragment instance,
      AdjustSettingsPresenter presenter) {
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
