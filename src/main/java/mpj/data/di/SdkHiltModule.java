/*
 * Installs SdkModule's bindings into the Hilt singleton component; the class has no body.
 */
package mpj.data.di;

@dagger.Module(
    includes = SdkModule.class
)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = SdkModule.class
)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class SdkHiltModule {}
