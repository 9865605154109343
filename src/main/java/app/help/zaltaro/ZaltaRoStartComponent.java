package app.help.zaltaro;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = app.help.zaltaro.ZaltaRoStartFragment.class
)
@dagger.hilt.InstallIn(
        dagger.hilt.android.components.FragmentComponent.class
)
public abstract interface ZaltaRoStartComponent {
    /**
     * Called once per fragment, from ZaltaRoStartFragmentBase.inject() after casting generatedComponent().
     */
    void inject(ZaltaRoStartFragment fragment);
}
