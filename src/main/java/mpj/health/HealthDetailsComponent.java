package mpj.health;

@di.e_2
@bi.a_2(
        topLevelClass = mpj.health.HealthDetailsFragment.class
)
@nh.e_2(
        ph.c_2.class
)
public abstract interface HealthDetailsComponent {
    /**
     * Called once per fragment, from HealthDetailsFragmentBase.inject() after casting e0().
     */
    void inject(HealthDetailsFragment fragment);
}
