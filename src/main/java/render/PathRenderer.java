package render;

import android.support.v4.media.c_2;

import java.lang.reflect.Modifier;

/**
 * A dialog's button callback: prepare() runs on confirm, reset() on cancel.
 */
public abstract class PathRenderer {

    public void prepare() {
    }

    public void reset() {
    }

    public void onConfirm() {
        prepare();
    }

    public void onCancel() {
        reset();
    }

    // Interfaces and abstract classes cannot be instantiated reflectively.
    public static void ensureInstantiable(Class<?> cls) {
        int modifiers = cls.getModifiers();
        // The interface check must come first: interfaces also carry the abstract modifier, so
        // testing abstract first would report an interface as an abstract class.
        if (!Modifier.isInterface(modifiers)) {
            if (Modifier.isAbstract(modifiers)) {
                throw new UnsupportedOperationException(c_2.f("Abstract class can't be instantiated! Class name: ").append(cls.getName()).toString());
            }
        } else {
            throw new UnsupportedOperationException(c_2.f("Interface can't be instantiated! Interface name: ").append(cls.getName()).toString());
        }
    }
}
