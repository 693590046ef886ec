/*
 * Checks that ReflectionHelper.impl.makeAccessible opens a private field for reading. Where the
 * module system refuses access, it throws Gson's JsonIOException in place of the reflection error.
 */
package reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonIOException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;

import org.junit.Test;

public class ReflectionHelperTest {

    @Test
    public void makesPrivateFieldsReadableAndReportsARefusal() throws Exception {
        Field value = JsonPrimitive.class.getDeclaredField("value");
        // Before the call, reading the private field throws IllegalAccessException.
        assertThrows(IllegalAccessException.class, () -> value.get(new JsonPrimitive("x")));

        ReflectionHelper.impl.makeAccessible(value);
        assertEquals("x", value.get(new JsonPrimitive("x")));

        // java.base does not open java.lang to this code.
        Field stringValue = String.class.getDeclaredField("value");
        assertThrows(JsonIOException.class, () -> ReflectionHelper.impl.makeAccessible(stringValue));
    }
}
