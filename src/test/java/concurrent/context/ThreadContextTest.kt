/*
 * Checks that updateThreadContext installs the thread-local values carried by a coroutine context
 * and that restoreThreadContext puts back what the thread held before. An empty context yields
 * noThreadElements. Two elements are installed and restored together, and a thread local that was
 * unset before returns to null.
 */
package concurrent.context

import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.EmptyCoroutineContext

class ThreadContextTest {
    @Test
    fun installsThreadLocalsOfAContextAndRestoresThePreviousValues() {
        val user = ThreadLocal<String?>()
        val language = ThreadLocal<String?>()
        user.set("main")
        assertSame(noThreadElements, updateThreadContext(EmptyCoroutineContext, null))

        val one = user.asContextElement("alice")
        val oneState = updateThreadContext(one, null)
        assertEquals("alice", user.get())
        restoreThreadContext(one, oneState)
        assertEquals("main", user.get())

        val both = user.asContextElement("bob") + language.asContextElement("zh")
        val bothState = updateThreadContext(both, null)
        assertEquals("bob", user.get())
        assertEquals("zh", language.get())
        restoreThreadContext(both, bothState)
        assertEquals("main", user.get())
        assertNull(language.get())
    }
}
