package app.lanremex;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.q_2;

import lh.g_2;

import mpj.util.SnackbarShower;

@e_2
@q_2
public final class LanreMexFragment_MembersInjector implements g_2<LanreMexFragment> {
  /**
   * Both sources are read on every c() call, presenter first, then errorNotificator.
   */
  public final pj.c_2<LanreMexPresenter> presenterProvider;

  public final pj.c_2<SnackbarShower> errorNotificatorProvider;

  /**
   * Only stores the sources; nothing is read until c() runs.
   */
  public LanreMexFragment_MembersInjector(pj.c_2<LanreMexPresenter> presenterProvider,
      pj.c_2<SnackbarShower> errorNotificatorProvider) {
    this.presenterProvider = presenterProvider;
    this.errorNotificatorProvider = errorNotificatorProvider;
  }

  @Override
  public void c(LanreMexFragment instance) {
    // If resolving the presenter throws, errorNotificator is never assigned.
    injectPresenter(instance, presenterProvider.get());
    injectErrorNotificator(instance, errorNotificatorProvider.get());
  }

  public static g_2<LanreMexFragment> create(
      pj.c_2<LanreMexPresenter> presenterProvider,
      pj.c_2<SnackbarShower> errorNotificatorProvider) {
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
    instance.snackbarShower = errorNotificator;
  }
}
