package mpj.data.di;

/**
 * Empty body; its annotations alone tie it to BackendModule.
 */
@dagger.Module(
    includes = BackendModule.class
)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BackendModule.class
)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class BackendHiltModule {}
