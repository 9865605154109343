/*
 * Installs DataLakeModule's bindings into the Hilt singleton component and declares nothing
 * itself.
 */
package mpj.data.di;

@dagger.Module(
    includes = DataLakeModule.class
)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DataLakeModule.class
)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class RepositoryHiltModule {}
