package mpj.data.di;

/**
 * Empty body; its annotations alone tie it to NetworkModule.
 */
@lh.h_2(
    includes = NetworkModule.class
)
@bi.a_2(
    topLevelClass = NetworkModule.class
)
@nh.e_2(ci.a_2.class)
public final class NetworkHiltModule {}
