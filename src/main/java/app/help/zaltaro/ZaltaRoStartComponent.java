package app.help.zaltaro;

@di.e_2
@bi.a_2(
        topLevelClass = app.help.zaltaro.ZaltaRoStartFragment.class
)
@nh.e_2(
        ph.c_2.class
)
public abstract interface ZaltaRoStartComponent {
    /**
     * Called once per fragment, from ZaltaRoStartFragmentBase.inject() after casting e0().
     */
    void inject(ZaltaRoStartFragment fragment);
}
