/*
 * Sets two fields of a LanreMexFragment, the presenter and the SnackbarShower, each taken from its
 * own provider. injectMembers asks the presenter provider first and the SnackbarShower provider
 * second, and each static setter assigns one field directly. The static setters can also be called
 * on their own with values already in hand, and create simply wraps the constructor.
 */
package app.lanremex;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import mpj.util.SnackbarShower;

@DaggerGenerated
@QualifierMetadata
public final class LanreMexFragment_MembersInjector implements MembersInjector<LanreMexFragment> {
  public final javax.inject.Provider<LanreMexPresenter> presenterProvider;

  public final javax.inject.Provider<SnackbarShower> errorNotificatorProvider;

  public LanreMexFragment_MembersInjector(javax.inject.Provider<LanreMexPresenter> presenterProvider,
      javax.inject.Provider<SnackbarShower> errorNotificatorProvider) {
    this.presenterProvider = presenterProvider;
    this.errorNotificatorProvider = errorNotificatorProvider;
  }

  @Override
  public void injectMembers(LanreMexFragment instance) {
    // The presenter is fetched and stored before the second provider is asked, so if that provider
    // throws the presenter is already set.
    injectPresenter(instance, presenterProvider.get());
    injectErrorNotificator(instance, errorNotificatorProvider.get());
  }

  public static MembersInjector<LanreMexFragment> create(
      javax.inject.Provider<LanreMexPresenter> presenterProvider,
      javax.inject.Provider<SnackbarShower> errorNotificatorProvider) {
    return new LanreMexFragment_MembersInjector(presenterProvider, errorNotificatorProvider);
  }

  /**
   * Writes fields directly, so presenter and errorNotificator must stay non-private in
   * LanreMexFragment.
   */
  @InjectedFieldSignature("mpj.lanremex.LanreMexFragment.presenter")
  public static void injectPresenter(LanreMexFragment instance,
      LanreMexPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("app.lanremex.LanreMexFragment.snackbarShower")
  public static void injectErrorNotificator(LanreMexFragment instance,
      SnackbarShower errorNotificator) {
    // The value passed as errorNotificator is stored in the snackbarShower field as given, with no
    // null check.
    instance.snackbarShower = errorNotificator;
  }
}
