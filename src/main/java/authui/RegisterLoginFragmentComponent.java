package authui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component; BaseLoginFragment casts its component to this type to
 * inject the login fragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = mpj.profile.auth.RegisterLoginFragment.class)
public interface RegisterLoginFragmentComponent {
    void inject(mpj.profile.auth.RegisterLoginFragment fragment);
}
