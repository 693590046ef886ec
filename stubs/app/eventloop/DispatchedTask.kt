// Stands in for kotlinx-coroutines' internal DispatchedTask.
package app.eventloop

/** A coroutine continuation queued to run on an event loop. */
abstract class DispatchedTask<in T> : Runnable
