/*
 * Installs and later undoes the thread-local state of every ThreadContextElement in a coroutine
 * context. updateThreadContext returns a token, and restoreThreadContext must get that same token
 * back. The token is noThreadElements when there are no elements. With one element it is that
 * element's own old value. With two or more it is a ThreadState holding each element with its old
 * value.
 */
package concurrent.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

/**
 * With a single element the token is only its old value, so the element is found again by folding
 * for the first ThreadContextElement.
 */
@JvmName("restoreThreadContext")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // restore up-stream context elements
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        // restore in reverse order of update
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.oldValues[i])
        }
    } else {
        (context.fold(null, FindThreadContextElement) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

private object CountElements : (Any?, CoroutineContext.Element) -> Any? {
override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
    return if (element is ThreadContextElement<*>) {
        // Example: the first element turns 0 into the element itself; the second finds no Int, so
        // it counts from 1 and returns 2; a third returns 3.
        val c = state as? Int ?: 1
        if (c == 0) element else c + 1
    } else {
        state
    }
}
}

/**
 * The result is 0 with no elements, the element itself with exactly one, or an Int count from two
 * upward.
 */
fun countThreadElements(context: CoroutineContext): Any = context.fold(0, CountElements)!!

/**
 * Updates the thread context of [context] and returns the state to pass to [restoreThreadContext].
 *
 * oldState is `null` or Int - count of context elements or
 * ThreadContextElement<*> - single modified element
 */
@JvmName("updateThreadContext")
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState skips the counting fold, so a caller can pass back an earlier count or
    // single element.
    val countOrElement = oldState ?: countThreadElements(context)
    return when {
        countOrElement == 0 -> noThreadElements
        // ThreadState is sized by the count, and UpdateThreadElements fills it in fold order.
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), UpdateThreadElements)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

private object UpdateThreadElements : (Any?, CoroutineContext.Element) -> Any? {
override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
    state as ThreadState
    if (element is ThreadContextElement<*>) {
        val oldState = element.updateThreadContext(state.context)
        // The index advances once per element, so each slot pairs an element with its old value in
        // the order restore walks backwards.
        val i = state.index++
        state.oldValues[i] = oldState
        state.elements[i] = element as ThreadContextElement<Any?>
    }
    return state
}
}

private object FindThreadContextElement : (Any?, CoroutineContext.Element) -> Any? {
override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
    // Once state is non-null it is kept, so only the first ThreadContextElement is returned.
    return state ?: (element as? ThreadContextElement<*>)
}
}
