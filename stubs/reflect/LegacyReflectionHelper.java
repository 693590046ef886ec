// Stands in for gson's package-private PreJava9ReflectionAccessor.
package reflect;

import java.lang.reflect.AccessibleObject;

final class LegacyReflectionHelper extends ReflectionHelper {
    @Override
    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
