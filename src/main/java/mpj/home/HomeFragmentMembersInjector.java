/*
 * Sets the four dependencies of a HomeFragment: each stored provider is asked for a value, which
 * is written straight into the matching field. The static inject methods let a caller set one
 * field with a value already in hand, without any provider.
 */
package mpj.home;

import app.home.HomeFragment;
import app.home.HomePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import apprating.ReviewLauncher;

import dagger.MembersInjector;

import app.OnBackPressedManager;
import mpj.util.SnackbarShower;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  public final Provider<HomePresenter> presenterProvider;

  public final Provider<SnackbarShower> errorNotificatorProvider;

  public final Provider<ReviewLauncher> appRatingProvider;

  public final Provider<OnBackPressedManager> backPressedManagerProvider;

  public HomeFragmentMembersInjector(Provider<HomePresenter> presenterProvider, Provider<SnackbarShower> errorNotificatorProvider, Provider<ReviewLauncher> appRatingProvider, Provider<OnBackPressedManager> backPressedManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.errorNotificatorProvider = errorNotificatorProvider;
    this.appRatingProvider = appRatingProvider;
    this.backPressedManagerProvider = backPressedManagerProvider;
  }

  /**
   * Same as the constructor, with providers in the order presenter, error notificator, app rating,
   * back-pressed manager.
   */
  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider,
      Provider<SnackbarShower> errorNotificatorProvider, Provider<ReviewLauncher> appRatingProvider,
      Provider<OnBackPressedManager> backPressedManagerProvider) {
    return new HomeFragmentMembersInjector(presenterProvider, errorNotificatorProvider, appRatingProvider, backPressedManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fields are set in a fixed order, presenter first, each from its own get call; if one
    // provider throws, the later fields stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectErrorNotificator(instance, errorNotificatorProvider.get());
    injectAppRating(instance, appRatingProvider.get());
    injectBackPressedManager(instance, backPressedManagerProvider.get());
  }

  @InjectedFieldSignature(
      value = "mpj.home.HomeFragment.presenter"
  )
  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    // Assigned from another package, so the field on HomeFragment must be public; there is no null
    // check, so a null presenter is stored as is.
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
    // Like the other setters it overwrites the field, so a second injectMembers call replaces all
    // four values.
    instance.backPressedManager = backPressedManager;
  }
}
