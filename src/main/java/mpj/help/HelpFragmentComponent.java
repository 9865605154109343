package mpj.help;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = mpj.help.HelpFragment.class
)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public abstract interface HelpFragmentComponent {
    /**
     * Called once per fragment, from HelpFragmentBase.inject() after casting generatedComponent().
     */
    void inject(HelpFragment fragment);
}
