package mpj.data.di;

/**
 * Empty body; its annotations alone tie it to SdkModule.
 */
@lh.h_2(
    includes = SdkModule.class
)
@bi.a_2(
    topLevelClass = SdkModule.class
)
@nh.e_2(ci.a_2.class)
public final class SdkHiltModule {}
