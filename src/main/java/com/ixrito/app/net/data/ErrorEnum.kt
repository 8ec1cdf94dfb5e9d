/*
 * Numeric error codes mapped to named cases, grouped as custom, general and uploader codes. The
 * codes are distinct, so a lookup by code matches at most one case.
 */
package com.ixrito.app.net.data

enum class ErrorEnum(val code: Int) {
    CUSTOM_NO_FILE_SELECTED(10101),
    CUSTOM_UPLOAD_RULES_NOT_ACCEPTED(10102),

    // general
    UNKNOWN_ERROR(0),
    ILLEGAL_ARGUMENT(1),
    ALREADY_EXISTS(2),
    DOES_NOT_EXIST(3),
    NOT_AUTHORIZED(4),
    ENCRYPTION_FAILED(5),
    DECRYPTION_FAILED(6),
    EXPLICIT_CHECK_ERROR(7),
    FORBIDDEN(8),
    LIMIT_EXCEEDED(9),
    ILLEGAL_STATE(10),
    PROFANE_TEXT(11),
    CLOUD_COPY_FAILED(12),
    BANNED(13),
    USER_DOES_NOT_EXIST(14),

    // uploader
    ILLEGAL_MEDIA_TYPE(101),
    DUPLICATE_HASH(102),
    TOO_SMALL_DIMENSION(103),
    TOO_LARGE_FILE_SIZE(104),
    TOO_LONG_VIDEO(105),
    CORRUPT_FILE(106),
    EXPLICIT_CONTENT(107),
    FORCE_REVIEW(108),
    UPLOAD_BANNED(109),
    UNTRUSTED_USER(110),
    ;
    companion object {
        /**
         * Linear search over all cases, e.g. 102 gives DUPLICATE_HASH and an unlisted code such as
         * 999 gives UNKNOWN_ERROR.
         */
        fun getErrorByCode(code: Int): ErrorEnum {
            return values().firstOrNull {
                it.code == code
            } ?: UNKNOWN_ERROR
        }
    }
}
