/*
 * Holds a player error as a code and a message that Moshi can serialize, compares and hashes
 * instances by both fields, and keeps one shared instance for the undefined case.
 */
package tv.melsadex.sdk.core.components.player

import com.squareup.moshi.JsonClass
import tv.melsadex.sdk.utils.videoplayer.PlayerException

@JsonClass(
    generateAdapter = true
)
class PlayerError(val id: Int, val message: String) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is PlayerError && (this.id == other.id && this.message == other.message)
    }

    override fun hashCode(): Int {
        // Example: id 900 gives 27900 plus the message hash, so two errors that are equal under
        // equals always hash alike.
        return 31 * this.id + this.message.hashCode()
    }

    override fun toString(): String {
        return "PlayerError(id=" + this.id + ", message=" + this.message + ')'
    }

    companion object {
        /**
         * Shared instance returned by every `undefined` call.
         */
        private val undefinedError =
                PlayerError(PlayerException.PlayerCodeError.UNDEFINED.value, "Undefined Error")

        @JvmStatic
        val undefined: PlayerError
            get() = undefinedError
    }
}
