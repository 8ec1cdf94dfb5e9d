/*
 * Pairs each image format with its MIME type, taken from RatingSession, and its file extension.
 */
package app.giphy

enum class ImageFormat(val mimeType: String, val extension: String) {
    WEBP(RatingSession.IMAGE_WEBP.value, "webp"),
    GIF(RatingSession.IMAGE_GIF.value, "gif"),
    MP4(RatingSession.IMAGE_MP4.value, "mp4");
}
