/*
 * Gson adapter for Java arrays. FACTORY claims plain and generic array types, looks up the adapter
 * for the element type and wraps it. read gathers the elements into a list and then copies them
 * into an array of the raw component type. write walks the array through reflection and writes
 * each element. A JSON null maps to a null array in both directions.
 */
package json.adapter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * 支持Array Types的适配器
 */
public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {

  /**
   * Returns null for any type that is not an array, so Gson moves on to its next factory. Example:
   * for String[] the component type is String. For the generic array List<String>[], the component
   * is List<String> and its raw type is List.
   */
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      Type typeOfT = type.getType();
      if (!(typeOfT instanceof GenericArrayType || typeOfT instanceof Class && ((Class<?>) typeOfT).isArray())) {
        return null;
      }
      Type componentType = typeOfT instanceof GenericArrayType
              ? ((GenericArrayType) typeOfT).getGenericComponentType()
              : ((Class<?>) typeOfT).getComponentType();
      TypeAdapter componentTypeAdapter = gson.getAdapter(TypeToken.get(componentType));
      return (TypeAdapter<T>) new ArrayTypeAdapter(gson, componentTypeAdapter, $Gson$Types.getRawType(componentType));
    }
  };

  public final Class<E> componentType;
  /**
   * All element reads and writes go through this wrapper around the component adapter.
   */
  public final TypeAdapterRuntimeTypeWrapper<E> elementTypeAdapter;

  public ArrayTypeAdapter(Gson context, TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
    this.elementTypeAdapter = new TypeAdapterRuntimeTypeWrapper<E>(context, componentTypeAdapter, componentType);
    this.componentType = componentType;
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    // A JSON null is consumed with nextNull and read as null, not as an empty array.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    // Elements are buffered in a list because the number of elements is unknown until endArray.
    List<E> list = new ArrayList<E>();
    in.beginArray();
    while (in.hasNext()) {
      E instance = elementTypeAdapter.read(in);
      list.add(instance);
    }
    in.endArray();

    int size = list.size();
    // Array.newInstance creates an array typed by the raw component, so int.class gives an int[].
    // Array.set then unboxes each Integer into that array.
    Object array = Array.newInstance(componentType, size);
    for (int i = 0; i < size; i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void write(JsonWriter out, Object array) throws IOException {
    if (array == null) {
      out.nullValue();
      return;
    }

    out.beginArray();
    // Array.getLength and Array.get also work on primitive arrays, and they box each element
    // before it is written.
    int length = Array.getLength(array);
    for (int i = 0; i < length; i++) {
      E value = (E) Array.get(array, i);
      elementTypeAdapter.write(out, value);
    }
    out.endArray();
  }

}
