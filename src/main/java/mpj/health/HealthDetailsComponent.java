package mpj.health;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = mpj.health.HealthDetailsFragment.class
)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public abstract interface HealthDetailsComponent {
    /**
     * Called once per fragment, from HealthDetailsFragmentBase.inject() after casting generatedComponent().
     */
    void inject(HealthDetailsFragment fragment);
}
