/*
 * Checks that the main handler marks its messages asynchronous and that the main dispatcher runs a
 * coroutine on the main looper.
 */
package app.thread

import android.os.Looper
import android.os.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainHandlerTest {
    @Test
    fun dispatchesCoroutinesOntoTheMainLooperThroughAnAsyncHandler() {
        val handler = MainHandler.createMainHandler(Looper.getMainLooper())
        val message = Message.obtain(handler)
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)

        var ranOn: Looper? = null
        val job = CoroutineScope(MainHandler.mainDispatcher!!).launch { ranOn = Looper.myLooper() }
        // Launching only posts the coroutine, so its body has not run yet. Idling the looper runs
        // it there, which also completes the job.
        assertNull(ranOn)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper(), ranOn)
        assertTrue(job.isCompleted)
    }
}
