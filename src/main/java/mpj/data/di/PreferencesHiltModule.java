package mpj.data.di;

/**
 * Empty body; its annotations alone tie it to StorageModule.
 */
@lh.h_2(
    includes = StorageModule.class
)
@bi.a_2(
    topLevelClass = StorageModule.class
)
@nh.e_2(ci.a_2.class)
public final class PreferencesHiltModule {}
