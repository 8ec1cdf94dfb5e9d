/*
 * Runs each submitted command by posting it to the wrapped Handler's queue.
 */
package app.threading

import android.os.Handler
import java.util.concurrent.Executor

class HandlerExecutor(val handler: Handler) : Executor {

    override fun execute(command: Runnable) {
        handler.post(command)
    }

}
