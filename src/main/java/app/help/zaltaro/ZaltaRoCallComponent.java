package app.help.zaltaro;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = app.help.zaltaro.ZaltaRoCallFragment.class
)
@dagger.hilt.InstallIn(
        dagger.hilt.android.components.FragmentComponent.class
)
public abstract interface ZaltaRoCallComponent {
    /**
     * Called once per fragment, from ZaltaRoCallFragmentBase.inject() after casting generatedComponent().
     */
    void inject(ZaltaRoCallFragment fragment);
}
