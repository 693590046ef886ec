package json.adapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

import gson.Gson;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;
import internal.$Gson$Types;
import internal.ConstructorConstructor;
import internal.ObjectConstructor;
import reflect.TypeToken;
import stream.JsonReader;
import stream.JsonWriter;

/**
 * 支持Collection的适配器
 */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {

  public final ConstructorConstructor constructorConstructor;

  public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    Type type = typeToken.type;

    Class<? super T> rawType = typeToken.rawType;
    // Only Collection subtypes are handled; any other type gets null so another factory can try.
    if (!Collection.class.isAssignableFrom(rawType)) {
      return null;
    }

    // Resolves the type as a Collection, for example ArrayList<String> to Collection<String>.
    Type elementType = $Gson$Types.getSupertype(type, rawType, Collection.class);
    // A wildcard element type is replaced by its first upper bound.
    if (elementType instanceof WildcardType) {
      elementType = ((WildcardType) elementType).getUpperBounds()[0];
    }
    // The first type argument is taken as the element type. A raw collection with no arguments
    // falls back to Object.
    Type elementTypeClass = elementType instanceof ParameterizedType ? ((ParameterizedType) elementType).getActualTypeArguments()[0] : Object.class;

    TypeAdapter<?> elementTypeAdapter = gson.getAdapter(new TypeToken<>(elementTypeClass));
    // Supplies a fresh collection instance for every read.
    ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

    @SuppressWarnings({"unchecked", "rawtypes"})
    TypeAdapter<T> result = new CollectionAdapter(gson, elementTypeClass, elementTypeAdapter, constructor);
    return result;
  }

  public static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {

    public final TypeAdapterRuntimeTypeWrapper<E> elementTypeAdapter;
    public final ObjectConstructor<? extends Collection<E>> constructor;

    public CollectionAdapter(Gson context, Type elementType, TypeAdapter<E> elementTypeAdapter, ObjectConstructor<? extends Collection<E>> constructor) {
      this.elementTypeAdapter = new TypeAdapterRuntimeTypeWrapper<E>(context, elementTypeAdapter, elementType);
      this.constructor = constructor;
    }

    @Override
    public final Collection<E> read(JsonReader reader) {
      // Peek code 9 is consumed with nextNull and yields a null collection, not an empty one.
      if (reader.peek() == 9) {
        reader.nextNull();
        return null;
      }

      Collection<E> collection = constructor.construct();
      reader.beginArray();
      while (reader.hasNext()) {
        collection.add(elementTypeAdapter.read(reader));
      }
      reader.endArray();

      return collection;
    }

    @Override
    public final void write(JsonWriter out, Collection<E> collection) {
      // A null collection is written as JSON null. Null elements are still passed to the element
      // adapter.
      if (collection == null) {
        out.nullValue();
        return;
      }

      out.beginArray();
      for (E element : collection) {
        elementTypeAdapter.write(out, element);
      }
      out.endArray();
    }
  }
}
