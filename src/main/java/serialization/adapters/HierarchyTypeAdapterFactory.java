/*
 * Lets one delegate adapter serve a class and all of its subtypes under Gson, while checking that
 * what it reads fits the exact type requested.
 */
package serialization.adapters;

import java.io.IOException;

import com.google.gson.Gson;
import json.JsonSyntaxException;
import json.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class HierarchyTypeAdapterFactory implements TypeAdapterFactory {
    public final Class hierarchyType;
    public final TypeAdapter delegateAdapter;

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (!this.hierarchyType.isAssignableFrom(rawType)) {
            // Returning null tells Gson this factory does not handle the type, so other factories
            // are tried.
            return null;
        }
        return new TypeAdapter() {
            @Override
            public final Object read(JsonReader reader) throws IOException {
                Object read = HierarchyTypeAdapterFactory.this.delegateAdapter.read(reader);
                // A null read passes. For example, with hierarchyType Number, a request for
                // Integer whose delegate returns a Double fails here, naming both classes and the
                // JSON path.
                if (read != null && !rawType.isInstance(read)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + read.getClass().getName() + "; at path " + reader.getPath());
                }
                return read;
            }

            @Override
            public final void write(JsonWriter writer, Object value) throws IOException {
                // Writes are not checked; the value goes straight to the delegate.
                HierarchyTypeAdapterFactory.this.delegateAdapter.write(writer, value);
            }
        };
    }

    public HierarchyTypeAdapterFactory(Class cls, TypeAdapter typeAdapter) {
        this.hierarchyType = cls;
        this.delegateAdapter = typeAdapter;
    }

    @Override
    public final String toString() {
        return "Factory[typeHierarchy=" + this.hierarchyType.getName() + ",adapter=" + this.delegateAdapter + "]";
    }
}
