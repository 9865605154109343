/*
 * Service-level entry point whose one method takes a PediatricService for injection;
 * HiltComponents.FragmentComponent implements it.
 */
package app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PediatricService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface PediatricServiceComponent {
    void injectService(PediatricService service);
}
