package mpj.data.di;

/**
 * Empty body; its annotations alone tie it to DataModule.
 */
@lh.h_2(
    includes = DataModule.class
)
@bi.a_2(
    topLevelClass = DataModule.class
)
@nh.e_2(ci.a_2.class)
public final class ServicesHiltModule {}
