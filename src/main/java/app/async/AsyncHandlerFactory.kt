package app.async

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object AsyncHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Dispatcher for the main looper; null when it cannot be created.
        val main: DispatcherBase? = runCatching {
            // runCatching turns any failure, including a reflection error below, into a null
            // dispatcher.
            HandlerDispatcher(Looper.getMainLooper().asAsyncHandler())
        }.getOrNull()
    }

    /**
     * Creates an asynchronous [Handler] for this looper, or a regular one when
     * the hidden asynchronous constructor is missing.
     */
    fun Looper.asAsyncHandler(): Handler = when {
        // On API 28+ the failures of this reflective createAsync call are not caught here.
        Build.VERSION.SDK_INT >= 28 -> Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, this) as Handler

        else -> try {
            val constructor = Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
            // The third argument `true` marks the handler asynchronous; the callback is null.
            constructor.newInstance(this, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            Handler(this)
        }
    }
}
