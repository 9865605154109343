package app.help.zaltaro;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = app.help.zaltaro.ZaltaRoCallEndedFragment.class
)
@dagger.hilt.InstallIn(
        dagger.hilt.android.components.FragmentComponent.class
)
public abstract interface ZaltaRoCallEndedComponent {
    /**
     * Called once per fragment, from ZaltaRoCallEndedFragmentBase.inject() after casting
     * e0().
     */
    void inject(ZaltaRoCallEndedFragment fragment);
}
