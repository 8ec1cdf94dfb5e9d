package com.ixrito.app.net.data.results

import androidx.annotation.FloatRange

/** Information about a file on a server, defined by full URL and
 * the weight (0.0 to 1.0) to load from this server  */
data class FileServer (

    val url     : String,
    @FloatRange(from=0.0, to=1.0) val weight  : Double
)
