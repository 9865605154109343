package app.help.zaltaro;

@di.e_2
@bi.a_2(
        topLevelClass = app.help.zaltaro.ZaltaRoCallFragment.class
)
@nh.e_2(
        ph.c_2.class
)
public abstract interface ZaltaRoCallComponent {
    /**
     * Called once per fragment, from ZaltaRoCallFragmentBase.inject() after casting e0().
     */
    void inject(ZaltaRoCallFragment fragment);
}
