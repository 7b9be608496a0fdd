package api.model;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an event.
 *
 * @property key The event key.
 */
public abstract class Event {
    public final String key;

    /**
     * The key may be null. PlainEvent and ReservedEvent always pass null.
     */
    public Event(String str) {
        this.key = str;
    }

    /**
     * Represents an event without a key or data.
     */
    public static final class PlainEvent extends Event {
        protected PlainEvent() {
            super(null);
        }
    }

    /**
     * Represents an event containing a map of data.
     *
     * @property data The event data.
     */
    public static final class MapEvent extends Event {
        public final Map<String, Object> data;

        public MapEvent(String str, Map<String, ? extends Object> map) {
            // Java requires super to run first, so the key is stored before the null check, but a
            // null key still throws here. The map is stored without a copy, under an unchecked
            // cast.
            super(str);
            Intrinsics.checkNotNullParameter(str, "key");
            this.data = (Map<String, Object>) map;
        }
    }

    /**
     * Represents another event without a key or data.
     */
    public static final class ReservedEvent extends Event {
        protected ReservedEvent() {
            super(null);
        }
    }
}
