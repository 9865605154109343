/*
 * Creates an OnBackPressedManager for the Fragment its provider supplies. get() fetches the
 * fragment from the provider on each call and passes it to newInstance, which calls the
 * constructor.
 */
package app;

import androidx.fragment.app.Fragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class OnBackPressedManagerFactory implements Factory<OnBackPressedManager> {
  public final Provider<Fragment> fragmentProvider;

  public OnBackPressedManagerFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static OnBackPressedManagerFactory create(Provider<Fragment> fragmentProvider) {
    return new OnBackPressedManagerFactory(fragmentProvider);
  }

  public static OnBackPressedManager newInstance(Fragment fragment) {
    return new OnBackPressedManager(fragment);
  }

  @Override
  public OnBackPressedManager get() {
    // Builds a new manager on every call. The FragmentScoped metadata is what lets a component
    // cache one per fragment scope.
    return newInstance(fragmentProvider.get());
  }
}
