package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * Suspends, then resumes the caller with [exception] from a task dispatched on [Dispatchers.Default],
 * so the exception is thrown only after one dispatch instead of directly.
 */
suspend fun suspendAndThrow(exception: Exception) {
    // The block returns COROUTINE_SUSPENDED, so the caller never continues inline; only the
    // dispatched task resumes it.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // intercepted() routes the resume through the caller's own dispatcher.
            continuation.intercepted().resumeWithException(exception)
        })
        COROUTINE_SUSPENDED
    }
}
