/*
 * Drives an EventLoop subclass that runs dispatched blocks inline and counts shutdowns. It checks
 * that queued DispatchedTasks run in FIFO order across the queue's wrap and growth. It also checks
 * that shutdown happens only once every acquire has been matched by a release.
 */
package app.eventloop

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import kotlin.coroutines.CoroutineContext

class EventLoopTest {
    private class Loop : EventLoop() {
        var shutdowns = 0
        override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        override fun shutdown() {
            shutdowns++
        }
    }

    private class Task(val order: MutableList<Int>, val number: Int) : DispatchedTask<Unit>() {
        override fun run() {
            order += number
        }
    }

    @Test
    fun runsQueuedTasksInOrderAndShutsDownWhenTheLastHoldGoes() {
        val loop = Loop()
        val order = mutableListOf<Int>()
        // An empty queue makes runNextTask report false.
        assertFalse(loop.runNextTask())
        (0 until 10).forEach { loop.enqueueTask(Task(order, it)) }
        // After five tasks run, five remain in slots 5 to 9; adding fifteen makes twenty, more
        // than 16, so growth must copy the wrapped tasks in order.
        repeat(5) { loop.runNextTask() }
        // The ring wraps past its 16 slots and grows while its head is not at slot 0.
        (10 until 25).forEach { loop.enqueueTask(Task(order, it)) }
        // runNextTask returns true while it ran a task, so this loop drains the queue.
        while (loop.runNextTask()) continue
        assertEquals((0 until 25).toList(), order)

        loop.acquire(false)
        loop.acquire(false)
        loop.acquire(true)
        loop.release(true)
        loop.release(false)
        // Three acquires and two releases leave one hold, so there is no shutdown yet; the third
        // release brings the count to zero.
        assertEquals(0, loop.shutdowns)
        loop.release(false)
        assertEquals(1, loop.shutdowns)
    }
}
