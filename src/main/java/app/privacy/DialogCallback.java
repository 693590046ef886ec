/*
 * Base for dialog button callbacks: a dialog calls onConfirm or onCancel, which forward to confirm
 * or cancel. Subclasses override only the buttons they care about, and the rest do nothing. It
 * also carries a reflective check that rejects types that can't be instantiated.
 */
package app.privacy;

import java.lang.reflect.Modifier;

/**
 * A dialog's button callback: confirm() runs on confirm, cancel() on cancel.
 */
public abstract class DialogCallback {

    public void confirm() {
    }

    public void cancel() {
    }

    /**
     * The entry point a dialog calls. It only forwards, so overriding confirm is enough to react
     * to the button.
     */
    public void onConfirm() {
        confirm();
    }

    public void onCancel() {
        cancel();
    }

    // Interfaces and abstract classes cannot be instantiated reflectively.
    public static void ensureInstantiable(Class<?> cls) {
        int modifiers = cls.getModifiers();
        // The interface check must come first: interfaces also carry the abstract modifier, so
        // testing abstract first would report an interface as an abstract class.
        if (!Modifier.isInterface(modifiers)) {
            if (Modifier.isAbstract(modifiers)) {
                throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + cls.getName());
            }
        } else {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + cls.getName());
        }
    }
}
