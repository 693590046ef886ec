// Stands in for kotlinx-coroutines' private ThreadState (internal/ThreadContext.kt).
package concurrent.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/** The thread-context elements of one context that were updated, with the values they replaced. */
class ThreadState(@JvmField val context: CoroutineContext, size: Int) {
    @JvmField val oldValues = arrayOfNulls<Any>(size)
    /**
     * There are no append or restore methods here, unlike kotlinx-coroutines' ThreadState, which
     * fills these arrays and later restores them.
     */
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)
    @JvmField var index = 0
}
