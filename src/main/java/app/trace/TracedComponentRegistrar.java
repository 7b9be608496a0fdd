package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import y6.Component;
import y6.ComponentRegistrarProcessor;

/**
 * Rebuilds a registrar's component list so that each component with a non-null a builds through
 * TracedComponent, traced under that string.
 */
public final class TracedComponentRegistrar implements ComponentRegistrarProcessor {
    @Override // y6.ComponentRegistrarProcessor
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String str = component.a;
            // Components with a null a are added unchanged. The result keeps the count and order
            // of getComponents().
            if (str != null) {
                component = new Component<>(str, component.b, component.c, component.d, component.e, new TracedComponent(str, component), component.g);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
