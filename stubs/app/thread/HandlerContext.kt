// Stands in for kotlinx-coroutines-android's internal HandlerContext.
package app.thread

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** Runs coroutines on the thread of the handler's looper. */
class HandlerContext(@JvmField val handler: Handler) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
