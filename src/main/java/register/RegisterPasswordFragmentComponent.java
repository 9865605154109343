package register;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component; HiltRegisterPasswordFragmentBase casts its component to this type to
 * inject the registration password fragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = mpj.profile.auth.RegisterPasswordFragment.class)
public interface RegisterPasswordFragmentComponent {
    void inject(mpj.profile.auth.RegisterPasswordFragment fragment);
}
