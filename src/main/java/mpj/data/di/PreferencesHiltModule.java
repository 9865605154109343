/*
 * Installs StorageModule's bindings into the Hilt singleton component; the class body is empty.
 */
package mpj.data.di;

@dagger.Module(
    includes = StorageModule.class
)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = StorageModule.class
)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class PreferencesHiltModule {}
