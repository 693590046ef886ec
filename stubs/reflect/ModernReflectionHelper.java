// Stands in for gson's package-private UnsafeReflectionAccessor (Java 9 and later).
package reflect;

import com.google.gson.JsonIOException;

import java.lang.reflect.AccessibleObject;

final class ModernReflectionHelper extends ReflectionHelper {
    /**
     * Gson's UnsafeReflectionAccessor first forces access through sun.misc.Unsafe and then
     * setAccessible; here only trySetAccessible is tried.
     */
    @Override
    public void makeAccessible(AccessibleObject object) {
        // A module that does not open the member's package refuses; that is reported, not ignored.
        if (!object.trySetAccessible()) {
            throw new JsonIOException("Failed making " + object + " accessible");
        }
    }
}
