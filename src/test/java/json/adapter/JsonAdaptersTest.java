/*
 * Builds Gson from four adapter factories: arrays, collections, dates and types carrying
 * @JsonAdapter. It checks that each factory is the one Gson picks for its type, then reads a
 * document, checks every field and writes it back for a round trip.
 */
package json.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class JsonAdaptersTest {

  /**
   * The annotation makes the annotation factory use PointJson for every Point, including the field
   * inside Doc.
   */
  @JsonAdapter(PointJson.class)
  static final class Point {
    final int x;
    final int y;

    Point(int x, int y) {
      this.x = x;
      this.y = y;
    }
  }

  static final class PointJson implements JsonSerializer<Point>, JsonDeserializer<Point> {
    @Override
    public com.google.gson.JsonElement serialize(Point p, java.lang.reflect.Type t, com.google.gson.JsonSerializationContext c) {
      // A point is written as one string, so (4, 5) becomes "4,5".
      return new JsonPrimitive(p.x + "," + p.y);
    }

    @Override
    public Point deserialize(com.google.gson.JsonElement e, java.lang.reflect.Type t, com.google.gson.JsonDeserializationContext c) {
      // The text must hold two integers around a comma: without a comma parts[1] is out of range,
      // and a non-number makes parseInt throw NumberFormatException.
      String[] parts = e.getAsString().split(",");
      return new Point(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }
  }

  static final class Doc {
    int[] scores;
    String[] names;
    List<String> tags;
    Date when;
    Point point;
  }

  @Test
  public void readsAndWritesArraysCollectionsDatesAndAnnotatedTypes() {
    // The empty map means no custom instance creators; the collection and annotation factories
    // share it to build lists and adapter instances.
    ConstructorConstructor constructors = new ConstructorConstructor(Collections.emptyMap());
    Gson gson = new GsonBuilder()
        .registerTypeAdapterFactory(ArrayTypeAdapter.FACTORY)
        .registerTypeAdapterFactory(new CollectionTypeAdapterFactory(constructors))
        .registerTypeAdapterFactory(DateTypeAdapter.FACTORY)
        .registerTypeAdapterFactory(new JsonAdapterAnnotationTypeAdapterFactory(constructors))
        .create();
    assertTrue(gson.getAdapter(int[].class) instanceof ArrayTypeAdapter);
    assertTrue(gson.getAdapter(new TypeToken<List<String>>() {}) instanceof CollectionTypeAdapterFactory.CollectionAdapter);
    assertTrue(gson.getAdapter(Date.class) instanceof DateTypeAdapter);

    // A null array stays null, the list keeps its null element, the date is read as an ISO 8601
    // UTC timestamp, and the point comes from its string form.
    Doc doc = gson.fromJson("{\"scores\":[3,1,2],\"names\":null,\"tags\":[\"a\",null,\"b\"],"
        + "\"when\":\"2020-01-02T03:04:05Z\",\"point\":\"4,5\"}", Doc.class);
    assertArrayEquals(new int[] {3, 1, 2}, doc.scores);
    assertNull(doc.names);
    assertEquals(Arrays.asList("a", null, "b"), doc.tags);
    // These are the epoch milliseconds of that UTC instant, so no local time zone is applied.
    assertEquals(1577934245000L, doc.when.getTime());
    assertEquals(4, doc.point.x);
    assertEquals(5, doc.point.y);

    Doc back = gson.fromJson(gson.toJson(doc), Doc.class);
    assertArrayEquals(doc.scores, back.scores);
    assertEquals(doc.tags, back.tags);
    assertEquals(doc.when, back.when);
    // The point is written as a quoted JSON string, not as an object with x and y.
    assertEquals("\"4,5\"", gson.toJson(back.point));
  }
}
