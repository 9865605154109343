package mpj.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
    public final Provider<SplashPresenter> presenterProvider;

    public SplashFragment_MembersInjector(Provider<SplashPresenter> blind) {
        this.presenterProvider = blind;
    }

    public static MembersInjector<SplashFragment> create(Provider<SplashPresenter> presenterProvider) {
        return new SplashFragment_MembersInjector(presenterProvider);
    }

    /**
     * Injects the given {@link SplashPresenter} into the {@code presenter} field of a {@link SplashFragment}.
     *
     * @param splashFragment The Splash Fragment
     * @param splashPresenter The Splash Presenter
     */
    @InjectedFieldSignature("mpj.splash.SplashFragment.presenter")
    public static void injectPresenter(SplashFragment splashFragment, SplashPresenter splashPresenter) {
        // Assigns the field directly, so presenter must stay visible from this package.
        splashFragment.presenter = splashPresenter;
    }

    /**
     * Fetches from the provider on every call. Whether the presenter is shared depends on its
     * binding scope.
     */
    @Override
    public void injectMembers(SplashFragment splashFragment) {
        splashFragment.presenter = this.presenterProvider.get();
    }
}
