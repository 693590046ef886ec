// Stands in for kotlinx-coroutines' internal ArrayQueue (gone from the jar since 1.7): a ring buffer.
package kotlinx.coroutines.internal

/** Slots head until tail of elements hold the queued items; the size stays a power of two. */
class ArrayQueue<T : Any> {
    @JvmField var elements = arrayOfNulls<Any>(16)
    @JvmField var head = 0
    /**
     * Nothing here adds or removes items, whereas kotlinx-coroutines' ArrayQueue doubles elements
     * in addLast when it fills.
     */
    @JvmField var tail = 0
}
