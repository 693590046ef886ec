/*
 * Tests ARouter behaviour in three cases. Navigating to an unregistered path shows a toast naming
 * the path and its group. PriorityMap refuses a second interceptor with a priority already in use.
 * RouteScanTask counts down its latch even when the file it scans is not a dex.
 */
package app.route;

import com.alibaba.android.arouter.launcher.ARouter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.norlaro.exam.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

import app.router.RouteScanTask;
import priority.PriorityMap;
import com.alibaba.android.arouter.launcher._ARouter;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void anUnknownPathShowsTheNoRouteToast() {
        // instanceof is false for null, so this also shows that the interceptor service was set.
        assertTrue(_ARouter.interceptorService instanceof InterceptorService);
        ARouter.getInstance().build("/nowhere/page").navigation();
        // The toast is posted to the main thread, so the looper must idle before its text can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The group is the path's first segment, nowhere.
        assertEquals("There's no route matched!\n Path = [/nowhere/page]\n Group = [nowhere]",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interceptorPrioritiesAreUnique() {
        PriorityMap<Integer, String> interceptors = new PriorityMap<>();
        interceptors.put(2, "b");
        interceptors.put(1, "a");
        // firstEntry gives the smallest key, so priority 1 comes first even though it was added
        // second.
        assertEquals("a", interceptors.firstEntry().getValue());
        try {
            interceptors.put(1, "c");
            // fail is reached only if the duplicate put returns normally.
            fail();
        } catch (RuntimeException e) {
            assertEquals("More than one interceptors use same priority [1]", e.getMessage());
        }
    }

    @Test
    public void aDexScanThatFailsStillReleasesItsWaiter() throws Exception {
        // createTempFile gives an empty file, which cannot be opened as a dex, so the scan fails.
        File notDex = File.createTempFile("routes", ".zip", RuntimeEnvironment.getApplication().getCacheDir());
        HashSet<String> routes = new HashSet<>();
        CountDownLatch done = new CountDownLatch(1);
        new RouteScanTask(notDex.getPath(), routes, done).run();
        // run executes on this thread, so the count is already 0 when it returns, and no routes
        // were added.
        assertEquals(0, done.getCount());
        assertTrue(routes.isEmpty());
    }
}
