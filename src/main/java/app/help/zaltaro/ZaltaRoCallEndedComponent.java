package app.help.zaltaro;

@di.e_2
@bi.a_2(
        topLevelClass = app.help.zaltaro.ZaltaRoCallEndedFragment.class
)
@nh.e_2(
        ph.c_2.class
)
public abstract interface ZaltaRoCallEndedComponent {
    /**
     * Called once per fragment, from ZaltaRoCallEndedFragmentBase.inject() after casting
     * e0().
     */
    void inject(ZaltaRoCallEndedFragment fragment);
}
