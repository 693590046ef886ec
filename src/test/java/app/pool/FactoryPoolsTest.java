/*
 * Checks a FactoryPools simple pool of size 1. acquire builds a new Item when the pool is empty.
 * release stores an item and marks its StateVerifier released while there is room, and returns
 * false when the pool is full. The next acquire hands back the stored item with released cleared.
 */
package app.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.util.pool.StateVerifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FactoryPoolsTest {

    static final class Item implements FactoryPools.Poolable {
        final StateVerifier.DefaultStateVerifier state = new StateVerifier.DefaultStateVerifier();

        @Override
        public StateVerifier.DefaultStateVerifier getState() {
            return state;
        }
    }

    @Test
    public void poolCreatesOnMissAndReusesReleasedItems() {
        // Capacity 1, with Item::new called on every miss.
        FactoryPools.FactoryPool<Item> pool = FactoryPools.simple(1, Item::new);

        Item first = pool.acquire();
        Item second = pool.acquire();
        assertNotSame(first, second);

        assertTrue(pool.release(first));
        assertTrue(first.state.released);
        assertFalse("the pool holds one item", pool.release(second));

        assertSame(first, pool.acquire());
        // Acquiring clears released, so an item in use can be told apart from one waiting in the
        // pool.
        assertFalse(first.state.released);
    }
}
