package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

/**
 * Rebuilds a registrar's component list so that each component with a non-null name builds through
 * TracedComponent, traced under that string.
 */
public final class TracedComponentRegistrar implements ComponentRegistrarProcessor {
    @Override // y6.ComponentRegistrarProcessor
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String str = component.getName();
            // Components with a null name are added unchanged. The result keeps the count and order
            // of getComponents().
            if (str != null) {
                component = component.withFactory(new TracedComponent(str, component));
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
