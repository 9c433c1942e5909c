/*
 * Factory callback that creates a component from a ConfigRequest, choosing the registrar by id.
 */
package components.registrar;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.ConfigParserCallback;
import components.ConfigRequest;

public final class ComponentRegistrarFactory implements ConfigParserCallback {
    // Selects which registrar creates the component.
    public final int id;

    public ComponentRegistrarFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object create(ConfigRequest configRequest) {
        // Id 0 uses TransportRegistrar; every other id, not only 1, falls through to
        // FirebaseInstallationsRegistrar.
        switch (this.id) {
            case 0:
                return TransportRegistrar.a(configRequest);
            default:
                return FirebaseInstallationsRegistrar.a(configRequest);
        }
    }
}
