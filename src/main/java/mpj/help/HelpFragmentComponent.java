package mpj.help;

@di.e_2
@bi.a_2(
        topLevelClass = mpj.help.HelpFragment.class
)
@nh.e_2(
        ph.c_2.class
)
public abstract interface HelpFragmentComponent {
    /**
     * Called once per fragment, from HelpFragmentBase.inject() after casting e0().
     */
    void inject(HelpFragment fragment);
}
