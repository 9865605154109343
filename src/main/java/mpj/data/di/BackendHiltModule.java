/*
 * Pulls BackendModule's bindings into the Hilt singleton component through module inclusion and
 * declares nothing of its own.
 */
package mpj.data.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = BackendModule.class
)
@OriginatingElement(
    topLevelClass = BackendModule.class
)
@InstallIn(SingletonComponent.class)
public final class BackendHiltModule {}
