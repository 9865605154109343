package mpj.data.di;

/**
 * Empty body; its annotations alone tie it to BackendModule.
 */
@lh.h_2(
    includes = BackendModule.class
)
@bi.a_2(
    topLevelClass = BackendModule.class
)
@nh.e_2(ci.a_2.class)
public final class BackendHiltModule {}
