package render;

import android.graphics.Path;
import android.graphics.Typeface;
import android.support.v4.media.c_2;

import core.Callback;
import core.Source;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import engine.Renderer;

public abstract class PathRenderer {
    /**
     * Static, so one renderer is shared by every PathRenderer instance.
     */
    public static Renderer renderer;

    public abstract void attachCallback(Callback callback);

    public abstract void bindSource(Source source);

    public abstract void prepare();

    public abstract void apply(Source source);

    public abstract void refresh();

    public abstract void selectPage(int i);

    public abstract void setTypeface(Typeface typeface, boolean z);

    public abstract Path buildPath(float f, float f2, float f3, float f4);

    /**
     * Callers can run ensureInstantiable first so that interfaces and abstract classes fail with a
     * clear message.
     */
    public abstract <T> T createInstance(Class<T> cls) throws IllegalAccessException, InvocationTargetException;

    public void reset() {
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

    public abstract List fetchList(String str, List list) throws SSLPeerUnverifiedException;

    public abstract void bindViewHolder(BaseViewHolder baseViewHolder, int i);
}
