/*
 * Gson factory for Collection types. For any raw type assignable to Collection, it resolves the
 * element type and fetches that type's adapter. It also gets an ObjectConstructor for the
 * requested collection type. It returns a CollectionAdapter that reads a JSON array into a new
 * collection and writes a collection as a JSON array. Other types get null, so other factories
 * handle them.
 */
package json.adapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * 支持Collection的适配器
 */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {

  /**
   * Supplies the ObjectConstructor that creates empty instances of the requested collection type.
   */
  public final ConstructorConstructor constructorConstructor;

  public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    Type type = typeToken.getType();

    Class<? super T> rawType = typeToken.getRawType();
    if (!Collection.class.isAssignableFrom(rawType)) {
      return null;
    }

    // Resolves the type as a Collection and takes its element type, for example String for
    // ArrayList<String>. A raw collection falls back to Object.
    Type elementTypeClass = $Gson$Types.getCollectionElementType(type, rawType);

    TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementTypeClass));
    // The constructor is looked up once for each type here. Each read then calls construct() to
    // get a fresh, empty collection.
    ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

    @SuppressWarnings({"unchecked", "rawtypes"})
    TypeAdapter<T> result = new CollectionAdapter(gson, elementTypeClass, elementTypeAdapter, constructor);
    return result;
  }

  public static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {

    public final TypeAdapterRuntimeTypeWrapper<E> elementTypeAdapter;
    public final ObjectConstructor<? extends Collection<E>> constructor;

    public CollectionAdapter(Gson context, Type elementType, TypeAdapter<E> elementTypeAdapter, ObjectConstructor<? extends Collection<E>> constructor) {
      // Every element goes through this wrapper around the element adapter, both when reading and
      // when writing.
      this.elementTypeAdapter = new TypeAdapterRuntimeTypeWrapper<E>(context, elementTypeAdapter, elementType);
      this.constructor = constructor;
    }

    @Override
    public final Collection<E> read(JsonReader reader) throws IOException {
      // A JSON null is consumed with nextNull and yields a null collection, not an empty one.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }

      Collection<E> collection = constructor.construct();
      reader.beginArray();
      while (reader.hasNext()) {
        // Elements are added in JSON order, and add follows the collection's own rules, so a Set
        // built here drops duplicate elements.
        collection.add(elementTypeAdapter.read(reader));
      }
      reader.endArray();

      return collection;
    }

    @Override
    public final void write(JsonWriter out, Collection<E> collection) throws IOException {
      if (collection == null) {
        out.nullValue();
        return;
      }

      out.beginArray();
      // Elements are written in the collection's iteration order.
      for (E element : collection) {
        elementTypeAdapter.write(out, element);
      }
      out.endArray();
    }
  }
}
