/*
 * Routes every logging call to Timber, giving each level several alias names. @JvmStatic lets Java
 * code call them on the class without INSTANCE.
 */
package logging

import timber.log.Timber

/**
 * The project's logging facade, writing through Timber.
 */
object Logger2 {

    @JvmStatic
    val instance: Logger2
        get() = this

    @JvmStatic
    val logger: Timber.Forest
        get() = Timber

    class ConsoleTree : Timber.DebugTree()

    /**
     * Timber drops messages until a tree is planted, so plant must run before any of these calls
     * has output.
     */
    @JvmStatic
    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    @JvmStatic
    fun log(message: String?) = Timber.d(message)

    @JvmStatic
    fun d(message: String?) = Timber.d(message)

    @JvmStatic
    fun d(t: Throwable?) = Timber.d(t)

    /**
     * args are passed to Timber as format arguments for message.
     */
    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    /**
     * i, info and logInfo all write at info level; d, debug and log write at debug, w, warn and
     * warning at warn, and e, error, logError, exception and logException at error.
     */
    @JvmStatic
    fun i(message: String?) = Timber.i(message)

    @JvmStatic
    fun info(message: String?) = Timber.i(message)

    @JvmStatic
    fun logInfo(message: String?) = Timber.i(message)

    @JvmStatic
    fun w(message: String?) = Timber.w(message)

    @JvmStatic
    fun warn(message: String?) = Timber.w(message)

    @JvmStatic
    fun warn(t: Throwable?) = Timber.w(t)

    @JvmStatic
    fun warning(message: String?) = Timber.w(message)

    @JvmStatic
    fun e(message: String?) = Timber.e(message)

    @JvmStatic
    fun e(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun error(message: String?) = Timber.e(message)

    @JvmStatic
    fun error(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun logError(message: String?) = Timber.e(message)

    @JvmStatic
    fun logError(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun exception(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun logException(t: Throwable?) = Timber.e(t)
}
