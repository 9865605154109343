package mpj.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import apprating.ReviewLauncher;

import dagger.MembersInjector;

import app.OnBackPressedManager;
import mpj.util.SnackbarShower;

import javax.inject.Provider;

/**
 * Writes four HomeFragment fields, each taken from its own provider.
 */
@DaggerGenerated
@QualifierMetadata
public final class HomeFragmentMembersInjector implements g_2<HomeFragment> {
  public final c_2<HomePresenter> presenterProvider;

  public final c_2<SnackbarShower> errorNotificatorProvider;

  public final c_2<ReviewLauncher> appRatingProvider;

  public final c_2<OnBackPressedManager> backPressedManagerProvider;

  public HomeFragmentMembersInjector(c_2<HomePresenter> presenterProvider, c_2<SnackbarShower> errorNotificatorProvider, c_2<ReviewLauncher> appRatingProvider, c_2<OnBackPressedManager> backPressedManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.errorNotificatorProvider = errorNotificatorProvider;
    this.appRatingProvider = appRatingProvider;
    this.backPressedManagerProvider = backPressedManagerProvider;
  }

  public static g_2<HomeFragment> create(c_2<HomePresenter> presenterProvider,
      c_2<SnackbarShower> errorNotificatorProvider, c_2<ReviewLauncher> appRatingProvider,
      c_2<OnBackPressedManager> backPressedManagerProvider) {
    return new HomeFragmentMembersInjector(presenterProvider, errorNotificatorProvider, appRatingProvider, backPressedManagerProvider);
  }

  @Override
  public void c(HomeFragment instance) {
    // Every call asks each provider once, in this order. Calling it again on the same fragment
    // overwrites all four fields.
    injectPresenter(instance, presenterProvider.get());
    injectErrorNotificator(instance, errorNotificatorProvider.get());
    injectAppRating(instance, appRatingProvider.get());
    injectBackPressedManager(instance, backPressedManagerProvider.get());
  }

  /**
   * The annotation names the field this method writes. Renaming HomeFragment.presenter means
   * updating both.
   */
  @InjectedFieldSignature(
      value = "mpj.home.HomeFragment.presenter"
  )
  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    // Direct field writes require the fields to stay non-private and reachable from this package.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature(
      value = "mpj.home.HomeFragment.errorNotificator"
  )
  public static void injectErrorNotificator(HomeFragment instance,
      SnackbarShower errorNotificator) {
    instance.errorNotificator = errorNotificator;
  }

  @InjectedFieldSignature(
      value = "mpj.home.HomeFragment.appRating"
  )
  public static void injectAppRating(HomeFragment instance, ReviewLauncher appRating) {
    instance.appRating = appRating;
  }

  @InjectedFieldSignature(
      value = "mpj.home.HomeFragment.backPressedManager"
  )
  public static void injectBackPressedManager(HomeFragment instance,
      OnBackPressedManager backPressedManager) {
    instance.backPressedManager = backPressedManager;
  }
}
