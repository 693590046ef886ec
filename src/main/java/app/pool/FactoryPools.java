/*
 * Object pooling over a fixed-size SimplePool: acquire takes a pooled item or builds one with the
 * factory, and release resets the item and offers it back. Items that are Poolable get their
 * state's released flag cleared on acquire and set on release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import com.bumptech.glide.util.pool.StateVerifier;

public final class FactoryPools {
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object obj) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        StateVerifier.DefaultStateVerifier getState();
    }

    public interface Resetter<T> {
        void reset(T item);
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(SimplePool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final boolean release(T item) {
            // The flag is set even when the pool then refuses the item.
            if (item instanceof Poolable) {
                ((Poolable) item).getState().released = true;
            }
            this.resetter.reset(item);
            // SimplePool returns false when it already holds its maximum count, and the item is
            // then dropped.
            return this.pool.release(item);
        }

        @Override
        public final T acquire() {
            Object item = this.pool.acquire();
            if (item == null) {
                item = this.factory.create();
                // Creation is logged only when verbose logging is enabled for the FactoryPools
                // tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + item.getClass());
                }
            }
            if (item instanceof Poolable) {
                ((Poolable) item).getState().released = false;
            }
            return (T) item;
        }
    }

    public static FactoryPool simple(int size, Factory factory) {
        // size caps how many released items are kept; the reset step does nothing.
        return new FactoryPool(new SimplePool(size), factory, EMPTY_RESETTER);
    }
}
