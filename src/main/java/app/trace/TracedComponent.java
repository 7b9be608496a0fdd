/*
 * Wraps a Firebase component's own factory so that building the component runs inside an
 * android.os.Trace section named traceName. Its construction time then shows up in system traces.
 */
package app.trace;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedComponent implements ComponentFactory {
    public final String traceName;
    public final Component<?> component;

    public TracedComponent(String str, Component<?> component) {
        this.traceName = str;
        this.component = component;
    }

    @Override // y6.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        String str = this.traceName;
        Component<?> component = this.component;
        try {
            // Trace section names longer than 127 characters are truncated.
            Trace.beginSection(str);
            return component.getFactory().create(componentContainer);
        } finally {
            // The finally block ends the section even when the factory throws, keeping begin and
            // end paired on the same thread.
            Trace.endSection();
        }
    }
}
