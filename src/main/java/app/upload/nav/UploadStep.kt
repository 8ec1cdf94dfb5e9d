/*
 * Lists the seven named steps of the upload flow.
 */
package app.upload.nav

enum class UploadStep {
    SHOW_UPLOAD_DIALOG,
    VERIFY_UPLOAD,
    START_UPLOAD,
    LOGIN,
    SHOW_VERIFY_EMAIL,
    RULES,
    FINISH
}
