// Stand-in for com.giphy.sdk.core.models.Media, Images and Image (GIPHY SDK, not served by a
// registry): a picked GIF and the URLs of its renditions.
package com.giphy.sdk.core.models

class Media(val id: String, val images: Images)

class Images(val downsizedMedium: Image?, val downsizedLarge: Image?)

class Image(val gifUrl: String?)
