package mpj.data.di;

/**
 * Empty body; its annotations alone tie it to DataLakeModule.
 */
@lh.h_2(
    includes = DataLakeModule.class
)
@bi.a_2(
    topLevelClass = DataLakeModule.class
)
@nh.e_2(ci.a_2.class)
public final class RepositoryHiltModule {}
