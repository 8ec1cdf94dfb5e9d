package app.command

import java.io.PrintWriter

interface CommandHandler {
    fun execute(filePath: String, output: PrintWriter, args: Array<String>): Boolean

    companion object {
        /**
         * Shared mutable slot that stays null until some caller assigns a handler.
         */
        var handler: CommandHandler? = null
    }
}
