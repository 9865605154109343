package mpj.analytics;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the service component; HiltFcmServiceBase casts its component to this type to
 * inject FcmService.
 */
@OriginatingElement(topLevelClass = FcmService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FcmServiceComponent {
    /**
     * Fills FcmService's injected fields from the component that implements this interface.
     */
    void injectFcmService(FcmService service);
}
