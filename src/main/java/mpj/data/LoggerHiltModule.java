/*
 * Installs LoggerModule's bindings into the Hilt singleton component by including it; the class
 * body is empty.
 */
package mpj.data;

import dagger.Module;

@Module(
    includes = LoggerModule.class
)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = LoggerModule.class
)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class LoggerHiltModule {}
