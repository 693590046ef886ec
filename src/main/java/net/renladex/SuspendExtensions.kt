package net.renladex

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun suspendAndThrow(exception: Exception) : Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> {
        // Resumes the caller with the exception from a task on the default dispatcher
        val dispatcher = Dispatchers.Default
        dispatcher.dispatch(it.context) {
            it.intercepted().resumeWithException(exception)
        }
        // This always suspends, so the exception is never thrown synchronously; intercepted()
        // resumes the caller through its own dispatcher.
        COROUTINE_SUSPENDED
    }
}
