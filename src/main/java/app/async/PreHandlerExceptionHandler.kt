package app.async

import android.os.Build

import kotlinx.coroutines.CoroutineExceptionHandler

import java.lang.reflect.Method
import java.lang.reflect.Modifier

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Passes uncaught coroutine exceptions on API 26 and 27 to the thread's
 * uncaught exception pre-handler, which is looked up once by reflection.
 */
class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    // Holds this instance until the lookup has run, then the found method or null.
    @Volatile
    private var preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The pre-handler is only looked up and called on API 26 and 27; on other levels the
        // exception is ignored here.
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            val current = preHandler
            // The sentinel `this` means the lookup has not run yet. A stored null means it failed,
            // so reflection is never retried.
            val getUncaughtExceptionPreHandlerMethod: Method? = if (current !== this) {
                current as Method?
            } else {
                val found = try {
                    val method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    // invoke(null) needs a static method, so a non-public or non-static method
                    // counts as absent.
                    if (Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers)) method else null
                } catch (e: Throwable) {
                    null
                }
                preHandler = found
                found
            }
            (getUncaughtExceptionPreHandlerMethod?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
