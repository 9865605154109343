/*
 * Entry point in the singleton graph whose one method takes the application instance for field
 * injection; ApplicationComponent implements it.
 */
package app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PediatricApp.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface PediatricAppComponent {
    void injectApp(PediatricApp app);
}
