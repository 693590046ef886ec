package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.ArrayQueue

abstract class EventLoop : CoroutineDispatcher() {

    var refCount: Long = 0L //线程消息队列的引用计数

    var taskQueue: ArrayQueue<DispatchedTask<*>>? = null  //消息队列

    var shutdownPending: Boolean = false //关闭线程的 已停止"挂起"的标识

    open fun shutdown() {}

    //减少引用计数
    fun release(isUnconfined: Boolean) {
        // Drops one hold of the kind acquire added. Shutdown runs only when the total reaches
        // zero and a non-unconfined acquire has set shutdownPending.
        refCount -= if (isUnconfined) (1L shl 32) else 1L //线程source引用为0，才可以接受关闭线程指令
        if (refCount > 0) return
        if (shutdownPending) shutdown() //开启shutDown
    }

    //处理协程调度器EventLoop任务
    fun runNextTask(): Boolean {
        val queue = taskQueue ?: return false

        //取出队首任务
        var element: Any? = null
        if (queue.head != queue.tail) {
            val elements = queue.elements
            element = elements[queue.head]
            // Clearing the slot stops the array from keeping the task reachable; the task runs
            // only after it has left the queue.
            elements[queue.head] = null
            queue.head = (queue.head + 1) and (elements.size - 1)
        }
        val task = element as DispatchedTask<*>? ?: return false

        task.run()
        return true
    }

    //入队列
    fun enqueueTask(task: DispatchedTask<*>) {
        val queue = taskQueue ?: ArrayQueue<DispatchedTask<*>>().also { taskQueue = it }
        //addLast
        val mask = queue.elements.size - 1
        queue.elements[queue.tail] = task
        queue.tail = (queue.tail + 1) and mask
        // Check if queue is completely full and resize
        if (queue.tail == queue.head) {
            //expand
            val n = queue.elements.size
            // Equal indices right after a write mean the ring is full. For example, size 4 read
            // from 2 copies slots 2..3, then 0..1, and ends with writing at 4.
            val array = arrayOfNulls<Any>(n shl 1) //Double the capacity
            queue.elements.copyInto(array, destinationOffset = 0, startIndex = queue.head, endIndex = n)
            queue.elements.copyInto(
                array,
                destinationOffset = n - queue.head,
                startIndex = 0,
                endIndex = queue.head
            )
            queue.elements = array
            queue.head = 0
            queue.tail = n
        }
    }

    //增加引用计数
    fun acquire(isUnconfined: Boolean) {
        // Unconfined holds count from bit 32 up and other holds in the low 32 bits. For example,
        // one of each gives 0x1_0000_0001.
        val delta = if (isUnconfined) (1L shl 32) else 1L
        refCount += delta
        if (!isUnconfined) shutdownPending = true
    }
}
