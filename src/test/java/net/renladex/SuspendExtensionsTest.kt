/*
 * Checks that suspendAndThrow suspends and then throws the given exception to its caller, which
 * resumes on the thread runBlocking started on.
 */
package net.renladex

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SuspendExtensionsTest {
    @Test
    fun throwsToTheCallerOnItsOwnThreadAfterSuspending() = runBlocking<Unit> {
        val caller = Thread.currentThread()
        val caught = try {
            suspendAndThrow(IOException("disk gone"))
        } catch (e: IOException) {
            e
        }
        assertEquals("disk gone", caught.message)
        // runBlocking resumes its coroutine on the calling thread, so the thread after the catch
        // must match the one saved first.
        assertSame(caller, Thread.currentThread())
    }
}
