/*
 * Carries a player error code in an exception whose message is built from that code, optionally
 * followed by the message of another throwable.
 */
package tv.melsadex.sdk.utils.videoplayer

class PlayerException : Exception {
    enum class PlayerCodeError constructor(val value: Int) {
        GENERAL_PLAYER_ERROR(400),
        FILE_NOT_FOUND(401),
        MEDIAFILE_TIMEOUT(402),
        UNSUPPORTED_MEDIAFILE(403),
        PB_DISPLAYING_MEDIAFILE(405),
        UNDEFINED(900),
        GENERAL_VPAID_ERROR(901)
    }

    val codeError: PlayerCodeError

    constructor(codeError: PlayerCodeError) : super(toDescription(codeError)) {
        this.codeError = codeError
    }

    /**
     * Example: UNDEFINED with a cause whose message is timeout gives the message 900 timeout; a
     * null cause message is appended as the text null.
     */
    constructor(codeError: PlayerCodeError, exception: Throwable)
            : super(toDescription(codeError) + " " + exception.message) {
        this.codeError = codeError
    }


    companion object {
        private fun toDescription(codeError: PlayerCodeError): String {
            // Four codes yield their number as text, and the other three yield their constant
            // name, so GENERAL_PLAYER_ERROR gives GENERAL_PLAYER_ERROR rather than 400.
            return when (codeError) {
                PlayerCodeError.FILE_NOT_FOUND,
                PlayerCodeError.MEDIAFILE_TIMEOUT,
                PlayerCodeError.UNSUPPORTED_MEDIAFILE,
                PlayerCodeError.UNDEFINED -> codeError.value.toString()
                PlayerCodeError.GENERAL_PLAYER_ERROR -> "GENERAL_PLAYER_ERROR"
                PlayerCodeError.PB_DISPLAYING_MEDIAFILE -> "PB_DISPLAYING_MEDIAFILE"
                PlayerCodeError.GENERAL_VPAID_ERROR -> "GENERAL_VPAID_ERROR"
            }
        }
    }

}
