package reflect;

import java.lang.reflect.AccessibleObject;

import com.google.gson.internal.JavaVersion;

/**
 * impl is chosen once, at class initialization: Java versions below 9 get the legacy helper.
 */
public abstract class ReflectionHelper {
    public static final ReflectionHelper impl;

    static {
        if (JavaVersion.getMajorJavaVersion() < 9) {
            impl = new LegacyReflectionHelper();
        } else {
            impl = new ModernReflectionHelper();
        }
    }

    public abstract void makeAccessible(AccessibleObject object);
}
