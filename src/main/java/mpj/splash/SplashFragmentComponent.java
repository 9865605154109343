/*
 * Declares the FragmentComponent entry point that HiltSplashFragmentBase casts its component to in
 * order to inject a SplashFragment.
 */
package mpj.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(value = FragmentComponent.class)
@OriginatingElement(topLevelClass = SplashFragment.class)
public interface SplashFragmentComponent {
    /**
     * Called once per fragment, from injectIfNecessary.
     */
    void injectFragment(SplashFragment fragment);
}
