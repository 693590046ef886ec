/*
 * Supports @JsonAdapter on classes. create reads the annotation from the raw type and returns null
 * when it is absent. createAdapter builds an instance of the annotation's class through
 * ConstructorConstructor and turns it into a TypeAdapter. It handles each case: an adapter is used
 * as is, a factory is asked for one, and a serializer or deserializer is wrapped in a
 * TreeTypeAdapter. Any other class is rejected with an IllegalArgumentException. Null-safety
 * wrapping is applied last, when the annotation asks for it.
 */
package json.adapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * 实现@JsonAdapter注解支持的适配器
 */
public final class JsonAdapterAnnotationTypeAdapterFactory implements TypeAdapterFactory {

  public final ConstructorConstructor constructorConstructor;

  public JsonAdapterAnnotationTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only an annotation on the raw class is checked, so a parameterized type uses whatever
    // annotation its raw class carries.
    JsonAdapter annotation = type.getRawType().getAnnotation(JsonAdapter.class);
    if (annotation == null) {
      return null;
    }

    return (TypeAdapter<T>) createAdapter(constructorConstructor, gson, type, annotation);
  }

  /**
   * 创建存储在@JsonAdapter中的值，通常是一个TypeAdapter或TypeAdapterFactory
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static TypeAdapter<?> createAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> type, JsonAdapter annotation) {
    Class<?> value = annotation.value();

    TypeAdapter<?> typeAdapter;
    // The annotation's class is instantiated through constructorConstructor, so it needs a way of
    // construction that this constructor supports.
    Object instance = constructorConstructor.get(TypeToken.get(value)).construct();
    // 如果实例化后是TypeAdapter，直接强转
    if (instance instanceof TypeAdapter) {
      typeAdapter = (TypeAdapter<?>) instance;
    } else if (instance instanceof TypeAdapterFactory) {
      // 以factory的形式生成TypeAdapter
      typeAdapter = ((TypeAdapterFactory) instance).create(gson, type);
    } else if (instance instanceof JsonSerializer || instance instanceof JsonDeserializer) {
      // 生成serializer和deserializer
      JsonSerializer<?> s = instance instanceof JsonSerializer
              ? (JsonSerializer<?>) instance
              : null;
      JsonDeserializer<?> d = instance instanceof JsonDeserializer
              ? (JsonDeserializer<?>) instance
              : null;
      // Either side is null when the class implements only one of the two interfaces.
      typeAdapter = new TreeTypeAdapter(s, d, gson, type, null);
    } else {
      throw new IllegalArgumentException(
              "Invalid attempt to bind an instance of "
                      + instance.getClass().getName()
                      + " as a @JsonAdapter for "
                      + type.toString()
                      + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory,"
                      + " JsonSerializer or JsonDeserializer.");
    }

    // 不为空并且处理null null是否安全
    if (typeAdapter != null && annotation.nullSafe()) {
      // nullSafe wraps the adapter so that JSON nulls and null values are handled without calling
      // the adapter itself.
      typeAdapter = typeAdapter.nullSafe();
    }

    return typeAdapter;
  }
}
