/*
 * Includes NetworkModule so its bindings are installed in the Hilt singleton component; the class
 * itself declares no bindings.
 */
package mpj.data.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = NetworkModule.class
)
@OriginatingElement(
    topLevelClass = NetworkModule.class
)
@InstallIn(SingletonComponent.class)
public final class NetworkHiltModule {}
