package reflect;

import java.lang.reflect.AccessibleObject;

import version.AndroidVersion;

/**
 * impl is chosen once, at class initialization: SDK levels below 9 get the legacy helper.
 */
public abstract class ReflectionHelper {
    public static final ReflectionHelper impl;

    static {
        if (AndroidVersion.sdkInt < 9) {
            impl = new LegacyReflectionHelper();
        } else {
            impl = new ModernReflectionHelper();
        }
    }

    public abstract void makeAccessible(AccessibleObject object);
}
