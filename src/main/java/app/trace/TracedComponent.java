package app.trace;

import android.os.Trace;

import y6.Component;
import y6.ComponentContainer;
import y6.ComponentFactory;

/**
 * Wraps a component's factory so that each instance it creates appears as a named section in
 * Android system traces.
 */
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
        // endSection runs in finally, so the section closes even when the wrapped factory throws;
        // begin and end must stay paired on the same thread.
        try {
            Trace.beginSection(str);
            return component.f.create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }
}
