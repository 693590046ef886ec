/*
 * Gives Gson a TypeAdapterFactory that takes over every BaseModel type. Reading goes through
 * Gson's own JsonElement adapter and copies code, msg and data by hand. Writing builds the same
 * three-field object and hands it back to that adapter, so both directions share one JSON shape.
 */
package app.main;

import com.common.app.base.BaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads the reply envelope: code and msg as text (a number is accepted), data kept as parsed JSON, so
 * that the callback can read it into the class it expects without losing how numbers were written.
 */
public final class BaseModelAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (!BaseModel.class.isAssignableFrom(type.getRawType())) {
                // Returning null tells Gson to try its other factories for this type.
                return null;
            }
            final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            return (TypeAdapter<T>) new TypeAdapter<BaseModel>() {
                @Override
                public void write(JsonWriter out, BaseModel model) throws IOException {
                    JsonObject object = new JsonObject();
                    object.addProperty("code", model.code);
                    object.addProperty("msg", model.msg);
                    // data goes through toJsonTree, so a JsonElement kept by read is written back
                    // unchanged.
                    object.add("data", gson.toJsonTree(model.data));
                    elements.write(out, object);
                }

                @Override
                public BaseModel read(JsonReader in) throws IOException {
                    JsonElement element = elements.read(in);
                    // A top-level JSON null, array or primitive gives a null model instead of an
                    // error.
                    if (element == null || !element.isJsonObject()) {
                        return null;
                    }
                    JsonObject object = element.getAsJsonObject();
                    BaseModel<Object> model = new BaseModel<>();
                    model.code = text(object.get("code"));
                    model.msg = text(object.get("msg"));
                    JsonElement data = object.get("data");
                    // A missing key and an explicit JSON null both leave data null.
                    model.data = data == null || data.isJsonNull() ? null : data;
                    return model;
                }
            };
        }
    };

    private static String text(JsonElement element) {
        // getAsString turns a number into its text, so 200 becomes "200". A missing key and a JSON
        // null both give null.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
