/*
 * Reads the discovery service's manifest meta-data on each getRegistrars call and turns each
 * matching key into a lazy provider. A registrar class is only loaded and constructed when its
 * provider is asked for a value. Construction goes through reflection with the no-argument
 * constructor.
 */
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.firebase.components.InvalidRegistrarException;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the component registrars that the manifest names in the meta-data of a discovery service
 * (key {@code com.google.firebase.components:<class name>}) and creates each on first use.
 */
public final class ComponentRegistrarLoader {
    private static final String KEY_PREFIX = "com.google.firebase.components:";
    private static final String REGISTRAR_VALUE = "com.google.firebase.components.ComponentRegistrar";

    private final Context context;
    private final Class<? extends Service> discoveryService;

    private ComponentRegistrarLoader(Context context, Class<? extends Service> discoveryService) {
        this.context = context;
        this.discoveryService = discoveryService;
    }

    public static ComponentRegistrarLoader forContext(Context context, Class<? extends Service> discoveryService) {
        return new ComponentRegistrarLoader(context, discoveryService);
    }

    /**
     * The lambdas capture only the class name, so building the list loads no registrar class. Each
     * call of a provider runs instantiate again.
     */
    public List<ValueProvider<ComponentRegistrar>> getRegistrars() {
        List<ValueProvider<ComponentRegistrar>> registrars = new ArrayList<>();
        for (String name : registrarNames()) {
            registrars.add(() -> instantiate(name));
        }
        return registrars;
    }

    private List<String> registrarNames() {
        List<String> names = new ArrayList<>();
        Bundle metadata = null;
        try {
            ServiceInfo info = context.getPackageManager()
                    .getServiceInfo(new ComponentName(context, discoveryService), PackageManager.GET_META_DATA);
            metadata = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // No discovery service in the manifest: no registrars.
        }
        // A service declared without any meta-data yields a null bundle, which is treated like a
        // missing service.
        if (metadata == null) {
            return names;
        }
        for (String key : metadata.keySet()) {
            // Both the value and the key prefix must match. For example, key
            // com.google.firebase.components:a.b.MyRegistrar with the registrar value yields the
            // name a.b.MyRegistrar.
            if (REGISTRAR_VALUE.equals(metadata.get(key)) && key.startsWith(KEY_PREFIX)) {
                names.add(key.substring(KEY_PREFIX.length()));
            }
        }
        return names;
    }

    private static ComponentRegistrar instantiate(String className) {
        // A class that cannot be found makes the provider return null instead of failing. Other
        // reflection failures, such as no usable no-argument constructor, are wrapped in
        // InvalidRegistrarException.
        try {
            Class<?> type = Class.forName(className);
            if (!ComponentRegistrar.class.isAssignableFrom(type)) {
                throw new InvalidRegistrarException(className + " is no ComponentRegistrar");
            }
            return (ComponentRegistrar) type.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new InvalidRegistrarException("Could not create " + className, e);
        }
    }
}
