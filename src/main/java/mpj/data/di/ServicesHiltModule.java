/*
 * Installs DataModule's bindings into the Hilt singleton component; the class has no members.
 */
package mpj.data.di;

@dagger.Module(
    includes = DataModule.class
)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DataModule.class
)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class ServicesHiltModule {}
