// Stands in for gson's package-private com.google.gson.internal.bind.TypeAdapterRuntimeTypeWrapper.
package json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reads with the declared type's adapter; writes a value with the adapter of its runtime class
 * when that class is more specific than the declared type.
 */
final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
  private final Gson context;
  private final TypeAdapter<T> delegate;
  private final Type type;

  TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
    this.context = context;
    this.delegate = delegate;
    this.type = type;
  }

  @Override
  public T read(JsonReader in) throws IOException {
    return delegate.read(in);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(JsonWriter out, T value) throws IOException {
    TypeAdapter<T> chosen = delegate;
    boolean declaredIsOpen = type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>;
    if (value != null && declaredIsOpen && value.getClass() != type) {
      TypeAdapter<T> runtimeAdapter = (TypeAdapter<T>) context.getAdapter(TypeToken.get(value.getClass()));
      // A registered adapter of the declared type wins over a merely reflective one of the runtime class.
      boolean runtimeIsReflective = runtimeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter;
      if (!runtimeIsReflective || delegate instanceof ReflectiveTypeAdapterFactory.Adapter) {
        chosen = runtimeAdapter;
      }
    }
    chosen.write(out, value);
  }
}
