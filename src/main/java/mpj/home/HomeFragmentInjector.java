/*
 * Entry point the fragment component implements, so HomeFragmentBase can cast its component to
 * this type and inject a HomeFragment.
 */
package mpj.home;

import app.home.HomeFragment;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = HomeFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn({
    dagger.hilt.android.components.FragmentComponent.class
})
public interface HomeFragmentInjector {
  void inject(HomeFragment fragment);
}
