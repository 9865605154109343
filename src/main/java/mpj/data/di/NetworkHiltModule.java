package mpj.data.di;

/**
 * Empty body; its annotations alone tie it to NetworkModule.
 */
@dagger.Module(
    includes = NetworkModule.class
)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = NetworkModule.class
)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class NetworkHiltModule {}
