// Stand-in for the default Firebase app as the holder of its components, each made once on first use.
package platform;

import java.util.HashMap;
import java.util.Map;

public final class ComponentHost {
    private static final ComponentHost instance = new ComponentHost();
    private final Map<Class, Object> components = new HashMap<>();

    public static ComponentHost getInstance() {
        return instance;
    }

    public synchronized Object get(Class type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return component;
    }
}
