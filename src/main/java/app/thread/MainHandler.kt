/*
 * Builds a Handler on a given looper whose messages are asynchronous. At object initialization it
 * wraps one built on the main looper in mainDispatcher. createMainHandler picks its route by SDK
 * level and falls back to an ordinary Handler when the hidden constructor is missing.
 */
package app.thread

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandler {

    // The main thread dispatcher; a failure to create it leaves it null
    @JvmField
    val mainDispatcher: HandlerContext? = runCatching {
        HandlerContext(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private var choreographer : Choreographer? = null

    @SuppressLint("PrivateApi", "BlockedPrivateApi")
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // From API 28 the public static createAsync is called by reflection; a null result is
        // turned into a NullPointerException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(
                null,
                looper,
            ) as Handler? ?: throw NullPointerException("null cannot be cast to non-null type android.os.Handler")
        }
        // Before API 28 the hidden (Looper, Callback, boolean) constructor is looked up; if it is
        // absent, a plain synchronous Handler is returned instead.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        // The trailing true is the async flag, so messages posted through this handler are
        // asynchronous.
        return constructor.newInstance(
            looper,
            null,
            true
        )
    }
}
